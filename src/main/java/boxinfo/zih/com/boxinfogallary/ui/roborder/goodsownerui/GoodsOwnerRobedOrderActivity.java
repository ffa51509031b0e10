/*
 * Shows the goods owner's grabbed orders in a vertical list with refresh and load-more turned off.
 * onCreate configures the title bar through the inherited helper, then initView fills dataList and
 * binds it to a PayedOrderAdapter built with the type returned by getType.
 */
package boxinfo.zih.com.boxinfogallary.ui.roborder.goodsownerui;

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

public class GoodsOwnerRobedOrderActivity extends BaseActivity implements BaseRecycleAdapter.OnItemClickListener {

    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    /**
     * Rows for the adapter; initView puts one entry here before the adapter is built, giving a
     * logged size of 1.
     */
    protected List<String> dataList = new ArrayList<>();
    protected PayedOrderAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_goodsowner_robed_order;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.setLeftText("已抢单");
        helper.setTitleVisible(View.INVISIBLE);
        helper.setLeftViewVisible(View.VISIBLE);
        // Runs after super.onCreate, since findViewById in initView needs the layout this class
        // only names through getLayoutResId.
        initView();
    }

    public void initData() {

    }

    private void initView() {
        dataList.add("测试专用数据");
        pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.goodsowner_robed_pullRefreshRecyclerView);
        // Both refresh directions are disabled, so the rows stay as dataList holds them.
        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
        pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        CommonUtils.debug("basePublishFragment----size----》" + dataList.size());
        // initView reads the order type through getType, so a subclass can change it by overriding
        // that method alone.
        adapter = new PayedOrderAdapter(pullLoadMoreRecyclerView, dataList, getType(), this);

        /**
         * 竖向
         */
        // 线性布局管理器
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setAdapter(adapter);
        // Row clicks and long clicks come back to the two listener methods below.
        adapter.setOnItemClickListener(this);
        pullLoadMoreRecyclerView.addItemDecoration(new MyItemDecoration(this, 1));
    }

    public int getType() {
        return ConstantVar.GOODSOWNER_ORDER_ROBED;
    }

    @Override
    public void onItemLongClickListener(View mView, int position) {

    }

    @Override
    public void onItemClickListener(View mView, int position) {

    }
}
