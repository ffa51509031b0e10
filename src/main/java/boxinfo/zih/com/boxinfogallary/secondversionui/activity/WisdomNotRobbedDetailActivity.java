/*
 * Shows the details of one inquiry order, chosen by the "iniId" intent extra, and lets the user
 * copy them, work out an outside price, reject the order, flow it out or submit a quote. onCreate
 * binds the views and then posts for the detail. The response fills the views and stores itemBean
 * and percentNum, which the price calculation and the quote submission read later. The reject,
 * flow-out and submit actions each post to their own endpoint. On success each sets result code 1
 * with the launch position and finishes the activity.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.FlowInAndOutBean;
import boxinfo.zih.com.boxinfogallary.bean.InjectInquiryBean;
import boxinfo.zih.com.boxinfogallary.bean.IntelligentInquiryOrderBean;
import boxinfo.zih.com.boxinfogallary.bean.WisdomNotRobbedDetailBean;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.CopyInfo;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;
import boxinfo.zih.com.boxinfogallary.utils.URLImageParser;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.HashMap;
import java.util.Map;

/**
 * 智能询价订单的详情页面
 */

public class WisdomNotRobbedDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_address_of_begin_end;
    private TextView tv_state_go_or_back;
    private TextView tv_enquiry_person_name;
    private TextView tv__detail_take_address;
    private TextView tv_get_goods_address;
    private TextView tv_get_goods_date;
    private TextView tv_detail_goods_name;
    private TextView tv_goods_count;
    private TextView tv_detail_weight;
    private TextView tv_detail_volume;
    private TextView tv_detail_package;
    private TextView tv_detail_folder;
    private TextView tv_detail_size;
    private TextView tv_detail_depart;
    private TextView tv_detail_aging;
    private TextView tv_detail_agingAsk;
    private TextView tv_detail;
    private LinearLayout ll_offer;
    private EditText et_offer_detail;
    private Button btn_outflow;
    private EditText et_offer_cost;
    private TextView tv_count;
    private EditText et_offer_outside;
    private TextView tv_rebut;
    private TextView tv_detail_release;
    private TextView tv_copy;
    private LinearLayout ll_offer_info;
    /**
     * Order id read from the launching intent. Each request in this class sends it, under the key
     * iniId, iniIciId or ioiIciId.
     */
    private String iniId;
    private String reason;
    private String IniYuliu2;
    /**
     * Markup fraction taken from the detail response. It stays 0.0 until that response is parsed.
     */
    private double percentNum;
    private String copy_info;

    /**
     * Built once in initView from the detail views. The copy click asks it for the text to put on
     * the clipboard.
     */
    private CopyInfo copyInfo;


    private ImageLoader imageLoader;

    /**
     * Null until the detail response is parsed. InsertIntelligentInquiryOrderInfo relies on this
     * null to do nothing before data has arrived.
     */
    WisdomNotRobbedDetailBean itemBean;//创建一个实体类对象
    /**
     * List position from the launching intent, defaulting to 0. It is only handed back in the
     * result intent.
     */
    private int position;
    private String mrId;
    /**
     * Used as the result code for all three successful actions, not only for a rejection. Its
     * value 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK.
     */
    private final int rebut_result_ok = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters: initView reads iniId and binds the views before setInquiryDetail
        // sends iniId and later fills those views.
        super.onCreate(savedInstanceState);
        initView();
        setInquiryDetail();//异步加载网络数据
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wisdom_not_robbed_detail;
    }

    private void initView() {
        this.helper.setTitleVisible(View.VISIBLE);
        this.helper.setLeftViewVisible(View.VISIBLE);
        this.helper.setTitle("智能询价订单详情");
        // The caller must put "iniId" in the intent, since every request below sends this value.
        iniId = getIntent().getStringExtra("iniId");
        position = getIntent().getIntExtra("position", 0);
        Log.i("iniId", iniId);
        tv_address_of_begin_end = (TextView) this.findViewById(R.id.tv_address_of_begin_end);
        tv_state_go_or_back = (TextView) this.findViewById(R.id.tv_state_go_or_back);
        tv_enquiry_person_name = (TextView) this.findViewById(R.id.tv_enquiry_person_name);
        tv__detail_take_address = (TextView) this.findViewById(R.id.tv__detail_take_address);
        tv_get_goods_address = (TextView) this.findViewById(R.id.tv_get_goods_address);
        tv_get_goods_date = (TextView) this.findViewById(R.id.tv_get_goods_date);
        tv_detail_goods_name = (TextView) this.findViewById(R.id.tv_detail_goods_name);
        tv_goods_count = (TextView) this.findViewById(R.id.tv_goods_count);
        tv_detail_weight = (TextView) this.findViewById(R.id.tv_detail_weight);
        tv_detail_volume = (TextView) this.findViewById(R.id.tv_detail_volume);
        tv_detail_package = (TextView) this.findViewById(R.id.tv_detail_package);
        tv_detail_folder = (TextView) this.findViewById(R.id.tv_detail_folder);
        tv_detail_size = (TextView) this.findViewById(R.id.tv_detail_size);
        tv_detail_depart = (TextView) this.findViewById(R.id.tv_detail_depart);
        tv_detail_aging = (TextView) this.findViewById(R.id.tv_detail_aging);
        tv_detail_agingAsk = (TextView) this.findViewById(R.id.tv_detail_agingAsk);
        tv_detail = (TextView) this.findViewById(R.id.tv_detail);
        ll_offer = (LinearLayout) this.findViewById(R.id.ll_offer);
        et_offer_detail = (EditText) this.findViewById(R.id.et_offer_detail);
        btn_outflow = (Button) this.findViewById(R.id.btn_outflow);
        et_offer_cost = (EditText) this.findViewById(R.id.et_offer_cost);
        tv_count = (TextView) this.findViewById(R.id.tv_count);
        et_offer_outside = (EditText) this.findViewById(R.id.et_offer_outside);
        tv_rebut = (TextView) this.findViewById(R.id.tv_rebut);
        tv_detail_release = (TextView) this.findViewById(R.id.tv_detail_release);
        ll_offer_info = (LinearLayout) this.findViewById(R.id.ll_offer_info);
        // The offer-info block starts hidden, and nothing in this class makes it visible again.
        ll_offer_info.setVisibility(View.GONE);

        btn_outflow.setOnClickListener(this);
        tv_count.setOnClickListener(this);
        tv_rebut.setOnClickListener(this);
        tv_detail_release.setOnClickListener(this);

        //复制这里的内容
        tv_copy = (TextView) findViewById(R.id.tv_copy);
        // Which of these views end up in the copied text is decided by CopyInquiryInfo. The person
        // name, department and route title views are not passed to it.
        copyInfo = new CopyInfo(tv_state_go_or_back, tv__detail_take_address, tv_get_goods_address,
                tv_detail_goods_name, tv_detail_weight, tv_detail_volume, tv_detail_size,
                tv_goods_count, tv_detail_package, tv_detail_folder,
                tv_detail, tv_detail_aging, tv_detail_agingAsk);
        //获取ImageLoader 的实例
        imageLoader = ImageLoader.getInstance();
        // ImageLoader is a singleton, initialised here with its default configuration each time
        // the activity is created.
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        tv_copy.setVisibility(View.VISIBLE);
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //获取复制的询价单信息
                copy_info = copyInfo.CopyInquiryInfo();
                Log.i("复制的信息", copy_info);
                ClipData mClipData = ClipData.newPlainText("Label", copy_info);
                cm.setPrimaryClip(mClipData);
                CommonUtils.showToast(getBaseContext(), "已经复制到粘贴板");
            }
        });

    }

    // 获取数据
    private void setInquiryDetail() {

        Map<String, String> params = new HashMap<>();
        params.put("account", AppPreferrences.getUserNumber(getBaseContext()));
        params.put("iniId", iniId);
        Log.i("iniId", iniId);

        Log.i("链接====", ConstantVar.WisdomNotRobbedDetail);

        // The account number and order id are posted. The callback parses the JSON into itemBean
        // and maps each cargo field onto its view.
        PostTools.postData(ConstantVar.WisdomNotRobbedDetail, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("询价详情---" + response);
                itemBean = new Gson().fromJson(response, WisdomNotRobbedDetailBean.class);

                // Gson gives null for an empty response, so nothing is filled and itemBean stays
                // null.
                if (itemBean != null) {
                    // The route title joins the unload address and the part address with an arrow.
                    // The same two addresses also fill the two address rows below.
                    tv_address_of_begin_end.setText(itemBean.getData().getIciCargoInfo().getIniUnloadAddress().toString() + "-->" + itemBean.getData().getIciCargoInfo().getIniPartAddress().toString());
                    // The trip code maps 0, 1 and 2 to outbound, return and one-way labels. Any
                    // other code leaves the view's text unchanged.
                    if (itemBean.getData().getIciCargoInfo().getIniFortune().equals("0")) {
                        tv_state_go_or_back.setText("去程");
                    } else if (itemBean.getData().getIciCargoInfo().getIniFortune().equals("1")) {
                        tv_state_go_or_back.setText("回程");
                    } else if (itemBean.getData().getIciCargoInfo().getIniFortune().equals("2")) {
                        tv_state_go_or_back.setText("单向");
                    }
                    tv_enquiry_person_name.setText(itemBean.getData().getIciCargoInfo().getIniInquiryName());
                    tv__detail_take_address.setText(itemBean.getData().getIciCargoInfo().getIniUnloadAddress());
                    tv_get_goods_address.setText(itemBean.getData().getIciCargoInfo().getIniPartAddress());

                    tv_get_goods_date.setText(itemBean.getData().getIciCargoInfo().getIniUnloadTime());
                    tv_detail_goods_name.setText(itemBean.getData().getIciCargoInfo().getIniGoodsDesc());
                    tv_goods_count.setText(itemBean.getData().getIciCargoInfo().getIniGoodsNumber());
                    tv_detail_weight.setText(itemBean.getData().getIciCargoInfo().getIniGoodsWeight());
                    tv_detail_volume.setText(itemBean.getData().getIciCargoInfo().getIniGoodsVolume());
                    tv_detail_package.setText(itemBean.getData().getIciCargoInfo().getIniGoodsPacking());
                    // The raw stack flag is shown first, and then replaced by yes for "0" or no
                    // for "1". Any other code, such as "2", stays on screen as it is.
                    tv_detail_folder.setText(itemBean.getData().getIciCargoInfo().getIniStackFlag());
                    if (itemBean.getData().getIciCargoInfo().getIniStackFlag().equals("0")) {
                        tv_detail_folder.setText("是");
                    } else if (itemBean.getData().getIciCargoInfo().getIniStackFlag().equals("1")) {
                        tv_detail_folder.setText("否");
                    }
                    tv_detail_size.setText(itemBean.getData().getIciCargoInfo().getIniGoodsSize());
                    tv_detail_depart.setText(itemBean.getData().getIciCargoInfo().getIniOrganizationCode());
                    // As with the stack flag, the raw ageing code is set first and then replaced
                    // below for the codes 0 and 1.
                    tv_detail_aging.setText(itemBean.getData().getIciCargoInfo().getIniAgeing());
                    // Acts as the image getter, so <img> tags in the detail HTML are resolved into
                    // the tv_detail view.
                    URLImageParser imageGetter = new URLImageParser(tv_detail);
                    Log.i("询价备注===", "" + itemBean.getData().getIciCargoInfo().getIniDetails());
                    // Adding an empty string turns a null detail into the text "null", so
                    // Html.fromHtml never receives null.
                    String html = "" + itemBean.getData().getIciCargoInfo().getIniDetails();
                    tv_detail.setText(Html.fromHtml(html, imageGetter, null));
                    if (itemBean.getData().getIciCargoInfo().getIniAgeing().equals("0")) {
                        tv_detail_aging.setText("普通");
                    } else if (itemBean.getData().getIciCargoInfo().getIniAgeing().equals("1")) {
                        tv_detail_aging.setText("加急");
                        // The urgency requirement row is made visible only for the urgent code
                        // "1". For other codes it keeps its layout visibility.
                        tv_detail_agingAsk.setVisibility(View.VISIBLE);
                        tv_detail_agingAsk.setText(itemBean.getData().getIciCargoInfo().getIniAgeingAsk());
                    }
                    // Both price fields are prefilled from the server. The user may edit them
                    // before calculating or submitting.
                    et_offer_cost.setText(itemBean.getData().getPrice());
                    et_offer_outside.setText(itemBean.getData().getForeignPrice());
                    // Stored last, after all the views are filled. The calculation in onClick
                    // reads it.
                    percentNum = Double.parseDouble(itemBean.getData().getInquiryCost().getIcPercentNum());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches the four views that initView registered with this listener. The copy view has
        // its own listener.
        switch (v.getId()) {
            case R.id.tv_rebut: //驳回的点击事件，弹出自定义框
                rebut(this);
                break;
            case R.id.tv_detail_release: //放进智能询价
                InsertIntelligentInquiryOrderInfo();
                break;
            case R.id.tv_count: //计算的点击事件
                if (!TextUtils.isEmpty(et_offer_cost.getText().toString())) {
                    double price = Double.parseDouble(et_offer_cost.getText().toString());
                    // percentNum is a fraction, so 0.15 adds 15 percent. It stays 0.0 until the
                    // detail response has set it, and then the outside price is just the cost
                    // rounded up. Kept to the cent, so that 100 * (1 + 0.1), which is
                    // 110.00000000000001 in binary, counts as the exact multiple 110.
                    double foreignPrice = Math.round(price * (1 + percentNum) * 100) / 100.0;
                    // Rounds up to the next multiple of ten. For example, a cost of 100 with
                    // percentNum 0.15 gives 115.0; 115 % 10 is 5, so (int)115 / 10 + 1 is 12,
                    // giving 120. A result of 110 is already a multiple and stays as it is.
                    if (foreignPrice % 10 != 0) {
                        foreignPrice = ((int) foreignPrice / 10 + 1) * 10;
                    }
                    // One decimal place is kept, so 120 is written as "120.0".
                    et_offer_outside.setText(String.format("%.1f", foreignPrice));
                } else {
                    CommonUtils.showToast(getBaseContext(), "数据错误,无法进行计算");
                }
                break;
            case R.id.btn_outflow: //试着点击外流的点击事件
                outflow();
                break;
        }
    }

    private void rebut(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.alertview, null);
        builder.setView(view);
        // show() returns the created dialog, which the two listeners below close.
        final AlertDialog dialog = builder.show();
        final EditText et_reject_reason = (EditText) view.findViewById(R.id.et_reject_reason);
        ImageView iv_cancel = (ImageView) view.findViewById(R.id.iv_cancel);
        Button btn_ensure = (Button) view.findViewById(R.id.btn_ensure);
        //小图标的点击事件
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //按钮的点击事件
        btn_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reason = et_reject_reason.getText().toString();
                // Only an exactly empty reason is refused, because the text is not trimmed; a
                // reason of spaces is sent.
                if (reason.equals("")) {
                    Toast.makeText(context, "不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    Map<String, String> params = new HashMap<>();
                    params.put("injectReason", reason);
                    params.put("iniId", iniId);
                    params.put("account", AppPreferrences.getUserNumber(getBaseContext()));
                    Log.i("数据", "前");
                    // Posts the reason, order id and account. State 0 counts as success, sets the
                    // result and closes this screen.
                    PostTools.postData(ConstantVar.WisdomNotRobbedInject, params, new PostCallBack() {
                        @Override
                        public void onResponse(String response) {
                            super.onResponse(response);
                            Log.i("数据", response);
                            InjectInquiryBean bean = new Gson().fromJson(response, InjectInquiryBean.class);
                            if (bean.getState() == 0) {
                                CommonUtils.showToast(getBaseContext(), "驳回成功!");
                                intentEvent();
                                finish();
                            } else {
                                CommonUtils.showToast(getBaseContext(), "驳回失败!");
                            }
                        }
                    });
                    // The dialog closes as soon as the request is sent, without waiting for the
                    // reply. After a failure only the toast is shown, and the user must tap reject
                    // again.
                    dialog.dismiss();
                }
            }
        });
    }
    //外流

    private void outflow() {

        Map<String, String> params = new HashMap<>();
        // Sends the exception flag "0" with the order id. Unlike the other requests, no account is
        // sent.
        params.put("iniExceptionFlag", "0");
        params.put("iniIciId", iniId);
        PostTools.postData(ConstantVar.WisdomNotRobbedFlowInOut, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                Log.i("数据", response);
                FlowInAndOutBean bean = new Gson().fromJson(response, FlowInAndOutBean.class);
                // As with a rejection, state 0 means success.
                if (bean.getState() == 0) {
                    CommonUtils.showToast(getBaseContext(), "操作成功!");
                    intentEvent();
                    finish();
                } else {
                    CommonUtils.showToast(getBaseContext(), "操作失败!");
                }
            }
        });


    }

    //放进智能询价
    private void InsertIntelligentInquiryOrderInfo() {

        // Read before the null check, so it is simply dropped when no detail has arrived yet.
        String ioiQuotes = et_offer_cost.getText().toString().trim();

        // Tapping release before the detail response has been parsed does nothing and shows no
        // message.
        if (itemBean == null) {
            return;
        }

        // The empty-string prefix turns the member id into text whatever its declared type. It
        // needs a member object in the parsed data.
        String ioiMemberId = "" + itemBean.getData().getMember().getMrId();

        String ioiYuliu1 = et_offer_outside.getText().toString().trim();

        String ioiYuliu3 = et_offer_detail.getText().toString().trim();

        Map<String, String> params = new HashMap<>();
        params.put("ioiQuotes", ioiQuotes);
        params.put("ioiIciId", iniId);
        params.put("ioiMemberId", ioiMemberId);
        // The outside price and the free-text offer detail travel in the two reserve fields,
        // ioiYuliu1 and ioiYuliu3.
        params.put("ioiYuliu1", ioiYuliu1);
        params.put("ioiYuliu3", ioiYuliu3);
        params.put("account", AppPreferrences.getUserNumber(getBaseContext()));

        PostTools.postData(ConstantVar.WisdomInsertIntelligentInquiryOrderInfo, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                Log.i("数据", response);
                IntelligentInquiryOrderBean bean = new Gson().fromJson(response, IntelligentInquiryOrderBean.class);
                // Here success is state 1, while rejection and flow-out treat state 0 as success.
                if (bean.getState() == 1) {
                    CommonUtils.showToast(getBaseContext(), "提交成功!");
                    intentEvent();
                    finish();
                } else {
                    CommonUtils.showToast(getBaseContext(), "提交失败!");
                }
            }
        });
    }

    /**
     * Each successful action calls this before finish(), so the caller receives result code 1
     * together with the position it passed in at launch.
     */
    private void intentEvent() {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        setResult(rebut_result_ok, intent);
    }
}
