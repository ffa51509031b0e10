/*
 * Shows a goods source in the activity_huozhu_option layout, with the left view visible and a
 * fixed title. initial binds the labels, two input fields and a release button to their layout
 * ids. No value is written into the labels here, so each one shows the layout's own text. The
 * release button uses its own anonymous listener, since this activity does not implement
 * OnClickListener itself.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;

// 货主操作
public class HuozhuOptionActivity extends BaseActivity {


    /**
     * Like the other view fields, this is null until initial runs after super.onCreate.
     */
    private TextView tv_begin_to_end;
    //出发地
    private TextView tv__detail_take_address;
    //到达地
    private TextView tv__detail_end_address;
    // 联系人
    private TextView tv_linkman;
    //电话号码
    private TextView tv_enquiry_person_phone;
    //品名
    private TextView tv_goods_cname;
    //体积
    private TextView tv_detail_goods_volume;
    // 重量
    private TextView tv_detail_goods_weight;

    //提箱及数量
    private TextView tv_get_delivery_num;
    /**
     * Bound together with tv_get_delivery_num and tv_get_goods_address as one group in initial.
     */
    private TextView tv_detail_get_date;
    private TextView tv_get_goods_address;

    //还箱地址
    private TextView tv_get_box_address;
    //箱型及数量
    private TextView tv_box_type_mul_num;
    //装箱方式
    private TextView tv_enchase_method;
    // 列车日期
    private TextView tv_train_date;
    // 代理号
    private TextView tv_proxy_num;
    //业务员
    private TextView tv_merchandiser;
    // 运送状态
    private TextView tv_detail_delivery_state;
    //包装方式
    private TextView tv_packing_method;
    //包装件数
    private TextView tv_packing_num;
    //截止日期
    private TextView tv_until_date;
    //出单日期
    private TextView tv_date_issue;
    // 所属部门
    private TextView tv_detail_depart;
    //备注
    private TextView tv_detail;
    //报价信息
    private EditText ed_robbed_info;
    //报价部门
    private EditText ed_robbed_depart;
    // 发布
    private TextView tv_release_message;


    /**
     * This layout must contain every id that initial looks up, including the two inputs and the
     * release button.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_huozhu_option;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("货源信息");
        // initial must follow super.onCreate, because findViewById returns null before a content
        // view with these ids is set.
        initial();
    }

    /**
     * The method is protected, so a subclass may override it. An override that skips these lookups
     * leaves the fields null and drops the release listener.
     */
    protected void initial(){

        tv_begin_to_end= (TextView) findViewById(R.id.tv_begin_to_end);
        tv__detail_take_address= (TextView) findViewById(R.id.tv__detail_take_address);
        tv__detail_end_address= (TextView) findViewById(R.id.tv__detail_end_address);
        tv_linkman= (TextView) findViewById(R.id.tv_linkman);
        tv_enquiry_person_phone= (TextView) findViewById(R.id.tv_enquiry_person_phone);
        tv_goods_cname= (TextView) findViewById(R.id.tv_goods_cname);
        tv_detail_goods_volume= (TextView) findViewById(R.id.tv_detail_goods_volume);
        tv_detail_goods_weight= (TextView) findViewById(R.id.tv_detail_goods_weight);

        // Casting a null lookup result succeeds, so an id missing from the layout fails only when
        // its field is used, as tv_release_message is below.
        tv_get_delivery_num= (TextView) findViewById(R.id.tv_get_delivery_num);
        tv_detail_get_date= (TextView) findViewById(R.id.tv_detail_get_date);
        tv_get_goods_address= (TextView) findViewById(R.id.tv_get_goods_address);

        tv_get_box_address= (TextView) findViewById(R.id.tv_get_box_address);
        tv_box_type_mul_num= (TextView) findViewById(R.id.tv_box_type_mul_num);
        tv_enchase_method= (TextView) findViewById(R.id.tv_enchase_method);
        tv_train_date= (TextView) findViewById(R.id.tv_train_date);
        tv_proxy_num= (TextView) findViewById(R.id.tv_proxy_num);
        tv_merchandiser= (TextView) findViewById(R.id.tv_merchandiser);
        tv_detail_delivery_state= (TextView) findViewById(R.id.tv_detail_delivery_state);
        tv_packing_method= (TextView) findViewById(R.id.tv_packing_method);
        tv_packing_num= (TextView) findViewById(R.id.tv_packing_num);
        tv_until_date= (TextView) findViewById(R.id.tv_until_date);
        tv_date_issue= (TextView) findViewById(R.id.tv_date_issue);
        tv_detail_depart= (TextView) findViewById(R.id.tv_detail_depart);
        tv_detail= (TextView) findViewById(R.id.tv_detail);

        ed_robbed_info= (EditText) findViewById(R.id.ed_robbed_info);
        ed_robbed_depart= (EditText) findViewById(R.id.ed_robbed_depart);
        tv_release_message= (TextView) findViewById(R.id.tv_release_message);
        // This is the only click handler on the screen. getBaseContext here resolves to the
        // enclosing activity's method, because the anonymous class has no method of that name.
        tv_release_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.showToast(getBaseContext(),"功能未完成");

            }
        });

    }


}
