/*
 * Menu for owner inquiry orders: it shows the activity_enquiry_order layout with the left view
 * visible and a fixed title. Three text views act as buttons, and the activity itself is their
 * click listener. Each button opens its own screen from onClick. The views are looked up only
 * after super.onCreate returns, so the layout ids resolve.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;

public class GoodsOwerOptionActivity extends BaseActivity implements View.OnClickListener{

    private TextView tv_already_robbed;
    private TextView tv_title_reback;
    private TextView tv_robbed_ok;
    private TextView tv_robbed_cannel;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_enquiry_order;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("货主询价订单");
        tv_already_robbed= (TextView) findViewById(R.id.tv_already_robbed);

        tv_robbed_ok= (TextView) findViewById(R.id.tv_robbed_ok);
        tv_robbed_cannel= (TextView) findViewById(R.id.tv_robbed_cannel);

        tv_already_robbed.setOnClickListener(this);
        tv_robbed_ok.setOnClickListener(this);
        tv_robbed_cannel.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id. Only the three ids registered in onCreate have cases, so any
        // other id falls through and nothing happens. Each Intent names its target class directly
        // and is started from this activity, so the new screen joins the current task.
        switch (v.getId()){
            case R.id.tv_already_robbed:
                 startActivity(new Intent(getBaseContext(),GoodsOwerInquiryOrderRobbedActivity.class));
                break;
            case R.id.tv_robbed_ok:
                 startActivity(new Intent(getBaseContext(),GoodsOwerInquiryOkActivity.class));
                break;
            case R.id.tv_robbed_cannel:
               startActivity(new Intent(getBaseContext(),GoodsOwerInquiryCancelActivity.class));
                break;
        }


    }
}
