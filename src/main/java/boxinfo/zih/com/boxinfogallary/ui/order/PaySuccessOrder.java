/*
 * Shows a payment receipt: the order number and fee that PayOrder passes as the "orderId" and
 * "money" extras, plus the time the screen opened. onCreate reads the extras before initView,
 * which writes them into the views.
 */
package boxinfo.zih.com.boxinfogallary.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 订单支付成功详情页
 * */
public class PaySuccessOrder extends BaseActivity {

    private TextView tv_order_number;
    private TextView tv_info_fee;
    private TextView tv_pay_time;
    private String orderId;
    private String money;

    @Override
    protected int getLayoutResId() {
        return R.layout.pay_success_order;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.setTitle("订单详情");
        helper.setTitleVisible(View.VISIBLE);
        orderId = getIntent().getStringExtra("orderId");
        money = getIntent().getStringExtra("money");
        initView();
    }

    private void initView() {
        tv_order_number = (TextView)findViewById(R.id.tv_order_number);
        tv_info_fee = (TextView)findViewById(R.id.tv_info_fee);
        tv_pay_time = (TextView)findViewById(R.id.tv_pay_time);
        tv_order_number.setText(orderId);
        // The fee text is shown as received, with the yuan suffix appended.
        tv_info_fee.setText(money+"元");
        // The pay time is the device clock at the moment the screen is built, not a time from the
        // server, shown as year-month-day, three spaces, then hour:minute.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd   HH:mm");
        tv_pay_time.setText(sDateFormat.format(new Date()));
    }
}
