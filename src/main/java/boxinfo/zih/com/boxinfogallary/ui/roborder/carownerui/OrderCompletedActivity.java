/*
 * Shows the completed-orders list for a car owner. initView puts one placeholder string into
 * dataList and disables both refresh directions on the PullLoadMoreRecyclerView. It then builds a
 * PayedOrderAdapter with the list, the CAROWNER_ORDER_COMPELEED type from getType and this
 * activity, and attaches it with a linear layout and an item decoration. Item clicks from the
 * adapter reach the two empty handlers, so rows show but do not respond.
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

public class OrderCompletedActivity extends BaseActivity implements BaseRecycleAdapter.OnItemClickListener {

    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

    protected PayedOrderAdapter adapter;
    /**
     * The list the adapter displays; it is filled in initView before the adapter is created.
     */
    protected List<String> dataList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        helper.setLeftText("已完成");
        helper.setTitleVisible(View.INVISIBLE);
        helper.setLeftViewVisible(View.VISIBLE);

        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_carowner_completed;
    }

    private void initView() {
        // One placeholder row; the debug log that follows therefore prints 1.
        dataList.add("测试专用数据");
        pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.carowner_completed_pullRefreshRecyclerView);
        // Turning off both pull and push refresh keeps the list fixed at the seeded rows.
        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
        pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        CommonUtils.debug("basePublishFragment----size----》" + dataList.size());

        // The type constant from getType is the main difference from the sibling order screens,
        // which share this adapter class.
        adapter = new PayedOrderAdapter(pullLoadMoreRecyclerView, dataList, getType(), this);

        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Decoration is added after the adapter is attached; its constructor number is passed
        // through as is.
        pullLoadMoreRecyclerView.addItemDecoration(new MyItemDecoration(this, 1));

    }

    public int getType() {
        return ConstantVar.CAROWNER_ORDER_COMPELEED;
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
