/*
 * A menu screen for enquiry orders: three labels, already grabbed, quoted successfully and
 * cancelled, each open their own list activity through one shared click handler.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;

public class EnquiryOrderActivity extends BaseActivity implements View.OnClickListener{
    private TextView tv_already_robbed;
    private TextView tv_robbed_ok;
    private TextView tv_robbed_cannel;
    private TextView tv_title_reback;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("询价订单");
        //已抢单
        tv_already_robbed = (TextView) findViewById(R.id.tv_already_robbed);
        //报价成功
        tv_robbed_ok = (TextView) findViewById(R.id.tv_robbed_ok);
        //抢单取消
        tv_robbed_cannel = (TextView) findViewById(R.id.tv_robbed_cannel);
        //抢单点击事件
        tv_already_robbed.setOnClickListener(this);
        tv_robbed_ok.setOnClickListener(this);
        tv_robbed_cannel.setOnClickListener(this);

    }

    /**
     * Dispatches on the clicked view id; each branch starts its activity without extras, and other
     * ids are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_already_robbed:
                startActivity(new Intent(getBaseContext(),AlreadyRobbedActivity.class));
                break;
            case R.id.tv_robbed_ok:
                startActivity(new Intent(getBaseContext(),AlreadyOkActivity.class));
                break;
            case R.id.tv_robbed_cannel:
                startActivity(new Intent(getBaseContext(),AlreadyCannelActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * The layout returned here must contain all three label ids looked up in onCreate, or
     * findViewById returns null and setOnClickListener fails.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_enquiry_order;
    }
}
