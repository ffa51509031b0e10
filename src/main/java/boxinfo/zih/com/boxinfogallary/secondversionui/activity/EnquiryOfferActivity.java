/*
 * Lets the user quote on one enquiry: it posts the typed price, accepted carriage and remark to
 * ConstantVar.OfferRelease, then acts on the numeric state in the JSON reply. onCreate stores mrId
 * and iniId from the launching Intent and wires the submit button. onClick calls getContext, which
 * checks the input and sends it. The PostCallBack parses the reply into SimpleBean. For states 0
 * to 3 it shows a toast, clears the form through DataClear and opens EnquiryActivity; for state 4
 * it shows tipAlertDialog instead.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.SimpleBean;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 询价的报价界面
 */

public class EnquiryOfferActivity extends BaseActivity implements View.OnClickListener {
    private EditText et_offer;
    private EditText et_remark;
    private TextView tv_submit_offer;
    private TextView tv_offere;
    private PopupWindow popWindowChooseFolding;
    private TextView tv_folding_cancel;
    private TextView tv_folding_yes;
    private TextView tv_folding_no;
    private EditText et_accept_carriage;
    /**
     * Starts empty and is overwritten with the trimmed field text on every submit.
     */
    private String accept_carriage = "" ;
    /**
     * mrId and iniId persist from onCreate until submission; they are null when the launching
     * Intent lacks the extra, and that null goes into the params map unchanged.
     */
    private String offere, offer, remark ,iniId, mrId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("报价");
        tv_offere = (TextView) findViewById(R.id.tv_offere);
        // Shows the stored user number as the quoting account; getContext reads it back from this
        // view into offere.
        tv_offere.setText(AppPreferrences.getUserNumber(getBaseContext()));
        et_offer = (EditText) findViewById(R.id.et_offer);
        et_remark = (EditText) findViewById(R.id.et_remark);
        et_accept_carriage = (EditText) findViewById(R.id.et_accept_carriage);
        tv_submit_offer = (TextView) findViewById(R.id.tv_submit_offer);
        tv_submit_offer.setOnClickListener(this);
        // mrId is later sent as ioiMemberId and iniId as ioiIciId.
        mrId = getIntent().getStringExtra("mrId");
        Log.i("cc",String.valueOf(mrId));
        iniId = getIntent().getStringExtra("iniId");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit_offer:
                // getContext is the submit path: it validates and posts the quote.
                getContext();
                break;
        }
    }
    //报价确认发送
    public void getContext(){
        // Every input is trimmed, so a price of only spaces counts as empty and blocks the
        // request.
        offere = tv_offere.getText().toString().trim();
        offer = et_offer.getText().toString().trim();
        remark = et_remark.getText().toString().trim();
        accept_carriage = et_accept_carriage.getText().toString().trim();

        // Only the price is required; an empty remark or carriage is still sent as an empty
        // string.
        if (TextUtils.isEmpty(offer)) {
            CommonUtils.showToast(getBaseContext(), "请输入报价");
        } else {
            //发送到网络
            Map<String, String> params = new HashMap<>();
            // The account is read again from preferences rather than from tv_offere.
            params.put("account", AppPreferrences.getUserNumber(this));
            params.put("ioiMemberId", mrId);
            params.put("ioiQuotes", offer);
            params.put("ioiIciId", iniId);
            params.put("ioiYuliu2", accept_carriage);
            params.put("ioiYuliu3", remark);
            Log.i("params=====", params.toString());
            // The request runs through PostTools and the reply arrives in onResponse; the form
            // keeps its text until a reply state clears it.
            PostTools.postData(ConstantVar.OfferRelease, params, new PostCallBack() {

                @Override
                public void onResponse(String response) {
                    super.onResponse(response);
                    Log.i("response=====", response);
                    Log.i("url=====", ConstantVar.OfferRelease);
                    CommonUtils.debug("报价--->" + response);
                    Gson gson = new Gson();
                    // bean.state picks the outcome: 0 failure, 1 success, 2 source already taken,
                    // 3 repeat grab. Each of these clears the form and returns to EnquiryActivity.
                    // 4 opens a dialog, and any other value does nothing.
                    SimpleBean bean = gson.fromJson(response, SimpleBean.class);
                    if (bean.state == 0) {
                        CommonUtils.showToast(getBaseContext(), "报价失败");
                        DataClear();
                        Intent intent = new Intent(getBaseContext(), EnquiryActivity.class);
                        startActivity(intent);
                    } else if (bean.state == 1) {
                        CommonUtils.showToast(getBaseContext(), "报价成功");
                        DataClear();
                        Intent intent = new Intent(getBaseContext(), EnquiryActivity.class);
                        startActivity(intent);
                    } else if (bean.state == 2) {
                        CommonUtils.showToast(getBaseContext(), "货源被抢啦");
                        DataClear();
                        Intent intent = new Intent(getBaseContext(), EnquiryActivity.class);
                        startActivity(intent);

                    } else if (bean.state == 3) {
                        CommonUtils.showToast(getBaseContext(), "不能重复抢单");
                        DataClear();
                        Intent intent = new Intent(getBaseContext(), EnquiryActivity.class);
                        startActivity(intent);
                    } else if (bean.state == 4) {
                        // State 4 leaves the typed values in place until the user picks a button
                        // in the dialog.
                        tipAlertDialog();
                    }

                }
            });
                }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_offer;
    }
    /**
     * Both dialog buttons clear the form. tv_no also opens EnquiryActivity, while tv_yes only
     * dismisses, keeping the user here to enter a new quote for the same ids.
     */
    private void tipAlertDialog() {
        AlertDialog.Builder tips = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.tips_alert, null);
        tips.setView(view);
        // show() returns the dialog, held final so the button listeners can dismiss it.
        final AlertDialog dialog = tips.show();
        TextView tv_no= (TextView) view.findViewById(R.id.tv_no);
        TextView tv_yes = (TextView) view.findViewById(R.id.tv_yes);
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataClear();
                Intent intent = new Intent(EnquiryOfferActivity.this,EnquiryActivity.class);
                startActivity(intent);
                    dialog.dismiss();
            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataClear();
                dialog.dismiss();
            }
        });
    }
    /**
     * Empties only the three editable fields; tv_offere, mrId and iniId stay, so another submit
     * targets the same enquiry.
     */
    public void DataClear() {

        et_offer.setText("");
        et_remark.setText("");
        et_accept_carriage.setText("");
    }

    /**
     * Registers a dismiss listener that restores the window alpha to 1.0, undoing the dimming
     * applied by show.
     */
    private void transparent(PopupWindow popupWindow) {
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Dims the window to 0.6 only when the popup is not already showing; it does not display the
     * popup itself.
     */
    private void show(PopupWindow popupWindow) {
        if (!popupWindow.isShowing()) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.6f;
            getWindow().setAttributes(lp);
        }
    }
}
