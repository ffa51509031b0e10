/*
 * Connects a pull-to-refresh list's two gestures to subclass hooks and sizes its rows from a list
 * reference that it keeps rather than copies.
 */
package boxinfo.zih.com.boxinfogallary.adapter;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

/**
 * 上拉加载、下拉刷新列表的适配器基类。条目数就是构造时传入的那个 List 的大小，调用方改动这个
 * List 后 notify 即可。下拉时调用 {@link #mRefresh()}，上拉到底时调用 {@link #mLoadMore()}，
 * 之后刷新一次列表（mRefresh 可能已清空数据）；数据是异步返回的，子类在返回后自己调用
 * setPullLoadMoreCompleted()。
 */
public abstract class MyInfoBaseAdapter extends BaseRecycleAdapter {

    /**
     * A raw List shared with the caller; a null list gives zero rows instead of an exception.
     */
    private List datas;

    public MyInfoBaseAdapter(PullLoadMoreRecyclerView mPullLoadMoreRecyclerView, List datas) {
        this.datas = datas;
        // The listener is an anonymous inner class, so it holds this adapter for as long as the
        // view keeps it.
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                mRefresh();
                notifyDataSetChanged();
            }

            @Override
            public void onLoadMore() {
                mLoadMore();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    /** 下拉刷新 */
    protected abstract void mRefresh();

    /** 上拉加载更多 */
    protected abstract void mLoadMore();
}
