/*
 * Shows the details of one goods source, identified by the "csiId" intent extra. onCreate binds
 * the views first, then posts csiId and the stored user account to the goods-source-detail
 * endpoint. On a flag-0 reply, the callback fills the views from the first list entry and the
 * first member, and stores the contact number. The map and call handlers read detailBean and
 * callNumber, which stay null until that reply arrives, so both check for null first. Calling goes
 * through a runtime CALL_PHONE permission check, and after a request the flow continues in
 * onRequestPermissionsResult.
 */
package boxinfo.zih.com.boxinfogallary.ui.nopaypage;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.GoodsSourceListData;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct.EnterMap;
import boxinfo.zih.com.boxinfogallary.ui.roborder.HuoYuanRobOrderActiivty;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

public class NoPayGoodsSourceDetail extends BaseActivity implements View.OnClickListener {

    private TextView source_address;
    private TextView dest_address;
    private TextView source_city;
    private TextView dest_city;
    private TextView goods_type;
    private TextView tv_length;
    private TextView tv_car_type;
    private TextView tv_length2;
    private TextView tv_manage_address;
    private TextView tv_publish_time;
    private TextView tv_update_time;
    private Button btn_enter_map;
    private Button btn_pay;
    private Button btnOrder;

    private ImageView iv_photo;
    private TextView tv_name;
    private ImageView iv_call_phone;
    /**
     * Holds the first entry of the last flag-0 response and is null before then; the map button
     * reads its province, city and district fields.
     */
    private GoodsSourceListData.GoodsSourceBean detailBean;
    private String phoneNumber;
    private TextView tv_fee;
    private TextView tv_contact_phonenumber;
    private TextView tv_nick;
    private TextView tv_approve_flag;
    /**
     * The number the dial intent uses; it is set in the same flag-0 branch that sets detailBean.
     */
    private String callNumber;
    private TextView tv_deal_number;
    /**
     * Read once from the intent and sent unchanged as the "csiId" request parameter; a missing
     * extra leaves it null.
     */
    private String csiId;

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult,
     * so only this request's result triggers a call.
     */
    private static final int REQUEST_CALL_PHONE = 100;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the request is posted, because the response callback writes
        // straight into these fields.
        initView();
        csiId = getIntent().getStringExtra("csiId");
        getDatas();
    }

    private void getDatas() {
        Map<String, String> params = new HashMap<>();
        CommonUtils.debug("csid--->"+csiId);
        params.put("csiId", csiId);
        params.put("account", AppPreferrences.getUserNumber(NoPayGoodsSourceDetail.this));
        PostTools.postData(ConstantVar.goodsSourceDetail, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("货源详情-->" + response);
                GoodsSourceListData bean = new Gson().fromJson(response, GoodsSourceListData.class);
                // Gson returns null for a null or empty body, and in that case the screen keeps
                // its layout defaults.
                if (bean == null) return;
                // Any flag other than 0 leaves every view and field untouched, so the map and call
                // buttons stay inert.
                if (bean.flag == 0) {
                    // Only the first list entry is shown, and bean.member.get(0) is read below as
                    // well, so both lists are expected to hold at least one item when flag is 0.
                    detailBean = bean.list.get(0);
                    source_address.setText(detailBean.csiDpCity);
                    dest_address.setText(detailBean.csiRpCity);
                    source_city.setText(detailBean.csiDpDistrict);
                    dest_city.setText(detailBean.csiRpDistrict);
                    goods_type.setText(detailBean.csiTruckType);
                    // tv_length shows the volume with a cubic-metre suffix and tv_car_type shows
                    // the weight with a tonne suffix; for example, csiCargoVolume 30 displays as
                    // "30立方米".
                    tv_length.setText(detailBean.csiCargoVolume + "立方米");
                    tv_car_type.setText(detailBean.csiCargoWeight + "吨");
                    // tv_length2, the update time and the fee are given text where relevant but
                    // then hidden, so they do not appear on this screen.
                    tv_length2.setVisibility(View.GONE);
                    tv_manage_address.setText("还箱地址：" + detailBean.csiReturnPlace);
                    tv_publish_time.setText("发布时间：" + detailBean.createDateTime);
                    tv_update_time.setText("更新时间：" + detailBean.updateDateTime);
                    tv_update_time.setVisibility(View.GONE);
                    tv_fee.setText("期望运费：" + detailBean.csiExpectFee);
                    tv_fee.setVisibility(View.GONE);
                    // The trade-count label is filled from csiBrowseTimes, with the "笔" count
                    // suffix.
                    tv_deal_number.setText("交易量：" + detailBean.csiBrowseTimes + "笔");
                    tv_nick.setText("昵称：" + bean.member.get(0).mrNikename);
                    tv_name.setText("发布人：" + detailBean.csiContactName);
                    // The verification level is fixed text and is not taken from the response.
                    tv_approve_flag.setText("认证等级:1");
                    tv_contact_phonenumber.setText(detailBean.csiPhoneNum);
                    // The avatar URL is basePicUrl followed by the member's mrHeadImage path; if
                    // Picasso fails to load it, default_photo is shown instead.
                    Picasso.with(NoPayGoodsSourceDetail.this).load(ConstantVar.basePicUrl + bean.member.get(0).mrHeadImage).error(R.mipmap.default_photo).into(iv_photo);

                    // Both fields receive the same contact number, and only callNumber is read by
                    // callPhone.
                    phoneNumber = detailBean.csiPhoneNum;
                    callNumber = detailBean.csiPhoneNum;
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
        // The pay button is hidden on this screen, and no click listener is set for it.
        btn_pay.setVisibility(View.GONE);
        btnOrder= (Button) findViewById(R.id.btn_order);
        btnOrder.setOnClickListener(this);
        iv_call_phone = (ImageView) findViewById(R.id.iv_call_phone);
        tv_fee = (TextView) findViewById(R.id.tv_fee);
        tv_contact_phonenumber = (TextView) findViewById(R.id.tv_contact_phonenumber);
        tv_nick = (TextView) findViewById(R.id.tv_nick);
        tv_approve_flag = (TextView) findViewById(R.id.tv_approve_flag);
        tv_deal_number = (TextView) findViewById(R.id.tv_deal_number);
        iv_call_phone.setOnClickListener(this);
        btn_enter_map.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_enter_map:
                // details not loaded yet
                if (detailBean == null) {
                    break;
                }
                // Each administrative suffix is stripped before the names are passed to EnterMap;
                // for example, "江苏省" becomes "江苏". String.replace removes every occurrence of the
                // character, not just the trailing one.
                startActivity(new Intent(this, EnterMap.class).putExtra
                        ("startProvince", detailBean.csiDpProvince.replace("省", ""))
                        .putExtra("startCity", detailBean.csiDpCity.replace("市", "")).putExtra("startDistrict", detailBean.csiDpDistrict.replace("区", ""))
                        .putExtra("endProvince", detailBean.csiRpProvince.replace("省", ""))
                        .putExtra("endCity", detailBean.csiRpCity.replace("市", "")).putExtra("endDistrict", detailBean.csiRpDistrict.replace("区", "")));
                break;
            case R.id.iv_call_phone:
                // Without the permission this only asks for it and returns, and the dial happens
                // in onRequestPermissionsResult if the user grants it. If the permission is
                // already held, the call goes ahead at once.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    CommonUtils.debug("请求打电话权限");
                    ActivityCompat.requestPermissions(NoPayGoodsSourceDetail.this,
                            new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
                } else {
                    callPhone();
                }
                break;
            case R.id.btn_order:
                Log.i("点击抢单按钮","点击点击");
                // Opens the order screen without passing csiId or any other extra.
                startActivity(new Intent(this, HuoYuanRobOrderActiivty.class));
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults array, which the platform gives when the request is interrupted,
        // is ignored without a toast.
        if (requestCode == REQUEST_CALL_PHONE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone();
            } else {
                CommonUtils.showToast(NoPayGoodsSourceDetail.this, "您拒绝了拨打电话的权限");
            }
        }
    }

    private void callPhone() {
        // No number until a flag-0 detail response has arrived.
        if (callNumber == null) {
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in, and the user still has to press
        // call.
        Intent intent1 = new Intent(Intent.ACTION_DIAL);
        Uri data1 = Uri.parse("tel:" + callNumber);
        intent1.setData(data1);
        startActivity(intent1);
    }
}
