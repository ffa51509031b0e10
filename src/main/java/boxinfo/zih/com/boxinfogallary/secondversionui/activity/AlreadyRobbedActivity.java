/*
 * Shows the grabbed enquiry orders for the stored account in a pull-to-refresh, load-more list.
 * The user can filter them by two addresses chosen from a city picker, and can cancel single rows
 * through a confirmation popup. refreshFlag holds one of two modes: the default listing fetched by
 * getDatas(), or the search results fetched by searchInfo(). loadData() picks the fetch for the
 * current mode, and both row binding and item clicks cast rows to that mode's bean type. Both
 * fetches share currentPage and the single list_enquiry, which the adapter renders directly and
 * into which each page is inserted at its ten-row offset. MyAdapter's refresh and load-more hooks
 * move the page counter and call loadData(); its cancel button hands a row to cancelInfo(), which
 * drops the row once the server reports success.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.adapter.BaseRecycleAdapter;
import boxinfo.zih.com.boxinfogallary.adapter.MyInfoBaseAdapter;
import boxinfo.zih.com.boxinfogallary.bean.EnquiryOrderBean;
import boxinfo.zih.com.boxinfogallary.bean.EnquirySearchOrderBean;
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
 * Description :已抢单Activity.
 */

public class AlreadyRobbedActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_already_robbed_get_goods_place;
    private EditText et_delivery_goods_place;
    private TextView tv_already_robbed_search;
    /**
     * -1 means the default listing and 0 means search results. searchInfo() sets it to 0 and
     * nothing in this class sets it back, so after the first search every refresh and load-more
     * goes to the search endpoint. It also decides which bean class each list row is cast to.
     */
    private int refreshFlag = -1;
    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    protected MyInfoBaseAdapter adapter;
    /**
     * 1-based page number sent as currentPage. The search button and pull-to-refresh reset it to
     * 1, load-more raises it, and a failed listing request lowers it again.
     */
    private int currentPage = 1;
    /**
     * 0 lets searchInfo() reset currentPage to 1. Load-more sets it to 1 so that the page number
     * it just raised reaches the search request. Only the search button sets it back to 0.
     */
    private int searchfreash = 0;
    /**
     * Raw list shared with the adapter, which renders it in place. It holds
     * EnquiryOrderBean.DataBean.ListBean rows in listing mode and EnquirySearchOrderBean.DataBean
     * rows in search mode. The search button clears it before switching modes, so the two kinds
     * are not mixed.
     */
    protected List list_enquiry = new ArrayList();

    private String already_robbed_get_goods_place = "";
    private String delivery_goods_place = "";
    /**
     * One picker is shared by both address fields and built on first use. Its select listener is
     * replaced on every tap, so a selection fills the field that opened the picker.
     */
    private CityPickerView mCityPickerView;
    private String sourceAddress;
    private String destAddress,mrId;
    /**
     * Cancel-confirmation popup, inflated on the first cancel tap and reused for every row after
     * that.
     */
    private PopupWindow popWindowChoosecancel;
    /**
     * Buttons inside the popup. Their click listeners are set again on every cancel tap, so OK
     * acts on the row whose cancel button was tapped last.
     */
    private TextView tv_cancel,tv_ok;
    /**
     * Index of the row chosen for cancelling; cancelInfo() reads the row at this index before it
     * sends the request.
     */
    private int removePosition;
    /**
     * Item id of the row being cancelled, set when OK is tapped.
     */
    String ioiIciId;

    private TextView tv_title_reback;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("已抢单");
        et_already_robbed_get_goods_place = (EditText) findViewById(R.id.et_already_robbed_get_goods_place);
        et_delivery_goods_place = (EditText) findViewById(R.id.et_delivery_goods_place);
        tv_already_robbed_search = (TextView) findViewById(R.id.tv_already_robbed_search);
        tv_already_robbed_search.setOnClickListener(this);
        et_delivery_goods_place.setOnClickListener(this);
        et_already_robbed_get_goods_place.setOnClickListener(this);
        pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.pullRefreshRecyclerView_enquiryalready);

        //设置为线性布局
        pullLoadMoreRecyclerView.setLinearLayout();
        // The adapter is created before the first request at the end of onCreate, so responses
        // find it non-null and add their page to list_enquiry.
        adapter = getAdater();
        adapter.setOnItemClickListener(getItemClickListener());
        pullLoadMoreRecyclerView.setAdapter(adapter);
        //添加分割线
        pullLoadMoreRecyclerView.addItemDecoration(new MyItemDecoration(this, 1));
        et_already_robbed_get_goods_place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCityPickerView == null) {
                    mCityPickerView = new CityPickerView(AlreadyRobbedActivity.this);
                }
                //监听选择点击事件及返回结果
                mCityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
                    @Override
                    public void onCitySelect(String province, String city, String area) {
                        // An empty city is left out. For example, province "A" with area "B" gives
                        // "A-B" when city is empty, and gives "A-C-B" when city is "C".
                        if (!TextUtils.isEmpty(city)) {
                            sourceAddress = province + "-" + city + "-" + area;
                        } else {
                            sourceAddress = province + "-" + area;
                        }
                        et_already_robbed_get_goods_place.setText(sourceAddress);
                    }
                });
                //显示
                mCityPickerView.show();
            }
        });

        // Same picker flow as the first field, but the result goes to destAddress and the delivery
        // field.
        et_delivery_goods_place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCityPickerView == null) {
                    mCityPickerView = new CityPickerView(AlreadyRobbedActivity.this);
                }
                //监听选择点击事件及返回结果
                mCityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
                    @Override
                    public void onCitySelect(String province, String city, String area) {
                        if (!TextUtils.isEmpty(city)) {
                            destAddress = province + "-" + city + "-" + area;
                        } else {
                            destAddress = province + "-" + area;
                        }
                        et_delivery_goods_place.setText(destAddress);
                    }
                });
                //显示
                mCityPickerView.show();
            }
        });
        tv_already_robbed_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // A new search starts over. Page 1 is set, searchfreash 0 makes searchInfo() keep
               // page 1, and the list is emptied so that listing rows don't stay above the search
               // results.
               currentPage = 1;
                searchfreash = 0;
                list_enquiry.clear();
                searchInfo();
            }
        });
        // Initial load of page 1 in listing mode.
        getDatas();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_already_robbed;
    }

    /**
     * Creates MyAdapter on the first call, bound to list_enquiry itself, and returns that same
     * instance afterwards.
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
     * Opens the detail screen for the tapped row only when the user is logged in; otherwise it
     * shows a toast. The row is cast according to refreshFlag. The extras carry the mode as the
     * string "-1" or "0", the member id, the cargo id and the row bean itself.
     */
    protected BaseRecycleAdapter.OnItemClickListener getItemClickListener() {
        return new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                if (AppPreferrences.getIsLogin(getBaseContext())) {
                    Intent intent = new Intent(getBaseContext(), AlreadyRobbedDetailActivity.class);
                    if (refreshFlag == -1) {
                        //页面未点击查询
                        EnquiryOrderBean.DataBean.ListBean itemBean = (EnquiryOrderBean.DataBean.ListBean) list_enquiry.get(position);
                         // The member id is kept in the mrId field as well as passed in the
                         // intent.
                         mrId = itemBean.getMember().getMrId() + "";
                        intent.putExtra("refreshFlag", "-1");
                        intent.putExtra("mrId", mrId);
                        intent.putExtra("iniId", itemBean.getInquiryCargoInfo().getIniId() + "");
                        intent.putExtra("itemBean", itemBean);
                    } else {
                        //查询获得的数据
                        EnquirySearchOrderBean.DataBean itemBean = (EnquirySearchOrderBean.DataBean) list_enquiry.get(position);
                        mrId = itemBean.getMember().getMrId() + "";
                        intent.putExtra("refreshFlag", "0");
                        intent.putExtra("mrId", mrId);
                        intent.putExtra("iniId", itemBean.getInquiryCargoInfo().getIniId() + "");
                        intent.putExtra("itemBean", itemBean);
                    }
                    startActivity(intent);
                } else {
                    CommonUtils.showToast(getBaseContext(), "请先登录");
                }
            }

            @Override
            public void onItemLongClickListener(View view, int position) {

            }
        };
    }

    /**
     * Requests one page of the listing for the stored account. The page sent is whatever
     * currentPage holds at the time of the call, so callers set it first: 1 for a refresh, one
     * more for load-more.
     */
    protected void getDatas() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("account", AppPreferrences.getUserNumber(getBaseContext()));
        params.put("currentPage", "" + currentPage);
        CommonUtils.debug("请求的currentPage--->" + currentPage);
        PostTools.postData(ConstantVar.EnquiryOrderAlreadyDisplay, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);

                CommonUtils.debug("询价--subfragment---response-->" + response);
                Log.i("已抢单列表链接", ConstantVar.EnquiryOrderAlreadyDisplay);
                Log.i("已抢单列表链接数据", response);
                // Gson returns null for an empty body. A response without "data", or one that
                // arrives after the list has switched to search mode, is ignored here.
                EnquiryOrderBean enquiryOrderBean = new Gson().fromJson(response, EnquiryOrderBean.class);
                if (enquiryOrderBean != null && enquiryOrderBean.getData() != null && refreshFlag == -1) {
                    if (enquiryOrderBean.getData().getList() != null) {
                        //加载完毕
                        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        // A list that is present but empty ends loading and turns load-more off
                        // without touching the rows.
                        if (enquiryOrderBean.getData().getList().size() > 0) {
                            //有数据
                            if (adapter == null) {
                                adapter = new MyAdapter(pullLoadMoreRecyclerView, list_enquiry);
                            } else {
                                // Pages are inserted at (currentPage - 1) * 10, which assumes ten
                                // rows per page. For example, page 3 goes in at index 20. After a
                                // cancelled row was removed the list is shorter, so the page then
                                // goes at its end.
                                list_enquiry.addAll(Math.min((currentPage - 1) * 10, list_enquiry.size()), enquiryOrderBean.getData().getList());
                                adapter.notifyDataSetChanged();
                            }
                            // A short page marks the end of the data. With 7 rows, load-more is
                            // turned off. With exactly 10, the footer is shown and load-more stays
                            // on, so the next pull asks for page currentPage + 1.
                            if (enquiryOrderBean.getData().getList().size() < 10) {
                                pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                            } else {
                                //预设一页10条
                                pullLoadMoreRecyclerView.getFooterViewLayout().setVisibility(View.VISIBLE);
                                pullLoadMoreRecyclerView.setPushRefreshEnable(true);
                            }

                        } else {
                            //数据为空
                            pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                        }
                    } else {
                        // A data object without a list also stops the spinner and further
                        // load-more.
                        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                // Undoes the increment made by load-more, so the next attempt asks for the same
                // page. For example, if page 3 fails, currentPage returns to 2 and the next
                // load-more requests 3 again. Page 1 is never lowered.
                if (currentPage > 1) {
                    currentPage--;
                }
            }
        });


    }
    /**
     * Adapter over list_enquiry that binds each row according to the current mode, supplies the
     * refresh and load-more hooks, and runs the cancel flow for a row.
     */
    class MyAdapter extends MyInfoBaseAdapter {

        public MyAdapter(PullLoadMoreRecyclerView mPullLoadMoreRecyclerView, List datas) {
            super(mPullLoadMoreRecyclerView, datas);
        }

        @Override
        public int getLayout() {
            return R.layout.activity_already_robbed_list;
        }

        /**
         * Pull-to-refresh: starts again from page 1 in whichever mode is active.
         */
        @Override
        protected void mRefresh() {
            //下拉刷新时，重新调取数据
            currentPage = 1;
            // Clearing before the fetch makes page 1 land at index 0, since min(0, 0) is 0.
            list_enquiry.clear();
            loadData();
        }

        /**
         * Load-more: raises the page and fetches it in the current mode.
         */
        @Override
        protected void mLoadMore() {
            //上拉加载更多
            currentPage++;
            // Marks the request as a continuation, so searchInfo() does not reset the page that
            // was just raised. getDatas() ignores this flag.
            searchfreash = 1;
            loadData();
        }

        /**
         * Fills one row from the bean at its position and wires its cancel button. The branch
         * taken, and the bean class used, follows refreshFlag.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder mholder, final int position) {
            super.onBindViewHolder(mholder, position);
            BaseRecycleAdapter.ViewHolder holder = (BaseRecycleAdapter.ViewHolder) mholder;

            if (refreshFlag == -1) {
                //未点击查询时
                final EnquiryOrderBean.DataBean.ListBean itemBean = (EnquiryOrderBean.DataBean.ListBean) list_enquiry.get(position);
                TextView tv_Fortune = (TextView) holder.getView(R.id.tv_Fortune);
                TextView tv_state_value = (TextView) holder.getView(R.id.tv_state_value);
                TextView tv_goods_name = (TextView) holder.getView(R.id.tv_goods_name);
                TextView tv_robbed_price = (TextView) holder.getView(R.id.tv_robbed_price);
                TextView tv_deliver_address = (TextView) holder.getView(R.id.tv_deliver_address);
                TextView tv_weight_value = (TextView) holder.getView(R.id.tv_weight_value);
                TextView tv_package = (TextView) holder.getView(R.id.tv_package);
                final Button btn_cancel = (Button) holder.getView(R.id.tv_cannel);
                // On each tap, the popup is built if needed, its settings are applied, the window
                // is dimmed, the popup is shown at the bottom, and OK and cancel are rebound to
                // this row.
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(popWindowChoosecancel==null){
                            LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View view = inflater.inflate(R.layout.popwindowchoosecancel, null, true);
                            tv_ok = (TextView) view.findViewById(R.id.tv_ok);
                            tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
                            popWindowChoosecancel = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            //设置模式，和Activity的一样，覆盖，调整大小。
                            popWindowChoosecancel.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                            //设置可以获取集点
                            popWindowChoosecancel.setFocusable(true);
                            //设置背景
                            show(popWindowChoosecancel);
                            //设置可以触摸弹出框以外的区域
                            popWindowChoosecancel.setOutsideTouchable(true);
                            popWindowChoosecancel.setBackgroundDrawable(new BitmapDrawable());
                            popWindowChoosecancel.showAtLocation(btn_cancel, Gravity.BOTTOM, 40, 40);

                        }
                        // show() below runs before showAtLocation(), while the popup is not yet
                        // showing, so the window is dimmed to 60 percent; transparent() at the end
                        // restores full opacity on dismiss.
                        popWindowChoosecancel.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        //设置可以获取集点
                        popWindowChoosecancel.setFocusable(true);
                        //设置背景
                        show(popWindowChoosecancel);
                        //设置可以触摸弹出框以外的区域
                        popWindowChoosecancel.setOutsideTouchable(true);
                        // A background drawable is set together with outside touch so that taps
                        // outside the popup can dismiss it.
                        popWindowChoosecancel.setBackgroundDrawable(new BitmapDrawable());
                        // btn_cancel only supplies the window token. The popup is placed at the
                        // bottom of the window with offsets of 40 and 40.
                        popWindowChoosecancel.showAtLocation(btn_cancel, Gravity.BOTTOM, 40, 40);
                        // OK copies this row's item id and member id, records its position for
                        // cancelInfo(), and sends the cancel. The popup stays open until a parsed
                        // reply arrives.
                        tv_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                               ioiIciId= itemBean.getIoiIciId();
                               String mrid=itemBean.getMember().getMrId()+"";
                                removePosition=position;
                                cancelInfo(ioiIciId,mrid);
                            }
                        });
                        // Cancel only dismisses the popup; the dismiss listener set by
                        // transparent() restores the window's opacity.
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popWindowChoosecancel.dismiss();
                            }
                        });
                        transparent(popWindowChoosecancel);
                    }
                });
                // Trip-type codes "0", "1" and "2" map to three labels. getIniFortune() must be
                // non-null, because equals is called on it.
                if (itemBean.getInquiryCargoInfo().getIniFortune().equals("0")) {
                    tv_Fortune.setText("去程");
                } else if (itemBean.getInquiryCargoInfo().getIniFortune().equals("1")) {
                    tv_Fortune.setText("回程");
                } else if (itemBean.getInquiryCargoInfo().getIniFortune().equals("2")) {
                    tv_Fortune.setText("单向");
                }
                // A non-empty unload address is shown as is. Otherwise the parts are joined, so
                // province P, city C and district D give "P--C--D".
                if (itemBean.getInquiryCargoInfo().getIniUnloadAddress() != null && !"".equals(itemBean.getInquiryCargoInfo().getIniUnloadAddress())) {
                    tv_deliver_address.setText(itemBean.getInquiryCargoInfo().getIniUnloadAddress());
                } else {
                    tv_deliver_address.setText(itemBean.getInquiryCargoInfo().getIniUnloadProvince() + "--" + itemBean.getInquiryCargoInfo().getIniUnloadCity() + "--" + itemBean.getInquiryCargoInfo().getIniUnloalDistinct());
                }
                // State "0" gets one label and any other value gets the other. getIoiQuotesState()
                // must not be null.
                if (itemBean.getIoiQuotesState().equals("0")) {
                    tv_state_value.setText("待比价");
                } else {
                    tv_state_value.setText("货源被抢");
                }
                tv_goods_name.setText(itemBean.getInquiryCargoInfo().getIniGoodsDesc());
                tv_robbed_price.setText(itemBean.getIoiQuotes());
                tv_package.setText(itemBean.getInquiryCargoInfo().getIniGoodsPacking());
                tv_weight_value.setText(itemBean.getInquiryCargoInfo().getIniGoodsWeight());
            } else {
                //查询获得数据
                final EnquirySearchOrderBean.DataBean itemBean = (EnquirySearchOrderBean.DataBean) list_enquiry.get(position);
                TextView tv_Fortune = (TextView) holder.getView(R.id.tv_Fortune);
                TextView tv_state_value = (TextView) holder.getView(R.id.tv_state_value);
                TextView tv_goods_name = (TextView) holder.getView(R.id.tv_goods_name);
                TextView tv_robbed_price = (TextView) holder.getView(R.id.tv_robbed_price);
                TextView tv_deliver_address = (TextView) holder.getView(R.id.tv_deliver_address);
                TextView tv_weight_value = (TextView) holder.getView(R.id.tv_weight_value);
                TextView tv_package = (TextView) holder.getView(R.id.tv_package);
                final Button btn_cancel = (Button) holder.getView(R.id.tv_cannel);
                // Same popup handling as the listing branch, with this row's search bean captured
                // for OK.
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(popWindowChoosecancel==null){
                            LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View view = inflater.inflate(R.layout.popwindowchoosecancel, null, true);
                            tv_ok = (TextView) view.findViewById(R.id.tv_ok);
                            tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
                            popWindowChoosecancel = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            //设置模式，和Activity的一样，覆盖，调整大小。
                            popWindowChoosecancel.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                            //设置可以获取集点
                            popWindowChoosecancel.setFocusable(true);
                            //设置背景
                            show(popWindowChoosecancel);
                            //设置可以触摸弹出框以外的区域
                            popWindowChoosecancel.setOutsideTouchable(true);
                            popWindowChoosecancel.setBackgroundDrawable(new BitmapDrawable());
                            popWindowChoosecancel.showAtLocation(btn_cancel, Gravity.BOTTOM, 40, 40);

                        }
                        popWindowChoosecancel.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        //设置可以获取集点
                        popWindowChoosecancel.setFocusable(true);
                        //设置背景
                        show(popWindowChoosecancel);
                        //设置可以触摸弹出框以外的区域
                        popWindowChoosecancel.setOutsideTouchable(true);
                        popWindowChoosecancel.setBackgroundDrawable(new BitmapDrawable());
                        popWindowChoosecancel.showAtLocation(btn_cancel, Gravity.BOTTOM, 40, 40);
                        tv_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ioiIciId= itemBean.getIoiIciId();
                                String mrid=itemBean.getMember().getMrId()+"";
                                removePosition=position;
                                cancelInfo(ioiIciId,mrid);
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popWindowChoosecancel.dismiss();
                            }
                        });
                        transparent(popWindowChoosecancel);
                    }
                });
                // Same trip-type, address and state rules as the listing branch.
                if (itemBean.getInquiryCargoInfo().getIniFortune().equals("0")) {
                    tv_Fortune.setText("去程");
                } else if (itemBean.getInquiryCargoInfo().getIniFortune().equals("1")) {
                    tv_Fortune.setText("回程");
                } else if (itemBean.getInquiryCargoInfo().getIniFortune().equals("2")) {
                    tv_Fortune.setText("单向");
                }
                if (itemBean.getInquiryCargoInfo().getIniUnloadAddress() != null && !"".equals(itemBean.getInquiryCargoInfo().getIniUnloadAddress())) {
                    tv_deliver_address.setText(itemBean.getInquiryCargoInfo().getIniUnloadAddress());
                } else {
                    tv_deliver_address.setText(itemBean.getInquiryCargoInfo().getIniUnloadProvince() + "--" + itemBean.getInquiryCargoInfo().getIniUnloadCity() + "--" + itemBean.getInquiryCargoInfo().getIniUnloalDistinct());
                }
                if (itemBean.getIoiQuotesState().equals("0")) {
                    tv_state_value.setText("待比价");
                } else {
                    tv_state_value.setText("货源被抢");
                }
                tv_goods_name.setText(itemBean.getInquiryCargoInfo().getIniGoodsDesc());
                tv_robbed_price.setText(itemBean.getIoiQuotes());
                tv_package.setText(itemBean.getInquiryCargoInfo().getIniGoodsPacking());
                tv_weight_value.setText(itemBean.getInquiryCargoInfo().getIniGoodsWeight());
            }
        }

        /**
         * Sends the cancel request for one row, identified by member id and item id.
         */
        private void cancelInfo(String ioiIciId, String mrid) {
            Map<String, String> cancelMyEnquireOrderParam = new HashMap<>();
            cancelMyEnquireOrderParam.put("ioiMemberId", mrid);
            cancelMyEnquireOrderParam.put("ioiIciId", ioiIciId);
            // The row object is captured before the request so that removal on success goes by
            // object, not by index. If the list is refreshed or shifted while the request is
            // pending, the index may point elsewhere, but remove(Object) drops the first element
            // equal to this row, or nothing if the row is gone.
            final Object removeItem = list_enquiry.get(removePosition);
            PostTools.postData(ConstantVar.CancelMyEnquiryOrder, cancelMyEnquireOrderParam, new PostCallBack() {
                @Override
                public void onResponse(String response) {
                    super.onResponse(response);
                    CommonUtils.debug("取消--->16843169====>" + response);
                    // An empty reply parses to null, and nothing below runs, so the popup stays
                    // open.
                    SimpleBean bean = new Gson().fromJson(response, SimpleBean.class);
                    if (bean != null) {
                        // state 0 is success. Only then is the captured row removed. The
                        // server message is shown and the popup is closed whatever the state, as
                        // long as the reply parsed.
                        if (bean.state == 0) {
                            list_enquiry.remove(removeItem);
                            // This is the adapter's own notifyDataSetChanged, so visible rows are
                            // rebound and their cancel buttons capture the shifted positions.
                            notifyDataSetChanged();
                        }
                        CommonUtils.showToast(BMapManager.getContext(), bean.message);
                        popWindowChoosecancel.dismiss();}

                }
            });
        }

    }

    /**
     * Fetches one page of search results for the two trimmed address texts. The list is switched
     * to search mode before the request is sent, so getDatas() drops any listing reply still in
     * flight.
     */
    private void searchInfo() {
        already_robbed_get_goods_place = et_already_robbed_get_goods_place.getText().toString().trim();
        delivery_goods_place = et_delivery_goods_place.getText().toString().trim();
        //查询时，设置flag标志符
        refreshFlag = 0;
        // Only a load-more continuation keeps a page above 1 here.
        if (searchfreash == 0) {
            currentPage = 1;
        }

        Map<String, String> paramsSearch = new HashMap<String, String>();
        paramsSearch.put("account", AppPreferrences.getUserNumber(getBaseContext()));
        // The first address field is sent as iniUnloadAddress and the second as iniPartAddress; an
        // empty field sends an empty string.
        paramsSearch.put("iniUnloadAddress", already_robbed_get_goods_place);
        paramsSearch.put("iniPartAddress", delivery_goods_place);
        paramsSearch.put("currentPage", "" + currentPage);
        PostTools.postData(ConstantVar.EnquiryOrderAlreadySearch, paramsSearch, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);

                Log.i("已抢单搜索链接", ConstantVar.EnquiryOrderAlreadySearch);
                Log.i("已抢单搜索链接数据", response);
                Log.i("已抢单线上返回数据==", response);
                CommonUtils.debug("已抢单数据信息--->" + response);
                // Search data is a plain list, unlike the listing's data object that wraps a list.
                EnquirySearchOrderBean enquiryOrderSearchBean = new Gson().fromJson(response, EnquirySearchOrderBean.class);
                if (enquiryOrderSearchBean != null) {
                    if (enquiryOrderSearchBean.getData() != null) {
                        //加载完毕
                        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        if (enquiryOrderSearchBean.getData().size() > 0) {
                            //有数据
                            if (adapter == null) {
                                adapter = new MyAdapter(pullLoadMoreRecyclerView, list_enquiry);
                            } else {
                                // Same page-offset rule as getDatas(): page n is inserted at (n -
                                // 1) * 10, or at the end of a list shortened by a cancel.
                                list_enquiry.addAll(Math.min((currentPage - 1) * 10, list_enquiry.size()), enquiryOrderSearchBean.getData());
                                adapter.notifyDataSetChanged();
                            }
                            // Same end-of-results rule as the listing: fewer than 10 rows turns
                            // load-more off.
                            if (enquiryOrderSearchBean.getData().size() < 10) {
                                pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                            } else {
                                //预设一页10条
                                pullLoadMoreRecyclerView.getFooterViewLayout().setVisibility(View.VISIBLE);
                                pullLoadMoreRecyclerView.setPushRefreshEnable(true);
                            }

                        } else {
                            //数据为空
                            Toast.makeText(getBaseContext(), "该信息不存在", Toast.LENGTH_SHORT).show();
                            // An empty page still notifies the adapter, so the list cleared by the
                            // search button shows empty beneath the toast.
                            adapter.notifyDataSetChanged();
                            pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                        }
                    } else {
                        // Data missing from the reply: stop the spinner and load-more.
                        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                    }
                } else {
                    // A null parse, as for an empty body, gets its own toast.
                    Toast.makeText(BMapManager.getContext(), "返回为空", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // A failed search leaves currentPage as it is; the spinner is stopped and the list
                // is redrawn.
                super.onError(call, e);
                CommonUtils.debug("error--->" + e.toString());
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                adapter.notifyDataSetChanged();
            }
        });


    }


    /**
     * Routes refresh and load-more to the fetch for the current mode.
     */
    private void loadData() {
        if (refreshFlag == -1) {
            getDatas();
        } else {
            searchInfo();
        }
    }
    /**
     * Registers a dismiss listener that sets the window alpha back to 1, undoing show(). It
     * replaces any listener set earlier.
     */
    private void transparent(PopupWindow popupWindow) {
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
            @Override
            public void onDismiss() {
                //Activity变为全显
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }
    /**
     * Dims the activity window to 60 percent opacity, but only when the popup is not already
     * showing, so a repeat call while it is up changes nothing.
     */
    private void show(PopupWindow popupWindow) {
        if (!popupWindow.isShowing()){
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.6f;
            getWindow().setAttributes(lp);
        }
    }

}
