/*
 * Binds each row of an order list whose status is fixed for the whole adapter by the type chosen
 * at construction. onBindViewHolder looks up the row's eight TextViews, then a chain of type
 * comparisons picks one car-owner or goods-owner status. That status sets the address and status
 * text, hides the rob fields and the action link where they don't apply, and may attach a click
 * that opens a follow-up screen. The text is fixed, so every row looks the same whatever its
 * position or data.
 */
package boxinfo.zih.com.boxinfogallary.ui.roborder.orderadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.adapter.BaseRecycleAdapter;
import boxinfo.zih.com.boxinfogallary.adapter.MyInfoBaseAdapter;
import boxinfo.zih.com.boxinfogallary.ui.roborder.carownerui.WriteGoodsNoticeActivity;
import boxinfo.zih.com.boxinfogallary.ui.roborder.goodsownerui.ChooseCarOwnerActivity;
import boxinfo.zih.com.boxinfogallary.ui.roborder.goodsownerui.WriteCarNoticeActivity;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

/**
 * 订单列表，按 type 显示不同的订单状态
 */

public class PayedOrderAdapter extends MyInfoBaseAdapter {
    /**
     * These view fields hold the views of the row bound most recently; each bind reassigns all
     * eight before use, so no row state carries over between binds.
     */
    private TextView tvStartAdress;
    private TextView tvEndAdress;
    private TextView tvGetBox;
    private TextView tvGoodsDis;
    private TextView tvWheather;
    private TextView tvPayStatus;
    private TextView tvRob;
    private TextView tvRobCount;
    /**
     * Selects the branch in onBindViewHolder; only the four-argument constructor sets it,
     * otherwise it keeps the int default 0.
     */
    private int type ;
    private List<String> datas;
    /**
     * Used by the click listeners to start the follow-up screens; only the four-argument
     * constructor sets it.
     */
    private Activity activity;
    private String id; //订单id
    private String url;

    /**
     * This constructor sets neither type nor activity, so a branch that attaches a click listener
     * needs the other constructor for its clicks to work.
     */
    public PayedOrderAdapter(PullLoadMoreRecyclerView mPullLoadMoreRecyclerView, List datas) {
        super(mPullLoadMoreRecyclerView, datas);
    }

    public PayedOrderAdapter(PullLoadMoreRecyclerView mPullLoadMoreRecyclerView, List datas, int type, Activity activity) {
        super(mPullLoadMoreRecyclerView, datas);
        this.type = type;
        this.datas = datas;
        this.activity =activity;
    }

    @Override
    public int getLayout() {
        // The layout must contain every id looked up in onBindViewHolder, since each getView
        // result is cast to TextView and used at once.
        return R.layout.payed_order_item;
    }

    /**
     * Pull-to-refresh and load-more hooks from the base adapter; both do nothing here, so the list
     * keeps the data it was built with.
     */
    @Override
    protected void mRefresh() {
    }

    @Override
    protected void mLoadMore() {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base binding runs first, so the status-specific text and visibility set below are
        // the last changes made to the row.
        super.onBindViewHolder(holder, position);
        // The cast assumes the holder was created by the base adapter's ViewHolder type.
        BaseRecycleAdapter.ViewHolder mHolder = (BaseRecycleAdapter.ViewHolder) holder;
        tvStartAdress = (TextView) mHolder.getView(R.id.start_adress);
        tvEndAdress = (TextView) mHolder.getView(R.id.end_adress);
        tvGetBox = (TextView) mHolder.getView(R.id.getbox_adress);
        tvGoodsDis = (TextView) mHolder.getView(R.id.goods_dis);
        tvWheather = (TextView) mHolder.getView(R.id.tv_weather);
        tvPayStatus = (TextView) mHolder.getView(R.id.pay_status);
        tvRob = (TextView) mHolder.getView(R.id.tv_rob);
        tvRobCount = (TextView) mHolder.getView(R.id.tv_rob_count);

        // Because type is the same for every row, each bind takes the same branch, so recycled
        // rows never keep another branch's visibility or listener. A type matching no constant
        // leaves the layout defaults.
        if (type == ConstantVar.CAROWNER_ORDER_PAYED){
            tvStartAdress.setText("河南省-郑州市-管城回族");
            tvEndAdress.setText("河南省-郑州市-管城回族");
            tvGetBox.setText("河南省-郑州市-管城回族");
            tvGoodsDis.setText("河南省-郑州市-管城回族");
            tvPayStatus.setText("已支付");
            tvWheather.setVisibility(View.INVISIBLE);
            tvRob.setVisibility(View.INVISIBLE);
            tvRobCount.setVisibility(View.INVISIBLE);
        }else if (type == ConstantVar.CAROWNER_ORDER_ROBED){
            // In this status the weather and rob views stay visible, and the rob count is set to a
            // fixed 1.
            tvStartAdress.setText("河南省-郑州市-管城回族");
            tvEndAdress.setText("河南省-郑州市-管城回族");
            tvGetBox.setText("河南省-郑州市-管城回族");
            tvGoodsDis.setText("河南省-郑州市-管城回族");
            tvPayStatus.setText("等待货主确认中...");
            tvRobCount.setText("1");
        }else if (type ==ConstantVar.CAROWNER_ORDER_TAKING){
            tvStartAdress.setText("河南省-郑州市-管城回族");
            tvEndAdress.setText("河南省-郑州市-管城回族");
            tvGetBox.setText("河南省-郑州市-管城回族");
            tvGoodsDis.setText("河南省-郑州市-管城回族");
            tvPayStatus.setText("已支付");
            tvWheather.setText("填写通知单");
            tvRob.setVisibility(View.INVISIBLE);
            tvRobCount.setVisibility(View.INVISIBLE);
            // A new listener replaces the previous one on each bind; the Intent carries no extras,
            // so the opened screen gets no order details from this row.
            tvWheather.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startActivity(new Intent(activity, WriteGoodsNoticeActivity.class));
                }
            });
        }else if (type == ConstantVar.CAROWNER_ORDER_COMPELEED){
            tvStartAdress.setText("河南省-郑州市-管城回族");
            tvEndAdress.setText("河南省-郑州市-管城回族");
            tvGetBox.setText("河南省-郑州市-管城回族");
            tvGoodsDis.setText("河南省-郑州市-管城回族");
            tvPayStatus.setText("已完成");
            tvWheather.setVisibility(View.INVISIBLE);
            tvRob.setVisibility(View.INVISIBLE);
            tvRobCount.setVisibility(View.INVISIBLE);
        }else if (type == ConstantVar.CAROWNER_ORDER_CANCELED){
            tvStartAdress.setText("河南省-郑州市-管城回族");
            tvEndAdress.setText("河南省-郑州市-管城回族");
            tvGetBox.setText("河南省-郑州市-管城回族");
            tvGoodsDis.setText("河南省-郑州市-管城回族");
            tvPayStatus.setText("等待货主确认中...");
            tvRobCount.setText("1");
            tvWheather.setVisibility(View.INVISIBLE);
        }else if (type == ConstantVar.GOODSOWNER_ORDER_PAYED){
            tvStartAdress.setText("河南省-郑州市-管城回族");
            tvEndAdress.setText("河南省-郑州市-管城回族");
            tvGetBox.setText("河南省-郑州市-管城回族");
            tvGoodsDis.setText("河南省-郑州市-管城回族");
            tvPayStatus.setText("已支付");
            tvWheather.setVisibility(View.INVISIBLE);
            tvRob.setVisibility(View.INVISIBLE);
            tvRobCount.setVisibility(View.INVISIBLE);
        }else if (type == ConstantVar.GOODSOWNER_ORDER_ROBED){
            tvStartAdress.setText("河南省-郑州市-管城回族");
            tvEndAdress.setText("河南省-郑州市-管城回族");
            tvGetBox.setText("河南省-郑州市-管城回族");
            tvGoodsDis.setText("河南省-郑州市-管城回族");
            // The weather view becomes a "choose car owner" link, and the status view is restyled
            // below with a background and centred text.
            tvWheather.setText("选择车主");
            tvPayStatus.setText("取消订单");
            // The background and gravity are set on every bind in this branch; since all rows
            // share the branch, recycled rows keep the same look.
            tvPayStatus.setBackgroundResource(R.drawable.bule_bold_white_solid);
            tvPayStatus.setGravity(Gravity.CENTER);
            tvRobCount.setText("1");
            tvWheather.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startActivity(new Intent(activity, ChooseCarOwnerActivity.class));
                }
            });

        }else if (type == ConstantVar.GOODSOWNER_ORDER_TAKING){
            tvStartAdress.setText("河南省-郑州市-管城回族");
            tvEndAdress.setText("河南省-郑州市-管城回族");
            tvGetBox.setText("河南省-郑州市-管城回族");
            tvGoodsDis.setText("河南省-郑州市-管城回族");
            // Tells the goods owner that the car owner has not filled in the notice yet, while the
            // link opens the car-notice screen.
            tvPayStatus.setText("等待车主填写");
            tvWheather.setText("查看单据");
            tvRob.setVisibility(View.INVISIBLE);
            tvRobCount.setVisibility(View.INVISIBLE);
            tvWheather.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startActivity(new Intent(activity, WriteCarNoticeActivity.class));
                }
            });
        }else if (type == ConstantVar.GOODSOWNER_ORDER_COMPELEED){
            tvStartAdress.setText("河南省-郑州市-管城回族");
            tvEndAdress.setText("河南省-郑州市-管城回族");
            tvGetBox.setText("河南省-郑州市-管城回族");
            tvGoodsDis.setText("河南省-郑州市-管城回族");
            tvPayStatus.setText("已完成");
            tvWheather.setVisibility(View.INVISIBLE);
            tvRob.setVisibility(View.INVISIBLE);
            tvRobCount.setVisibility(View.INVISIBLE);
        }else if (type == ConstantVar.GOODSOWNER_ORDER_CANCELED){
            tvStartAdress.setText("河南省-郑州市-管城回族");
            tvEndAdress.setText("河南省-郑州市-管城回族");
            tvGetBox.setText("河南省-郑州市-管城回族");
            tvGoodsDis.setText("河南省-郑州市-管城回族");
            // As in the car-owner cancel branch, the rob count stays visible with a fixed 1 and
            // only the weather view is hidden.
            tvPayStatus.setText("已取消");
            tvRobCount.setText("1");
            tvWheather.setVisibility(View.INVISIBLE);
        }
    }
}
