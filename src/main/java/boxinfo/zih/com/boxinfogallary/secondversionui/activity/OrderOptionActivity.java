/*
 * Shows a menu of order types and uses values stored in AppPreferrences to decide which of the six
 * rows stay visible. onCreate looks up each row's TextView and LinearLayout, then runs one
 * visibility branch chosen by the stored user number. Three fixed numbers get their own rules.
 * Every other user gets per-flag rules in which a status of "1" keeps a row. Taps go to onClick,
 * which maps the tapped label's id to either a toast or a new activity.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;

public class OrderOptionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each TextView is the tappable label inside the LinearLayout with the same suffix: only the
     * TextViews get click listeners, while the LinearLayouts are what gets shown or hidden.
     */
    private TextView tv_goods_ower_order,tv_tracker_order,tv_huodai_order,tv_ower_enquiry_order,tv_enquiry_order,tv_wisdom_enquiry,
            tv_title_reback;
    private LinearLayout ll_goods_ower_order,ll_tracker_order,ll_huodai_order,ll_ower_enquiry_order,ll_enquiry_order,ll_wisdom_enquiry;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("选择订单");

        tv_goods_ower_order = (TextView) findViewById(R.id.tv_goods_ower_order);
        tv_tracker_order = (TextView) findViewById(R.id.tv_tracker_order);
        tv_huodai_order = (TextView) findViewById(R.id.tv_huodai_order);
        tv_ower_enquiry_order = (TextView) findViewById(R.id.tv_ower_enquiry_order);
        tv_enquiry_order = (TextView) findViewById(R.id.tv_enquiry_order);
        tv_wisdom_enquiry = (TextView) findViewById(R.id.tv_wisdom_enquiry);
        ll_goods_ower_order = (LinearLayout) findViewById(R.id.ll_goods_ower_order);
        ll_tracker_order = (LinearLayout) findViewById(R.id.ll_tracker_order);
        ll_huodai_order = (LinearLayout) findViewById(R.id.ll_huodai_order);
        ll_ower_enquiry_order = (LinearLayout) findViewById(R.id.ll_ower_enquiry_order);
        ll_enquiry_order = (LinearLayout) findViewById(R.id.ll_enquiry_order);
        ll_wisdom_enquiry = (LinearLayout) findViewById(R.id.ll_wisdom_enquiry);

        // The branches are tested in order and the user number is re-read for each comparison, so
        // at most one branch runs; calling equals on the stored number means it must not be null.
        if(AppPreferrences.getUserNumber (getBaseContext ()).equals("1686")){
            /**
             * 货车货主帐号有个人货源状态
             *
             * */
            String personalCargoStatus = AppPreferrences.getPersonalCargoStatus(this);
            // The literal-first comparison treats a missing status like any value other than "1";
            // with such a value this branch changes nothing, and every row keeps the visibility
            // its layout gives it.
            if("1".equals(personalCargoStatus)){
                /**
                 * 小微个人有个人货源的状态 所以只添加《询价订单》
                 *
                 * */
                ll_ower_enquiry_order.setVisibility(View.VISIBLE);
                ll_goods_ower_order.setVisibility(View.GONE);
                ll_tracker_order.setVisibility(View.GONE);
                ll_huodai_order.setVisibility(View.GONE);
                ll_enquiry_order.setVisibility(View.GONE);
                ll_wisdom_enquiry.setVisibility(View.GONE);
            }
        }else if(AppPreferrences.getUserNumber (getBaseContext ()).equals("13088888888")){
            /**
             * 智慧询价有个人货主
             *
             * */
            String huodaiPersonalStatus = AppPreferrences.getPersonalCargoStatus(this);
            // Only the wisdom-enquiry row is touched here; when the status is not "1", all rows
            // keep their layout visibility.
            if("1".equals(huodaiPersonalStatus)){
                ll_wisdom_enquiry.setVisibility(View.GONE);
            }
        }else if(AppPreferrences.getUserNumber (getBaseContext ()).equals("18055555555") ||
                AppPreferrences.getUserNumber (getBaseContext ()).equals("18066666666")){
            /*只添加智慧询价*/
            ll_ower_enquiry_order.setVisibility(View.GONE);
            ll_goods_ower_order.setVisibility(View.GONE);
            ll_tracker_order.setVisibility(View.GONE);
            ll_huodai_order.setVisibility(View.GONE);
            ll_enquiry_order.setVisibility(View.GONE);
            // Setting VISIBLE explicitly makes the wisdom-enquiry row the one entry shown for
            // these two numbers, whatever the layout's default is.
            ll_wisdom_enquiry.setVisibility(View.VISIBLE);
        }else{
            // For every other user the goods-owner and wisdom-enquiry rows are hidden, and each
            // remaining row stays only if its own flag equals "1"; for example, personal cargo
            // "1", box "0", car "1" and huodai "0" leave just the owner-enquiry and enquiry rows.
            ll_goods_ower_order.setVisibility(View.GONE);
            /**
             * 个人货主
             *
             * */
            String huodaiPersonalStatus = AppPreferrences.getPersonalCargoStatus(getBaseContext ());
            // Here the stored value is the receiver of equals, so each of these four flags must be
            // non-null.
            if(!huodaiPersonalStatus.equals("1")){
                ll_ower_enquiry_order.setVisibility(View.GONE);
            }
            /**
             * 跟踪器
             *
             * */
            String trackerStatus = AppPreferrences.getBoxStatus(getBaseContext ());
            if(!trackerStatus.equals("1")){
                ll_tracker_order.setVisibility(View.GONE);
            }
            /**
             * 行车
             *
             * */
            String carSatus = AppPreferrences.getCarStatus(getBaseContext ());
            if(!carSatus.equals("1")){
                ll_enquiry_order.setVisibility(View.GONE);
            }
            /**
             * 货代
             *
             * */
            String huodaiStatus = AppPreferrences.getHuodaiStatus(getBaseContext ());
            if(!huodaiStatus.equals("1")){
                ll_huodai_order.setVisibility(View.GONE);
            }
            ll_wisdom_enquiry.setVisibility(View.GONE);
        }

        // Listeners are set regardless of visibility; a label inside a GONE row is not laid out,
        // so it cannot be tapped.
        tv_goods_ower_order.setOnClickListener(this);
        tv_tracker_order.setOnClickListener(this);
        tv_huodai_order.setOnClickListener(this);
        tv_ower_enquiry_order.setOnClickListener(this);
        tv_enquiry_order.setOnClickListener(this);
        tv_wisdom_enquiry.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; only the six labels register this listener, so
        // every call matches one case.
        switch (view.getId()){
            // The first three order types only show a toast and open no screen.
            case R.id.tv_goods_ower_order:
                CommonUtils.showToast(getBaseContext (),"功能未开发");
                break;
            case R.id.tv_tracker_order:
                CommonUtils.showToast(getBaseContext (),"功能未开发");
                break;
            case R.id.tv_huodai_order:
                CommonUtils.showToast(getBaseContext (),"功能未开发");
                break;
            case R.id.tv_ower_enquiry_order:
                // The other three order types each start their own activity with no extras.
                startActivity(new Intent (getBaseContext (),GoodsOwerOptionActivity.class));
                break;
            case R.id.tv_enquiry_order:
                startActivity(new Intent (getBaseContext (),EnquiryOrderActivity.class));
                break;
            case R.id.tv_wisdom_enquiry:
                startActivity(new Intent (getBaseContext (),OrderActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_option;
    }
    /**
     * Starts OrderActivity with the given id under the "destination" extra; the passed context
     * only sets the Intent's target component.
     */
    public void myIntent(Context context,int destination_id){
        Intent intent = new Intent(context,OrderActivity.class);
        intent.putExtra("destination",destination_id);
        startActivity(intent);
    }

}
