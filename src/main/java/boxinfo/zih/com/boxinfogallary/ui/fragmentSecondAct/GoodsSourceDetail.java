/*
 * Shows one goods-source listing. onCreate binds the views, reads the csiId extra and posts it
 * with the user's account to the goods-source detail endpoint. The callback fills the screen from
 * the first list entry and the first member of the parsed GoodsSourceListData, and keeps that
 * entry in detailBean, which the map button needs. Its csiPhoneNum is saved both for dialling and
 * for revealing after payment. Clicks open the route map, the dialler (after a CALL_PHONE
 * permission request when needed), PayOrder under request code 1, or the grab-order screen;
 * onActivityResult and onRequestPermissionsResult finish the payment and call paths.
 */
package boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.GoodsSourceListData;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.ui.order.PayOrder;
import boxinfo.zih.com.boxinfogallary.ui.roborder.HuoYuanRobOrderActiivty;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

public class GoodsSourceDetail extends BaseActivity implements View.OnClickListener {
    /**
     * Ties the permission request made in onClick to its answer in onRequestPermissionsResult.
     */
    private static final int REQUEST_CALL_PHONE = 100;
    private TextView source_address, dest_address, source_city, dest_city, goods_type, tv_length,
            tv_car_type, tv_length2, tv_manage_address, tv_publish_time, tv_update_time, tv_goods_name,
            tv_fee, tv_contact_phonenumber, tv_nick, tv_approve_flag, tv_deal_number, tv_name;
    private Button btn_enter_map, btnOrder, btn_pay;
    private ImageView iv_photo, iv_call_phone;
    private String csiId;    //这是货源id用作支付的标识
    /**
     * Null until a successful response arrives; the map button does nothing while it is null.
     */
    private GoodsSourceListData.GoodsSourceBean detailBean;
    /**
     * phoneNumber is shown after payment and callNumber is dialled; both take csiPhoneNum from the
     * same response, whatever the hide flag says.
     */
    private String phoneNumber;
    private String callNumber;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before getDatas, because the response callback writes into the views
        // that initView binds.
        initView();
        // Null when the extra is missing; it is then sent as a null csiId parameter and handed to
        // PayOrder as a null Id.
        csiId = getIntent().getStringExtra("csiId");
        getDatas();
    }

    private void getDatas() {
        Map<String, String> params = new HashMap<>();
        CommonUtils.debug("csid--->" + csiId);
        params.put("csiId", csiId);
        params.put("account", AppPreferrences.getUserNumber(this));
        PostTools.postData(ConstantVar.goodsSourceDetail, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("货源详情-->" + response);
                GoodsSourceListData bean = new Gson().fromJson(response, GoodsSourceListData.class);
                if (bean != null) {
                    // Only flag 0 fills the views; any other flag leaves the layout as inflated.
                    if (bean.flag == 0) {
                        detailBean = bean.list.get(0);
                        source_address.setText(detailBean.csiDpCity);
                        dest_address.setText(detailBean.csiRpCity);
                        source_city.setText(detailBean.csiDpDistrict);
                        dest_city.setText(detailBean.csiRpDistrict);
                        goods_type.setText(detailBean.csiTruckType);
                        // tv_length receives the cargo volume with a cubic-metre suffix and
                        // tv_car_type the weight with a ton suffix, e.g. a volume of 30 shows as
                        // "30立方米".
                        tv_length.setText(detailBean.csiCargoVolume + "立方米");
                        tv_car_type.setText(detailBean.csiCargoWeight + "吨");
                        tv_length2.setVisibility(View.GONE);
                        tv_goods_name.setText("货物品名：" + detailBean.csiCargoDesc);
                        // isEmpty covers both null and an empty string, so either one hides the
                        // return-address row instead of showing a bare label.
                        if (TextUtils.isEmpty(detailBean.csiReturnPlace)) {
                            tv_manage_address.setVisibility(View.GONE);
                        } else {
                            tv_manage_address.setVisibility(View.VISIBLE);
                            tv_manage_address.setText("还箱地址：" + detailBean.csiReturnPlace);
                        }
                        tv_publish_time.setText("发布时间：" + detailBean.createDateTime);
                        tv_update_time.setText("更新时间：" + detailBean.updateDateTime);
                        // The update time is written, but the row is hidden right after, so only
                        // the publish time is visible.
                        tv_update_time.setVisibility(View.GONE);
                        tv_fee.setText("期望运费：" + detailBean.csiExpectFee);
                        tv_deal_number.setText("交易量：" + detailBean.csiBrowseTimes + "笔");
                        tv_nick.setText("昵称：" + bean.member.get(0).mrNikename);
                        tv_name.setText("发布人：" + detailBean.csiContactName);
                        tv_approve_flag.setText("认证等级：" + detailBean.csiRevokeFlag);
                        Picasso.with(GoodsSourceDetail.this).load(ConstantVar.basePicUrl + bean.member.get(0).mrHeadImage)
                                .error(R.mipmap.default_photo).into(iv_photo);
                        // Only "0" hides the contact: the call icon disappears, the pay button
                        // shows and the number text becomes a pay prompt; any other value, null
                        // included, shows csiAccount next to the call icon.
                        if (TextUtils.equals(detailBean.csiHideFlag, "0")) {
                            iv_call_phone.setVisibility(View.GONE);
                            tv_contact_phonenumber.setText("付费后查看联系方式");
                            btn_pay.setVisibility(View.VISIBLE);
                        } else {
                            iv_call_phone.setVisibility(View.VISIBLE);
                            btn_pay.setVisibility(View.GONE);
                            tv_contact_phonenumber.setText(detailBean.csiAccount);
                        }
                        phoneNumber = detailBean.csiPhoneNum;
                        callNumber = detailBean.csiPhoneNum;
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.goods_source_detail;
    }

    private void initView() {
        helper.setLeftText("货源详情");
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitleVisible(View.GONE);
        source_address = (TextView) findViewById(R.id.source_address);
        dest_address = (TextView) findViewById(R.id.dest_address);
        source_city = (TextView) findViewById(R.id.source_city);
        dest_city = (TextView) findViewById(R.id.dest_city);
        goods_type = (TextView) findViewById(R.id.goods_type);
        tv_length = (TextView) findViewById(R.id.tv_length);
        tv_car_type = (TextView) findViewById(R.id.tv_car_type);
        tv_length2 = (TextView) findViewById(R.id.tv_length2);
        tv_manage_address = (TextView) findViewById(R.id.tv_manage_address);
        tv_publish_time = (TextView) findViewById(R.id.tv_publish_time);
        tv_update_time = (TextView) findViewById(R.id.tv_update_time);
        btn_enter_map = (Button) findViewById(R.id.btn_enter_map);
        iv_photo = (ImageView) findViewById(R.id.iv_photo);
        tv_name = (TextView) findViewById(R.id.tv_name);
        btn_pay = (Button) findViewById(R.id.btn_pay);
        btnOrder = (Button) findViewById(R.id.btn_order);
        tv_goods_name = (TextView) findViewById(R.id.tv_goods_name);
        iv_call_phone = (ImageView) findViewById(R.id.iv_call_phone);
        tv_fee = (TextView) findViewById(R.id.tv_fee);
        tv_contact_phonenumber = (TextView) findViewById(R.id.tv_contact_phonenumber);
        tv_nick = (TextView) findViewById(R.id.tv_nick);
        tv_approve_flag = (TextView) findViewById(R.id.tv_approve_flag);
        tv_deal_number = (TextView) findViewById(R.id.tv_deal_number);
        iv_call_phone.setOnClickListener(this);
        btn_enter_map.setOnClickListener(this);
        btn_pay.setOnClickListener(this);
        btnOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_enter_map:
                if (detailBean == null) {
                    break;
                }
                // Each name loses every occurrence of its level character (province, city,
                // district), e.g. "广东省" becomes "广东" and "深圳市" becomes "深圳".
                startActivity(new Intent(this, EnterMap.class)
                        .putExtra("startProvince", detailBean.csiDpProvince.replace("省", ""))
                        .putExtra("startCity", detailBean.csiDpCity.replace("市", ""))
                        .putExtra("startDistrict", detailBean.csiDpDistrict.replace("区", ""))
                        .putExtra("endProvince", detailBean.csiRpProvince.replace("省", ""))
                        .putExtra("endCity", detailBean.csiRpCity.replace("市", ""))
                        .putExtra("endDistrict", detailBean.csiRpDistrict.replace("区", "")));
                break;
            case R.id.iv_call_phone:
                // Without the permission, a request is made and the call waits for
                // onRequestPermissionsResult; with it, the dialler opens at once.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    CommonUtils.debug("请求打电话权限");
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                            REQUEST_CALL_PHONE);
                } else {
                    callPhone();
                }
                break;
            case R.id.btn_pay:
                // Request code 1 marks this as the payment that the onActivityResult check
                // expects; csiId serves as the payment identifier.
                startActivityForResult(new Intent(this, PayOrder.class)
                        .putExtra("Id", csiId)
                        .putExtra("type", ConstantVar.TYPE_GOODS), 1);
                break;
            case R.id.btn_order:
               //点击跳转至抢单界面
                Log.i("点击抢单按钮", "点击点击");
                // Opens the grab-order screen with no extras, so nothing about this listing is
                // passed on.
                startActivity(new Intent(this, HuoYuanRobOrderActiivty.class));
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // grantResults can be empty when the request is interrupted, so the length check guards
        // the index; a grant dials and a denial shows a toast.
        if (requestCode == REQUEST_CALL_PHONE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone();
            } else {
                CommonUtils.showToast(GoodsSourceDetail.this, "您拒绝了拨打电话的权限");
            }
        }
    }

    /**
     * 拨打电话
     */
    private void callPhone() {
        // ACTION_DIAL opens the dialler prefilled with callNumber as a tel: URI and leaves placing
        // the call to the user.
        Intent intent1 = new Intent(Intent.ACTION_DIAL);
        intent1.setData(Uri.parse("tel:" + callNumber));
        startActivity(intent1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent is ignored; the log line reads PAY_SUCCESS before the result
        // and request codes are checked.
        if (data != null) {
            CommonUtils.debug("货源onActivityResult---->" + data.getBooleanExtra("PAY_SUCCESS", false));
            if (resultCode == RESULT_OK && requestCode == 1) {
                boolean flag = data.getBooleanExtra("PAY_SUCCESS", false);
                // Only an explicit PAY_SUCCESS true reveals the saved number, shows the call icon
                // and hides the pay button, the same state as the unhidden branch of the response
                // handler.
                if (flag) {
                    tv_contact_phonenumber.setText(phoneNumber);
                    iv_call_phone.setVisibility(View.VISIBLE);
                    btn_pay.setVisibility(View.GONE);
                }
            }
        }
    }

    /*支付宝*/
    private Handler alipayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            CommonUtils.debug("alipayHandler--->" + msg.what + "<--->" + msg);
            // The what code picks the toast: 0 reports success, 2 reports cancellation, and any
            // other value is only logged.
            if (msg.what == 0) {
                CommonUtils.showToast(GoodsSourceDetail.this, "支付成功");
            } else if (msg.what == 2) {
                CommonUtils.showToast(GoodsSourceDetail.this, "支付取消");
            }
        }
    };
}
