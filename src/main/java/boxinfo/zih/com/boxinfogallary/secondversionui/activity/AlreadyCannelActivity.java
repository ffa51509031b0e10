/*
 * Shows the user's cancelled inquiry orders in a pull-to-refresh list that loads more pages as it
 * scrolls, with a search by two addresses and a delete action on each row. getDatas or searchInfo
 * posts the account and currentPage, parses the reply with Gson and inserts the page into
 * list_enquiry, which MyAdapter binds. refreshFlag records which endpoint filled the list, and so
 * which bean type rows are cast to, both when binding and when a click opens
 * AlreadyCannelDetailActivity. MyAdapter's mRefresh and mLoadMore reset or advance currentPage and
 * then call loadData, which picks the endpoint by refreshFlag. A row's delete opens one shared
 * popup that dims the window and posts the delete.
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
import boxinfo.zih.com.boxinfogallary.bean.EnquiryOrderCannelBean;
import boxinfo.zih.com.boxinfogallary.bean.EnquiryOrderSearchCannelBean;
import boxinfo.zih.com.boxinfogallary.bean.SimpleBean;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;
import boxinfo.zih.com.boxinfogallary.view.MyItemDecoration;

import com.airsaid.pickerviewlibrary.CityPickerView;
import com.baidu.mapapi.BMapManager;
import com.google.gson.Gson;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 已取消界面
 */
public class AlreadyCannelActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Its trimmed text is sent as iniUnloadAddress by searchInfo, and it is filled from the city
     * picker.
     */
    private EditText et_already_robbed_get_goods_place;
    /**
     * Only read when building the detail Intent, where it is passed as the "mrId" extra.
     */
    private String mrId;
    /**
     * Its trimmed text is sent as iniPartAddress by searchInfo.
     */
    private EditText et_delivery_goods_place;
    private TextView tv_already_robbed_search;
    /**
     * Holds the id of the row last confirmed for deletion; it is set just before deleteInfo runs.
     */
    private String ioiIciId = "";
    /**
     * Built lazily on the first delete tap and reused for every row afterwards, so tv_ok and
     * tv_cancel always belong to this one popup.
     */
    private PopupWindow popWindowChoosecancel;

    /**
     * -1 means list_enquiry holds EnquiryOrderCannelBean.DataBean.ListBean items from the display
     * endpoint; 0 means it holds EnquiryOrderSearchCannelBean.DataBean items from the search
     * endpoint. searchInfo sets it to 0 and nothing here sets it back, so after a first search
     * every refresh and load-more goes through searchInfo.
     */
    private int refreshFlag = -1;
    /**
     * 1-based page number sent to both endpoints. Load-more increments it, a failed request
     * decrements it (never below 1), and refresh or search resets it to 1.
     */
    private int currentPage = 1;
    /**
     * 0 marks a fresh search, which forces page 1 in searchInfo; mLoadMore sets it to 1 so the
     * incremented page is kept.
     */
    private int searchfreash = 0;

    /**
     * Backing list shared by the activity and MyAdapter. Pages are inserted in blocks of 10, and
     * it holds only the bean type that matches refreshFlag.
     */
    protected List list_enquiry = new ArrayList();
    private String already_robbed_get_goods_place = "";
    private String delivery_goods_place = "";
    /**
     * Reassigned to the delete view of each row as it is bound; it serves as the anchor view for
     * showAtLocation.
     */
    private TextView tv_delete;
    private TextView tv_ok;
    private TextView tv_cancel;
    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    protected MyInfoBaseAdapter adapter;
    /**
     * One picker is shared by both address fields; each field re-registers its own select listener
     * before showing it, so the result goes to the field that was tapped.
     */
    private CityPickerView mCityPickerView;
    private String sourceAddress;
    private String destAddress;

    /**
     * Index of the row whose delete was confirmed; deleteInfo reads it to capture the item before
     * the request.
     */
    private int removePosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("已取消");
        et_already_robbed_get_goods_place = ((EditText) findViewById(R.id.et_already_robbed_get_goods_place));
        et_delivery_goods_place = ((EditText) findViewById(R.id.et_delivery_goods_place));
        tv_already_robbed_search = (TextView) findViewById(R.id.tv_already_robbed_search);
        tv_already_robbed_search.setOnClickListener(this);

        // Must be found before getAdater runs, because MyAdapter is constructed with this view.
        pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.pullRefreshRecyclerView_enquirycannel);
        pullLoadMoreRecyclerView.setLinearLayout();
        // getAdater builds MyAdapter over list_enquiry, so later inserts into that list show up
        // after notifyDataSetChanged.
        adapter = getAdater();
        adapter.setOnItemClickListener(getItemClickListener());

        pullLoadMoreRecyclerView.setAdapter(adapter);

        pullLoadMoreRecyclerView.addItemDecoration(new MyItemDecoration(this, 1));

        //设置点击的事件
        //使用城市选择器
        et_already_robbed_get_goods_place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Created on first use by either address field and kept for both.
                if (mCityPickerView == null) {
                    mCityPickerView = new CityPickerView(AlreadyCannelActivity.this);
                }

                mCityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
                    @Override
                    public void onCitySelect(String province, String city, String area) {
                        // With a city the text is province-city-area; with an empty city it is
                        // province-area, for example "P-A".
                        if (!TextUtils.isEmpty(city)) {

                            sourceAddress = province + "-" + city + "-" + area;
                        } else {
                            sourceAddress = province + "-" + area;
                        }

                        et_already_robbed_get_goods_place.setText(sourceAddress);
                    }
                });
                //显示选择器
                mCityPickerView.show();
            }
        });

        et_delivery_goods_place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //使用城市选择器
                if (mCityPickerView == null) {
                    // Same lazy creation as the other field, so whichever field is tapped first
                    // creates the picker.
                    mCityPickerView = new CityPickerView(AlreadyCannelActivity.this);
                }

                mCityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
                    @Override
                    public void onCitySelect(String province, String city, String area) {
                        if (!TextUtils.isEmpty(city)) {
                            destAddress = province +
                                    "-" + city + "-" + area;
                        } else {
                            destAddress = province +
                                    "-" + area;
                        }

                        et_delivery_goods_place.setText(destAddress);
                    }
                });
                //显示选择器
                mCityPickerView.show();
            }
        });

        // This replaces the listener set on the same view in onCreate. A search starts over: page
        // 1, an emptied list, and searchfreash 0, so the first page is inserted at index 0.
        tv_already_robbed_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = 1;
                list_enquiry.clear();
                searchfreash = 0;
                searchInfo();
            }
        });


        // The first load uses the display endpoint, since refreshFlag is still -1.
        getDatas();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_already_cannel;
    }

    /**
     * Returns the existing adapter if there is one, so repeated calls share a single MyAdapter
     * over list_enquiry.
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

    protected BaseRecycleAdapter.OnItemClickListener getItemClickListener(){
        return new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View v, int position) {
                // Without a login only a toast is shown and nothing opens.
                if (!AppPreferrences.getIsLogin(getBaseContext())) {
                    CommonUtils.showToast(getBaseContext(), "请先登录");

                } else {
                    Intent intent = new Intent(getBaseContext(), AlreadyCannelDetailActivity.class);

                    //未搜索过infomation的发货地、目的地
                    if (refreshFlag == -1) {

                        EnquiryOrderCannelBean.DataBean.ListBean bean = (EnquiryOrderCannelBean.DataBean.ListBean) list_enquiry.get(position);
                        intent.putExtra("refreshFlag", "-1");
                        intent.putExtra("mrId", mrId);
                        intent.putExtra("iniId", bean.getInquiryCargoInfo().getIniId() + "");
                        intent.putExtra("itemBean", bean);
                    } else {
                        EnquiryOrderSearchCannelBean.DataBean bean = (EnquiryOrderSearchCannelBean.DataBean) list_enquiry.get(position);
                        intent.putExtra("refreshFlag", "0");
                        intent.putExtra("mrId", mrId);
                        intent.putExtra("iniId", bean.getInquiryCargoInfo().getIniId() + "");
                        intent.putExtra("itemBean", bean);
                    }
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClickListener(View v, int position) {

            }
        };
    }

    //获取已取消数据
    protected void getDatas() {


        // Sends only the account and the page; no address filter goes to this endpoint.
        Map<String, String> params = new HashMap<>();
        params.put("account", AppPreferrences.getUserNumber(getBaseContext()));
        params.put("currentPage", currentPage + "");
        CommonUtils.debug("请求的currentPage--->" + currentPage);
        Log.i("接口之===", "前");
        PostTools.postData(ConstantVar.EnquiryOrderCannelDisplay, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                Log.i("已取消列表链接", ConstantVar.EnquiryOrderCannelDisplay);
                Log.i("已取消列表链接数据", response);
                super.onResponse(response);
                CommonUtils.debug("询价--subfragment---response-->" + response);
                //json解析
                EnquiryOrderCannelBean enquiryOrderCannelBean = new Gson().fromJson(response, EnquiryOrderCannelBean.class);
                // If Gson yields null (for example on an empty body), nothing runs, not even
                // setPullLoadMoreCompleted.
                if (enquiryOrderCannelBean != null) {
                    // setPullLoadMoreCompleted() is called whether or not a list is present. A null
                    // list also disables load-more.
                    if (enquiryOrderCannelBean.getData() != null && enquiryOrderCannelBean.getData().getList() != null) {
                        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        // The page is inserted at min((currentPage-1)*10, size). Page 3 with 20
                        // rows inserts at 20, the end. If one row was deleted and 19 remain, it
                        // inserts at min(20,19)=19, still the end.
                        if (enquiryOrderCannelBean.getData().getList().size() > 0) {

                            if (adapter == null) {
                                adapter = new MyAdapter(pullLoadMoreRecyclerView, list_enquiry);
                            } else {
                                //设置数据; a list shortened by a delete takes the page at its end
                                list_enquiry.addAll(Math.min((currentPage - 1) * 10, list_enquiry.size()), enquiryOrderCannelBean.getData().getList());

                                //刷新
                                adapter.notifyDataSetChanged();
                            }
                            // Page size is taken as 10: a shorter page means there is nothing
                            // more, so load-more is turned off. A full page of 10 shows the footer
                            // and keeps load-more on.
                            if (enquiryOrderCannelBean.getData().getList().size() < 10) {
                                pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                            } else {
                                pullLoadMoreRecyclerView.getFooterViewLayout().setVisibility(View.VISIBLE);
                                pullLoadMoreRecyclerView.setPushRefreshEnable(true);
                            }

                        } else {
                            //没有更多数据PullLoad设置false
                            pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                        }
                    } else {
                        //没有更多数据PullLoad设置false
                        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                    }
                }

            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // Stepping back one page means the next load-more asks for the same page again;
                // for example, a failed page 2 returns currentPage to 1 and the retry requests 2.
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                if (currentPage > 1) {
                    currentPage--;
                }
            }
        });
    }

    //查询

    private void searchInfo() {
        // Both fields are read at each call, so a load-more in search mode sends whatever text the
        // fields hold at that moment.
        already_robbed_get_goods_place = et_already_robbed_get_goods_place.getText().toString().trim();
        delivery_goods_place = et_delivery_goods_place.getText().toString().trim();
        // Set before the request, so bindings and clicks after this treat list items as search
        // beans.
        refreshFlag = 0;

        // A fresh search always asks for page 1; during load-more (searchfreash 1) the page that
        // mLoadMore incremented is kept.
        if (searchfreash == 0) {
            currentPage = 1;
        }
        Map<String, String> params = new HashMap<>();
        params.put("account", AppPreferrences.getUserNumber(getBaseContext()));
        params.put("iniUnloadAddress", already_robbed_get_goods_place);
        params.put("iniPartAddress", delivery_goods_place);
        params.put("currentPage", currentPage + "");


        // Same handling as getDatas, except that getData() is itself the list of rows.
        PostTools.postData(ConstantVar.EnquiryOrderCannelSearch, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                Log.i("已取消搜索链接", ConstantVar.EnquiryOrderCannelSearch);
                Log.i("已取消搜索链接数据", response);

                super.onResponse(response);
                CommonUtils.debug("车主筛选地址--->" + response);

                EnquiryOrderSearchCannelBean enquiryOrderSearchCannelBean = new Gson().fromJson(response, EnquiryOrderSearchCannelBean.class);

                if (enquiryOrderSearchCannelBean != null) {
                    if (enquiryOrderSearchCannelBean.getData() != null) {
                        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        // Rows are inserted at min((currentPage-1)*10, size), the same rule as
                        // getDatas, and fewer than 10 rows turn load-more off.
                        if (enquiryOrderSearchCannelBean.getData().size() > 0) {
                            if (adapter == null) {
                                adapter = new MyAdapter(pullLoadMoreRecyclerView, list_enquiry);
                            } else {
                                //设置数据
                                list_enquiry.addAll(Math.min((currentPage - 1) * 10, list_enquiry.size()), enquiryOrderSearchCannelBean.getData());

                                //刷新
                                adapter.notifyDataSetChanged();
                            }
                            if (enquiryOrderSearchCannelBean.getData().size() < 10) {
                                pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                            } else {
                                pullLoadMoreRecyclerView.getFooterViewLayout().setVisibility(View.VISIBLE);
                                pullLoadMoreRecyclerView.setPushRefreshEnable(true);
                            }
                        } else {
                            //集合没有数据，给提示
                            Toast.makeText(getBaseContext(), "该信息不存在", Toast.LENGTH_SHORT).show();
                            // The toast also appears when load-more gets an empty page.
                            // notifyDataSetChanged shows the list emptied by the search click.
                            adapter.notifyDataSetChanged();
                            //没有更多数据PullLoad设置false
                            pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                        }
                    } else {
                        //没有更多数据PullLoad设置false
                        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                    }
                }


            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                CommonUtils.debug("error--->" + e.toString());
                // Steps the page back as in getDatas, so a failed load-more retries the same page.
                if (currentPage > 1) {
                    currentPage--;
                }
                adapter.notifyDataSetChanged();
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            }
        });

    }

    /**
     * The single entry point for mRefresh and mLoadMore: refreshFlag chooses the display endpoint
     * or the search endpoint.
     */
    private void loadData() {
        if (refreshFlag == -1) {
            getDatas();

        } else {
            searchInfo();

        }
    }


    /**
     * Reads rows from list_enquiry by position instead of its own datas argument, and casts each
     * row to the bean type that refreshFlag names.
     */
    class MyAdapter extends MyInfoBaseAdapter {
        public MyAdapter(PullLoadMoreRecyclerView mPullLoadMoreRecyclerView, List datas) {
            super(mPullLoadMoreRecyclerView, datas);
        }

        /**
         * Both branches bind the same views and the same delete popup; they differ only in which
         * bean type the row is cast to.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            super.onBindViewHolder(holder, position);

            BaseRecycleAdapter.ViewHolder mHolder = (BaseRecycleAdapter.ViewHolder) holder;

            //判断已取消界面刷新数据item界面的取值
            if (refreshFlag == -1) {


                //设置点击事件
                final EnquiryOrderCannelBean.DataBean.ListBean itemBean = (EnquiryOrderCannelBean.DataBean.ListBean) list_enquiry.get(position);

                TextView tv_Fortune = (TextView) mHolder.getView(R.id.tv_Fortune);

                TextView tv_cannel = (TextView) mHolder.getView(R.id.tv_cannel);

                TextView tv_goods_name = (TextView) mHolder.getView(R.id.tv_goods_name);
                TextView tv_deliver_address = (TextView) mHolder.getView(R.id.tv_deliver_address);
                TextView tv_weight_value = (TextView) mHolder.getView(R.id.tv_weight_value);
                TextView tv_package = (TextView) mHolder.getView(R.id.tv_package);
                // The delete tap uses this row's view as the popup anchor.
                tv_delete = (TextView) mHolder.getView(R.id.tv_state_value);
                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The first tap inflates the popup content and keeps tv_ok and tv_cancel
                        // from it; later taps reuse that content.
                        if (popWindowChoosecancel == null) {
                            LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View vPopWindow = inflater.inflate(R.layout.popwindowchoosecancel, null, true);

                            tv_ok = (TextView) vPopWindow.findViewById(R.id.tv_ok);
                            tv_cancel = (TextView) vPopWindow.findViewById(R.id.tv_cancel);

                            popWindowChoosecancel = new PopupWindow(vPopWindow,
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            popWindowChoosecancel.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                            popWindowChoosecancel.setFocusable(true);
                            // show() dims the window only while the popup is not showing, so it
                            // has to run before showAtLocation, or the dimming is skipped.
                            show(popWindowChoosecancel);
                            popWindowChoosecancel.setOutsideTouchable(true);
                            popWindowChoosecancel.setBackgroundDrawable(new BitmapDrawable());
                            popWindowChoosecancel.showAtLocation(tv_delete, Gravity.BOTTOM, 40, 40);

                        }

                        // Runs on every tap, including the first one, where the popup is already
                        // showing from the block above; because show() checks isShowing(), the
                        // window is dimmed only once.
                        popWindowChoosecancel.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        popWindowChoosecancel.setFocusable(true);
                        show(popWindowChoosecancel);
                        popWindowChoosecancel.setOutsideTouchable(true);
                        popWindowChoosecancel.setBackgroundDrawable(new BitmapDrawable());
                        popWindowChoosecancel.showAtLocation(tv_delete, Gravity.BOTTOM, 40, 40);
                        //确认删除
                        tv_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // tv_ok is re-bound on each open, so it captures this row's
                                // itemBean and position; the confirmation always acts on the row
                                // whose delete was tapped.
                                ioiIciId = itemBean.getIoiIciId();
                                String mrid = itemBean.getMember().getMrId() + "";
                                removePosition = position;
                                deleteInfo(ioiIciId, mrid, "3");
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View arg0) {

                                // Dismissing triggers the listener set by transparent, which
                                // restores full window brightness.
                                popWindowChoosecancel.dismiss();
                            }
                        });

                        // Registers the dismiss listener that undoes the dimming from show().
                        transparent(popWindowChoosecancel);
                    }
                });
                //物品去程回程差异显示
                if (itemBean.getInquiryCargoInfo().getIniFortune().equals("0")) {
                    // Fortune value "0", "1" or "2" picks one of three labels; any other value
                    // leaves tv_Fortune as it is.
                    tv_Fortune.setText("去程");
                } else if (itemBean.getInquiryCargoInfo().getIniFortune().equals("1")) {
                    tv_Fortune.setText("回程");
                } else if (itemBean.getInquiryCargoInfo().getIniFortune().equals("2")) {
                    tv_Fortune.setText("单向");
                }
                //地址拼接判断

                if (itemBean.getInquiryCargoInfo().getIniUnloadAddress() != null && !("".equals(itemBean.getInquiryCargoInfo().getIniUnloadAddress()))) {
                    // The full unload address is used when it is non-empty.
                    tv_deliver_address.setText(itemBean.getInquiryCargoInfo().getIniUnloadAddress());
                } else {
                    // Otherwise the address is built as province--city--district, joined with
                    // "--".
                    tv_deliver_address.setText(itemBean.getInquiryCargoInfo().getIniUnloadProvince() + "--" + itemBean.getInquiryCargoInfo().getIniUnloadCity() + "--" + itemBean.getInquiryCargoInfo().getIniUnloalDistinct());
                }

                // The cancelled label is set only when the quote state is "3".
                if (itemBean.getIoiQuotesState().equals("3")) {
                    tv_cannel.setText("已取消");
                }

                tv_goods_name.setText(itemBean.getInquiryCargoInfo().getIniGoodsDesc());
                tv_package.setText(itemBean.getInquiryCargoInfo().getIniGoodsPacking());
                tv_weight_value.setText(itemBean.getInquiryCargoInfo().getIniGoodsWeight());

            } else {


                //设置点击事件
                final EnquiryOrderSearchCannelBean.DataBean itemBean = (EnquiryOrderSearchCannelBean.DataBean) list_enquiry.get(position);


                // Same binding and delete flow as the -1 branch, but rows are
                // EnquiryOrderSearchCannelBean.DataBean items from the search endpoint.
                TextView tv_Fortune = (TextView) mHolder.getView(R.id.tv_Fortune);

                TextView tv_cannel = (TextView) mHolder.getView(R.id.tv_cannel);

                TextView tv_goods_name = (TextView) mHolder.getView(R.id.tv_goods_name);
                TextView tv_deliver_address = (TextView) mHolder.getView(R.id.tv_deliver_address);
                TextView tv_weight_value = (TextView) mHolder.getView(R.id.tv_weight_value);
                TextView tv_package = (TextView) mHolder.getView(R.id.tv_package);
                // As in the other branch, this row's view becomes the popup anchor.
                tv_delete = (TextView) mHolder.getView(R.id.tv_state_value);

                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Shares the same lazily built popup with the -1 branch, so only one popup
                        // instance ever exists.
                        if (popWindowChoosecancel == null) {
                            LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View vPopWindow = inflater.inflate(R.layout.popwindowchoosecancel, null, true);

                            tv_ok = (TextView) vPopWindow.findViewById(R.id.tv_ok);
                            tv_cancel = (TextView) vPopWindow.findViewById(R.id.tv_cancel);

                            popWindowChoosecancel = new PopupWindow(vPopWindow,
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            popWindowChoosecancel.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                            popWindowChoosecancel.setFocusable(true);
                            show(popWindowChoosecancel);
                            popWindowChoosecancel.setOutsideTouchable(true);
                            popWindowChoosecancel.setBackgroundDrawable(new BitmapDrawable());
                            popWindowChoosecancel.showAtLocation(tv_delete, Gravity.BOTTOM, 40, 40);

                        }

                        popWindowChoosecancel.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        popWindowChoosecancel.setFocusable(true);
                        show(popWindowChoosecancel);
                        popWindowChoosecancel.setOutsideTouchable(true);
                        popWindowChoosecancel.setBackgroundDrawable(new BitmapDrawable());
                        popWindowChoosecancel.showAtLocation(tv_delete, Gravity.BOTTOM, 40, 40);
                        //确认删除
                        tv_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Captures the search bean's id, member and position at
                                // confirmation time.
                                ioiIciId = itemBean.getIoiIciId();
                                String mrid = itemBean.getMember().getMrId() + "";
                                removePosition = position;
                                deleteInfo(ioiIciId, mrid, "3");
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View arg0) {

                                popWindowChoosecancel.dismiss();
                            }
                        });

                        transparent(popWindowChoosecancel);
                    }
                });
                //物品去程回程差异显示
                if (itemBean.getInquiryCargoInfo().getIniFortune().equals("0")) {
                    tv_Fortune.setText("去程");
                } else if (itemBean.getInquiryCargoInfo().getIniFortune().equals("1")) {
                    tv_Fortune.setText("回程");
                } else if (itemBean.getInquiryCargoInfo().getIniFortune().equals("2")) {
                    tv_Fortune.setText("单向");
                }
                //地址拼接判断

                if (itemBean.getInquiryCargoInfo().getIniUnloadAddress() != null && !("".equals(itemBean.getInquiryCargoInfo().getIniUnloadAddress()))) {
                    tv_deliver_address.setText(itemBean.getInquiryCargoInfo().getIniUnloadAddress());
                } else {
                    tv_deliver_address.setText(itemBean.getInquiryCargoInfo().getIniUnloadProvince() + "--" + itemBean.getInquiryCargoInfo().getIniUnloadCity() + "--" + itemBean.getInquiryCargoInfo().getIniUnloalDistinct());
                }
                if (itemBean.getIoiQuotesState().equals("3")) {
                    tv_cannel.setText("已取消");
                }

                tv_goods_name.setText(itemBean.getInquiryCargoInfo().getIniGoodsDesc());
                tv_package.setText(itemBean.getInquiryCargoInfo().getIniGoodsPacking());
                tv_weight_value.setText(itemBean.getInquiryCargoInfo().getIniGoodsWeight());

            }
        }


        /**
         * Row layout inflated for every item in both modes.
         */
        @Override
        public int getLayout() {

            return R.layout.activity_already_cannel_list;
        }

        //删除条目
        private void deleteInfo(String ioiIciId, String mrid, String ioiQuotesState) {

            // The request always sends ioiQuotesState "3", along with the member id and the row
            // id.
            Map<String, String> params = new HashMap<>();
            params.put("ioiMemberId", mrid);
            params.put("ioiIciId", ioiIciId);
            params.put("ioiQuotesState", "3");
            // The item is taken before the request, so the reply removes that object even if rows
            // shift while the request is pending.
            final Object removeItem = list_enquiry.get(removePosition);


            PostTools.postData(ConstantVar.EnquiryOrderDelete, params, new PostCallBack() {
                @Override
                public void onResponse(String response) {
                    super.onResponse(response);
                    CommonUtils.debug("删除--->16843169====>" + response);
                    SimpleBean bean = new Gson().fromJson(response, SimpleBean.class);
                    if (bean != null) {

                        // The row is removed locally only when the server returns state 0, the
                        // row captured on confirmation.
                        if (bean.state == 0) {
                            // removeItem is typed Object, so remove(Object) is used and the
                            // captured item is removed, not whatever now sits at removePosition.
                            list_enquiry.remove(removeItem);
                            notifyDataSetChanged();
                            CommonUtils.showToast(BMapManager.getContext(), "删除成功");
                        } else {
                            CommonUtils.showToast(BMapManager.getContext(), "删除失败");
                        }
                        // The popup is closed whenever the reply parses, whatever its state.
                        popWindowChoosecancel.dismiss();
                    }

                }
            });
        }

        /**
         * Returns to page 1 with an empty list, then reloads through whichever endpoint
         * refreshFlag selects.
         */
        @Override
        protected void mRefresh() {

            //下拉刷新的时候，默认第一页，并且清空集合
            currentPage = 1;
            // Clearing first makes the insert index min(0, 0)=0 for the reloaded page.
            list_enquiry.clear();
            loadData();
        }

        @Override
        protected void mLoadMore() {

            // Asks for the next page; if the request fails, the error handler in getDatas or
            // searchInfo steps it back.
            currentPage++;
            //判断是否是搜索刷新加载数据
            searchfreash = 1;
            //刷新加载下一页数据
            loadData();
        }
    }


    //设置popwindow透明度消失时屏幕恢复亮度
    private void transparent(final PopupWindow popupWindow) {

        // The listener is set again on each open, always with the same action: alpha back to 1.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow()
                        .getAttributes();
                // Undoes the 0.6 alpha applied by show().
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    //弹窗未显示时降低窗体透明度
    private void show(PopupWindow popupWindow) {
        // Dims only while the popup is hidden, so calling it on an already open popup changes
        // nothing.
        if (!popupWindow.isShowing()) {
            WindowManager.LayoutParams lp = getWindow()
                    .getAttributes();
            lp.alpha = 0.6f;
            getWindow().setAttributes(lp);

        }
    }

}
