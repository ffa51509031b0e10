/*
 * Quote form for a grabbed inquiry. It shows the user's number, and on submit it sends the entered
 * price, carriage and remark together with the mrId and iniId it received from the detail screen.
 * The SimpleBean state in the reply decides what happens next: a toast, clearing of the inputs
 * and, on success, closing the screen and posting a FirstEventBus event.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.SimpleBean;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;
import boxinfo.zih.com.boxinfogallary.utils.camera.FirstEventBus;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AlreadyRobbedOfferActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_offere, tv_submit_offer;
    private EditText et_offer, et_remark, et_accept_carriage;
    /**
     * Snapshots of the form taken on each submit; accept_carriage starts as "" until the first
     * submit.
     */
    private String offere, offer, remark;
    private String accept_carriage = "";
    Handler handler;
    private String mrId;
    /**
     * Both ids come from the Intent; if an extra is missing, the value stays null and is put into
     * the request as null.
     */
    private String iniId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("报价");
        tv_offere = (TextView) findViewById(R.id.tv_offere);
        // Shows the user number stored in preferences; submit reads it back into offere.
        tv_offere.setText(AppPreferrences.getUserNumber(getBaseContext()));
        et_offer = (EditText) findViewById(R.id.et_offer);
        et_remark = (EditText) findViewById(R.id.et_remark);
        et_accept_carriage = (EditText) findViewById(R.id.et_accept_carriage);
        tv_submit_offer = (TextView) findViewById(R.id.tv_submit_offer);
        tv_submit_offer.setBackgroundResource(R.color.Red);
        // This activity is the listener, so onClick switches on the view id.
        tv_submit_offer.setOnClickListener(this);
        mrId=getIntent().getStringExtra("mrId");
        Log.i("cc",String.valueOf(mrId));
        iniId=getIntent().getStringExtra("iniId");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit_offer:
                getContext();
                break;
            default:
                break;
        }
    }


    /**
     * Reads and trims all inputs. An offer that is empty after trimming, such as "  ", stops the
     * submit with a toast and sends nothing.
     */
    public void getContext() {
        offere = tv_offere.getText().toString().trim();
        offer = et_offer.getText().toString().trim();
        remark = et_remark.getText().toString().trim();
        accept_carriage = et_accept_carriage.getText().toString().trim();

        if (TextUtils.isEmpty(offer)) {
            CommonUtils.showToast(getBaseContext(), "请输入报价");
        } else {
            Map<String, String> params = new HashMap<>();
            // Carriage goes out as ioiYuliu2 and the remark as ioiYuliu3; both may be empty
            // strings.
            params.put("ioiMemberId", mrId);
            params.put("ioiQuotes", offer);
            params.put("ioiIciId", iniId);
            params.put("ioiYuliu2", accept_carriage);
            params.put("ioiYuliu3", remark);
            Log.i("params=====", params.toString());
            PostTools.postData(ConstantVar.OfferRelease, params, new PostCallBack() {
                @Override
                public void onResponse(String response) {
                    super.onResponse(response);
                    Log.i("response=====", response);
                    Log.i("url=====", ConstantVar.OfferRelease);
                    CommonUtils.debug("报价--->" + response);
                    // The reply is parsed as SimpleBean. State 0 means failure, 1 success, 2 that
                    // the cargo was already taken and 3 a repeated grab. Any other state shows
                    // nothing and leaves the inputs as they are.
                    SimpleBean bean = new Gson().fromJson(response, SimpleBean.class);
                    if (bean.state == 0) {
                        CommonUtils.showToast(getBaseContext(), "报价失败");
                        DataClear();
                    } else if (bean.state == 1) {
                        CommonUtils.showToast(getBaseContext(), "报价成功");
                        DataClear();
                        // finish does not end this method, so the FirstEventBus event is still
                        // posted to its subscribers afterwards.
                        finish();
                        EventBus.getDefault().post(new FirstEventBus("关闭界面"));
                        System.out.println("abcabcabcabca");
                    }
                    else if (bean.state == 2) {
                        CommonUtils.showToast(getBaseContext(), "货源被抢啦");
                        DataClear();
                    }
                    else if (bean.state == 3) {
                        CommonUtils.showToast(getBaseContext(), "不能重复抢单");
                        DataClear();
                    }
                }
            });
        }
    }

    /**
     * Empties the three input fields; the offerer view is left unchanged.
     */
    public void DataClear() {
        et_offer.setText("");
        et_remark.setText("");
        et_accept_carriage.setText("");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_offer;
    }
}
