/*
 * Registration screen: the user enters a phone number, requests an SMS code, then submits the
 * number, password, confirmation and code. Requesting a code needs a number that isMobileNum
 * accepts, and it starts a 60-second lockout on the button. Submitting runs the checks in
 * getInputContent and then posts account, password and passCode. On a reply whose flag is 0, it
 * stores the number as both nickname and account, returns RESULT_OK with registSucess true to
 * Login, and closes. Any other flag clears the login state and shows the server's message.
 */
package boxinfo.zih.com.boxinfogallary.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.SimpleBean;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 作用：注册
 */
public class Regist extends BaseActivity implements View.OnClickListener{
    private EditText et_regist_number;
    private EditText et_regist_pwd;
    private EditText et_confirm_pwd;
    private EditText et_verify_code;
    private Button btn_getCode;
    private Button btn_regist;
    /**
     * Only one countdown exists at a time, because countTime cancels the previous one before
     * making a new one. onDestroy cancels it so it stops writing to the button once the screen is
     * gone.
     */
    private CountDownTimer timer;
    @Override
    protected int getLayoutResId() {
        return R.layout.regist;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        helper.setTitleVisible(View.VISIBLE);
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("用户注册");

        initView();
    }

    private void initView() {
        et_regist_number = findViewById(R.id.et_regist_number);
        et_regist_pwd = findViewById(R.id.et_regist_pwd);
        et_confirm_pwd = findViewById(R.id.et_confirm_pwd);
        et_verify_code = findViewById(R.id.et_verify_code);
        btn_getCode = findViewById(R.id.btn_getCode);
        btn_regist = findViewById(R.id.btn_regist);
        btn_getCode.setOnClickListener(this);
        btn_regist.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_getCode:
                String number = et_regist_number.getText().toString().trim();
                // The number is checked before any countdown or request, so an invalid number
                // neither locks the button nor sends anything.
                if (!CommonUtils.isMobileNum(number)){
                    CommonUtils.showToast(this,"请输入正确的手机号");
                }else {
                    countTime();
                    getVerifyCode(number);
                }
                break;
            case R.id.btn_regist:
                getInputContent();
                break;
        }
    }

    /**
     * 获取输入的注册账号，密码，确认密码，验证码
     */
    private void getInputContent() {
        String number = et_regist_number.getText().toString().trim();
        String pwd = et_regist_pwd.getText().toString().trim();
        String pwdConfirm = et_confirm_pwd.getText().toString().trim();
        String code = et_verify_code.getText().toString().trim();
        // Checking stops at the first failure, in this order: mobile format, the empty fields, a
        // length of at least 6, then matching passwords.
        if (!CommonUtils.isMobileNum(number)){
            CommonUtils.showToast(this,"请输入正确的手机号");
        }else if (TextUtils.isEmpty(number)){
            CommonUtils.showToast(this,"请输入手机号");
        }else if (TextUtils.isEmpty(pwd)){
            CommonUtils.showToast(this,"请输入密码");
        }else if (TextUtils.isEmpty(pwdConfirm)){
            CommonUtils.showToast(this,"请输入确认密码");
        }else if (TextUtils.isEmpty(code)){
            CommonUtils.showToast(this,"请输入验证码");
        }else if (pwd.length()<6){
            CommonUtils.showToast(this,"请输入6-25位的密码");
        }else if (!TextUtils.equals(pwd,pwdConfirm)){
            CommonUtils.showToast(this,"请保证两次输入的密码一致");
        }else {
            // pwdConfirm is passed along, but regist does not put it in the request; only account,
            // password and passCode are sent.
            regist(number,pwd,pwdConfirm,code);
        }
    }

    /**
     * 注册用户
     * @param number
     * @param pwd
     * @param pwdConfirm
     * @param code
     */
    private void regist(String number, String pwd, String pwdConfirm,String code) {
        Map<String, String> params = new HashMap<>();
        params.put("account",number);
        // Unlike Login, the password is sent exactly as typed, with no MD5 step.
        params.put("password",pwd);
        params.put("passCode",code);
        CommonUtils.debug("regist---account---"+number);
        CommonUtils.debug("regist---passCode---"+code);
        PostTools.postData(ConstantVar.registUrl,params,new PostCallBack(){
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("regist---"+response);
                Gson gson = new Gson();
                SimpleBean info = gson.fromJson(response, SimpleBean.class);
                if (info.flag==0){
                    CommonUtils.showToast(Regist.this,"注册成功！");
                    // Marks the user as logged in, with the number as both nickname and account
                    // and empty strings for sex and head image.
                    CommonUtils.setUerInfo(Regist.this,true,number,"","",number);
                    //返回上一页的参数
                    Intent intent = new Intent();
                    intent.putExtra(ConstantVar.registSucess, true);
                    // Login reads this extra in onActivityResult and closes as well when it is
                    // true.
                    setResult(RESULT_OK, intent);
                    finish();
                }
                else {
                    CommonUtils.setUerInfo(Regist.this, false);
                    CommonUtils.showToast(Regist.this,info.message);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 获取验证码设置时间
     */
    private void countTime() {
        // Cancelling first stops two timers from writing to the same button when countTime is
        // called again.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the whole seconds left by integer division, so 42700 ms left shows 42; the
                // button stays unclickable during the countdown.
                btn_getCode.setText(millisUntilFinished / 1000 + "秒重新获取");
                btn_getCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                btn_getCode.setText("重新发送");
                // The red colour set here is not reset when a new countdown starts.
                btn_getCode.setTextColor(getResources().getColor(R.color.red));
                btn_getCode.setClickable(true);
            }
        }.start();
    }

    /**
     * 获取手机验证码
     */
    private void getVerifyCode(String number) {
        Map<String, String> params = new HashMap<>();
        params.put("account", number);
        CommonUtils.debug("获取验证码post--numbe---->"+number);
        PostTools.postData(ConstantVar.getVerifyCodeUrl,params,new PostCallBack(){
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                // The reply is only logged, and the countdown already started in onClick runs
                // whether or not the code was sent.
                CommonUtils.debug("getVerifyCode---"+response);
            }
        });
    }
}
