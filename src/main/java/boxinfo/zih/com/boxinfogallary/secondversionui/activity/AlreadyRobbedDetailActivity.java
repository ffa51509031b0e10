/*
 * Shows the full details of a freight inquiry that has already been grabbed, and lets the user
 * copy those details, open a quote screen or post an outflow request. The inquiry arrives as a
 * serialized bean in the starting Intent. onCreate calls initView first, so every TextView and the
 * CopyInfo exist before anything is filled. It then reads the "refreshFlag" extra and fills the
 * views with either setInquiryDetail (list bean) or setInquiryDetail1 (search bean). mrId and
 * iniId, also read from the Intent, are shared state: the quote button forwards both to
 * AlreadyRobbedOfferActivity, and outflow sends iniId to the server.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.EnquiryOrderBean;
import boxinfo.zih.com.boxinfogallary.bean.EnquirySearchOrderBean;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.CopyInfo;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;
import boxinfo.zih.com.boxinfogallary.utils.URLImageParser;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.HashMap;
import java.util.Map;

/**
 * 已抢单的详细信息
 */
public class AlreadyRobbedDetailActivity extends BaseActivity {

    /**
     * Views filled from the bean by either fill method; thirteen of them are also handed to
     * CopyInfo in initView, so they must be looked up before it is built.
     */
    private TextView
            tv_address_of_begin_end,
            tv_state_go_or_back,
            tv_enquiry_person_name,
            tv__detail_take_address,
            tv_get_goods_address,
            tv_get_goods_date,
            tv_detail_goods_name,
            tv_goods_count,
            tv_detail_weight,
            tv_detail_volume,
            tv_detail_package,
            tv_detail_folder,
            tv_detail_size,
            tv_detail_aging,
            tv_detail_agingAsk,
            tv_detail_depart,
            tv_detail_release,
            tv_detail, tv_copy;

    private ImageLoader imageLoader;
    private CopyInfo copyInfo;
    /**
     * Text of the most recent copy, rebuilt on every tap of the copy button.
     */
    private String copy_info;
    /**
     * Bean from the list screen, assigned only when refreshFlag is "-1"; setInquiryDetail reads
     * it.
     */
    private EnquiryOrderBean.DataBean.ListBean itemBean;
    /**
     * Bean from a search result, assigned for any other refreshFlag value; setInquiryDetail1 reads
     * it.
     */
    private EnquirySearchOrderBean.DataBean itemBean1;
    /**
     * Read from the Intent in both branches; mrId is only forwarded to the quote screen.
     */
    private String mrId;
    /**
     * Forwarded to the quote screen and also sent as iniIciId by outflow.
     */
    private String iniId;
    private TextView tv_outflow;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

        // "-1" picks the list bean type; any other value casts the same "itemBean" extra to the
        // search bean type instead. The flag must be present, since equals is called on it
        // directly.
        if (getIntent().getStringExtra("refreshFlag").equals("-1")) {
            itemBean = (EnquiryOrderBean.DataBean.ListBean) getIntent().getSerializableExtra("itemBean");
            mrId = getIntent().getStringExtra("mrId");
            Log.e("xxx===", mrId);
            iniId = getIntent().getStringExtra("iniId");
            Log.e("zzz===", iniId);
            Log.e("mmm===", itemBean + "");
            setInquiryDetail();
        } else {
            itemBean1 = (EnquirySearchOrderBean.DataBean) getIntent().getSerializableExtra("itemBean");
            mrId = getIntent().getStringExtra("mrId");
            Log.e("xxx===", mrId);
            iniId = getIntent().getStringExtra("iniId");
            Log.e("zzz===", iniId);
            Log.e("mmm===", itemBean1 + "");
            setInquiryDetail1();
        }
    }

    /**
     * Layout holding every view id that initView looks up.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_enquiry_already_detail;
    }


    /**
     * Sets up the title bar, binds the views and wires the copy and outflow buttons; it must run
     * before either fill method, because both write into the views bound here.
     */
    private void initView() {

        helper.setTitleVisible(View.VISIBLE);
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("已抢单详情");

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
        tv_copy = (TextView) findViewById(R.id.tv_copy);
        tv_outflow = (TextView) findViewById(R.id.tv_outflow);
        // CopyInfo receives the view objects themselves rather than their current text.
        copyInfo = new CopyInfo(tv_state_go_or_back, tv__detail_take_address, tv_get_goods_address,
                tv_detail_goods_name, tv_detail_weight, tv_detail_volume, tv_detail_size, tv_goods_count,
                tv_detail_package, tv_detail_folder, tv_detail, tv_detail_aging, tv_detail_agingAsk);
        // Configures the shared ImageLoader singleton with default settings.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));

        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Rebuilt on each tap; the result is logged and then placed on the system
                // clipboard as plain text.
                copy_info = copyInfo.CopyInquiryInfo();
                Log.i("复制的信息", copy_info);
                // 将文本内容放到系统剪贴板里。
                ClipData mClipData = ClipData.newPlainText("Label", copy_info);
                cm.setPrimaryClip(mClipData);
                CommonUtils.showToast(getBaseContext(), "已经复制到粘贴板");
            }
        });


        tv_outflow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to outflow, which posts the request and only logs the reply.
                outflow();
            }
        });


    }

    /**
     * Fills every view from itemBean. The route line joins the unload address and the part address
     * with "-->", so "A" and "B" give "A-->B". A code that matches none of the listed values
     * leaves its view with whatever text the layout gave it.
     */
    private void setInquiryDetail() {

        tv_address_of_begin_end.setText(itemBean.getInquiryCargoInfo().getIniUnloadAddress() + "-->" + itemBean.getInquiryCargoInfo().getIniPartAddress());
        //去回程状态
        if (itemBean.getInquiryCargoInfo().getIniFortune().equals("0")) {
            // Fortune code "0" shows outbound, "1" return and "2" one-way.
            tv_state_go_or_back.setText("去程");
        } else if (itemBean.getInquiryCargoInfo().getIniFortune().equals("1")) {
            tv_state_go_or_back.setText("回程");
        } else if (itemBean.getInquiryCargoInfo().getIniFortune().equals("2")) {
            tv_state_go_or_back.setText("单程");
        }
        //	询价人
        tv_enquiry_person_name.setText(itemBean.getInquiryCargoInfo().getIniInquiryName());
        //	装车地址
        tv__detail_take_address.setText(itemBean.getInquiryCargoInfo().getIniUnloadAddress());
        //	装车站点
        tv_get_goods_address.setText(itemBean.getInquiryCargoInfo().getIniPartAddress());
        //	装车日期
        tv_get_goods_date.setText(itemBean.getInquiryCargoInfo().getIniUnloadTime() + "");
        //货物名称
        tv_detail_goods_name.setText(itemBean.getInquiryCargoInfo().getIniGoodsDesc() + "");
        //货物数量
        tv_goods_count.setText(itemBean.getInquiryCargoInfo().getIniGoodsNumber() + "");
        //货物重量
        tv_detail_weight.setText(itemBean.getInquiryCargoInfo().getIniGoodsWeight());
        //货物体积
        tv_detail_volume.setText(itemBean.getInquiryCargoInfo().getIniGoodsVolume());
        //	包装
        tv_detail_package.setText(itemBean.getInquiryCargoInfo().getIniGoodsPacking()+ "");
        //	是否可叠放
        if (itemBean.getInquiryCargoInfo().getIniStackFlag().equals("0")) {
            // Stack flag "0" shows yes and "1" shows no; any other value sets nothing.
            tv_detail_folder.setText("是");
        } else if (itemBean.getInquiryCargoInfo().getIniStackFlag().equals("1")) {
            tv_detail_folder.setText("否");
        }
        // Appending "" turns a null or non-string size into text, so a null shows as "null".
        tv_detail_size.setText(itemBean.getInquiryCargoInfo().getIniGoodsSize() + "");
        //	利润部门
        tv_detail_depart.setText(itemBean.getInquiryCargoInfo().getIniOrganizationCode());
        //	加急
        if (itemBean.getInquiryCargoInfo().getIniAgeing().equals("0")) {
            // Ageing "0" shows normal. "1" shows urgent, and only in that case is the
            // urgency-request view made visible and given its text.
            tv_detail_aging.setText("普通");
        } else if (itemBean.getInquiryCargoInfo().getIniAgeing().equals("1")) {
            tv_detail_aging.setText("加急");
            tv_detail_agingAsk.setVisibility(View.VISIBLE);

            tv_detail_agingAsk.setText(itemBean.getInquiryCargoInfo().getIniAgeingAsk());
        }

        //备注 HTML
        URLImageParser imgGetter = new URLImageParser(tv_detail);
        Log.i("备注", "" + itemBean.getInquiryCargoInfo().getIniDetails());
        // Appending "" guarantees fromHtml gets a string; a null remark becomes the literal text
        // "null".
        String item = itemBean.getInquiryCargoInfo().getIniDetails() + "";
        // fromHtml passes each img source to URLImageParser to get its drawable; with a null tag
        // handler, tags it does not support are skipped.
        tv_detail.setText(Html.fromHtml(item, imgGetter, null));

        // Quote state "0" turns the button into a quote button that opens
        // AlreadyRobbedOfferActivity. Any other value labels it as a closed deal, and a click only
        // shows a toast.
        if (itemBean.getIoiQuotesState().equals("0")) {
            // 已抢单
            tv_detail_release.setText("报价");
            tv_detail_release.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //没登陆转起
                    if (!AppPreferrences.getIsLogin(getBaseContext())) {
                        CommonUtils.showToast(getBaseContext(), "请先登录");
                    } else {
                        //报价
                        Intent intent1 = new Intent(getBaseContext(), AlreadyRobbedOfferActivity.class);
                        // AlreadyRobbedOfferActivity reads exactly these two extras and sends them
                        // with the quote.
                        intent1.putExtra("mrId", mrId);
                        intent1.putExtra("iniId", iniId);
                        startActivity(intent1);
                    }
                }
            });

        } else {
            // 已抢单
            tv_detail_release.setText("货已成交");
            tv_detail_release.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtils.showToast(getBaseContext(), "货已成交");
                }
            });

        }


    }

    /**
     * Same mapping as setInquiryDetail, but reads itemBean1, the search-result bean, which exposes
     * the same getInquiryCargoInfo and getIoiQuotesState accessors.
     */
    private void setInquiryDetail1() {

        tv_address_of_begin_end.setText(itemBean1.getInquiryCargoInfo().getIniUnloadAddress() + "-->" + itemBean1.getInquiryCargoInfo().getIniPartAddress());
        //去回程状态
        if (itemBean1.getInquiryCargoInfo().getIniFortune().equals("0")) {
            tv_state_go_or_back.setText("去程");
        } else if (itemBean1.getInquiryCargoInfo().getIniFortune().equals("1")) {
            tv_state_go_or_back.setText("回程");
        } else if (itemBean1.getInquiryCargoInfo().getIniFortune().equals("2")) {
            tv_state_go_or_back.setText("单程");
        }
        //	询价人
        tv_enquiry_person_name.setText(itemBean1.getInquiryCargoInfo().getIniInquiryName());
        //	装车地址
        tv__detail_take_address.setText(itemBean1.getInquiryCargoInfo().getIniUnloadAddress());
        //	装车站点
        tv_get_goods_address.setText(itemBean1.getInquiryCargoInfo().getIniPartAddress());
        //	装车日期
        tv_get_goods_date.setText(itemBean1.getInquiryCargoInfo().getIniUnloadTime() + "");
        //货物名称
        tv_detail_goods_name.setText(itemBean1.getInquiryCargoInfo().getIniGoodsDesc() + "");
        //货物数量
        tv_goods_count.setText(itemBean1.getInquiryCargoInfo().getIniGoodsNumber() + "");
        //货物重量
        tv_detail_weight.setText(itemBean1.getInquiryCargoInfo().getIniGoodsWeight());
        //货物体积
        tv_detail_volume.setText(itemBean1.getInquiryCargoInfo().getIniGoodsVolume());
        //	包装
        tv_detail_package.setText(itemBean1.getInquiryCargoInfo().getIniGoodsPacking()+ "");
        //	是否可叠放
        if (itemBean1.getInquiryCargoInfo().getIniStackFlag().equals("0")) {
            tv_detail_folder.setText("是");
        } else if (itemBean1.getInquiryCargoInfo().getIniStackFlag().equals("1")) {
            tv_detail_folder.setText("否");
        }
        tv_detail_size.setText(itemBean1.getInquiryCargoInfo().getIniGoodsSize() + "");
        //	利润部门
        tv_detail_depart.setText(itemBean1.getInquiryCargoInfo().getIniOrganizationCode());
        //	加急
        if (itemBean1.getInquiryCargoInfo().getIniAgeing().equals("0")) {
            tv_detail_aging.setText("普通");
        } else if (itemBean1.getInquiryCargoInfo().getIniAgeing().equals("1")) {
            // In this variant the urgent case sets only the label; tv_detail_agingAsk is left as
            // the layout set it.
            tv_detail_aging.setText("加急");
        }

        //备注 HTML
        URLImageParser imgGetter = new URLImageParser(tv_detail);
        Log.i("备注", "" + itemBean1.getInquiryCargoInfo().getIniDetails());
        String item = itemBean1.getInquiryCargoInfo().getIniDetails() + "";
        tv_detail.setText(Html.fromHtml(item, imgGetter, null));

        // Same rule as the list variant: "0" allows quoting after a login check, and any other
        // value shows the closed-deal label.
        if (itemBean1.getIoiQuotesState().equals("0")) {
            // 已抢单
            tv_detail_release.setText("报价");
            tv_detail_release.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //没登陆转起
                    if (!AppPreferrences.getIsLogin(getBaseContext())) {
                        CommonUtils.showToast(getBaseContext(), "请先登录");
                    } else {
                        //报价
                        Intent intent1 = new Intent(getBaseContext(), AlreadyRobbedOfferActivity.class);
                        intent1.putExtra("mrId", mrId);
                        intent1.putExtra("iniId", iniId);
                        startActivity(intent1);
                    }
                }
            });

        } else {
            // 已抢单
            tv_detail_release.setText("货已成交");
            tv_detail_release.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtils.showToast(getBaseContext(), "货已成交");
                }
            });

        }
    }


    /**
     * 流出
     */
    private void outflow() {

        // Sends iniExceptionFlag "0" together with iniIciId set to iniId. The reply is only
        // logged, so the screen does not change after the call.
        Map<String, String> params = new HashMap<>();
        params.put("iniExceptionFlag", "0");
        params.put("iniIciId", iniId);
        PostTools.postData(ConstantVar.WisdomNotRobbedFlowInOut, params, new PostCallBack() {

            @Override
            public void onResponse(String response) {
                // The base callback runs first, then the raw reply is written to the log.
                super.onResponse(response);
                Log.i("数据", response);

            }
        });
    }







}
