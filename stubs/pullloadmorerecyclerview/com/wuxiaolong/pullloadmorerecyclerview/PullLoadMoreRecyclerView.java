// Stand-in for WuXiaolong's PullLoadMoreRecyclerView library, which is not served: a RecyclerView
// inside a SwipeRefreshLayout, with a footer below it. Pulling down calls onRefresh; scrolling to
// the last row calls onLoadMore and shows the footer, until setPullLoadMoreCompleted().
package com.wuxiaolong.pullloadmorerecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PullLoadMoreRecyclerView extends LinearLayout {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private LinearLayout mFooterView;
    private TextView mLoadMoreText;
    private PullLoadMoreListener mPullLoadMoreListener;
    private boolean pullRefreshEnable = true;
    private boolean pushRefreshEnable = true;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;

    public PullLoadMoreRecyclerView(Context context) {
        super(context);
        initView(context);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy <= 0) {
                    return;
                }
                // Only a LinearLayoutManager, the one setLinearLayout sets, is handled here, while
                // the library also offers grid and staggered layouts and finds the last visible
                // row for each of them.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (manager.findLastVisibleItemPosition() == manager.getItemCount() - 1) {
                    loadMore();
                }
            }
        });
        mSwipeRefreshLayout.addView(mRecyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        mFooterView = new LinearLayout(context);
        mFooterView.setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        mFooterView.setPadding(padding, padding, padding, padding);
        mLoadMoreText = new TextView(context);
        mLoadMoreText.setText("正在加载...");
        mFooterView.addView(mLoadMoreText);
        mFooterView.setVisibility(GONE);
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** 竖直的线性列表 */
    public void setLinearLayout() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        mRecyclerView.addItemDecoration(decor);
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        mPullLoadMoreListener = listener;
    }

    /** 下拉刷新是否可用 */
    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        mSwipeRefreshLayout.setEnabled(enable);
    }

    /** 上拉加载更多是否可用 */
    public void setPushRefreshEnable(boolean enable) {
        pushRefreshEnable = enable;
    }

    public void setSwipeRefreshEnable(boolean enable) {
        mSwipeRefreshLayout.setEnabled(enable);
    }

    public void setColorSchemeResources(int... colorResIds) {
        mSwipeRefreshLayout.setColorSchemeResources(colorResIds);
    }

    public LinearLayout getFooterViewLayout() {
        return mFooterView;
    }

    public void setFooterViewText(CharSequence text) {
        mLoadMoreText.setText(text);
    }

    /** 刷新或加载结束：收起下拉的圈和底部的加载提示 */
    public void setPullLoadMoreCompleted() {
        isRefresh = false;
        isLoadMore = false;
        mSwipeRefreshLayout.setRefreshing(false);
        mFooterView.setVisibility(GONE);
    }

    /** 下拉刷新（手势触发） */
    public void refresh() {
        if (!pullRefreshEnable || isRefresh || isLoadMore) {
            mSwipeRefreshLayout.setRefreshing(isRefresh);
            return;
        }
        isRefresh = true;
        mSwipeRefreshLayout.setRefreshing(true);
        if (mPullLoadMoreListener != null) {
            mPullLoadMoreListener.onRefresh();
        }
    }

    /** 滑到最后一条时加载更多 */
    public void loadMore() {
        if (!pushRefreshEnable || isRefresh || isLoadMore) {
            return;
        }
        isLoadMore = true;
        mFooterView.setVisibility(VISIBLE);
        if (mPullLoadMoreListener != null) {
            mPullLoadMoreListener.onLoadMore();
        }
    }

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }
}
