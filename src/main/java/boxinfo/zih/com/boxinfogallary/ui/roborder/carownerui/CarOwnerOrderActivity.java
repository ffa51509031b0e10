/*
 * Acts as a menu for a car owner's orders: five rows, each opening one order-status list screen
 * (paid, grabbed, in negotiation, completed, canceled). initView looks up the rows and registers
 * this activity as their click listener. onClick maps each row id to the activity it starts.
 * Nothing is passed in the Intents, so each target screen builds its own list.
 */
package boxinfo.zih.com.boxinfogallary.ui.roborder.carownerui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;

public class CarOwnerOrderActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout lin1Payed;
    private LinearLayout lin2Robed;
    private LinearLayout lin3Taking;
    private LinearLayout lin4Compeled;
    private LinearLayout lin5Canceled;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_carowner_order;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.setTitle("车主订单");
        helper.setTitleVisible(View.VISIBLE);
        // The left view is INVISIBLE rather than GONE, so it is hidden but still takes up its
        // space in the title bar. The centre title "car owner orders" is shown instead.
        helper.setLeftViewVisible(View.INVISIBLE);

        initView();
    }

    /**
     * The rows must exist in activity_carowner_order. A missing id would make the
     * setOnClickListener call below throw.
     */
    private void initView() {
        lin1Payed = (LinearLayout) findViewById(R.id.lin1_payed);
        lin2Robed = (LinearLayout) findViewById(R.id.lin2_robed);
        lin3Taking = (LinearLayout) findViewById(R.id.lin3_taking);
        lin4Compeled = (LinearLayout) findViewById(R.id.lin4_compeled);
        lin5Canceled = (LinearLayout) findViewById(R.id.lin5_canceled);

        lin1Payed.setOnClickListener(this);
        lin2Robed.setOnClickListener(this);
        lin3Taking.setOnClickListener(this);
        lin4Compeled.setOnClickListener(this);
        lin5Canceled.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One case per row, each starting a new activity on top of this one with an empty Intent.
        // An unmatched id does nothing.
        switch (view.getId()) {
            case R.id.lin1_payed:
                startActivity(new Intent(this, PayedOrderActivity.class));
                break;
            case R.id.lin2_robed:
                startActivity(new Intent(this, RobedOrderActivity.class));
                break;
            case R.id.lin3_taking:
                startActivity(new Intent(this, OrderTalkingActivity.class));
                break;
            case R.id.lin4_compeled:
                startActivity(new Intent(this, OrderCompletedActivity.class));
                break;
            case R.id.lin5_canceled:
                startActivity(new Intent(this, OrderCanceledActivity.class));
                break;
        }
    }
}
