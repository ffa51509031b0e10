/*
 * Shows an order menu whose three text views each open a different activity. onCreate binds the
 * three views, replaces the first one's text and makes this activity the click listener for all
 * three. onClick then maps each view id to its target activity and starts that activity with a new
 * Intent. initView reads an int extra named destination.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;

/**
 * 询价订单
 */


public class OrderActivity extends BaseActivity implements View.OnClickListener {


    private TextView tv_already_robbed,tv_robbed_ok,tv_robbed_cannel,tv_title_reback;
    private Object[][] activities={{AlreadyRobbedActivity.class,AlreadyOkActivity.class,AlreadyCannelActivity.class},{}};
    private Object[][] direction={{"AlreadyRobbedActivity.class","AlreadyOkActivity.class","AlreadyCannelActivity.class"},{}};
    private int destination;

    @Override
    protected int getLayoutResId() {

        return R.layout.activity_enquiry_order;

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.setTitle("智能询价订单");
        helper.setLeftViewVisible(View.VISIBLE);
        tv_already_robbed= (TextView) findViewById(R.id.tv_already_robbed);
        tv_robbed_ok= (TextView) findViewById(R.id.tv_robbed_ok);
        tv_robbed_cannel= (TextView) findViewById(R.id.tv_robbed_cannel);
        // Replaces the layout text of the first entry; tapping it still opens
        // WisdomNotRobbedActivity.
        tv_already_robbed.setText("未抢单");
        tv_already_robbed.setOnClickListener(this);
        tv_robbed_ok.setOnClickListener(this);
        tv_robbed_cannel.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_already_robbed://未抢单
                Log.i("标记0","标记");
                // Each Intent is built on the base context, and every case ends with break, so one
                // tap starts exactly one activity.
                startActivity(new Intent(getBaseContext(),WisdomNotRobbedActivity.class));
                break;
            case R.id.tv_robbed_ok://抢单成功
                Log.i("标记1","标记");
                startActivity(new Intent(getBaseContext(),WisdomAlreadyOkActivity.class));
                break;
            case R.id.tv_robbed_cannel://抢单失败
                Log.i("标记2","标记");
                startActivity(new Intent(getBaseContext(),WisdomAlreadyCancelActivity.class));
                break;
        }
    }

    private void initView() {
        // Falls back to the tv_ower_enquiry_order resource id when the launching Intent carries no
        // destination extra.
        destination=getIntent().getIntExtra("destination", R.id.tv_ower_enquiry_order);

    }
}
