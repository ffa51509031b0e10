/*
 * Complaint form that collects five fields: the complainant's account, the other party's account,
 * a name, a reason and details. It checks them in that order and posts them to the complaint
 * endpoint. The reply is parsed as a SimpleBean, whose flag picks a success or a failure toast.
 */
package boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct;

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
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 投诉反馈页面
 */

public class Reback extends BaseActivity implements View.OnClickListener{
    private EditText et_account;
    private EditText et_other_account;
    private EditText et_other_name;
    private EditText et_reason;
    private EditText et_detail;
    private Button btn_confirm;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.reback;
    }

    /**
     * Header setup happens here instead of in onCreate; the title is hidden and only the left text
     * shows.
     */
    private void initView() {
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setLeftText("投诉");
        helper.setTitleVisible(View.GONE);
        et_account = (EditText) findViewById(R.id.et_account);
        et_other_account = (EditText) findViewById(R.id.et_other_account);
        et_other_name = (EditText) findViewById(R.id.et_other_name);
        et_reason = (EditText) findViewById(R.id.et_reason);
        et_detail = (EditText) findViewById(R.id.et_detail);

        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_confirm:
                getInputContent();
                break;
            default:
                break;
        }
    }

    /**
     * All five boxes are read trimmed, so whitespace-only input counts as empty.
     */
    private void getInputContent() {
        String account = et_account.getText().toString().trim();
        String phoneNumber = et_other_account.getText().toString().trim();
        String name = et_other_name.getText().toString().trim();
        String reason = et_reason.getText().toString().trim();
        String detail = et_detail.getText().toString().trim();
        // Only the first empty field in form order gets a prompt. For example, a blank account and
        // a blank reason show just the account prompt. Nothing is sent until all five are filled.
        if (TextUtils.isEmpty(account)){
            CommonUtils.showToast(this,"请输入投诉人账号");
        } else if (TextUtils.isEmpty(phoneNumber)){
            CommonUtils.showToast(this,"请输入被投诉人账号");
        } else if (TextUtils.isEmpty(name)){
            CommonUtils.showToast(this,"请输入投诉人姓名");
        } else if (TextUtils.isEmpty(reason)){
            CommonUtils.showToast(this,"请输入投诉原因");
        } else if (TextUtils.isEmpty(detail)){
            CommonUtils.showToast(this,"请输入投诉详情");
        } else {
            //网络请求
            Map<String,String> params = new HashMap<>();
            params.put("cpAccount",account);
            // The second box, prompted as the other party's account, is sent under the key
            // cpPhoneNum.
            params.put("cpPhoneNum",phoneNumber);
            params.put("cpName",name);
            params.put("cpReason",reason);
            params.put("cpDetails",detail);
            PostTools.postData(ConstantVar.reback, params, new PostCallBack() {
                @Override
                public void onResponse(String response) {
                    super.onResponse(response);
                    CommonUtils.debug("投诉反馈--->" + response);
                    // A null bean shows no toast; a flag of 0 means success and any other value
                    // means failure.
                    SimpleBean bean = new Gson().fromJson(response, SimpleBean.class);
                    if (bean != null){
                        if (bean.flag == 0){
                            CommonUtils.showToast(Reback.this,"投诉成功！");
                        } else {
                            CommonUtils.showToast(Reback.this,"投诉失败，请稍后重试！");
                        }
                    }
                }
            });
            // Runs right after postData returns, so the screen closes without waiting for the
            // reply; the callback's toasts still use this activity as their context.
            finish();
        }
    }
}
