/*
 * Shows the user's verification status for four roles: cargo owner, box owner, vehicle owner or
 * driver, and freight forwarder. It lets the user start verification for any role that has not
 * been submitted. On creation, initView binds the views and initApproveStatus posts the account to
 * the server. The parsed statuses are saved to AppPreferrences and passed to initBtnState, which
 * sets each button's text, its description line and whether the button opens the matching
 * verification screen. The four request codes tie each launched screen back to its button in
 * onActivityResult, which marks that button as in progress after a successful submission.
 */
package boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.ApproveStatusBean;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.secondversionui.approvecenter.ChezhuApprove;
import boxinfo.zih.com.boxinfogallary.secondversionui.approvecenter.HuozhuApprove;
import boxinfo.zih.com.boxinfogallary.secondversionui.approvecenter.NewHuodaiApprove;
import boxinfo.zih.com.boxinfogallary.secondversionui.approvecenter.XiangzhuApprove;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ApproveCenter extends BaseActivity implements View.OnClickListener {

    private Button btn_approve_huozhu;
    private Button btn_approve_boxs_source;
    private Button btn_approve_chezhu;
    private Button btn_approve_huodai;
    /**
     * Request codes for the four verification screens; onClick launches each screen with one of
     * them, and onActivityResult switches on them to know which button to update.
     */
    private static final int PERSONALCARGO = 1;

    private static final int BOXAPPROVE = 2;

    private static final int CAROWNER = 3;

    private static final int HUODAI = 4;

    private TextView tv_status_desc1;
    private TextView tv_status_desc2;
    private TextView tv_status_desc3;
    private TextView tv_status_desc5;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.approve_center;
    }

    private void initView() {
        helper.setTitleVisible(View.GONE);
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setLeftText("认证中心");
        btn_approve_huozhu = (Button) findViewById(R.id.btn_approve_huozhu);
        btn_approve_boxs_source = (Button) findViewById(R.id.btn_approve_boxs_source);
        btn_approve_chezhu = (Button) findViewById(R.id.btn_approve_chezhu);
        btn_approve_huodai = (Button) findViewById(R.id.btn_approve_huodai);
        tv_status_desc1 = (TextView)findViewById(R.id.tv_status_desc1);
        tv_status_desc2 = (TextView)findViewById(R.id.tv_status_desc2);
        tv_status_desc3 = (TextView)findViewById(R.id.tv_status_desc3);
        tv_status_desc5 = (TextView)findViewById(R.id.tv_status_desc5);
        initApproveStatus();
    }

    private void initApproveStatus() {
        // Only the stored account number is posted; the reply carries the statuses for all four
        // roles at once.
        final Map<String, String> params = new HashMap<>();
        params.put("account", AppPreferrences.getUserNumber(this));
        PostTools.postData(ConstantVar.getApproveStatus, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("用户认证状态--->"+response);
                // An empty response skips all updates, so the buttons keep whatever the layout
                // gave them.
                if (!TextUtils.isEmpty(response)){
                    ApproveStatusBean bean = new Gson().fromJson(response,ApproveStatusBean.class);
                    if (bean!=null){
                        // The cargo status merges two server fields in a fixed priority: "1" in
                        // either field wins, then "0", then "2", and "3" only when both fields are
                        // "3". For example, ecoStatus "2" with coStatus "0" yields "0", because
                        // "0" is checked before "2". Any other pair, such as "3" and null, leaves
                        // both the stored cargo status and the cargo button untouched.
                        if ("1".equals(bean.ecoStatus)||"1".equals(bean.coStatus)){
                            AppPreferrences.setCargoStatus(ApproveCenter.this, "1");
                            initBtnState(btn_approve_huozhu, tv_status_desc1,"1");
                        }else if ("0".equals(bean.ecoStatus)||"0".equals(bean.coStatus)){
                            AppPreferrences.setCargoStatus(ApproveCenter.this, "0");
                            initBtnState(btn_approve_huozhu, tv_status_desc1, "0");
                        }else if ("2".equals(bean.ecoStatus)||"2".equals(bean.coStatus)){
                            AppPreferrences.setCargoStatus(ApproveCenter.this, "2");
                            initBtnState(btn_approve_huozhu, tv_status_desc1, "2");
                        }else if ("3".equals(bean.ecoStatus)&&"3".equals(bean.coStatus)){
                            AppPreferrences.setCargoStatus(ApproveCenter.this, "3");
                            initBtnState(btn_approve_huozhu, tv_status_desc1, "3");
                        }
                        // Each of the other three roles uses a single field directly, so
                        // initBtnState's fallback applies to any value other than "0", "1" or "2".
                        initBtnState(btn_approve_boxs_source, tv_status_desc2, bean.clcStatus);
                        initBtnState(btn_approve_chezhu, tv_status_desc3, bean.tkStatus);
                        initBtnState(btn_approve_huodai,tv_status_desc5, bean.fsoStatus);
                        // These three stores run whenever the bean parses, even when their
                        // statuses are null, while the cargo store above depends on which branch
                        // was taken.
                        AppPreferrences.setBoxStatus(ApproveCenter.this, bean.clcStatus);
                        AppPreferrences.setCarStatus(ApproveCenter.this, bean.tkStatus);
                        AppPreferrences.setHuodaiStatus(ApproveCenter.this, bean.fsoStatus);
                    }
                }
            }
        });
    }

    /**
     * Maps one status string onto a button and its description: "0" means under review, "1"
     * verified and "2" rejected, and each of these disables the button and removes its listener.
     * Any other value, including null or "3", counts as unverified and makes the button clickable
     * with this activity as its listener, so onClick is reached only through that branch.
     */
    private void initBtnState(Button btn, TextView tv, String status) {
        if (TextUtils.equals("0", status)) {// 审核中
            btn.setText("审核中");
            tv.setText("您的身份正在审核中");
            btn.setClickable(false);
            btn.setOnClickListener(null);
        } else if (TextUtils.equals("1", status)) { // 已通过
            btn.setText("已认证");
            tv.setText("您的身份已认证");
            btn.setClickable(false);
            btn.setOnClickListener(null);
        } else if (TextUtils.equals("2", status)) {// 未通过
            btn.setText("审核未通过");
            btn.setClickable(false);
            tv.setText("您的身份审核未通过");
            btn.setOnClickListener(null);
        } else {// 未认证
            btn.setText("立即认证");
            tv.setText("还未进行身份认证");
            btn.setClickable(true);
            btn.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; only buttons that initBtnState gave this listener can reach it.
        switch (v.getId()) {
            case R.id.btn_approve_huozhu:
                startActivityForResult(new Intent(this, HuozhuApprove.class), PERSONALCARGO);//货主
                break;
            case R.id.btn_approve_boxs_source:
                startActivityForResult(new Intent(this, XiangzhuApprove.class), BOXAPPROVE);//箱主
                break;
            case R.id.btn_approve_chezhu:
                startActivityForResult(new Intent(this, ChezhuApprove.class), CAROWNER);//车主/司机
                break;
            case R.id.btn_approve_huodai://货代
                startActivityForResult(new Intent(this, NewHuodaiApprove.class), HUODAI);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return that carries data changes a button. That button is relabelled
        // as in progress and made unclickable without a new status request, and its description
        // line keeps its old text.
        if (data!=null&& resultCode==RESULT_OK) {
            switch (requestCode) {
                case PERSONALCARGO: // 货主
                    btn_approve_huozhu.setText("认证中");
                    btn_approve_huozhu.setClickable(false);
                    break;
                case BOXAPPROVE: // 箱主
                    btn_approve_boxs_source.setText("认证中");
                    btn_approve_boxs_source.setClickable(false);
                    break;
                case CAROWNER: // 车主
                    btn_approve_chezhu.setText("认证中");
                    btn_approve_chezhu.setClickable(false);
                    break;
                case HUODAI:
                    btn_approve_huodai.setText("认证中");
                    btn_approve_huodai.setClickable(false);
                    break;
            }
        }
    }
}
