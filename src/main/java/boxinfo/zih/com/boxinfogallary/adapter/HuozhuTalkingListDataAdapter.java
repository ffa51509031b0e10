/*
 * Binds HuozhuTalkingListData items to rows of a caller-chosen layout. Eight TextViews are filled
 * with the item's contact, departure, goods name, proxy number, delivery address, delivery date,
 * box type and count, and loading method. Two other TextViews act as buttons, with the adapter as
 * their shared click listener. onClick dispatches only on view id, either opening
 * EnterGoodsMessageActivity or showing a toast. The view fields are shared across getView calls
 * and end up holding the last row built.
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
import boxinfo.zih.com.boxinfogallary.bean.HuozhuTalkingListData;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.EnterGoodsMessageActivity;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;

import java.util.List;

public class HuozhuTalkingListDataAdapter extends ArrayAdapter<HuozhuTalkingListData> implements View.OnClickListener {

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
    /**
     * The two button views are the only click targets this adapter wires up. They are re-found in
     * each freshly inflated row.
     */
    private TextView tv_look_message;
    private TextView tv_carrier_delivery;

    private int llsourceId;



    //广用适配器
    public HuozhuTalkingListDataAdapter(Context context, int llSourceId, List<HuozhuTalkingListData> objects) {
        super(context, llSourceId, objects);
        this.llsourceId = llSourceId;
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        HuozhuTalkingListData huozhuMatchingListData = getItem(position);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Each call inflates a new row from llsourceId without using convertView. The layout must
        // therefore define every id looked up below, or the matching setText or setOnClickListener
        // throws on null.
        View view = layoutInflater.inflate(llsourceId, parent, false);

        tv_list_linkman = (TextView) view.findViewById(R.id.tv_list_linkman);
        tv_already_list_depart = (TextView) view.findViewById(R.id.tv_already_list_depart);
        tv_already_list_goods_cname = (TextView) view.findViewById(R.id.tv_already_list_goods_cname);
        tv_already_list_proxy_num = (TextView) view.findViewById(R.id.tv_already_list_proxy_num);
        tv_delivery_list_goods_address = (TextView) view.findViewById(R.id.tv_delivery_list_goods_address);
        tv_get_list_delivery_date = (TextView) view.findViewById(R.id.tv_get_list_delivery_date);
        tv_already_list_box_type_mul_num = (TextView) view.findViewById(R.id.tv_already_list_box_type_mul_num);
        tv_list_enchase_method = (TextView) view.findViewById(R.id.tv_list_enchase_method);
        tv_look_message = (TextView) view.findViewById(R.id.tv_look_message);
        tv_carrier_delivery = (TextView) view.findViewById(R.id.tv_carrier_delivery);

        tv_list_linkman.setText(huozhuMatchingListData.getList_linkman());
        tv_already_list_depart.setText(huozhuMatchingListData.getAlready_list_depart());
        tv_already_list_goods_cname.setText(huozhuMatchingListData.getAlready_list_goods_cname());
        tv_already_list_proxy_num.setText(huozhuMatchingListData.getAlready_list_proxy_num());
        tv_delivery_list_goods_address.setText(huozhuMatchingListData.getDelivery_list_goods_address());
        tv_get_list_delivery_date.setText(huozhuMatchingListData.getGet_list_delivery_date());
        tv_already_list_box_type_mul_num.setText(huozhuMatchingListData.getAlready_list_box_type_mul_num());
        tv_list_enchase_method.setText(huozhuMatchingListData.getList_enchase_method());

        // Every row's buttons share this one listener. Because onClick sees only the view, the
        // tapped row's item is not available to the action.
        tv_look_message.setOnClickListener(this);
        tv_carrier_delivery.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Any id other than the two button ids matches no case and is ignored.
        switch (view.getId()){
            case R.id.tv_look_message:
                // The Intent carries no extras, so EnterGoodsMessageActivity receives nothing
                // identifying the row that was tapped.
                getContext().startActivity(new Intent(getContext(), EnterGoodsMessageActivity.class));
                break;
            case R.id.tv_carrier_delivery:
                CommonUtils.showToast(getContext(),"功能未完成");
                break;
        }
    }
}
