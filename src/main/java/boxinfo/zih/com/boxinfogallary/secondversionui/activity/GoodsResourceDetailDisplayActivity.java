/*
 * Detail screen for one owner's goods record. onCreate inflates
 * activity_goods_resource_detail_display, shows the left view, sets a fixed title and then calls
 * initail, which binds the labels to their layout ids. No data is read from the starting Intent,
 * and no label text is set in code, so each label shows what the layout defines. Only
 * tv_detail_already gets a click listener, and its clicks reach onClick through the activity
 * itself.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;

public class GoodsResourceDetailDisplayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Like every view field below, this stays null until initail runs, so no method may touch
     * these fields before onCreate has finished.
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
    //供货日期
    private TextView tv_detail_delivery_date;
    // 供货地址
    private TextView tv_delivery_goods_address;
    //还箱地址
    private TextView tv_back_box_address;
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
    //已拿单
    private TextView tv_detail_already;
    private TextView tv_detail_release;


    /**
     * BaseActivity asks for this id to know which layout to inflate; every id looked up in initail
     * must exist in that layout.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_goods_resource_detail_display;

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("货主详细信息展示");
        // initail must come after super.onCreate. findViewById returns null until a content view
        // holding these ids is set, and a null tv_detail_already would make the setOnClickListener
        // call in initail throw.
        initail();
    }
    /**
     * Casting a null lookup result succeeds. A missing id therefore fails only where the field is
     * first used, which here is the listener registration at the end.
     */
    private void initail(){

        tv_begin_to_end= (TextView) findViewById(R.id.tv_begin_to_end);
        tv__detail_take_address= (TextView) findViewById(R.id.tv__detail_take_address);
        tv__detail_end_address= (TextView) findViewById(R.id.tv__detail_end_address);
        tv_linkman= (TextView) findViewById(R.id.tv_linkman);
        tv_enquiry_person_phone= (TextView) findViewById(R.id.tv_enquiry_person_phone);
        tv_goods_cname= (TextView) findViewById(R.id.tv_goods_cname);
        tv_detail_goods_volume= (TextView) findViewById(R.id.tv_detail_goods_volume);
        tv_detail_goods_weight= (TextView) findViewById(R.id.tv_detail_goods_weight);
        tv_detail_delivery_date= (TextView) findViewById(R.id.tv_detail_delivery_date);
        tv_delivery_goods_address= (TextView) findViewById(R.id.tv_delivery_goods_address);
        tv_back_box_address= (TextView) findViewById(R.id.tv_back_box_address);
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
        tv_detail_already= (TextView) findViewById(R.id.tv_detail_already);
        // Passing this routes the click into onClick below, so onClick and this registration must
        // name the same id.
        tv_detail_already.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Only the tv_detail_already id has a case; any other view id falls through without
        // effect.
        switch (v.getId()){
            case R.id.tv_detail_already:
                CommonUtils.showToast(getBaseContext(),"功能未完成");
                break;
        }

    }
}
