/*
 * Shows the cargo owner's grabbed inquiry orders in a pull-to-refresh list that starts with a
 * recommendation feed and can switch to a filtered search. onCreate wires the views and calls
 * getDatas, which posts the account and page number and inserts each parsed page into
 * list_enquiry, the list the adapter's row binding reads. The search button clears that list and
 * calls searchInfo, which sets refreshFlag to 0; from then on, MyAdapter's refresh and load-more
 * go through loadData to the search request instead. Because the two requests put different bean
 * types into the same list, row binding and item clicks both choose their cast from refreshFlag.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.adapter.BaseRecycleAdapter;
import boxinfo.zih.com.boxinfogallary.adapter.MyInfoBaseAdapter;
import boxinfo.zih.com.boxinfogallary.bean.GoodsOwerInquiryOrderDisplayBean;
import boxinfo.zih.com.boxinfogallary.bean.GoodsOwerInquiryOrderSearchBean;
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

//已抢单
public class GoodsOwerInquiryOrderRobbedActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Every response and error handler below calls setPullLoadMoreCompleted on this view so the
     * refresh or load-more indicator stops.
     */
    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    /**
     * Its trimmed text is read by searchInfo and sent as the loading-place filter.
     */
    private EditText et_already_robbed_get_goods_place;

    private EditText et_delivery_goods_place;
    private EditText et_go_back;
    private EditText et_weight;
    private EditText et_volume;

    private TextView tv_already_robbed_search;
    private String ioiIciId = "";   //报价Id

    private TextView tv_cancel;
    private TextView tv_ok;
    private TextView tv_delete;

    private PopupWindow popWindowChoosecancel;

    private int removePosition;
    private int refreshFlag = -1;//初次加载刷新标记位  -1：推荐列表   0：搜索列表

    private int currentPage = 1;//当前页码
    private String mrId;
    /**
     * Set by the city picker as province-city-district, or province-district when the picker gives
     * no city; searchInfo reads the edit text this value is written into, not this field.
     */
    private String sourceAddress;//装货地地址
    private String destAddress;//卸货地地址
    /**
     * Set to 1 by mLoadMore and back to 0 only by the search button, so after a load more,
     * searchInfo keeps the current page until the next search.
     */
    private int searchfreash = 0;//搜索刷新  0：搜索刷新   非0：上拉加载更多
    protected MyInfoBaseAdapter adapter;
    /**
     * Passed to MyAdapter and read directly by its binding; it holds
     * GoodsOwerInquiryOrderDisplayBean.DataBean.ListBean items while refreshFlag is -1 and
     * GoodsOwerInquiryOrderSearchBean.DataBean items once it is 0, so it must be emptied before
     * the mode changes or the casts in binding and clicks would meet the wrong type.
     */
    protected List list_enquiry = new ArrayList();


    private String already_robbed_get_goods_place = ""; //装货地
    private String delivery_goods_place = "";    //卸货地
    private String weight = "";  //重量
    private String volume = "";  // 体积

    /*省市区的三级联动*/
    private CityPickerView mCityPickerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.setLeftViewVisible(View.VISIBLE);//左侧返回键的显示
        helper.setTitle("已抢单");

        et_already_robbed_get_goods_place = (EditText)findViewById(R.id.et_already_robbed_get_goods_place);  //装货地
        et_delivery_goods_place = (EditText) findViewById(R.id.et_delivery_goods_place); // 卸货地
        et_go_back = (EditText)findViewById(R.id.et_go_back);  //返回日期
        tv_already_robbed_search = (TextView)findViewById(R.id.tv_already_robbed_search);  //搜索按钮
        // This listener is replaced by the setOnClickListener call further down, so the activity's
        // empty onClick never handles the search button.
        tv_already_robbed_search.setOnClickListener(this);

        pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView)findViewById(R.id.pullRefreshRecyclerView_enquirycannel);
        pullLoadMoreRecyclerView.setLinearLayout();


        // adapter is still null here, so getAdater constructs MyAdapter over list_enquiry, and the
        // response handlers then take their non-null branch that inserts items.
        adapter = getAdater();   //获取推荐列表的适配器
        adapter.setOnItemClickListener(getItemClickListener()); // 列表条目的点击事件
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.addItemDecoration(new MyItemDecoration(this, 1));  //分割线

        //装货地点选择
        et_already_robbed_get_goods_place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCityPickerView == null) {
                    mCityPickerView = new CityPickerView(GoodsOwerInquiryOrderRobbedActivity.this);
                }
                mCityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
                    @Override
                    public void onCitySelect(String province, String city, String district) {
                        // Example: province A, city B, district C give A-B-C; an empty city gives
                        // A-C instead of a double dash.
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

        //卸货地
        et_delivery_goods_place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCityPickerView == null) {
                    mCityPickerView = new CityPickerView(GoodsOwerInquiryOrderRobbedActivity.this);
                }
                // Re-registered on every tap because the same picker also serves the loading-place
                // field.
                mCityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
                    @Override
                    public void onCitySelect(String province, String city, String district) {
                        if (!TextUtils.isEmpty(city)) {
                            destAddress = province + "-" + city + "-" + district;
                        } else {
                            destAddress = province + "-" + district;
                        }
                        et_delivery_goods_place.setText(destAddress);
                    }
                });
                mCityPickerView.show();
            }
        });

        tv_already_robbed_search.setOnClickListener(new View.OnClickListener() { //搜索按钮
            @Override
            public void onClick(View v) {
                // Resets paging and empties the list before searchInfo switches refreshFlag to 0,
                // so no recommendation item is left in the list to be cast as a search item.
                currentPage = 1;
                list_enquiry.clear();
                searchfreash = 0;
                searchInfo(); //请求搜索数据
            }
        });
        // Starts in recommendation mode (refreshFlag -1) at page 1.
        getDatas();  // 获得列表的推荐信息
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_goods_ower_inquiry_order;
    }

    /**
     * Returns the existing adapter or builds it once; onCreate calls it while adapter is still
     * null.
     */
    protected MyInfoBaseAdapter getAdater() {
        if (adapter == null) {
            adapter = new MyAdapter(pullLoadMoreRecyclerView, list_enquiry);
        }
        return adapter;
    }

    @Override
    public void onClick(View view) {
    }

    //点击事件
    protected BaseRecycleAdapter.OnItemClickListener getItemClickListener() {
        BaseRecycleAdapter.OnItemClickListener clickListener = new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View v, int position) {

                // Needs a logged-in account; otherwise only a toast is shown and no detail screen
                // opens.
                if (!AppPreferrences.getIsLogin(getBaseContext())) {
                    CommonUtils.showToast(getBaseContext(), "请先登录");
                }else {
                    Intent intent = new Intent(getBaseContext(), GoodsOwerInquiryOrderRobbedDetailActivity.class);
                    //推荐列表与搜索列表的条目类型不同
                    if (refreshFlag == -1) {
                        GoodsOwerInquiryOrderDisplayBean.DataBean.ListBean itemBean =
                                (GoodsOwerInquiryOrderDisplayBean.DataBean.ListBean) list_enquiry.get(position);
                        // The detail screen receives refreshFlag as the string "-1" or "0",
                        // telling it which bean type itemBean holds.
                        intent.putExtra("refreshFlag", "-1");
                        intent.putExtra("itemBean", itemBean);
                    } else {
                        GoodsOwerInquiryOrderSearchBean.DataBean itemBean =
                                (GoodsOwerInquiryOrderSearchBean.DataBean) list_enquiry.get(position);
                        intent.putExtra("refreshFlag", "0");
                        intent.putExtra("itemBean", itemBean);
                    }
                    startActivity(intent);
                }

            }

            @Override
            public void onItemLongClickListener(View v, int position) {
            }
        };
        return clickListener;
    }

    //获取已抢单推荐的列表信息
    protected void getDatas() {
        // The address filters are sent empty, so only the account and the page number vary between
        // calls.
        final Map<String, String> params = new HashMap<>();
        params.put("account",AppPreferrences.getUserNumber(getBaseContext()));
        params.put("iniUnloadAddress", "");
        params.put("iniPartAddress", "");
        // Sent as text, e.g. "2" after one load more.
        params.put("currentPage", "" + currentPage);
        CommonUtils.debug("请求的currentPage--->" + currentPage);
        Log.i("接口之===","前");
        //请求获取数据
        PostTools.postData(ConstantVar.GoodsOwerInquiryOrderDisPlay, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {

                Log.i("已抢单列表链接", ConstantVar.GoodsOwerInquiryOrderDisPlay);
                Log.i("已抢单列表链接数据",response);

                super.onResponse(response);
                CommonUtils.debug("询价--subfragment---response-->" + response);
                GoodsOwerInquiryOrderDisplayBean demandBean = new Gson().fromJson(response, GoodsOwerInquiryOrderDisplayBean.class);
                if (demandBean != null) {
                    if (demandBean.getData() != null && demandBean.getData().getList() != null) {
                        // Ends the indicator before the list is updated, for empty and full pages
                        // alike.
                        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        if (demandBean.getData().getList().size() > 0) {
                            if (adapter == null) {
                                adapter = new MyAdapter(pullLoadMoreRecyclerView, list_enquiry);
                            } else {
                                // Inserts the page at index (currentPage - 1) * 10, which assumes
                                // 10 items per page: page 3 goes in at index 20, so the earlier
                                // pages must have left at least 20 items in the list for addAll to
                                // accept that index.
                                list_enquiry.addAll((currentPage - 1) * 10, demandBean.getData().getList());
                                adapter.notifyDataSetChanged();
                            }
                            //若是数据不足一页，则将滑动刷新功能禁用
                            if (demandBean.getData().getList().size() < 10) {
                                pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                            } else {
                                pullLoadMoreRecyclerView.getFooterViewLayout().setVisibility(View.VISIBLE);//显示footbar
                                pullLoadMoreRecyclerView.setPushRefreshEnable(true);
                            }
                        } else {
                            // An empty page also turns load more off, without changing the list.
                            pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                        }
                    } else {
                        //有可能返回的不足十条数据，就禁用上拉刷新(不禁用的话，会出错因为null 或者 size == 0
                        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                // Undoes the increment from mLoadMore so the next load more asks for the same page
                // again; page 1 is never stepped below 1.
                if (currentPage > 1) {
                    currentPage--;
                }
            }
        });
    }

    /*点击搜索
     */
    private void searchInfo() {
        // Filters are taken from the edit texts at the moment of the call, trimmed, so surrounding
        // spaces are not sent.
        already_robbed_get_goods_place = et_already_robbed_get_goods_place.getText().toString().trim();
        delivery_goods_place = et_delivery_goods_place.getText().toString().trim();

        // Nothing in this class sets refreshFlag back to -1, so after the first search all later
        // refreshes and load-mores use this request.
        refreshFlag = 0;//搜索标志
        // Only a search-button call or a refresh restarts at page 1; after a load more
        // searchfreash is 1 and currentPage keeps its value.
        if (searchfreash == 0) {
            currentPage = 1;//首次或搜索刷新
        }
        Map<String, String> params = new HashMap<>();
        params.put("account",AppPreferrences.getUserNumber(getBaseContext()));
        params.put("iniUnloadAddress", already_robbed_get_goods_place);
        params.put("iniPartAddress", delivery_goods_place);
        params.put("iniGoodsWeight", weight);
        params.put("iniGoodsVolume", volume);

        PostTools.postData(ConstantVar.GoodsOwerInquiryOrderSearch,params, new PostCallBack() {
            @Override
            public void onResponse(String response) {

                Log.i("已抢单搜索链接", ConstantVar.GoodsOwerInquiryOrderSearch);
                Log.i("已抢单搜索链接数据",response);
                super.onResponse(response);
                CommonUtils.debug("抢单返回数据--->" + response);
                GoodsOwerInquiryOrderSearchBean quoteBean = new Gson().fromJson(response, GoodsOwerInquiryOrderSearchBean.class);
                if (quoteBean != null) {
                    if (quoteBean.getData() != null) {
                        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        if (quoteBean.getData().size() > 0) {
                            if (adapter == null) {
                                adapter = new MyAdapter(pullLoadMoreRecyclerView, list_enquiry);
                            } else {
                                // Uses the same (currentPage - 1) * 10 offset as getDatas; after
                                // the search button currentPage is 1, so the matches go in at
                                // index 0 of the emptied list.
                                list_enquiry.addAll((currentPage - 1) * 10, quoteBean.getData());
                                adapter.notifyDataSetChanged();
                            }
                            // The search sends no page: every match came at once, so there is
                            // nothing more to load.
                            pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                        } else {
                            // An empty result shows a short toast and notifies the adapter, so the
                            // list already cleared by the search button is drawn empty.
                            Toast.makeText(getBaseContext(), "该信息不存在", Toast.LENGTH_SHORT).show();
                            adapter.notifyDataSetChanged();
                            pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                        }
                    } else {
                        //有可能返回的不足十条数据，就禁用上拉刷新(不禁用的话，会出错因为null 或者 size == 0
                        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                CommonUtils.debug("error--->" + e.toString());
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                // Redraws the list, which the search button or a refresh has already emptied, so
                // rows from the earlier mode do not stay on screen.
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Sends refresh and load-more to the request that matches the current mode: the recommendation
     * feed while refreshFlag is -1, the search otherwise.
     */
    private void loadData() {
        if (refreshFlag == -1) {
            getDatas();
        } else {
            searchInfo();
        }

    }

    /**
     * Binds rows from list_enquiry and feeds the refresh and load-more callbacks back into the
     * activity's paging fields.
     */
    class MyAdapter extends MyInfoBaseAdapter {
        public MyAdapter(PullLoadMoreRecyclerView mPullLoadMoreRecyclerView, List datas) {
            super(mPullLoadMoreRecyclerView, datas);
        }

        @Override
        protected void mRefresh() {
            // A refresh restarts at page 1 and clears the list before reloading; searchfreash is
            // left as it is, which changes nothing here because currentPage is already 1.
            currentPage = 1;
            list_enquiry.clear();
            loadData();
        }

        @Override
        protected void mLoadMore() {
            // Advances the page before the request; getDatas's onError steps it back if the
            // request fails.
            currentPage++;
            // Keeps searchInfo from resetting currentPage to 1 if this load runs in search mode.
            searchfreash = 1;  //上拉加载更多
            loadData();
        }

        @Override
        public int getLayout() {
            return R.layout.already_robbed_list_item;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            BaseRecycleAdapter.ViewHolder mHolder = (BaseRecycleAdapter.ViewHolder) holder;
            // The cast has to match what the list holds, so the branch follows refreshFlag; both
            // branches fill the same views, each from its own bean type.
            if (refreshFlag == -1) {
                //已抢单推荐列表
                GoodsOwerInquiryOrderDisplayBean.DataBean.ListBean itemBean =
                        (GoodsOwerInquiryOrderDisplayBean.DataBean.ListBean) list_enquiry.get(position);
                TextView tv_Fortune = (TextView)mHolder.getView(R.id.tv_Fortune); //去程  回程
                TextView tv_already_robbed_depart = (TextView)mHolder.getView(R.id.tv_already_robbed_depart); //部门
                TextView tv_already_robbed_enquiry_name = (TextView)mHolder.getView(R.id.tv_already_robbed_enquiry_name);  // 询盘名称
                TextView view = (TextView)mHolder.getView(R.id.tv_already_robbed_value);//状态
                TextView tv_already_robbed_delivery_address = (TextView)mHolder.getView(R.id.tv_already_robbed_delivery_address);//卸货地点
                TextView tv_already_robbed_deliver_goods_name = (TextView)mHolder.getView(R.id.tv_already_robbed_deliver_goods_name);//货物名称
                TextView tv_already_robbed_weight_value = (TextView)mHolder.getView(R.id.tv_already_robbed_weight_value);  //重量
                TextView tv_already_robbed_volume_value = (TextView)mHolder.getView(R.id.tv_already_robbed_volume_value);  //体积

                // 去程/回程/单向
                if (itemBean.getInquiryCargoInfo().getIniFortune().equals("0")){
                    tv_Fortune.setText("去程");
                } else if(itemBean.getInquiryCargoInfo().getIniFortune().equals("1")) {
                    tv_Fortune.setText("回程");
                } else if(itemBean.getInquiryCargoInfo().getIniFortune().equals("2")){
                    tv_Fortune.setText("单向");
                }

                // Null fields are written as empty text so a recycled row does not keep a value
                // from the item it showed earlier.
                if(itemBean.getInquiryCargoInfo().getIniOrganizationCode() != null){
                    tv_already_robbed_depart.setText(itemBean.getInquiryCargoInfo().getIniOrganizationCode()); //部门
                } else {
                    tv_already_robbed_depart.setText("");
                }
                if(itemBean.getInquiryCargoInfo().getIniInquiryName() != null){
                    tv_already_robbed_enquiry_name.setText(itemBean.getInquiryCargoInfo().getIniInquiryName()); //询盘名称
                } else {
                    tv_already_robbed_enquiry_name.setText("");
                }

                if (itemBean.getInquiryCargoInfo().getIniPartAddress() != null){
                    tv_already_robbed_delivery_address.setText(itemBean.getInquiryCargoInfo().getIniPartAddress()); //卸货地址
                } else {
                    tv_already_robbed_delivery_address.setText("");
                }
               if ( itemBean.getInquiryCargoInfo().getIniGoodsDesc() != null ){
                   tv_already_robbed_deliver_goods_name.setText(itemBean.getInquiryCargoInfo().getIniGoodsDesc());  // 货物名称
               } else {
                   tv_already_robbed_deliver_goods_name.setText("");
               }
                if (itemBean.getInquiryCargoInfo().getIniGoodsWeight() != null){
                    tv_already_robbed_weight_value.setText(itemBean.getInquiryCargoInfo().getIniGoodsWeight());//重量
                } else {
                    tv_already_robbed_weight_value.setText("");
                }
                if(itemBean.getInquiryCargoInfo().getIniGoodsVolume() != null){
                    tv_already_robbed_volume_value.setText(itemBean.getInquiryCargoInfo().getIniGoodsVolume());
                } else {
                    tv_already_robbed_volume_value.setText("");
                }

            } else {
                //搜索列表
                GoodsOwerInquiryOrderSearchBean.DataBean itemBean =
                        (GoodsOwerInquiryOrderSearchBean.DataBean) list_enquiry.get(position);
                // Same views, iniFortune mapping and null handling as the recommendation branch,
                // read through the search bean's getInquiryCargoInfo.
                TextView tv_Fortune = (TextView)mHolder.getView(R.id.tv_Fortune); //去程  回程
                TextView tv_already_robbed_depart = (TextView)mHolder.getView(R.id.tv_already_robbed_depart); //部门
                TextView tv_already_robbed_enquiry_name = (TextView)mHolder.getView(R.id.tv_already_robbed_enquiry_name);  // 询盘名称
                TextView view = (TextView)mHolder.getView(R.id.tv_already_robbed_value);//状态
                TextView tv_already_robbed_delivery_address = (TextView)mHolder.getView(R.id.tv_already_robbed_delivery_address);//卸货地点
                TextView tv_already_robbed_deliver_goods_name = (TextView)mHolder.getView(R.id.tv_already_robbed_deliver_goods_name);//货物名称
                TextView tv_already_robbed_weight_value = (TextView)mHolder.getView(R.id.tv_already_robbed_weight_value);  //重量
                TextView tv_already_robbed_volume_value = (TextView)mHolder.getView(R.id.tv_already_robbed_volume_value);  //体积

                // 去程/回程/单向
                if (itemBean.getInquiryCargoInfo().getIniFortune().equals("0")){
                    tv_Fortune.setText("去程");
                } else if(itemBean.getInquiryCargoInfo().getIniFortune().equals("1")) {
                    tv_Fortune.setText("回程");
                } else if(itemBean.getInquiryCargoInfo().getIniFortune().equals("2")){
                    tv_Fortune.setText("单向");
                }

                if(itemBean.getInquiryCargoInfo().getIniOrganizationCode() != null){
                    tv_already_robbed_depart.setText(itemBean.getInquiryCargoInfo().getIniOrganizationCode()); //部门
                } else {
                    tv_already_robbed_depart.setText("");
                }
                if(itemBean.getInquiryCargoInfo().getIniInquiryName() != null){
                    tv_already_robbed_enquiry_name.setText(itemBean.getInquiryCargoInfo().getIniInquiryName()); //询盘名称
                } else {
                    tv_already_robbed_enquiry_name.setText("");
                }

                if (itemBean.getInquiryCargoInfo().getIniPartAddress() != null){
                    tv_already_robbed_delivery_address.setText(itemBean.getInquiryCargoInfo().getIniPartAddress()); //卸货地址
                } else {
                    tv_already_robbed_delivery_address.setText("");
                }
                if ( itemBean.getInquiryCargoInfo().getIniGoodsDesc() != null ){
                    tv_already_robbed_deliver_goods_name.setText(itemBean.getInquiryCargoInfo().getIniGoodsDesc());  // 货物名称
                } else {
                    tv_already_robbed_deliver_goods_name.setText("");
                }
                if (itemBean.getInquiryCargoInfo().getIniGoodsWeight() != null){
                    tv_already_robbed_weight_value.setText(itemBean.getInquiryCargoInfo().getIniGoodsWeight());//重量
                } else {
                    tv_already_robbed_weight_value.setText("");
                }
                if(itemBean.getInquiryCargoInfo().getIniGoodsVolume() != null){
                    tv_already_robbed_volume_value.setText(itemBean.getInquiryCargoInfo().getIniGoodsVolume());
                } else {
                    tv_already_robbed_volume_value.setText("");
                }
            }
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void transparent(PopupWindow popupWindow) {
        // Registers a dismiss listener that brings the window back to full opacity; it works as
        // the pair of show, which dims the window to 0.6.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Alpha 1.0 undoes the 0.6 that show applies.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void show(PopupWindow popupWindow) {
        // Dims only while the popup is not yet showing, so a call for a visible popup leaves alpha
        // unchanged; the method does not display the popup itself.
        if (!popupWindow.isShowing()) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha=0.6f;
            getWindow().setAttributes(lp);
        }
    }
}
