/*
 * Shows the order list headed 已完成 as a one-row list with no refresh gestures. onCreate configures
 * the header, then initView fills dataList, builds a PayedOrderAdapter around the
 * PullLoadMoreRecyclerView and registers this activity for item clicks. getType hands the adapter
 * ConstantVar.GOODSOWNER_ORDER_COMPELEED. The canceled and car-owner screens use the same adapter,
 * and this constant is what tells them apart.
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

public class GoodsOwnerOrderCompletedActivity extends BaseActivity implements BaseRecycleAdapter.OnItemClickListener {

    /**
     * Rows given to the adapter. After the first initView call the list holds exactly one string.
     */
    protected List<String> dataList = new ArrayList<>();
    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    protected PayedOrderAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Header setup matches the canceled screen: left text and left view shown, title hidden.
        helper.setLeftText("已完成");
        helper.setTitleVisible(View.INVISIBLE);
        helper.setLeftViewVisible(View.VISIBLE);

        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_goodsowner_completed;
    }

    private void initView() {
        // Filled before the adapter is created, so the debug log below reports 1.
        dataList.add("测试专用数据");

        pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.goodsowner_completed_pullRefreshRecyclerView);
        // With pull-to-refresh and load-more disabled, no gesture adds rows beyond what dataList
        // holds here.
        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
        pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        CommonUtils.debug("basePublishFragment----size----》" + dataList.size());
        // The same PayedOrderAdapter as the canceled and car-owner screens. getType() is the only
        // argument that marks this as the completed list.
        adapter = new PayedOrderAdapter(pullLoadMoreRecyclerView, dataList, getType(), GoodsOwnerOrderCompletedActivity.this);
        // The layout manager is set first, then the adapter is attached, then the listener and the
        // divider are added.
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
     * Constant that identifies this list to PayedOrderAdapter.
     */
    public int getType() {
        return ConstantVar.GOODSOWNER_ORDER_COMPELEED;
    }
}
