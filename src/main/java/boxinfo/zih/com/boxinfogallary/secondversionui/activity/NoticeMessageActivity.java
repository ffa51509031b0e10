/*
 * Shows a pull-to-refresh, load-more list of notice messages fetched for the stored account.
 * onCreate builds the adapter, an inner MyAdapter that reads the shared list_enquiry, wires it
 * into the recycler view and then calls getDatas. getDatas posts the account number and inserts
 * the parsed records into list_enquiry at an offset derived from currentPage. Pull-down refresh
 * resets currentPage to 1 and clears the list before refetching, while load-more increments
 * currentPage first. Each row's timestamp is formatted from epoch milliseconds.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.adapter.BaseRecycleAdapter;
import boxinfo.zih.com.boxinfogallary.adapter.MyInfoBaseAdapter;
import boxinfo.zih.com.boxinfogallary.bean.NoticeMessageBean;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;
import boxinfo.zih.com.boxinfogallary.view.MyItemDecoration;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息中心
 */

public class NoticeMessageActivity extends BaseActivity implements View.OnClickListener {
    private String ioiIciId = "";
    private int refreshFlag = -1;
    /**
     * A 1-based page counter. getDatas inserts new items starting at (currentPage - 1) * 10, so
     * page 3 inserts at index 20.
     */
    private int currentPage = 1;

    protected MyInfoBaseAdapter adapter;
    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    /**
     * Raw list shared by reference between getDatas, which fills it, and MyAdapter, which receives
     * it in its constructor and also reads it directly in onBindViewHolder.
     */
    protected List list_enquiry = new ArrayList();
    private String mrId;
    private int removePosition;

    public NoticeMessageActivity() {
    }

    @Override
    protected int getLayoutResId() {

        return R.layout.activity_notice_message;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("消息中心");

        pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.pullRefreshRecyclerView_enquirycannel);
        pullLoadMoreRecyclerView.setLinearLayout();
        // getAdater creates the adapter on its first call, so the adapter is already non-null by
        // the time getDatas runs.
        adapter = getAdater();
        /**
         * 监听列表的点击
         */
        adapter.setOnItemClickListener(getItemClickListener());
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.addItemDecoration(new MyItemDecoration(this, 1));

        /**
         * 获取重要数据用于呈现
         */
        getDatas();
    }


    /**
     * Binds each row and implements the refresh and load-more hooks. It reads the outer
     * list_enquiry field, which is the same object getAdater passes to its constructor.
     */
    class MyAdapter extends MyInfoBaseAdapter {

        public MyAdapter(PullLoadMoreRecyclerView mPullLoadMoreRecyclerView, List datas) {
            super(mPullLoadMoreRecyclerView, datas);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            BaseRecycleAdapter.ViewHolder mHolder = (BaseRecycleAdapter.ViewHolder) holder;
            // Casts each element to NoticeMessageBean.DataBean, so the list must hold only such
            // items; getDatas adds nothing else.
            final NoticeMessageBean.DataBean itemBean = (NoticeMessageBean.DataBean) list_enquiry.get(position);

            TextView tv_account = (TextView)mHolder.getView(R.id.tv_account);
            TextView tv_create_date = (TextView)mHolder.getView(R.id.tv_create_date);
            TextView tv_sendId = (TextView)mHolder.getView(R.id.tv_sendId);
            TextView tv_receiveId = (TextView)mHolder.getView(R.id.tv_receiveId);
            TextView tv_sdInfo = (TextView)mHolder.getView(R.id.tv_sdInfo);

            // The account text comes from preferences rather than from the record, so it is the
            // same on every row.
            tv_account.setText(AppPreferrences.getUserNumber(getBaseContext()));

            Log.i("时间",""+itemBean.getSdCreateDate());
            // getSdCreateDate is treated as epoch milliseconds and formatted to second precision.
            tv_create_date.setText(getDateToString(itemBean.getSdCreateDate(),"yyyy-MM-dd HH:mm:ss"));
            tv_sendId.setText("发送账号:"+itemBean.getSdSendId());
            tv_receiveId.setText("接收账号:"+itemBean.getSdReceiveId());
            tv_sdInfo.setText(itemBean.getSdInfo());

        }

        @Override
        public int getLayout() {

            return R.layout.item_notice_message;
        }

        /**
         * 自实现的刷选监听
         */
        @Override
        protected void mRefresh() {
            // Resetting the page to 1 and clearing the list first makes getDatas insert the fresh
            // results at index 0.
            currentPage = 1;
            list_enquiry.clear();
            loadData();
        }

        @Override
        protected void mLoadMore() {
            // The page is advanced before the request, so the results go in at index (currentPage
            // - 1) * 10, which is 10 for the second page.
            currentPage += 1;
            loadData();
        }
    }

    /**
     * Lazily creates the adapter once and returns that same instance on every later call.
     */
    protected MyInfoBaseAdapter getAdater() {
        if (adapter == null) {
            adapter = new MyAdapter(pullLoadMoreRecyclerView, list_enquiry);
        }
        return adapter;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Both callbacks are empty, so taps and long presses on rows have no effect.
     */
    protected BaseRecycleAdapter.OnItemClickListener getItemClickListener() {
        return new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View v, int position) {
            }

            @Override
            public void onItemLongClickListener(View v, int position) {
            }
        };
    }

    protected void getDatas() {
        Map<String, String> params = new HashMap<String, String>();
        // Only the account number is sent; currentPage is not part of the request.
        params.put("account", AppPreferrences.getUserNumber(getBaseContext()));
        PostTools.postData(ConstantVar.WisdomNoticeMessage, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                Log.i("消息中心",ConstantVar.WisdomNoticeMessage);
                Log.i("消息中心",response);

                super.onResponse(response);
                CommonUtils.debug("消息中心--response-->" + response);
                // Gson returns null for an empty response, which is handled below. Malformed JSON
                // throws JsonSyntaxException, which is caught here.
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                NoticeMessageBean  noticeMessageBean;
                try {
                    noticeMessageBean = new Gson().fromJson(response, NoticeMessageBean.class);
                } catch (JsonSyntaxException e) {
                    return;
                }
                if (noticeMessageBean == null) {
                    return;
                } else {
                    if (noticeMessageBean.getData() != null) {
                        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        if (noticeMessageBean.getData().size() > 0) {
                            // onCreate assigns the adapter before getDatas is first called, so in
                            // that flow the else branch runs: the records are added and the view
                            // is notified there.
                            if (adapter == null) {
                                adapter = new MyAdapter(pullLoadMoreRecyclerView, list_enquiry);
                            } else {
                                // Inserts at the page offset, so with currentPage 2 the new
                                // records occupy positions from index 10 onward.
                                list_enquiry.addAll((currentPage - 1) * 10, noticeMessageBean.getData());
                                adapter.notifyDataSetChanged();
                            }
                            // A batch of fewer than 10 records is treated as the last page. Both
                            // this branch and the full-page branch switch push-to-load off, and
                            // the full-page branch also shows the footer.
                            if (noticeMessageBean.getData().size() < 10) {
                                pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                            } else {
                                pullLoadMoreRecyclerView.getFooterViewLayout().setVisibility(View.VISIBLE);
                                pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                            }
                        } else {
                            // An empty data array shows a toast and turns load-more off, leaving
                            // the list contents unchanged.
                            Toast.makeText(getBaseContext(),"没有数据",Toast.LENGTH_SHORT).show();
                            pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                        }
                    } else {
                        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                    }
                }
            }
        });

    }


    private void loadData() {
        getDatas();
    }
    /**
     * Formats using the device's default time zone and locale. For example, 0 ms in a UTC zone
     * gives 1970-01-01 00:00:00 with the pattern used above.
     */
    private String getDateToString(long milSecond, String pattern) {
       Date date = new Date(milSecond);
       SimpleDateFormat format = new SimpleDateFormat(pattern);
       return format.format(date);
    }
}
