/*
 * Shows the details of a completed freight inquiry and lets the user copy them to the clipboard.
 * onCreate binds the text views and reads the "refreshFlag" intent extra to decide which of two
 * serialized bean types arrived under "itemBean". It then fills the views through setInquiryDetail
 * or setInquiryDetail1, which map the same cargo fields from the two beans. A CopyInfo built over
 * the filled views later supplies the text that the copy button places on the clipboard.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.InquiryOrderBean;
import boxinfo.zih.com.boxinfogallary.bean.InquiryOrderSearchBean;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.CopyInfo;
import boxinfo.zih.com.boxinfogallary.utils.URLImageParser;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class AlreadyOkDetailActivity extends BaseActivity {
    /**
     * Assigned only when refreshFlag is "-1"; itemBean1 is used in every other case, so onCreate
     * assigns just one of the two.
     */
    private InquiryOrderBean.DataBean.ListBean itemBean;
    private InquiryOrderSearchBean.DataBean itemBean1;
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
    private ImageLoader imageLoader;
    private TextView tv_detail_release;
    private TextView tv_copy;
    private CopyInfo copyInfo;
    /**
     * Rebuilt from copyInfo on each click of tv_copy, so it always holds the text of the most
     * recent copy.
     */
    private String copy_info;
    private String mrId;
    private String iniId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The view lookups below come after super.onCreate, which runs first; the title and left
        // view of helper are then made visible and the title is set.
        super.onCreate(savedInstanceState);
        helper.setTitleVisible(View.VISIBLE);
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("已完成详情");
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
        // The ImageLoader singleton is given a default configuration built from this activity's
        // context.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        //复制
        tv_copy.setVisibility(View.VISIBLE);
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // copyInfo is read when the click happens, not when the listener is attached. It
                // is assigned at the end of onCreate, after the views are filled, so
                // CopyInquiryInfo works on the populated views.
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                copy_info = copyInfo.CopyInquiryInfo();
                ClipData mClipData = ClipData.newPlainText("Label", copy_info);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                CommonUtils.showToast(getBaseContext(), "已经复制到粘贴板");
            }
        });
        // The release button becomes a fixed "deal done" label; clicking it only shows that same
        // text in a toast and changes no state.
        tv_detail_release.setText("货已成交");
        tv_detail_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.showToast(getBaseContext(), "货已成交");
            }
        });
        // refreshFlag decides how the "itemBean" extra is cast: "-1" means an InquiryOrderBean
        // list item, and any other value means an InquiryOrderSearchBean entry. The extra must be
        // present, because equals is called on the returned string. A bean of the other type would
        // fail the cast with ClassCastException.
        if (getIntent().getStringExtra("refreshFlag").equals("-1")) {
            itemBean = (InquiryOrderBean.DataBean.ListBean) getIntent().getSerializableExtra("itemBean");
            mrId = getIntent().getStringExtra("mrId");
            iniId = getIntent().getStringExtra("iniId");
            setInquiryDetail();
        } else {
            itemBean1 = (InquiryOrderSearchBean.DataBean) getIntent().getSerializableExtra("itemBean");
            mrId = getIntent().getStringExtra("mrId");
            iniId = getIntent().getStringExtra("iniId");
            setInquiryDetail1();
        }
        //复制
        copyInfo = new CopyInfo(tv_state_go_or_back, tv__detail_take_address, tv_get_goods_address, tv_detail_goods_name, tv_detail_weight, tv_detail_volume, tv_detail_size, tv_goods_count, tv_detail_package, tv_detail_folder, tv_detail, tv_detail_aging, tv_detail_agingAsk);

    }

    @Override
    protected int getLayoutResId() {
        // Layout resource for this screen, supplied to BaseActivity through this override.
        return R.layout.activity_enquiry_already_detail;
    }

    /**
     * Fills every detail view from itemBean's cargo info. The header joins the unload address and
     * the part address with "-->", for example "A-->B". Coded fields become labels: fortune 0/1/2
     * becomes outbound/return/one-way, stack flag 0 becomes yes and 1 becomes no, and ageing 0
     * becomes normal and 1 becomes urgent. A code outside these values keeps whatever text the
     * view already had. Because equals is called on each getter result, those codes must not be
     * null.
     */
    private void setInquiryDetail() {
        tv_address_of_begin_end.setText(itemBean.getInquiryCargoInfo().getIniUnloadAddress() + "-->" + itemBean.getInquiryCargoInfo().getIniPartAddress());
        //交易状态(0、去程，1、回程，2、单程)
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
        // Concatenating with "" converts the value through String.valueOf, so a null value appears
        // as the word "null" and does not leave the view empty.
        tv_get_goods_date.setText(itemBean.getInquiryCargoInfo().getIniUnloadTime() + "");
        tv_detail_goods_name.setText(itemBean.getInquiryCargoInfo().getIniGoodsDesc() + "");
        // The "" concatenation also matters for numeric getters, because it selects
        // setText(CharSequence) and not the int overload that treats its argument as a resource
        // id.
        tv_goods_count.setText(itemBean.getInquiryCargoInfo().getIniGoodsNumber() + "");
        tv_detail_weight.setText(itemBean.getInquiryCargoInfo().getIniGoodsWeight());
        tv_detail_volume.setText(itemBean.getInquiryCargoInfo().getIniGoodsVolume());
        tv_detail_package.setText(itemBean.getInquiryCargoInfo().getIniGoodsPacking() + "");
        if (itemBean.getInquiryCargoInfo().getIniStackFlag().equals("0")) {
            tv_detail_folder.setText("是");
        } else if (itemBean.getInquiryCargoInfo().getIniStackFlag().equals("1")) {
            tv_detail_folder.setText("否");
        }
        tv_detail_size.setText(itemBean.getInquiryCargoInfo().getIniGoodsSize());
        tv_detail_depart.setText(itemBean.getInquiryCargoInfo().getIniOrganizationCode());
        if (itemBean.getInquiryCargoInfo().getIniAgeing().equals("0")) {
            tv_detail_aging.setText("普通");
        } else if (itemBean.getInquiryCargoInfo().getIniAgeing().equals("1")) {
            tv_detail_aging.setText("加急");
            // The urgency-requirement view is made visible only for ageing code "1"; for any other
            // code it keeps the visibility set in the layout.
            tv_detail_agingAsk.setVisibility(View.VISIBLE);
            tv_detail_agingAsk.setText(itemBean.getInquiryCargoInfo().getIniAgeingAsk());
        }
        //以HTML显示备注，图片由URLImageParser加载
        URLImageParser imageGetter = new URLImageParser(tv_detail);
        String html = itemBean.getInquiryCargoInfo().getIniDetails() + "";
        // Html.fromHtml asks imageGetter for a Drawable for each img source in the remark. The
        // null tag handler means tags that Html does not know get no custom handling. A null
        // remark is shown as the literal text "null" because of the concatenation above.
        tv_detail.setText(Html.fromHtml(html, imageGetter, null));
    }

    /**
     * Same mapping as setInquiryDetail, but the data comes from itemBean1, the search-result bean.
     * It differs in three places: goods size is concatenated with "", goods number is not, and the
     * remark is logged before it is shown. Both entry paths should show the same labels, so a
     * change to the code mappings in one method needs the same change in the other.
     */
    private void setInquiryDetail1() {
        tv_address_of_begin_end.setText(itemBean1.getInquiryCargoInfo().getIniUnloadAddress() + "-->" + itemBean1.getInquiryCargoInfo().getIniPartAddress());
        //交易状态(0、去程，1、回程，2、单程)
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
        tv_get_goods_date.setText(itemBean1.getInquiryCargoInfo().getIniUnloadTime() + "");
        tv_detail_goods_name.setText(itemBean1.getInquiryCargoInfo().getIniGoodsDesc() + "");
        tv_goods_count.setText(itemBean1.getInquiryCargoInfo().getIniGoodsNumber());
        tv_detail_weight.setText(itemBean1.getInquiryCargoInfo().getIniGoodsWeight());
        tv_detail_volume.setText(itemBean1.getInquiryCargoInfo().getIniGoodsVolume());
        tv_detail_package.setText(itemBean1.getInquiryCargoInfo().getIniGoodsPacking() + "");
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
        //以HTML显示备注，图片由URLImageParser加载
        URLImageParser imageGetter = new URLImageParser(tv_detail);
        // Logs the raw remark string under the tag "备注" before it is parsed, so the received HTML
        // can be compared with what tv_detail renders.
        Log.i("备注", "" + itemBean1.getInquiryCargoInfo().getIniDetails());
        String html = itemBean1.getInquiryCargoInfo().getIniDetails() + "";
        // Same HTML rendering as in setInquiryDetail: img sources go through the URLImageParser
        // bound to tv_detail, and no custom tag handler is used.
        tv_detail.setText(Html.fromHtml(html, imageGetter,
                null));
    }
}
