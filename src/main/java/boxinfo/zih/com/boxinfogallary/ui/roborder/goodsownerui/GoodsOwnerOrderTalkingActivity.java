/*
 * Shows the goods owner's orders under negotiation in a vertical list with refresh and load-more
 * turned off. onCreate sets up the title bar through the inherited helper, then initView fills
 * dataList and hands it to a PayedOrderAdapter along with the type from getType.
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

public class GoodsOwnerOrderTalkingActivity extends BaseActivity implements BaseRecycleAdapter.OnItemClickListener {

    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    /**
     * Rows given to the adapter; initView adds one entry before building it, so the debug line
     * logs a size of 1.
     */
    protected List<String> dataList = new ArrayList<>();
    protected PayedOrderAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.setLeftText("洽谈中");
        helper.setTitleVisible(View.INVISIBLE);
        helper.setLeftViewVisible(View.VISIBLE);
        // Must follow super.onCreate, because the view lookups in initView need a layout and this
        // class only names one through getLayoutResId.
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_goodsowner_talking;
    }

    public void initData() {

    }

    private void initView() {
        dataList.add("测试专用数据");
        pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.goodsowner_talking_pullRefreshRecyclerView);
        // Both gestures are off, so the list shows only what dataList holds.
        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
        pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        CommonUtils.debug("basePublishFragment----size----》" + dataList.size());
        // getType is public and initView calls it rather than the constant, so a subclass
        // overriding getType changes the order type this adapter receives.
        adapter = new PayedOrderAdapter(pullLoadMoreRecyclerView, dataList, getType(), this);

        /**
         * 竖向
         */
        // 线性布局管理器
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setAdapter(adapter);
        // Row clicks and long clicks are routed to this activity's two listener methods.
        adapter.setOnItemClickListener(this);
        pullLoadMoreRecyclerView.addItemDecoration(new MyItemDecoration(this, 1));
    }

    public int getType() {
        return ConstantVar.GOODSOWNER_ORDER_TAKING;
    }

    @Override
    public void onItemLongClickListener(View mView, int position) {

    }

    @Override
    public void onItemClickListener(View mView, int position) {

    }
}
