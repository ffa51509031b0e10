/*
 * Shows a list of HuodaiBean rows and lets the user narrow it by a start place chosen in a city
 * picker and a destination typed into an auto-complete field with suggestions. getDatas fetches
 * the full list ten rows per page and places each page at pageIndex * 10 in dataList.
 * searchAddressInfo fetches one unpaged result set for the chosen places. refreshFlag decides
 * which of the two the refresh, load-more and getDatas paths use: it starts at -1 and the first
 * search sets it to 0. pageIndex, dataList and the adapter are shared by both paths and by the row
 * binder, and tapping a row opens HuodaiDetail for a logged-in user.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.fragment.infofragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.adapter.BaseRecycleAdapter;
import boxinfo.zih.com.boxinfogallary.adapter.MyInfoBaseAdapter;
import boxinfo.zih.com.boxinfogallary.bean.HuodaiListData;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.HuodaiDetail;
import boxinfo.zih.com.boxinfogallary.secondversionui.autosearch.CharacterParser;
import boxinfo.zih.com.boxinfogallary.secondversionui.autosearch.FilterAdapter;
import boxinfo.zih.com.boxinfogallary.ui.fragment.subfragment.BaseSourceInfoFragment;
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
 * Describe:货代信息
 */
public class HuoDaiInfoFragment extends BaseSourceInfoFragment implements View.OnClickListener, TextWatcher, AdapterView.OnItemClickListener {
    /**
     * Shows the chosen start place, or 全国 after the picker's 全国 choice clears the filter; tapping
     * it opens the city picker.
     */
    private TextView source_address;
    private AutoCompleteTextView et_input_dest_address;
    /**
     * Sent as beginPlace and endPlace by searchAddressInfo; an empty string is sent as is when no
     * place is set, for example after choosing 全国.
     */
    private String sourceAddress = "";
    private String destAddress = "";
    /**
     * Created on the first tap of source_address and kept for later taps.
     */
    private CityPickerView mCityPickerView;
    /**
     * Zero-based page requested by getDatas; each page holds up to ten rows, so page n starts at
     * row n * 10.
     */
    private int pageIndex = 0;
    /**
     * Fuzzy matcher for destination suggestions, set in onCreate, which runs before onCreateView
     * attaches the text watcher that uses it.
     */
    private CharacterParser mParser;
    /**
     * Replaced by a new FilterAdapter each time typing gives at least one match.
     */
    private FilterAdapter mAdapter;
    /**
     * Only -1 and 0 occur, and once it is 0, nothing in this class sets it back.
     */
    private int refreshFlag = -1;  //0:搜索信息,默认-1

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        source_address = (TextView) view.findViewById(R.id.source_address);
        et_input_dest_address = (AutoCompleteTextView) view.findViewById(R.id.et_input_dest_address);

        source_address.setOnClickListener(this);
        // Connects suggestions, picking a suggestion and the keyboard send action to the search.
        initAutoTextAction();
        return view;
    }

    /**
     * 初始化自动补全控件
     */
    private void initAutoTextAction() {
        et_input_dest_address.setMaxHeight(300);
        // A threshold of 1 lets suggestions appear after a single typed character.
        et_input_dest_address.setThreshold(1);
        // The fragment itself is both the text watcher, which rebuilds suggestions in
        // afterTextChanged, and the item listener, which searches on a picked suggestion.
        et_input_dest_address.addTextChangedListener(this);
        et_input_dest_address.setOnItemClickListener(this);
        et_input_dest_address.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions arrive with a null event, hence the null check; a hardware Enter key
                // also starts a search. The send action is consumed, so the ENTER key that the
                // TextView would follow it with doesn't start the search again; a hardware Enter
                // keeps the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (TextUtils.isEmpty(et_input_dest_address.getText().toString().trim())) {
                        Toast.makeText(getContext(), "请输入目的地", Toast.LENGTH_LONG).show();
                    } else {
                        // The stored destination keeps the text as typed; only the emptiness check
                        // trims it.
                        destAddress = et_input_dest_address.getText().toString();
                        searchAddressInfo();
                    }
                    return actionId == EditorInfo.IME_ACTION_SEND;
                }
                return false;
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.huodai_info_fragment;
    }

    @Override
    protected MyInfoBaseAdapter getAdater() {
        // Built once and bound to dataList, so the callbacks below change the list in place and
        // then call notifyDataSetChanged.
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
                // Rows open only for a logged-in user; anyone else gets a toast asking them to log
                // in first.
                if (!AppPreferrences.getIsLogin(getActivity())) {
                    CommonUtils.showToast(getActivity(), "请先登录");
                } else {
                    Intent intent = new Intent(getActivity(), HuodaiDetail.class);
                    // position indexes dataList directly, so every row must be a HuodaiBean; fsiId
                    // is passed as a string extra.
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
        // While the address search is shown, coming back reruns the search, not the full list.
        if (refreshFlag != -1) {
            searchAddressInfo();
            return;
        }
        final Map<String, String> params = new HashMap<>();
        // The page size of 10 matches the 10 used for offsets and for the last-page test in
        // onResponse.
        params.put("num", "10");
        params.put("pageIndex", "" + pageIndex);
        CommonUtils.debug("请求的pageIndex--->" + pageIndex);
        // Remembers which page this request was for: if a refresh resets pageIndex to 0 while page
        // 1 is loading, page no longer equals pageIndex and the reply is ignored.
        final int page = pageIndex;
        PostTools.postData(ConstantVar.huodaiInfoNoAddressByPageUrl, params, new PostCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                // Rolls back a failed load-more so that the next one asks for the same page: a
                // failure on page 2 leaves pageIndex at 1, and the next load-more requests page 2
                // again. Page 0 is not rolled back, and a failure on a page that has been
                // overtaken changes nothing.
                if (page == pageIndex && pageIndex > 0) pageIndex--;
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("货代大厅---response-->" + response);
                // A reply that a refresh or an address search has overtaken is dropped.
                if (page != pageIndex || refreshFlag != -1) {
                    return;
                }
                Gson gson = new Gson();
                HuodaiListData data = gson.fromJson(response, HuodaiListData.class);
                // A null parse result or a missing list leaves dataList untouched and only
                // stops the spinner.
                if (data == null || data.list == null) {
                    pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    return;
                }
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                if (data.list.size() > 0) {
                    // The insert position is the page's offset: pageIndex 2 goes in at index 20,
                    // or at the end if dataList is shorter. A page requested again (on resume)
                    // replaces its old rows.
                    int start = Math.min(dataList.size(), pageIndex * 10);
                    // With 25 rows held and page 1 arriving, start is 10, rows 10 to 19 are
                    // removed and the new rows take their place, with the old rows 20 to 24 after
                    // them.
                    dataList.subList(start, Math.min(dataList.size(), start + 10)).clear();
                    dataList.addAll(start, data.list);
                    adapter.notifyDataSetChanged();
                    // A page shorter than ten rows is taken as the last one, so load-more is
                    // switched off; a full page keeps it on.
                    if (data.list.size() < 10) {
                        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                    } else {
                        pullLoadMoreRecyclerView.setPushRefreshEnable(true);
                    }
                } else {
                    // An empty page also ends load-more.
                    pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mParser = CharacterParser.getInstance();
    }

    @Override
    protected void search() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.source_address:
                // The picker is kept across taps; only its listener is set again on each tap.
                if (mCityPickerView == null) {
                    mCityPickerView = new CityPickerView(getActivity());
                }
                mCityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
                    @Override
                    public void onCitySelect(String province, String city, String distinct) {
                        // The 全国 choice clears the start filter, so beginPlace is sent empty. Any
                        // other choice joins province, city and district with dashes: province P,
                        // city C and district D give P-C-D.
                        if (!TextUtils.equals("全国", province)) {
                            sourceAddress = province + "-" + city + "-" + distinct;
                            source_address.setText(sourceAddress);
                        } else {
                            sourceAddress = "";
                            source_address.setText("全国");
                        }
                        // Every pick, 全国 included, reruns the search with the current destination.
                        searchAddressInfo();
                    }
                });
                mCityPickerView.show();
                break;
        }
    }

    /**
     * Sets refreshFlag to 0, so later refresh and load-more calls go through this search rather
     * than getDatas. Paging resets and the list is emptied before the request. No pageIndex is
     * sent, so the results always replace the list and load-more is switched off.
     */
    private void searchAddressInfo() {
        refreshFlag = 0;
        pageIndex = 0;
        dataList.clear();
        Map<String, String> params = new HashMap<>();
        CommonUtils.debug("出发地--->" + sourceAddress + "---目的地--" + destAddress);
        // Both places are sent even when they are empty.
        params.put("beginPlace", sourceAddress);
        params.put("endPlace", destAddress);
        params.put("num", "10");
        PostTools.postData(ConstantVar.huodaiInfoByAddress, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("货代筛选地址--->" + response);
                HuodaiListData bean = new Gson().fromJson(response, HuodaiListData.class);
                // Cleared again when the reply arrives, so if two searches overlap, the later
                // reply replaces the earlier one instead of adding to it.
                dataList.clear();
                // Rows come from newList, not list, and only when flag is 0; any other reply
                // leaves the list empty.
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
                CommonUtils.debug("error--->" + e.toString());
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                // The list was cleared when the search started, so this refresh shows an empty
                // list.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        CommonUtils.debug("after text changed");
        // Candidates come from the comma-separated country string resource, which is split again
        // on each edit.
        String[] str = getResources().getString(R.string.country).split(",");
        List<String> resultList = mParser.getVagueMatchString(str, et_input_dest_address.getText().toString());
        // When nothing matches, the previous FilterAdapter stays attached, so its older
        // suggestions remain.
        if (resultList != null && resultList.size() > 0) {
            mAdapter = new FilterAdapter(getContext(), android.R.layout.simple_dropdown_item_1line, android.R.id.text1, resultList);
            et_input_dest_address.setAdapter(mAdapter);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // By now the field holds the chosen suggestion's text, which becomes the destination.
        destAddress = et_input_dest_address.getText().toString();
        searchAddressInfo();
    }

    class MyAdapter extends MyInfoBaseAdapter {

        public MyAdapter(PullLoadMoreRecyclerView mPullLoadMoreRecyclerView, List data) {
            super(mPullLoadMoreRecyclerView, data);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            BaseRecycleAdapter.ViewHolder mHolder = (BaseRecycleAdapter.ViewHolder) holder;
            // Rows are read from dataList by position, so only HuodaiBean rows may be in it.
            HuodaiListData.HuodaiBean itemBean = (HuodaiListData.HuodaiBean) dataList.get(position);
            mHolder.setText(R.id.tv_name, itemBean.fsiName);
            TextView length = (TextView) mHolder.getView(R.id.tv_length);
            TextView tv_desc = (TextView) mHolder.getView(R.id.tv_desc);
            TextView tv_weight = (TextView) mHolder.getView(R.id.tv_weight);
            TextView tv_command = (TextView) mHolder.getView(R.id.tv_command);
            TextView tv_address = (TextView) mHolder.getView(R.id.tv_address);
            TextView tv_time = (TextView) mHolder.getView(R.id.tv_time);
            ImageView iv_photo = (ImageView) mHolder.getView(R.id.iv_photo);
            length.setText(itemBean.fsiTransport);
            tv_desc.setText(itemBean.fsiDesc);
            // Weight is hidden for these rows.
            tv_weight.setVisibility(View.GONE);
            tv_command.setText("出发地：" + itemBean.fsiBeginplace);
            tv_address.setText("目的地：" + itemBean.fsiDestination);
            tv_time.setText("发布时间：" + itemBean.fsiCreatedatetime);
            // The image URL is basePicUrl followed by fsiDetails; a failed load shows
            // default_photo.
            Glide.with(getActivity())
                    .load(ConstantVar.basePicUrl + itemBean.fsiDetails)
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
            // A refresh restarts from page 0 with an empty list; in search mode, loadData sends it
            // to searchAddressInfo instead.
            pageIndex = 0;
            dataList.clear();
            loadData();
        }

        @Override
        protected void mLoadMore() {
            // pageIndex moves forward before the request, and the error handler in getDatas moves
            // it back on failure.
            pageIndex++;
            loadData();
        }
    }

    /**
     * Routes on refreshFlag: -1 fetches the paged list, and 0 reruns the address search.
     */
    private void loadData() {
        if (refreshFlag == -1) {
            getDatas();
        } else {
            searchAddressInfo();
        }
    }
}
