/*
 * Builds a collapsible notice form in which five header rows each show or hide a section when
 * tapped, and a text button opens NewAddCarActivity. initView looks up every view and registers
 * this activity as their single click listener; onClick then dispatches on the clicked view's id.
 * Nothing here reads or saves form data; only visibility changes.
 */
package boxinfo.zih.com.boxinfogallary.ui.roborder.goodsownerui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.ui.roborder.carownerui.NewAddCarActivity;

public class WriteCarNoticeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Header rows and the detail sections they toggle, paired by name: lin1Goods opens
     * lin1GoodsDetails and lin2InputMsg opens lin2InputMsgDetails.
     */
    private LinearLayout lin1Goods,lin2InputMsg,lin1GoodsDetails,lin2InputMsgDetails;
    /**
     * linInputCar toggles linInputCarDetails, and lin2SeeMsg toggles lin2SeeMsgDetails.
     */
    private LinearLayout linInputCar,linInputCarDetails,lin2SeeMsg,lin2SeeMsgDetails;
    private TextView tvAddNewCar;
    /**
     * Toggled by the lin2MyCar header rather than by a details layout.
     */
    private ListView lvMyCar;
    private LinearLayout lin2MyCar;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_car_notice;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.setLeftText("入货通知单");
        initView();
    }

    private void initView() {
        lin1Goods = (LinearLayout) findViewById(R.id.lin1_goods_msg);
        lin1GoodsDetails = (LinearLayout) findViewById(R.id.lin1_goods_msgdetails);
        lin1Goods.setOnClickListener(this);
        linInputCar = (LinearLayout) findViewById(R.id.lin1_inputcar_msg);
        linInputCarDetails = (LinearLayout) findViewById(R.id.lin1_inputcar_msgdetails);
        linInputCar.setOnClickListener(this);
        lin2SeeMsg = (LinearLayout) findViewById(R.id.lin2_see_msg);
        lin2SeeMsgDetails = (LinearLayout) findViewById(R.id.lin2_see_msgdetails);
        lin2SeeMsg.setOnClickListener(this);
        lin2InputMsg = (LinearLayout) findViewById(R.id.lin2_input_msg);
        lin2InputMsgDetails = (LinearLayout) findViewById(R.id.lin2_input_msgdetails);
        lin2InputMsg.setOnClickListener(this);
        lin2MyCar = (LinearLayout) findViewById(R.id.lin2_mycar_msg);
        tvAddNewCar = (TextView) findViewById(R.id.tv_addnewcar);
        lvMyCar = (ListView) findViewById(R.id.car_lv);
        lin2MyCar.setOnClickListener(this);
        // Six views get this listener here, and each has its own case in onClick.
        tvAddNewCar.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin1_goods_msg:
                // A tap flips the section between VISIBLE and GONE, so a shown goods section hides
                // on one tap and reappears on the next; a section set to INVISIBLE matches neither
                // branch and does not change.
                if (lin1GoodsDetails.getVisibility()==View.VISIBLE){
                    lin1GoodsDetails.setVisibility(View.GONE);
                }else if (lin1GoodsDetails.getVisibility()==View.GONE){
                    lin1GoodsDetails.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.lin1_inputcar_msg:
                // Same VISIBLE/GONE toggle, applied to the car input section.
                if (linInputCarDetails.getVisibility()==View.VISIBLE){
                    linInputCarDetails.setVisibility(View.GONE);
                }else if (linInputCarDetails.getVisibility()==View.GONE){
                    linInputCarDetails.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.lin2_see_msg:
                if (lin2SeeMsgDetails.getVisibility()==View.VISIBLE){
                    lin2SeeMsgDetails.setVisibility(View.GONE);
                }else if (lin2SeeMsgDetails.getVisibility()==View.GONE){
                    lin2SeeMsgDetails.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.lin2_input_msg:
                if (lin2InputMsgDetails.getVisibility()==View.VISIBLE){
                    lin2InputMsgDetails.setVisibility(View.GONE);
                }else if (lin2InputMsgDetails.getVisibility()==View.GONE){
                    lin2InputMsgDetails.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.lin2_mycar_msg:
                // Shows or hides the car list itself, under the same VISIBLE/GONE rule.
                if (lvMyCar.getVisibility()==View.VISIBLE){
                    lvMyCar.setVisibility(View.GONE);
                }else if (lvMyCar.getVisibility()==View.GONE){
                    lvMyCar.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_addnewcar:
                // Uses startActivity rather than startActivityForResult, so no result from the new
                // car screen comes back here.
                startActivity(new Intent(this,NewAddCarActivity.class));
                break;
            // Ids not listed above are ignored.
            default:
                break;
        }
    }
}
