/*
 * Shows the read-only detail of one shipper inquiry, taken from a bean passed in the starting
 * Intent instead of fetched from the network. onCreate binds the views first. It then reads the
 * "refreshFlag" extra to decide which of two bean types the "itemBean" extra holds, and fills the
 * shared layout with the matching fill method. The quote and reject-reason sections of the layout
 * are hidden on this screen. A copy button puts a text summary built from the displayed views on
 * the system clipboard.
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
import boxinfo.zih.com.boxinfogallary.bean.GoodsOwerInquiryOrderDisplayBean;
import boxinfo.zih.com.boxinfogallary.bean.GoodsOwerInquiryOrderSearchBean;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.CopyInfo;
import boxinfo.zih.com.boxinfogallary.utils.URLImageParser;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class GoodsOwerInquiryOrderRobbedDetailActivity extends BaseActivity {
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
    private TextView tv_detail_agingAsk;//时效要求时间
    private TextView tv_detail;
    private TextView tv_detail_release;
    private ImageLoader imageLoader;
    private TextView tv_copy;
    private String copy_info;
    /**
     * Set only when refreshFlag is "-1"; otherwise it stays null and itemBean1 is used instead.
     * The two bean types expose the same getInquiryCargoInfo() getters but are separate classes,
     * which is why the fill code appears twice.
     */
    private GoodsOwerInquiryOrderDisplayBean.DataBean.ListBean itemBean;
    private GoodsOwerInquiryOrderSearchBean.DataBean itemBean1;
    private LinearLayout ll_offer_detail;
    private LinearLayout ll_reject_reason;
    /**
     * Holds references to the display views, not their text. Its summary is requested only when
     * the copy button is clicked, which is after onCreate has filled those views.
     */
    private CopyInfo copyInfo;
    private String mrId;
    private String iniId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before either fill method runs, since both write straight into these
        // fields.
        initView();
        // The caller must supply a "refreshFlag" extra. Exactly "-1" means the "itemBean" extra is
        // a display-list item; any other value means it is a search-result item. The cast has to
        // match the flag, or it throws ClassCastException.
        if (getIntent().getStringExtra("refreshFlag").equals("-1")) {
            itemBean = (GoodsOwerInquiryOrderDisplayBean.DataBean.ListBean) getIntent().getSerializableExtra("itemBean");
            Log.e("mmm===", itemBean + "");
            setInquiryDetail();
        } else {
            itemBean1 = (GoodsOwerInquiryOrderSearchBean.DataBean) getIntent().getSerializableExtra("itemBean");
            Log.e("mmm===", itemBean1 + "");
            setInquiryDetail1();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_goods_ower_inquiry_detail;
    }

    private void setInquiryDetail() {
        // Like the search path, the route is shown as "unload-->part", and the delivery-address
        // view shows the unload address.
        tv_address_of_begin_end.setText(itemBean.getInquiryCargoInfo().getIniUnloadAddress() + "-->" + itemBean.getInquiryCargoInfo().getIniPartAddress());
        // Trip-direction code: "0", "1" and "2" each map to one of three label strings. Any other
        // value leaves the view with its layout text.
        if (itemBean.getInquiryCargoInfo().getIniFortune().equals("0")) {
            tv_state_go_or_back.setText("去程");
        } else if (itemBean.getInquiryCargoInfo().getIniFortune().equals("1")) {
            tv_state_go_or_back.setText("回程");
        }else if (itemBean.getInquiryCargoInfo().getIniFortune().equals("2")) {
            tv_state_go_or_back.setText("单程");
        }
        tv_enquiry_person_name.setText(itemBean.getInquiryCargoInfo().getIniInquiryName());
        tv__detail_take_address.setText(itemBean.getInquiryCargoInfo().getIniUnloadAddress());
        tv_get_goods_address.setText(itemBean.getInquiryCargoInfo().getIniPartAddress());
        // Appending "" turns the getter result, whatever its type, into text. A null value becomes
        // the word "null" instead of causing an exception.
        tv_get_goods_date.setText(itemBean.getInquiryCargoInfo().getIniUnloadTime() + "");
        tv_detail_goods_name.setText("" + itemBean.getInquiryCargoInfo().getIniGoodsDesc());
        tv_goods_count.setText(itemBean.getInquiryCargoInfo().getIniGoodsNumber() + "");
        tv_detail_weight.setText(itemBean.getInquiryCargoInfo().getIniGoodsWeight());
        tv_detail_volume.setText(itemBean.getInquiryCargoInfo().getIniGoodsVolume());
        tv_detail_package.setText("" + itemBean.getInquiryCargoInfo().getIniGoodsPacking());
        // Stacking flag: "0" shows the yes label and "1" shows the no label; other values leave
        // the view unchanged.
        if (itemBean.getInquiryCargoInfo().getIniStackFlag().equals("0")) {
            tv_detail_folder.setText("是");
        } else if (itemBean.getInquiryCargoInfo().getIniStackFlag().equals("1")) {
            tv_detail_folder.setText("否");
        }
        tv_detail_size.setText(itemBean.getInquiryCargoInfo().getIniGoodsSize() + "");
        tv_detail_depart.setText(itemBean.getInquiryCargoInfo().getIniOrganizationCode());
        // Only the urgent code "1" makes the required-time view visible and fills it; code "0"
        // changes only the ageing label.
        if (itemBean.getInquiryCargoInfo().getIniAgeing().equals("0")) {
            tv_detail_aging.setText("普通");
        } else if (itemBean.getInquiryCargoInfo().getIniAgeing().equals("1")) {
            tv_detail_aging.setText("加急");
            tv_detail_agingAsk.setVisibility(View.VISIBLE);
            tv_detail_agingAsk.setText(itemBean.getInquiryCargoInfo().getIniAgeingAsk());
        }
        // The parser is bound to tv_detail so that images it loads for <img> tags in the HTML
        // remarks can be drawn into that view. Passing null as the last argument means no custom
        // tag handler is used.
        URLImageParser imageGetter = new URLImageParser(tv_detail);//富文本控件
        Log.i("备注", itemBean.getInquiryCargoInfo().getIniDetails() + "");
        String detail = itemBean.getInquiryCargoInfo().getIniDetails() + "";
        tv_detail.setText(Html.fromHtml(detail, imageGetter, null));
    }

    /**
     * Uses the same field mapping as setInquiryDetail but reads from the search-result bean
     * itemBean1. Both entry paths render identically only while the two methods stay in step.
     */
    private void setInquiryDetail1() {
        tv_address_of_begin_end.setText(itemBean1.getInquiryCargoInfo().getIniUnloadAddress() + "-->" + itemBean1.getInquiryCargoInfo().getIniPartAddress());
        if (itemBean1.getInquiryCargoInfo().getIniFortune().equals("0")) {
            tv_state_go_or_back.setText("去程");
        } else if (itemBean1.getInquiryCargoInfo().getIniFortune().equals("1")) {
            tv_state_go_or_back.setText("回程");
        }else if (itemBean1.getInquiryCargoInfo().getIniFortune().equals("2")) {
            tv_state_go_or_back.setText("单程");
        }
        tv_enquiry_person_name.setText(itemBean1.getInquiryCargoInfo().getIniInquiryName());
        tv__detail_take_address.setText(itemBean1.getInquiryCargoInfo().getIniUnloadAddress());
        tv_get_goods_address.setText(itemBean1.getInquiryCargoInfo().getIniPartAddress());
        tv_get_goods_date.setText(itemBean1.getInquiryCargoInfo().getIniUnloadTime() + "");
        tv_detail_goods_name.setText("" + itemBean1.getInquiryCargoInfo().getIniGoodsDesc());
        tv_goods_count.setText(itemBean1.getInquiryCargoInfo().getIniGoodsNumber() + "");
        tv_detail_weight.setText(itemBean1.getInquiryCargoInfo().getIniGoodsWeight());
        tv_detail_volume.setText(itemBean1.getInquiryCargoInfo().getIniGoodsVolume());
        tv_detail_package.setText("" + itemBean1.getInquiryCargoInfo().getIniGoodsPacking());
        if (itemBean1.getInquiryCargoInfo().getIniStackFlag().equals("0")) {
            tv_detail_folder.setText("是");
        } else if (itemBean1.getInquiryCargoInfo().getIniStackFlag().equals("1")) {
            tv_detail_folder.setText("否");
        }
        tv_detail_size.setText(itemBean1.getInquiryCargoInfo().getIniGoodsSize() + "");
        tv_detail_depart.setText(itemBean1.getInquiryCargoInfo().getIniOrganizationCode());
        if (itemBean1.getInquiryCargoInfo().getIniAgeing().equals("0")) {
            tv_detail_aging.setText("普通");
        } else if (itemBean1.getInquiryCargoInfo().getIniAgeing().equals("1")) {
            tv_detail_aging.setText("加急");
            tv_detail_agingAsk.setVisibility(View.VISIBLE);
            tv_detail_agingAsk.setText(itemBean1.getInquiryCargoInfo().getIniAgeingAsk());
        }
        URLImageParser imageGetter = new URLImageParser(tv_detail);//富文本控件
        Log.i("备注", itemBean1.getInquiryCargoInfo().getIniDetails() + "");
        String detail = itemBean1.getInquiryCargoInfo().getIniDetails() + "";
        tv_detail.setText(Html.fromHtml(detail, imageGetter, null));
    }

    private void initView() {
        // The title bar is configured through the helper field inherited from BaseActivity.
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
        ll_offer_detail = (LinearLayout) findViewById(R.id.ll_offer_detail);
        tv_copy = (TextView) findViewById(R.id.tv_copy);
        ll_reject_reason = (LinearLayout) findViewById(R.id.ll_reject_reason);
        // Only inquiry data is shown here, so the reject-reason and quote sections of the shared
        // layout are hidden.
        ll_reject_reason.setVisibility(View.GONE);

        // ImageLoader is a singleton, so this screen and the completed-detail screen both
        // initialise the same instance with a default configuration.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));

        ll_offer_detail.setVisibility(View.GONE);

        // The thirteen views are all TextViews, so their order must line up with the CopyInfo
        // constructor parameters. The route, inquirer, date and department views are not passed
        // in.
        copyInfo = new CopyInfo(tv_state_go_or_back, tv__detail_take_address, tv_get_goods_address, tv_detail_goods_name,
                tv_detail_weight, tv_detail_volume, tv_detail_size, tv_goods_count, tv_detail_package,
                tv_detail_folder, tv_detail, tv_detail_aging, tv_detail_agingAsk);

        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                copy_info = copyInfo.CopyInquiryInfo();
                // The summary is requested again on every click and stored in copy_info. The
                // "Label" string only describes the clip; the pasted content is copy_info.
                Log.i("复制的信息", copy_info);
                ClipData mClipData = ClipData.newPlainText("Label", copy_info);
                cm.setPrimaryClip(mClipData);
                CommonUtils.showToast(getBaseContext(), "已经复制到粘贴板");
            }
        });
    }

}
