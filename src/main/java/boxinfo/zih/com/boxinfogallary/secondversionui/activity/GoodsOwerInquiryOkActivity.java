/*
 * Shows a cargo owner's completed inquiries, fetched page by page for the signed-in account, and
 * lets the user search them by pickup place, delivery place, inquiry number and route. onCreate
 * wires the input fields, a shared city picker and a route popup, then calls getDatas for page 1.
 * refreshFlag records which reply filled list_enquiry: -1 for the paged display list, 0 after a
 * search. Row binding, item clicks and detail extras all cast rows by that flag. Pull-to-refresh
 * and load-more reach loadData through MyAdapter, and a row's cancel button posts its ids, then
 * removes the row by id once the server reports success.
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
import android.widget.Toast;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.adapter.BaseRecycleAdapter;
import boxinfo.zih.com.boxinfogallary.adapter.MyInfoBaseAdapter;
import boxinfo.zih.com.boxinfogallary.bean.GoodsOwerInquiryOkDisplayBean;
import boxinfo.zih.com.boxinfogallary.bean.GoodsOwerInquiryOkSearchBean;
import boxinfo.zih.com.boxinfogallary.bean.SimpleBean;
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

import okhttp3.Call;

/**
 * description：货主已完成列表activity
 */
public class GoodsOwerInquiryOkActivity extends BaseActivity implements View.OnClickListener {

    /**
     * List view with pull-to-refresh and a load-more footer; its refresh and load-more events
     * reach this activity through MyAdapter's mRefresh and mLoadMore.
     */
    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    private EditText et_already_robbed_get_goods_place, et_delivery_goods_place, et_inquiry_num, et_go_back;
    private TextView tv_already_robbed_search;
    /**
     * Created on the first tap of either address field and then shared by both; each tap installs
     * a new select listener, so a pick always lands in the field that was tapped last.
     */
    private CityPickerView mCityPickerView;
    protected MyInfoBaseAdapter adapter;
    private String ioiIciId = "";
    /**
     * Raw list shared with MyAdapter, which is built around this same instance, so changes here
     * show after notifyDataSetChanged. It holds display ListBean rows while refreshFlag is -1 and
     * search DataBean rows once it is 0, never a mix, because every switch clears it first.
     */
    protected List list_enquiry = new ArrayList<>();
    private String mrId;
    /**
     * sourceAddress and destAddress hold the picker's joined text; the four search values are
     * re-read from the fields on each searchInfo call before they are sent.
     */
    private String sourceAddress, destAddress, already_robbed_get_goods_place = "", delivery_goods_place = "", inquiry_num = "", go_back = "";
    private TextView tv_go, tv_back, tv_one_way, tv_pop_cancel, tv_ok, tv_delete, tv_cancel;
    /**
     * The route popup is inflated on the first tap of the route field and reused for later taps.
     */
    private PopupWindow popWindowChooseRotue, popWindowChoosecancel;
    private int refreshFlag = -1;//用来区分是从下拉刷新跳转过去还是从搜索的地方跳转过去的  -1代表下拉刷新 ,0代表搜索
    /**
     * One-based page that getDatas sends. mLoadMore raises it before the request, and both error
     * handlers lower it again, so a failed page is asked for again on the next load-more.
     */
    private int currentPage = 1;//当前页
    /**
     * mLoadMore sets 1 and the search button sets 0; searchInfo resets the page only when it is 0.
     */
    private int searchfreash = 0;//0 代表搜索 1代表加载更多
    private int removePosition;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_goods_ower_inquiry_order;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs first, because helper, used on the next lines, is inherited from BaseActivity.
        super.onCreate(savedInstanceState);
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("已完成");
        et_already_robbed_get_goods_place = (EditText) findViewById(R.id.et_already_robbed_get_goods_place);
        et_delivery_goods_place = (EditText) findViewById(R.id.et_delivery_goods_place);
        et_inquiry_num = (EditText) findViewById(R.id.et_inquiry_num);
        et_go_back = (EditText) findViewById(R.id.et_go_back);
        tv_already_robbed_search = (TextView) findViewById(R.id.tv_already_robbed_search);
        et_go_back.setOnClickListener(this);
        tv_already_robbed_search.setOnClickListener(this);
        et_go_back.setVisibility(View.VISIBLE);
        et_inquiry_num.setVisibility(View.VISIBLE);
        pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.pullRefreshRecyclerView_enquirycannel);
        //设置线性LayoutManager
        pullLoadMoreRecyclerView.setLinearLayout();
        // Must follow the lookup of the recycler view, since the adapter is built around that view
        // and the shared list.
        adapter = getAdater();
        //设置adapter
        adapter.setOnItemClickListener(getItemClickListener());
        pullLoadMoreRecyclerView.setAdapter(adapter);
        //设置ItemDecoration
        pullLoadMoreRecyclerView.addItemDecoration(new MyItemDecoration(this, 1));
        // Pickup place picker. The chosen parts are joined with dashes, for example province A,
        // city B, district C gives "A-B-C"; an empty city gives "A-C".
        et_already_robbed_get_goods_place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCityPickerView == null) {
                    mCityPickerView = new CityPickerView(GoodsOwerInquiryOkActivity.this);
                }
                mCityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
                    @Override
                    public void onCitySelect(String province, String city, String distinct) {
                        // 回调地址数据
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
        // A view holds one click listener, so this replaces the one set at the top of onCreate for
        // the route field.
        et_go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflates the popup and its four option views only once; later taps reuse them.
                if (popWindowChooseRotue == null) {
                    LayoutInflater layoutInflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View contentview = layoutInflater.inflate(R.layout.pop_go_or_back, null, true);
                    tv_go = (TextView) contentview.findViewById(R.id.tv_go);
                    tv_back = (TextView) contentview.findViewById(R.id.tv_back);
                    tv_one_way = (TextView) contentview.findViewById(R.id.tv_one_way);
                    tv_pop_cancel = (TextView) contentview.findViewById(R.id.tv_pop_cancel);
                    popWindowChooseRotue = new PopupWindow(contentview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    popWindowChooseRotue.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    popWindowChooseRotue.setFocusable(true);
                    show(popWindowChooseRotue);
                    popWindowChooseRotue.setOutsideTouchable(true);
                    popWindowChooseRotue.setBackgroundDrawable(new BitmapDrawable());
                    popWindowChooseRotue.showAtLocation(et_go_back, Gravity.BOTTOM, 40, 40);
                }
                popWindowChooseRotue.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                popWindowChooseRotue.setFocusable(true);

                // show dims the window only while the popup is not yet showing, so it must run
                // before showAtLocation.
                show(popWindowChooseRotue);
                popWindowChooseRotue.setOutsideTouchable(true);
                popWindowChooseRotue.setBackgroundDrawable(new BitmapDrawable());
                popWindowChooseRotue.showAtLocation(et_go_back, Gravity.BOTTOM, 40, 40);
                // Each option copies its own label into the route field, and searchInfo turns that
                // label into the route code it sends.
                tv_go.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        et_go_back.setText(tv_go.getText());
                        popWindowChooseRotue.dismiss();
                    }
                });
                tv_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        et_go_back.setText(tv_back.getText());
                        popWindowChooseRotue.dismiss();
                    }
                });
                tv_one_way.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        et_go_back.setText(tv_one_way.getText());
                        popWindowChooseRotue.dismiss();
                    }
                });
                // Cancel empties the field, which searchInfo sends as an empty route code.
                tv_pop_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        et_go_back.setText("");
                        popWindowChooseRotue.dismiss();
                    }
                });
                // Puts the window back to full opacity on any dismissal, including a touch outside
                // the popup.
                transparent(popWindowChooseRotue);
            }
        });
        // Delivery place picker, joining the parts the same way as the pickup picker.
        et_delivery_goods_place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mCityPickerView == null) {
                    mCityPickerView = new CityPickerView(GoodsOwerInquiryOkActivity.this);
                }
                mCityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
                    @Override
                    public void onCitySelect(String province, String city, String distinct) {
                        // 回调地址数据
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
        // Replaces the listener set on the search button at the top of onCreate.
        tv_already_robbed_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = 1;
                // Clears the rows of the current kind and redraws before searchInfo sets
                // refreshFlag to 0, so no old display row is bound or clicked as a search row.
                list_enquiry.clear();
                adapter.notifyDataSetChanged();
                searchfreash = 0;
                searchInfo();
            }
        });
        // First load: page 1 of the display list, with refreshFlag still -1.
        getDatas();
    }

    /**
     * Builds MyAdapter on first call and returns the same instance afterwards.
     */
    protected  MyInfoBaseAdapter getAdater() {
        if (this.adapter == null) {
            this.adapter = new MyAdapter(this.pullLoadMoreRecyclerView, this.list_enquiry);
        }

        return this.adapter;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Opening a detail needs a login flag from AppPreferrences. The row is passed as "itemBean"
     * together with a "refreshFlag" string of "-1" or "0", which tells the detail screen which
     * bean type it gets; the cast follows refreshFlag, matching the rows the list holds.
     */
    protected BaseRecycleAdapter.OnItemClickListener getItemClickListener() {
        return new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                if (!AppPreferrences.getIsLogin(getBaseContext())) {
                    CommonUtils.showToast(getBaseContext(), "请先登录");
                } else {
                    Intent intent = new Intent(getBaseContext(), GoodsOwerInquiryOkDetailActivity.class);
                    if (refreshFlag == -1) {
                        GoodsOwerInquiryOkDisplayBean.DataBean.ListBean bean = (GoodsOwerInquiryOkDisplayBean.DataBean.ListBean) list_enquiry.get(position);
                        intent.putExtra("refreshFlag", "-1"); //-1 说明是从 getDatas()方法传过去的
                        intent.putExtra("itemBean", bean);
                    } else {
                        GoodsOwerInquiryOkSearchBean.DataBean bean = (GoodsOwerInquiryOkSearchBean.DataBean) list_enquiry.get(position);
                        intent.putExtra("refreshFlag", "0");//搜索
                        intent.putExtra("itemBean", bean);
                    }
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClickListener(View view, int position) {
            }
        };
    }

    /**
     * 货主已完成列表展示接口
     */
    protected void getDatas() {
        // The display request always sends empty address filters; only the account and the page
        // vary.
        Map<String, String> params = new HashMap<>();
        params.put("account", AppPreferrences.getUserNumber(getBaseContext()));
        params.put("iniUnloadAddress", "");
        params.put("iniPartAddress", "");
        params.put("currentPage", currentPage + "");//当前页
        CommonUtils.debug("请求的currentPage--->" + currentPage);
        Log.i("接口之===", "前");
        PostTools.postData(ConstantVar.GoodsOwerInquiryOkDisPlay, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                Log.i("已完成列表链接", ConstantVar.GoodsOwerInquiryOkDisPlay);
                Log.i("已完成列表链接数据", response);
                super.onResponse(response);
                CommonUtils.debug("询价--subfragment---response-->" + response);
                // Parses the whole reply into the display bean; paging decisions below depend on
                // the size of its list.
                GoodsOwerInquiryOkDisplayBean goodsOwerInquiryOkDisplayBean = new Gson().fromJson(response, GoodsOwerInquiryOkDisplayBean.class);
                // A null parse result, or a reply that arrives after a search took over the list,
                // leaves the list and the refresh indicator as they were.
                if (goodsOwerInquiryOkDisplayBean != null && refreshFlag == -1) {
                    if (goodsOwerInquiryOkDisplayBean.getData() != null && goodsOwerInquiryOkDisplayBean.getData().getList() != null) {
                        // Stops the refresh or load-more indicator whenever a list came back.
                        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        if (goodsOwerInquiryOkDisplayBean.getData().getList().size() > 0) {
                            if (adapter == null) {
                                adapter = new MyAdapter(pullLoadMoreRecyclerView, list_enquiry);
                            } else {
                                // Rows are inserted at an offset that assumes ten rows per page,
                                // so page 3 lands at index 20, capped at the list size, which a
                                // cancelled row leaves shorter. A refresh or a new search clears
                                // the list and resets currentPage to 1 first.
                                list_enquiry.addAll(Math.min((currentPage - 1) * 10, list_enquiry.size()), goodsOwerInquiryOkDisplayBean.getData().getList());
                                adapter.notifyDataSetChanged();
                            }
                            // A page of fewer than ten rows is taken as the last one, for example
                            // seven rows on page 2, so load-more is turned off. A full page of ten
                            // shows the footer and keeps it on; if the next page then comes back
                            // empty, the branch below turns it off.
                            if (goodsOwerInquiryOkDisplayBean.getData().getList().size() < 10) {
                                pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                            } else {
                                pullLoadMoreRecyclerView.getFooterViewLayout().setVisibility(View.VISIBLE);
                                pullLoadMoreRecyclerView.setPushRefreshEnable(true);
                            }
                        } else {
                            pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                        }
                    } else {
                        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // Stops the indicator, then undoes the page increment. For example, page 2 fails
                // and currentPage goes back to 1, so the next load-more asks for page 2 again.
                // Page 1 is never lowered.
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                if (currentPage > 1) {
                    currentPage--;
                }
            }
        });

    }

    /**
     * 搜索
     */
    private void searchInfo() {
        // Reads the current text of the pickup, delivery and inquiry number fields, so typed text
        // and picker results are treated alike.
        already_robbed_get_goods_place = et_already_robbed_get_goods_place.getText().toString().trim();
        delivery_goods_place = et_delivery_goods_place.getText().toString().trim();
        inquiry_num = et_inquiry_num.getText().toString().trim();
        // From here on, binding, item clicks and loadData treat the list as search results;
        // nothing in this class sets the flag back to -1.
        refreshFlag = 0;
        if (searchfreash == 0) {
            currentPage = 1;
        }
        // Maps the route label back to the code the server uses: 去程 to 0, 回程 to 1, 单向 to 2. Any
        // other text, including the empty text left by the popup's cancel, sends an empty code.
        // The initial value is an empty string.
        if (et_go_back.getText().toString().trim().equals("去程")) {
            go_back = "0";
        } else if (et_go_back.getText().toString().trim().equals("回程")) {
            go_back = "1";
        } else if (et_go_back.getText().toString().trim().equals("单向")) {
            go_back = "2";
        } else {
            go_back = "";
        }

        // Unlike getDatas, the search sends no currentPage, and it adds the inquiry number and
        // route code.
        Map<String, String> params = new HashMap<>();
        params.put("account", AppPreferrences.getUserNumber(getBaseContext()));
        params.put("iniUnloadAddress", already_robbed_get_goods_place);
        params.put("ioiInquiryNumber", inquiry_num);
        params.put("iniFortune", go_back);
        params.put("iniPartAddress", delivery_goods_place);
        PostTools.postData(ConstantVar.GoodsOwerInquiryOkSearch, params, new PostCallBack() {

            @Override
            public void onResponse(String response) {
                Log.i("已取消搜索链接", ConstantVar.GoodsOwerInquiryOkSearch);
                Log.i("已取消搜索链接数据", response);
                Log.i("ad","af");
                super.onResponse(response);
                CommonUtils.debug("车主筛选地址--->" + response);
                // Parses the reply into the search bean, whose data is the row list itself.
                GoodsOwerInquiryOkSearchBean goodsOwerInquiryOkSearchBean = new Gson().fromJson(response, GoodsOwerInquiryOkSearchBean.class);
                if (goodsOwerInquiryOkSearchBean != null ) {
                    if (goodsOwerInquiryOkSearchBean.getData() != null) {
                        // Stops the spinner whenever data came back. The else branch below also
                        // stops it and turns paging off.
                        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        if (goodsOwerInquiryOkSearchBean.getData().size() > 0) {
                            if (adapter == null) {
                                adapter = new MyAdapter(pullLoadMoreRecyclerView, list_enquiry);
                            } else {
                                // Uses the same ten-rows-per-page offset as the display list.
                                list_enquiry.addAll((currentPage - 1) * 10, goodsOwerInquiryOkSearchBean.getData());
                                adapter.notifyDataSetChanged();
                            }
                            // The search sends no page: every match came at once, so there is
                            // nothing more to load.
                            pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                        } else {
                            // No match: the toast tells the user, and the redraw shows the list
                            // the search button already cleared.
                            Toast.makeText(getBaseContext(), "该信息不存在", Toast.LENGTH_SHORT).show();
                            adapter.notifyDataSetChanged();
                            pullLoadMoreRecyclerView.setPushRefreshEnable(false);

                        }
                    } else {
                        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                CommonUtils.debug("error--->" + e.toString());
                // Stops the indicator and undoes a load-more page increment, the same way getDatas
                // does.
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                if (currentPage > 1) {
                    currentPage--;
                }
            }
        });
    }

    /**
     * 刷新时的事件
     */
    private void loadData() {
        // Chooses the request by which kind of rows the list holds, so a pull after a search
        // repeats the search with the fields' current text.
        if (refreshFlag == -1) {
            getDatas();
        } else {
            searchInfo();
        }
    }


    /**
     * Binds the rows and overrides the refresh and load-more hooks of MyInfoBaseAdapter. Because
     * it reads the activity's refreshFlag and list_enquiry, it must be used with the same list the
     * activity fills.
     */
    class MyAdapter extends MyInfoBaseAdapter {
        public MyAdapter(PullLoadMoreRecyclerView mPullLoadMoreRecyclerView, List datas) {
            super(mPullLoadMoreRecyclerView, datas);
        }

        @Override
        public int getLayout() {
            return R.layout.goods_ower_inquiry_ok_list_item;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            super.onBindViewHolder(holder, position);
            BaseRecycleAdapter.ViewHolder mHolder = (BaseRecycleAdapter.ViewHolder) holder;
            // The cast must match what the list holds; refreshFlag and the list contents change
            // together through the search button, which clears the list before the flag flips.
            if (refreshFlag == -1) {
                //          处理数据 展示数据，必须写在这里才行
                final GoodsOwerInquiryOkDisplayBean.DataBean.ListBean itemBean = (GoodsOwerInquiryOkDisplayBean.DataBean.ListBean) list_enquiry.get(position);
                TextView tv_Fortune = (TextView) mHolder.getView(R.id.tv_Fortune);
                TextView tv_already_robbed_depart = (TextView) mHolder.getView(R.id.tv_already_robbed_depart);
                TextView tv_already_robbed_enquiry_name = (TextView) mHolder.getView(R.id.tv_already_robbed_enquiry_name);
                TextView tv_already_robbed_delivery_address = (TextView) mHolder.getView(R.id.tv_already_robbed_delivery_address);
                TextView tv_already_robbed_deliver_goods_name = (TextView) mHolder.getView(R.id.tv_already_robbed_deliver_goods_name);
                TextView tv_already_ok_value = (TextView) mHolder.getView(R.id.tv_already_ok_value);
                TextView tv_already_cancel_value = (TextView) mHolder.getView(R.id.tv_already_cancel_value);
                TextView tv_weight= (TextView) mHolder.getView(R.id.tv_weight);
                TextView tv_volume = (TextView) mHolder.getView(R.id.tv_volume);
                // Opens the completed order detail, passing only the row's ioiIciId.
                tv_already_ok_value.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getBaseContext(), GoodsOwerOkDetailActivity.class);
                        intent.putExtra("ioiIciId", itemBean.getIoiIciId());
                        startActivity(intent);
                    }
                });
                tv_already_cancel_value.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The row leaves the list only once the cancel request reports success,
                        // and it is found there by its id rather than by its bound position.
                        cancel(itemBean.getIoiIciId(), itemBean.getIoiMemberId());
                        // Redraws at once; the row itself goes only later, when the cancel reply
                        // arrives.
                        adapter.notifyDataSetChanged();
                    }
                });
                // Maps route codes back to labels, the inverse of searchInfo's mapping: "0" gives
                // 去程, "1" gives 回程, "2" gives 单向. Any other code, like a null field below, leaves
                // whatever text the reused view already held.
                if (itemBean.getInquiryCargoInfo().getIniFortune().equals("0")) {
                    tv_Fortune.setText("去程");
                } else if (itemBean.getInquiryCargoInfo().getIniFortune().equals("1")) {
                    tv_Fortune.setText("回程");
                } else if (itemBean.getInquiryCargoInfo().getIniFortune().equals("2")) {
                    tv_Fortune.setText("单向");
                }
                if (itemBean.getInquiryCargoInfo().getIniOrganizationCode() != null) {
                    tv_already_robbed_depart.setText(itemBean.getInquiryCargoInfo().getIniOrganizationCode());
                }
                if (itemBean.getInquiryCargoInfo().getIniInquiryName() != null) {
                    tv_already_robbed_enquiry_name.setText(itemBean.getInquiryCargoInfo().getIniInquiryName());
                }
                if (itemBean.getInquiryCargoInfo().getIniPartAddress() != null) {
                    tv_already_robbed_delivery_address.setText(itemBean.getInquiryCargoInfo().getIniPartAddress());
                }
                if (itemBean.getInquiryCargoInfo().getIniGoodsDesc() != null) {
                    tv_already_robbed_deliver_goods_name.setText(itemBean.getInquiryCargoInfo().getIniGoodsDesc());
                }
                if(itemBean.getInquiryCargoInfo().getIniGoodsWeight() != null){
                    tv_weight.setText(itemBean.getInquiryCargoInfo().getIniGoodsWeight());
                }
                if(itemBean.getInquiryCargoInfo().getIniGoodsVolume() != null){
                    tv_volume.setText(itemBean.getInquiryCargoInfo().getIniGoodsVolume());
                }
            } else {
                // Search rows carry the same cargo fields as display rows and are bound the same
                // way, only from the search bean type.
                final GoodsOwerInquiryOkSearchBean.DataBean itemBean = (GoodsOwerInquiryOkSearchBean.DataBean) list_enquiry.get(position);
                TextView tv_Fortune = (TextView) mHolder.getView(R.id.tv_Fortune);
                TextView tv_already_robbed_depart = (TextView) mHolder.getView(R.id.tv_already_robbed_depart);
                TextView tv_already_robbed_enquiry_name = (TextView) mHolder.getView(R.id.tv_already_robbed_enquiry_name);
                TextView tv_already_robbed_delivery_address = (TextView) mHolder.getView(R.id.tv_already_robbed_delivery_address);
                TextView tv_already_robbed_deliver_goods_name = (TextView) mHolder.getView(R.id.tv_already_robbed_deliver_goods_name);
                TextView tv_weight= (TextView) mHolder.getView(R.id.tv_weight);
                TextView tv_volume = (TextView) mHolder.getView(R.id.tv_volume);
                TextView tv_already_ok_value = (TextView) mHolder.getView(R.id.tv_already_ok_value);
                TextView tv_already_cancel_value = (TextView) mHolder.getView(R.id.tv_already_cancel_value);
                if (itemBean.getInquiryCargoInfo().getIniFortune().equals("0")) {
                    tv_Fortune.setText("去程");
                } else if (itemBean.getInquiryCargoInfo().getIniFortune().equals("1")) {
                    tv_Fortune.setText("回程");
                } else if (itemBean.getInquiryCargoInfo().getIniFortune().equals("2")) {
                    tv_Fortune.setText("单向");
                }
                if (itemBean.getInquiryCargoInfo().getIniOrganizationCode() != null) {
                    tv_already_robbed_depart.setText(itemBean.getInquiryCargoInfo().getIniOrganizationCode());
                }
                if (itemBean.getInquiryCargoInfo().getIniInquiryName() != null) {
                    tv_already_robbed_enquiry_name.setText(itemBean.getInquiryCargoInfo().getIniInquiryName());
                }
                if (itemBean.getInquiryCargoInfo().getIniPartAddress() != null) {
                    tv_already_robbed_delivery_address.setText(itemBean.getInquiryCargoInfo().getIniPartAddress());
                }
                if (itemBean.getInquiryCargoInfo().getIniGoodsDesc() != null) {
                    tv_already_robbed_deliver_goods_name.setText(itemBean.getInquiryCargoInfo().getIniGoodsDesc());
                }
                if(itemBean.getInquiryCargoInfo().getIniGoodsWeight() != null){
                    tv_weight.setText(itemBean.getInquiryCargoInfo().getIniGoodsWeight());
                }
                if(itemBean.getInquiryCargoInfo().getIniGoodsVolume() != null){
                    tv_volume.setText(itemBean.getInquiryCargoInfo().getIniGoodsVolume());
                }
                tv_already_ok_value.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getBaseContext(), GoodsOwerOkDetailActivity.class);
                        intent.putExtra("ioiIciId", itemBean.getIoiIciId());
                        startActivity(intent);
                    }
                });
                tv_already_cancel_value.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Same cancel path as display rows; removeRow finds search beans by their
                        // own id.
                        cancel(itemBean.getIoiIciId(), itemBean.getIoiMemberId());
                        adapter.notifyDataSetChanged();
                    }
                });
            }

        }

        @Override
        protected void mRefresh() {
            // Starts over from page 1 with an empty list but keeps refreshFlag, so loadData
            // repeats whichever request filled the list.
            currentPage = 1;
            list_enquiry.clear();
            loadData();
        }

        @Override
        protected void mLoadMore() {
            // Raises the page before the request; the error handlers lower it again if the request
            // fails.
            currentPage++;
            // Tells searchInfo not to reset the page when load-more repeats a search.
            searchfreash = 1;
            loadData();
        }
    }


    private void transparent(PopupWindow popupWindow) {
        // Sets a dismiss listener that puts the window's alpha back to 1.0 after show lowered it.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * @param popupWindow pop弹出窗口
     */
    private void show(PopupWindow popupWindow) {
        // Dims the activity window to 60% opacity behind the popup. Once the popup is showing, the
        // check is false and the window is left as it is.
        if (!popupWindow.isShowing()) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.6f;
            getWindow().setAttributes(lp);
        }
    }

    /**
     * Both ids are sent as given, and a successful reply removes the row from the list.
     */
    private void cancel(String ioiIciId, String ioiMemberId) {
        // Sends the inquiry id and member id as the request's only parameters.
        Map<String, String> params = new HashMap<>();
        params.put("ioiIciId", ioiIciId);
        params.put("ioiMemberId", ioiMemberId);
        // Final copy of the id for the callback, which removes the row by this id rather than by a
        // position that may have shifted.
        final String cancelledId = ioiIciId;
        PostTools.postData(ConstantVar.GoodsOwerInquiryOkCancel, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                Log.i("取消==", response);
                // state 0 is success, and only then is the row removed.
                SimpleBean bean = new Gson().fromJson(response, SimpleBean.class);
                // A null parse result or any non-zero state shows the failure toast and keeps the
                // row.
                if (bean != null && bean.state == 0) {
                    Toast.makeText(getBaseContext(), "已取消", Toast.LENGTH_SHORT).show();
                    removeRow(cancelledId);
                } else {
                    Toast.makeText(getBaseContext(), "取消失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // A network failure gets no toast of its own here, and the row stays.
                super.onError(call, e);
            }
        });

    }

    /**
     * Removes the first row whose ioiIciId matches, then redraws. Each row's type is tested with
     * instanceof rather than read from refreshFlag, so a reply that arrives after the list
     * switched kinds still reads ids correctly. TextUtils.equals also matches two null ids. If no
     * row matches, for example because a refresh cleared the list meanwhile, nothing changes.
     */
    private void removeRow(String ioiIciId) {
        for (int i = 0; i < list_enquiry.size(); i++) {
            Object row = list_enquiry.get(i);
            String id = row instanceof GoodsOwerInquiryOkSearchBean.DataBean
                    ? ((GoodsOwerInquiryOkSearchBean.DataBean) row).getIoiIciId()
                    : ((GoodsOwerInquiryOkDisplayBean.DataBean.ListBean) row).getIoiIciId();
            if (TextUtils.equals(id, ioiIciId)) {
                list_enquiry.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

}
