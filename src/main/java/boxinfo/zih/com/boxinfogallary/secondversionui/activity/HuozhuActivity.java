/*
 * Hub for owner orders: it inflates activity_huozhu_order, shows the left view and sets a fixed
 * title. Four labels each open their own screen through onClick, with the activity acting as the
 * single listener for all four.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;

// 货主订单
public class HuozhuActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_huozhu_order;
    }


    private TextView tv_huozh_already_robbed;
    private TextView tv_huozhu_talking;
    private TextView tv_huozhu_already_ok;
    private TextView tv_huozhu_already_cannel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("货主订单");

        // The lookups follow super.onCreate so that the layout ids can be found. A missing id
        // would return null, and the setOnClickListener calls below would throw.
        tv_huozh_already_robbed= (TextView) findViewById(R.id.tv_huozh_already_robbed);
        tv_huozhu_talking= (TextView) findViewById(R.id.tv_huozhu_talking);
        tv_huozhu_already_ok= (TextView) findViewById(R.id.tv_huozhu_already_ok);
        tv_huozhu_already_cannel= (TextView) findViewById(R.id.tv_huozhu_already_cannel);


        tv_huozh_already_robbed.setOnClickListener(this);
        tv_huozhu_talking.setOnClickListener(this);
        tv_huozhu_already_ok.setOnClickListener(this);
        tv_huozhu_already_cannel.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Each case builds an Intent with no extras, so the opened screens receive nothing from
        // this hub. Ids without a case are ignored.
        switch (v.getId()){
            case R.id.tv_huozh_already_robbed:
                startActivity(new Intent(getBaseContext(),HuozhuAlreadyRobbedActivity.class));
                break;
            case R.id.tv_huozhu_talking:
                startActivity(new Intent(getBaseContext(),HuozhuTalkingActivity.class));
                CommonUtils.showToast(getBaseContext(),"功能未开发");

                break;
            case R.id.tv_huozhu_already_ok:
                startActivity(new Intent(getBaseContext(),AlreadyOkActivity.class));
                break;
            case R.id.tv_huozhu_already_cannel:
                startActivity(new Intent(getBaseContext(),AlreadyCannelActivity.class));
                break;
        }

    }
}
