/*
 * Adapter base that ties the pull-to-refresh and load-more gestures to two subclass hooks: each
 * gesture runs its hook, which edits the list given to the constructor, then rebinds the rows and
 * ends the spinner, all in one synchronous pass.
 */
package boxinfo.zih.com.boxinfogallary.view;

import boxinfo.zih.com.boxinfogallary.adapter.BaseRecycleAdapter;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

/**
 * 上拉加载、下拉刷新列表的适配器基类，用于同步改动数据的列表：{@link #mRefresh()} /
 * {@link #mLoadMore()} 改完构造时传入的 List 后，这里负责刷新列表并结束刷新状态。
 */
public abstract class BasePullRefreshRecyclerViewAdapter extends BaseRecycleAdapter {

    private List datas;

    public BasePullRefreshRecyclerViewAdapter(final PullLoadMoreRecyclerView mPullLoadMoreRecyclerView, List datas) {
        // Only the reference is kept, so getCount sees whatever the hooks add to or remove from
        // this same list.
        this.datas = datas;
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                mRefresh();
                notifyDataSetChanged();
                // Ends the refresh state only after the rows are rebound, so the spinner stays up
                // until the new data is bound.
                mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            }

            @Override
            public void onLoadMore() {
                mLoadMore();
                notifyDataSetChanged();
                mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public int getCount() {
        // A null list counts as empty and gives zero rows.
        return datas == null ? 0 : datas.size();
    }

    /** 下拉刷新 */
    protected abstract void mRefresh();

    /** 上拉加载更多 */
    protected abstract void mLoadMore();
}
