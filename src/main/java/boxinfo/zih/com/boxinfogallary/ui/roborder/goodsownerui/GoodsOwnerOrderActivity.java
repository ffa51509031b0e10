/*
 * Acts as a menu of five order categories, where each row opens its own activity. initView finds
 * the five rows and registers this activity as their click listener. onClick then maps each row id
 * to exactly one target class. The header shows a title and hides the left view, the reverse of
 * the canceled and completed screens it opens.
 */
package boxinfo.zih.com.boxinfogallary.ui.roborder.goodsownerui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;

public class GoodsOwnerOrderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * One row per order category. All five share the single onClick below.
     */
    private LinearLayout lin1Payed, lin2Robed, lin3Taking, lin4Compeled, lin5Canceled;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_goodsowner_order;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.setTitle("货主订单");
        helper.setTitleVisible(View.VISIBLE);
        helper.setLeftViewVisible(View.INVISIBLE);

        initView();
    }

    private void initView() {
        lin1Payed = (LinearLayout) findViewById(R.id.lin1_payed);
        lin2Robed = (LinearLayout) findViewById(R.id.lin2_robed);
        lin3Taking = (LinearLayout) findViewById(R.id.lin3_taking);
        lin4Compeled = (LinearLayout) findViewById(R.id.lin4_compeled);
        lin5Canceled = (LinearLayout) findViewById(R.id.lin5_canceled);

        // Without these registrations a tap on a row would never reach onClick, and its screen
        // could not be opened.
        lin1Payed.setOnClickListener(this);
        lin2Robed.setOnClickListener(this);
        lin3Taking.setOnClickListener(this);
        lin4Compeled.setOnClickListener(this);
        lin5Canceled.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // An id with no case falls to default, and no screen is started.
        switch (view.getId()) {
            case R.id.lin1_payed:
                // Each case starts its screen with a plain Intent carrying no extras, so the
                // target learns nothing of the tap beyond being started.
                startActivity(new Intent(this, GoodsOwnerPayedOrderActivity.class));

                break;
            case R.id.lin2_robed:
                startActivity(new Intent(this, GoodsOwnerRobedOrderActivity.class));

                break;
            case R.id.lin3_taking:
                startActivity(new Intent(this, GoodsOwnerOrderTalkingActivity.class));


                break;
            case R.id.lin4_compeled:
                startActivity(new Intent(this, GoodsOwnerOrderCompletedActivity.class));

                break;
            case R.id.lin5_canceled:
                startActivity(new Intent(this, GoodsOwnerOrderCanceledActivity.class));

                break;

            default:
                break;
        }
    }
}
