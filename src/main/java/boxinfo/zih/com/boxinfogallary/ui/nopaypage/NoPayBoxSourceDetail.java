/*
 * Shows the details of one container source, identified by the "ctsiId" intent extra, with the pay
 * button and two sections hidden. onCreate reads the id, starts the request in getDatas and then
 * calls initView, which binds every view, relabels the description fields for container data and
 * hides ll_box_show, ll_middle and pay_info_fee. The response handler parses the reply into
 * BoxSourceListData and, on flag 0, fills those views from the first list entry and the first
 * member entry. The avatar is loaded with Picasso and the container picture with Glide, both from
 * ConstantVar.basePicUrl plus a path from the reply.
 */
package boxinfo.zih.com.boxinfogallary.ui.nopaypage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.BoxSourceListData;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

public class NoPayBoxSourceDetail extends BaseActivity{
  /**
   * The views below come from the box_source_detail layout and are all assigned in initView; the
   * response handler in getDatas writes into them.
   */
  private ImageView iv_photo,box_picture;
  private TextView tv_car_weight,tv_name;
  private TextView tv_approve_range;
  private TextView tv_integrity_range,tv_add_attention,tv_car_type,tv_car_length,
          tv_change_desc1,tv_change_desc2,tv_change_desc3,tv_deal_number,
          tv_contact_name,tv_phone_number;
  private TextView text_value1,text_value2,text_value3,text_desc1,text_desc2,text_desc3;

  private LinearLayout ll_box_show,ll_middle;
  private Button pay_info_fee;
  /**
   * Container source id from the "ctsiId" extra, sent as the "ctsiId" request parameter; null when
   * the extra is absent.
   */
  private String ctsiId;
    /**
     * Phone number copied from ctsiPhoneNum when a reply with flag 0 arrives.
     */
    private String telephoneNumber;

    @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ctsiId=getIntent().getStringExtra("ctsiId");
    getDatas();
    initView();
  }

    private void getDatas() {
        Map<String,String> params=new HashMap<>();
        CommonUtils.debug("箱源id-->"+ctsiId);
        params.put("ctsiId",ctsiId);
        // The stored user number from AppPreferrences is sent as "account" together with the
        // source id.
        params.put("account", AppPreferrences.getUserNumber(NoPayBoxSourceDetail.this));
        PostTools.postData(ConstantVar.boxSourceDetail, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("箱源详情--->"+response);
                Gson gson=new Gson();
                BoxSourceListData bean=gson.fromJson(response,BoxSourceListData.class);
                // Gson returns null for an empty response body, so rendering is skipped then; a
                // flag other than 0 also leaves the views as laid out.
                if(bean!=null) {
                    if (bean.flag == 0) {
                        // Only the first source entry is shown; the nickname and head image come
                        // from the first entry of bean.member.
                        BoxSourceListData.BoxSourceBean detailBean = bean.list.get(0);
                      tv_name.setText(bean.member.get(0).mrNikename);
                      tv_phone_number.setText(detailBean.ctsiPhoneNum);
                      tv_car_weight.setText(detailBean.ctsiQuantity);
                      // The certification level is always shown as "1", while the integrity level
                      // shows ctsiExamineFlag from the reply.
                      tv_approve_range.setText("认证等级:"+"1");
                      tv_integrity_range.setText("诚信等级:"+detailBean.ctsiExamineFlag);
                      // The image URL is basePicUrl with the relative mrHeadImage path appended;
                      // if the load fails, Picasso shows default_photo instead.
                      Picasso.with(NoPayBoxSourceDetail.this).load(ConstantVar.basePicUrl + bean.member.get(0).mrHeadImage).error(R.mipmap.default_photo).into(iv_photo);
                      telephoneNumber = detailBean.ctsiPhoneNum;
                      tv_contact_name.setText(detailBean.ctsiContactName);
                      tv_car_type.setText(detailBean.ctsiContainerType);
                      tv_car_length.setText(detailBean.ctsiContainerSize);
                      text_value1.setText(detailBean.ctsiQuantity);
                      // The load value gets the unit 吨 (tons) appended, so "30" is shown as "30吨";
                      // the browse count below gets 笔 appended in the same way.
                      text_value2.setText(detailBean.ctsiContainerLoad+"吨");
                      tv_deal_number.setText(detailBean.ctsiBrowseTimes+"笔");
                      text_value3.setText(detailBean.ctsiPlace);
                      // Glide refuses to start a load for a destroyed activity and throws, so the
                      // container picture is skipped when the screen was closed before the reply
                      // arrived.
                      if (!isDestroyed()) {
                          Glide.with(NoPayBoxSourceDetail.this).load(ConstantVar.basePicUrl + detailBean.ctsiContainerImage).error(R.mipmap.icon_camera).into(box_picture);
                      }
                    }
                }
            }
        });
    }

    @Override
  protected int getLayoutResId() {
    return R.layout.box_source_detail;
  }

  private void initView() {
        // helper is not declared in this class; the title is hidden and the left text carries the
        // heading "箱源详情" (box source details).
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitleVisible(View.GONE);
        helper.setLeftText("箱源详情");
    iv_photo = (ImageView)findViewById(R.id.iv_photo);
    tv_car_weight = (TextView)findViewById(R.id.tv_car_weight);
    tv_name = (TextView)findViewById(R.id.tv_name);
    tv_approve_range = (TextView)findViewById(R.id.tv_approve_range);
    tv_integrity_range = (TextView)findViewById(R.id.tv_integrity_range);
    tv_add_attention = (TextView)findViewById(R.id.tv_add_attention);
    tv_car_type = (TextView)findViewById(R.id.tv_car_type);
    tv_change_desc1 = (TextView)findViewById(R.id.tv_change_desc1);
    // Fields named tv_car_* are reused for container data: tv_car_type receives ctsiContainerType
    // and tv_car_length receives ctsiContainerSize, so the labels are set to box type, size in
    // feet and count.
    tv_change_desc1.setText("箱型");
    tv_car_length = (TextView)findViewById(R.id.tv_car_length);
    tv_change_desc2 = (TextView)findViewById(R.id.tv_change_desc2);
    tv_change_desc2.setText("尺寸(尺)");
    tv_change_desc3 = (TextView)findViewById(R.id.tv_change_desc3);
    tv_change_desc3.setText("个数");

    text_value1 = (TextView)findViewById(R.id.text_value1);
    text_desc1 = (TextView)findViewById(R.id.text_desc1);
    text_desc1.setText("集装箱净重");
    tv_deal_number = (TextView)findViewById(R.id.tv_deal_number);
    ll_box_show = (LinearLayout)findViewById(R.id.ll_box_show);
    // ll_box_show and ll_middle are hidden, so only the profile, the three value rows, the picture
    // and the contact area stay visible.
    ll_box_show.setVisibility(View.GONE);
    text_value2 = (TextView)findViewById(R.id.text_value2);
    text_desc2 = (TextView)findViewById(R.id.text_desc2);
    text_desc2.setText("集装箱载重");
    text_value3 = (TextView)findViewById(R.id.text_value3);
    text_desc3 = (TextView)findViewById(R.id.text_desc3);
    text_desc3.setText("集装箱地址");
    box_picture = (ImageView)findViewById(R.id.box_picture);
    ll_middle = (LinearLayout)findViewById(R.id.ll_middle);
    ll_middle.setVisibility(View.GONE);
    tv_contact_name = (TextView)findViewById(R.id.tv_contact_name);
    tv_phone_number = (TextView)findViewById(R.id.tv_phone_number);
    pay_info_fee = (Button)findViewById(R.id.pay_info_fee);
    // The pay button is hidden, so this page offers no payment action.
    pay_info_fee.setVisibility(View.GONE);
  }
}
