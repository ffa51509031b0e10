/*
 * Shows one accepted shipper inquiry and its quote on a detail screen, with a button that copies
 * the inquiry to the clipboard. onCreate first calls initView, which finds the views, hides the
 * reject and quote sections, starts the image loader and wires the copy button. It then reads the
 * intent's refreshFlag to pick which serialized bean to read. The matching setter fills the same
 * text views from that bean, turning code values into labels. The copy button later reads those
 * views through CopyInfo, so it copies whatever the setter last wrote.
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
import boxinfo.zih.com.boxinfogallary.bean.GoodsOwerInquiryOkDisplayBean;
import boxinfo.zih.com.boxinfogallary.bean.GoodsOwerInquiryOkSearchBean;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.CopyInfo;
import boxinfo.zih.com.boxinfogallary.utils.URLImageParser;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class GoodsOwerInquiryOkDetailActivity extends BaseActivity {


    private String iniId;
    private LinearLayout ll_offer_detail;
    private TextView tv_offer_name;
    /**
     * Set only when refreshFlag is not "-1"; read by setInquiryDetail1.
     */
    private GoodsOwerInquiryOkSearchBean.DataBean itemBean1;
    private TextView tv_state_go_or_back;
    private TextView tv_address_of_begin_end;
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
    private TextView tv_detail;
    private LinearLayout ll_reject_reason;
    /**
     * Set only when refreshFlag is "-1"; read by setInquiryDetail. Only one of the two beans is
     * filled per launch.
     */
    private GoodsOwerInquiryOkDisplayBean.DataBean.ListBean itemBean;
    private String mrId;
    private TextView tv_offer;
    private TextView tv_offer_code;
    private TextView tv_offer_detail;
    private TextView tv_detail_agingAsk;
    private CopyInfo copyInfo;
    private TextView tv_copy;
    /**
     * Written at the end of setInquiryDetail and replaced on each copy click, so the clipboard
     * always gets the click-time text.
     */
    private String copy_info;
    private ImageLoader imageLoader;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initView must run before the branch below, because both setters write into the views it
        // looks up.
        super.onCreate(savedInstanceState);
        initView();

        // The intent must carry refreshFlag, since equals is called on it directly. "-1" means the
        // "itemBean" extra is a display-list ListBean; any other value means it is a search
        // DataBean. A mismatched type throws ClassCastException at the cast.
        if (getIntent().getStringExtra("refreshFlag").equals("-1")) {
            itemBean = (GoodsOwerInquiryOkDisplayBean.DataBean.ListBean) getIntent().getSerializableExtra("itemBean");
            Log.e("mmm===", "" + itemBean);
            setInquiryDetail();

        } else {
            itemBean1 = (GoodsOwerInquiryOkSearchBean.DataBean) getIntent().getSerializableExtra("itemBean");
            Log.e("mmm===", "" + itemBean1);
            setInquiryDetail1();
        }
    }

    @Override
    protected int getLayoutResId() {
        // initView finds every view by id in this layout.
        return R.layout.activity_goods_ower_inquiry_detail;
    }

    private void initView() {
        helper.setTitleVisible(View.VISIBLE);
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("货主询价详情");
        tv_address_of_begin_end = (TextView) findViewById(R.id.tv_address_of_begin_end);

        tv_state_go_or_back = (TextView) findViewById(R.id.tv_state_go_or_back);
        //询价人
        tv_enquiry_person_name = (TextView) findViewById(R.id.tv_enquiry_person_name);
        //卸货地址
        tv__detail_take_address = (TextView) findViewById(R.id.tv__detail_take_address);
        //取货地址
        tv_get_goods_address = (TextView) findViewById(R.id.tv_get_goods_address);
        //取货时间
        tv_get_goods_date = (TextView) findViewById(R.id.tv_get_goods_date);
        //货物名称
        tv_detail_goods_name = (TextView) findViewById(R.id.tv_detail_goods_name);
        //货物数量
        tv_goods_count = (TextView) findViewById(R.id.tv_goods_count);
        //货物重量
        tv_detail_weight = (TextView) findViewById(R.id.tv_detail_weight);
        //货物体积
        tv_detail_volume = (TextView) findViewById(R.id.tv_detail_volume);
        //货物包装
        tv_detail_package = (TextView) findViewById(R.id.tv_detail_package);
        //是否叠装
        tv_detail_folder = (TextView) findViewById(R.id.tv_detail_folder);
        //长宽高
        tv_detail_size = (TextView) findViewById(R.id.tv_detail_size);
        //货主单位
        tv_detail_depart = (TextView) findViewById(R.id.tv_detail_depart);
        //时效性
        tv_detail_aging = (TextView) findViewById(R.id.tv_detail_aging);
        tv_detail_agingAsk = (TextView) findViewById(R.id.tv_detail_agingAsk);
        //备注
        tv_detail = (TextView) findViewById(R.id.tv_detail);

        //报价详情布局
        ll_offer_detail = (LinearLayout) findViewById(R.id.ll_offer_detail);

        tv_copy = (TextView) findViewById(R.id.tv_copy);
        //报价人
        tv_offer_name = (TextView) findViewById(R.id.tv_offer_name);
        //报价单位
        tv_offer = (TextView) findViewById(R.id.tv_offer);
        //报价编号
        tv_offer_code = (TextView) findViewById(R.id.tv_offer_code);
        //报价详情
        tv_offer_detail = (TextView) findViewById(R.id.tv_offer_detail);

        //拒绝信息布局
        ll_reject_reason = (LinearLayout) findViewById(R.id.ll_reject_reason);
        // The reject section never applies to an accepted inquiry, so it is hidden from the start.
        ll_reject_reason.setVisibility(View.GONE);


        // 创建默认的ImageLoader配置参数
        imageLoader = ImageLoader.getInstance();
        ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(GoodsOwerInquiryOkDetailActivity.this);
        // The ImageLoader singleton is set up with a default configuration built from this
        // activity before any content that may load images is filled in.
        imageLoader.init(configuration);


        // The quote section is hidden here. The setters fill its text views but do not change this
        // visibility.
        ll_offer_detail.setVisibility(View.GONE);

        // CopyInfo holds references to the views themselves, not their current text. It builds the
        // copy text from whatever the views show when CopyInquiryInfo is called.
        copyInfo = new CopyInfo(tv_state_go_or_back, tv__detail_take_address, tv_get_goods_address, tv_detail_goods_name, tv_detail_weight, tv_detail_volume,
                tv_detail_size, tv_goods_count, tv_detail_package, tv_detail_folder, tv_detail, tv_detail_aging, tv_detail_agingAsk);

        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Built fresh on each click from the views, replacing any earlier copy_info value.
                copy_info = copyInfo.CopyInquiryInfo();
                Log.i("复制的信息", copy_info);
                // A plain-text clip whose label is "Label". Only the text is what the user pastes.
                ClipData mClipData = ClipData.newPlainText("Label", copy_info);
                cm.setPrimaryClip(mClipData);
                CommonUtils.showToast(getBaseContext(), "已经复制到粘贴板");
            }
        });
    }

    private void setInquiryDetail() {

        // The route line is unload address, then an arrow, then the part address. For example, "A"
        // and "B" become "A-->B".
        tv_address_of_begin_end.setText(itemBean.getInquiryCargoInfo().getIniUnloadAddress() + "-->" + itemBean.getInquiryCargoInfo().getIniPartAddress());

        // Fortune code 0 is the outward trip, 1 the return trip and 2 one-way. Any other code
        // leaves the view's text unchanged.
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
        // Prefixing "" turns the value into a string, so a null getter result shows as the text
        // "null" rather than failing.
        tv_get_goods_date.setText("" + itemBean.getInquiryCargoInfo().getIniUnloadTime());
        tv_detail_goods_name.setText("" + itemBean.getInquiryCargoInfo().getIniGoodsDesc());
        tv_goods_count.setText("" + itemBean.getInquiryCargoInfo().getIniGoodsNumber());
        tv_detail_weight.setText(itemBean.getInquiryCargoInfo().getIniGoodsWeight());
        tv_detail_volume.setText(itemBean.getInquiryCargoInfo().getIniGoodsVolume());
        tv_detail_package.setText("" + itemBean.getInquiryCargoInfo().getIniGoodsPacking());
        // Stack flag 0 shows "是" (stackable) and 1 shows "否". Other values leave the view
        // unchanged here, unlike setInquiryDetail1.
        if (itemBean.getInquiryCargoInfo().getIniStackFlag().equals("0")) {
            tv_detail_folder.setText("是");
        } else if (itemBean.getInquiryCargoInfo().getIniStackFlag().equals("1")) {
            tv_detail_folder.setText("否");
        }

        tv_detail_size.setText("" + itemBean.getInquiryCargoInfo().getIniGoodsSize());
        tv_detail_depart.setText(itemBean.getInquiryCargoInfo().getIniOrganizationCode());
        // Ageing 0 is normal and 1 is urgent. Only the urgent case reveals the extra
        // urgency-request line, so a normal inquiry keeps that view's layout visibility.
        if (itemBean.getInquiryCargoInfo().getIniAgeing().equals("0")) {
            tv_detail_aging.setText("普通");
        } else if (itemBean.getInquiryCargoInfo().getIniAgeing().equals("1")) {
            tv_detail_aging.setText("加急");
            tv_detail_agingAsk.setVisibility(View.VISIBLE);
            tv_detail_agingAsk.setText(itemBean.getInquiryCargoInfo().getIniAgeingAsk());
        }

        // Remarks are HTML. fromHtml asks this getter for each img tag's drawable, and the getter
        // is bound to tv_detail. The null tag handler means unknown tags are dropped.
        URLImageParser imageGetter = new URLImageParser(tv_detail);
        Log.i("备注", "" + itemBean.getInquiryCargoInfo().getIniDetails());
        String html = "" + itemBean.getInquiryCargoInfo().getIniDetails();
        tv_detail.setText(Html.fromHtml(html, imageGetter, null));

        // The quote fields come from the list bean itself, not its cargo info. Yuliu2 fills the
        // quoter name, Yuliu1 the quoting unit and Yuliu3 the quote remark.
        tv_offer_name.setText(itemBean.getIoiYuliu2());
        tv_offer.setText(itemBean.getIoiYuliu1());
        tv_offer_code.setText(itemBean.getIoiInquiryNumber());
        tv_offer_detail.setText(itemBean.getIoiYuliu3());

        // Reads the texts just set, so null quote fields appear as empty text. The four parts are
        // joined with newlines, for example "报价人:Li\n报价人:Co\n报价编号:7\n备注:ok".
        String offer_name = "报价人:" + tv_offer_name.getText();
        String offer = "\n报价人:" + tv_offer.getText();
        String offer_code = "\n报价编号:" + tv_offer_code.getText();
        String offer_detail = "\n备注:" + tv_offer_detail.getText();
        copy_info = offer_name + offer + offer_code + offer_detail;

    }

    /**
     * Fills the same views as setInquiryDetail from a search-result bean. It does not build
     * copy_info, so that field stays null until the copy button is pressed.
     */
    private void setInquiryDetail1() {

        tv_address_of_begin_end.setText(itemBean1.getInquiryCargoInfo().getIniUnloadAddress() + "-->" + itemBean1.getInquiryCargoInfo().getIniPartAddress());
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
        tv_get_goods_date.setText("" + itemBean1.getInquiryCargoInfo().getIniUnloadTime());
        tv_detail_goods_name.setText("" + itemBean1.getInquiryCargoInfo().getIniGoodsDesc());
        tv_goods_count.setText("" + itemBean1.getInquiryCargoInfo().getIniGoodsNumber());
        tv_detail_weight.setText(itemBean1.getInquiryCargoInfo().getIniGoodsWeight());
        tv_detail_volume.setText(itemBean1.getInquiryCargoInfo().getIniGoodsVolume());
        tv_detail_package.setText("" + itemBean1.getInquiryCargoInfo().getIniGoodsPacking());
        // Shows the raw stack flag first. The checks below replace it for 0 or 1, so any other
        // code stays visible as is.
        tv_detail_folder.setText(itemBean1.getInquiryCargoInfo().getIniStackFlag());

        if (itemBean1.getInquiryCargoInfo().getIniStackFlag().equals("0")) {
            tv_detail_folder.setText("是");
        } else if (itemBean1.getInquiryCargoInfo().getIniStackFlag().equals("1")) {
            tv_detail_folder.setText("否");
        }
        tv_detail_size.setText("" + itemBean1.getInquiryCargoInfo().getIniGoodsSize());
        tv_detail_depart.setText(itemBean1.getInquiryCargoInfo().getIniOrganizationCode());

        // Same ageing mapping as the list path: only "1" shows the urgency-request line.
        if (itemBean1.getInquiryCargoInfo().getIniAgeing().equals("0")) {
            tv_detail_aging.setText("普通");
        } else if (itemBean1.getInquiryCargoInfo().getIniAgeing().equals("1")) {
            tv_detail_aging.setText("加急");
            tv_detail_agingAsk.setVisibility(View.VISIBLE);
            tv_detail_agingAsk.setText(itemBean1.getInquiryCargoInfo().getIniAgeingAsk());
        }

        URLImageParser imageGetter = new URLImageParser(tv_detail);
        Log.i("备注", "" + itemBean1.getInquiryCargoInfo().getIniDetails());
        String html = "" + itemBean1.getInquiryCargoInfo().getIniDetails();
        tv_detail.setText(Html.fromHtml(html, imageGetter, null));

        // Prefixing "" means a null quote field shows as the text "null" here, whereas
        // setInquiryDetail passes the value straight to setText.
        tv_offer_name.setText("" + itemBean1.getIoiYuliu2());
        tv_offer.setText("" + itemBean1.getIoiYuliu1());
        tv_offer_code.setText("" + itemBean1.getIoiInquiryNumber());
        tv_offer_detail.setText("" + itemBean1.getIoiYuliu3());


    }


}
