/*
 * Lets the user edit one profile value (nickname, sex or email), chosen by the int extra "change"
 * and pre-filled from the matching string extra. On save, the trimmed text is kept in newContent
 * and returned to the caller as "newContent" with RESULT_OK. It is then posted with the stored
 * account number to that mode's endpoint, and the activity finishes. Only the nickname reply also
 * updates the locally stored nickname.
 */
package boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改昵称、性别、邮箱等资料
 */

public class PublicEditInfo extends BaseActivity implements View.OnClickListener{

    private EditText et_name;
    private TextView tv_remind;
    private Button btn_save;
    /**
     * Text from the last save; the edit methods and their callbacks read this field instead of
     * taking it as an argument.
     */
    private String newContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        helper.setLeftViewVisible(View.VISIBLE);
        helper.setLeftText("我 > 个人资料 > 修改资料");
        helper.setTextLeftDrawableGone();
        initView();
        initData();
    }

    private void initView() {
        et_name = (EditText) findViewById(R.id.et_name);
        tv_remind = (TextView) findViewById(R.id.tv_remind);
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
    }
    /**
     * Mode from the "change" extra, or -1 if absent; set once in initData and reused when saving.
     */
    private int change;
    private void initData() {
        change = getIntent().getIntExtra("change", -1);
        // Only nickname mode shows the reminder text. Any value other than 1 or 2, including -1,
        // falls through to the email branch.
        if (change == CHANGE_NAME){
            String oldName = getIntent().getStringExtra("name");
            tv_remind.setVisibility(View.VISIBLE);
            setEditTextPoint(et_name,oldName);
        } else if (change == CHANGE_SEX){
            String oldSex = getIntent().getStringExtra("sex");
            tv_remind.setVisibility(View.GONE);
            setEditTextPoint(et_name,oldSex);
        } else {
            String oldEmail = getIntent().getStringExtra("email");
            tv_remind.setVisibility(View.GONE);
            setEditTextPoint(et_name,oldEmail);
        }
    }

    /**
     * Fills the box with the old value and puts the cursor after its last character; a null or
     * empty value skips setSelection, so a missing extra just leaves the box empty.
     */
    private void setEditTextPoint(EditText et_text, String content){
        et_name.setText(content);
        if (!TextUtils.isEmpty(content)){
            et_name.setSelection(content.length());
        }
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.publish_edit_info;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_save:
                 newContent = et_name.getText().toString().trim();
                // Whitespace-only input trims to empty and counts as no change: only a toast is
                // shown, no result is set and the screen stays open.
                if (TextUtils.isEmpty(newContent)){
                    CommonUtils.showToast(this,"您未做任何修改");
                } else {//不为空的时候，修改资料
                    // The result is set and the activity finishes without waiting for the server,
                    // so the caller gets the new value even if the request later fails.
                    Intent intent = new Intent();
                    intent.putExtra("newContent",newContent);
                    setResult(RESULT_OK,intent);
                    editInfo(change);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only modes 1, 2 and 5 post anything; -1 from a missing extra sends nothing, even though
     * initData showed the email value for it.
     */
    private void editInfo(int change) {
        switch (change){
            case CHANGE_NAME:
                editName();
                break;
            case CHANGE_SEX:
                editSex();
                break;
            case CHANGE_EMAIL:
                editEmail();
                break;
            default:
                break;
        }
    }
    private void editEmail() {
        Map<String, String> params = new HashMap<>();
        params.put("account", AppPreferrences.getUserNumber(this));
        CommonUtils.debug("修改email---》"
                +newContent);
        params.put("email", newContent);
        // The reply is only logged, not parsed.
        PostTools.postData(ConstantVar.editEmail, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("修改email-->" + response);
            }
        });
    }

    private void editSex() {
        Map<String, String> params = new HashMap<>();
        params.put("account", AppPreferrences.getUserNumber(this));
        CommonUtils.debug("修改sex--->" + newContent);
        params.put("sex", newContent);
        PostTools.postData(ConstantVar.editSex, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("修改性别-->" + response);
            }
        });
    }

    private void editName() {
        Map<String, String> params = new HashMap<>();
        params.put("account", AppPreferrences.getUserNumber(this));
        params.put("name", newContent);
        // The nickname is saved locally on any response, read from newContent when the callback
        // runs.
        PostTools.postData(ConstantVar.editNickName, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("修改昵称-->" + response);
                AppPreferrences.setUserNick(PublicEditInfo.this,newContent);
            }
        });
    }

    /**
     * The leading zero makes these octal literals, but for 1 to 5 they equal their decimal values,
     * so callers pass 1, 2 or 5 in "change".
     */
    private final int CHANGE_NAME = 01;
    private final int CHANGE_SEX = 02;
    private final int CHANGE_PHONE = 03;
    private final int CHANGE_IDENTFY_NUMBER = 04;
    private final int CHANGE_EMAIL = 05;
}
