/*
 * Shows a goods owner's cancelled inquiries in a pull-to-refresh list, with a city-picker filter
 * and a delete action on each row. onCreate wires the views and makes the first paged request
 * through getDatas. The search button calls searchInfo, which switches refreshFlag to 0. From then
 * on loadData, item clicks and row binding all treat list_enquiry as search results instead of
 * paged list items. Both request callbacks insert parsed beans into list_enquiry, which the
 * adapter also renders. A row's delete button records removePosition and opens a confirmation
 * popup whose confirm button calls deleteItem.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import boxinfo.zih.com.boxinfogallary.bean.GoodsOwerInquiryCancelDisplayBean;
import boxinfo.zih.com.boxinfogallary.bean.GoodsOwerInquiryCancelSearchBean;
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

public class GoodsOwerInquiryCancelActivity extends BaseActivity implements View.OnClickListener {
    private EditText et_already_robbed_get_goods_place;
    private EditText et_delivery_goods_place;
    private TextView tv_already_robbed_search;
    private PopupWindow popWindowChooseFolding;
    private TextView tv_folding_yes;
    private TextView tv_folding_no;
    private TextView tv_folding_cancel;

    private String mrId;
    private String ioiIciId="";
    /**
     * Mode switch for the whole screen: -1 means list_enquiry holds
     * GoodsOwerInquiryCancelDisplayBean.DataBean.ListBean items from getDatas, 0 means it holds
     * GoodsOwerInquiryCancelSearchBean.DataBean items from searchInfo. Every cast of a list
     * element picks its type from this value, so the list contents and the flag must change
     * together.
     */
    private int refreshFlag=-1;
    private int currentPage = 1;//当前页
    /**
     * Paging switch read by searchInfo: 0 makes it reset currentPage to 1, 1 keeps the page that
     * mLoadMore just incremented. The search button sets it to 0 and mLoadMore sets it to 1.
     */
    private int searchfreash=0;

    private CityPickerView mCityPickerView;


    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    protected MyInfoBaseAdapter adapter;
    /**
     * Raw list shared with MyAdapter. It may hold either bean type, so readers cast according to
     * refreshFlag.
     */
    protected List list_enquiry = new ArrayList<>();
    private String already_robbed_get_goods_place="";
    private String delivery_goods_place = "";

    /**
     * Adapter position of the row whose delete button was tapped last. deleteItem reads the
     * element at this index before sending its request.
     */
    private int removePosition;

    /**
     * Text composed by the city picker for the departure field; the search itself reads the
     * EditText, not this field.
     */
    private String sourceAddress;
    private String destAddress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("已取消");
        et_already_robbed_get_goods_place = (EditText) findViewById(R.id.et_already_robbed_get_goods_place);
        et_delivery_goods_place = (EditText) findViewById(R.id.et_delivery_goods_place);
        tv_already_robbed_search = (TextView) findViewById(R.id.tv_already_robbed_search);
        tv_already_robbed_search.setOnClickListener(this);

        pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView)
                findViewById(R.id.pullRefreshRecyclerView_enquirycannel);
        // The adapter is built after the recycler view is found because MyAdapter's constructor
        // takes that view.
        pullLoadMoreRecyclerView.setLinearLayout();

        adapter = getAdater();
        adapter.setOnItemClickListener(getItemClickListener());
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.addItemDecoration(new MyItemDecoration(this,1));

        //出发地点
        et_already_robbed_get_goods_place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCityPickerView == null){
                    mCityPickerView = new CityPickerView(GoodsOwerInquiryCancelActivity.this);
                }
                mCityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
                    @Override
                    public void onCitySelect(String province, String city, String distinct) {
                        // With a city the result is "province-city-district", otherwise
                        // "province-district". For example province "A", empty city and district
                        // "B" give "A-B".
                        if(!TextUtils.isEmpty(city)){
                            sourceAddress = province + "-"+ city + "-"+distinct;
                        }else{
                            sourceAddress = province +"-"+ distinct;
                        }
                        et_already_robbed_get_goods_place.setText(sourceAddress);
                    }
                });
                mCityPickerView.show();
            }
        });

        //目的地点
        et_delivery_goods_place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCityPickerView == null){
                    mCityPickerView = new CityPickerView(GoodsOwerInquiryCancelActivity.this);
                }
                mCityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
                    @Override
                    public void onCitySelect(String province, String city, String distinct) {
                        if(!TextUtils.isEmpty(city)){
                            destAddress = province + "-"+ city + "-"+distinct;
                        }else{
                            destAddress = province +"-"+ distinct;
                        }
                        et_delivery_goods_place.setText(destAddress);
                    }
                });
                mCityPickerView.show();
            }
        });

        // Resets to page 1 and clears the rows before the request, so old rows vanish at once.
        // Setting searchfreash to 0 makes searchInfo keep page 1 as well.
        tv_already_robbed_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = 1;
                list_enquiry.clear();
                adapter.notifyDataSetChanged();
                searchfreash=0;
                searchInfo();
            }
        });
        // First load runs with refreshFlag still -1, so getDatas applies its response.
        getDatas();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_goods_ower_inquiry_order;
    }

    /**
     * Lazily creates MyAdapter over list_enquiry and returns the same instance on later calls.
     */
    protected MyInfoBaseAdapter getAdater(){
        if (adapter==null){
           adapter = new MyAdapter(pullLoadMoreRecyclerView, list_enquiry);
        }
        return adapter;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Item clicks require a logged-in user. The clicked bean goes to the detail screen as extra
     * "itemBean", with "refreshFlag" set to "-1" or "0" so the receiver knows which bean type it
     * got.
     */
    protected BaseRecycleAdapter.OnItemClickListener getItemClickListener(){
        return new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View v, int position) {
                if (!AppPreferrences.getIsLogin(getBaseContext())){
                    CommonUtils.showToast(getBaseContext(),"请先登录");
                    return;
                }
                Intent intent = new Intent(getBaseContext(),GoodsOwerInquiryCancelDetailActivity.class);
                // The cast must match what the list holds. Since putExtra accepts both bean types,
                // each is Serializable or Parcelable.
                if(refreshFlag==-1){
                    GoodsOwerInquiryCancelDisplayBean.DataBean.ListBean itemBean = (GoodsOwerInquiryCancelDisplayBean.DataBean.ListBean)
                            list_enquiry.get(position);
                    intent.putExtra("refreshFlag","-1");
                    intent.putExtra("itemBean",itemBean);
                }else{
                    GoodsOwerInquiryCancelSearchBean.DataBean itemBean = (GoodsOwerInquiryCancelSearchBean.DataBean)
                            list_enquiry.get(position);
                    intent.putExtra("refreshFlag","0");
                    intent.putExtra("itemBean", itemBean);
                }
                startActivity(intent);
            }

            @Override
            public void onItemLongClickListener(View v, int position) {

            }
        };
    }

    /**
     * Requests one page of cancelled inquiries for the saved account, with both address filters
     * empty and currentPage as the page number.
     */
    protected void getDatas(){
        Map<String,String> params = new HashMap<>();
        params.put("account",AppPreferrences.getUserNumber(getBaseContext()));
        params.put("iniUnloadAddress","");
        params.put("iniPartAddress","");
        params.put("currentPage",""+currentPage);
        CommonUtils.debug("请求的currentPage--->"+currentPage);
        Log.i("接口之===", "前");
        PostTools.postData(ConstantVar.GoodsOwerInquiryCancelDisPlay, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                Log.i("已取消列表链接", ConstantVar.GoodsOwerInquiryCancelDisPlay);
                Log.i("已取消列表链接数据", response);

                super.onResponse(response);
                CommonUtils.debug("询价--subfragment---response-->"+response);
                GoodsOwerInquiryCancelDisplayBean goodsOwerInquiryCancelDisplayBean = new Gson()
                        .fromJson(response,GoodsOwerInquiryCancelDisplayBean.class);
                // The response is applied only while refreshFlag is -1, so a list page that
                // arrives after a search switched modes is not mixed into search results.
                if(goodsOwerInquiryCancelDisplayBean!=null && refreshFlag==-1){
                    if(goodsOwerInquiryCancelDisplayBean.getData()!=null && goodsOwerInquiryCancelDisplayBean.getData().getList()!=null){
                        // Stops the pull or load-more indicator once a usable list is present.
                        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        if(goodsOwerInquiryCancelDisplayBean.getData().getList().size()>0){
                            if(adapter==null){
                                adapter = new MyAdapter(pullLoadMoreRecyclerView,list_enquiry);
                            }else{
                                // Each page is inserted at its own offset, with a page size of 10.
                                // Page 1 goes to index 0 and page 3 to index 20, capped at the
                                // list size, which a deleted row leaves shorter. The adapter is
                                // created in onCreate before the first request, so this branch is
                                // the one taken.
                                list_enquiry.addAll(Math.min((currentPage - 1) * 10, list_enquiry.size()),
                                        goodsOwerInquiryCancelDisplayBean.getData().getList());
                                adapter.notifyDataSetChanged();
                            }
                            // A page shorter than 10 rows is taken as the last one. For example 7
                            // rows disable load-more, while 10 rows show the footer and keep
                            // load-more on.
                            if(goodsOwerInquiryCancelDisplayBean.getData().getList().size()<10){
                                pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                            }else{
                                pullLoadMoreRecyclerView.getFooterViewLayout().setVisibility(View.VISIBLE);
                                pullLoadMoreRecyclerView.setPushRefreshEnable(true);
                            }
                        }else{
                            // An empty page also ends load-more, and the list is left as it was.
                            pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                        }
                    }else{
                        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                    }
                }
            }

            // A failed request only stops the indicator; currentPage keeps its value.
            @Override
            public void onError(Call call, Exception error) {
                super.onError(call, error);
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            }
        });

    }

    /**
     * Reads and trims both address fields, switches the screen to search mode and posts them as
     * iniUnloadAddress and iniPartAddress for the saved account.
     */
    private void searchInfo(){
        already_robbed_get_goods_place = et_already_robbed_get_goods_place.getText().toString().trim();
        delivery_goods_place = et_delivery_goods_place.getText().toString().trim();
        refreshFlag=0;
        // On load-more searchfreash is 1, so currentPage keeps the value mLoadMore set; otherwise
        // the search starts from page 1.
        if(searchfreash==0){
            currentPage = 1;
        }
        Map<String,String> params = new HashMap<>();
        params.put("account",AppPreferrences.getUserNumber(getBaseContext()));
        params.put("iniUnloadAddress",already_robbed_get_goods_place);
        params.put("iniPartAddress",delivery_goods_place);
        PostTools.postData(ConstantVar.GoodsOwerInquiryCancelSearch, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                Log.i("已取消搜索链接", ConstantVar.GoodsOwerInquiryCancelSearch);
                Log.i("已取消搜索链接数据", response);

                super.onResponse(response);
                CommonUtils.debug("车主筛选地址--->"+response);
                GoodsOwerInquiryCancelSearchBean goodsOwerInquiryCancelSearchBean = new Gson()
                        .fromJson(response,GoodsOwerInquiryCancelSearchBean.class);
                if (goodsOwerInquiryCancelSearchBean!=null){
                    if (goodsOwerInquiryCancelSearchBean.getData()!=null){
                        // Stops the refresh indicator whenever the response carries a data array.
                        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        if (goodsOwerInquiryCancelSearchBean.getData().size()>0){
                            if(adapter==null){
                                adapter = new MyAdapter(pullLoadMoreRecyclerView,list_enquiry);
                            }else{
                                // Same insertion rule as in getDatas: page n lands at index (n -
                                // 1) * 10.
                                list_enquiry.addAll((currentPage - 1) * 10,
                                        goodsOwerInquiryCancelSearchBean.getData());
                                adapter.notifyDataSetChanged();
                            }
                            // The search sends no page: every match came at once, so there is
                            // nothing more to load.
                            pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                        }else{
                            // No matches: a toast, then a refresh so the rows cleared by the
                            // search button show as an empty list.
                            Toast.makeText(getBaseContext(),"该信息不存在",Toast.LENGTH_SHORT).show();
                            adapter.notifyDataSetChanged();
                            pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                        }
                    }else{
                        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception error) {
                super.onError(call, error);
                CommonUtils.debug("error--->"+error.toString());
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                // Rolls back the increment from mLoadMore so a retried load-more asks for the same
                // page. For example a failure while on page 2 returns currentPage to 1.
                if(currentPage>1){
                    currentPage--;
                }
            }
        });
    }

    /**
     * Dispatches a reload to the request that matches the current mode. MyAdapter's refresh and
     * load-more hooks call it after adjusting currentPage.
     */
    private  void loadData() {
        if (refreshFlag==-1) {
            getDatas();
        } else {
            searchInfo();
        }
    }
/**
 * 显示删除已下列选项
 * @param parent
 */
private void showFolding(TextView parent, final String ioiIciId, final String ioiMemberId) {
    // The popup and its three buttons are built once and kept in fields, so later calls reuse the
    // same views.
    if(popWindowChooseFolding == null){
        View view = ((LayoutInflater) getBaseContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.popwindowchoosefolding, null, true);
        tv_folding_yes = (TextView)view.findViewById(R.id.tv_folding_yes);
        tv_folding_no = (TextView)view.findViewById(R.id.tv_folding_no);
        tv_folding_cancel = (TextView)view.findViewById(R.id.tv_folding_cancel);
        // Full width and wrap-content height, so the popup appears as a sheet across the screen.
        popWindowChooseFolding = new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindowChooseFolding.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindowChooseFolding.setFocusable(true);
        // show dims the activity window to 0.6 alpha, but only while the popup isn't already
        // showing.
        show(popWindowChooseFolding);
        popWindowChooseFolding.setOutsideTouchable(true);
        // A background drawable is what lets the outside-touchable popup close when the user
        // touches outside it.
        popWindowChooseFolding.setBackgroundDrawable(new BitmapDrawable());

        popWindowChooseFolding.showAtLocation(parent, Gravity.BOTTOM, 40, 40);
    }

    // Runs on every call, so a reused popup is shown again at the bottom with the window dimmed.
    popWindowChooseFolding.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    popWindowChooseFolding.setFocusable(true);
    show(popWindowChooseFolding);
    popWindowChooseFolding.setOutsideTouchable(true);
    popWindowChooseFolding.setBackgroundDrawable(new BitmapDrawable());
    popWindowChooseFolding.showAtLocation(parent, Gravity.BOTTOM, 40, 40);
    // The listeners are bound again on each call so that they capture this call's ioiIciId and
    // ioiMemberId. The delete handler sets removePosition right after this method returns, so it
    // is already set when confirm is tapped.
    tv_folding_yes.setOnClickListener(new View.OnClickListener() {//点击确认
        @Override
        public void onClick(View v) {
            // Sends the delete request first; the popup's dismiss listener then restores the
            // window's alpha.
            deleteItem(ioiIciId,ioiMemberId);
            popWindowChooseFolding.dismiss();
        }
    });
    tv_folding_no.setOnClickListener(new View.OnClickListener() {//点击取消
        @Override
        public void onClick(View v) {
            popWindowChooseFolding.dismiss();
        }
    });
    tv_folding_cancel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popWindowChooseFolding.dismiss();
        }
    });
    // Registers the dismiss listener that undoes the dimming from show, whichever of the three
    // buttons closes the popup.
    transparent(popWindowChooseFolding);
}

    /**
     * 删除item
     * @param ioiIciId
     * @param ioiMemberId
     */
    private void deleteItem(String ioiIciId,String ioiMemberId) {
        // Posts both ids with ioiQuotesState "2" to the delete endpoint.
        Map<String,String> params = new HashMap<>();
        params.put("ioiIciId",ioiIciId);
        params.put("ioiMemberId", ioiMemberId);
        params.put("ioiQuotesState","2");
        // The element is captured before the request, so the removal on success targets this
        // object even if the list changed while the request was in flight.
        final Object removeItem = list_enquiry.get(removePosition);
        PostTools.postData(ConstantVar.EnquiryOrderDelete, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("删除--->16843169====>"+response);
                SimpleBean bean = new Gson().fromJson(response,SimpleBean.class);
                if (bean!=null){
                    // Only state 0 removes the row. It is removed by equals on the captured object
                    // rather than by index, and any other state shows a failure toast.
                    if (bean.state==0){
                        list_enquiry.remove(removeItem);
                        adapter.notifyDataSetChanged();
                        CommonUtils.showToast(GoodsOwerInquiryCancelActivity.this,"删除成功");
                    }else{
                        CommonUtils.showToast(GoodsOwerInquiryCancelActivity.this,"删除失败");
                    }
                }
            }
        });
    }


    /**
     * Installs a dismiss listener that sets the window alpha back to 1.
     */
    private void transparent(PopupWindow popupWindow){
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Dims the activity window to 0.6 alpha behind the popup. The isShowing check skips it when
     * the popup is already on screen.
     */
    private void show(PopupWindow popupWindow){
        if (!popupWindow.isShowing()){
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.6f;
            getWindow().setAttributes(lp);
        }
    }



    /**
     * Binds wisdom_list_item rows from list_enquiry and routes the list's pull-to-refresh and
     * load-more gestures to loadData.
     */
    class MyAdapter extends MyInfoBaseAdapter {
        public MyAdapter(PullLoadMoreRecyclerView mPullLoadMoreRecyclerView, List datas) {
            super(mPullLoadMoreRecyclerView, datas);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            super.onBindViewHolder(holder, position);
            BaseRecycleAdapter.ViewHolder mHolder = (BaseRecycleAdapter.ViewHolder) holder;
            TextView tv_Fortune=(TextView)mHolder.getView(R.id.tv_Fortune);
            TextView tv_already_robbed_depart = (TextView) mHolder.getView(R.id.tv_already_robbed_depart);
            TextView tv_already_robbed_enquiry_name = (TextView) mHolder.getView(R.id.tv_already_robbed_enquiry_name);
            TextView tv_already_robbed_value = (TextView) mHolder.getView(R.id.tv_already_robbed_value);
            TextView tv_already_robbed_delivery_address = (TextView) mHolder.getView(R.id.tv_already_robbed_delivery_address);
            TextView tv_already_robbed_deliver_goods_name = (TextView) mHolder.getView(R.id.tv_already_robbed_deliver_goods_name);
            TextView tv_already_robbed_weight_value=(TextView)mHolder.getView(R.id.tv_already_robbed_weight_value);
            TextView tv_already_robbed_volume_value=(TextView)mHolder.getView(R.id.tv_already_robbed_volume_value);
            final TextView tv_delete = (TextView) mHolder.getView(R.id.tv_cancel);
            // Every row shows its delete button, in both modes.
            tv_delete.setVisibility(View.VISIBLE);
            // Both branches bind the same fields and differ only in the bean type they cast to.
            if (refreshFlag==-1){
                final GoodsOwerInquiryCancelDisplayBean.DataBean.ListBean itemBean = (GoodsOwerInquiryCancelDisplayBean.DataBean.ListBean) list_enquiry.get(position);
                // An inject flag of "1" labels the row as rejected, any other value as a normal
                // cancellation. Both use blue text on the same grey background.
                if(itemBean.getInquiryCargoInfo().getIniInjectFlag().equals("1")){
                    tv_already_robbed_value.setText("被驳回");
                    tv_already_robbed_value.setTextColor(Color.BLUE);
                    tv_already_robbed_value.setBackgroundResource(R.drawable.bg_grey_5radiu);
                }else{
                    tv_already_robbed_value.setText("正常取消");
                    tv_already_robbed_value.setTextColor(Color.BLUE);
                    tv_already_robbed_value.setBackgroundResource(R.drawable.bg_grey_5radiu);
                }
                // Only the codes "0", "1" and "2" set a label. Any other value, like the null
                // checks below, leaves whatever text the recycled view held before.
                if(itemBean.getInquiryCargoInfo().getIniFortune().equals("0")){
                    tv_Fortune.setText("去程");
                }else if(itemBean.getInquiryCargoInfo().getIniFortune().equals("1")){
                    tv_Fortune.setText("回程");
                }else if(itemBean.getInquiryCargoInfo().getIniFortune().equals("2")){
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
                if (itemBean.getInquiryCargoInfo().getIniGoodsDesc()!= null) {
                    tv_already_robbed_deliver_goods_name.setText(itemBean.getInquiryCargoInfo().getIniGoodsDesc());
                }
                if (itemBean.getInquiryCargoInfo().getIniGoodsWeight() != null) {
                    tv_already_robbed_weight_value.setText(itemBean.getInquiryCargoInfo().getIniGoodsWeight());
                }
                if (itemBean.getInquiryCargoInfo().getIniGoodsVolume() != null) {
                    tv_already_robbed_volume_value.setText(itemBean.getInquiryCargoInfo().getIniGoodsVolume());
                }
                // The handler keeps the bound bean and position. It stores the id in the ioiIciId
                // field, opens the confirmation popup, then records the row in removePosition for
                // deleteItem.
                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ioiIciId=itemBean.getIoiIciId();
                        String  ioiMemberId=itemBean.getIoiMemberId();
                        showFolding(tv_delete,ioiIciId,ioiMemberId);
                        removePosition = position;//列表的添加移除位置

                    }
                });
            }else{
                // Search-result rows hold GoodsOwerInquiryCancelSearchBean.DataBean, which exposes
                // the same getters used above.
                final GoodsOwerInquiryCancelSearchBean.DataBean itemBean = (GoodsOwerInquiryCancelSearchBean.DataBean) list_enquiry.get(position);
                if(itemBean.getInquiryCargoInfo().getIniInjectFlag().equals("1")){
                    tv_already_robbed_value.setText("被驳回");
                    tv_already_robbed_value.setTextColor(Color.BLUE);
                    tv_already_robbed_value.setBackgroundResource(R.drawable.bg_grey_5radiu);
                }else{
                    tv_already_robbed_value.setText("正常取消");
                    tv_already_robbed_value.setTextColor(Color.BLUE);
                    tv_already_robbed_value.setBackgroundResource(R.drawable.bg_grey_5radiu);
                }

                if(itemBean.getInquiryCargoInfo().getIniFortune().equals("0")){
                    tv_Fortune.setText("去程");
                }else if(itemBean.getInquiryCargoInfo().getIniFortune().equals("1")){
                    tv_Fortune.setText("回程");
                }else if(itemBean.getInquiryCargoInfo().getIniFortune().equals("2")){
                    tv_Fortune.setText("单向");
                }
                if (itemBean.getInquiryCargoInfo().getIniOrganizationCode()  != null) {
                    tv_already_robbed_depart.setText(itemBean.getInquiryCargoInfo().getIniOrganizationCode() );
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
                if (itemBean.getInquiryCargoInfo().getIniGoodsWeight() != null) {
                    tv_already_robbed_weight_value.setText(itemBean.getInquiryCargoInfo().getIniGoodsWeight());
                }
                if (itemBean.getInquiryCargoInfo().getIniGoodsVolume() != null ) {
                    tv_already_robbed_volume_value.setText(itemBean.getInquiryCargoInfo().getIniGoodsVolume());
                }

                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ioiIciId=itemBean.getIoiIciId();
                        String  ioiMemberId=itemBean.getIoiMemberId();
                        showFolding(tv_delete,ioiIciId,ioiMemberId);
                        removePosition = position;//列表的添加移除位置
                    }
                });
            }
        }

        @Override
        public int getLayout() {
            return R.layout.wisdom_list_item;
        }


        /**
         * Pull-to-refresh returns to page 1, clears the rows and reloads in the current mode.
         */
        @Override
        protected void mRefresh() {
            currentPage = 1;
            list_enquiry.clear();
            loadData();
        }

        /**
         * Advances the page and sets searchfreash to 1 so that searchInfo keeps the page. For
         * example going from page 1 to page 2 makes getDatas insert the new rows at index 10.
         */
        @Override
        protected void mLoadMore() {
            currentPage++;
            searchfreash=1;
            loadData();
        }
    }

}
