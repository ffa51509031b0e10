/*
 * Shows a read-only detail page for a cancelled inquiry order. onCreate reads "refreshFlag" from
 * the intent to decide which of two bean types the "itemBean" extra holds. It then calls the
 * matching filler, which writes the same cargo fields onto the views that initView looked up. A
 * copy button puts text built by CopyInfo from the displayed views onto the clipboard. The release
 * button only shows a toast.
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
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.EnquiryOrderCannelBean;
import boxinfo.zih.com.boxinfogallary.bean.EnquiryOrderSearchCannelBean;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.CopyInfo;
import boxinfo.zih.com.boxinfogallary.utils.URLImageParser;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class AlreadyCannelDetailActivity extends BaseActivity {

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
    private TextView tv_detail_release;
    private TextView tv_copy;


    /**
     * Holds thirteen of the detail views, in the order given in initView, and is asked for the
     * copy text on each tap.
     */
    private CopyInfo copyInfo;
    /**
     * Overwritten with fresh text on every copy tap.
     */
    private String copy_info;
    /**
     * Both ids are read from the intent in either branch of onCreate.
     */
    private String mrId;
    private String iniId;
    private ImageLoader imageLoader;
    /**
     * Exactly one of these two beans is set, depending on refreshFlag; the other stays null.
     */
    private EnquiryOrderCannelBean.DataBean.ListBean itemBean;
    private EnquiryOrderSearchCannelBean.DataBean itemBean1;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because both fillers write to the view fields it assigns.
        initView();
        // The value "-1" means the extra is a list item from EnquiryOrderCannelBean; any other
        // value means it is a search result from EnquiryOrderSearchCannelBean.
        if(getIntent().getStringExtra("refreshFlag").equals("-1")){
            itemBean = (EnquiryOrderCannelBean.DataBean.ListBean) getIntent().getSerializableExtra("itemBean");
            mrId = getIntent().getStringExtra("mrId");
            iniId = getIntent().getStringExtra("iniId");
            setInquiryDetail();
        }else {
            itemBean1 = (EnquiryOrderSearchCannelBean.DataBean) getIntent().getSerializableExtra("itemBean");
            mrId = getIntent().getStringExtra("mrId");
            iniId = getIntent().getStringExtra("iniId");
            setInquiryDetail1();
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_enquiry_already_detail;
    }

    private void initView() {
        helper.setTitleVisible(View.VISIBLE);
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("已取消详情");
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
        // The copy text is requested at tap time, after a filler has set the views, not here when
        // the views are still unfilled.
        copyInfo = new CopyInfo(tv_state_go_or_back,tv__detail_take_address,tv_get_goods_address,tv_detail_goods_name,tv_detail_weight,tv_detail_volume,tv_detail_size,tv_goods_count,tv_detail_package,tv_detail_folder, tv_detail, tv_detail_aging, tv_detail_agingAsk);

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        // The release button is fixed to the "deal done" label, and its click only repeats that
        // text as a toast without acting on the order.
        tv_detail_release.setText("货已成交");
        tv_detail_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.showToast(AlreadyCannelDetailActivity.this.getBaseContext(), "货已成交");
            }
        });
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap replaces the primary clip with a plain-text clip labelled "Label" that
                // holds the freshly built text.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                copy_info = copyInfo.CopyInquiryInfo();
                Log.i("复制的信息", copy_info);
                ClipData mClipData = ClipData.newPlainText("Label", copy_info);
                cm.setPrimaryClip(mClipData);
                CommonUtils.showToast(AlreadyCannelDetailActivity.this.getBaseContext(), "已经复制到粘贴板");
            }
        });
    }

    private void setInquiryDetail(){
        // The header joins the unload address and the part address with an arrow, e.g. "A" and "B"
        // give "A-->B".
        tv_address_of_begin_end.setText(itemBean.getInquiryCargoInfo().getIniUnloadAddress()+"-->"+itemBean.getInquiryCargoInfo().getIniPartAddress());
        // The fortune code maps "0" to outbound, "1" to return and "2" to one-way. Any other code
        // leaves the view with whatever text the layout gave it.
        if(itemBean.getInquiryCargoInfo().getIniFortune().equals("0")){
            tv_state_go_or_back.setText("去程");
        }else   if(itemBean.getInquiryCargoInfo().getIniFortune().equals("1")){
            tv_state_go_or_back.setText("回程");
        }else   if(itemBean.getInquiryCargoInfo().getIniFortune().equals("2")){
            tv_state_go_or_back.setText("单向");
        }
        tv_enquiry_person_name.setText(itemBean.getInquiryCargoInfo().getIniInquiryName());
        tv__detail_take_address.setText(itemBean.getInquiryCargoInfo().getIniUnloadAddress());
        tv_get_goods_address.setText(itemBean.getInquiryCargoInfo().getIniPartAddress());
        // Appending "" turns non-string values into text; a null value is shown as the word
        // "null".
        tv_get_goods_date.setText(itemBean.getInquiryCargoInfo().getIniUnloadTime()+"");
        tv_detail_goods_name.setText(itemBean.getInquiryCargoInfo().getIniGoodsDesc() + "");
        tv_goods_count.setText(itemBean.getInquiryCargoInfo().getIniGoodsNumber() + "");
        tv_detail_weight.setText(itemBean.getInquiryCargoInfo().getIniGoodsWeight());
        tv_detail_volume.setText(itemBean.getInquiryCargoInfo().getIniGoodsVolume());
        tv_detail_package.setText(itemBean.getInquiryCargoInfo().getIniGoodsPacking()+"");
        // A stack flag of "0" shows yes and "1" shows no. Any other value leaves the view
        // unchanged.
        if(itemBean.getInquiryCargoInfo().getIniStackFlag().equals("0")){
            tv_detail_folder.setText("是");
        }else if(itemBean.getInquiryCargoInfo().getIniStackFlag().equals("1")){
            tv_detail_folder.setText("否");
        }
        tv_detail_size.setText(itemBean.getInquiryCargoInfo().getIniGoodsSize()+"");
        tv_detail_depart.setText(itemBean.getInquiryCargoInfo().getIniOrganizationCode());
        // Only a value of "1" (urgent) makes the aging-request view visible and fills it. For "0"
        // it keeps its layout visibility and no text is set.
        if(itemBean.getInquiryCargoInfo().getIniAgeing().equals("0")){
            tv_detail_aging.setText("普通");
        }else if(itemBean.getInquiryCargoInfo().getIniAgeing().equals("1")){
            tv_detail_aging.setText("加急");
            tv_detail_agingAsk.setVisibility(View.VISIBLE);
            tv_detail_agingAsk.setText(itemBean.getInquiryCargoInfo().getIniAgeingAsk());

        }
        String urlImage = "";
        // The details field is treated as HTML. The parser bound to tv_detail serves as the image
        // getter for its img tags, and the null tag handler leaves unknown tags to Html's default
        // handling.
        URLImageParser imageGetter = new URLImageParser(tv_detail);
        // A null details value becomes the text "null" here rather than an empty body.
        urlImage = itemBean.getInquiryCargoInfo().getIniDetails() + "";
        tv_detail.setText(Html.fromHtml(urlImage, imageGetter,
                null));

    }

    /**
     * Mirrors setInquiryDetail field for field but reads from the search-result bean, so any
     * change to the mapping has to be made in both methods.
     */
    private void setInquiryDetail1(){
        tv_address_of_begin_end.setText(itemBean1.getInquiryCargoInfo().getIniUnloadAddress()+"-->"+itemBean1.getInquiryCargoInfo().getIniPartAddress());
        if(itemBean1.getInquiryCargoInfo().getIniFortune().equals("0")){
            tv_state_go_or_back.setText("去程");
        }else   if(itemBean1.getInquiryCargoInfo().getIniFortune().equals("1")){
            tv_state_go_or_back.setText("回程");
        }else   if(itemBean1.getInquiryCargoInfo().getIniFortune().equals("2")){
            tv_state_go_or_back.setText("单向");
        }
        tv_enquiry_person_name.setText(itemBean1.getInquiryCargoInfo().getIniInquiryName());
        tv__detail_take_address.setText(itemBean1.getInquiryCargoInfo().getIniUnloadAddress());
        tv_get_goods_address.setText(itemBean1.getInquiryCargoInfo().getIniPartAddress());
        tv_get_goods_date.setText(itemBean1.getInquiryCargoInfo().getIniUnloadTime()+"");
        tv_detail_goods_name.setText(itemBean1.getInquiryCargoInfo().getIniGoodsDesc() + "");
        tv_goods_count.setText(itemBean1.getInquiryCargoInfo().getIniGoodsNumber() + "");
        tv_detail_weight.setText(itemBean1.getInquiryCargoInfo().getIniGoodsWeight());
        tv_detail_volume.setText(itemBean1.getInquiryCargoInfo().getIniGoodsVolume());
        tv_detail_package.setText(itemBean1.getInquiryCargoInfo().getIniGoodsPacking()+"");
        if(itemBean1.getInquiryCargoInfo().getIniStackFlag().equals("0")){
            tv_detail_folder.setText("是");
        }else if(itemBean1.getInquiryCargoInfo().getIniStackFlag().equals("1")){
            tv_detail_folder.setText("否");
        }
        tv_detail_size.setText(itemBean1.getInquiryCargoInfo().getIniGoodsSize()+"");
        tv_detail_depart.setText(itemBean1.getInquiryCargoInfo().getIniOrganizationCode());
        // The same aging rule applies here: only "1" reveals and fills the request line.
        if(itemBean1.getInquiryCargoInfo().getIniAgeing().equals("0")){
            tv_detail_aging.setText("普通");
        }else if(itemBean1.getInquiryCargoInfo().getIniAgeing().equals("1")){
            tv_detail_aging.setText("加急");
            tv_detail_agingAsk.setVisibility(View.VISIBLE);
            tv_detail_agingAsk.setText(itemBean1.getInquiryCargoInfo().getIniAgeingAsk());

        }
        String urlImage = "";
        URLImageParser imageGetter = new URLImageParser(tv_detail);
        // As in the other filler, the details are rendered as HTML with images loaded into
        // tv_detail.
        urlImage = itemBean1.getInquiryCargoInfo().getIniDetails() + "";
        tv_detail.setText(Html.fromHtml(urlImage, imageGetter,
                null));

    }
}
