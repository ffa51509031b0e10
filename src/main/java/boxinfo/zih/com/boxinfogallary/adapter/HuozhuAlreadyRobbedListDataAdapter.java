/*
 * Binds HuozhuAlreadyRobbedListData items to rows of a caller-chosen layout, filling eight
 * TextViews with the item's contact, departure, goods name, proxy number, delivery address,
 * delivery date, box type and count, and loading method. Three more TextViews in each row serve as
 * buttons. The adapter registers itself as their click listener, and onClick picks an action from
 * the clicked view's id alone. The TextView fields are shared by every getView call and are
 * overwritten each time a row is built.
 */
package boxinfo.zih.com.boxinfogallary.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.HuozhuAlreadyRobbedListData;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.HuozhuOptionActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.MatchingOfHuozhuActivity;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;

import java.util.List;

public class HuozhuAlreadyRobbedListDataAdapter extends ArrayAdapter<HuozhuAlreadyRobbedListData> implements View.OnClickListener {

    /**
     * These fields hold the views of whichever row getView built last, not those of any fixed
     * position, so code outside getView should not rely on them.
     */
    private TextView tv_list_linkman;
    private TextView tv_already_list_depart;
    private TextView tv_already_list_goods_cname;
    private TextView tv_already_list_proxy_num;
    private TextView tv_delivery_list_goods_address;
    private TextView tv_get_list_delivery_date;
    private TextView tv_already_list_box_type_mul_num;
    private TextView tv_list_enchase_method;
    private TextView tv_chezhu_option;
    private TextView tv_cannel_order;
    private TextView tv_matching;

    private int llsourceId;



    //广用适配器
    public HuozhuAlreadyRobbedListDataAdapter(Context context, int llSourceId, List<HuozhuAlreadyRobbedListData> objects) {
        super(context, llSourceId, objects);
        this.llsourceId = llSourceId;
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        HuozhuAlreadyRobbedListData huozhuAlreadyRobbedListData = getItem(position);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // A new row is inflated on every call and convertView is not used, so each bound position
        // gets its own fresh view tree.
        View view = layoutInflater.inflate(llsourceId, parent, false);

        // The layout passed to the constructor must contain all eleven ids; a missing one leaves
        // its field null and the setText or setOnClickListener below throws.
        tv_list_linkman = (TextView) view.findViewById(R.id.tv_list_linkman);
        tv_already_list_depart = (TextView) view.findViewById(R.id.tv_already_list_depart);
        tv_already_list_goods_cname = (TextView) view.findViewById(R.id.tv_already_list_goods_cname);
        tv_already_list_proxy_num = (TextView) view.findViewById(R.id.tv_already_list_proxy_num);
        tv_delivery_list_goods_address = (TextView) view.findViewById(R.id.tv_delivery_list_goods_address);
        tv_get_list_delivery_date = (TextView) view.findViewById(R.id.tv_get_list_delivery_date);
        tv_already_list_box_type_mul_num = (TextView) view.findViewById(R.id.tv_already_list_box_type_mul_num);
        tv_list_enchase_method = (TextView) view.findViewById(R.id.tv_list_enchase_method);
        tv_chezhu_option = (TextView) view.findViewById(R.id.tv_chezhu_option);
        tv_cannel_order = (TextView) view.findViewById(R.id.tv_cannel_order);
        tv_matching = (TextView) view.findViewById(R.id.tv_matching);

        tv_list_linkman.setText(huozhuAlreadyRobbedListData.getList_linkman());
        tv_already_list_depart.setText(huozhuAlreadyRobbedListData.getAlready_list_depart());
        tv_already_list_goods_cname.setText(huozhuAlreadyRobbedListData.getAlready_list_goods_cname());
        tv_already_list_proxy_num.setText(huozhuAlreadyRobbedListData.getAlready_list_proxy_num());
        tv_delivery_list_goods_address.setText(huozhuAlreadyRobbedListData.getDelivery_list_goods_address());
        tv_get_list_delivery_date.setText(huozhuAlreadyRobbedListData.getGet_list_delivery_date());
        tv_already_list_box_type_mul_num.setText(huozhuAlreadyRobbedListData.getAlready_list_box_type_mul_num());
        tv_list_enchase_method.setText(huozhuAlreadyRobbedListData.getList_enchase_method());

        // The same adapter instance listens to the three buttons of every row. onClick receives
        // only the view, so a tap cannot be traced back to the item whose row was tapped.
        tv_chezhu_option.setOnClickListener(this);
        tv_cannel_order.setOnClickListener(this);
        tv_matching.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Ids other than the three button ids fall through the switch and do nothing.
        switch (view.getId()){
            //装车人选择
            case R.id.tv_chezhu_option:
                // The Intent has no extras, so HuozhuOptionActivity gets no data about the tapped
                // row.
                getContext().startActivity(new Intent(getContext(), HuozhuOptionActivity.class));
                break;
            case R.id.tv_cannel_order:
                CommonUtils.showToast(getContext(),"功能未完成");
                break;
            case R.id.tv_matching:
                // This button does two things in order: it starts MatchingOfHuozhuActivity and
                // then shows a toast, both from the adapter's context.
                getContext().startActivity(new Intent(getContext(), MatchingOfHuozhuActivity.class));
                CommonUtils.showToast(getContext(),"功能未完成");
                break;
        }
    }
}
