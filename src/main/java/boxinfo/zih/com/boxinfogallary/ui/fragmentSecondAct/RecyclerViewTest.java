/*
 * Demo screen for a pull-to-refresh list. It fills a string list with 30 names and shows it in a
 * linear PullLoadMoreRecyclerView through an inner adapter. The adapter's refresh and load-more
 * hooks grow that same list. Each row is bound by reading the outer list at its position into the
 * tv_address text view.
 */
package boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.adapter.BaseRecycleAdapter;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.view.BasePullRefreshRecyclerViewAdapter;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewTest extends BaseActivity{
    private PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private MyAdapter mRecyclerViewAdapter;
    /**
     * Shared by the activity and its adapter; the adapter is handed this list, and both hooks
     * change it in place.
     */
    private List<String> datas = new ArrayList<>();
    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_test;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        mPullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.pullLoadMoreRecyclerView);
        mPullLoadMoreRecyclerView.setLinearLayout();
        if (mRecyclerViewAdapter == null){
            mRecyclerViewAdapter = new MyAdapter(mPullLoadMoreRecyclerView,datas);
        }
        mPullLoadMoreRecyclerView.setAdapter(mRecyclerViewAdapter);

    }

    private void initData() {
        // Appends 30 rows, numbered 0 to 29 after the fixed prefix.
        for (int i = 0; i < 30; i++) {
            datas.add("李明" + i);
        }
    }

    private void markeProperty() {
    }
    private class MyAdapter extends BasePullRefreshRecyclerViewAdapter{

        public MyAdapter(PullLoadMoreRecyclerView mPullLoadMoreRecyclerView, List<String> datas) {
            super(mPullLoadMoreRecyclerView, datas);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            TextView tv_address = ((BaseRecycleAdapter.ViewHolder) holder).getView(R.id.tv_address);
            tv_address.setText(RecyclerViewTest.this.datas.get(position));
        }

        @Override
        public int getLayout() {
            return R.layout.address_item;
        }

        @Override
        protected void mRefresh() {
            // Inserting at index i for i from 0 to 19 keeps the new rows in order at the top.
            // After one refresh, row 0 is "refresh---0", row 19 is "refresh---19", and the old
            // first row moves to index 20.
            for (int i = 0; i < 20; i++) {
                RecyclerViewTest.this.datas.add(i,"refresh---"+i);
            }
            CommonUtils.showToast(RecyclerViewTest.this,"刷新完啦");
        }

        @Override
        protected void mLoadMore() {
            // Appends 20 rows at the end, so 30 rows become 50 after one load.
            for (int i = 0; i < 20; i++) {
                RecyclerViewTest.this.datas.add("loadMore--" + i);
            }
            CommonUtils.showToast(RecyclerViewTest.this,"加载完啦");
        }
    }
}
