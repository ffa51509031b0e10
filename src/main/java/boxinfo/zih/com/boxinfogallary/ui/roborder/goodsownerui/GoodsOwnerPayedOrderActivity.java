/*
 * Shows the goods owner's paid orders in a vertical list with refresh and load-more turned off.
 * onCreate sets the title bar through the inherited helper and then calls initView, which fills
 * dataList and binds it through a PayedOrderAdapter created with the type from getType.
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

public class GoodsOwnerPayedOrderActivity extends BaseActivity implements BaseRecycleAdapter.OnItemClickListener {

    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    /**
     * Backing rows for the adapter; one entry is added in initView before the adapter exists, so
     * the logged size is 1.
     */
    protected List<String> dataList = new ArrayList<>();
    protected PayedOrderAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_goodsowner_payed;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.setLeftText("已付费");
        helper.setTitleVisible(View.INVISIBLE);
        helper.setLeftViewVisible(View.VISIBLE);
        // Kept after super.onCreate: this class sets no content view itself, and the lookup of the
        // list view needs the layout named by getLayoutResId.
        initView();
    }

    public void initData() {

    }

    private void initView() {
        dataList.add("测试专用数据");
        pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.goodsowner_payer_pullRefreshRecyclerView);
        // With pull and push both disabled, no gesture can trigger a reload of the rows.
        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
        pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        CommonUtils.debug("basePublishFragment----size----》" + dataList.size());
        // The order type comes from getType, so overriding it in a subclass changes what the
        // adapter is told without touching initView.
        adapter = new PayedOrderAdapter(pullLoadMoreRecyclerView, dataList, getType(), this);

        /**
         * 竖向
         */
        // 线性布局管理器
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setAdapter(adapter);
        // This activity receives both click and long-click callbacks for the rows.
        adapter.setOnItemClickListener(this);
        pullLoadMoreRecyclerView.addItemDecoration(new MyItemDecoration(this, 1));
    }

    public int getType() {
        return ConstantVar.GOODSOWNER_ORDER_PAYED;
    }

    @Override
    public void onItemLongClickListener(View mView, int position) {

    }

    @Override
    public void onItemClickListener(View mView, int position) {

    }
}
