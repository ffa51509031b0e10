/*
 * Shows a quote screen with the back control and a fixed title, and binds three text views. Only
 * the submit view gets a click listener, and onClick answers it with a fixed short toast. The
 * other two views are looked up but are not read or changed in this class.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;

/**
 * 报价
 */

public class OfferRedActivity extends BaseActivity implements View.OnClickListener{
    private TextView tv_offer_red,tv_accept_carriage_red,tv_submit_offer_red;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_offer_red;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("报价");

        tv_offer_red = (TextView) findViewById(R.id.tv_offer_red);
        tv_accept_carriage_red = (TextView) findViewById(R.id.tv_accept_carriage_red);
        tv_submit_offer_red = (TextView) findViewById(R.id.tv_submit_offer_red);
        tv_submit_offer_red.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the submit id has a case; any other id falls through with no action.
        switch (view.getId()){
            case R.id.tv_submit_offer_red:
                CommonUtils.showToast(getBaseContext(),"功能未完成");
                break;
        }
    }
}
