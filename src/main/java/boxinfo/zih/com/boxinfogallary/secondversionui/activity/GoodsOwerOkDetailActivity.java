/*
 * Shows the detail of a completed shipper inquiry together with the quote given for it, loaded
 * from the server instead of passed in. onCreate binds the views, then getData posts the
 * "ioiIciId" extra to the completed-detail endpoint. The JSON response is parsed with Gson, and
 * its first data item fills the shared inquiry layout plus the quote section. While filling,
 * setInquiryDetail also assembles copy_info from the quote views, which the quote copy button
 * later puts on the clipboard.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.GoodsOwerOkDetailBean;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;
import boxinfo.zih.com.boxinfogallary.utils.URLImageParser;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class GoodsOwerOkDetailActivity extends BaseActivity {
    private TextView tv_address_of_begin_end;//起始地
    private TextView tv_state_go_or_back;//去回程
    private TextView tv_enquiry_person_name;//询价人
    private TextView tv__detail_take_address;//送货地址
    private TextView tv_get_goods_address;//接货地址
    private TextView tv_get_goods_date;//接货日期
    private TextView tv_detail_goods_name;//货物名称
    private TextView tv_goods_count;//数量
    private TextView tv_detail_weight;//重量
    private TextView tv_detail_volume;//体积
    private TextView tv_detail_package;//包装
    private TextView tv_detail_folder;//叠放
    private TextView tv_detail_size;//尺寸
    private TextView tv_detail_depart;//部门
    private TextView tv_detail_aging;//时效
    private TextView tv_detail_agingAsk;//时效要求
    private TextView tv_detail;
    private TextView tv_detail_release;
    private TextView tv_offer_name;//报价人
    private TextView tv_offer;//报价
    private TextView tv_offer_code;//报价编号
    private TextView tv_offer_detail;//报价备注
    private ImageLoader imageLoader;
    private TextView tv_copy_offer;
    /**
     * Null until a server response has been handled, because only setInquiryDetail assigns it.
     */
    private String copy_info;
    /**
     * Both beans start as empty instances, so these fields are non-null before the response
     * replaces them.
     */
    private GoodsOwerOkDetailBean listBean = new GoodsOwerOkDetailBean();
    private GoodsOwerOkDetailBean.DataBean itemBean = new GoodsOwerOkDetailBean.DataBean();
    private TextView tv_copy;
    private LinearLayout ll_offer_detail;
    private LinearLayout ll_reject_reason;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getData runs after initView because the response callback writes into the views bound
        // there.
        initView();
        getData();
    }

    @Override
    protected int getLayoutResId() {
        // Same layout as the robbed-detail screen. Here the quote section stays visible, while the
        // inquiry copy button and the reject-reason section are hidden.
        return R.layout.activity_goods_ower_inquiry_detail;
    }

    private void initView() {
        helper.setTitleVisible(View.VISIBLE);
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("货主询价已完成详情");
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
        ll_offer_detail = (LinearLayout) findViewById(R.id.ll_offer_detail);
        tv_copy_offer = (TextView) findViewById(R.id.tv_copy_offer);
        tv_copy = (TextView) findViewById(R.id.tv_copy);

        tv_offer_name = (TextView) findViewById(R.id.tv_offer_name);
        tv_offer = (TextView) findViewById(R.id.tv_offer);
        tv_offer_code = (TextView) findViewById(R.id.tv_offer_code);
        tv_offer_detail = (TextView) findViewById(R.id.tv_offer_detail);
        ll_reject_reason = (LinearLayout) findViewById(R.id.ll_reject_reason);
        ll_reject_reason.setVisibility(View.GONE);

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        // Only the quote copy button remains usable; the inquiry-text copy button is hidden.
        tv_copy.setVisibility(View.GONE);
        tv_copy_offer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData mClipData = ClipData.newPlainText("Label", copy_info);
                // Copies whatever copy_info holds at click time; before the response has been
                // handled, that is still null.
                cm.setPrimaryClip(mClipData);
                CommonUtils.showToast(getBaseContext(), "已经复制到粘贴板");
            }
        });
    }

    private void setInquiryDetail() {
        tv_address_of_begin_end.setText(itemBean.getInquiryCargoInfo().getIniUnloadAddress() + "-->" + itemBean.getInquiryCargoInfo().getIniPartAddress());
        if (itemBean.getInquiryCargoInfo().getIniFortune().equals("0")) {
            tv_state_go_or_back.setText("去程");
        } else if (itemBean.getInquiryCargoInfo().getIniFortune().equals("1")) {
            tv_state_go_or_back.setText("回程");
        } else if (itemBean.getInquiryCargoInfo().getIniFortune().equals("2")) {
            tv_state_go_or_back.setText("单程");
        }
        tv_enquiry_person_name.setText(itemBean.getInquiryCargoInfo().getIniInquiryName());
        tv__detail_take_address.setText(itemBean.getInquiryCargoInfo().getIniUnloadAddress());
        tv_get_goods_address.setText(itemBean.getInquiryCargoInfo().getIniPartAddress());
        tv_get_goods_date.setText(itemBean.getInquiryCargoInfo().getIniUnloadTime() + "");
        tv_detail_goods_name.setText("" + itemBean.getInquiryCargoInfo().getIniGoodsDesc());
        tv_goods_count.setText(itemBean.getInquiryCargoInfo().getIniGoodsNumber() + "");
        tv_detail_weight.setText(itemBean.getInquiryCargoInfo().getIniGoodsWeight());
        tv_detail_volume.setText(itemBean.getInquiryCargoInfo().getIniGoodsVolume());
        tv_detail_package.setText(itemBean.getInquiryCargoInfo().getIniGoodsPacking());
        // The raw stacking flag is written first, then replaced by the yes label for "0" or the no
        // label for "1". Any other value stays shown exactly as received.
        tv_detail_folder.setText(itemBean.getInquiryCargoInfo().getIniStackFlag());
        if (itemBean.getInquiryCargoInfo().getIniStackFlag().equals("0")) {
            tv_detail_folder.setText("是");
        } else if (itemBean.getInquiryCargoInfo().getIniStackFlag().equals("1")) {
            tv_detail_folder.setText("否");
        }
        tv_detail_size.setText(itemBean.getInquiryCargoInfo().getIniGoodsSize());
        tv_detail_depart.setText(itemBean.getInquiryCargoInfo().getIniOrganizationCode());
        URLImageParser imageGetter = new URLImageParser(tv_detail);//富文本控件
        Log.i("备注", itemBean.getInquiryCargoInfo().getIniDetails() + "");
        String detail = itemBean.getInquiryCargoInfo().getIniDetails() + "";
        tv_detail.setText(Html.fromHtml(detail, imageGetter, null));
        // On this screen ageing is handled after the HTML remarks. Only the urgent code "1"
        // reveals and fills the required-time view.
        if (itemBean.getInquiryCargoInfo().getIniAgeing().equals("0")) {
            tv_detail_aging.setText("普通");
        } else if (itemBean.getInquiryCargoInfo().getIniAgeing().equals("1")) {
            tv_detail_aging.setText("加急");
            tv_detail_agingAsk.setVisibility(View.VISIBLE);
            tv_detail_agingAsk.setText(itemBean.getInquiryCargoInfo().getIniAgeingAsk());
        }
        //报价人
        if(itemBean.getMember().getMrAccount().equals("18200000000")){
            tv_offer_name.setText("操作一去程");
        }
        if(itemBean.getMember().getMrAccount().equals("18211111111")){
            tv_offer_name.setText("操作一回程");
        }
        if(itemBean.getMember().getMrAccount().equals("18222222222")){
            tv_offer_name.setText("操作二去程");
        }
        if(itemBean.getMember().getMrAccount().equals("18233333333")){
            tv_offer_name.setText("操作二回程");
        }
        // copy_info below reads these views back rather than the bean, so the copied text always
        // matches what is displayed.
        tv_offer.setText(itemBean.getIoiYuliu1());
        tv_offer_code.setText(itemBean.getIoiInquiryNumber());
        tv_offer_detail.setText(itemBean.getIoiYuliu3());
        String offer_name = "报价人:" + tv_offer_name.getText();
        String offer = "\n报价:" + tv_offer.getText();
        String offer_code = "\n报价编号:" + tv_offer_code.getText();
        String offer_detail = "\n备注:" + tv_offer_detail.getText();
        // Example: name label A, quote 500, number N1 and an empty remark give four lines:
        // "报价人:A", "报价:500", "报价编号:N1" and "备注:".
        copy_info = offer_name + offer + offer_code + offer_detail;
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        // The caller must supply the inquiry id as the "ioiIciId" extra; it is the only request
        // parameter sent.
        params.put("ioiIciId", getIntent().getStringExtra("ioiIciId"));
        Log.i("ioiIciId", getIntent().getStringExtra("ioiIciId"));
        PostTools.postData(ConstantVar.GoodsOwerInquiryOkDetail, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                // Only the first element of the parsed data list is displayed, so the response
                // must contain at least one element; any later elements are ignored.
                listBean = new Gson().fromJson(response, GoodsOwerOkDetailBean.class);
                Log.i("第一个数据条目", response);
                itemBean = listBean.getData().get(0);
                setInquiryDetail();
            }

            @Override
            public void onError(Call call, Exception e) {
                // Failures are only logged, so the screen keeps its layout text and copy_info
                // stays null.
                super.onError(call, e);
                CommonUtils.debug("error--->" + e.toString());
            }
        });
    }
}
