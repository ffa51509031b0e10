/*
 * Shows a paged, filterable list of not-yet-grabbed goods orders fetched from a server and lets
 * the user open one for detail. onCreate wires the filter fields and the list, then calls
 * getDatas, which reads the four filter fields, posts them with the account and currentPage, and
 * parses the JSON reply into WisdomNotRobbedBean. Items from each reply go into the shared
 * list_enquiry, which the inner MyAdapter renders. Pull-to-refresh and load-more in MyAdapter
 * change currentPage and call getDatas again. A detail screen that returns result code 1 with a
 * position removes that row from the list.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.adapter.BaseRecycleAdapter;
import boxinfo.zih.com.boxinfogallary.adapter.MyInfoBaseAdapter;
import boxinfo.zih.com.boxinfogallary.bean.WisdomNotRobbedBean;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;
import boxinfo.zih.com.boxinfogallary.view.MyItemDecoration;

import com.airsaid.pickerviewlibrary.CityPickerView;
import com.google.gson.Gson;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity behind the "未抢单" screen; it uses the shared activity_already_robbed layout and binds
 * rows with wisdom_list_item.
 */
public class WisdomNotRobbedActivity extends BaseActivity implements View.OnClickListener {

    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    private TextView tv_title_reback, tv_already_robbed_search;
    private EditText et_already_robbed_get_goods_place, et_delivery_goods_place, et_goods_weight, et_goods_volume;
    private PopupWindow popWindowChoosecancel;
    private TextView tv_cancel, tv_ok;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_already_robbed;
    }

    private int refreshFlag = -1;
    /**
     * 1-based page number sent to the server; refresh and search reset it to 1, and load-more adds
     * 1 before fetching.
     */
    private int currentPage = 1;


    /**
     * Backing list shared by the adapter and the network callback; it holds
     * WisdomNotRobbedBean.DataBean.ListBean items and is cast back to that type when read.
     */
    protected List list_enquiry = new ArrayList<>();
    protected MyInfoBaseAdapter adapter;
    /**
     * One picker, created lazily and reused by both address fields; the field it fills depends on
     * whichever field last set its listener.
     */
    private CityPickerView mCityPickerView;
    private String destAddress;
    private String sourceAddress;
    private int removePosition;
    String mrId;
    String ioiIciId;
    /**
     * Trimmed snapshots of the filter fields, refreshed at the start of each getDatas call; an
     * empty field is sent as an empty string.
     */
    private String already_robbed_get_goods_place = "";
    private String delivery_goods_place = "";
    private String goods_weight = "";
    private String goods_volume = "";
    /**
     * Both codes are 1, matching the request code passed to startActivityForResult in MyAdapter.
     */
    private final int rebut_request_ok = 1;
    private final int rebut_result_ok = 1;


    /**
     * Builds the screen, attaches listeners and adapter, then runs the first fetch for page 1 with
     * empty filters.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("未抢单");
        et_already_robbed_get_goods_place = (EditText) findViewById(R.id.et_already_robbed_get_goods_place);
        et_delivery_goods_place = (EditText) findViewById(R.id.et_delivery_goods_place);
        et_goods_weight = (EditText) findViewById(R.id.et_goods_weight);
        et_goods_volume = (EditText) findViewById(R.id.et_goods_volume);
        tv_already_robbed_search = (TextView) findViewById(R.id.tv_already_robbed_search);
        tv_already_robbed_search.setOnClickListener(this);
        et_delivery_goods_place.setOnClickListener(this);
        et_already_robbed_get_goods_place.setOnClickListener(this);

        pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.pullRefreshRecyclerView_enquiryalready);
        pullLoadMoreRecyclerView.setLinearLayout();
        adapter = getAdater();
        adapter.setOnItemClickListener(getItemClickListener());
        pullLoadMoreRecyclerView.setAdapter(adapter);
        // Uses a linear layout with a divider between rows.
        pullLoadMoreRecyclerView.addItemDecoration(new MyItemDecoration(this, 1));
        // A view keeps only one click listener, so this one and the one for the delivery field
        // replace the activity listener set just above.
        et_already_robbed_get_goods_place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCityPickerView == null) {
                    mCityPickerView = new CityPickerView(WisdomNotRobbedActivity.this);
                }
                // The listener is set again on every click, so the picker's result goes to the
                // field that opened it.
                mCityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
                    @Override
                    public void onCitySelect(String province, String city, String distinct) {
                        if (!TextUtils.isEmpty(city)) {
                            // With province P, city C and district D this gives "P-C-D"; an empty
                            // city gives "P-D".
                            sourceAddress = province + "-" + city + "-" + distinct;
                        } else {
                            sourceAddress = province + "-" + distinct;
                        }
                        et_already_robbed_get_goods_place.setText(sourceAddress);
                    }
                });
                mCityPickerView.show();

            }
        });
        et_delivery_goods_place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCityPickerView == null) {
                    mCityPickerView = new CityPickerView(WisdomNotRobbedActivity.this);
                }
                mCityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
                    @Override
                    public void onCitySelect(String province, String city, String distinct) {
                        if (!TextUtils.isEmpty(city)) {
                            destAddress = province + "-" + city + "-" + distinct;
                        } else {
                            destAddress = province + "-" + distinct;
                        }
                        et_delivery_goods_place.setText(destAddress);
                    }
                });

                mCityPickerView.show();
            }
        });

        // Search starts again from page 1 and empties the list so that results for the new filters
        // do not mix with the old ones.
        tv_already_robbed_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = 1;
                list_enquiry.clear();
                getDatas();
            }
        });
        getDatas();
    }

    /**
     * Creates MyAdapter over list_enquiry only on first use, so later calls return the same
     * instance.
     */
    protected MyInfoBaseAdapter getAdater() {
        if (adapter == null) {
            adapter = new MyAdapter(pullLoadMoreRecyclerView, list_enquiry);
        }
        return adapter;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * A row tap is ignored with a "please log in" toast unless the stored login flag is set.
     */
    protected BaseRecycleAdapter.OnItemClickListener getItemClickListener() {
        return new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                if (!AppPreferrences.getIsLogin(getBaseContext())) {
                    CommonUtils.showToast(getBaseContext(), "请先登录");
                } else {
                    Intent intent = new Intent(getBaseContext(), AlreadyRobbedDetailActivity.class);
                    WisdomNotRobbedBean.DataBean.ListBean listBean = (WisdomNotRobbedBean.DataBean.ListBean) list_enquiry.get(position);
                }
            }

            @Override
            public void onItemLongClickListener(View view, int position) {

            }
        };
    }


    /**
     * Sends one page request; the reply is handled asynchronously in onResponse, which updates
     * list_enquiry and the load-more state.
     */
    protected void getDatas() {
        already_robbed_get_goods_place = et_already_robbed_get_goods_place.getText().toString().trim();
        delivery_goods_place = et_delivery_goods_place.getText().toString().trim();
        goods_weight = et_goods_weight.getText().toString().trim();
        goods_volume = et_goods_volume.getText().toString().trim();

        // The keys are the form fields the server expects; the weight and volume filters are sent
        // as the raw text typed.
        Map<String, String> params = new HashMap<String, String>();
        params.put("account", AppPreferrences.getUserNumber(getBaseContext()));
        params.put("currentPage", "" + currentPage);//当前页，用来分页查询
        params.put("iniUnloadAddress", already_robbed_get_goods_place);//抢单地
        params.put("iniPartAddress", delivery_goods_place);//投递地
        params.put("iniGoodsWeight", goods_weight);//货物重量
        params.put("iniGoodsVolume", goods_volume);//货物体积
        CommonUtils.debug("请求的currentPage--->" + currentPage);
        PostTools.postData(ConstantVar.WisdomNotRobbed, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("未抢单--subfragment---response-->" + response);
                Log.i("未抢单列表链接", ConstantVar.WisdomNotRobbed);
                Log.i("未抢单列表链接数据", response);

                Gson gson = new Gson();
                // A reply that parses to null is dropped without changing the list or the refresh
                // state.
                WisdomNotRobbedBean wisdomNotRobbedBean = gson.fromJson(response, WisdomNotRobbedBean.class);
                if (wisdomNotRobbedBean != null) {

                    if (wisdomNotRobbedBean.getData() != null && wisdomNotRobbedBean.getData().getList() != null) {
                        // Ends the refresh or load-more spinner before the list is updated.
                        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        if (wisdomNotRobbedBean.getData().getList().size() > 0) {
                            // 刷新ui
                            if (adapter == null) {
                                adapter = new MyAdapter(pullLoadMoreRecyclerView, list_enquiry);
                            } else {
                                // items removed locally can leave the list shorter than a full page count
                                int insertIndex = Math.min((currentPage - 1) * 10, list_enquiry.size());
                                // Example: on page 3 after three rows were removed from 20,
                                // min(20, 17) = 17, so the new rows go to the end; on page 1 after
                                // a clear, min(0, 0) = 0.
                                list_enquiry.addAll(insertIndex, wisdomNotRobbedBean.getData().getList());
                                adapter.notifyDataSetChanged();
                            }
                            if (wisdomNotRobbedBean.getData().getList().size() < 10) {//一页里面的数据少与10条时，将不能在执行加载更多的操作
                                pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                            } else {
                                // A full page of 10 suggests more data may exist, so the footer is
                                // shown and load-more stays on.
                                pullLoadMoreRecyclerView.getFooterViewLayout().setVisibility(View.VISIBLE);
                                pullLoadMoreRecyclerView.setPushRefreshEnable(true);
                            }
                        } else {

                            // An empty page adds nothing and turns off load-more, so scrolling to
                            // the end asks for no further pages.
                            adapter.notifyDataSetChanged();
                            pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                        }
                    } else {
                        // A reply without data or list is treated as the end of the results.
                        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                    }
                }
            }
        });
    }

    /**
     * Shared entry point for MyAdapter's refresh and load-more; currentPage must already be set
     * before this call.
     */
    private void loadData() {
        getDatas();
    }


    /**
     * Row adapter over list_enquiry; the base adapter calls mRefresh and mLoadMore for the pull
     * gestures.
     */
    class MyAdapter extends MyInfoBaseAdapter {


        public MyAdapter(PullLoadMoreRecyclerView mPullLoadMoreRecyclerView, List datas) {
            super(mPullLoadMoreRecyclerView, datas);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            super.onBindViewHolder(holder, position);
            BaseRecycleAdapter.ViewHolder mHolder = (BaseRecycleAdapter.ViewHolder) holder;

            // The row data comes straight from the activity's list, so the position must be valid
            // in list_enquiry.
            final WisdomNotRobbedBean.DataBean.ListBean itemBean = (WisdomNotRobbedBean.DataBean.ListBean) list_enquiry.get(position);
            TextView tv_already_robbed_deliver_goods_name = (TextView) mHolder.getView(R.id.tv_already_robbed_deliver_goods_name);
            TextView tv_Fortune = (TextView) mHolder.getView(R.id.tv_Fortune);
            TextView tv_already_robbed_enquiry_name = (TextView) mHolder.getView(R.id.tv_already_robbed_enquiry_name);
            TextView tv_already_robbed_depart = (TextView) mHolder.getView(R.id.tv_already_robbed_depart);
            TextView tv_already_robbed_delivery_address = (TextView) mHolder.getView(R.id.tv_already_robbed_delivery_address);
            TextView tv_already_robbed_weight_value = (TextView) mHolder.getView(R.id.tv_already_robbed_weight_value);
            TextView tv_already_robbed_volume_value = (TextView) mHolder.getView(R.id.tv_already_robbed_volume_value);
            TextView tv_already_robbed_value = (TextView) mHolder.getView(R.id.tv_already_robbed_value);
            TextView tv_cancel = (TextView) mHolder.getView(R.id.tv_cancel);
            // The layout's cancel button is hidden for every row on this screen.
            tv_cancel.setVisibility(View.GONE);

            tv_already_robbed_deliver_goods_name.setText("" + itemBean.getIniGoodsDesc());
            // Fortune codes "0", "1" and "2" map to the three trip labels; any other value leaves
            // whatever text the recycled view already held.
            if (itemBean.getIniFortune().equals("0")) {
                tv_Fortune.setText("去程");
            } else if (itemBean.getIniFortune().equals("1")) {
                tv_Fortune.setText("回程");
            } else if (itemBean.getIniFortune().equals("2")) {
                tv_Fortune.setText("单向");
            }
            tv_already_robbed_enquiry_name.setText("" + itemBean.getIniInquiryName());
            tv_already_robbed_depart.setText("" + itemBean.getIniOrganizationCode());
            // The full unload address is preferred; if it is null or empty, the province, city and
            // district are joined with "--".
            if (itemBean.getIniUnloadAddress() != null && !"".equals(itemBean.getIniUnloadAddress())) {
                tv_already_robbed_delivery_address.setText(itemBean.getIniUnloadAddress());
            } else {
                tv_already_robbed_delivery_address.setText(itemBean.getIniUnloadProvince() + "--" + itemBean.getIniUnloadCity() + "--" + itemBean.getIniUnloalDistinct());
            }
            tv_already_robbed_weight_value.setText(itemBean.getIniGoodsWeight());
            tv_already_robbed_volume_value.setText(itemBean.getIniGoodsVolume());
            tv_already_robbed_value.setText("未抢单");
            // The status label opens the detail screen, sending the item's id and its list
            // position so that onActivityResult can remove the row.
            tv_already_robbed_value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(WisdomNotRobbedActivity.this, WisdomNotRobbedDetailActivity.class);
                    intent.putExtra("iniId", "" + itemBean.getIniId());
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 1);
                }
            });

        }

        @Override
        public int getLayout() {
            return R.layout.wisdom_list_item;
        }

        @Override
        protected void mRefresh() {
            // Refresh empties the list and starts again at page 1, so the insert index in getDatas
            // becomes 0.
            currentPage = 1;
            list_enquiry.clear();
            loadData();
        }

        @Override
        protected void mLoadMore() {
            // The page number goes up before the request, so a failed load still leaves
            // currentPage advanced.
            currentPage += 1;
            loadData();
        }
    }


    /**
     * Removes the row the detail screen reports; later rows shift down one place, which the
     * clamped insert index in getDatas takes into account.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == rebut_request_ok && resultCode == rebut_result_ok) {
            // The position is the one captured when the row was bound; if the extra is missing, 0
            // is used and the first row is removed.
            int position = data.getIntExtra("position", 0);
            list_enquiry.remove(position);
            adapter.notifyDataSetChanged();
        }
    }


}
