/*
 * Shows a paged list of cancelled inquiry records for the logged-in account, filtered by a pickup
 * place and a delivery place, and lets the user open a record or post a cancel request for one
 * row. getDatas posts the account, page number and both filters, parses the reply with Gson and
 * inserts the rows into list_enquiry, which the inner MyAdapter reads when binding. The search
 * button and mRefresh reset currentPage to 1 and clear the list before fetching, while mLoadMore
 * advances the page. A single popup, created on first use, confirms the cancel, and show and
 * transparent dim and then restore the window behind it.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.adapter.BaseRecycleAdapter;
import boxinfo.zih.com.boxinfogallary.adapter.MyInfoBaseAdapter;
import boxinfo.zih.com.boxinfogallary.bean.SimpleBean;
import boxinfo.zih.com.boxinfogallary.bean.WisdomAlreadyCancelBean;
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
 * 智库已取消界面
 */

public class WisdomAlreadyCancelActivity extends BaseActivity implements View.OnClickListener {
    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    private int refreshFlag = -1;
    /**
     * 1-based page number sent as currentPage; getDatas also derives the insert index from it.
     */
    private int currentPage = 1;
    private int searchfreash = 0;
    protected MyInfoBaseAdapter adapter;
    /**
     * Raw list of WisdomAlreadyCancelBean.DataBean.ListBean rows. The adapter is built over this
     * same list, so adding, clearing or removing here and then notifying changes what is shown.
     */
    protected List list_enquiry = new ArrayList();
    private EditText et_already_robbed_get_goods_place;
    private EditText et_delivery_place;
    private TextView tv_already_robbed_search;
    private CityPickerView mCityPickerView;


    private String already_robbed_get_goods_place = "";
    private String delivery_goods_place = "";
    /**
     * Filters sent with every request. Both start empty and change only when the search button is
     * tapped, so picking a place alone does not refetch.
     */
    private String iniUnloadAddress = "";
    private String iniPartAddressl = "";

    /**
     * Created on the first cancel tap and reused for every row afterwards.
     */
    private PopupWindow popWindowChoosecancel;
    private TextView tv_ok;
    private TextView tv_cancel;
    String ioiIciId;
    String mrId;
    /**
     * Last picked places in province-city-district form; searching reads the text fields, not
     * these values.
     */
    private String sourceAddress;
    private String destAddress;
    private TextView tv_title_reback;
    /**
     * Index of the row whose cancel was confirmed; cancelInfo reads it to capture that row before
     * sending the request.
     */
    private int removePosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("已取消");
        et_already_robbed_get_goods_place = (EditText) findViewById(R.id.et_already_robbed_get_goods_place);
        et_delivery_place = (EditText) findViewById(R.id.et_delivery_place);
        tv_already_robbed_search = (TextView) findViewById(R.id.tv_already_robbed_search);
        // The click listeners set here on the search button and the two fields are replaced by the
        // anonymous listeners set further down, since a view keeps only one click listener.
        tv_already_robbed_search.setOnClickListener(this);
        et_delivery_place.setOnClickListener(this);
        et_already_robbed_get_goods_place.setOnClickListener(this);
        pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.pullRefreshRecyclerView_enquiry);
        pullLoadMoreRecyclerView.setLinearLayout();
        // getAdater builds MyAdapter over list_enquiry and passes it pullLoadMoreRecyclerView, so
        // that view must be looked up first.
        adapter = getAdater();
        adapter.setOnItemClickListener(getItemClickListener());

        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.addItemDecoration(new MyItemDecoration(this, LinearLayoutManager.VERTICAL));
        et_already_robbed_get_goods_place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One picker is shared by both fields. Its listener is set again on each tap so
                // that the choice lands in the field that was tapped.
                if (mCityPickerView == null) {
                    mCityPickerView = new CityPickerView(WisdomAlreadyCancelActivity.this);
                }
                mCityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
                    @Override
                    public void onCitySelect(String province, String city, String district) {
                        // With an empty city the result has two parts, e.g. A, empty, C gives A-C;
                        // otherwise A, B, C gives A-B-C.
                        if (!TextUtils.isEmpty(city)) {
                             sourceAddress = province + "-" + city + "-" + district;
                        } else {
                             sourceAddress = province + "-" + district;
                        }
                        et_already_robbed_get_goods_place.setText(sourceAddress);
                    }
                });
                mCityPickerView.show();
            }
        });
        et_delivery_place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCityPickerView == null) {
                    mCityPickerView = new CityPickerView(WisdomAlreadyCancelActivity.this);
                }
                mCityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
                    @Override
                    public void onCitySelect(String province, String city, String district) {
                        if (!TextUtils.isEmpty(city)) {
                            destAddress = province + "-" + city + "-" + district;
                        } else {
                            destAddress = province + "-" + district;
                        }
                        et_delivery_place.setText(destAddress);
                    }
                });
                mCityPickerView.show();

            }
        });
        tv_already_robbed_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拿到搜索的内容
                iniUnloadAddress = et_already_robbed_get_goods_place.getText().toString().trim();
                iniPartAddressl = et_delivery_place.getText().toString().trim();
                // Starting again at page 1 with a cleared list makes the new results replace the
                // old ones, and notifying now empties the view before the reply arrives.
                currentPage = 1;
                searchfreash = 0;
                list_enquiry.clear();
                adapter.notifyDataSetChanged();
                getDatas();
            }
        });
        // Initial load: page 1 with empty filters.
        getDatas();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wisdom_already_cancel;
    }

    /**
     * Returns the existing adapter when there is one, so repeated calls share one instance.
     */
    protected MyInfoBaseAdapter getAdater() {
        if (adapter == null)
            adapter = new MyAdapter(pullLoadMoreRecyclerView, list_enquiry);
        return adapter;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Opening the detail screen needs a login. The row's iniId is passed as a string extra, e.g.
     * 57 becomes "57".
     */
    protected BaseRecycleAdapter.OnItemClickListener getItemClickListener() {
        return new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                if (!AppPreferrences.getIsLogin(getBaseContext())) {
                    CommonUtils.showToast(getBaseContext(), "请先登录");
                } else {
                    Intent intent = new Intent(getBaseContext(), WisdomAlreadyCancelDeatilActivity.class);
                    WisdomAlreadyCancelBean.DataBean.ListBean iniid = (WisdomAlreadyCancelBean.DataBean.ListBean) list_enquiry.get(position);
                    intent.putExtra("iniId", iniid.getInquiryCargoInfo().getIniId() + "");
                    startActivity(intent);
                }

            }

            @Override
            public void onItemLongClickListener(View view, int position) {

            }
        };
    }

    /**
     * Posts the query for currentPage with the current filters. The reply is handled
     * asynchronously through PostCallBack, so the list changes only when it arrives.
     */
    protected void getDatas() {
        Map<String, String> params = new HashMap<>();
        params.put("account", AppPreferrences.getUserNumber(getBaseContext()));
        params.put("currentPage", "" + currentPage);
        params.put("iniUnloadAddress", iniUnloadAddress);
        params.put("iniPartAddress", iniPartAddressl);
        PostTools.postData(ConstantVar.WisdomAlreadyCancel, params, new PostCallBack() {
            @Override
            public void onResponse(String s) {
                super.onResponse(s);
                CommonUtils.debug("询价--subfragment---response-->" + s);
                Log.i("已抢单列表链接", ConstantVar.WisdomAlreadyCancel);
                Log.i("已抢单列表链接数据", s);

                WisdomAlreadyCancelBean payResultBean = new Gson().fromJson(s, WisdomAlreadyCancelBean.class);
                // A reply that parses to null leaves both the list and the pull state as they are.
                if (payResultBean != null) {
                    if (payResultBean.getData() != null && payResultBean.getData().getList() != null) {
                        // Ends the refresh or load-more indicator before the list is updated.
                        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        if (payResultBean.getData().getList().size() > 0) {
                            if (adapter == null) {
                                adapter = new MyAdapter(pullLoadMoreRecyclerView, list_enquiry);
                            } else {
                                // The insert index assumes a page size of 10, so page 3 goes in at
                                // index 20, capped at the list size, which a deleted row leaves
                                // shorter. The list is cleared whenever currentPage goes back to 1.
                                list_enquiry.addAll(Math.min((currentPage - 1) * 10, list_enquiry.size()), payResultBean.getData().getList());
                                adapter.notifyDataSetChanged();
                            }
                            // A page shorter than 10 rows is treated as the last one, e.g. 7 rows
                            // turn load-more off. Exactly 10 rows keep it on and show the footer;
                            // if the next page then comes back empty, the branch below turns it
                            // off.
                            if (payResultBean.getData().getList().size() < 10) {
                                pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                            } else {
                                pullLoadMoreRecyclerView.getFooterViewLayout().setVisibility(View.VISIBLE);
                                pullLoadMoreRecyclerView.setPushRefreshEnable(true);
                            }
                        } else {
                            // An empty page also ends paging.
                            pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                        }
                    } else {
                        // A reply without data or without a list ends paging as well.
                        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                    }
                }

            }
        });
    }


    /**
     * Binds each row from list_enquiry and supplies the refresh and load-more hooks of
     * MyInfoBaseAdapter.
     */
    class MyAdapter extends MyInfoBaseAdapter {


        public MyAdapter(PullLoadMoreRecyclerView mPullLoadMoreRecyclerView, List datas) {
            super(mPullLoadMoreRecyclerView, datas);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            super.onBindViewHolder(holder, position);

            BaseRecycleAdapter.ViewHolder mHolder = (BaseRecycleAdapter.ViewHolder) holder;
            // Reads the activity's list_enquiry by position; this is the same list that was passed
            // to the super constructor.
            final WisdomAlreadyCancelBean.DataBean.ListBean itemBean = (WisdomAlreadyCancelBean.DataBean.ListBean) list_enquiry.get(position);
            TextView tv_already_robbed_deliver_goods_name = mHolder.getView(R.id.tv_already_robbed_deliver_goods_name);
            TextView tv_Fortune = mHolder.getView(R.id.tv_Fortune);
            TextView tv_already_robbed_enquiry_name = mHolder.getView(R.id.tv_already_robbed_enquiry_name);
            TextView tv_already_robbed_depart = mHolder.getView(R.id.tv_already_robbed_depart);
            TextView tv_already_robbed_delivery_address = mHolder.getView(R.id.tv_already_robbed_delivery_address);
            TextView tv_already_robbed_weight_value = mHolder.getView(R.id.tv_already_robbed_weight_value);
            TextView tv_already_robbed_volume_value = mHolder.getView(R.id.tv_already_robbed_volume_value);
            TextView tv_already_robbed_value = mHolder.getView(R.id.tv_already_robbed_value);
            final TextView tv_delete = mHolder.getView(R.id.tv_cancel);
            tv_delete.setVisibility(View.VISIBLE);
            //行程
            if (itemBean.getInquiryCargoInfo().getIniFortune().equals("0")) {
                tv_Fortune.setText("去程");

                // A null or empty address falls back to the region parts joined by "--", e.g. A,
                // B, C gives A--B--C.
                if (itemBean.getInquiryCargoInfo().getIniUnloadAddress() == null || "".equals(itemBean.getInquiryCargoInfo().getIniUnloadAddress())) {
                    tv_already_robbed_delivery_address.setText(itemBean.getInquiryCargoInfo().getIniUnloadProvince() + "--" + itemBean.getInquiryCargoInfo().getIniUnloadCity() + "--" + itemBean.getInquiryCargoInfo().getIniUnloalDistinct());

                } else {
                    tv_already_robbed_delivery_address.setText(itemBean.getInquiryCargoInfo().getIniUnloadAddress() + "");

                }
            } else if (itemBean.getInquiryCargoInfo().getIniFortune().equals("1")) {
                tv_Fortune.setText("回程");

                if (itemBean.getInquiryCargoInfo().getIniPartAddress() == null || "".equals(itemBean.getInquiryCargoInfo().getIniPartAddress())) {
                    tv_already_robbed_delivery_address.setText(itemBean.getInquiryCargoInfo().getIniPartProvince() + "--" + itemBean.getInquiryCargoInfo().getIniPartCity() + "--" + itemBean.getInquiryCargoInfo().getIniPartDistinct());
                } else {
                    tv_already_robbed_delivery_address.setText(itemBean.getInquiryCargoInfo().getIniPartAddress());

                }
            } else if (itemBean.getInquiryCargoInfo().getIniFortune().equals("2")) {
                tv_Fortune.setText("单向");
                if (itemBean.getInquiryCargoInfo().getIniUnloadAddress() == null || "".equals(itemBean.getInquiryCargoInfo().getIniUnloadAddress())) {
                    tv_already_robbed_delivery_address.setText(itemBean.getInquiryCargoInfo().getIniUnloadProvince() + "--" + itemBean.getInquiryCargoInfo().getIniUnloadCity() + "--" + itemBean.getInquiryCargoInfo().getIniUnloalDistinct());

                } else {
                    tv_already_robbed_delivery_address.setText(itemBean.getInquiryCargoInfo().getIniUnloadAddress() + "");

                }

            }


            //车队名
            if (itemBean.getInquiryCargoInfo().getIniOrganizationCode() != null) {
                tv_already_robbed_depart.setText(itemBean.getInquiryCargoInfo().getIniOrganizationCode() + "");
            } else {
                tv_already_robbed_depart.setText("");
            }
            tv_already_robbed_enquiry_name.setText(itemBean.getInquiryCargoInfo().getIniInquiryName());
            tv_already_robbed_weight_value.setText(itemBean.getInquiryCargoInfo().getIniGoodsWeight());
            tv_already_robbed_volume_value.setText(itemBean.getInquiryCargoInfo().getIniGoodsVolume());
            // Every row on this screen shows the same fixed status text, colour and background.
            tv_already_robbed_value.setText("正常取消");
            tv_already_robbed_value.setTextColor(Color.BLUE);
            tv_already_robbed_value.setBackgroundResource(R.drawable.bg_grey_5radiu);
            // A null goods description is shown as empty text, because concatenating null with ""
            // would show the word null.
            if (itemBean.getInquiryCargoInfo().getIniGoodsDesc() != null) {
                tv_already_robbed_deliver_goods_name.setText("" + itemBean.getInquiryCargoInfo().getIniGoodsDesc());
            } else {
                tv_already_robbed_deliver_goods_name.setText("");
            }
            // The listener is set on each bind, so it captures this row's itemBean and position.
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup and its two buttons are inflated only once. Later taps reuse them,
                    // and only the button listeners are replaced.
                    if (popWindowChoosecancel == null) {
                        LayoutInflater mLayoutInflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        //加载我们的布局文件
                        @SuppressLint("WrongViewCast") View pop = mLayoutInflater.inflate(R.layout.popwindowchoosecancel, null, true);
                        tv_ok = (TextView) pop.findViewById(R.id.tv_ok);
                        tv_cancel = (TextView) pop.findViewById(R.id.tv_cancel);
                        popWindowChoosecancel = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        popWindowChoosecancel.setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        popWindowChoosecancel.setFocusable(true);
                        show(popWindowChoosecancel);

                        popWindowChoosecancel.setOutsideTouchable(true);
                        popWindowChoosecancel.setBackgroundDrawable(new BitmapDrawable());
                        popWindowChoosecancel.showAtLocation(tv_delete, Gravity.BOTTOM, 40, 40);
                    }


                    popWindowChoosecancel.setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    popWindowChoosecancel.setFocusable(true);
                    show(popWindowChoosecancel);
                    popWindowChoosecancel.setOutsideTouchable(true);
                    popWindowChoosecancel.setBackgroundDrawable(new BitmapDrawable());
                    popWindowChoosecancel.showAtLocation(tv_delete, Gravity.BOTTOM, 40, 40);

                    // Set again on every tap so that confirm acts on the row tapped last; that
                    // row's position reaches cancelInfo through removePosition.
                    tv_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ioiIciId = itemBean.getInquiryCargoInfo().getIniId() + "";
                            String mrId = itemBean.getMember().getMrId() + "";
                            removePosition = position;
                            cancelInfo(ioiIciId, mrId);
                        }
                    });
                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popWindowChoosecancel.dismiss();
                        }
                    });
                    // Registers the dismiss listener that restores full window opacity after show
                    // dimmed it.
                    transparent(popWindowChoosecancel);

                }
            });
        }


        /**
         * Posts a cancel for one row with ioiQuotesState 2. removePosition must be set before this
         * call, because the row to remove is captured from it here.
         */
        private void cancelInfo(String ioiIciId, String mrid) {
            Map<String, String> params = new HashMap<>();
            params.put("ioiMemberId", mrid);
            params.put("ioiIciId", ioiIciId);
            params.put("ioiQuotesState", 2 + "");
            final Object removeItem = list_enquiry.get(removePosition);
            PostTools.postData(ConstantVar.WisdomAlreadyCancelDelete, params, new PostCallBack() {
                @Override
                public void onResponse(String s) {
                    super.onResponse(s);
                    CommonUtils.debug("取消--->16843169====>" + s);
                    SimpleBean simpleBean = new Gson().fromJson(s, SimpleBean.class);
                    if (simpleBean != null) {
                        if (simpleBean.state == 0) {
                            // The row is removed only when the server answers with state 0. The row
                            // is the one captured when the request was sent, so a list that changed
                            // before this reply does not shift it.
                            list_enquiry.remove(removeItem);
                            notifyDataSetChanged();
                        }
                        CommonUtils.showToast(getBaseContext(), "删除成功!");
                        // Dismissing the popup also fires the listener set by transparent, which
                        // restores the window's opacity.
                        popWindowChoosecancel.dismiss();
                    }
                }
            });

        }

        @Override
        public int getLayout() {
            return R.layout.wisdom_list_item;
        }

        /**
         * Pull-down refresh goes back to page 1 with an empty list and keeps the last search
         * filters, so the reply is inserted at index 0.
         */
        @Override
        protected void mRefresh() {
            currentPage = 1;
            list_enquiry.clear();
            loadData();
        }

        /**
         * Load-more requests the next page, and getDatas inserts it after the rows already held.
         */
        @Override
        protected void mLoadMore() {
            currentPage++;
            searchfreash = 1;
            loadData();
        }
    }

    /**
     * Both refresh paths reach getDatas through here.
     */
    private void loadData() {
        getDatas();
    }

    /**
     * Only registers the listener. Opacity is restored when the popup is dismissed, whether by a
     * tap outside, the cancel button or a parsed reply to a cancel.
     */
    private void transparent(PopupWindow avatarpopwindow) {
        avatarpopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * 弹窗未显示时将窗口背景调暗
     */
    private void show(PopupWindow avatarpopwindow) {
        // Dims only while the popup is not yet showing. An alpha of 0.6 makes the activity behind
        // it 60 percent opaque.
        if (!avatarpopwindow.isShowing()) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.6f;
            getWindow().setAttributes(lp);
        }
    }

}
