/*
 * Shows one container source, identified by the "ctsiId" intent extra, and lets the user pay to
 * reveal the contact phone. onCreate sends the detail request, then binds the views and sets their
 * fixed captions. The response callback fills those views. The phone stays hidden behind the pay
 * button when the server's hide flag is "0". After PayOrder reports success, the stored number is
 * shown without another request.
 */
package boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.BoxSourceListData;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.ui.order.PayOrder;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

public class BoxSourceDetail extends BaseActivity implements View.OnClickListener {
    private ImageView iv_photo;
    private TextView tv_car_weight;
    private TextView tv_name;
    private TextView tv_approve_range, tv_integrity_range, tv_add_attention;
    private TextView tv_car_type;
    private TextView tv_change_desc1, tv_change_desc2, tv_change_desc3;
    private TextView text_value1, text_desc1, tv_deal_number;
    private TextView tv_car_length;
    private TextView text_value2, text_desc2;
    private TextView text_value3, text_desc3;
    private Handler mHandler;
    private ImageView box_picture;//例图
    private TextView tv_contact_name, tv_phone_number;//联系人，联系电话
    /**
     * Sent as "ctsiId" in the detail request and passed to PayOrder as "Id".
     */
    private String ctsiId;//箱源id(根据id查询详情)
    /**
     * Saved from every successful response, even when the number is hidden, so onActivityResult
     * can show it after payment.
     */
    private String telephoneNumber;//箱源提供方联系电话
    private Button pay_info_fee;//查看信息(支付)
    private LinearLayout ll_box_show;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This handler only delegates to the default implementation, so any message sent to it has
        // no effect.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        ctsiId = getIntent().getStringExtra("ctsiId");
        // The request is sent before initView, but its callback writes to views that initView
        // assigns. Those views must be bound before the response is delivered.
        getDatas();
        initView();
    }

    private void getDatas() {
        Map<String, String> params = new HashMap<>();
        CommonUtils.debug("箱源id-->" + ctsiId);
        params.put("ctsiId", ctsiId);
        params.put("account", AppPreferrences.getUserNumber(this));
        PostTools.postData(ConstantVar.boxSourceDetail, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("箱源详情--->" + response);
                BoxSourceListData bean = new Gson().fromJson(response, BoxSourceListData.class);
                // A flag of 0 marks success. Only the first element of list and of member is read,
                // so both must be non-empty.
                if (bean != null && bean.flag == 0) {
                    BoxSourceListData.BoxSourceBean detailBean = bean.list.get(0);
                    tv_name.setText(bean.member.get(0).mrNikename);
                    // A hide flag of "0" hides the phone behind the pay button. Any other value,
                    // including null, shows the number directly.
                    if (TextUtils.equals("0", detailBean.ctsiHideFlag)) {
                        //提示支付手机号码
                        tv_phone_number.setText("付信息费后可查看");
                        pay_info_fee.setVisibility(View.VISIBLE);
                    } else {
                        tv_phone_number.setText(detailBean.ctsiPhoneNum);
                        pay_info_fee.setVisibility(View.GONE);
                    }
                    tv_car_weight.setText(detailBean.ctsiQuantity);
                    // The certification and integrity labels show the values of ctsiRevokeFlag and
                    // ctsiExamineFlag.
                    tv_approve_range.setText("认证等级:" + detailBean.ctsiRevokeFlag);
                    tv_integrity_range.setText("诚信等级:" + detailBean.ctsiExamineFlag);
                    // Picasso loads the avatar from basePicUrl plus the member's image path and
                    // falls back to default_photo on error.
                    Picasso.with(BoxSourceDetail.this).load(ConstantVar.basePicUrl + bean.member.get(0).mrHeadImage).error(R.mipmap.default_photo).into(iv_photo);
                    telephoneNumber = detailBean.ctsiPhoneNum;

                    tv_contact_name.setText(detailBean.ctsiContactName);
                    tv_car_type.setText(detailBean.ctsiContainerType);
                    tv_car_length.setText(detailBean.ctsiContainerSize);
                    text_value1.setText(detailBean.ctsiQuantity);
                    text_value2.setText(detailBean.ctsiContainerLoad + "吨");
                    tv_deal_number.setText(detailBean.ctsiBrowseTimes + "笔");
                    text_value3.setText(detailBean.ctsiPlace);
                    // Glide refuses to start a load for a destroyed activity, so the box image is
                    // skipped if the screen closed before the response arrived.
                    if (!isDestroyed()) {
                        Glide.with(BoxSourceDetail.this).load(ConstantVar.basePicUrl + detailBean.ctsiContainerImage).error(R.mipmap.icon_camera).into(box_picture);
                    }
                }

            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.box_source_detail;
    }

    private void initView() {
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitleVisible(View.GONE);
        helper.setLeftText("箱源详情");
        iv_photo = (ImageView) findViewById(R.id.iv_photo);
        tv_car_weight = (TextView) findViewById(R.id.tv_car_weight);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_approve_range = (TextView) findViewById(R.id.tv_approve_range);
        tv_integrity_range = (TextView) findViewById(R.id.tv_integrity_range);
        tv_add_attention = (TextView) findViewById(R.id.tv_add_attention);
        tv_car_type = (TextView) findViewById(R.id.tv_car_type);
        tv_change_desc1 = (TextView) findViewById(R.id.tv_change_desc1);
        // These fixed captions label the value views that the response callback fills: type, size
        // and count, then net weight, load and address.
        tv_change_desc1.setText("箱型");
        tv_car_length = (TextView) findViewById(R.id.tv_car_length);
        tv_change_desc2 = (TextView) findViewById(R.id.tv_change_desc2);
        tv_change_desc2.setText("尺寸(尺)");
        tv_change_desc3 = (TextView) findViewById(R.id.tv_change_desc3);
        tv_change_desc3.setText("个数");
        text_value1 = (TextView) findViewById(R.id.text_value1);
        text_desc1 = (TextView) findViewById(R.id.text_desc1);
        text_desc1.setText("集装箱净重");
        tv_deal_number = (TextView) findViewById(R.id.tv_deal_number);
        ll_box_show = (LinearLayout) findViewById(R.id.ll_box_show);
        // This section stays hidden on this screen.
        ll_box_show.setVisibility(View.GONE);//隐藏这个布局
        text_value2 = (TextView) findViewById(R.id.text_value2);
        text_desc2 = (TextView) findViewById(R.id.text_desc2);
        text_desc2.setText("集装箱载重");
        text_value3 = (TextView) findViewById(R.id.text_value3);
        text_desc3 = (TextView) findViewById(R.id.text_desc3);
        text_desc3.setText("集装箱地址");
        box_picture = (ImageView) findViewById(R.id.box_picture);
        tv_contact_name = (TextView) findViewById(R.id.tv_contact_name);
        tv_phone_number = (TextView) findViewById(R.id.tv_phone_number);
        pay_info_fee = (Button) findViewById(R.id.pay_info_fee);
        pay_info_fee.setOnClickListener(this);
        tv_add_attention.setOnClickListener(this);
    }

    /**
     * Only the pay button is handled. PayOrder is started with request code 1 and the box type,
     * and its result returns in onActivityResult.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_info_fee:
                //支付信息费
                startActivityForResult(new Intent(this, PayOrder.class).putExtra("Id", ctsiId).putExtra("type", ConstantVar.TYPE_BOX), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The number is revealed only when all three hold: RESULT_OK, request code 1, and a true
        // "PAY_SUCCESS" extra. A null intent skips everything.
        if (data != null) {
            CommonUtils.debug("箱源onActivityResult---->" + data.getBooleanExtra("PAY_SUCCESS", false));
            if (resultCode == RESULT_OK && requestCode == 1 && data.getBooleanExtra("PAY_SUCCESS", false)) {

                tv_phone_number.setText(telephoneNumber);
                pay_info_fee.setVisibility(View.GONE);
            }
        }
    }
}
