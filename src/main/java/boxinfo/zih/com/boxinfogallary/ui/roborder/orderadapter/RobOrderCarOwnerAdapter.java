/*
 * Fills the list of car owners who bid on an order. Each bind reads the RobOrderCarOwnerBean at
 * the row's position in datas and writes its name, phone and price into three TextViews. Refresh
 * and load-more do nothing, so the rows shown come only from the list passed in at construction.
 */
package boxinfo.zih.com.boxinfogallary.ui.roborder.orderadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.adapter.BaseRecycleAdapter;
import boxinfo.zih.com.boxinfogallary.adapter.MyInfoBaseAdapter;
import boxinfo.zih.com.boxinfogallary.ui.roborder.robbean.RobOrderCarOwnerBean;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

/**
 * 抢单填写车主运价
 */

public class RobOrderCarOwnerAdapter extends MyInfoBaseAdapter {
    private Context context;
    private List datas;
    public RobOrderCarOwnerAdapter(PullLoadMoreRecyclerView mPullLoadMoreRecyclerView, List datas) {
        super(mPullLoadMoreRecyclerView, datas);
        this.datas = datas;
    }


    /**
     * Both constructors keep datas, which onBindViewHolder reads by position.
     */
    public RobOrderCarOwnerAdapter(Context context,PullLoadMoreRecyclerView mPullLoadMoreRecyclerView, List datas) {
        super(mPullLoadMoreRecyclerView, datas);
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getLayout() {
        // The layout must provide the three ids that onBindViewHolder looks up and casts to
        // TextView.
        return R.layout.roborder_carowner;
    }

    /**
     * The base adapter's refresh and load-more hooks are left empty; new bids only appear if the
     * caller changes the list.
     */
    @Override
    protected void mRefresh() {

    }

    @Override
    protected void mLoadMore() {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        BaseRecycleAdapter.ViewHolder mHolder = (BaseRecycleAdapter.ViewHolder) holder;
        TextView tvRobOwnerName = (TextView) mHolder.getView(R.id.rob_carowner_name);
        TextView tvRobOwnerPhone = (TextView) mHolder.getView(R.id.rob_carowner_phone);
        TextView tvRobOwnerPrice = (TextView) mHolder.getView(R.id.rob_carowner_price);

        // The cast requires every element of datas to be a RobOrderCarOwnerBean. List.get throws
        // if position is outside the list, so datas must match the row count.
        RobOrderCarOwnerBean robOrderCarOwnerBean = (RobOrderCarOwnerBean) datas.get(position);
        tvRobOwnerName.setText(robOrderCarOwnerBean.getName());
        tvRobOwnerPhone.setText(robOrderCarOwnerBean.getPhone());
        tvRobOwnerPrice.setText(robOrderCarOwnerBean.getPrice());
    }
}
