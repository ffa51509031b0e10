/*
 * Shows a pull-to-refresh list of enquiries in one of three modes and opens a detail screen for
 * the tapped row. refreshFlag and order_default pick the mode. With refreshFlag -1, order_default
 * 0 loads the paged default list through getDatas and order_default 1 loads the whole
 * opposite-order list through getOppositeDatas. refreshFlag 0 runs the filtered query in
 * searchAddressInfo, built from the fields of a hidden search panel. All three modes fill the
 * single list_enquiry, and the adapter, the item click listener and every response handler check
 * the same two flags, so each mode switch empties the list before its request goes out. Pull-down
 * and pull-up in the adapter come back through loadData, which repeats the request for the current
 * mode, and onResume always returns the screen to page 1 of the default list.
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
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.adapter.BaseRecycleAdapter;
import boxinfo.zih.com.boxinfogallary.adapter.MyInfoBaseAdapter;
import boxinfo.zih.com.boxinfogallary.bean.EnquiryBean;
import boxinfo.zih.com.boxinfogallary.bean.EnquiryOppositeBean;
import boxinfo.zih.com.boxinfogallary.bean.EnquirySearchBean;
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

public class EnquiryActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Built by getAdater in onCreate before any request is sent, so the adapter == null branches
     * in the response handlers below are not reached once onCreate has run.
     */
    protected MyInfoBaseAdapter adapter;
    private PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    private LinearLayout ll_search;
    private TextView tv_title_reback;
    private TextView et_go_back, tv_search;
    private ImageView fab_search;
    private EditText et_take_goods, et_delivery_goods, et_business_deparent, et_goods_weight, et_goods_volume;
    private EditText et_goods_name;
    private TextView tv_go, tv_back, tv_one_way, tv_pop_cancel;
    /**
     * Built on the first tap of et_go_back and kept for later taps, together with the four label
     * views it holds.
     */
    private android.widget.PopupWindow popWindowChooseRotue;
    /**
     * One picker instance serves both the pickup and the delivery field; each field installs its
     * own select listener just before showing it.
     */
    private CityPickerView mCityPickerView;
    /**
     * Text produced by the picker, for example "P-C-D" from province P, city C and district D, or
     * "P-D" when the city is empty.
     */
    private String sourceAddress;
    private String destAddress;
    private ImageView iv_order_opposite, iv_order_default;
    /**
     * -1 means list mode (default or opposite order); searchAddressInfo sets it to 0 for search
     * mode. Binding, item clicks, loadData and the response gates all branch on it.
     */
    private int refreshFlag = -1;
    /**
     * 1-based page number. getDatas sends it as currentPage, and searchAddressInfo both sends it
     * and uses it for the insert offset (currentPage - 1) * 10.
     */
    private int currentPage = 1;
    /**
     * 0 lets searchAddressInfo reset currentPage to 1; mLoadMore sets it to 1 so a pull-up keeps
     * the advanced page. Only onResume sets it back to 0.
     */
    private int searchfreash = 0;
    /**
     * 0 selects default order (EnquiryBean rows) and 1 selects opposite order (EnquiryOppositeBean
     * rows); it is read only while refreshFlag is -1.
     */
    private int order_default = 0;
    /**
     * Taken from the last accepted reply of getDatas or getOppositeDatas and passed to
     * EnquiryDetailActivity; searches leave it unchanged.
     */
    private String mrId;
    /**
     * Raw list handed to MyAdapter in getAdater. Depending on the mode it holds rows of one of
     * three bean types, and the activity mutates it and then calls notifyDataSetChanged.
     */
    protected List list_enquiry = new ArrayList();
    /**
     * These fields are trimmed snapshots of the search panel, refreshed on every searchAddressInfo
     * call and sent as its request parameters.
     */
    private String take_goods = "";
    private String delivery_goods = "";
    private String business_deparent = "";
    private String goods_name = "";
    private String go_back = "";
    private String goods_weight = "";
    private String goods_volume = "";
    /**
     * Request code passed to startActivityForResult when a row is opened; onActivityResult does
     * not act on it.
     */
    private final int rebut_request_ok = 1;
    private final int rebut_result_ok = 1;

    /**
     * Wires the views once: the back arrow, the search panel toggle and its fields, the route
     * popup, the two address pickers, the search button and the two ordering buttons. No data is
     * requested here; onResume, which runs after onCreate, loads the first page.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("询价");

        ll_search=findViewById(R.id.ll_search);
        tv_title_reback = findViewById(R.id.tv_title_reback);
        tv_title_reback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts SecondVersionMainActivity with a plain intent; this activity is not
                // finished here.
                Intent intent = new Intent(getBaseContext(), SecondVersionMainActivity.class);
                startActivity(intent);
            }
        });

        et_take_goods = findViewById(R.id.et_take_goods);
        et_delivery_goods = findViewById(R.id.et_delivery_goods);
        et_business_deparent = findViewById(R.id.et_business_deparent);
        et_go_back = findViewById(R.id.et_go_back);

        fab_search = findViewById(R.id.fab_search);

        et_go_back.setOnClickListener(this);
        et_goods_weight = findViewById(R.id.et_goods_weight);
        et_goods_volume = findViewById(R.id.et_goods_volume);
        et_goods_name = findViewById(R.id.et_goods_name);
        iv_order_opposite = findViewById(R.id.iv_order_opposite);
        iv_order_default = findViewById(R.id.iv_order_default);

        tv_search = findViewById(R.id.tv_search);
        tv_search.setOnClickListener(this);

        iv_order_default.setOnClickListener(this);
        iv_order_opposite.setOnClickListener(this);

        // The floating button toggles the search panel between VISIBLE and GONE.
        fab_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_search.getVisibility() == View.VISIBLE) {
                    ll_search.setVisibility(View.GONE);
                } else {
                    ll_search.setVisibility(View.VISIBLE);
                }
            }
        });
        // The panel starts hidden, so the first tap on fab_search opens it.
        ll_search.setVisibility(View.GONE);
        //下拉刷新
        pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.pullRefreshRecyclerView_enquiry);
        // setLinearLayout gives the list a vertical linear layout before the adapter is attached.
        pullLoadMoreRecyclerView.setLinearLayout();
        // Must run after pullLoadMoreRecyclerView is found, because getAdater builds MyAdapter
        // with that view.
        adapter = getAdater();
        adapter.setOnItemClickListener(getItemClickListener());
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setColorSchemeResources(R.color.light_blue);
        // Row divider from MyItemDecoration, built with this activity and the value 1.
        pullLoadMoreRecyclerView.addItemDecoration(new MyItemDecoration(this, 1));

        et_go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup and its four label views are inflated only on the first tap, so tv_go,
                // tv_back, tv_one_way and tv_pop_cancel are non-null by the time the listeners
                // below are set.
                if (popWindowChooseRotue == null) {
                    LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View view = inflater.inflate(R.layout.pop_go_or_back, null, true);
                    tv_go = view.findViewById(R.id.tv_go);
                    tv_back = view.findViewById(R.id.tv_back);
                    tv_one_way = view.findViewById(R.id.tv_one_way);
                    tv_pop_cancel = view.findViewById(R.id.tv_pop_cancel);

                    popWindowChooseRotue = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
                    );
                    // Focusable together with ADJUST_RESIZE lets the popup take touches and key
                    // events while it is shown.
                    popWindowChooseRotue.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    popWindowChooseRotue.setFocusable(true);

                    // show() dims the window only when the popup is not yet showing, so it is
                    // called before showAtLocation.
                    show(popWindowChooseRotue);
                    popWindowChooseRotue.setOutsideTouchable(true);
                    // Setting a background drawable together with setOutsideTouchable lets a touch
                    // outside the popup dismiss it.
                    popWindowChooseRotue.setBackgroundDrawable(new BitmapDrawable());
                    // Shown at the bottom of the window that holds et_go_back, offset by 40 px on
                    // both axes.
                    popWindowChooseRotue.showAtLocation(et_go_back, Gravity.BOTTOM, 40, 40);
                }
                popWindowChooseRotue.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                popWindowChooseRotue.setFocusable(true);
                show(popWindowChooseRotue);
                popWindowChooseRotue.setOutsideTouchable(true);
                popWindowChooseRotue.setBackgroundDrawable(new BitmapDrawable());
                popWindowChooseRotue.showAtLocation(et_go_back, Gravity.BOTTOM, 40, 40);

                // The listeners are set again on each tap. Each route choice copies its label into
                // et_go_back, which searchAddressInfo later maps to the code 0, 1 or 2; the cancel
                // view clears the field, so the search then sends an empty code.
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
                tv_pop_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        et_go_back.setText("");
                        popWindowChooseRotue.dismiss();
                    }
                });
                // Registers the dismiss listener that restores full window alpha, which undoes the
                // 0.6 dim from show() whether the popup closes through a label or through an
                // outside touch.
                transparent(popWindowChooseRotue);

            }
        });

        et_take_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is created lazily on the first tap of either address field and reused
                // afterwards.
                if (mCityPickerView == null) {
                    mCityPickerView = new CityPickerView(EnquiryActivity.this);
                }
                // The listener is replaced on every tap, so a selection always lands in the field
                // that opened the picker.
                mCityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
                    @Override
                    public void onCitySelect(String province, String city, String distinct) {
                        // With a non-empty city the text is province-city-district; otherwise the
                        // city is left out, for example "P-D".
                        if (!TextUtils.isEmpty(city)) {
                            sourceAddress = province + "-" + city + "-" + distinct;
                        } else {
                            sourceAddress = province + "-" + distinct;
                        }
                        et_take_goods.setText(sourceAddress);
                    }
                });
                mCityPickerView.show();
            }
        });
        // Same flow as the pickup field, but the result goes to destAddress and et_delivery_goods.
        et_delivery_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCityPickerView == null) {
                    mCityPickerView = new CityPickerView(EnquiryActivity.this);
                }
                mCityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
                    @Override
                    public void onCitySelect(String province, String city, String distinct) {
                        if (!TextUtils.isEmpty(city)) {
                            destAddress = province + "-" + city + "-" + distinct;
                        } else {
                            destAddress = province + "-" + distinct;
                        }
                        et_delivery_goods.setText(destAddress);
                    }
                });
                mCityPickerView.show();
            }
        });

        // Starts a fresh search. The panel is hidden, the page goes back to 1 and the list is
        // emptied first, because searchAddressInfo inserts rows at (currentPage - 1) * 10 and
        // binding will now cast each row as a search row.
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_search.setVisibility(View.GONE);
                currentPage = 1;
                list_enquiry.clear();
                adapter.notifyDataSetChanged();
                searchAddressInfo();
            }
        });
        // Leaves search mode by setting refreshFlag back to -1, then reloads page 1 of the default
        // list from an empty list.
        iv_order_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                order_default = 0;
                refreshFlag = -1;
                currentPage = 1;
                list_enquiry.clear();
                adapter.notifyDataSetChanged();
                getDatas();
            }
        });
        // Switches to opposite order. currentPage is not reset here because getOppositeDatas sends
        // no page number.
        iv_order_opposite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                order_default = 1;
                refreshFlag = -1;
                list_enquiry.clear();
                adapter.notifyDataSetChanged();
                getOppositeDatas();
            }
        });

    }

    /**
     * Every return to the screen discards any search or ordering and reloads page 1 of the default
     * list. This covers the first start after onCreate and the return from EnquiryDetailActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshFlag = -1;
        searchfreash = 0;
        order_default = 0;
        currentPage = 1;
        list_enquiry.clear();
        adapter.notifyDataSetChanged();
        getDatas();
    }

    /**
     * Supplies the layout that holds the views looked up in onCreate.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_enquiry;
    }

    /**
     * Builds MyAdapter over pullLoadMoreRecyclerView and list_enquiry on the first call, then
     * returns the same instance.
     */
    protected MyInfoBaseAdapter getAdater() {
        if (adapter == null)
            adapter = new EnquiryActivity.MyAdapter(pullLoadMoreRecyclerView, list_enquiry);
        return adapter;
    }

    /**
     * Has no body. Every view registered with this activity in onCreate gets its own listener
     * further down, which replaces this one.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * Binds one enquiry row and feeds pull gestures back to the activity. The row's views are
     * looked up into adapter fields on every bind, and setRedColor and setBlackColor colour those
     * fields, so both act on the row being bound at that moment.
     */
    class MyAdapter extends MyInfoBaseAdapter {
        private LinearLayout ll_list_item;
        private TextView tv_state_1, tv_state_value_1, tv_state, tv_state_value, tv_enquiry, tv_bussine_depart, tv_deliver_address, tv_detail_folder, tv_Fortune,
                tv_volume_value, tv_weight_value, tv_enquiry_name, tv_bussine_depart_value;
        private TextView tv_deliver_address_title,tv_detail_folder_title,tv_Fortune_title,tv_weight_value_title,tv_volume_value_title;

        /**
         * Passes the list view and the rows to MyInfoBaseAdapter.
         */
        public MyAdapter(PullLoadMoreRecyclerView mPullLoadMoreRecyclerView, List datas) {
            super(mPullLoadMoreRecyclerView, datas);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            super.onBindViewHolder(holder, position);
            // 得到itemView上的布局
            BaseRecycleAdapter.ViewHolder mHolder = (BaseRecycleAdapter.ViewHolder) holder;
            // Looked up on every bind so that the fields always point at the views of this holder
            // and not at a row bound earlier.
            ll_list_item = mHolder.getView(R.id.ll_list_item);
            tv_state_value_1 = mHolder.getView(R.id.tv_state_value_1);
            tv_state_value = mHolder.getView(R.id.tv_state_value);
            tv_enquiry_name = mHolder.getView(R.id.tv_enquiry_name);
            tv_bussine_depart_value = mHolder.getView(R.id.tv_bussine_depart_value);
            tv_deliver_address = mHolder.getView(R.id.tv_deliver_address);
            tv_Fortune = mHolder.getView(R.id.tv_Fortune);
            tv_detail_folder = mHolder.getView(R.id.tv_detail_folder);
            tv_weight_value = mHolder.getView(R.id.tv_weight_value);
            tv_volume_value = mHolder.getView(R.id.tv_volume_value);

            tv_state_1 = mHolder.getView(R.id.tv_state_1);
            tv_state = mHolder.getView(R.id.tv_state);
            tv_enquiry = mHolder.getView(R.id.tv_enquiry);
            tv_bussine_depart = mHolder.getView(R.id.tv_bussine_depart);
            tv_deliver_address_title = mHolder.getView(R.id.tv_deliver_address_title);
            tv_detail_folder_title = mHolder.getView(R.id.tv_detail_folder_title);
            tv_Fortune_title = mHolder.getView(R.id.tv_Fortune_title);
            tv_weight_value_title = mHolder.getView(R.id.tv_weight_value_title);
            tv_volume_value_title = mHolder.getView(R.id.tv_volume_value_title);

            // The bean type follows the activity's flags: search rows when refreshFlag is not -1,
            // otherwise default or opposite rows chosen by order_default. The cast throws if the
            // list still holds rows from another mode, which is why each mode switch clears the
            // list first.
            if (refreshFlag != -1) {
                EnquirySearchBean.ListBean itemBean = (EnquirySearchBean.ListBean) list_enquiry.get(position);

                // An iniOfferNum of "2" greys the whole row. Any other value sets the white
                // rounded background, which also resets a recycled grey row.
                if (itemBean.getIniOfferNum().equals("2")) {
                    ll_list_item.setBackgroundColor(getResources().getColor(R.color.grey));
                } else {
                    ll_list_item.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_et_white_5radiu));
                }
                // With iniExceptionFlag "0" all texts turn black and the status chip is set. A
                // rejected row (iniInjectFlag "1") shows 已驳回 whatever iniYuliu2 holds; otherwise
                // 已抢单 is white on red and 未抢单 is black on a white stroke. Flag "1" shows 不可抢单 in
                // red with a transparent chip. For any other value the chip keeps what the
                // recycled view last showed.
                if (itemBean.getIniExceptionFlag().equals("0")) {
                    setBlackColor();
                    if (itemBean.getIniInjectFlag().equals("1")) {
                        tv_state_value_1.setText("已驳回");
                        tv_state_value_1.setTextColor(getResources().getColor(R.color.white));
                        tv_state_value_1.setBackgroundResource(R.drawable.bg_et_red_stroke_5radiu);
                    } else if (itemBean.getIniYuliu2().equals("已抢单")) {
                        tv_state_value_1.setText(itemBean.getIniYuliu2());
                        tv_state_value_1.setTextColor(getResources().getColor(R.color.white));
                        tv_state_value_1.setBackgroundResource(R.drawable.bg_et_red_stroke_5radiu);
                    } else if (itemBean.getIniYuliu2().equals("未抢单")) {
                        tv_state_value_1.setTextColor(getResources().getColor(R.color.black));
                        tv_state_value_1.setBackgroundResource(R.drawable.bg_et_wwhite_stroke_5radiu);
                        tv_state_value_1.setText(itemBean.getIniYuliu2());
                    }
                } else if (itemBean.getIniExceptionFlag().equals("1")) {
                    tv_state_value_1.setText("不可抢单");
                    tv_state_value_1.setBackgroundColor(getResources().getColor(R.color.transparent));
                    setRedColor();
                }
                // Detail, inquiry name, organization code, weight and volume are copied into the
                // row as they come.
                if (itemBean.getIniDetails() != null || itemBean.getIniDetails() != "") {
                    tv_state_value.setText(itemBean.getIniDetails());
                }
                if (itemBean.getIniInquiryName() != null || itemBean.getIniInquiryName() != "") {
                    tv_enquiry_name.setText(itemBean.getIniInquiryName());
                }
                if (itemBean.getIniOrganizationCode() != null || itemBean.getIniOrganizationCode() != "") {
                    tv_bussine_depart_value.setText(itemBean.getIniOrganizationCode());
                }
                if (itemBean.getIniGoodsWeight() != null || itemBean.getIniGoodsWeight() != "") {
                    tv_weight_value.setText(itemBean.getIniGoodsWeight());
                }
                if (itemBean.getIniGoodsVolume() != null || itemBean.getIniGoodsVolume() != "") {
                    tv_volume_value.setText(itemBean.getIniGoodsVolume());
                }
                // iniStackFlag "0" shows 是 and "1" shows 否; any other value leaves the recycled
                // text.
                if (itemBean.getIniStackFlag().equals("0")) {
                    tv_detail_folder.setText("是");
                }
                if (itemBean.getIniStackFlag().equals("1")) {
                    tv_detail_folder.setText("否");
                }
                // iniFortune picks the route label and which address is shown. "0" (去程) and "2"
                // (单向) show the unload address and "1" (回程) shows the part address. An empty full
                // address falls back to province, city and district joined by "--", for example P,
                // C, D gives "P--C--D".
                if (itemBean.getIniFortune().equals("0")) {
                    tv_Fortune.setText("去程");
                    if (itemBean.getIniUnloadAddress().equals("")) {
                        tv_deliver_address.setText(itemBean.getIniUnloadProvince() + "--" + itemBean.getIniUnloadCity() + "--" + itemBean.getIniUnloalDistinct());
                    } else {
                        tv_deliver_address.setText(itemBean.getIniUnloadAddress());
                    }
                } else if (itemBean.getIniFortune().equals("1")) {
                    tv_Fortune.setText("回程");
                    if (itemBean.getIniPartAddress().equals("")) {
                        tv_deliver_address.setText(itemBean.getIniPartProvince() + "--" + itemBean.getIniPartCity() + "--" + itemBean.getIniPartDistinct());
                    } else {
                        tv_deliver_address.setText(itemBean.getIniPartAddress());
                    }
                } else if (itemBean.getIniFortune().equals("2")) {
                    tv_Fortune.setText("单向");
                    if (itemBean.getIniUnloadAddress().equals("")) {
                        tv_deliver_address.setText(itemBean.getIniUnloadProvince() + "--" + itemBean.getIniUnloadCity() + "--" + itemBean.getIniUnloalDistinct());
                    } else {
                        tv_deliver_address.setText(itemBean.getIniUnloadAddress());
                    }
                }
            } else {
                // Default-list rows follow the same display rules as the search branch above.
                if (order_default == 0) {
                    EnquiryBean.PageBean.ListBean itemBean = (EnquiryBean.PageBean.ListBean) list_enquiry.get(position);
                    if (itemBean.getIniOfferNum().equals("2")) {
                        ll_list_item.setBackgroundColor(getResources().getColor(R.color.grey));
                    } else {
                        ll_list_item.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_et_white_5radiu));
                    }
                    if (itemBean.getIniExceptionFlag().equals("0")) {
                        setBlackColor();

                        if (itemBean.getIniInjectFlag().equals("1")) {
                            tv_state_value_1.setText("已驳回");
                            tv_state_value_1.setTextColor(getResources().getColor(R.color.white));
                            tv_state_value_1.setBackgroundResource(R.drawable.bg_et_red_stroke_5radiu);
                        } else if (itemBean.getIniYuliu2().equals("已抢单")) {
                            tv_state_value_1.setText(itemBean.getIniYuliu2());
                            tv_state_value_1.setTextColor(getResources().getColor(R.color.white));
                            tv_state_value_1.setBackgroundResource(R.drawable.bg_et_red_stroke_5radiu);
                        } else if (itemBean.getIniYuliu2().equals("未抢单")) {
                            tv_state_value_1.setTextColor(getResources().getColor(R.color.black));
                            tv_state_value_1.setBackgroundResource(R.drawable.bg_et_wwhite_stroke_5radiu);
                            tv_state_value_1.setText(itemBean.getIniYuliu2());
                        }
                    } else if (itemBean.getIniExceptionFlag().equals("1")) {
                        tv_state_value_1.setText("不可抢单");
                        tv_state_value_1.setBackgroundColor(getResources().getColor(R.color.transparent));
                        setRedColor();
                    }
                    if (itemBean.getIniDetails() != null || itemBean.getIniDetails() != "") {
                        tv_state_value.setText(itemBean.getIniDetails());
                    }
                    if (itemBean.getIniInquiryName() != null || itemBean.getIniInquiryName() != "") {
                        tv_enquiry_name.setText(itemBean.getIniInquiryName());
                    }
                    if (itemBean.getIniOrganizationCode() != null || itemBean.getIniOrganizationCode() != "") {
                        tv_bussine_depart_value.setText(itemBean.getIniOrganizationCode());
                    }
                    if (itemBean.getIniGoodsWeight() != null || itemBean.getIniGoodsWeight() != "") {
                        tv_weight_value.setText(itemBean.getIniGoodsWeight());
                    }
                    if (itemBean.getIniGoodsVolume() != null || itemBean.getIniGoodsVolume() != "") {
                        tv_volume_value.setText(itemBean.getIniGoodsVolume());
                    }
                    if (itemBean.getIniStackFlag().equals("0")) {
                        tv_detail_folder.setText("是");
                    }
                    if (itemBean.getIniStackFlag().equals("1")) {
                        tv_detail_folder.setText("否");
                    }
                    // The raw iniFortune code is written first and is replaced by a label only for
                    // "0", "1" or "2", so any other code stays visible as it is.
                    if (itemBean.getIniFortune() != null || itemBean.getIniFortune() != "") {
                        tv_Fortune.setText(itemBean.getIniFortune());
                    }
                    if (itemBean.getIniFortune().equals("0")) {
                        tv_Fortune.setText("去程");
                        if(itemBean.getIniUnloadAddress().equals("")){
                            tv_deliver_address.setText(itemBean.getIniUnloadProvince()+"--"+itemBean.getIniUnloadCity()+"--"+itemBean.getIniUnloalDistinct());
                        }else{
                            tv_deliver_address.setText(itemBean.getIniUnloadAddress());
                        }

                    } else if (itemBean.getIniFortune().equals("1")) {
                        tv_Fortune.setText("回程");
                        if(itemBean.getIniPartAddress().equals("")) {
                            tv_deliver_address.setText(itemBean.getIniPartProvince()+"--"+itemBean.getIniPartCity()+"--"+itemBean.getIniPartDistinct());
                        }else{
                            tv_deliver_address.setText(itemBean.getIniPartAddress());
                        }
                    } else if (itemBean.getIniFortune().equals("2")) {
                        tv_Fortune.setText("单向");
                        if(itemBean.getIniUnloadAddress().equals("")) {
                            tv_deliver_address.setText(itemBean.getIniUnloadProvince()+"--"+itemBean.getIniUnloadCity()+"--"+itemBean.getIniUnloalDistinct());
                        }else{
                            tv_deliver_address.setText(itemBean.getIniUnloadAddress());
                        }
                    }

                } else if (order_default == 1) {
                    // Opposite-order rows follow the same rules; only the bean class differs.
                    EnquiryOppositeBean.ListBean itemBean = (EnquiryOppositeBean.ListBean) list_enquiry.get(position);
                    if (itemBean.getIniOfferNum().equals("2")) {
                        ll_list_item.setBackgroundColor(getResources().getColor(R.color.grey));
                    } else {
                        ll_list_item.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_et_white_5radiu));
                    }
                    if (itemBean.getIniExceptionFlag().equals("0")) {
                        setBlackColor();

                        if (itemBean.getIniInjectFlag().equals("1")) {
                            tv_state_value_1.setText("已驳回");
                            tv_state_value_1.setTextColor(getResources().getColor(R.color.white));
                            tv_state_value_1.setBackgroundResource(R.drawable.bg_et_red_stroke_5radiu);
                        } else if (itemBean.getIniYuliu2().equals("已抢单")) {
                            tv_state_value_1.setText(itemBean.getIniYuliu2());
                            tv_state_value_1.setTextColor(getResources().getColor(R.color.white));
                            tv_state_value_1.setBackgroundResource(R.drawable.bg_et_red_stroke_5radiu);
                        } else if (itemBean.getIniYuliu2().equals("未抢单")) {
                            tv_state_value_1.setTextColor(getResources().getColor(R.color.black));
                            tv_state_value_1.setBackgroundResource(R.drawable.bg_et_wwhite_stroke_5radiu);
                            tv_state_value_1.setText(itemBean.getIniYuliu2());
                        }
                    } else if (itemBean.getIniExceptionFlag().equals("1")) {
                        tv_state_value_1.setText("不可抢单");
                        tv_state_value_1.setBackgroundColor(getResources().getColor(R.color.transparent));
                        setRedColor();
                    }
                    if (itemBean.getIniDetails() != null || itemBean.getIniDetails() != "") {
                        tv_state_value.setText(itemBean.getIniDetails());
                    }
                    if (itemBean.getIniInquiryName() != null || itemBean.getIniInquiryName() != "") {
                        tv_enquiry_name.setText(itemBean.getIniInquiryName());
                    }
                    if (itemBean.getIniOrganizationCode() != null || itemBean.getIniOrganizationCode() != "") {
                        tv_bussine_depart_value.setText(itemBean.getIniOrganizationCode());
                    }
                    if (itemBean.getIniGoodsWeight() != null || itemBean.getIniGoodsWeight() != "") {
                        tv_weight_value.setText(itemBean.getIniGoodsWeight());
                    }
                    if (itemBean.getIniGoodsVolume() != null || itemBean.getIniGoodsVolume() != "") {
                        tv_volume_value.setText(itemBean.getIniGoodsVolume());
                    }
                    if (itemBean.getIniStackFlag().equals("0")) {
                        tv_detail_folder.setText("是");
                    }
                    if (itemBean.getIniStackFlag().equals("1")) {
                        tv_detail_folder.setText("否");
                    }
                    if (itemBean.getIniFortune() != null || itemBean.getIniFortune() != "") {
                        tv_Fortune.setText(itemBean.getIniFortune());
                    }

                    if (itemBean.getIniFortune().equals("0")) {
                        tv_Fortune.setText("去程");
                        if(itemBean.getIniUnloadAddress().equals("")){
                            tv_deliver_address.setText(itemBean.getIniUnloadProvince()+"--"+itemBean.getIniUnloadCity()+"--"+itemBean.getIniUnloalDistinct());
                        }else{
                            tv_deliver_address.setText(itemBean.getIniUnloadAddress());
                        }

                    } else if (itemBean.getIniFortune().equals("1")) {
                        tv_Fortune.setText("回程");
                        if(itemBean.getIniPartAddress().equals("")) {
                            tv_deliver_address.setText(itemBean.getIniPartProvince()+"--"+itemBean.getIniPartCity()+"--"+itemBean.getIniPartDistinct());
                        }else{
                            tv_deliver_address.setText(itemBean.getIniPartAddress());
                        }
                    } else if (itemBean.getIniFortune().equals("2")) {
                        tv_Fortune.setText("单向");
                        if(itemBean.getIniUnloadAddress().equals("")) {
                            tv_deliver_address.setText(itemBean.getIniUnloadProvince()+"--"+itemBean.getIniUnloadCity()+"--"+itemBean.getIniUnloalDistinct());
                        }else{
                            tv_deliver_address.setText(itemBean.getIniUnloadAddress());
                        }
                    }

                }

            }

        }

        /**
         * Row layout whose ids are looked up in onBindViewHolder.
         */
        @Override
        public int getLayout() {
            return R.layout.enquiry_list_item;
        }

        /**
         * Pull-down: goes back to page 1 with an empty list, then loadData repeats the request for
         * the current mode. The adapter is not notified here.
         */
        @Override
        protected void mRefresh() {
            currentPage = 1;
            list_enquiry.clear();
            loadData();
        }

        /**
         * Pull-up moves to the next page, for example 1 to 2. It sets searchfreash to 1 so that a
         * search keeps page 2 and inserts at index 10. Default mode appends the next page, and
         * opposite mode ignores the page and reloads its whole list.
         */
        @Override
        protected void mLoadMore() {
            currentPage++;
            searchfreash = 1;
            loadData();
        }

        /**
         * Paints all eighteen labels and values of the row being bound deep red; called for rows
         * whose iniExceptionFlag is "1".
         */
        private void setRedColor() {
            tv_state_1.setTextColor(getResources().getColor(R.color.deep_red));
            tv_state.setTextColor(getResources().getColor(R.color.deep_red));
            tv_state_value_1.setTextColor(getResources().getColor(R.color.deep_red));
            tv_state_value.setTextColor(getResources().getColor(R.color.deep_red));
            tv_enquiry_name.setTextColor(getResources().getColor(R.color.deep_red));
            tv_bussine_depart_value.setTextColor(getResources().getColor(R.color.deep_red));
            tv_deliver_address.setTextColor(getResources().getColor(R.color.deep_red));
            tv_Fortune.setTextColor(getResources().getColor(R.color.deep_red));
            tv_detail_folder.setTextColor(getResources().getColor(R.color.deep_red));
            tv_weight_value.setTextColor(getResources().getColor(R.color.deep_red));
            tv_volume_value.setTextColor(getResources().getColor(R.color.deep_red));
            tv_enquiry.setTextColor(getResources().getColor(R.color.deep_red));
            tv_bussine_depart.setTextColor(getResources().getColor(R.color.deep_red));
            tv_deliver_address_title.setTextColor(getResources().getColor(R.color.deep_red));
            tv_detail_folder_title.setTextColor(getResources().getColor(R.color.deep_red));
            tv_Fortune_title.setTextColor(getResources().getColor(R.color.deep_red));
            tv_weight_value_title.setTextColor(getResources().getColor(R.color.deep_red));
            tv_volume_value_title.setTextColor(getResources().getColor(R.color.deep_red));
        }

        /**
         * Sets the same eighteen views back to black for normal rows, undoing a red row's colours
         * when its views are recycled.
         */
        private void setBlackColor() {
            tv_state_1.setTextColor(getResources().getColor(R.color.black));
            tv_state.setTextColor(getResources().getColor(R.color.black));
            tv_state_value_1.setTextColor(getResources().getColor(R.color.black));
            tv_state_value.setTextColor(getResources().getColor(R.color.black));
            tv_enquiry_name.setTextColor(getResources().getColor(R.color.black));
            tv_bussine_depart_value.setTextColor(getResources().getColor(R.color.black));
            tv_deliver_address.setTextColor(getResources().getColor(R.color.black));
            tv_Fortune.setTextColor(getResources().getColor(R.color.black));
            tv_detail_folder.setTextColor(getResources().getColor(R.color.black));
            tv_weight_value.setTextColor(getResources().getColor(R.color.black));
            tv_volume_value.setTextColor(getResources().getColor(R.color.black));
            tv_enquiry.setTextColor(getResources().getColor(R.color.black));
            tv_bussine_depart.setTextColor(getResources().getColor(R.color.black));
            tv_deliver_address_title.setTextColor(getResources().getColor(R.color.black));
            tv_detail_folder_title.setTextColor(getResources().getColor(R.color.black));
            tv_Fortune_title.setTextColor(getResources().getColor(R.color.black));
            tv_weight_value_title.setTextColor(getResources().getColor(R.color.black));
            tv_volume_value_title.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * Without the login flag in AppPreferrences a tap only shows a toast. Otherwise the tapped row
     * is cast by the same flags as in binding, and its iniId, its iniYuliu2 and its list position
     * go to EnquiryDetailActivity, together with mrId.
     */
    protected BaseRecycleAdapter.OnItemClickListener getItemClickListener() {
        return new BaseRecycleAdapter.OnItemClickListener() {
            // position indexes list_enquiry directly, so it must be read against the same mode the
            // rows were loaded in.
            @Override
            public void onItemClickListener(View v, int position) {
               boolean IsLogin = AppPreferrences.getIsLogin(getBaseContext());
               if (!IsLogin){
                   CommonUtils.showToast(getBaseContext(), "请先登录");
               }else{
                   Intent intent = new Intent(getBaseContext(), EnquiryDetailActivity.class);
                   if (refreshFlag != -1) {
                       EnquirySearchBean.ListBean bean = (EnquirySearchBean.ListBean) list_enquiry.get(position);

                       intent.putExtra("mrId", mrId);
                       // iniId and IniYuliu2 are sent as strings; concatenating with "" turns a
                       // null value into the text "null".
                       intent.putExtra("iniId", "" + bean.getIniId());
                       intent.putExtra("position", position);
                       intent.putExtra("IniYuliu2", bean.getIniYuliu2() + "");
                   } else {
                       if (order_default == 0) {
                           EnquiryBean.PageBean.ListBean bean = (EnquiryBean.PageBean.ListBean) list_enquiry.get(position);

                           intent.putExtra("mrId", mrId);
                           intent.putExtra("iniId", "" + bean.getIniId());
                           intent.putExtra("position", position);
                           intent.putExtra("IniYuliu2", bean.getIniYuliu2() + "");

                       } else if (order_default == 1) {
                           EnquiryOppositeBean.ListBean bean = (EnquiryOppositeBean.ListBean) list_enquiry.get(position);

                           intent.putExtra("mrId", mrId);
                           intent.putExtra("iniId", "" + bean.getIniId());
                           intent.putExtra("position", position);
                           intent.putExtra("IniYuliu2", bean.getIniYuliu2() + "");

                       }
                   }
                   // Opened with request code 1. The screen is reloaded on return by onResume, not
                   // from the result.
                   startActivityForResult(intent, rebut_request_ok);
               }

            }

            @Override
            public void onItemLongClickListener(View v, int position) {

            }
        };
    }

    /**
     * Posts the user's account and currentPage to the default-order endpoint and appends the
     * returned page to list_enquiry. The pull-up footer is then set from the page size.
     */
    protected void getDatas() {
        final ConstantVar constantVar = new ConstantVar();
        Map<String, String> params = new HashMap<>();
        params.put("account", AppPreferrences.getUserNumber(getBaseContext()));
        params.put("currentPage", currentPage + "");
        CommonUtils.debug("请求的currentPage--->" + currentPage);
        Log.i("正在准备进入接口===", "即将进入");
        // The endpoint is chosen on this fresh ConstantVar instance just before posting;
        // getOppositeDatas makes the same choice with the opposite endpoint.
        constantVar.EnquiryRelease = constantVar.EnquiryReleaseDefault;
        PostTools.postData(constantVar.EnquiryRelease, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                Log.i("询价列表链接数据", response);
                CommonUtils.debug("询价--subfragment---response-->" + response);
                // The parsed reply is used only while the screen is still in default list mode. A
                // reply that arrives after the user switched to search or to opposite order is
                // dropped, so rows of another bean type never reach the list.
                EnquiryBean enquiryBean = new Gson().fromJson(response, EnquiryBean.class);
                //分页数据
                if (enquiryBean != null && refreshFlag == -1 && order_default == 0) {
                    // Every accepted reply refreshes mrId, which later goes to the detail screen.
                    mrId = enquiryBean.getMrId() + "";
                    if (enquiryBean.getPage().getList() != null) {
                        // Stops the refresh or load-more indicator only when the reply carries a
                        // list.
                        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        if (enquiryBean.getPage().getList().size() > 0) {
                            if (adapter == null) {
                                adapter = new EnquiryActivity.MyAdapter(pullLoadMoreRecyclerView, list_enquiry);
                            } else {
                                // Appends rather than replaces: callers empty the list before
                                // requesting page 1, and later pages come from pull-up.
                                list_enquiry.addAll(enquiryBean.getPage().getList());
                                Log.i("等于链接加载数目==", "" + enquiryBean.getPage().getList().size());
                                adapter.notifyDataSetChanged();
                            }
                            // A page shorter than 10 rows counts as the last one. For example, 7
                            // rows shows 到底了 and turns pull-up off, while exactly 10 rows keeps
                            // pull-up on for the next page.
                            if (enquiryBean.getPage().getList().size() < 10) {
                                pullLoadMoreRecyclerView.setFooterViewText("到底了");
                                pullLoadMoreRecyclerView.getFooterViewLayout().setVisibility(View.VISIBLE);
                                pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                            } else {
                                Log.i("等于链接加载数目==", "" + enquiryBean.getPage().getList().size());
                                Log.i("等于链接加载数目页码==", "" + currentPage);
                                pullLoadMoreRecyclerView.getFooterViewLayout().setVisibility(View.VISIBLE);
                                pullLoadMoreRecyclerView.setPushRefreshEnable(true);
                            }
                        } else {
                            // An empty page turns pull-up off and leaves the footer text as it
                            // was.
                            pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                        }
                    } else {
                        // A reply with no list shows the footer and turns pull-up off.
                        pullLoadMoreRecyclerView.getFooterViewLayout().setVisibility(View.VISIBLE);
                        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                    }
                }
            }
        });
    }

    /**
     * Posts only the account, with no page number, to the endpoint used for opposite order.
     */
    protected void getOppositeDatas() {
        final ConstantVar constantVar = new ConstantVar();
        Map<String, String> params = new HashMap<>();
        params.put("account", AppPreferrences.getUserNumber(getBaseContext()));
        constantVar.EnquiryRelease = constantVar.EnquiryReleaseOpposite;
        Log.i("链接==", constantVar.EnquiryRelease);
        PostTools.postData(constantVar.EnquiryRelease, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                Log.i("询价列表链接数据", response);
                CommonUtils.debug("询价--subfragment---response-->" + response);
                // The reply is applied only while refreshFlag is -1 and order_default is 1. A late
                // reply after a switch to default order or to search is ignored.
                EnquiryOppositeBean enquiryOppositeBean = new Gson().fromJson(response, EnquiryOppositeBean.class);
                //分页数据
                if (enquiryOppositeBean != null && refreshFlag == -1 && order_default == 1) {
                    // mrId is refreshed here as well, so the detail screen receives the value from
                    // whichever list was loaded last.
                    mrId = enquiryOppositeBean.getMrId() + "";
                    if (enquiryOppositeBean.getList() != null) {
                        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        if (enquiryOppositeBean.getList().size() > 0) {
                            if (adapter == null) {
                                adapter = new EnquiryActivity.MyAdapter(pullLoadMoreRecyclerView, list_enquiry);
                            } else {
                                // The reply is the whole unpaged list, so it replaces the rows.
                                list_enquiry.clear();
                                list_enquiry.addAll(enquiryOppositeBean.getList());
                                Log.i("等于链接加载数目==", "" + enquiryOppositeBean.getList().size());
                                adapter.notifyDataSetChanged();
                            }
                            // The same 10-row test decides whether pull-up stays on, though a
                            // pull-up in this mode reloads the same unpaged list.
                            if (enquiryOppositeBean.getList().size() < 10) {
                                pullLoadMoreRecyclerView.setFooterViewText("到底了");
                                pullLoadMoreRecyclerView.getFooterViewLayout().setVisibility(View.VISIBLE);
                                pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                            } else {
                                Log.i("等于链接加载数目==", "" + enquiryOppositeBean.getList().size());
                                pullLoadMoreRecyclerView.getFooterViewLayout().setVisibility(View.VISIBLE);
                                pullLoadMoreRecyclerView.setPushRefreshEnable(true);
                            }
                        } else {
                            pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                        }
                    } else {
                        pullLoadMoreRecyclerView.getFooterViewLayout().setVisibility(View.VISIBLE);
                        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                    }
                }
            }
        });
    }

    //搜索信息
    private void searchAddressInfo() {
        // Reads the panel, switches the screen to search mode and posts the filter together with
        // currentPage. The returned rows are placed at the slot for that page.
        take_goods = et_take_goods.getText().toString().trim();
        delivery_goods = et_delivery_goods.getText().toString().trim();
        business_deparent = et_business_deparent.getText().toString().trim();
        goods_name = et_goods_name.getText().toString().trim();
        // Only the three popup labels map to codes 0, 1 and 2. Any other text, including empty,
        // sends an empty code.
        if (et_go_back.getText().toString().trim().equals("去程")) {
            go_back = "0";
        } else if (et_go_back.getText().toString().trim().equals("回程")) {
            go_back = "1";
        } else if (et_go_back.getText().toString().trim().equals("单向")) {
            go_back = "2";
        } else {
            go_back = "";
        }

        goods_weight = et_goods_weight.getText().toString().trim();
        goods_volume = et_goods_volume.getText().toString().trim();

        // From here on binding, item clicks and loadData treat the list as search rows. This lasts
        // until onResume or an ordering button sets refreshFlag back to -1.
        refreshFlag = 0;
        // After any pull-up searchfreash stays 1, so currentPage keeps the value mLoadMore
        // advanced. The search button does not depend on this, because it sets currentPage to 1
        // itself.
        if (searchfreash == 0) {
            currentPage = 1;
        }
        Map<String, String> params = new HashMap<>();
        params.put("account", AppPreferrences.getUserNumber(getBaseContext()));
        // The pickup field is sent as iniUnloadAddress and the delivery field as iniPartAddress;
        // the route code goes as iniFortune.
        params.put("iniUnloadAddress", take_goods);
        params.put("iniPartAddress", delivery_goods);
        params.put("iniOrganizationCode", business_deparent);
        params.put("iniGoodsVolume", goods_volume);
        params.put("iniGoodsWeight", goods_weight);
        params.put("iniGoodsDesc", goods_name);
        params.put("iniFortune", go_back);
        params.put("currentPage", currentPage + "");
        Log.i("刷新currentPage====", "" + currentPage);
        PostTools.postData(ConstantVar.EnquiryReleaseSearch, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                Log.i("询价搜索链接", ConstantVar.EnquiryReleaseSearch);
                Log.i("询价搜索链接数据", response);
                if (currentPage == 2) {
                }
                super.onResponse(response);
                EnquirySearchBean enquirySearchBean = new Gson().fromJson(response, EnquirySearchBean.class);
                // The reply is applied only while still in search mode; a reply that lands after
                // an ordering button was pressed is dropped.
                if (enquirySearchBean != null && refreshFlag != -1) {
                    if (enquirySearchBean.list != null) {
                        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        if (enquirySearchBean.list.size() > 0) {
                            if (adapter == null) {
                                adapter = new EnquiryActivity.MyAdapter(pullLoadMoreRecyclerView, list_enquiry);
                            } else {
                                Log.i("刷新数据数目", "" + enquirySearchBean.getList().size());
                                if (enquirySearchBean.list.size() == 0) {
                                    Toast.makeText(getBaseContext(), "加载完成", Toast.LENGTH_SHORT).show();
                                    return;
                                } else {
                                    try {
                                        // Rows go in at (currentPage - 1) * 10, so page 1 inserts
                                        // at 0 and page 3 at 20. If the list is shorter than that
                                        // offset, addAll throws IndexOutOfBoundsException, which
                                        // is caught, and the reply is dropped before pull-up is
                                        // turned off.
                                        list_enquiry.addAll((currentPage - 1) * 10, enquirySearchBean.list);
                                        adapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                        return;
                                    }
                                }

                            }
                            // Pull-up is turned off after each non-empty search reply. A pull-down
                            // still reruns the search from page 1 through mRefresh, since
                            // refreshFlag stays 0.
                            pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                        } else {
                            // The notify redraws the list, which the search button or mRefresh
                            // emptied before the request.
                            Toast.makeText(getBaseContext(), "该信息不存在", Toast.LENGTH_SHORT).show();
                            adapter.notifyDataSetChanged();
                            pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                        }
                    } else {
                        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
                    }
                }
            }

            // Only logs the failure; the list and the mode flags stay as they were.
            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                CommonUtils.debug("error--->" + e.toString());
            }
        });
    }

    /**
     * Called by mRefresh and mLoadMore after they have set currentPage and, for pull-up,
     * searchfreash.
     */
    private void loadData() {
        // refreshFlag -1 reloads the list in the order last chosen (order_default), anything else
        // runs searchAddressInfo.
        if (refreshFlag == -1) {
            if (order_default == 1) {
                getOppositeDatas();
            } else {
                getDatas();
            }
        } else {
            searchAddressInfo();
        }
    }

    /**
     * Only forwards to super. The result from EnquiryDetailActivity is not read; onResume reloads
     * the list instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Sets window alpha back to 1 when the popup closes, lifting the 0.6 dim that show() applied.
     */
    private void transparent(PopupWindow popupWindow) {
        /**
         * 消失监听时触发改变窗口透明度
         */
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
     * Dims the whole activity window to 0.6 alpha behind the popup. A call made while the popup is
     * already visible changes nothing, and transparent's dismiss listener restores full alpha.
     */
    private void show(PopupWindow popupWindow) {
        /**
         * 判断pop是否在显示状态
         */
        if (!popupWindow.isShowing()) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.6f;
            getWindow().setAttributes(lp);
        }
    }


}
