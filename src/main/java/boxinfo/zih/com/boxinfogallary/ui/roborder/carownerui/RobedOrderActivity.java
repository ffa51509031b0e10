/*
 * Shows a one-row order list with the header text 已抢单. onCreate sets up the header through helper,
 * then initView fills dataList and wires a PullLoadMoreRecyclerView to a PayedOrderAdapter.
 * getType gives the adapter ConstantVar.CAROWNER_ORDER_ROBED. The goods-owner canceled and
 * completed screens use the same adapter with their own constants.
 */
package boxinfo.zih.com.boxinfogallary.ui.roborder.carownerui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.adapter.BaseRecycleAdapter;
import boxinfo.zih.com.boxinfogallary.ui.roborder.orderadapter.PayedOrderAdapter;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.view.MyItemDecoration;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RobedOrderActivity extends BaseActivity implements BaseRecycleAdapter.OnItemClickListener {

    /**
     * Row data handed to the adapter in initView. After the first initView call it holds exactly
     * one entry.
     */
    protected List<String> dataList = new ArrayList<>();
    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    protected PayedOrderAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_robed_order;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The left text is shown, the left view is made visible and the title is hidden. This is
        // the same header setup as the goods-owner canceled and completed screens.
        helper.setLeftText("已抢单");
        helper.setTitleVisible(View.INVISIBLE);
        helper.setLeftViewVisible(View.VISIBLE);

        initView();
    }

    private void initView() {
        dataList.add("测试专用数据");

        pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.carowner_robed_pullRefreshRecyclerView);
        // Both pull-to-refresh and push-to-load-more are off, so the list offers no gesture that
        // adds or reloads rows.
        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
        pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        CommonUtils.debug("basePublishFragment----size----》" + dataList.size());
        // getType() is passed in so the shared PayedOrderAdapter can tell this list apart from the
        // other screens that build it.
        adapter = new PayedOrderAdapter(pullLoadMoreRecyclerView, dataList, getType(), RobedOrderActivity.this);
        // The linear layout is set before the adapter is attached and before the item-click
        // listener is registered.
        pullLoadMoreRecyclerView.setLinearLayout();
        // 数据适配器
        pullLoadMoreRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        pullLoadMoreRecyclerView.addItemDecoration(new MyItemDecoration(this, 1));
    }

    public void initData() {

    }

    @Override
    public void onItemClickListener(View v, int position) {

    }

    @Override
    public void onItemLongClickListener(View v, int position) {

    }


    /**
     * Returns the constant that identifies this list to PayedOrderAdapter.
     */
    public int getType() {
        return ConstantVar.CAROWNER_ORDER_ROBED;
    }

}
