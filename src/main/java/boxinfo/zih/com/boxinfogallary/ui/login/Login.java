/*
 * Login screen: it checks the account and password, posts them to the login endpoint and, on
 * success, stores the member profile and several role statuses in preferences. It then opens
 * SecondVersionMainActivity and closes itself. It also sets up JPush, and after each successful
 * login it registers the account number as the push alias with a rising sequence number. The
 * forgot-password link opens ForgetPassword. The register link starts Regist for a result, and a
 * result that carries registSucess set to true closes this screen as well.
 */
package boxinfo.zih.com.boxinfogallary.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.LoginBean;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.SecondVersionMainActivity;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonTitleHelper;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;
import boxinfo.zih.com.boxinfogallary.utils.camera.MD5Util;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class Login extends BaseActivity implements View.OnClickListener {

    private EditText et_phone_number;
    private EditText et_pwd;
    private Button btn_login;
    private TextView tv_regist;
    private TextView tv_forget_pwd;

    /**
     * Holds the password as it is actually sent: an MD5 digest for accounts that isMobileNum
     * rejects, and the plain text for mobile-number accounts.
     */
    private String md5pwd;
    /**
     * Static, so it keeps counting across Login instances in the same process; it is incremented
     * before each setAlias call, so the first successful login uses 2.
     */
    public static int sequence = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        helper = CommonTitleHelper.getInstance(this);
        helper.setTitleVisible(View.VISIBLE);
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("登录");
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.login;
    }

    private void initView() {
        JPushInterface.setDebugMode(true); // 设置开启日志，发布时请关闭日志
        JPushInterface.init(this);
        et_phone_number = findViewById(R.id.et_phone_number);
        et_pwd = findViewById(R.id.et_pwd);
        btn_login = findViewById(R.id.btn_login);
        tv_forget_pwd = findViewById(R.id.tv_forget_pwd);
        tv_regist = findViewById(R.id.tv_regist);
        btn_login.setOnClickListener(this);
        tv_regist.setOnClickListener(this);
        tv_forget_pwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                getContent();
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(Login.this, ForgetPassword.class));
                break;
            case R.id.tv_regist:
                startActivityForResult(new Intent(Login.this, Regist.class), 1);
                break;
        }
    }


    /**
     * 验证账号和密码
     */
    private void getContent() {
        if (TextUtils.isEmpty(et_phone_number.getText().toString().trim())) {
            CommonUtils.showToast(this, "请输入账号");
        } else if (TextUtils.isEmpty(et_pwd.getText().toString().trim())) {
            CommonUtils.showToast(this, "请输入密码");
        } else {
            String number = et_phone_number.getText().toString().trim();
            String pwd = et_pwd.getText().toString().trim();
            // The 6-character minimum applies only when isMobileNum accepts the account. For any
            // other account, a non-empty password of any length goes straight to login.
            if (pwd.length()<6&& CommonUtils.isMobileNum(number)){
                CommonUtils.showToast(this,"请输入6-25位的密码");
            }else {
                login(number, pwd);
            }
        }
    }

    /**
     * 登录
     *
     * @param number
     * @param pwd
     */
    private void login(String number, String pwd) {
        CommonUtils.debug("请求----登录");
        Map<String, String> params = new HashMap<>();
        // Whether the password is hashed depends on the account type, the same test that
        // getContent uses for the length rule.
        if (!CommonUtils.isMobileNum(number)) {
            md5pwd = MD5Util.MD5(pwd);
        } else {
            md5pwd = pwd;
        }
        params.put("account", number);
        params.put("password", md5pwd);
        PostTools.postData(ConstantVar.loginUrl, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("login--" + response);

                Gson gson = new Gson();
                LoginBean bean = gson.fromJson(response, LoginBean.class);
                if (bean.flag == 0) {
                    CommonUtils.showToast(Login.this, "登录成功");
                    Log.i("别名", number);
                    sequence++;
                    // The sequence is bumped just before this call, so each alias request carries
                    // a new value.
                    JPushInterface.setAlias(Login.this, sequence, number);
                    CommonUtils.setUerInfo(Login.this, true, bean.member.mrNikename, bean.member.mrSex, bean.member.mrHeadImage, bean.member.mrAccount);
                    AppPreferrences.setIsApprove(Login.this, bean.member.mrAuthenticateFlag);
                    // This one fixed account number always gets cargo status "1", whatever the
                    // reply contains.
                    if (number.equals("13000000000")) {
                        AppPreferrences.setCargoStatus(Login.this, "1");
                    } else {
                        // The branches are tried in the order "1", "0", "2", and either field may
                        // match, so ecoStatus "0" with coStatus "1" stores "1". "3" is stored only
                        // when both fields are "3", and if no branch matches, the stored cargo
                        // status is left unchanged.
                        if ("1".equals(bean.ecoStatus) || "1".equals(bean.coStatus)) {
                            AppPreferrences.setCargoStatus(Login.this, "1");
                        } else if ("0".equals(bean.ecoStatus) || "0".equals(bean.coStatus)) {
                            AppPreferrences.setCargoStatus(Login.this, "0");
                        } else if ("2".equals(bean.ecoStatus) || "2".equals(bean.coStatus)) {
                            AppPreferrences.setCargoStatus(Login.this, "2");
                        } else if ("3".equals(bean.ecoStatus) && "3".equals(bean.coStatus)) {
                            AppPreferrences.setCargoStatus(Login.this, "3");
                        }
                    }
                    // These three statuses are copied straight from the reply, with no mapping.
                    AppPreferrences.setBoxStatus(Login.this, bean.clcStatus);
                    AppPreferrences.setCarStatus(Login.this, bean.tkStatus);
                    AppPreferrences.setHuodaiStatus(Login.this, bean.fsoStatus);
                    startActivity(new Intent(Login.this, SecondVersionMainActivity.class));
                    // Calling finish takes Login off the back stack, so pressing back on the main
                    // screen does not return here.
                    finish();
                }
                else {
                    CommonUtils.showToast(Login.this, bean.message);
                    // A failed login also marks the stored user info as not logged in.
                    CommonUtils.setUerInfo(Login.this, false);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The requestCode is not checked, and Regist is the only screen started for a result here.
        // A missing intent, a code other than RESULT_OK, or registSucess not set to true all leave
        // this screen open.
        if (data != null) {
            if (resultCode == RESULT_OK) {
                if (data.getBooleanExtra(ConstantVar.registSucess, false)) {
                    finish();
                }
            }
        }
    }
}
