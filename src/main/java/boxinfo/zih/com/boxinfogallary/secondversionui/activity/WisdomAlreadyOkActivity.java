/*
 * Shows a paged, filterable list of finished cargo inquiries and opens a detail screen for a
 * chosen entry. The pickup, delivery, enquiry number and route fields are copied into fields only
 * when the search button is pressed. getDatas then posts them with the user account and the
 * current page, and its callback inserts the parsed items into the list the adapter is built on.
 * Pull to refresh and load more in the adapter reset or advance currentPage before calling
 * getDatas again. A request counter lets only the latest request's response change the list, and a
 * page size of ten decides both where a page is inserted and when load more is turned off.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import boxinfo.zih.com.boxinfogallary.bean.WisdomAlreadyOkBean;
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
 * 已完成界面
 */

public class WisdomAlreadyOkActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created once by getAdater over list_alreadyOk, so this activity changes rows by editing that
     * list and calling notifyDataSetChanged.
     */
    protected MyInfoBaseAdapter adapter;
    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    /**
     * Holds the rows of every loaded page in order, with page n starting at index (n - 1) * 10, so
     * page 2 starts at index 10. Search and refresh clear it before page one is fetched again.
     */
    protected List list_alreadyOk = new ArrayList();
    private int refreshFlag = -1;
    /**
     * One-based page number sent to the server. Search and refresh reset it to 1, and load more
     * raises it by one.
     */
    private int currentPage = 1;
    /**
     * Counts the requests sent by getDatas. A response is applied only if the serial it captured
     * still equals this counter, so an older reply that arrives after a newer search is dropped.
     */
    private int requestSerial = 0;
    /**
     * One picker is shared by both address fields. Each tap installs a new listener, so a
     * selection goes to whichever field was tapped last.
     */
    private CityPickerView mCityPickerView;
    private int searchfreash = 0;
    /**
     * Scratch value that both picker listeners write before copying it into the tapped field. The
     * search reads the fields, not this value.
     */
    private String sourceAddress = "";
    /**
     * Filter values sent with every request. They change only when the search button is pressed,
     * so refresh and load more reuse the last search.
     */
    private String already_robbed_get_goods_place = "";
    private String delivery_goods_place = "";
    private String enquiry_number = "";
    /**
     * Route code sent as iniFortune: empty for no filter, or 0, 1 or 2 for the three route labels.
     */
    private String fornue = "";
    private EditText et_already_robbed_get_goods_place;
    private EditText et_delivery_goods_place;
    private EditText tv_delivery_goods_place;
    private EditText tv_already_robbed_get_goods_place;
    private TextView tv_already_robbed_search;
    private EditText et_enquiry_number;
    private EditText ed_fornue;
    private String mrId;
    /**
     * Built on the first showGoBack call and reused after that, together with its four option
     * views.
     */
    private PopupWindow popWindowChooseRotue;
    private TextView tv_back;
    private TextView tv_go;
    private View view;
    private TextView tv_one_way;
    private TextView tv_pop_cancel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("已完成");
        //初始化控件
        et_already_robbed_get_goods_place = (EditText) findViewById(R.id.et_already_robbed_get_goods_place);
        et_delivery_goods_place = (EditText) findViewById(R.id.et_delivery_place);
        et_enquiry_number = (EditText) findViewById(R.id.et_enquiry_number);
        ed_fornue = (EditText) findViewById(R.id.et_fornue);
        tv_already_robbed_search = (TextView) findViewById(R.id.tv_already_robbed_search);
        pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.pullRefreshRecyclerView_enquiry);
        //初始化适配器
        pullLoadMoreRecyclerView.setLinearLayout();
        // The adapter is attached here, before the first getDatas call at the end of onCreate, so
        // the response handler finds it non-null.
        adapter = getAdater();
        adapter.setOnItemClickListener(getItemClickListener());
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.addItemDecoration(new MyItemDecoration(this, 1));
        et_already_robbed_get_goods_place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCityPickerView == null) {
                    mCityPickerView = new CityPickerView(WisdomAlreadyOkActivity.this);
                }
                // The listener is replaced on every tap because the same picker also serves the
                // delivery field.
                mCityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
                    @Override
                    public void onCitySelect(String province, String city, String distinct) {

                        // With a city the text is province-city-district. Without one it has two
                        // parts, so province A and district B give A-B.
                        if (!TextUtils.isEmpty(city)) {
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
        // Same picker flow as the pickup field, but the result is written into the delivery field.
        et_delivery_goods_place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCityPickerView == null) {
                    mCityPickerView = new CityPickerView(WisdomAlreadyOkActivity.this);
                }
                mCityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
                    @Override
                    public void onCitySelect(String province, String city, String distinct) {
                        if (!TextUtils.isEmpty(city)) {
                            sourceAddress = province + "-" + city + "-" + distinct;
                        } else {
                            sourceAddress = province + "-" + distinct;
                        }
                        et_delivery_goods_place.setText(sourceAddress);
                    }
                });
                mCityPickerView.show();
            }
        });
        //选择往返还是去程
        ed_fornue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the route popup. Its options write their label into ed_fornue, and the
                // search maps that label to a code.
                showGoBack(ed_fornue);
            }
        });
        tv_already_robbed_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text of the filter fields is read only here, when the user searches.
                already_robbed_get_goods_place = et_already_robbed_get_goods_place.getText().toString().trim();
                delivery_goods_place = et_delivery_goods_place.getText().toString().trim();
                enquiry_number = et_enquiry_number.getText().toString().trim();
                // Maps the route label to the code the server expects; for example, 回程 gives 1.
                // Text that matches none of the four cases leaves the previous code in place.
                if (ed_fornue.getText().toString().equals("")) {
                    fornue = "";
                }
                if (ed_fornue.getText().toString().equals("去程")) {
                    fornue = "0";
                }
                if (ed_fornue.getText().toString().equals("回程")) {
                    fornue = "1";
                }
                if (ed_fornue.getText().toString().equals("单向")) {
                    fornue = "2";
                }
                // A new search starts again at page one. The list is emptied and redrawn before
                // the request, so rows from the earlier filter are not shown while the new page
                // loads.
                searchfreash = 0;
                currentPage = 1;
                list_alreadyOk.clear();
                adapter.notifyDataSetChanged();
                getDatas();
            }
        });

        // Initial load, with empty filters and page one.
        getDatas();
    }

    /**
     * Shows a bottom popup with three route options and a cancel button. A chosen option copies
     * its own text into ed_fornue and closes the popup.
     */
    private void showGoBack(TextView etFornue) {
        // The view and the popup are inflated only on the first call; later calls reuse them.
        if (popWindowChooseRotue == null) {
            LayoutInflater alertInflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
//  自定义布局文件
            view = alertInflater.inflate(R.layout.pop_go_or_back, null, true);
            tv_go = (TextView) view.findViewById(R.id.tv_go);
            tv_back = (TextView) view.findViewById(R.id.tv_back);
            tv_one_way = (TextView) view.findViewById(R.id.tv_one_way);
            tv_pop_cancel = (TextView) view.findViewById(R.id.tv_pop_cancel);
//  设置自定义视图

            popWindowChooseRotue = new PopupWindow(view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Focusable, with outside touch enabled and a background drawable set, so a touch
            // outside the popup can dismiss it.
            popWindowChooseRotue.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popWindowChooseRotue.setFocusable(true);
            // show dims the activity to 0.6 alpha only while the popup is not yet showing, so it
            // is called before showAtLocation.
            show(popWindowChooseRotue);
            popWindowChooseRotue.setOutsideTouchable(true);
            popWindowChooseRotue.setBackgroundDrawable(new BitmapDrawable());
            popWindowChooseRotue.showAtLocation(etFornue, Gravity.BOTTOM, 40, 40);
        }
            // This block runs on every call, so each tap reapplies the settings, dims the window
            // and shows the reused popup at the bottom of the anchor's window with a 40, 40
            // offset.
            popWindowChooseRotue.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popWindowChooseRotue.setFocusable(true);
            show(popWindowChooseRotue);
            popWindowChooseRotue.setOutsideTouchable(true);
            popWindowChooseRotue.setBackgroundDrawable(new BitmapDrawable());
            popWindowChooseRotue.showAtLocation(etFornue, Gravity.BOTTOM, 40, 40);
        // The option listeners are set again on each call. Each copies its own label, so the
        // labels in the popup layout must equal the strings the search compares against.
        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed_fornue.setText(tv_go.getText());
                popWindowChooseRotue.dismiss();
            }
        });
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed_fornue.setText(tv_back.getText());
                popWindowChooseRotue.dismiss();
            }
        });
        tv_one_way.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed_fornue.setText(tv_one_way.getText());
                popWindowChooseRotue.dismiss();
            }
        });
        tv_pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindowChooseRotue.dismiss();
            }
        });
        // Restores full window opacity when the popup is dismissed, whether by an option, cancel
        // or an outside touch.
        transparent(popWindowChooseRotue);

    }

    @Override
    public void onClick(View v) {


    }

    @Override
    protected int getLayoutResId() {
        // Layout resource this screen supplies to its base class for its content.
        return R.layout.activity_already_ok;
    }

    /**
     * 设置Adapter
     *
     * @return
     */
    protected MyInfoBaseAdapter getAdater() {
        // Builds the adapter over list_alreadyOk on first use; later calls return the same
        // instance.
        if (adapter == null) {
            adapter = new MyAdapter(pullLoadMoreRecyclerView, list_alreadyOk);
        }
        return adapter;
    }

    /**
     * 设置
     *
     * @return
     */
    protected BaseRecycleAdapter.OnItemClickListener getItemClickListener() {
        return new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View v, int position) {
                // Users who are not logged in get a toast and stay on the list. Logged-in users
                // open the detail screen.
                if (!AppPreferrences.getIsLogin(getBaseContext())) {
                    CommonUtils.showToast(getBaseContext(), "请先登录");
                    return;
                } else {
                    Intent intent = new Intent(getBaseContext(), WisdomAlreadyOkDetailActivity.class);
                    // position indexes list_alreadyOk directly, so the adapter rows and this list
                    // must stay in the same order.
                    WisdomAlreadyOkBean.DataBean.ListBean bean = (WisdomAlreadyOkBean.DataBean.ListBean) list_alreadyOk.get(position);
                    intent.putExtra("iniId", "" + bean.getInquiryCargoInfo().getIniId());
                    // A row click sends visible as 0, while the status label inside each row sends
                    // 1 to the same detail screen.
                    intent.putExtra("visible", "0");
                    Log.i("iniId", "" + bean.getInquiryCargoInfo().getIniId());
                    startActivity(intent);
                }

            }

            @Override
            public void onItemLongClickListener(View v, int position) {

            }
        };
    }

    /**
     * Binds one completed inquiry to each row and turns the adapter's refresh and load-more
     * callbacks into page changes.
     */
    class MyAdapter extends MyInfoBaseAdapter {

        public MyAdapter(PullLoadMoreRecyclerView mPullLoadMoreRecyclerView, List datas) {
            super(mPullLoadMoreRecyclerView, datas);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            BaseRecycleAdapter.ViewHolder mHolder = (BaseRecycleAdapter.ViewHolder) holder;
            // Reads the row from the activity's list, the same list object passed to this
            // adapter's constructor.
            WisdomAlreadyOkBean.DataBean.ListBean itemBean = (WisdomAlreadyOkBean.DataBean.ListBean) list_alreadyOk.get(position);
            TextView tv_already_robbed_deliver_goods_name = (TextView) mHolder.getView(R.id.tv_already_robbed_deliver_goods_name);
            TextView tv_Fortune = (TextView) mHolder.getView(R.id.tv_Fortune);
            TextView tv_already_robbed_enquiry_name = (TextView) mHolder.getView(R.id.tv_already_robbed_enquiry_name);
            TextView tv_already_robbed_depart = (TextView) mHolder.getView(R.id.tv_already_robbed_depart);
            TextView tv_already_robbed_delivery_address = (TextView) mHolder.getView(R.id.tv_already_robbed_delivery_address);
            TextView tv_already_robbed_weight_value = (TextView) mHolder.getView(R.id.tv_already_robbed_weight_value);
            TextView tv_already_robbed_volume_value = (TextView) mHolder.getView(R.id.tv_already_robbed_volume_value);
            TextView tv_already_robbed_value = (TextView) mHolder.getView(R.id.tv_already_robbed_value);
            TextView tv_cancel = (TextView) mHolder.getView(R.id.tv_cancel);
            // The cancel action is hidden on every row of this screen.
            tv_cancel.setVisibility(View.GONE);
            // The route code chooses the label and the address. Codes 0 and 2 show the unload
            // address and 1 shows the part address. When that address is null or empty the text is
            // built as province--city--district instead, for example P--C--D. Codes other than
            // these three set neither text.
            if (itemBean.getInquiryCargoInfo().getIniFortune().equals("0")) {
                tv_Fortune.setText("去程");
                if (itemBean.getInquiryCargoInfo().getIniUnloadAddress() != null && !"".equals(itemBean.getInquiryCargoInfo().getIniUnloadAddress())) {
                    tv_already_robbed_delivery_address.setText("" + itemBean.getInquiryCargoInfo().getIniUnloadAddress());
                } else {
                    tv_already_robbed_delivery_address.setText(itemBean.getInquiryCargoInfo().getIniUnloadProvince() + "--" + itemBean.getInquiryCargoInfo().getIniUnloadCity() + "--" + itemBean.getInquiryCargoInfo().getIniUnloalDistinct());
                }

            } else if (itemBean.getInquiryCargoInfo().getIniFortune().equals("1")) {
                tv_Fortune.setText("回程");
                if (itemBean.getInquiryCargoInfo().getIniPartAddress() != null && !"".equals(itemBean.getInquiryCargoInfo().getIniPartAddress())) {
                    tv_already_robbed_delivery_address.setText(itemBean.getInquiryCargoInfo().getIniPartAddress());
                } else {
                    tv_already_robbed_delivery_address.setText(itemBean.getInquiryCargoInfo().getIniPartProvince() + "--" + itemBean.getInquiryCargoInfo().getIniPartCity() + "--" + itemBean.getInquiryCargoInfo().getIniPartDistinct());
                }

            } else if (itemBean.getInquiryCargoInfo().getIniFortune().equals("2")) {
                tv_Fortune.setText("单向");
                if (itemBean.getInquiryCargoInfo().getIniUnloadAddress() != null && !"".equals(itemBean.getInquiryCargoInfo().getIniUnloadAddress())) {
                    tv_already_robbed_delivery_address.setText(""+itemBean.getInquiryCargoInfo().getIniUnloadAddress());
                } else {
                    tv_already_robbed_delivery_address.setText(itemBean.getInquiryCargoInfo().getIniUnloadProvince() + "--" + itemBean.getInquiryCargoInfo().getIniUnloadCity() + "--" + itemBean.getInquiryCargoInfo().getIniUnloalDistinct());
                }
            }
            // Organization code and goods description are cleared when they are null.
            if (itemBean.getInquiryCargoInfo().getIniOrganizationCode() != null) {
                tv_already_robbed_depart.setText(itemBean.getInquiryCargoInfo().getIniOrganizationCode().toString());
            } else {
                tv_already_robbed_depart.setText("");
            }
            tv_already_robbed_enquiry_name.setText(itemBean.getInquiryCargoInfo().getIniInquiryName());
            tv_already_robbed_weight_value.setText(itemBean.getInquiryCargoInfo().getIniGoodsWeight());
            tv_already_robbed_volume_value.setText(itemBean.getInquiryCargoInfo().getIniGoodsVolume());
            // The status text is the same on every row. Tapping it opens the detail screen with
            // the row's iniId and visible set to 1.
            tv_already_robbed_value.setText("已完成");
            if (itemBean.getInquiryCargoInfo().getIniGoodsDesc() != null) {
                tv_already_robbed_deliver_goods_name.setText(itemBean.getInquiryCargoInfo().getIniGoodsDesc().toString());
            } else {
                tv_already_robbed_deliver_goods_name.setText("");
            }
            tv_already_robbed_value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getBaseContext(), WisdomAlreadyOkDetailActivity.class);
                    intent.putExtra("iniId", "" + itemBean.getInquiryCargoInfo().getIniId());
                    intent.putExtra("visible", "1");
                    Log.i("iniId", "" + itemBean.getInquiryCargoInfo().getIniId());
                    startActivity(intent);
                }
            });


        }

        @Override
        public int getLayout() {
            return R.layout.wisdom_list_item;
        }

        @Override
        protected void mRefresh() {
            // Refresh returns to page one and empties the list before fetching, so the first page
            // is inserted at index 0. The filters from the last search stay in effect.
            currentPage = 1;
            list_alreadyOk.clear();
            loadData();

        }

        @Override
        protected void mLoadMore() {
            // Moves to the next page. The response inserts its rows from index (currentPage - 1) *
            // 10, for example index 20 for page 3.
            currentPage += 1;
            searchfreash = 1;
            loadData();
        }
    }

    /**
     * 获取数据
     */
    protected void getDatas() {
        // Each call captures a new serial before posting, so only the callback of the most recent
        // call changes the list or the loader.
        final Map<String, String> params = new HashMap<>();
        final int serial = ++requestSerial;
        // The account comes from stored preferences. The pickup field's last searched text is sent
        // as iniUnloadAddress and the delivery field's as iniPartAddress; both are empty until a
        // search is made.
        params.put("account", AppPreferrences.getUserNumber(getBaseContext()));
        params.put("currentPage", currentPage + "");
        params.put("iniUnloadAddress", already_robbed_get_goods_place);
        params.put("iniPartAddress", delivery_goods_place);
        params.put("ioiInquiryNumber", enquiry_number);
        params.put("iniFortune", fornue);
        Log.i("接口之===", "前");
        CommonUtils.debug("请求的currentPage--->" + currentPage);
        PostTools.postData(ConstantVar.WisdomAlreadyOk, params, new PostCallBack() {

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                // A newer request has started since this one was sent, so this reply is ignored.
                if (serial != requestSerial) {
                    return;
                }
                Log.i("已完成列表链接", ConstantVar.WisdomAlreadyOk);
                Log.i("已完成列表链接数据", response);
                CommonUtils.debug("已完成--subfragment---response-->" + response);

                // The response is parsed with Gson. A null result skips every update below.
                WisdomAlreadyOkBean wisdomAlreadyOkBean = new Gson().fromJson(response, WisdomAlreadyOkBean.class);

                if (wisdomAlreadyOkBean != null) {
                    // The spinner is marked finished whether or not the response has a list. A
                    // missing list also turns off load more.
                    if (wisdomAlreadyOkBean.getData() != null && wisdomAlreadyOkBean.getData().getList() != null) {

                        //加载结束
                        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();

                            if (wisdomAlreadyOkBean.getData().getList().size() > 0) {
                                if (adapter == null) {
                                    adapter = new MyAdapter(pullLoadMoreRecyclerView, list_alreadyOk);
                                } else {
                                    // The insert position assumes ten rows per page. After a
                                    // refresh, page 1 goes to index 0, and load more for page 2
                                    // goes to index 10.
                                    list_alreadyOk.addAll((currentPage - 1) * 10, wisdomAlreadyOkBean.getData().getList());
                                    adapter.notifyDataSetChanged();
                                }
                                //是否加载更多
                                if (wisdomAlreadyOkBean.getData().getList().size() < 10) {
                                    pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                                } else {
                                    pullLoadMoreRecyclerView.getFooterViewLayout().setVisibility(View.VISIBLE);
                                    pullLoadMoreRecyclerView.setPushRefreshEnable(true);
                                }

                            } else {
                                // An empty page means there is nothing more to load.
                                pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                            }

                    } else {
                        //无法加载更多
                        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                    }
                }
            }
        });

    }


    /**
     * 重新加载数据
     */
    private void loadData() {
        // Refresh and load more both come through here, after the caller has already set the page
        // and the list.
        getDatas();


    }

    /**
     * Installs the dismiss listener that undoes the dimming applied by show.
     */
    private void transparent(PopupWindow popupWindow) {
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    private void show(PopupWindow popupWindow) {
        // The check keeps a popup that is already open from changing the window alpha again.
        if (!popupWindow.isShowing()) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.6f;
            getWindow().setAttributes(lp);
        }
    }

}
