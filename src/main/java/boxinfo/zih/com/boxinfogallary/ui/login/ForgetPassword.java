/*
 * First step of password recovery: it reads a phone number and posts it to the account-check
 * endpoint. On a reply whose flag is 0 it opens CheckVerifyCode with the number in the "account"
 * extra, and otherwise it shows the server's message. Input that is empty after trimming stops at
 * a toast and sends nothing.
 */
package boxinfo.zih.com.boxinfogallary.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.SimpleBean;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.utils.CommonTitleHelper;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 作用：忘记密码
 */
public class ForgetPassword extends BaseActivity implements View.OnClickListener{
    private EditText input_phone_number;
    private Button btn_next;
    /**
     * Set from the input on each tap of next and read again inside the reply callback, so the
     * number forwarded is whatever the field holds when the reply arrives.
     */
    private String phoneNumber;
    @Override
    protected int getLayoutResId() {
        return R.layout.forget_password;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = CommonTitleHelper.getInstance(this);
        helper.setTitleVisible(View.VISIBLE);
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("忘记密码");

        input_phone_number = findViewById(R.id.input_phone_number);
        btn_next = findViewById(R.id.btn_next);

        btn_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_next:
                // Trimming comes before the empty check, so input made only of whitespace is
                // treated as missing.
                phoneNumber = input_phone_number.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)){
                    CommonUtils.showToast(this, "请输入手机号");
                }else {
                    checkPhoneNumber();
                }
                break;
        }
    }

    /**
     * Only the account is sent and its format is not checked here, so the server's flag alone
     * decides whether the flow goes on.
     */
    private void checkPhoneNumber() {
        Map<String, String> params = new HashMap<>();
        params.put("account",phoneNumber);
        PostTools.postData(ConstantVar.checkAccount, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("验证手机号码存在---->" + response);

                Gson gson = new Gson();
                SimpleBean bean = gson.fromJson(response, SimpleBean.class);
                // Any flag other than 0 keeps the user on this screen and shows the message text
                // from the reply.
                if (bean.flag == 0) {
                    startActivity(new Intent(ForgetPassword.this, CheckVerifyCode.class).putExtra("account", phoneNumber));
                }else {
                    CommonUtils.showToast(ForgetPassword.this, bean.message);
                }
            }
        });
    }

    public void test(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    okhttp3.OkHttpClient okHttpClient = new okhttp3.OkHttpClient();
                    okhttp3.RequestBody requestBody = new okhttp3.FormBody.Builder()
                            .add("username","demo_user")
                            .add("password","<password>")
                            .build();
                    okhttp3.Request request = new okhttp3.Request.Builder()
                            .url("")
                            .build();
                    Response response = okHttpClient.newCall(request).execute();
                    String responseDate = response.body().string();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
