/*
 * Shows the details of one enquiry and lets the user copy it, reject it, move it out, or open the
 * quote screen for it. onCreate must call initView before setInquiryDetail, because the detail
 * response callback writes into the views that initView looks up. The detail, reject and outflow
 * actions each post a form map through PostTools and parse the reply with Gson. iniId, read from
 * the launching intent, is the key sent in every request. A successful reject hands the list
 * position back to the caller with result code 1 and closes the screen; a successful outflow only
 * closes it.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.DetailInfoBean;
import boxinfo.zih.com.boxinfogallary.bean.EnquiryOrderBean;
import boxinfo.zih.com.boxinfogallary.bean.FlowInAndOutBean;
import boxinfo.zih.com.boxinfogallary.bean.InjectInquiryBean;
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

/**
 * Only tv_rebut sends its clicks through this class's onClick; the other buttons get anonymous
 * listeners.
 */
public class EnquiryDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_address_of_begin_end, tv_state_go_or_back, tv_enquiry_person_name;
    private TextView tv__detail_take_address, tv_get_goods_address, tv_get_goods_date, tv_detail_goods_name,
            tv_goods_count, tv_detail_weight, tv_detail_volume, tv_detail_package, tv_detail_folder, tv_detail_size,
            tv_detail_depart, tv_detail_aging, tv_detail, tv_detail_agingAsk;
    private TextView tv_detail_release, tv_rebut;
    /**
     * Holds the last text confirmed in the reject dialog and is overwritten on each confirm.
     */
    private String reason;
    private ImageLoader imageLoader;
    private TextView tv_copy;
    /**
     * The copy text is built at click time from the views passed in, so it reflects whatever the
     * detail response has written into them by then.
     */
    private CopyInfo copyInfo;
    private String copy_info;
    private TextView tv_outflow;
    /**
     * Both come from intent extras. mrId is used only to forward to the quote screen.
     */
    private String mrId, iniId;
    /**
     * Defaults to 0 when the intent has no "position" extra, and is returned unchanged after a
     * successful rejection.
     */
    private int position;
    private EnquiryOrderBean.DataBean.ListBean itemBean1;
    private String IniYuliu2;
    /**
     * The value 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK (-1), so the caller must
     * compare the result code against 1.
     */
    private final int rebut_result_ok = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setInquiryDetail, since the response callback uses every view field
        // assigned here.
        initView();
        mrId = getIntent().getStringExtra("mrId");
        iniId = getIntent().getStringExtra("iniId");
        position = getIntent().getIntExtra("position", 0);
        setInquiryDetail();

    }

    @Override
    protected int getLayoutResId() {
        // Every findViewById id in initView must exist in this layout, or the cast fields stay
        // null.
        return R.layout.activity_enquiry_already_detail;
    }

    private void initView() {
        helper.setTitleVisible(View.VISIBLE);
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("询价详情");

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

        tv_detail_release = (TextView) findViewById(R.id.tv_detail_release);

        tv_rebut = (TextView) findViewById(R.id.tv_rebut);

        tv_outflow = (TextView) findViewById(R.id.tv_outflow);

        tv_copy = (TextView) findViewById(R.id.tv_copy);

        // tv_rebut is the only view wired to this activity's onClick switch.
        tv_rebut.setOnClickListener(this);
        copyInfo = new CopyInfo(tv_state_go_or_back, tv__detail_take_address,
                tv_get_goods_address, tv_detail_goods_name, tv_detail_weight, tv_detail_volume,
                tv_detail_size, tv_goods_count, tv_detail_package, tv_detail_folder,
                tv_detail, tv_detail_aging, tv_detail_agingAsk);

        // The shared loader is initialised with the default configuration each time this activity
        // is created.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));

//        非车务管或指定账号不显示流出、报价按钮
        if (!AppPreferrences.getCarStatus(this).equals("1")
                || AppPreferrences.getUserNumber(this).equals("13000000000")) {
            tv_outflow.setVisibility(View.GONE);
            tv_detail_release.setVisibility(View.GONE);
        }

        tv_copy.setVisibility(View.VISIBLE);
        tv_copy.setOnClickListener(new View.OnClickListener() {//复制询价单要信息
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);//获取剪切板
                // The text is collected on every click rather than once, so it follows later
                // changes to the views.
                copy_info = copyInfo.CopyInquiryInfo();//获取需要复制的信息
                Log.i("复制的信息", copy_info);
                ClipData mClipData = ClipData.newPlainText("Label", copy_info);
                cm.setPrimaryClip(mClipData);//放入剪切板
                CommonUtils.showToast(getBaseContext(), "已经复制到粘贴板");
            }
        });

        tv_outflow.setOnClickListener(new View.OnClickListener() {//流出询价单----智慧通化
            @Override
            public void onClick(View v) {
                inflow();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rebut://驳回
                rebut(EnquiryDetailActivity.this);
                break;
        }
    }

    private void setInquiryDetail() {
        Map<String, String> params = new HashMap<>();
        // The detail request needs only the stored account and the enquiry id.
        params.put("account", AppPreferrences.getUserNumber(getBaseContext()));
        params.put("iniId", iniId);
        PostTools.postData(ConstantVar.DetailInfo, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("询价详情---" + response);
                Log.i("链接====", ConstantVar.DetailInfo);
                Log.i("链接====", iniId);
                // Gson returns null for an empty body, so the check covers that case. Nested model
                // and cargo objects are used without their own checks.
                DetailInfoBean itemBean = new Gson().fromJson(response, DetailInfoBean.class);
                if (itemBean != null) {
                    // The heading joins the unload address and the part address with an arrow.
                    tv_address_of_begin_end.setText(itemBean.getModel().getIciCargoInfo().getIniUnloadAddress().toString() + "-->"
                            + itemBean.getModel().getIciCargoInfo().getIniPartAddress().toString());
                    // Fortune codes "0", "1" and "2" map to outbound, return and one-way. Any
                    // other code leaves the view's layout text in place.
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

                    tv_detail_goods_name.setText(itemBean.getModel().getIciCargoInfo().getIniGoodsDesc());

                    tv_goods_count.setText(itemBean.getModel().getIciCargoInfo().getIniGoodsNumber());

                    tv_detail_weight.setText(itemBean.getModel().getIciCargoInfo().getIniGoodsWeight());

                    tv_detail_volume.setText(itemBean.getModel().getIciCargoInfo().getIniGoodsVolume());

                    tv_detail_package.setText(itemBean.getModel().getIciCargoInfo().getIniGoodsPacking());

                    // The raw stack code is written first. Codes "0" and "1" are then replaced
                    // with yes and no, and any other code stays visible as-is.
                    tv_detail_folder.setText(itemBean.getModel().getIciCargoInfo().getIniStackFlag());
                    if (itemBean.getModel().getIciCargoInfo().getIniStackFlag().equals("0")) {
                        tv_detail_folder.setText("是");
                    } else if (itemBean.getModel().getIciCargoInfo().getIniStackFlag().equals("1")) {
                        tv_detail_folder.setText("否");
                    }
                    tv_detail_size.setText(itemBean.getModel().getIciCargoInfo().getIniGoodsSize());

                    tv_detail_depart.setText(itemBean.getModel().getIciCargoInfo().getIniOrganizationCode());

                    // The raw ageing code shown here is replaced below by a label when it is "0"
                    // or "1".
                    tv_detail_aging.setText(itemBean.getModel().getIciCargoInfo().getIniAgeing());

                    // Once the enquiry is marked rejected, the button is restyled and disabled, so
                    // the reject dialog cannot be opened again.
                    if (itemBean.getModel().getIciCargoInfo().getIniInjectFlag().equals("1")) {
                        tv_rebut.setText("询价已驳回");
                        tv_rebut.setTextColor(0xffffffff);
                        tv_rebut.setBackgroundResource(R.drawable.bg_et_red_stroke_5radiu);
                        tv_rebut.setEnabled(false);
                    }

                    // URLImageParser receives the target view so that img tags in the remark HTML
                    // are resolved through it.
                    Html.ImageGetter imageGetter = new URLImageParser(tv_detail);

                    Log.i("询价备注===", "" + itemBean.getModel().getIciCargoInfo().getIniDetails());
                    // Concatenating with an empty string turns a null remark into the text "null"
                    // instead of passing null to Html.fromHtml.
                    String html = "" + itemBean.getModel().getIciCargoInfo().getIniDetails();
                    tv_detail.setText(Html.fromHtml(html, imageGetter, null));

                    if (itemBean.getModel().getIciCargoInfo().getIniAgeing().equals("0")) {
                        tv_detail_aging.setText("普通");
                    } else if (itemBean.getModel().getIciCargoInfo().getIniAgeing().equals("1")) {
                        tv_detail_aging.setText("加急");
                        // The urgency requirement row is shown only for code "1"; for any other
                        // code it keeps its layout visibility.
                        tv_detail_agingAsk.setVisibility(View.VISIBLE);
                        tv_detail_agingAsk.setText(itemBean.getModel().getIciCargoInfo().getIniAgeingAsk());
                    }
//              指定账号或异常询价（智慧通化）不显示报价、流出按钮
                    if (AppPreferrences.getUserNumber(getBaseContext()).equals("1686") || itemBean.getModel().getIciCargoInfo().getIniExceptionFlag().equals("1")) {
                        tv_detail_release.setVisibility(View.INVISIBLE);
                        tv_outflow.setVisibility(View.INVISIBLE);
                    }
//              个人不能驳回自己发布的询价单
                    if (AppPreferrences.getUserNumber(getBaseContext()).equals(itemBean.getModel().getIciCargoInfo().getIntAccount())) {
                        tv_rebut.setVisibility(View.GONE);
                    }

//                根据抢单状态判断是否能抢单
                    if (getIntent().getStringExtra("IniYuliu2").equals("未抢单")) {
                        tv_detail_release.setText("报价");
                        tv_detail_release.setOnClickListener(new View.OnClickListener() {//报价，传mrid  和  iniId
                            @Override
                            public void onClick(View v) {
                                // Login is checked at click time, so logging in while this screen
                                // is open makes quoting available without reloading.
                                if (!AppPreferrences.getIsLogin(getBaseContext())) {//未登录则提示先登录
                                    CommonUtils.showToast(getBaseContext(), "请先登录");
                                } else {//否则跳到报价页面
                                    // The quote screen receives the same mrId and iniId this
                                    // screen was started with.
                                    Intent intent = new Intent(getBaseContext(), EnquiryOfferActivity.class);
                                    intent.putExtra("mrId", mrId);
                                    intent.putExtra("iniId", iniId);
                                    startActivity(intent);
                                }

                            }
                        });
                    } else {
                        tv_detail_release.setText("已抢单");
                        tv_detail_release.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This branch only shows a toast and starts nothing.
                                CommonUtils.showToast(getBaseContext(), "您已抢过此订单");
                            }
                        });

                    }

                }
            }
        });
    }

    /*
    驳回
     */
    private void rebut(Context context) {
        // Builds a dialog from the alertview layout and sends the typed reason with the enquiry id
        // and account.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.alertview, null); //获取自定义布局
        builder.setView(view);
        // builder.show() both creates and displays the dialog. The returned reference is final so
        // that the inner listeners can dismiss it.
        final AlertDialog dialog = builder.show(); // 创建自定义样式dialog
        final EditText et_reject_reason = (EditText) view.findViewById(R.id.et_reject_reason);
        ImageView iv_cancel = (ImageView) view.findViewById(R.id.iv_cancel);
        Button btn_ensure = (Button) view.findViewById(R.id.btn_ensure);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reason = et_reject_reason.getText().toString();
                // Only a completely empty reason is refused; whitespace-only text is sent.
                if (reason.equals("")) {
                    Toast.makeText(context, "不能为空", Toast.LENGTH_SHORT).show();
                } else {

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("injectReason", reason);
                    params.put("iniId", iniId);
                    params.put("account", AppPreferrences.getUserNumber(getBaseContext()));

                    PostTools.postData(ConstantVar.WisdomNotRobbedInject, params, new PostCallBack() {
                        @Override
                        public void onResponse(String response) {
                            super.onResponse(response);
                            Log.i("数据", response);
                            InjectInquiryBean bean = new Gson().fromJson(response, InjectInquiryBean.class);
                            // State 0 is the only success value. Anything else, including a
                            // missing state that Gson leaves at 0, shows the failure toast only if
                            // it is non-zero.
                            if (bean.getState() == 0) {
                                CommonUtils.showToast(getBaseContext(), "驳回成功!");
//                                驳回后返回结果及位置
                                Intent intent = new Intent();
                                intent.putExtra("position", position);
                                // The caller gets the list position it passed in, so it can tell
                                // which row was rejected.
                                setResult(rebut_result_ok, intent);
                                finish();
                            } else {
                                CommonUtils.showToast(getBaseContext(), "驳回失败!");
                            }
                        }
                    });

                    // The dialog closes as soon as the request is sent, before the reply, so a
                    // failure toast appears after it is already gone.
                    dialog.dismiss();
                }
            }
        });
    }

    private void inflow() {
        Map<String, String> params = new HashMap<String, String>();
        // The outflow request sends the exception flag "1" under iniIciId and includes no account,
        // unlike the other two requests.
        params.put("iniExceptionFlag", "1");
        params.put("iniIciId", iniId);

        PostTools.postData(ConstantVar.WisdomNotRobbedFlowInOut, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                Log.i("数据", response);
                FlowInAndOutBean bean = new Gson().fromJson(response, FlowInAndOutBean.class);
                if (bean.getState() == 0) {
                    CommonUtils.showToast(getBaseContext(), "操作成功!");
                    // On success the screen closes without setting a result, so the caller sees
                    // the default result code.
                    finish();
                } else {
                    CommonUtils.showToast(getBaseContext(), "操作失败!");
                }
            }
        });
    }

    /**
     * Downloads a URL synchronously and decodes it into a Bitmap. It returns null on any exception
     * and when the data cannot be decoded. Android refuses network calls on the main thread, so it
     * must run on a background thread.
     */
    public Bitmap getURLimage(String url) {
        Bitmap bmp = null;
        try {
            URL myurl = new URL(url);
            // 获得连接
            HttpURLConnection conn = (HttpURLConnection) myurl.openConnection();
            // Only the connect timeout is set to 6000 ms; reading the stream uses the connection's
            // default read timeout.
            conn.setConnectTimeout(6000);//设置超时时间为6秒
            conn.setDoInput(true);
            conn.setUseCaches(false);//不缓存
            conn.connect();
            InputStream is = conn.getInputStream();//获得图片的数据流
            // decodeStream returns null rather than throwing when the bytes are not an image, so
            // callers must check for null.
            bmp = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bmp;
    }

}
