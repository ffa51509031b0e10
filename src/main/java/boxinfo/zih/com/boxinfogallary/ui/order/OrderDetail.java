/*
 * Shows the details of one order and lets the user cancel it or ask to pay. onCreate reads the
 * order id and state from the intent, binds the views, and posts the id with the user's account to
 * the detail endpoint. The response's info type picks which of three field sets (box, car or goods
 * source) fills the same set of views. The pay button only hands a PAY result back to the caller.
 * The cancel button posts to the cancel endpoint and, on success, returns CANCEL=true.
 */
package boxinfo.zih.com.boxinfogallary.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.OrderDetailBean;
import boxinfo.zih.com.boxinfogallary.bean.SimpleBean;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情
 */
public class OrderDetail extends BaseActivity implements View.OnClickListener{

    private TextView tv_source_address, tv_dest_address, tv_goods_type, tv_length;
    private TextView tv_car_type, tv_manage_address, tv_contact_person, tv_contact_phonenumber;
    private TextView tv_order_number, tv_info_fee, tv_desc, tv_pay_time;
    private Button btn_cancel_order, btn_pay;
    private LinearLayout ll_bottom_btn, ll_pay_type;
    /**
     * Sent as the "id" parameter by both getOrderDetail and cancelOrder.
     */
    private String orderId;
    /**
     * Compared with ConstantVar.NO_PAY_STATE and HAS_PAY_STATE in initView; -1 when the intent has
     * no "orderType".
     */
    private int orderType;

    @Override
    protected int getLayoutResId() {
        return R.layout.order_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra("orderId");
        orderType = getIntent().getIntExtra("orderType",-1);
        CommonUtils.debug("orderType--->" + orderType);
        // Views must be bound before the request is sent, because the response callback writes
        // into them.
        initView();
        getOrderDetail(orderId);
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetail(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("account", AppPreferrences.getUserNumber(this));
        params.put("id", orderId);
        PostTools.postData(ConstantVar.getOrderDetail, params, new PostCallBack(){

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("订单详情--->" + response);
                // Gson returns null for an empty body, which the next check handles.
                OrderDetailBean bean = new Gson().fromJson(response,OrderDetailBean.class);

                if(bean == null){
                    return;
                }

                // A flag of 0 means success; any other flag shows the server's message in a toast
                // and leaves the views empty.
                if(bean.flag == 0){

                    // All three parts are read by every fill method, so any missing part skips
                    // filling entirely.
                    if(bean.map != null && bean.map.sif != null && bean.map.data != null){
                        // infoType "2" selects box fields and "0" selects car fields; any other
                        // value, including null, falls through to goods fields.
                        if(TextUtils.equals("2",bean.map.sif.infoType)){
                            fillBoxSourceData(bean);
                        }else if(TextUtils.equals("0",bean.map.sif.infoType)){
                            fillCarSource(bean);
                        }else{
                            fillGoodsSource(bean);
                        }
                    }
                }else{
                    CommonUtils.showToast(OrderDetail.this,bean.message);
                }
            }
        });
    }

    /**
     * 填充货源信息
     */
    private void fillGoodsSource(OrderDetailBean bean) {
        // Goods fields come from csi*; the length gets a metre suffix and cargo volume a
        // cubic-metre suffix, so 9.6 shows as "9.6米".
        tv_source_address.setText(bean.map.data.csiDpDistrict);
        tv_dest_address.setText(bean.map.data.csiRpDistrict);
        tv_goods_type.setText(bean.map.data.csiTruckType);
        tv_length.setText(bean.map.data.csiMaxTruckLength + "米");
        tv_car_type.setText(bean.map.data.csiCargoVolume + "立方米");
        tv_manage_address.setText("经营地址:" + bean.map.data.csiDeparturePlace);
        tv_contact_person.setText("联系人：" + bean.map.data.csiContactName);
        tv_contact_phonenumber.setText("联系人电话：" + bean.map.data.csiAccount);
        // The order number, fee and time come from sif in all three fill methods; only the data
        // fields differ.
        tv_order_number.setText("订单号：" + bean.map.sif.sipId);
        tv_info_fee.setText(bean.map.sif.infoFee + "元");
        tv_pay_time.setText(bean.map.sif.createDateTime);
    }

    /**
     * 填充车源数据
     */
    private void fillCarSource(OrderDetailBean bean) {
        // Car fields come from tsi*, and the truck load value is placed in the volume slot with
        // the same cubic-metre suffix.
        tv_source_address.setText(bean.map.data.tsiDpCity);
        tv_dest_address.setText(bean.map.data.tsiDtCity);
        tv_goods_type.setText(bean.map.data.tsiTruckType);
        tv_length.setText(bean.map.data.tsiTruckLength + "米");
        tv_car_type.setText(bean.map.data.tsiTruckLoad + "立方米");
        tv_manage_address.setText("经营地址:" + bean.map.data.tsiDeparturePlace);
        tv_contact_person.setText("联系人：" + bean.map.data.tsiContactName);
        tv_contact_phonenumber.setText("联系人电话：" + bean.map.data.tsiAccount);
        tv_order_number.setText("订单号：" + bean.map.sif.sipId);
        tv_info_fee.setText(bean.map.sif.infoFee+ "元");
        tv_pay_time.setText(bean.map.sif.createDateTime);
    }

    /**
     * 填充箱源信息
     */
    private void fillBoxSourceData(OrderDetailBean bean) {
        // Box fields come from ctsi*, but the contact-person line shows the company name from
        // clcCompanyName.
        tv_source_address.setText(bean.map.data.ctsiCity);
        tv_dest_address.setText(bean.map.data.ctsiReturnCity);
        tv_goods_type.setText(bean.map.data.ctsiContainerType);
        tv_length.setText(bean.map.data.ctsiContainerLength + "米");
        tv_car_type.setText(bean.map.data.ctsiContainerSize + "立方米");
        tv_manage_address.setText("经营地址:" + bean.map.data.ctsiPlace);
        tv_contact_person.setText("联系人：" + bean.map.data.clcCompanyName);
        tv_contact_phonenumber.setText("联系人电话：" + bean.map.data.ctsiAccount);
        tv_order_number.setText("订单号：" + bean.map.sif.sipId);
        tv_info_fee.setText(bean.map.sif.infoFee + "元");
        tv_pay_time.setText(bean.map.sif.createDateTime);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        helper.setTitleVisible(View.VISIBLE);

        tv_source_address = (TextView) findViewById(R.id.tv_source_address);
        tv_dest_address = (TextView) findViewById(R.id.tv_dest_address);
        tv_goods_type = (TextView) findViewById(R.id.tv_goods_type);
        tv_length = (TextView) findViewById(R.id.tv_length);
        tv_car_type = (TextView) findViewById(R.id.tv_car_type);
        tv_manage_address = (TextView) findViewById(R.id.tv_manage_address);
        tv_contact_person = (TextView) findViewById(R.id.tv_contact_person);
        tv_contact_phonenumber = (TextView) findViewById(R.id.tv_contact_phonenumber);
        tv_order_number = (TextView) findViewById(R.id.tv_order_number);
        tv_info_fee = (TextView) findViewById(R.id.tv_info_fee);
        tv_desc = (TextView) findViewById(R.id.tv_desc);
        ll_bottom_btn = (LinearLayout) findViewById(R.id.ll_bottom_btn);
        ll_pay_type = (LinearLayout) findViewById(R.id.ll_pay_type);
        tv_pay_time = (TextView) findViewById(R.id.tv_pay_time);

        btn_cancel_order = (Button) findViewById(R.id.btn_cancel_order);
        btn_pay = (Button) findViewById(R.id.btn_pay);

        btn_cancel_order.setOnClickListener(this);
        btn_pay.setOnClickListener(this);

        // Only these two states set a title. Unpaid shows the cancel and pay bar, and paid hides
        // it and shows the payment-type row. Any other value leaves the layout defaults.
        if(orderType == ConstantVar.NO_PAY_STATE){
            helper.setTitle("未支付订单");
            tv_desc.setText("创建时间");
            ll_bottom_btn.setVisibility(View.VISIBLE);
        }else if(orderType ==ConstantVar.HAS_PAY_STATE){
            helper.setTitle("已支付订单");
            tv_desc.setText("支付时间");
            ll_bottom_btn.setVisibility(View.GONE);
            ll_pay_type.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // No payment happens here; the caller receives PAY=1 with RESULT_OK and handles
            // payment itself.
            case R.id.btn_pay:
                Intent intent2 = new Intent();
                intent2.putExtra("PAY",1);
                setResult(Activity.RESULT_OK,intent2);
                finish();
                break;
            case R.id.btn_cancel_order:
                cancelOrder();
                break;
        }
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        // Same account and id parameters as the detail request, posted to the cancel endpoint.
        Map<String, String> params = new HashMap<>();
        params.put("account", AppPreferrences.getUserNumber(this));
        params.put("id", orderId);
        PostTools.postData(ConstantVar.cancelOrderUrl, params, new PostCallBack() {
	        @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("取消订单操作---->" + response);
                SimpleBean bean = new Gson().fromJson(response, SimpleBean.class);
                // Only a parsed bean with flag 0 closes the screen and returns CANCEL=true;
                // otherwise the screen stays open with no message.
                if (bean != null && bean.flag == 0) {
                    CommonUtils.showToast(OrderDetail.this, bean.message);
                    Intent intent = new Intent();
                    intent.putExtra("CANCEL",true);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
            }
        });
    }
}
