/*
 * Shows a paged list of HuodaiBean rows in the index_info_list_item layout, ten per page, and
 * opens HuodaiDetail with a row's fsiId when a logged-in user taps it. getDatas posts the page
 * size and pageIndex and inserts each page at pageIndex * 10 in dataList, which the adapter binds
 * from. The adapter's refresh and load-more overrides reset or advance pageIndex and then go
 * through loadData. loadData picks getDatas while refreshFlag is -1 and searchAddressInfo
 * otherwise.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.fragment.infofragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.adapter.BaseRecycleAdapter;
import boxinfo.zih.com.boxinfogallary.adapter.MyInfoBaseAdapter;
import boxinfo.zih.com.boxinfogallary.bean.CarSourceListData;
import boxinfo.zih.com.boxinfogallary.bean.HuodaiListData;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.HuodaiDetail;
import boxinfo.zih.com.boxinfogallary.ui.fragment.subfragment.BaseSourceInfoFragment;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Describe:货代信息
 */
public class HuoDaiInfoFragment2 extends BaseSourceInfoFragment {
    private EditText et_input_dest_address;
    private String sourceAddress = "";
    private String destAddress = "";

    /**
     * Zero-based page for getDatas; page n begins at row n * 10.
     */
    private int pageIndex = 0;
    /**
     * Only searchAddressInfo sets this to 0, and nothing in this class sets it back to -1.
     */
    private int refreshFlag = -1;  //0:搜索信息,默认-1

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        et_input_dest_address = (EditText) view.findViewById(R.id.et_input_dest_address);
        et_input_dest_address.addTextChangedListener(addressWatcher);
        return view;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.huodai_info_fragment;
    }

    @Override
    protected MyInfoBaseAdapter getAdater() {
        // Created once over dataList, so the list changes below appear after notifyDataSetChanged.
        if (adapter == null) {
            adapter = new MyAdapter(pullLoadMoreRecyclerView, dataList);
        }
        return adapter;
    }

    @Override
    protected BaseRecycleAdapter.OnItemClickListener getItemClickListener() {
        return new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View v, int position) {
                // Only a logged-in user can open a row; anyone else gets a toast.
                if (!AppPreferrences.getIsLogin(getActivity())) {
                    CommonUtils.showToast(getActivity(), "请先登录");
                } else {
                    Intent intent = new Intent(getActivity(), HuodaiDetail.class);
                    // position indexes dataList directly, so each row must be a HuodaiBean; fsiId
                    // goes out as a string extra.
                    HuodaiListData.HuodaiBean bean = (HuodaiListData.HuodaiBean) dataList.get(position);
                    intent.putExtra("fsiId", "" + bean.fsiId);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClickListener(View v, int position) {

            }
        };
    }

    @Override
    protected void getDatas() {
        final Map<String, String> params = new HashMap<>();
        // Ten rows per page, matching the offset and the last-page test in onResponse.
        params.put("num", "10");
        params.put("pageIndex", "" + pageIndex);
        CommonUtils.debug("请求的pageIndex--->" + pageIndex);
        PostTools.postData(ConstantVar.huodaiInfoNoAddressByPageUrl, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("货代大厅---response-->" + response);
                Gson gson = new Gson();
                HuodaiListData data = gson.fromJson(response, HuodaiListData.class);
                // A null parse result or a missing list only stops the spinner.
                if (data == null || data.list == null) {
                    pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    return;
                }
                if (data.list.size() > 0) {
                    pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    // The offset equals pageIndex * 10, e.g. page 3 goes in at index 30, or the
                    // end if dataList holds fewer items.
                    int start = Math.min(dataList.size(), pageIndex * 10);
                    // Rows already at or after start are shifted back, not replaced: with 20 rows
                    // held, page 1 goes in at index 10, and the old rows 10 to 19 move to 20 to
                    // 29.
                    dataList.addAll(start, data.list);
                    adapter.notifyDataSetChanged();
                    // A page shorter than ten rows is taken as the last one, so load-more goes
                    // off; a full page keeps it on.
                    if (data.list.size() < 10) {
                        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                    } else {
                        pullLoadMoreRecyclerView.setPushRefreshEnable(true);
                    }
                } else {
                    pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    // An empty page stops the spinner and turns load-more off.
                    pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                }
            }
        });
    }

    private TextWatcher addressWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void searchAddressInfo() {
        // Makes later refresh and load-more calls go through this method, and restarts paging.
        refreshFlag = 0;
        pageIndex = 0;
        dataList.clear();
        // The emptied list is shown at once, before the reply arrives.
        adapter.notifyDataSetChanged();
        Map<String, String> params = new HashMap<>();
        CommonUtils.debug("出发地--->" + sourceAddress + "---目的地--" + destAddress);
        params.put("beginPlace", sourceAddress);
        params.put("endPlace", destAddress);
        params.put("num", "10");
        PostTools.postData(ConstantVar.carInfoByAddress, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("车主筛选地址--->" + response);
                CarSourceListData bean = new Gson().fromJson(response, CarSourceListData.class);
                // Rows are added only when flag is 0 and newList is not empty; otherwise the list
                // stays empty.
                if (bean != null && bean.flag == 0 && bean.newList != null && bean.newList.size() > 0) {
                    dataList.addAll(bean.newList);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                CommonUtils.debug("error--->" + e.toString());
            }
        });
    }

    @Override
    protected void search() {

    }

    class MyAdapter extends MyInfoBaseAdapter {


        public MyAdapter(PullLoadMoreRecyclerView mPullLoadMoreRecyclerView, List data) {
            super(mPullLoadMoreRecyclerView, data);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            BaseRecycleAdapter.ViewHolder mHolder = (BaseRecycleAdapter.ViewHolder) holder;
            TextView tv_box_address_show = (TextView) mHolder.getView(R.id.tv_box_address_show);
            // Visibility is set on every bind because recycled holders keep whatever an earlier
            // row set.
            tv_box_address_show.setVisibility(View.VISIBLE);
            LinearLayout ll_top_show = (LinearLayout) mHolder.getView(R.id.ll_top_show);
            ll_top_show.setVisibility(View.GONE);
            ImageView iv_pic = (ImageView) mHolder.getView(R.id.iv_pic);
            TextView tv_desc = (TextView) mHolder.getView(R.id.tv_desc);
            TextView tv_length = (TextView) mHolder.getView(R.id.tv_length);
            TextView tv_weight = (TextView) mHolder.getView(R.id.tv_weight);
            TextView tv_bottom_address = (TextView) mHolder.getView(R.id.tv_bottom_address);
            tv_bottom_address.setVisibility(View.GONE);
            // Rows are read from dataList by position and cast to HuodaiBean.
            HuodaiListData.HuodaiBean itemBean = (HuodaiListData.HuodaiBean) dataList.get(position);
            // The image URL is basePicUrl plus fsiDetails; default_photo shows if the load fails.
            Glide.with(getActivity()).load(ConstantVar.basePicUrl + itemBean.fsiDetails).error(R.mipmap.default_photo).into(iv_pic);
            tv_desc.setText(itemBean.fsiName);
            tv_length.setText("不知道填什么呀...");
            tv_weight.setText("同左...");
            // The start place fills the address label that was made visible above.
            tv_box_address_show.setText(itemBean.fsiBeginplace);
        }

        @Override
        public int getLayout() {
            return R.layout.index_info_list_item;
        }

        @Override
        protected void mRefresh() {
            // A refresh restarts from page 0 with an empty list before loading.
            pageIndex = 0;
            dataList.clear();
            loadData();
        }

        @Override
        protected void mLoadMore() {
            // Load-more moves to the next page before loading it.
            pageIndex++;
            loadData();
        }
    }

    /**
     * Routes on refreshFlag: -1 fetches the paged list, and any other value runs the address
     * search.
     */
    private void loadData() {
        if (refreshFlag == -1) {
            getDatas();
        } else {
            searchAddressInfo();
        }
    }
}
