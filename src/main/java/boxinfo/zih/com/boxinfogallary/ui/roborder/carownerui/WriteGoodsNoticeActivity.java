/*
 * Builds an accordion-style form. Tapping a header row flips its paired details view between
 * VISIBLE and GONE, and one text view opens NewAddCarActivity instead. All taps arrive at a single
 * onClick switch keyed on the view id. Adding a section therefore needs a findViewById pair and a
 * setOnClickListener call in initView, plus a matching case in onClick. onClick reads the fields
 * that initView fills, so initView runs from onCreate before any tap can be delivered.
 */
package boxinfo.zih.com.boxinfogallary.ui.roborder.carownerui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;

public class WriteGoodsNoticeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Header rows of the first group. Each is paired in initView with the details view it shows or
     * hides.
     */
    private LinearLayout lin1Goods;
    private LinearLayout linContant;
    private LinearLayout linGetOrder;
    private LinearLayout linPutGoods;
    private LinearLayout linSendGoods;
    private LinearLayout linRemark;
    private TextView tvRemark;
    /**
     * Headers of the second group. lin2MyCar toggles lvMyCar rather than a details layout.
     */
    private LinearLayout lin2SeeMsg, lin2InputMsg, lin2MyCar;
    /**
     * Tapping this opens NewAddCarActivity rather than toggling a section.
     */
    private TextView tvAddNewCar;
    private ListView lvMyCar;


    @Override
    protected int getLayoutResId() {
        // Same layout id as SeeGoodsNoticeActivity. Every id looked up in initView must exist in
        // that one layout.
        return R.layout.activity_goods_notice;
    }

    /**
     * Details views paired one-to-one with the headers above. Each keeps the visibility the layout
     * gives it until onClick changes it.
     */
    private LinearLayout lin1GoodsDetails;
    private LinearLayout linContantsDetails;
    private LinearLayout linGetOrderDetails;
    private LinearLayout linPutGoodsDetails;
    private LinearLayout linSendGoodsDetails;
    private LinearLayout lin2SeeMsgDetails;
    private LinearLayout lin2InputMsgDetails;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the left text is set here, unlike the order-list screens, which also set the title
        // and left-view visibility.
        helper.setLeftText("入货通知单");
        initView();
    }


    private void initView() {
        // Each block looks up a header and its details view, then registers this activity as the
        // header's listener. A header left without the listener never reaches onClick.
        lin1Goods = (LinearLayout) findViewById(R.id.lin1_goods_msg);
        lin1GoodsDetails = (LinearLayout) findViewById(R.id.lin1_goods_msgdetails);
        lin1Goods.setOnClickListener(this);

        linContant = (LinearLayout) findViewById(R.id.lin1_contant_msg);
        linContantsDetails = (LinearLayout) findViewById(R.id.lin1_contant_msgdetails);
        linContant.setOnClickListener(this);

        linGetOrder = (LinearLayout) findViewById(R.id.lin1_getorder_msg);
        linGetOrderDetails = (LinearLayout) findViewById(R.id.lin1_getorder_msgdetails);
        linGetOrder.setOnClickListener(this);

        linPutGoods = (LinearLayout) findViewById(R.id.lin1_putgoods_msg);
        linPutGoodsDetails = (LinearLayout) findViewById(R.id.lin1_putgoods_msgdetails);
        linPutGoods.setOnClickListener(this);

        linSendGoods = (LinearLayout) findViewById(R.id.lin1_sendgoods_msg);
        linSendGoodsDetails = (LinearLayout) findViewById(R.id.lin1_sendgoods_msgdetails);
        linSendGoods.setOnClickListener(this);

        // The remark row is paired with a TextView, so tvRemark itself is hidden or shown instead
        // of a container.
        linRemark = (LinearLayout) findViewById(R.id.lin1_remark_msg);
        tvRemark = (TextView) findViewById(R.id.tv_remark_msgdetails);
        linRemark.setOnClickListener(this);

        lin2SeeMsg = (LinearLayout) findViewById(R.id.lin2_see_msg);
        lin2SeeMsgDetails = (LinearLayout) findViewById(R.id.lin2_see_msgdetails);
        lin2SeeMsg.setOnClickListener(this);

        lin2InputMsg = (LinearLayout) findViewById(R.id.lin2_input_msg);
        lin2InputMsgDetails = (LinearLayout) findViewById(R.id.lin2_input_msgdetails);
        lin2InputMsg.setOnClickListener(this);

        lin2MyCar = (LinearLayout) findViewById(R.id.lin2_mycar_msg);
        tvAddNewCar = (TextView) findViewById(R.id.tv_addnewcar);
        lvMyCar = (ListView) findViewById(R.id.car_lv);
        // lin2_mycar_msg gets this listener; a click on it toggles the car list.
        lin2MyCar.setOnClickListener(this);
        tvAddNewCar.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Any id without a case falls to default and nothing
        // happens.
        switch (view.getId()) {
            case R.id.lin1_goods_msg:
                // Toggle used by every section case. VISIBLE becomes GONE and GONE becomes
                // VISIBLE. A view that is INVISIBLE matches neither branch and stays as it is.
                // Example: the first tap on a header whose details are GONE shows them, and a
                // second tap hides them again.
                if (lin1GoodsDetails.getVisibility() == View.VISIBLE) {
                    lin1GoodsDetails.setVisibility(View.GONE);
                } else if (lin1GoodsDetails.getVisibility() == View.GONE) {
                    lin1GoodsDetails.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.lin2_see_msg:
                if (lin2SeeMsgDetails.getVisibility() == View.VISIBLE) {
                    lin2SeeMsgDetails.setVisibility(View.GONE);
                } else if (lin2SeeMsgDetails.getVisibility() == View.GONE) {
                    lin2SeeMsgDetails.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.lin2_input_msg:
                if (lin2InputMsgDetails.getVisibility() == View.VISIBLE) {
                    lin2InputMsgDetails.setVisibility(View.GONE);
                } else if (lin2InputMsgDetails.getVisibility() == View.GONE) {
                    lin2InputMsgDetails.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.lin2_mycar_msg:
                if (lvMyCar.getVisibility() == View.VISIBLE) {
                    lvMyCar.setVisibility(View.GONE);
                } else if (lvMyCar.getVisibility() == View.GONE) {
                    lvMyCar.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_addnewcar:
                // Starts NewAddCarActivity with a plain Intent carrying no extras. This screen
                // stays beneath it and shows again when that one finishes.
                startActivity(new Intent(this,NewAddCarActivity.class));
                break;
            case R.id.lin1_contant_msg:

                if (linContantsDetails.getVisibility() == View.VISIBLE) {
                    linContantsDetails.setVisibility(View.GONE);
                } else if (linContantsDetails.getVisibility() == View.GONE) {
                    linContantsDetails.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.lin1_getorder_msg:

                if (linGetOrderDetails.getVisibility() == View.VISIBLE) {
                    linGetOrderDetails.setVisibility(View.GONE);
                } else if (linGetOrderDetails.getVisibility() == View.GONE) {
                    linGetOrderDetails.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.lin1_putgoods_msg:

                if (linPutGoodsDetails.getVisibility() == View.VISIBLE) {
                    linPutGoodsDetails.setVisibility(View.GONE);
                } else if (linPutGoodsDetails.getVisibility() == View.GONE) {
                    linPutGoodsDetails.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.lin1_remark_msg:

                // Same toggle as the other sections, applied directly to the remark TextView.
                if (tvRemark.getVisibility() == View.VISIBLE) {
                    tvRemark.setVisibility(View.GONE);
                } else if (tvRemark.getVisibility() == View.GONE) {
                    tvRemark.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.lin1_sendgoods_msg:

                if (linSendGoodsDetails.getVisibility() == View.VISIBLE) {
                    linSendGoodsDetails.setVisibility(View.GONE);
                } else if (linSendGoodsDetails.getVisibility() == View.GONE) {
                    linSendGoodsDetails.setVisibility(View.VISIBLE);
                }

                break;

            default:
                break;
        }
    }
}
