/*
 * Shows the canceled-orders list for a car owner. initView seeds dataList with one placeholder
 * string ("test-only data"), switches off both pull-to-refresh and push-to-load on the
 * PullLoadMoreRecyclerView, and builds a PayedOrderAdapter. The adapter receives the view, the
 * list, the CAROWNER_ORDER_CANCELED type from getType and this activity. The adapter's item clicks
 * come back to the two empty listener methods. Apart from its layout, title and type constant,
 * this class matches the other three order-list screens.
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

public class OrderCanceledActivity extends BaseActivity implements BaseRecycleAdapter.OnItemClickListener {

    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

    protected PayedOrderAdapter adapter;
    /**
     * Backing list shared with the adapter. It is filled before the adapter is built, so the first
     * layout shows one row.
     */
    protected List<String> dataList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        helper.setLeftText("已取消");
        helper.setTitleVisible(View.INVISIBLE);
        helper.setLeftViewVisible(View.VISIBLE);

        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_carowner_canceled;
    }

    private void initView() {
                // A single placeholder entry, so the debug line below logs a size of 1.
                dataList.add("测试专用数据");
                pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.carowner_canceled_pullRefreshRecyclerView);
                // Both refresh gestures are turned off, so the list never asks for more data.
                pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                pullLoadMoreRecyclerView.setPullRefreshEnable(false);
                CommonUtils.debug("basePublishFragment----size----》" + dataList.size());

                // getType passes CAROWNER_ORDER_CANCELED to the shared PayedOrderAdapter. Along
                // with the layout, this constant is what separates this screen from the other
                // order screens.
                adapter = new PayedOrderAdapter(pullLoadMoreRecyclerView, dataList, getType(), this);

                // Linear layout is set before the adapter is attached, then the item listener is
                // registered on the adapter.
                pullLoadMoreRecyclerView.setLinearLayout();
                pullLoadMoreRecyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(this);
                pullLoadMoreRecyclerView.addItemDecoration(new MyItemDecoration(this, 1));
    }

    /**
     * Public so the value handed to the adapter can be read from outside.
     */
    public int getType() {
        return ConstantVar.CAROWNER_ORDER_CANCELED;
    }

    @Override
    public void onItemClickListener(View v, int position) {

    }

    @Override
    public void onItemLongClickListener(View v, int position) {

    }

    public void initData() {

    }
}
