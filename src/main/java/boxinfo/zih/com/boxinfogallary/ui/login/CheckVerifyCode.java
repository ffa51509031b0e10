/*
 * Second step of password recovery: it shows the account received in the "account" extra, lets the
 * user request an SMS code and then submit it. Tapping the send label starts a 60-second countdown
 * on that label and posts the account to the send-code endpoint. Tapping next posts the account
 * together with the typed code to the check endpoint. A reply whose flag is 0 opens UpdatePassword
 * with the same account, and any other flag shows the server's message. The countdown is kept in a
 * field so that onDestroy can cancel it.
 */
package boxinfo.zih.com.boxinfogallary.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.SimpleBean;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.utils.CommonTitleHelper;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 作用：验证验证码
 */
public class CheckVerifyCode extends BaseActivity implements View.OnClickListener{
    private TextView tv_phone_number;
    private TextView tv_send;
    private EditText et_input_verify_code;
    private Button btn_next;
    /**
     * Read once in onCreate from the "account" extra that ForgetPassword supplies, then reused as
     * the account parameter of both requests and forwarded to UpdatePassword.
     */
    private String phoneNumber;
    /**
     * Stays null until the first tap on the send label, which is why onDestroy checks for null
     * before cancelling.
     */
    private CountDownTimer timer;
    @Override
    protected int getLayoutResId() {
        return R.layout.check_verify_code;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = CommonTitleHelper.getInstance(this);
        helper.setTitleVisible(View.VISIBLE);
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("找回密码");

        tv_phone_number = findViewById(R.id.tv_phone_number);
        tv_send = findViewById(R.id.tv_send);
        et_input_verify_code = findViewById(R.id.et_input_verify_code);
        btn_next = findViewById(R.id.btn_next);

        phoneNumber = getIntent().getStringExtra("account");
        tv_phone_number.setText(phoneNumber);

        tv_send.setOnClickListener(this);
        btn_next.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_send:
                // The countdown is started before the send request and does not depend on that
                // request's reply.
                countTime();
                sendVerifyCode();
                break;
            case R.id.btn_next:
                verifyCode();
                break;
        }
    }

    /**
     * 重新获取验证码的倒计时
     */
    private void countTime() {
        // Runs for 60000 ms with a tick every 1000 ms, and each tick shows the whole seconds left
        // by integer division, so 42700 ms left shows 42. The label stays unclickable until
        // onFinish makes it clickable again and turns it red.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_send.setText(millisUntilFinished / 1000 + "秒重新获取");
                tv_send.setClickable(false);
            }

            @Override
            public void onFinish() {
                tv_send.setText("重新发送");
                tv_send.setTextColor(getResources().getColor(R.color.red));
                tv_send.setClickable(true);
            }
        }.start();
    }
    /**
     * 验证码和手机号码一起请求
     */
    private void verifyCode() {
        // The input is trimmed, so a code made only of spaces counts as empty and no request is
        // sent.
        String code = et_input_verify_code.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            CommonUtils.showToast(this, "请输入验证码");
        }else {
            Map<String, String> params = new HashMap<>();
            params.put("account", phoneNumber);
            params.put("code", code);
            PostTools.postData(ConstantVar.checkCode, params, new PostCallBack() {
                @Override
                public void onResponse(String response) {
                    super.onResponse(response);
                    CommonUtils.debug("验证验证码--->" + response);
                    Gson gson = new Gson();
                    SimpleBean bean = gson.fromJson(response, SimpleBean.class);
                    // A flag of 0 means success in a SimpleBean reply, and the account is passed
                    // on as the "account" extra.
                    if (bean.flag == 0) {
                        startActivity(new Intent(CheckVerifyCode.this, UpdatePassword.class).putExtra("account", phoneNumber));
                    } else {
                        CommonUtils.showToast(CheckVerifyCode.this, bean.message);
                    }
                }
            });
        }
    }
    /**
     * 请求向手机发送验证码
     */
    private void sendVerifyCode() {
        Map<String, String> params = new HashMap<>();
        params.put("account", phoneNumber);
        PostTools.postData(ConstantVar.sendVerifyCode, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                // The reply is only logged, so the user sees nothing about whether the code was
                // sent.
                CommonUtils.debug("获取手机验证码--->" + response);
            }
        });
    }
}
