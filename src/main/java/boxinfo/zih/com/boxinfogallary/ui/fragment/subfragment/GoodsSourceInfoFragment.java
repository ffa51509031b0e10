/*
 * Shows a list of cargo listings (货源), loaded ten at a time from the server, and lets the user
 * filter it by origin and destination through a city picker that both address fields share. The
 * base fragment supplies view, dataList, pullLoadMoreRecyclerView and the list setup, while this
 * class builds its own MyAdapter and loads rows in getDatas. refreshFlag picks the mode: at -1 the
 * paged, unfiltered endpoint is used and pageIndex tracks the page. Once an address search runs,
 * refresh, load-more and getDatas all rerun the unpaged search. Tapping a row opens
 * NoPayGoodsSourceDetail with the row's csiId, but only for a logged-in user.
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
import boxinfo.zih.com.boxinfogallary.bean.GoodsSourceListData;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.ui.nopaypage.NoPayGoodsSourceDetail;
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
 * Class ================   货源信息subfragment   =====================
 */
public class GoodsSourceInfoFragment extends BaseSourceInfoFragment implements View.OnClickListener {
    /**
     * Tapping either field opens the city picker; each shows the chosen "province-city-district"
     * text or 全国.
     */
    private TextView source_address, dest_address;
    /**
     * Empty means no filter for that end; the value is sent as is as beginPlace or endPlace.
     */
    private String sourceAddress = "";
    private String destAddress = "";
    /**
     * Created on the first tap of either field and then reused; its listener is replaced on every
     * tap, so a pick goes to whichever field opened it.
     */
    private CityPickerView mCityPickerView;
    /**
     * -1 means unfiltered paged mode and 0 means address-search mode; searchAddressInfo sets it to
     * 0 and nothing in this class sets it back to -1.
     */
    private int refreshFlag = -1;
    /**
     * Zero-based page with 10 rows per page, so page n starts at row n*10; a failed request lowers
     * it, and refresh or a search sets it back to 0.
     */
    private int pageIndex = 0;
    /**
     * Declared in this class as MyAdapter, so every adapter use here, including each
     * notifyDataSetChanged call, goes to the instance built in getAdater.
     */
    private MyAdapter adapter;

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
        // Built once and then returned again on later calls; it gets the same dataList object the
        // fragment edits.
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

                Intent intent = new Intent(getActivity(), NoPayGoodsSourceDetail.class);
                // The row's csiId goes to the detail page under the key "csiId"; both the paged
                // list and the search fill dataList with GoodsSourceBean rows.
                intent.putExtra("csiId", ((GoodsSourceListData.GoodsSourceBean) dataList.get(position)).csiId);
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
        // Asks for 10 rows, the same page size used for the insert offset and the last-page check
        // below.
        params.put("num", "10");
        params.put("pageIndex", "" + pageIndex);
        // Captured so the callbacks can tell whether this page is still the one wanted when the
        // reply arrives.
        final int page = pageIndex;
        CommonUtils.debug("请求的pageIndex--->" + pageIndex);
        PostTools.postData(ConstantVar.cargoNoAddrByPageUrl, params, new PostCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                // If this request is still the latest, the page steps back so the next load-more
                // asks for the same page again; failing on page 1 leaves pageIndex at 0, and it
                // never drops below zero.
                if (page == pageIndex && pageIndex > 0) pageIndex--;
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("货源---subfragment---response-->" + response);
                GoodsSourceListData data = new Gson().fromJson(response, GoodsSourceListData.class);
                // The spinner stops before the staleness check, so even a reply that is then
                // dropped ends the loading indicator.
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                // Drops replies that arrive after refresh or load-more changed pageIndex, or after
                // a search started, so unfiltered rows never land among search results or at a
                // wrong offset.
                if (page != pageIndex || refreshFlag != -1) {
                    return;
                }
                // A reply that fails to parse, or has no list, leaves the rows as they are.
                if (data != null && data.list != null) {
                    if (data.list.size() > 0) {
                        // Each page is inserted at its own offset; for example, pageIndex 3 goes
                        // in at index 30. The offset is capped at the current size of dataList.
                        // A page requested again (on resume) replaces its old rows.
                        int start = Math.min(page * 10, dataList.size());
                        // Up to 10 rows at start are removed first. With 12 rows held and page 1,
                        // start is 10, rows 10 and 11 are removed and the new page goes in at 10.
                        dataList.subList(start, Math.min(dataList.size(), start + 10)).clear();
                        dataList.addAll(start, data.list);
                        adapter.notifyDataSetChanged();
                        // A page shorter than 10 counts as the last and turns load-more off; a
                        // full page keeps it on, so a final page of exactly 10 takes one more,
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
                // Set here on every tap so that this pick updates the origin.
                mCityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
                    @Override
                    public void onCitySelect(String province, String city, String distinct) {
                        // Choosing 全国 as the province clears the origin filter instead of storing
                        // a place.
                        if (!TextUtils.equals("全国", province)) {
                            sourceAddress = province + "-" + city + "-" + distinct;
                            source_address.setText(sourceAddress);
                            // A specific origin always starts a new address search, which leaves
                            // paged mode for good.
                            searchAddressInfo();
                        } else {
                            // For the origin, 全国 reloads the current page of the unfiltered list,
                            // or reruns the address search without an origin once one was made.
                            sourceAddress = "";
                            source_address.setText("全国");
                            getDatas();
                        }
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
                        // Unlike the origin, a destination of 全国 also runs the address search,
                        // with an empty endPlace.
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
     * screen during the request. It then posts both addresses, each empty for 全国, with num 10, and
     * appends the reply's newList.
     */
    private void searchAddressInfo() {
        refreshFlag = 0;
        pageIndex = 0;
        CommonUtils.debug("出发地--->" + sourceAddress + "---目的地--" + destAddress);
        dataList.clear();
        adapter.notifyDataSetChanged();
        Map<String, String> params = new HashMap<>();
        params.put("beginPlace", sourceAddress);
        params.put("endPlace", destAddress);
        params.put("num", "10");
        PostTools.postData(ConstantVar.cargoInfoByAddress, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("货主筛选地址--->" + response);
                GoodsSourceListData bean = new Gson().fromJson(response, GoodsSourceListData.class);
                if (bean != null) {
                    // Rows are added only when flag is 0 and newList has entries; otherwise the
                    // list stays empty, but the view is still updated below.
                    if (bean.flag == 0 && bean.newList != null && bean.newList.size() > 0) {
                        dataList.addAll(bean.newList);
                    }
                }
                // The search is not paged: stop the spinner and offer no load-more.
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                adapter.notifyDataSetChanged();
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
     * Binds GoodsSourceBean rows to goods_source_info_item and sends pull-to-refresh and load-more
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
            GoodsSourceListData.GoodsSourceBean itemBean = (GoodsSourceListData.GoodsSourceBean) dataList.get(position);
            ImageView iv_photo = (ImageView) mHolder.getView(R.id.iv_photo);

            TextView tv_name = (TextView) mHolder.getView(R.id.tv_name);
            TextView tv_source_city = (TextView) mHolder.getView(R.id.tv_source_city);
            TextView tv_dest_city = (TextView) mHolder.getView(R.id.tv_dest_city);
            TextView tv_operate = (TextView) mHolder.getView(R.id.tv_operate);
            TextView tv_weight_range = (TextView) mHolder.getView(R.id.tv_weight_range);
            TextView tv_car_type = (TextView) mHolder.getView(R.id.tv_car_type);
            TextView tv_car_length = (TextView) mHolder.getView(R.id.tv_car_length);
            TextView tv_address = (TextView) mHolder.getView(R.id.tv_address);
            TextView tv_source_county = (TextView) mHolder.getView(R.id.tv_source_county);
            TextView tv_dest_county = (TextView) mHolder.getView(R.id.tv_dest_county);
            TextView tv_star_flag = (TextView) mHolder.getView(R.id.tv_star_flag);

            CommonUtils.setTextViewBold(tv_operate);
            CommonUtils.setTextViewBold(tv_weight_range);
            CommonUtils.setTextViewBold(tv_car_type);
            CommonUtils.setTextViewBold(tv_car_length);
            CommonUtils.setTextViewBold(tv_address);
            // Shows the raw csiRevokeFlag value after the 星级标志 label.
            tv_star_flag.setText("星级标志:"+itemBean.csiRevokeFlag);
            // Both branches set the visibility because RecyclerView reuses row views; without the
            // GONE branch, a row with no csiReturnPlace could still show another item's text.
            if (!TextUtils.isEmpty(itemBean.csiReturnPlace)) {
                tv_address.setVisibility(View.VISIBLE);
                tv_address.setText(itemBean.csiReturnPlace);
            } else {
                tv_address.setVisibility(View.GONE);
            }
            tv_car_type.setText(itemBean.csiTruckType);
            tv_name.setText(itemBean.csiContactName);
            // The Dp city and district fields fill the source views, and the Rp ones fill the
            // destination views.
            tv_source_city.setText(itemBean.csiDpCity);
            tv_dest_city.setText(itemBean.csiRpCity);
            tv_source_county.setText(itemBean.csiDpDistrict);
            tv_dest_county.setText(itemBean.csiRpDistrict);
            // tv_operate shows the weight with 吨, tv_weight_range the volume with 立方米, and
            // tv_car_length the cargo description.
            tv_operate.setText(itemBean.csiCargoWeight + "吨");
            tv_weight_range.setText(itemBean.csiCargoVolume + "立方米");
            tv_car_length.setText(itemBean.csiCargoDesc);
            // The image URL is basePicUrl plus csiDetails; if the load fails, default_photo is
            // shown.
            Picasso.with(getActivity())
                    .load(ConstantVar.basePicUrl + itemBean.csiDetails)
                    .error(R.mipmap.default_photo)//出错时显示图片
                    .into(iv_photo);
        }


        @Override
        public int getLayout() {
            return R.layout.goods_source_info_item;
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
