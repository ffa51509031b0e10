/*
 * Shows a list of vehicle listings (车源), loaded ten at a time from the server, and lets the user
 * filter it by origin and destination through a city picker that both address fields share. The
 * base fragment supplies view, dataList, adapter and pullLoadMoreRecyclerView, and this class
 * fills them in through getLayoutResId, getAdater and getItemClickListener, then loads rows in
 * getDatas. refreshFlag picks the mode: at -1 the paged, unfiltered endpoint is used and pageIndex
 * tracks the page. After the first address pick, searchAddressInfo sets it to 0, and from then on
 * every refresh, load-more or getDatas call reruns the unpaged address search. Tapping a row opens
 * NoPayDriverDetail, but only for a logged-in user.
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
import boxinfo.zih.com.boxinfogallary.bean.CarSourceListData;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.ui.nopaypage.NoPayDriverDetail;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;

import com.airsaid.pickerviewlibrary.CityPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Class ================   车源信息列表(用户未支付)  =====================
 */
public class CarSourceInfoFragment extends BaseSourceInfoFragment implements View.OnClickListener {
    /**
     * Tapping either field opens the city picker; each shows the chosen "province-city-district"
     * text or 全国.
     */
    private TextView source_address, dest_address;
    /**
     * Created on the first tap of either field and then reused; its select listener is replaced on
     * every tap, so a pick goes to whichever field opened it.
     */
    private CityPickerView mCityPickerView;
    /**
     * Empty means no filter for that end; the value is sent as is as beginPlace or endPlace.
     */
    private String sourceAddress = "";
    private String destAddress = "";
    /**
     * Zero-based page of the unfiltered list with 10 rows per page, so page n starts at row n*10.
     * Load-more raises it, a failed request lowers it again, and refresh or a search sets it back
     * to 0.
     */
    private int pageIndex = 0;
    /**
     * -1 means unfiltered paged mode and 0 means address-search mode; searchAddressInfo sets it to
     * 0 and nothing in this class sets it back to -1.
     */
    private int refreshFlag = -1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The lookups below read the inherited view field, so the superclass call has to come
        // first.
        super.onCreateView(inflater, container, savedInstanceState);
        source_address = (TextView) view.findViewById(R.id.source_address);
        dest_address = (TextView) view.findViewById(R.id.dest_address);
        source_address.setOnClickListener(this);
        dest_address.setOnClickListener(this);

        return view;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.car_source_info_fragment;
    }

    @Override
    protected MyInfoBaseAdapter getAdater() {
        // Built once and then returned again on later calls; it gets the same dataList object, so
        // the fragment's edits to dataList show after notifyDataSetChanged.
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
                // A user who is not logged in gets the 请先登录 toast, and the detail page is not
                // opened.
                if (!AppPreferrences.getIsLogin(getActivity())) {
                    CommonUtils.showToast(getActivity(), "请先登录");
                    return;
                }
                Intent intent = new Intent(getActivity(), NoPayDriverDetail.class);
                // The row's tsiId goes to the detail page under the key "id"; the cast holds
                // because both the paged list and the search fill dataList with CarSourceBean
                // rows.
                intent.putExtra("id", ((CarSourceListData.CarSourceBean) dataList.get(position)).tsiId);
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
        Map<String, String> params = new HashMap<>();
        // Asks for 10 rows, the same page size used below for the insert offset and for the
        // last-page check.
        params.put("num", "10");
        params.put("pageIndex", "" + pageIndex);
        CommonUtils.debug("请求的pageIndex--->" + pageIndex);
        // Captured so the callbacks can tell whether this page is still the one wanted when the
        // reply arrives.
        final int requestPage = pageIndex;
        PostTools.postData(ConstantVar.carInfoNoAddrByPageUrl, params, new PostCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                // If this request is still the latest, the page steps back so the next load-more
                // asks for the same page again; a failure on page 3 leaves pageIndex at 2, and
                // page 0 never drops below zero.
                if (requestPage == pageIndex && pageIndex > 0) pageIndex--;
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("车源--subfragment---response-->" + response);
                // Drops replies that arrive after a search started or after refresh or load-more
                // changed pageIndex; otherwise unfiltered rows would mix into search results or a
                // page would land at the wrong offset. Such a reply does not stop the spinner.
                if (refreshFlag != -1 || requestPage != pageIndex) {
                    return;
                }
                CarSourceListData data = new Gson().fromJson(response, CarSourceListData.class);
                // A reply that fails to parse, or has no list, changes neither the rows nor the
                // spinner.
                if (data != null && data.list != null) {
                    pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    if (data.list.size() > 0) {
                        // Each page is inserted at its own offset, or at the end if dataList is
                        // shorter; for example, pageIndex 2 goes in at index 20. A page requested
                        // again (on resume) replaces its old rows.
                        int start = Math.min(dataList.size(), pageIndex * 10);
                        // Up to 10 rows at start are removed before the insert. With 15 rows held
                        // and pageIndex 2, start is 15, nothing is removed and the page is
                        // appended.
                        dataList.subList(start, Math.min(dataList.size(), start + 10)).clear();
                        dataList.addAll(start, data.list);
                        adapter.notifyDataSetChanged();
                        // A page shorter than 10 counts as the last and turns load-more off; a
                        // full page keeps it on, so a final page of exactly 10 needs one more,
                        // empty, request to turn it off.
                        if (data.list.size() < 10) {
                            pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                        } else {
                            pullLoadMoreRecyclerView.setPushRefreshEnable(true);
                        }
                    } else {
                        // An empty page means no more rows, so load-more is turned off.
                        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                    }

                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    // Called when the fragment object is first created. 当碎片第一次被创建时调用。
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.source_address:
                if (mCityPickerView == null) {
                    mCityPickerView = new CityPickerView(getActivity());
                }
                // Set here on every tap so that this pick updates the origin and not the
                // destination.
                mCityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
                    @Override
                    public void onCitySelect(String province, String city, String distinct) {
                        // Choosing 全国 as the province clears the origin filter instead of storing
                        // a place.
                        if (!TextUtils.equals("全国", province)) {
                            sourceAddress = province + "-" + city + "-" + distinct;
                            source_address.setText(sourceAddress);
                        } else {
                            sourceAddress = "";
                            source_address.setText("全国");
                        }
                        // Every pick starts a new search, including 全国; picking 全国 for both ends
                        // still stays in search mode, with empty beginPlace and endPlace.
                        searchAddressInfo();
                    }
                });
                mCityPickerView.show();

                break;
            case R.id.dest_address:
                if (mCityPickerView == null) {
                    mCityPickerView = new CityPickerView(getActivity());
                }
                // Set here on every tap so that this pick updates the destination.
                mCityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
                    @Override
                    public void onCitySelect(String province, String city, String distinct) {
                        if (!TextUtils.equals("全国", province)) {
                            destAddress = province + "-" + city + "-" + distinct;
                            dest_address.setText(destAddress);
                        } else {
                            destAddress = "";
                            dest_address.setText("全国");
                        }
                        searchAddressInfo();
                    }
                });
                mCityPickerView.show();
                break;
            default:
                break;
        }
    }

    /**
     * Switches to address-search mode and clears the shown rows at once, so old rows don't stay on
     * screen while the request runs. It then posts both addresses, each empty for 全国, with num 10,
     * and appends the reply's newList.
     */
    private void searchAddressInfo() {
        refreshFlag = 0;
        pageIndex = 0;

        dataList.clear();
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
                if (bean != null) {
                    // Rows are added only when flag is 0 and newList has entries; otherwise the
                    // list stays empty, but the spinner and the list view are still updated below.
                    if (bean.flag == 0 && bean.newList != null && bean.newList.size() > 0) {
                        dataList.addAll(bean.newList);
                    }
                }
                // The search is not paged: stop the spinner and offer no load-more.
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                CommonUtils.debug("error--->" + e.toString());
                // On failure the list stays as cleared above, and only the spinner is stopped.
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            }
        });
    }

    /**
     * Left empty here; filtering goes through the city picker in onClick.
     */
    @Override
    protected void search() {

    }

    /**
     * Binds CarSourceBean rows to car_source_info_item and sends pull-to-refresh and load-more
     * back to the fragment's paging state.
     */
    class MyAdapter extends MyInfoBaseAdapter {

        public MyAdapter(PullLoadMoreRecyclerView mPullLoadMoreRecyclerView, List datas) {
            super(mPullLoadMoreRecyclerView, datas);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            BaseRecycleAdapter.ViewHolder mHolder = (BaseRecycleAdapter.ViewHolder) holder;
            // Reads the fragment's dataList, the same list given to the superclass constructor.
            CarSourceListData.CarSourceBean itemBean = (CarSourceListData.CarSourceBean) dataList.get(position);

            mHolder.setText(R.id.tv_name, itemBean.tsiContactName);
            TextView length = (TextView) mHolder.getView(R.id.tv_length);
            TextView tv_desc = (TextView) mHolder.getView(R.id.tv_desc);
            TextView tv_weight = (TextView) mHolder.getView(R.id.tv_weight);
            TextView tv_command = (TextView) mHolder.getView(R.id.tv_command);
            TextView tv_address = (TextView) mHolder.getView(R.id.tv_address);
            TextView tv_time = (TextView) mHolder.getView(R.id.tv_time);

            ImageView iv_photo = (ImageView) mHolder.getView(R.id.iv_photo);
            TextView tv_volume = (TextView) mHolder.getView(R.id.tv_volume);

            // Units are added to the raw values: 米 for length, 吨 for load and 立方米 for volume.
            length.setText(itemBean.tsiTruckLength + "米");
            tv_desc.setText(itemBean.tsiTruckType);
            tv_weight.setText(itemBean.tsiTruckLoad + "吨");
            tv_volume.setVisibility(View.VISIBLE);
            tv_volume.setText(itemBean.tsiTruckVolume + "立方米");
            tv_command.setText("出发地：" + itemBean.tsiDeparturePlace);
            tv_address.setText("目的地：" + itemBean.tsiDestination);
            tv_time.setText("发布时间：" + itemBean.createDateTime);
            // The image URL is basePicUrl plus tsiDetails; if the load fails, default_photo is
            // shown.
            Glide.with(getActivity())
                    .load(ConstantVar.basePicUrl + itemBean.tsiDetails)
                    .error(R.mipmap.default_photo)
                    .into(iv_photo);
            CommonUtils.setTextViewBold(length);
            CommonUtils.setTextViewBold(tv_desc);
            CommonUtils.setTextViewBold(tv_weight);
        }

        @Override
        public int getLayout() {
            return R.layout.car_source_info_item;
        }

        @Override
        protected void mRefresh() {
            // Refresh restarts at page 0 with an empty list; in search mode, loadData runs the
            // search, which clears and resets these again.
            pageIndex = 0;
            dataList.clear();
            loadData();
        }

        @Override
        protected void mLoadMore() {
            // Load-more advances the page before loading. The address search switches load-more
            // off.
            pageIndex++;
            // In search mode loadData reruns the search, which sets pageIndex back to 0, so the
            // increment has no lasting effect there.
            loadData();
        }
    }


    // refreshFlag == -1: paged list without address filter; otherwise reload the address search
    private void loadData() {
        if (refreshFlag == -1) {
            getDatas();
        } else {
            searchAddressInfo();
        }
    }
}
