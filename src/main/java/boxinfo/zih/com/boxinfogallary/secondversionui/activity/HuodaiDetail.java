/*
 * Shows one freight forwarder's profile fetched from the server. onCreate reads the fsiId extra,
 * binds the views in initView, then calls getDetailData. That method posts fsiId and the stored
 * account number to getHuodaiDetail. Gson parses the JSON reply into HuodaiListData. The first
 * member entry supplies the name, phone and avatar, and the first list entry supplies the contact,
 * route, transport and deal-count labels.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.HuodaiListData;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 货代详情
 */
public class HuodaiDetail extends BaseActivity {


    @Override
    protected int getLayoutResId() {
        return R.layout.huodai_detail;
    }

    /**
     * Record id from the starting Intent. getStringExtra gives null when the extra is absent, and
     * that null goes into the request map as it is, since HashMap accepts null values.
     */
    private String fsiId;
    private ImageView iv_photo;
    private TextView tv_name;
    private TextView tv_contact_name;
    private TextView tv_phone_number;
    private TextView tv_start_place;
    private TextView tv_end_place;
    private TextView tv_transport_type;
    private TextView tv_deal_number;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fsiId = getIntent().getStringExtra("fsiId");
        initView();
        // The order matters: the reply callback writes straight into the view fields, which are
        // null until initView has run.
        getDetailData();
    }

    private void getDetailData() {
        Map<String,String> params = new HashMap<>();
        params.put("fsiId",fsiId);
        // The account value comes from AppPreferrences on every call, so a change there takes
        // effect on the next request.
        params.put("account", AppPreferrences.getUserNumber(this));

        PostTools.postData(ConstantVar.getHuodaiDetail, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("货代详情---"+response);
                Gson gson = new Gson();
                // Gson returns null for an empty reply, so the null check below covers that case
                // too.
                HuodaiListData data = gson.fromJson(response, HuodaiListData.class);
                // Both arrays must hold at least one entry. If either is missing or empty, no view
                // is changed, the layout's default texts remain and the avatar is not loaded.
                if(data != null && data.member != null && !data.member.isEmpty()
                        && data.list != null && !data.list.isEmpty()){
                    // Only index 0 of each array is read. For example, a reply with three list
                    // entries and one member still shows just the first list entry.
                    tv_name.setText(data.member.get(0).mrNikename);
                    tv_contact_name.setText(data.list.get(0).fsiName);
                    tv_phone_number.setText(data.member.get(0).mrPhoneNum);


                    tv_start_place.setText(data.list.get(0).fsiBeginplace);
                    tv_end_place.setText(data.list.get(0).fsiDestination);
                    tv_transport_type.setText(data.list.get(0).fsiTransport);
                    tv_deal_number.setText(data.list.get(0).fsiBrowseTimes);

                    // The avatar path is appended to basePicUrl. If loading fails, default_photo
                    // is shown instead. Glide refuses a screen that was closed before the reply.
                    if (!isDestroyed()) {
                        Glide.with(HuodaiDetail.this).load(ConstantVar.basePicUrl+data.member.get(0).mrHeadImage)
                                .error(R.mipmap.default_photo).into(iv_photo);
                    }
                }
            }
        });
    }

    private void initView() {
        // The centre title is hidden, and the heading text goes into the left text instead.
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitleVisible(View.GONE);
        helper.setLeftText("货代详情");

        // Every field the callback writes is bound here; a field added to the callback must also
        // be looked up in this method.
        iv_photo = (ImageView) findViewById(R.id.iv_photo);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_contact_name = (TextView) findViewById(R.id.tv_contact_name);
        tv_phone_number = (TextView) findViewById(R.id.tv_phone_number);
        tv_start_place = (TextView) findViewById(R.id.tv_start_place);
        tv_end_place = (TextView) findViewById(R.id.tv_end_place);
        tv_transport_type = (TextView) findViewById(R.id.tv_transport_type);
        tv_deal_number = (TextView) findViewById(R.id.tv_deal_number);
    }


}
