/*
 * Shows an inbound goods notice: onCreate binds the form's text and edit fields by id and wires
 * the resubmit and add-vehicle controls. It also attaches an EnterGoodsAddCarListAdapter over
 * list_add_car to the ListView. initial then adds sample vehicle entries to that list. The click
 * handler only shows toasts, and none of the bound fields is filled or read in this code.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.adapter.EnterGoodsAddCarListAdapter;
import boxinfo.zih.com.boxinfogallary.bean.AddCarListData;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 入货通知单
 */
public class EnterGoodsMessageActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Most notice fields are read-only TextViews; the ed_ and et_ fields are EditTexts the user
     * can type into.
     */
    private EditText ed_delivery_state;
    private TextView tv_enchase_method;
    private TextView tv_proxy_num;
    private TextView tv_box_type_mul_num;
    private TextView tv_ZIH_recommend_preson;
    private TextView tv_linkman;
    private TextView tv_detail_goods_volume;
    private TextView tv_detail_goods_weight;
    private TextView tv_packing_num;
    private TextView tv_delivery_cast;
    private TextView tv_delivery_goods_address;
    private TextView tv_detail_delivery_date;
    private TextView tv_merchandiser;
    private TextView tv_container_num;
    private TextView tv_get_delivery_cast_num;
    private TextView tv_train_date;
    private TextView tv_true_delivery_goods_address;
    private TextView tv_true_delivery_date;
    private TextView tv_sunmit_again;
    private EditText et_back_box_address;
    private TextView tv_goods_cname;
    private TextView tv_delivery_train_date;
    private TextView tv_delivery_proxy_num;
    private TextView tv__delivery_companary;
    private TextView tv__customer_name;
    private TextView tv_dlivery_packing_num;
    private TextView tv_delivery_delivery_cast;
    private EditText et_seal_num;
    private EditText et_customs_num;
    private EditText et_send_car_date;
    private EditText et_container_num;
    private ImageView iv_add_car;
    private TextView tv_add_car;
    /**
     * This same list object is given to the adapter in onCreate, and initial adds to it
     * afterwards.
     */
    private List<AddCarListData> list_add_car = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("查看入货通知单");
        tv_enchase_method = (TextView) findViewById(R.id.tv_enchase_method);
        tv_proxy_num = (TextView) findViewById(R.id.tv_proxy_num);
        tv_box_type_mul_num = (TextView) findViewById(R.id.tv_box_type_mul_num);
        tv_ZIH_recommend_preson = (TextView) findViewById(R.id.tv_ZIH_recommend_preson);
        tv_linkman = (TextView) findViewById(R.id.tv_linkman);
        tv_detail_goods_volume = (TextView) findViewById(R.id.tv_detail_goods_volume);
        tv_detail_goods_weight = (TextView) findViewById(R.id.tv_detail_goods_weight);
        tv_packing_num = (TextView) findViewById(R.id.tv_packing_num);
        tv_delivery_cast = (TextView) findViewById(R.id.tv_delivery_cast);
        tv_delivery_goods_address = (TextView) findViewById(R.id.tv_delivery_goods_address);
        tv_detail_delivery_date = (TextView) findViewById(R.id.tv_detail_delivery_date);
        tv_merchandiser = (TextView) findViewById(R.id.tv_merchandiser);
        tv_container_num = (TextView) findViewById(R.id.tv_container_num);
        tv_get_delivery_cast_num = (TextView) findViewById(R.id.tv_get_delivery_cast_num);
        tv_train_date = (TextView) findViewById(R.id.tv_train_date);
        et_back_box_address = (EditText) findViewById(R.id.et_back_box_address);
        tv_true_delivery_goods_address = (TextView) findViewById(R.id.tv_true_delivery_goods_address);
        tv_true_delivery_date = (TextView) findViewById(R.id.tv_true_delivery_date);
        ed_delivery_state = (EditText) findViewById(R.id.ed_delivery_state);
        tv_sunmit_again = (TextView) findViewById(R.id.tv_sunmit_again);
        tv_goods_cname = (TextView) findViewById(R.id.tv_goods_cname);
        tv_delivery_train_date = (TextView) findViewById(R.id.tv_delivery_train_date);
        tv_delivery_proxy_num = (TextView) findViewById(R.id.tv_delivery_proxy_num);
        tv__delivery_companary = (TextView) findViewById(R.id.tv__delivery_companary);
        tv__customer_name = (TextView) findViewById(R.id.tv__customer_name);
        tv_dlivery_packing_num = (TextView) findViewById(R.id.tv_dlivery_packing_num);
        tv_delivery_delivery_cast = (TextView) findViewById(R.id.tv_delivery_delivery_cast);
        et_seal_num = (EditText) findViewById(R.id.et_seal_num);
        et_customs_num = (EditText) findViewById(R.id.et_customs_num);
        et_send_car_date = (EditText) findViewById(R.id.et_send_car_date);
        et_container_num = (EditText) findViewById(R.id.et_container_num);
        iv_add_car = (ImageView) findViewById(R.id.iv_add_car);
        tv_add_car = (TextView) findViewById(R.id.tv_add_car);
        // Three click targets share this activity as listener; the image and the text for adding a
        // vehicle lead to the same branch.
        tv_sunmit_again.setOnClickListener(this);
        iv_add_car.setOnClickListener(this);
        tv_add_car.setOnClickListener(this);
        //进行列表的适配
        EnterGoodsAddCarListAdapter adapter = new EnterGoodsAddCarListAdapter(this, R.layout.add_car_list_item, list_add_car);
        ListView listView = (ListView) findViewById(R.id.list_add_car);
        listView.setAdapter(adapter);
        // Runs after setAdapter, so the entries are added once the ListView already holds the
        // adapter.
        initial();
    }
    /**
     * Builds one AddCarListData with a fixed ID card number and adds that same object twice. The
     * list then holds two entries pointing at one object, so a change made through either entry
     * shows in both.
     */
    private void initial() {
        AddCarListData data = new AddCarListData();
        data.setID_card_number("123456789998765544");
        list_add_car.add(data);
        list_add_car.add(data);
    }

    /**
     * Neither branch changes data: resubmit shows a toast, and both add-vehicle views show a
     * notice that the feature is being modified.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sunmit_again:
                CommonUtils.showToast(getBaseContext(),"重新提交");
                break;
            case R.id.iv_add_car:
            case R.id.tv_add_car:
                CommonUtils.showToast(getBaseContext(),"此功能正在修改");
                break;
            default:
                break;
        }

    }

    /**
     * Supplies the layout resource for this screen, which must contain every id bound in onCreate.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_enter_goods_message;
    }
}
