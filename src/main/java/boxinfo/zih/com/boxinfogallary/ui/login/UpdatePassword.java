/*
 * Lets the user set a new login password for the account passed in by the screen that opened it.
 * onCreate sets up the title bar, binds the two password fields and the button, and reads the
 * account from the intent extra "account". onClick checks the inputs in order and, only when both
 * are non-empty and equal, posts account, password and confirmation to ConstantVar.updatePwd. A
 * reply flag of 0 shows a success toast and opens Login; any other flag shows the server's
 * message.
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

import java.util.HashMap;
import java.util.Map;

/**
 * 修改登录密码
 */

public class UpdatePassword extends BaseActivity implements View.OnClickListener {
    private EditText et_new_password;
    private EditText et_confirm_password;
    private Button btn_complete;
    /**
     * Account read from the "account" extra in onCreate and sent unchanged as the "account"
     * parameter; getStringExtra gives null when the extra is absent.
     */
    private String phoneNumber;
    /**
     * Both password fields hold the trimmed text captured on the latest click of btn_complete.
     */
    private String newPassword;
    private String confirmPassword;

    @Override
    protected int getLayoutResId() {
        return R.layout.update_password;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // helper is not declared in this class; it is assigned here before the title bar is
        // configured with the heading "找回密码" (retrieve password).
        helper=CommonTitleHelper.getInstance(UpdatePassword.this);
        helper.setTitleVisible(View.VISIBLE);
        helper.setTitle("找回密码");
        helper.setLeftViewVisible(View.VISIBLE);
        et_new_password = (EditText) findViewById(R.id.et_new_password);
        et_confirm_password = (EditText) findViewById(R.id.et_confirm_password);
        btn_complete = (Button) findViewById(R.id.btn_complete);
        phoneNumber = getIntent().getStringExtra("account");
        btn_complete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_complete:
                // Trimming makes "  abc " and "abc" compare equal and turns whitespace-only input
                // into "", so "   " fails the first check with "请输入新密码".
                newPassword = et_new_password.getText().toString().trim();
                confirmPassword = et_confirm_password.getText().toString().trim();
                if (TextUtils.isEmpty(newPassword)) {
                    CommonUtils.showToast(UpdatePassword.this, "请输入新密码");
                } else if (TextUtils.isEmpty(confirmPassword)) {
                    CommonUtils.showToast(UpdatePassword.this, "请输入确认密码");
                } else if (!TextUtils.equals(newPassword, confirmPassword)) {
                    CommonUtils.showToast(UpdatePassword.this, "您两次输入的密码不一致");
                } else {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("account", phoneNumber);
                    params.put("password", newPassword);
                    // confirmPWD always carries the same value as password, because this branch is
                    // reached only after the equality check.
                    params.put("confirmPWD", confirmPassword);
                    PostTools.postData(ConstantVar.updatePwd, params, new PostCallBack() {
                        @Override
                        public void onResponse(String response) {
                            super.onResponse(response);
                            CommonUtils.debug("修改登录密码-->"+response);
                            Gson gson=new Gson();
                            SimpleBean bean=gson.fromJson(response,SimpleBean.class);
                            // flag 0 means success; for any other value the server's message is
                            // shown and the user stays on this screen.
                            if(bean.flag==0){
                                CommonUtils.showToast(UpdatePassword.this,"修改密码成功，请重新登录");
                                // Login is opened so the user signs in again with the new
                                // password.
                                startActivity(new Intent(UpdatePassword.this,Login.class));
                            }else{
                                CommonUtils.showToast(UpdatePassword.this,bean.message);
                            }
                        }
                    });
                }

                break;
        }

    }
}
