/*
 * Shows the details of one smart-inquiry order fetched from the server, and lets the user copy its
 * cargo fields to the clipboard. onCreate calls initView first. initView reads the "iniId" intent
 * extra, binds the views, hides the offer panels and wires the click listeners. setInquiryDetail
 * then posts the account and iniId, parses the JSON reply with Gson into
 * WisdomAlreadyCancelDetailBean and writes its cargo info into the views bound earlier. A click on
 * tv_count derives an outside price from the entered cost. getURLimage downloads and decodes a
 * bitmap over HTTP.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.WisdomAlreadyCancelDetailBean;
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

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class WisdomAlreadyCancelDeatilActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Cargo and route views that the response callback in setInquiryDetail fills. Several of them
     * are also handed to CopyInfo for the clipboard text.
     */
    private TextView tv_detail_goods_name, tv_goods_count, tv_detail_weight, tv_detail_volume,
            tv_detail_package, tv_detail_folder, tv_detail_size, tv_detail_depart;
    /**
     * The offer input panel (ll_offer) and the offer result panel (ll_offer_info). initView hides
     * both, and nothing in this class shows them again.
     */
    private LinearLayout ll_offer;
    private EditText et_offer_detail, et_offer_cost, et_offer_outside;
    private Button btn_outflow;
    private TextView tv_count, tv_rebut, tv_offer_num, tv_offer_price, tv_offer_name, tv_offer_detail;
    private LinearLayout ll_offer_info;

    private String mrId;
    private String iniId;
    private ImageLoader imageLoader;

    private TextView tv_get_goods_date, tv_address_of_begin_end, tv_state_go_or_back, tv_get_goods_address,
            tv__detail_take_address, tv_enquiry_person_name;
    private TextView tv_detail, tv_detail_aging, tv_detail_agingAsk, tv_detail_release, tv_copy;
    private String iniExceptionFlag, IniYuliu2;
    /**
     * Holds the most recently parsed response; it is replaced each time the request callback runs.
     */
    private WisdomAlreadyCancelDetailBean itemBean;
    private CopyInfo copyInfo;
    private String copy_info;
    private String icId;
    /**
     * Markup fraction used in onClick, where outside price = cost × (1 + percentNum). No code in
     * this class assigns it, so it keeps the default 0.0 and the outside price equals the cost.
     */
    private double percentNum;//外部溢价

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before the request, because the response callback writes into the view
        // fields that initView assigns.
        initView();
        setInquiryDetail();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wisdom_not_robbed_detail;
    }

    private void initView() {
        helper.setTitleVisible(View.VISIBLE);
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("智能询价订单详情");

        // The order id comes only from the launching intent, and it is sent unchanged as the
        // "iniId" request parameter.
        iniId = getIntent().getStringExtra("iniId");
        Log.i("iniId",iniId);
        tv_address_of_begin_end = ((TextView) findViewById(R.id.tv_address_of_begin_end));//始于路段终于路段
        tv_state_go_or_back = ((TextView) findViewById(R.id.tv_state_go_or_back));//去程或回程
        tv_enquiry_person_name = ((TextView) findViewById(R.id.tv_enquiry_person_name));//询价人姓名
        tv__detail_take_address = ((TextView) findViewById(R.id.tv__detail_take_address));//卸货地点
        tv_get_goods_address = ((TextView) findViewById(R.id.tv_get_goods_address));//取货地点
        tv_get_goods_date = ((TextView) findViewById(R.id.tv_get_goods_date));//取货日期
        tv_detail_goods_name = ((TextView) findViewById(R.id.tv_detail_goods_name));//货物名称
        tv_goods_count = ((TextView) findViewById(R.id.tv_goods_count));//货物数量
        tv_detail_weight = ((TextView) findViewById(R.id.tv_detail_weight));
        tv_detail_volume = ((TextView) findViewById(R.id.tv_detail_volume));
        tv_detail_package = ((TextView) findViewById(R.id.tv_detail_package));
        tv_detail_folder = ((TextView) findViewById(R.id.tv_detail_folder));
        tv_detail_size = ((TextView) findViewById(R.id.tv_detail_size));
        tv_detail_depart = ((TextView) findViewById(R.id.tv_detail_depart));
        tv_detail_aging = ((TextView) findViewById(R.id.tv_detail_aging));
        tv_detail_agingAsk = ((TextView) findViewById(R.id.tv_detail_agingAsk));
        tv_detail = (TextView) findViewById(R.id.tv_detail);//询价备注

        ll_offer = ((LinearLayout) findViewById(R.id.ll_offer));
        et_offer_detail = ((EditText) findViewById(R.id.et_offer_detail));
        btn_outflow = ((Button) findViewById(R.id.btn_outflow));
        et_offer_cost = ((EditText) findViewById(R.id.et_offer_cost));
        tv_count = ((TextView) findViewById(R.id.tv_count));
        et_offer_outside = ((EditText) findViewById(R.id.et_offer_outside));
        tv_rebut = ((TextView) findViewById(R.id.tv_rebut));
        ll_offer_info = ((LinearLayout) findViewById(R.id.ll_offer_info));
        tv_offer_name = ((TextView) findViewById(R.id.tv_offer_name));
        tv_offer_price = ((TextView) findViewById(R.id.tv_offer_price));
        tv_offer_num = ((TextView) findViewById(R.id.tv_offer_num));
        tv_offer_detail = ((TextView) findViewById(R.id.tv_offer_detail));
        tv_detail_release = ((TextView) findViewById(R.id.tv_detail_release));
        // This screen only displays an order, so the offer entry panel, the offer result panel and
        // the release button start hidden.
        ll_offer.setVisibility(View.GONE);
        ll_offer_info.setVisibility(View.GONE);
        tv_detail_release.setVisibility(View.GONE);

        // All four views share this activity as their listener, but onClick only handles tv_count.
        // Clicks on the other views match no case and do nothing.
        btn_outflow.setOnClickListener(this);
        tv_count.setOnClickListener(this);
        tv_rebut.setOnClickListener(this);
        tv_detail_release.setOnClickListener(this);
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));

        tv_copy = (TextView) findViewById(R.id.tv_copy);
        // CopyInfo receives the view objects that setInquiryDetail fills later. CopyInquiryInfo is
        // only called on a tv_copy click, not here.
        copyInfo = new CopyInfo(tv_state_go_or_back, tv__detail_take_address, tv_get_goods_address,
                tv_detail_goods_name, tv_detail_weight, tv_detail_volume, tv_detail_size, tv_goods_count,
                tv_detail_package, tv_detail_folder, tv_detail, tv_detail_aging, tv_detail_agingAsk);
        tv_copy.setVisibility(View.VISIBLE);
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                copy_info = copyInfo.CopyInquiryInfo();
                Log.i("复制的信息", copy_info);
                // Wraps the copied text as plain-text ClipData and sets it as the primary clip,
                // replacing whatever the clipboard held.
                ClipData mClipData = ClipData.newPlainText("Label", copy_info);
                cm.setPrimaryClip(mClipData);
                CommonUtils.showToast(getBaseContext(), "已经复制到粘贴板");
            }
        });
    }

    /**
     * 询价详情
     */
    private void setInquiryDetail() {
        // The request body carries two fields: the stored user number under "account" and the
        // order id under "iniId".
        Map<String, String> params = new HashMap();
        params.put("account", AppPreferrences.getUserNumber(getBaseContext()));
        params.put("iniId", iniId);
        Log.i("链接====",ConstantVar.WisdomAlreadyCancelDetail);
        PostTools.postData(ConstantVar.WisdomAlreadyCancelDetail, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("询价详情---" + response);
                // Gson returns null for an empty body, which the check below catches. Malformed
                // JSON throws instead, and is not caught here.
                itemBean = new Gson().fromJson(response, WisdomAlreadyCancelDetailBean.class);
                if (itemBean != null) {
                    // Builds the route text as unload address, then "-->", then part address. A
                    // missing model or cargo info object would throw a NullPointerException.
                    tv_address_of_begin_end.setText(itemBean.getModel().getIciCargoInfo().getIniUnloadAddress().toString() + "-->" + itemBean.getModel().getIciCargoInfo().getIniPartAddress().toString());//始于路段终于路段
                    // iniFortune codes map to labels: "0" gives 去程, "1" gives 回程, "2" gives 单向.
                    // Any other value leaves the layout's text unchanged.
                    if (itemBean.getModel().getIciCargoInfo().getIniFortune().equals("0")) {
                        tv_state_go_or_back.setText("去程");
                    } else if (itemBean.getModel().getIciCargoInfo().getIniFortune().equals("1")) {
                        tv_state_go_or_back.setText("回程");
                    } else if (itemBean.getModel().getIciCargoInfo().getIniFortune().equals("2")) {
                        tv_state_go_or_back.setText("单向");
                    }
                    tv_enquiry_person_name.setText(itemBean.getModel().getIciCargoInfo().getIniInquiryName());
                    tv__detail_take_address.setText(itemBean.getModel().getIciCargoInfo().getIniUnloadAddress());
                    tv_get_goods_address.setText(itemBean.getModel().getIciCargoInfo().getIniPartAddress());
                    tv_get_goods_date.setText(itemBean.getModel().getIciCargoInfo().getIniUnloadTime());
                    tv_detail_goods_name.setText(itemBean.getModel().getIciCargoInfo().getIniGoodsDesc());//货物名称
                    tv_goods_count.setText(itemBean.getModel().getIciCargoInfo().getIniGoodsNumber());//货物数量
                    tv_detail_weight.setText(itemBean.getModel().getIciCargoInfo().getIniGoodsWeight());//货物重量
                    tv_detail_volume.setText(itemBean.getModel().getIciCargoInfo().getIniGoodsVolume());
                    tv_detail_package.setText(itemBean.getModel().getIciCargoInfo().getIniGoodsPacking());
                    // The stack flag is inverted relative to a plain boolean: "0" shows 是 and "1"
                    // shows 否. Other values keep the layout text.
                    if (itemBean.getModel().getIciCargoInfo().getIniStackFlag().equals("0")) {
                        tv_detail_folder.setText("是");
                    } else if (itemBean.getModel().getIciCargoInfo().getIniStackFlag().equals("1")) {
                        tv_detail_folder.setText("否");
                    }
                    tv_detail_size.setText(itemBean.getModel().getIciCargoInfo().getIniGoodsSize());
                    tv_detail_depart.setText(itemBean.getModel().getIciCargoInfo().getIniOrganizationCode());
                    // This first writes the raw ageing code. The branch below then replaces it
                    // with a label when the code is "0" or "1".
                    tv_detail_aging.setText(itemBean.getModel().getIciCargoInfo().getIniAgeing());
                    // URLImageParser serves as the ImageGetter for img tags inside the HTML of the
                    // inquiry remarks.
                    URLImageParser imageGetter = new URLImageParser(tv_detail);
                    Log.i("询价备注===", "" + itemBean.getModel().getIciCargoInfo().getIniDetails());
                    // Concatenating with "" turns a null detail into the literal text "null"
                    // instead of passing null to Html.fromHtml.
                    String html = "" + itemBean.getModel().getIciCargoInfo().getIniDetails();
                    tv_detail.setText(Html.fromHtml(html, imageGetter, null));
                    // Code "0" shows 普通. Code "1" shows 加急 and also reveals tv_detail_agingAsk
                    // with the urgency requirement, which otherwise keeps the layout's visibility.
                    if (itemBean.getModel().getIciCargoInfo().getIniAgeing().equals("0")) {
                        tv_detail_aging.setText("普通");
                    } else if (itemBean.getModel().getIciCargoInfo().getIniAgeing().equals("1")) {
                        tv_detail_aging.setText("加急");
                        tv_detail_agingAsk.setVisibility(View.VISIBLE);
                        tv_detail_agingAsk.setText(itemBean.getModel().getIciCargoInfo().getIniAgeingAsk());
                    }

                }

            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_count:
                // 计算金额
                if (!TextUtils.isEmpty(et_offer_cost.getText().toString()) && et_offer_cost.getText() != null) {
                    double GOutFactPrice = Double.parseDouble(et_offer_cost.getText().toString());
                    // Worked example: a cost of 150 with percentNum 0.2 gives 150 × 1.2 = 180,
                    // which is shown as "180.00".
                    double GOutForeignPrice = GOutFactPrice * (1 + percentNum);
                    et_offer_outside.setText(String.format("%.2f", GOutForeignPrice));
                }
                break;
        }
    }

    /**
     * 根据图片路径解析
     */
    public Bitmap getURLimage(String url) {
        // Stays null, and is returned as null, when the URL, the connection or the decode fails.
        Bitmap bmp = null;
        try {
            URL myurl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) myurl.openConnection();
            // Only the connect phase is limited, to 6 seconds; no read timeout is set, so reading
            // the body can still block.
            conn.setConnectTimeout(6000);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            // This blocks on the network, so callers must run it off the main thread. On the main
            // thread Android throws NetworkOnMainThreadException, which the catch below absorbs,
            // and null is returned.
            conn.connect();
            InputStream is = conn.getInputStream();
            // decodeStream returns null when the bytes are not a decodable image, so callers must
            // handle a null bitmap.
            bmp = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            // Every exception, including a malformed URL or an I/O failure, is only printed. The
            // method then returns whatever bmp holds.
            e.printStackTrace();
        }
        return bmp;
    }

}
