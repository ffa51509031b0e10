/*
 * Shows the details of an already-completed smart-quote inquiry. The screen takes an inquiry id
 * and a visibility flag from the launching intent and binds the views of a layout it shares with
 * another detail screen. It then posts the id to the detail endpoint and fills the views from the
 * first entry of the parsed response. initView must run before setInquiryDetail, because the
 * network callback writes into the views initView assigns. Copying the inquiry reads those same
 * views through CopyInfo. The offer copy text only exists after a response with at least one
 * entry, so until then its copy button does nothing.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.WisdomAlreadyOkDetailBean;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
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
 * 智能报价——已成交——详情
 */

public class WisdomAlreadyOkDetailActivity extends BaseActivity implements View.OnClickListener {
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
    /**
     * Inquiry id read from the "iniId" extra and sent to the server under the key "ioiIciId".
     */
    private String iniId;
    /**
     * Extra value that controls the offer info block: only "1" shows it, and any other non-null
     * value hides it.
     */
    private String visible;
    /**
     * Parsed server response, replaced each time onResponse runs; only the first element of its
     * list is ever read.
     */
    private WisdomAlreadyOkDetailBean itemBean;
    private LinearLayout ll_offer;
    private EditText et_offer_detail;
    private Button btn_outflow;
    private EditText et_offer_cost;
    private TextView tv_count;
    private EditText et_offer_outside;
    private TextView tv_rebut;
    private LinearLayout ll_offer_info;
    private TextView tv_offer_name;
    private TextView tv_offer_price;
    private TextView tv_offer_num;
    private TextView tv_offer_detail;
    private double percentNum;
    private String mrId;
    /**
     * Text built by CopyInfo on the latest inquiry copy click; it is recomputed on every click
     * rather than cached.
     */
    private String copy_info;
    /**
     * Holds references to the detail views themselves, not their text, so it can read them later
     * when a copy is requested.
     */
    private CopyInfo copyInfo;
    private ImageLoader imageLoader;
    private TextView tv_copy;
    private String icId;
    private String IniYuliu2;
    private TextView tv_offer_copy;
    private String iniExceptionFlag;
    /**
     * Stays null until a response with a non-empty list arrives, which lets the offer copy click
     * tell whether there is anything to copy.
     */
    private String copy_offer_info;
    private TextView tv_detail_release;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The base class is expected to set the content view from getLayoutResId here, so the view
        // lookups in initView must come after this call.
        super.onCreate(savedInstanceState);
        initView();
        setInquiryDetail();


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wisdom_not_robbed_detail;//布局共用
    }

//初始化控件
    private void initView() {
        // The title bar is configured through the base class helper before any view lookups
        // happen.
        helper.setTitleVisible(View.VISIBLE);
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("智能询价订单详情");
        iniId = getIntent().getStringExtra("iniId");
        visible = getIntent().getStringExtra("visible");//1可见，0不可见
        Log.i("iniId", iniId);
        tv_address_of_begin_end = (TextView) findViewById(R.id.tv_address_of_begin_end);
        tv_state_go_or_back = (TextView) findViewById(R.id.tv_state_go_or_back);
        tv_enquiry_person_name = (TextView) findViewById(R.id.tv_enquiry_person_name);
        tv__detail_take_address = (TextView) findViewById(R.id.tv__detail_take_address);
        tv_get_goods_address = (TextView) findViewById(R.id.tv_get_goods_address);
        tv_get_goods_date = (TextView) findViewById(R.id.tv_get_goods_date);
        tv_detail_goods_name = (TextView) findViewById(R.id.tv_detail_goods_name);
        tv_goods_count = (TextView) findViewById(R.id.tv_goods_count);
        tv_detail_weight = (TextView) findViewById(R.id.tv_detail_weight);
        tv_detail_volume = (TextView) findViewById(R.id.tv_detail_volume);
        tv_detail_package = (TextView) findViewById(R.id.tv_detail_package);
        tv_detail_folder = (TextView) findViewById(R.id.tv_detail_folder);
        tv_detail_size = (TextView) findViewById(R.id.tv_detail_size);
        tv_detail_depart = (TextView) findViewById(R.id.tv_detail_depart);
        tv_detail_aging = (TextView) findViewById(R.id.tv_detail_aging);
        tv_detail_agingAsk = (TextView) findViewById(R.id.tv_detail_agingAsk);
        tv_detail = (TextView) findViewById(R.id.tv_detail);
        ll_offer = (LinearLayout) findViewById(R.id.ll_offer);
        et_offer_detail = (EditText) findViewById(R.id.et_offer_detail);
        btn_outflow = (Button) findViewById(R.id.btn_outflow);
        et_offer_cost = (EditText) findViewById(R.id.et_offer_cost);
        tv_count = (TextView) findViewById(R.id.tv_count);
        et_offer_outside = (EditText) findViewById(R.id.et_offer_outside);
        tv_rebut = (TextView) findViewById(R.id.tv_rebut);
        ll_offer_info = (LinearLayout) findViewById(R.id.ll_offer_info);
        tv_offer_name = (TextView) findViewById(R.id.tv_offer_name);
        tv_offer_price = (TextView) findViewById(R.id.tv_offer_price);
        tv_offer_num = (TextView) findViewById(R.id.tv_offer_num);
        tv_offer_detail = (TextView) findViewById(R.id.tv_offer_detail);
        tv_detail_release = (TextView) findViewById(R.id.tv_detail_release);

        // Compares against the literal "1", so any value other than "1" takes the hide branch.
        if (visible.equals("1")) {
            ll_offer_info.setVisibility(View.VISIBLE);
        } else {
            ll_offer_info.setVisibility(View.GONE);
        }
        // The offer entry area is always hidden here, and the release button shows fixed
        // completed-deal text and is disabled, so this screen is read-only.
        ll_offer.setVisibility(View.GONE);
        tv_detail_release.setText("货已成交");
        tv_detail_release.setEnabled(false);


        // These four views send their clicks to this activity's onClick, which has no case for any
        // view id.
        btn_outflow.setOnClickListener(this);
        tv_count.setOnClickListener(this);
        tv_rebut.setOnClickListener(this);
        tv_detail_release.setOnClickListener(this);


        tv_copy = (TextView) findViewById(R.id.tv_copy);//复制询价信息
        tv_offer_copy = (TextView) findViewById(R.id.tv_offer_copy);//复制报价信息
        // The argument order is the order CopyInfo receives the views in; swapping views here
        // changes which field each copied label reads.
        copyInfo = new CopyInfo(tv_state_go_or_back, tv__detail_take_address, tv_get_goods_address,
                tv_detail_goods_name, tv_detail_weight, tv_detail_volume, tv_detail_size,
                tv_goods_count, tv_detail_package, tv_detail_folder, tv_detail,
                tv_detail_aging, tv_detail_agingAsk);
        // 获取ImageLoader实例
        imageLoader = ImageLoader.getInstance();
        // Uses the default configuration, with this activity as the context, for the shared
        // singleton loader.
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        tv_copy.setVisibility(View.VISIBLE);

        // Builds the inquiry text only at click time, so it reflects whatever the response has
        // written into the views by then.
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                copy_info = copyInfo.CopyInquiryInfo();
                Log.i("复制的信息", copy_info);
                ClipData mClipData = ClipData.newPlainText("Label", copy_info);
                cm.setPrimaryClip(mClipData);

                CommonUtils.showToast(getBaseContext(), "已经复制到粘贴板");
            }
        });
        tv_offer_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning early prevents writing a null clip before the detail response has
                // filled in the offer fields.
                if (copy_offer_info == null) {
                    return;
                }
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                Log.i("复制的信息", copy_offer_info);
                ClipData mClipData = ClipData.newPlainText("Label", copy_offer_info);
                cm.setPrimaryClip(mClipData);

                CommonUtils.showToast(getBaseContext(), "已经复制到粘贴板");
            }
        });
    }
//接口请求询价详情
    private void setInquiryDetail() {
        // The request carries a single form parameter, the inquiry id.
        final Map<String, String> params = new HashMap<>();
        params.put("ioiIciId", iniId);
        Log.i("链接====", ConstantVar.WisdomAlreadyOkDetail);
        // The callback writes straight into the views, so everything below depends on the views
        // already being bound by initView.
        PostTools.postData(ConstantVar.WisdomAlreadyOkDetail, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("询价详情---" + response);
                itemBean = new Gson().fromJson(response, WisdomAlreadyOkDetailBean.class);
                // All four checks must pass before any view is touched; on an empty or missing
                // list the screen keeps its layout defaults and copy_offer_info stays null.
                if (itemBean != null && itemBean.getData() != null && itemBean.getData().getWe() != null
                        && !itemBean.getData().getWe().isEmpty()) {
                    // The route header joins the unload address and the part address with an
                    // arrow, for example "A-->B".
                    tv_address_of_begin_end.setText(itemBean.getData().getWe().get(0).getInquiryCargoInfo().getIniUnloadAddress().toString()
                            + "-->" + itemBean.getData().getWe().get(0).getInquiryCargoInfo().getIniPartAddress().toString());
                    // Codes "0", "1" and "2" map to outbound, return and one-way; any other code
                    // leaves the view with its layout text.
                    if (itemBean.getData().getWe().get(0).getInquiryCargoInfo().getIniFortune().equals("0")) {
                        tv_state_go_or_back.setText("去程");
                    } else if (itemBean.getData().getWe().get(0).getInquiryCargoInfo().getIniFortune().equals("1")) {
                        tv_state_go_or_back.setText("回程");
                    } else if (itemBean.getData().getWe().get(0).getInquiryCargoInfo().getIniFortune().equals("2")) {
                        tv_state_go_or_back.setText("单向");
                    }
                    tv_enquiry_person_name.setText(itemBean.getData().getWe().get(0).getInquiryCargoInfo().getIniInquiryName());
                    tv__detail_take_address.setText(itemBean.getData().getWe().get(0).getInquiryCargoInfo().getIniUnloadAddress());
                    tv_get_goods_address.setText(itemBean.getData().getWe().get(0).getInquiryCargoInfo().getIniPartAddress());
                    tv_get_goods_date.setText(itemBean.getData().getWe().get(0).getInquiryCargoInfo().getIniUnloadTime());
                    tv_detail_goods_name.setText(itemBean.getData().getWe().get(0).getInquiryCargoInfo().getIniGoodsDesc());
                    tv_goods_count.setText(itemBean.getData().getWe().get(0).getInquiryCargoInfo().getIniGoodsNumber());
                    tv_detail_weight.setText(itemBean.getData().getWe().get(0).getInquiryCargoInfo().getIniGoodsWeight());
                    tv_detail_volume.setText(itemBean.getData().getWe().get(0).getInquiryCargoInfo().getIniGoodsVolume());
                    tv_detail_package.setText(itemBean.getData().getWe().get(0).getInquiryCargoInfo().getIniGoodsPacking());
                    // The raw flag is written first and then overwritten for the two known codes,
                    // so an unknown code is shown as-is. Code "0" becomes "是" (yes) and code "1"
                    // becomes "否" (no).
                    tv_detail_folder.setText(itemBean.getData().getWe().get(0).getInquiryCargoInfo().getIniStackFlag());

                    if (itemBean.getData().getWe().get(0).getInquiryCargoInfo().getIniStackFlag().equals("0")) {
                        tv_detail_folder.setText("是");
                    } else if (itemBean.getData().getWe().get(0).getInquiryCargoInfo().getIniStackFlag().equals("1")) {
                        tv_detail_folder.setText("否");
                    }

                    tv_detail_size.setText(itemBean.getData().getWe().get(0).getInquiryCargoInfo().getIniGoodsSize());
                    tv_detail_depart.setText(itemBean.getData().getWe().get(0).getInquiryCargoInfo().getIniOrganizationCode());
                    // As with the stack flag, the raw ageing code is shown first and then replaced
                    // below when it is "0" or "1".
                    tv_detail_aging.setText(itemBean.getData().getWe().get(0).getInquiryCargoInfo().getIniAgeing());
                    // The details are rendered as HTML, with the image getter bound to the same
                    // TextView that displays them.
                    URLImageParser imageGetter = new URLImageParser(tv_detail);
                    Log.i("询价备注===", "" + itemBean.getData().getWe().get(0).getInquiryCargoInfo().getIniDetails());
                    // Concatenating with an empty string turns any value, including null, into a
                    // String before parsing.
                    String html = "" + itemBean.getData().getWe().get(0).getInquiryCargoInfo().getIniDetails();
                    tv_detail.setText(Html.fromHtml(html, imageGetter, null));
                    // Code "1" (urgent) is the only case that reveals the extra ageing requirement
                    // line and fills it.
                    if (itemBean.getData().getWe().get(0).getInquiryCargoInfo().getIniAgeing().equals("0")) {
                        tv_detail_aging.setText("普通");
                    } else if (itemBean.getData().getWe().get(0).getInquiryCargoInfo().getIniAgeing().equals("1")) {
                        tv_detail_aging.setText("加急");
                        tv_detail_agingAsk.setVisibility(View.VISIBLE);
                        tv_detail_agingAsk.setText(itemBean.getData().getWe().get(0).getInquiryCargoInfo().getIniAgeingAsk());
                    }
                    // Two fixed accounts map to two plan labels; any other account leaves the
                    // offer name with its layout text.
                    if (itemBean.getData().getWe().get(0).getMember().getMrAccount().equals("18055555555")) {
                        tv_offer_name.setText("计划一");
                    }
                    if (itemBean.getData().getWe().get(0).getMember().getMrAccount().equals("18066666666")) {
                        tv_offer_name.setText("计划二");
                    }
                    // The price, the quote number and the remark come from the entry's own fields
                    // rather than from the cargo info.
                    tv_offer_price.setText(itemBean.getData().getWe().get(0).getIoiYuliu1());
                    tv_offer_num.setText(itemBean.getData().getWe().get(0).getIoiInquiryNumber());
                    tv_offer_detail.setText(itemBean.getData().getWe().get(0).getIoiYuliu3());


                    // Built from the views' text after they are set, so the copied offer matches
                    // what is on screen. It is four labelled lines joined by newline characters.
                    copy_offer_info = "报价人:" + tv_offer_name.getText().toString() + "\n" + "报价:" +
                            tv_offer_price.getText().toString() + "\n" + "报价编号:" + tv_offer_num.getText().toString() +
                            "\n" + "备注:" + tv_offer_detail.getText().toString();
                }
            }
        });
    }

    /**
     * Shared click handler for the views registered in initView; the switch has no cases, so
     * clicks routed here perform no action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
