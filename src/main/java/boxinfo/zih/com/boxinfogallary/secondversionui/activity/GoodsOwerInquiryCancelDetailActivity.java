/*
 * Shows the read-only details of a cancelled cargo-owner inquiry. onCreate first runs initView,
 * which binds every view, hides the offer and reject-reason sections and wires the copy button. It
 * then reads the "refreshFlag" extra to decide which bean type the "itemBean" extra holds, and
 * hands off to one of two fill methods. Both fill methods map the same cargo fields onto the same
 * views with the same code-to-label rules. The copy button reads the filled views only when it is
 * clicked.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.GoodsOwerInquiryCancelDisplayBean;
import boxinfo.zih.com.boxinfogallary.bean.GoodsOwerInquiryCancelSearchBean;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.CopyInfo;
import boxinfo.zih.com.boxinfogallary.utils.URLImageParser;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 货主询价单详情页
 */

public class GoodsOwerInquiryCancelDetailActivity extends BaseActivity {

    private TextView tv_address_of_begin_end;//起点至终点省市信息
    private TextView tv_state_go_or_back;//去程回程标志
    private TextView tv_enquiry_person_name;//询价人姓名
    private TextView tv__detail_take_address;//起点
    private TextView tv_get_goods_address;//终点
    private TextView tv_get_goods_date;//得货日期
    private TextView tv_detail_goods_name;//货物名称
    private TextView tv_goods_count;//件数
    private TextView tv_detail_weight;//公斤
    private TextView tv_detail_volume;//立方
    private TextView tv_detail_package;//包材
    private TextView tv_detail_folder;//是否可叠放
    private TextView tv_detail_size;//圈米
    private TextView tv_detail_depart;//机构
    private TextView tv_detail_aging;//时效性
    /**
     * Made visible, and given the urgency request text, only when the ageing code is "1".
     */
    private TextView tv_detail_agingAsk;
    private TextView tv_detail;//备注
    /**
     * Hidden in initView and never shown again here, so offer details stay out of view on this
     * screen.
     */
    private LinearLayout ll_offer_detail;//报价详情
    private TextView tv_offer_name;
    private TextView tv_offer;//请报价
    private TextView tv_offer_code;
    private TextView tv_offer_detail;//请去报价详情中查看
    private TextView tv_copy;
    /**
     * Hidden in initView; a fill method reveals it only when the inject flag is "1".
     */
    private LinearLayout ll_reject_reason;
    private TextView tv_reject_reason;//驳回原因
    private ImageLoader imageLoader;
    /**
     * Set only when refreshFlag is anything other than "-1".
     */
    private GoodsOwerInquiryCancelSearchBean.DataBean itemBean1;
    private String mrId;
    private String iniId;
    /**
     * Set only when refreshFlag is exactly "-1"; at most one of itemBean and itemBean1 is filled
     * per launch.
     */
    private boxinfo.zih.com.boxinfogallary.bean.GoodsOwerInquiryCancelDisplayBean.DataBean.ListBean itemBean;
    /**
     * Holds references to the views, not their text, so what it copies is whatever those views
     * show at click time.
     */
    private CopyInfo copyInfo;
    private String copy_info;

    /**
     * Order matters: initView must bind the view fields before either fill method writes to them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The intent must carry "refreshFlag". "-1" means "itemBean" holds a display-list bean;
        // any other value, such as "0", means it holds a search bean. The cast below has to match
        // the flag, because both bean types travel under the same key.
        if (getIntent().getStringExtra("refreshFlag").equals("-1")) {

            itemBean = (GoodsOwerInquiryCancelDisplayBean.DataBean.ListBean) getIntent().getSerializableExtra("itemBean");
            //产品信息
            Log.e("mmm===", itemBean + "");

            // Fills the screen from the display-list bean.
            setInquiryDetail();
        } else {
            itemBean1 = (GoodsOwerInquiryCancelSearchBean.DataBean) getIntent().getSerializableExtra("itemBean");
            //产品信息
            Log.e("mmm===", itemBean1 + "");
            // Fills the screen from the search bean.
            setInquiryDetail1();
        }

    }

    /**
     * Layout that must contain every id looked up in initView.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_goods_ower_inquiry_detail;
    }

    /**
     * Binds views and sets defaults; it does not read the intent, so it runs the same way for both
     * bean types.
     */
    private void initView() {
        helper.setTitleVisible(View.VISIBLE);
        helper.setLeftViewVisible(View.VISIBLE);
        // The title is fixed to the cancelled state whichever bean is shown.
        helper.setTitle("已取消");
        tv_address_of_begin_end = ((TextView) findViewById(R.id.tv_address_of_begin_end));
        tv_state_go_or_back = ((TextView) findViewById(R.id.tv_state_go_or_back));
        tv_enquiry_person_name = ((TextView) findViewById(R.id.tv_enquiry_person_name));
        tv__detail_take_address = ((TextView) findViewById(R.id.tv__detail_take_address));
        tv_get_goods_address = ((TextView) findViewById(R.id.tv_get_goods_address));
        tv_get_goods_date = ((TextView) findViewById(R.id.tv_get_goods_date));
        tv_detail_goods_name = ((TextView) findViewById(R.id.tv_detail_goods_name));
        tv_goods_count = ((TextView) findViewById(R.id.tv_goods_count));
        tv_detail_weight = ((TextView) findViewById(R.id.tv_detail_weight));
        tv_detail_volume = ((TextView) findViewById(R.id.tv_detail_volume));
        tv_detail_package = ((TextView) findViewById(R.id.tv_detail_package));
        tv_detail_folder = ((TextView) findViewById(R.id.tv_detail_folder));
        tv_detail_size = ((TextView) findViewById(R.id.tv_detail_size));
        tv_detail_depart = ((TextView) findViewById(R.id.tv_detail_depart));
        tv_detail_aging = ((TextView) findViewById(R.id.tv_detail_aging));
        tv_detail_agingAsk = ((TextView) findViewById(R.id.tv_detail_agingAsk));
        tv_detail = ((TextView) findViewById(R.id.tv_detail));
        ll_offer_detail = ((LinearLayout) findViewById(R.id.ll_offer_detail));
        ll_offer_detail.setVisibility(View.GONE);
        tv_offer_name = ((TextView) findViewById(R.id.tv_offer_name));
        tv_offer = ((TextView) findViewById(R.id.tv_offer));
        tv_offer_code = ((TextView) findViewById(R.id.tv_offer_code));
        tv_offer_detail = ((TextView) findViewById(R.id.tv_offer_detail));
        tv_copy = ((TextView) findViewById(R.id.tv_copy));
        ll_reject_reason = ((LinearLayout) findViewById(R.id.ll_reject_reason));
        ll_reject_reason.setVisibility(View.GONE);
        tv_reject_reason = ((TextView) findViewById(R.id.tv_reject_reason));
        //获取ImageLoader实例
        imageLoader = ImageLoader.getInstance();
        //初始化
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        // Only these thirteen views are handed over; the enquirer name, pickup date and
        // organization views are not given to CopyInfo.
        copyInfo = new CopyInfo(tv_state_go_or_back, tv__detail_take_address, tv_get_goods_address, tv_detail_goods_name,
                tv_detail_weight, tv_detail_volume, tv_detail_size, tv_goods_count, tv_detail_package,
                tv_detail_folder, tv_detail, tv_detail_aging, tv_detail_agingAsk);

        // Builds the clipboard text on each click rather than once, so it always reflects the
        // views as filled.
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                copy_info = copyInfo.CopyInquiryInfo();
                Log.i("复制的信息", copy_info);
                // Stores the text as a plain-text clip under the label "Label", replacing the
                // current primary clip.
                ClipData mClipData = ClipData.newPlainText("Label", copy_info);
                cm.setPrimaryClip(mClipData);
                CommonUtils.showToast(getBaseContext(), "已经复制到粘贴板");
            }
        });


    }

    /**
     * Fills every view from the cargo info of itemBean. Codes with no matching branch leave that
     * view's layout text unchanged.
     */
    private void setInquiryDetail() {

        // Route header joins the two addresses with an arrow, e.g. "A" and "B" become "A-->B".
        tv_address_of_begin_end.setText(itemBean.getInquiryCargoInfo().getIniUnloadAddress() + "-->" + itemBean.getInquiryCargoInfo().getIniPartAddress());
        // Inject flag "1" reveals the reject-reason row and fills it from getIniYuliu4; any other
        // value keeps it hidden.
        if (itemBean.getInquiryCargoInfo().getIniInjectFlag().equals("1")) {
            ll_reject_reason.setVisibility(View.VISIBLE);
            tv_reject_reason.setText(itemBean.getInquiryCargoInfo().getIniYuliu4());
        }
        // Trip code: "0" shows 去程, "1" shows 回程, "2" shows 单程.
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
        // The + "" turns the value into text; a null value would show as "null".
        tv_get_goods_date.setText(itemBean.getInquiryCargoInfo().getIniUnloadTime() + "");
        tv_detail_goods_name.setText(itemBean.getInquiryCargoInfo().getIniGoodsDesc() + "");
        tv_goods_count.setText(itemBean.getInquiryCargoInfo().getIniGoodsNumber() + "");
        tv_detail_weight.setText(itemBean.getInquiryCargoInfo().getIniGoodsWeight());
        tv_detail_volume.setText(itemBean.getInquiryCargoInfo().getIniGoodsVolume());
        tv_detail_package.setText(itemBean.getInquiryCargoInfo().getIniGoodsPacking() + "");
        // Stack flag "0" shows 是 (stackable) and "1" shows 否.
        if (itemBean.getInquiryCargoInfo().getIniStackFlag().equals("0")) {
            tv_detail_folder.setText("是");
        } else if (itemBean.getInquiryCargoInfo().getIniStackFlag().equals("1")) {
            tv_detail_folder.setText("否");
        }
        tv_detail_size.setText(itemBean.getInquiryCargoInfo().getIniGoodsSize() + "");
        tv_detail_depart.setText(itemBean.getInquiryCargoInfo().getIniOrganizationCode());
        // Ageing "0" shows 普通; "1" shows 加急 and also reveals the urgency request line.
        if (itemBean.getInquiryCargoInfo().getIniAgeing().equals("0")) {
            tv_detail_aging.setText("普通");
        } else if (itemBean.getInquiryCargoInfo().getIniAgeing().equals("1")) {
            tv_detail_aging.setText("加急");
            tv_detail_agingAsk.setVisibility(View.VISIBLE);
            tv_detail_agingAsk.setText(itemBean.getInquiryCargoInfo().getIniAgeingAsk());
        }
        // The image getter is tied to tv_detail so that images referenced in the remarks HTML can
        // be loaded for that view.
        URLImageParser imageGetter = new URLImageParser(tv_detail);
        Log.i("备注", itemBean.getInquiryCargoInfo().getIniDetails() + "");
        String html = itemBean.getInquiryCargoInfo().getIniDetails() + "";
        // Remarks are parsed as HTML, so tags in the text render as formatting; no custom tag
        // handler is passed.
        tv_detail.setText(Html.fromHtml(html, imageGetter, null));
    }

    /**
     * Same mapping as setInquiryDetail, read from the search bean. The reject-reason check runs
     * before the route header here, but the two steps touch different views, so the order does not
     * change the result.
     */
    private void setInquiryDetail1() {

        // Inject flag "1" shows the reject reason taken from getIniYuliu4.
        if (itemBean1.getInquiryCargoInfo().getIniInjectFlag().equals("1")) {
            ll_reject_reason.setVisibility(View.VISIBLE);
            tv_reject_reason.setText(itemBean1.getInquiryCargoInfo().getIniYuliu4());
        }
        tv_address_of_begin_end.setText(itemBean1.getInquiryCargoInfo().getIniUnloadAddress() + "-->" + itemBean1.getInquiryCargoInfo().getIniPartAddress());
        // Trip codes "0", "1" and "2" map to 去程, 回程 and 单程, as in the other fill method.
        if (itemBean1.getInquiryCargoInfo().getIniFortune().equals("0")) {
            tv_state_go_or_back.setText("去程");
        } else if (itemBean1.getInquiryCargoInfo().getIniFortune().equals("1")) {
            tv_state_go_or_back.setText("回程");
        } else if (itemBean1.getInquiryCargoInfo().getIniFortune().equals("2")) {
            tv_state_go_or_back.setText("单程");
        }

        tv_enquiry_person_name.setText(itemBean1.getInquiryCargoInfo().getIniInquiryName());
        tv__detail_take_address.setText(itemBean1.getInquiryCargoInfo().getIniUnloadAddress());
        tv_get_goods_address.setText(itemBean1.getInquiryCargoInfo().getIniPartAddress());
        // Concatenation turns the raw value into text, a null included.
        tv_get_goods_date.setText(itemBean1.getInquiryCargoInfo().getIniUnloadTime() + "");
        tv_detail_goods_name.setText(itemBean1.getInquiryCargoInfo().getIniGoodsDesc() + "");
        tv_goods_count.setText(itemBean1.getInquiryCargoInfo().getIniGoodsNumber() + "");
        tv_detail_weight.setText(itemBean1.getInquiryCargoInfo().getIniGoodsWeight());
        tv_detail_volume.setText(itemBean1.getInquiryCargoInfo().getIniGoodsVolume());
        tv_detail_package.setText(itemBean1.getInquiryCargoInfo().getIniGoodsPacking() + "");
        // Stack flag "0" shows 是 and "1" shows 否; other values leave the field as laid out.
        if (itemBean1.getInquiryCargoInfo().getIniStackFlag().equals("0")) {
            tv_detail_folder.setText("是");
        } else if (itemBean1.getInquiryCargoInfo().getIniStackFlag().equals("1")) {
            tv_detail_folder.setText("否");
        }
        tv_detail_size.setText(itemBean1.getInquiryCargoInfo().getIniGoodsSize() + "");
        tv_detail_depart.setText(itemBean1.getInquiryCargoInfo().getIniOrganizationCode());
        // Urgent ageing ("1") also makes the urgency request line visible.
        if (itemBean1.getInquiryCargoInfo().getIniAgeing().equals("0")) {
            tv_detail_aging.setText("普通");
        } else if (itemBean1.getInquiryCargoInfo().getIniAgeing().equals("1")) {
            tv_detail_aging.setText("加急");
            tv_detail_agingAsk.setVisibility(View.VISIBLE);
            tv_detail_agingAsk.setText(itemBean1.getInquiryCargoInfo().getIniAgeingAsk());
        }
        // Remarks may hold HTML with images, which URLImageParser resolves for tv_detail.
        URLImageParser imageGetter = new URLImageParser(tv_detail);
        Log.i("备注", itemBean1.getInquiryCargoInfo().getIniDetails() + "");
        String html = itemBean1.getInquiryCargoInfo().getIniDetails() + "";
        // Renders the remarks HTML with the image getter and no tag handler.
        tv_detail.setText(Html.fromHtml(html, imageGetter, null));
    }
}
