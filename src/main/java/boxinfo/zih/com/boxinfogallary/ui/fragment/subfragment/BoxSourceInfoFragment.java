/*
 * Lists box sources in one of two modes, chosen by refreshFlag. With -1 it pages through every box
 * source from the server, ten rows per request. With 0 it shows a single unpaged result for the
 * chosen address. pageIndex and refreshFlag are shared by getDatas, searchAddressInfo, the
 * adapter's refresh and load-more hooks and the network callbacks, and the paged callback uses
 * both to discard replies that are out of date. Rows show BoxSourceBean fields, and tapping a row
 * opens its detail page with its ctsiId, but only for a logged-in user.
 */
package boxinfo.zih.com.boxinfogallary.ui.fragment.subfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.adapter.BaseRecycleAdapter;
import boxinfo.zih.com.boxinfogallary.adapter.MyInfoBaseAdapter;
import boxinfo.zih.com.boxinfogallary.bean.BoxSourceListData;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.ui.nopaypage.NoPayBoxSourceDetail;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;

import com.airsaid.pickerviewlibrary.CityPickerView;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Extends the base class as a raw type, so dataList holds untyped objects that are cast to
 * BoxSourceBean where they are used.
 */
public class BoxSourceInfoFragment extends BaseSourceInfoFragment implements View.OnClickListener {
    private CityPickerView mCityPickerView;
    private TextView tv_source_address, tv_dest_address;
    /**
     * A zero-based page number. Load-more increments it before the request, and a failed request
     * steps it back.
     */
    private int pageIndex = 0;
    /**
     * Only searchAddressInfo sets 0, and only choosing "全国" sets it back to -1, so a
     * pull-to-refresh during a search runs the search again.
     */
    private int refreshFlag = -1;//刷新或加载的标志：-1.全部，0.搜索
    /**
     * The "place" parameter of the address search; it is "" after "全国" is chosen.
     */
    private String address = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The super call inflates the layout and attaches the adapter, so view is set before the
        // lookups below.
        super.onCreateView(inflater, container, savedInstanceState);
        tv_source_address = (TextView) view.findViewById(R.id.tv_source_address);
        tv_dest_address = (TextView) view.findViewById(R.id.tv_dest_address);

        // Only the source-address picker is used on this screen, so the destination field is
        // hidden.
        tv_dest_address.setVisibility(View.GONE);
        tv_source_address.setHint("请选择箱源地址");
        tv_source_address.setOnClickListener(this);
        return view;
    }


    @Override
    protected int getLayoutResId() {
        // This is not the search-bar layout, so the base class's search widgets stay null here.
        return R.layout.box_source_info_fragment;
    }

    @Override
    protected MyInfoBaseAdapter getAdater() {
        // Builds the adapter only once, so a recreated view gets the same adapter over the same
        // dataList.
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
                // Users who are not logged in get a toast and do not reach the detail page.
                if (!AppPreferrences.getIsLogin(getActivity())) {
                    CommonUtils.showToast(getActivity(), "请先登录");
                    return;
                }

                Intent intent = new Intent(getActivity(), NoPayBoxSourceDetail.class);
                // The position indexes dataList directly, and the id is sent as a string extra.
                BoxSourceListData.BoxSourceBean item = (BoxSourceListData.BoxSourceBean) dataList.get(position);
                intent.putExtra("ctsiId", "" + item.ctsiId);
                startActivity(intent);
            }

            @Override
            public void onItemLongClickListener(View v, int position) {

            }
        };
    }

    @Override
    protected void getDatas() {
        // While the address search is shown, coming back reruns the search, not the full list.
        if (refreshFlag != -1) {
            searchAddressInfo();
            return;
        }
        // "num" is the page size; the insert offset and the last-page test below both assume 10.
        Map<String, String> params = new HashMap();
        params.put("num", "10");
        params.put("pageIndex",""+pageIndex);
        CommonUtils.debug("请求全部数据的pageIndex--->"+pageIndex);
        // Captures the page this request is for, so the callbacks can tell whether a newer request
        // has replaced it.
        final int page = pageIndex;
        PostTools.postData(ConstantVar.boxAddrByPageUrl, params, new PostCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                // Undoes the load-more increment, but only if no newer request has happened, so
                // the next load-more asks for the same page again. For example, a failed request
                // for page 3 sets pageIndex back to 2. Page 0 is never decremented.
                if (page == pageIndex && pageIndex > 0) pageIndex--;
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("箱源---列表-->" + response);
                // A reply that a refresh or an address search has overtaken is dropped.
                if (page != pageIndex || refreshFlag != -1) {
                    return;
                }
                BoxSourceListData data = (new Gson()).fromJson(response, BoxSourceListData.class);
                // On an empty or unparsable response, only the spinner is stopped and nothing
                // below runs.
                if(data==null||data.list==null){
                    pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    return;
                }

                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                if (data.list.size() > 0) {
                    // Inserts at pageIndex*10, or at the end if dataList is shorter. For example,
                    // page 2 goes at index 20. After a refresh clears the list, page 0
                    // goes at 0. A page requested again (on resume) replaces its old rows.
                    int start = Math.min(dataList.size(), pageIndex * 10);
                    dataList.subList(start, Math.min(dataList.size(), start + 10)).clear();
                    dataList.addAll(start,data.list);
                    adapter.notifyDataSetChanged();
                    // Fewer than 10 rows means this was the last page, so push-to-load-more is
                    // turned off.
                    if (data.list.size() < 10) {
                        pullLoadMoreRecyclerView.setPushRefreshEnable(false);

                    }else{
                        pullLoadMoreRecyclerView.setPushRefreshEnable(true);
                    }
                }else{
                    // An empty page leaves the list as it is and turns off load-more.
                    pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Left empty; this layout has no search button that would call it.
     */
    @Override
    protected void search() {
//暂无搜索功能
    }

    @Override
    public void onClick(View v) {
        // Only tv_source_address registers this fragment as its click listener.
        switch (v.getId()) {
            case R.id.tv_source_address:
                if (mCityPickerView == null) {
                    mCityPickerView = new CityPickerView(getActivity());
                }
                mCityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
                    @Override
                    public void onCitySelect(String province, String city, String distinct) {
                        // Any province except "全国" builds "province-city-district" and switches to
                        // an address search. "全国" switches back to full paging from page 0.
                        if (!TextUtils.equals("全国", province)) {
                            address = province + "-" + city + "-" + distinct;
                            tv_source_address.setText(address);
                            searchAddressInfo();
                        } else {
                            address = "";
                            tv_source_address.setText("全国");
                            // The flag is reset before getDatas() runs, because getDatas() would
                            // run the address search again while the flag is 0.
                            refreshFlag = -1;
                            pageIndex = 0;
                            dataList.clear();
                            adapter.notifyDataSetChanged();
                            getDatas();
                        }
                    }
                });
                mCityPickerView.show();
                break;
        }
    }

    /**
     * Enters search mode, empties the list at once, then asks for the matches to the current
     * address in one request.
     */
    private void searchAddressInfo() {
        refreshFlag = 0;
        pageIndex = 0;
        dataList.clear();
        adapter.notifyDataSetChanged();
        Map<String, String> params = new HashMap();
        CommonUtils.debug("place--->" + address);
        params.put("place", address);
        params.put("num", "10");

        PostTools.postData(ConstantVar.boxByAddrUrl, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("箱源筛选地址--->" + response);
                BoxSourceListData bean = (new Gson()).fromJson(response, BoxSourceListData.class);
                // Rows are added only when flag is 0 and newList is non-empty; in any other case
                // the list stays empty.
                if (bean != null && bean.flag == 0 && bean.newList != null && bean.newList.size() > 0) {
                    dataList.addAll(bean.newList);
                }
                // The search is not paged: stop the spinner and offer no load-more.
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // After an error the spinner stops and the list stays empty, since it was cleared
                // before the request.
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            }
        });
    }

    /**
     * Sends both refresh and load-more to the loader for the current mode.
     */
    private void loadData() {
        if (refreshFlag == -1) {
            //刷新全部数据
            getDatas();
        } else {
            //刷新地址搜索数据
            searchAddressInfo();
        }
    }


    class MyAdapter extends MyInfoBaseAdapter {
        public MyAdapter(PullLoadMoreRecyclerView mPullLoadMoreRecyclerView, List datas) {
            super(mPullLoadMoreRecyclerView, datas);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The base adapter's binding runs first; this method then fills in the box-source
            // fields.
            super.onBindViewHolder(holder, position);
            BaseRecycleAdapter.ViewHolder mHolder = (BaseRecycleAdapter.ViewHolder) holder;
            BoxSourceListData.BoxSourceBean itemBean = (BoxSourceListData.BoxSourceBean) dataList.get(position);
            ImageView iv_photo = (ImageView) mHolder.getView(R.id.iv_photo);//柜型图片
            TextView length = (TextView) mHolder.getView(R.id.tv_length);// 尺寸
            TextView tv_desc = (TextView) mHolder.getView(R.id.tv_desc);//箱型
            TextView tv_weight = (TextView) mHolder.getView(R.id.tv_weight);//载重
            TextView tv_command = (TextView) mHolder.getView(R.id.tv_command);//还箱地址
            TextView tv_name = (TextView) mHolder.getView(R.id.tv_name);//联系人
            TextView tv_time = (TextView) mHolder.getView(R.id.tv_time);//发布时间
            TextView tv_address = (TextView) mHolder.getView(R.id.tv_address);//箱源地址
            // This lookup and length both use R.id.tv_length, so they are the same view. It is
            // hidden below, so the size text is set but not shown.
            TextView tv_length = (TextView) mHolder.getView(R.id.tv_length);
            TextView tv_volume = (TextView) mHolder.getView(R.id.tv_volume);//数量

            tv_length.setVisibility(View.GONE);
            tv_weight.setBackgroundResource(R.drawable.bg_yellow_5radiu);
            // Weight uses the yellow text and background on this screen.
            tv_weight.setTextColor(BoxSourceInfoFragment.this.getResources().getColor(R.color.yellow));


            CommonUtils.setTextViewBold(length);// 尺寸
            CommonUtils.setTextViewBold(tv_desc);//箱型
            CommonUtils.setTextViewBold(tv_weight);//载重
            tv_name.setText(itemBean.ctsiContactName);
            tv_time.setText(itemBean.createDateTime);
            tv_length.setText(itemBean.ctsiContainerSize + "尺");
            tv_desc.setText(itemBean.ctsiContainerType);
            // A load of "20" is shown as "20吨"; the quantity below is shown the same way, for
            // example "3个".
            tv_weight.setText(itemBean.ctsiContainerLoad + "吨");
            tv_address.setText("箱源地址：" + itemBean.ctsiPlace);
            tv_command.setText("还箱地址：" + itemBean.ctsiReturnPlace);
            tv_volume.setVisibility(View.VISIBLE);
            tv_volume.setText(itemBean.ctsiQuantity + "个");

            // The image URL is basePicUrl followed by ctsiDetails, and default_photo is shown if
            // loading fails.
            Picasso.with(getActivity())
                    .load(ConstantVar.basePicUrl + itemBean.ctsiDetails)
                    .error(R.mipmap.default_photo)
                    .into(iv_photo);

        }

        @Override
        public int getLayout() {
            // Rows reuse the car-source item layout, which is why some of its views are hidden or
            // restyled above.
            return R.layout.car_source_info_item;
        }

        @Override
        protected void mRefresh() {
            // Clears the list before reloading, so the reply for page 0 is inserted at index 0.
            pageIndex = 0;
            dataList.clear();
            loadData();
        }

        @Override
        protected void mLoadMore() {
            // Increments before loading. In search mode, searchAddressInfo resets pageIndex to 0
            // and loads the whole result again.
            pageIndex++;
            loadData();
        }
    }

}
