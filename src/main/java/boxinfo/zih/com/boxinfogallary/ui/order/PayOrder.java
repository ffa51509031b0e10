/*
 * Shows the details of a driver, goods or box order and pays its information fee through Alipay.
 * onCreate binds the views, then initData picks a detail URL from the intent's type and posts the
 * order id. The reply fills the shared fields and one of three type-specific fillers. Pressing pay
 * posts the order number to get an Alipay order string, which NewAlipayHelper pays with mHandler
 * attached. When the handler gets a what of 0, it reports the payment to the server, opens
 * PaySuccessOrder and finishes with RESULT_OK.
 */
package boxinfo.zih.com.boxinfogallary.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.AlipayOrderBean;
import boxinfo.zih.com.boxinfogallary.bean.GetOrderInfoBean;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.newalipay.NewAlipayHelper;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单支付页面
 * */
public class PayOrder extends BaseActivity implements View.OnClickListener{

    private TextView tv_order_number;
    private TextView tv_source_address;
    private TextView tv_dest_address;
    private TextView tv_goods_type;
    private TextView tv_length;
    private TextView tv_car_type;
    private TextView tv_manager_address;
    private TextView tv_info_fee;
    private TextView tv_pay_style;
    private TextView tv_more_pay_style;
    private TextView tv_total_money;
    private Button btn_pay;
    /**
     * Order id from the intent extra "Id", sent as "id" in the detail request.
     */
    private String id;
    private TextView tv_source_title;
    /**
     * Detail endpoint chosen in initData from type; it stays null for any type that initData
     * doesn't match.
     */
    private String getDataUrl;
    private TextView tv_fee_info;
    /**
     * Order kind from the intent extra "type", -1 when absent; it picks both the detail URL and
     * which filler runs on the reply.
     */
    private int type;
    /**
     * Set from the detail reply; commitOrderInfo sends it as "orderId".
     */
    private String sipId;
    /**
     * Holds the same value as sipId; it is sent as "num" when fetching the Alipay order and passed
     * on to PaySuccessOrder.
     */
    private String orderId;
    /**
     * Information fee text from the detail reply, passed on to PaySuccessOrder as "money".
     */
    private String money;

    @Override
    protected int getLayoutResId() {
        return R.layout.pay_order;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound first, because initData writes into tv_source_title.
        initView();
        initData();
    }

    private void initData() {
        id = getIntent().getStringExtra("Id");
        type = getIntent().getIntExtra("type", -1);
        if(type == ConstantVar.TYPE_DRIVER){
            getDataUrl = ConstantVar.getDriverOrderDetail;
            tv_source_title.setText("车源信息");
        }else if(type == ConstantVar.TYPE_GOODS){
            getDataUrl = ConstantVar.getGoodsOrderDetail;
            tv_source_title.setText("货源信息");
        }else if(type == ConstantVar.TYPE_BOX){
            getDataUrl = ConstantVar.getBoxOrderDetail;
            tv_source_title.setText("箱源信息");
        }


        // Any other type, including the -1 default, leaves the URL null and the title as laid out,
        // and the request is still sent.
        getOrderDetail();
    }

    private void getOrderDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // payAccount is the user number stored in the app preferences.
        params.put("payAccount", AppPreferrences.getUserNumber(this));
        CommonUtils.debug("订单type--->"+type);
        CommonUtils.debug("id---"+id);
        CommonUtils.debug("URL--"+getDataUrl);
        PostTools.postData(getDataUrl, params, new PostCallBack(){
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("生成订单详情--->"+response);
                GetOrderInfoBean bean = new Gson().fromJson(response, GetOrderInfoBean.class);
                if(bean != null){
                    // Nothing is shown unless the reply carries sif; the shared order and fee
                    // fields come from it before the per-type section.
                    if(bean.sif != null){

                        sipId = bean.sif.sipId;
                        tv_order_number.setText("订单号："+bean.sif.sipId);
                        orderId = bean.sif.sipId;
                        tv_info_fee.setText(bean.sif.infoFee+"元");
                        tv_fee_info.setText(bean.sif.infoTitle);
                        money = bean.sif.infoFee;
                        // For example, an infoFee of "50" shows as "合计：￥50元".
                        tv_total_money.setText("合计：￥"+ bean.sif.infoFee+"元");

                        // Each filler reads a different sub-object of the bean: tsi for drivers,
                        // ctsi for boxes and csi for goods.
                        if(type == ConstantVar.TYPE_DRIVER){
                            fillDriverInfo(bean);
                        }else if(type == ConstantVar.TYPE_BOX){
                            fillBoxInfo(bean);
                        }else if(type == ConstantVar.TYPE_GOODS){
                            fillGoodsInfo(bean);
                        }
                    }



                }
            }
        });
    }

    /**
     * Puts the departure and destination cities in the source section, the weight in tonnes in the
     * goods-type slot and the volume in cubic metres in the length slot, and shows the departure
     * place as the business address.
     */
    private void fillGoodsInfo(GetOrderInfoBean bean) {
        tv_source_address.setText(bean.csi.csiDpCity);
        tv_dest_address.setText(bean.csi.csiRpCity);
        tv_goods_type.setText(bean.csi.csiCargoWeight+"吨");
        tv_length.setText(bean.csi.csiCargoVolume+"立方米");
        tv_car_type.setText(bean.csi.csiTruckType);
        tv_manager_address.setText("经营地址："+bean.csi.csiDeparturePlace);
    }

    /**
     * Box orders use ctsiReturnPlace as the source and ctsiPlace for both the destination and the
     * business address; net weight gets a tonne suffix and size a cubic-metre suffix.
     */
    private void fillBoxInfo(GetOrderInfoBean bean) {
        tv_source_address.setText(bean.ctsi.ctsiReturnPlace);
        tv_dest_address.setText(bean.ctsi.ctsiPlace);
        tv_goods_type.setText(bean.ctsi.ctsiContainerNetweight+"吨");
        tv_length.setText(bean.ctsi.ctsiContainerSize+"立方米");
        tv_car_type.setText(bean.ctsi.ctsiContainerType);
        tv_manager_address.setText("经营地址："+bean.ctsi.ctsiPlace);

    }

    /**
     * Driver orders show provinces rather than cities, the load in tonnes and the truck length in
     * metres.
     */
    private void fillDriverInfo(GetOrderInfoBean bean) {
        tv_source_address.setText(bean.tsi.tsiDpProvince);
        tv_dest_address.setText(bean.tsi.tsiDtProvince);
        tv_goods_type.setText(bean.tsi.tsiTruckLoad+"吨");
        tv_length.setText(bean.tsi.tsiTruckLength+"米");
        tv_car_type.setText(bean.tsi.tsiTruckType);
        tv_manager_address.setText("经营地址："+bean.tsi.tsiDestination);
    }

    private void initView() {
        helper.setTitleVisible(View.VISIBLE);
        helper.setTitle("订单支付");
        tv_order_number = (TextView)findViewById(R.id.tv_order_number);
        tv_source_address = (TextView)findViewById(R.id.tv_source_address);
        tv_dest_address = (TextView)findViewById(R.id.tv_dest_address);
        tv_goods_type = (TextView)findViewById(R.id.tv_goods_type);
        tv_length = (TextView)findViewById(R.id.tv_length);
        tv_car_type = (TextView)findViewById(R.id.tv_car_type);
        tv_manager_address = (TextView)findViewById(R.id.tv_manager_address);
        tv_info_fee = (TextView)findViewById(R.id.tv_info_fee);
        tv_pay_style = (TextView)findViewById(R.id.tv_pay_style);
        tv_more_pay_style = (TextView)findViewById(R.id.tv_more_pay_style);
        tv_total_money = (TextView)findViewById(R.id.tv_total_money);
        btn_pay = (Button)findViewById(R.id.btn_pay);
        tv_source_title = (TextView)findViewById(R.id.tv_source_title);
        tv_fee_info = (TextView)findViewById(R.id.tv_fee_info);
        // Only these two views take clicks here; onClick dispatches on their ids.
        tv_more_pay_style.setOnClickListener(this);
        btn_pay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_more_pay_style:
                // Only a toast is shown; the payment method does not change.
                CommonUtils.showToast(this,"选择更多支付方式");
                break;
            case R.id.btn_pay:
                //从服务器获取支付宝支付的交易订单信息
                getServerOrderInfo();
                break;

            default:
                break;
        }
    }

    /**
     * 从服务器获取支付宝支付的交易订单信息
     * */
    private void getServerOrderInfo() {
        Map<String, String> params = new HashMap<>();
        // orderId comes from the detail reply, so paying before that reply arrives sends a null
        // num.
        params.put("num", orderId);
        PostTools.postData(ConstantVar.getServerOrderInfo, params, new PostCallBack(){
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("从服务器获取支付订单信息："+response);
               AlipayOrderBean bean = new Gson().fromJson(response, AlipayOrderBean.class);
                if(bean == null){
                    return;
                }
                // mHandler is handed to the helper; handleMessage below logs whatever it receives
                // as the payment result.
                NewAlipayHelper payHelper = new NewAlipayHelper(PayOrder.this, mHandler);

                payHelper.payV2(bean.orderString);
                CommonUtils.debug("传入的orderInfo--->"+bean.orderString);
            }
        });

    }

    /**
     * Only a message whose what is 0 takes the success path; any other value is just logged.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CommonUtils.debug("支付结果回调--->"+msg.what);
            if(msg.what == 0){
                 /*
                告诉服务器，该订单已经成功支付

                 */
                commitOrderInfo();

                startActivity(new Intent(PayOrder.this, PaySuccessOrder.class)
                        .putExtra("orderId",orderId)
                        .putExtra("money",money));

                // The caller's result is RESULT_OK with PAY_SUCCESS true, set before finish so
                // that the caller receives it.
                Intent intent = new Intent();
                intent.putExtra("PAY_SUCCESS",true);
                PayOrder.this.setResult(RESULT_OK,intent);
                PayOrder.this.finish();
            }
        }
    };

    /**
     * 告诉服务器，该订单已经成功支付
     * */
    public void commitOrderInfo(){

        Map<String, String> params = new HashMap<>();
        CommonUtils.debug("sipId---"+sipId);
        params.put("orderId",sipId);
        // payStatus "1" reports the order as paid; the response is only logged, with no retry if
        // it fails.
        params.put("payStatus","1");
        PostTools.postData(ConstantVar.CommitOrderInfo, params,new PostCallBack(){
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("提交订单状态--->"+response);
            }
        });

    }
}
