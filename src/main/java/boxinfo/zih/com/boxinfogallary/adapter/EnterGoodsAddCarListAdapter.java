/*
 * Shows a list of AddCarListData items, inflating one row per item from the layout id given to the
 * constructor and copying four text values into it: licence number, driver name, phone number and
 * ID card number. ArrayAdapter owns the backing list and supplies the count and getItem lookup, so
 * getView only builds and fills the row.
 */
package boxinfo.zih.com.boxinfogallary.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.AddCarListData;

import java.util.List;

public class EnterGoodsAddCarListAdapter extends ArrayAdapter<AddCarListData> {

    /**
     * Row layout resource id. The layout must contain all four TextView ids looked up in getView;
     * if one is missing, findViewById returns null and the following setText throws.
     */
    private int llSourceId;
    private TextView tv_licence_num;
    private TextView tv_driver_name;
    private TextView tv_phone_number;
    private TextView ID_card_number;

    //广用适配器
    public EnterGoodsAddCarListAdapter(Context context, int llSourceId, List<AddCarListData> objects) {
        super(context, llSourceId, objects);
        this.llSourceId = llSourceId;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        AddCarListData addCarListData = getItem(position);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Passing the parent with attachToRoot false lets the row use the parent's layout params
        // while leaving attachment to the list that receives the returned view.
        View view = layoutInflater.inflate(llSourceId, parent, false);

        tv_licence_num = (TextView) view.findViewById(R.id.tv_licence_num);
        tv_driver_name = (TextView) view.findViewById(R.id.tv_driver_name);
        tv_phone_number = (TextView) view.findViewById(R.id.tv_phone_number);
        ID_card_number = (TextView) view.findViewById(R.id.tv_ID_card_number);

        tv_licence_num.setText(addCarListData.getLicence_num());
        tv_driver_name.setText(addCarListData.getDriver_name());
        tv_phone_number.setText(addCarListData.getPhone_number());
        ID_card_number.setText(addCarListData.getID_card_number());

        return view;
    }
}
