/*
 * Shows one driver's profile. onCreate binds the views, then initData prepares the address list
 * and its adapter and posts the driver id and the user's account to the driver-detail endpoint.
 * The response callback parses the JSON into CarSourceListData. It fills the text views and head
 * image from the first list entry and the first member, and appends two addresses to addressList
 * for the RecyclerView. When the hide flag is "0" the phone number stays behind a pay button;
 * paying goes through PayOrder under request code 1, and a successful result in onActivityResult
 * reveals the number saved from the response.
 */
package boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.adapter.BaseRecycleAdapter;
import boxinfo.zih.com.boxinfogallary.bean.CarSourceListData;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.ui.order.PayOrder;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 司机详情
 */

public class DriverDetail extends BaseActivity implements View.OnClickListener {

    private TextView tv_name;
    private TextView tv_approve_range, tv_integrity_range, tv_add_attention, tv_car_type, tv_car_length,
            tv_car_weight, text_value1, text_value2, text_value3, tv_driver_name, tv_driver_phone;
    private ScrollView scrollView;
    private RecyclerView attent_address_list;
    private Button btn_pay_info_fee;
    /**
     * Read from the "id" extra, -1 when the extra is missing, and passed to PayOrder as a string.
     */
    private long driverId;
    /**
     * Backing data for AddressAdapter; created in initData before the request so the response
     * callback has a list to append to.
     */
    private List<String> addressList;
    private AddressAdapter adapter;
    private ImageView iv_photo;
    /**
     * The real number from the response, kept aside while the view shows a placeholder and written
     * into tv_driver_phone only after a successful payment.
     */
    private String driverTelephone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.driver_detail;
    }

    private void initView() {
        helper.setTitleVisible(View.GONE);
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setLeftText("司机详情");
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        iv_photo = (ImageView) findViewById(R.id.iv_photo);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_approve_range = (TextView) findViewById(R.id.tv_approve_range);
        tv_integrity_range = (TextView) findViewById(R.id.tv_integrity_range);
        tv_add_attention = (TextView) findViewById(R.id.tv_add_attention);
        tv_car_type = (TextView) findViewById(R.id.tv_car_type);
        tv_car_length = (TextView) findViewById(R.id.tv_car_length);
        tv_car_weight = (TextView) findViewById(R.id.tv_car_weight);
        text_value1 = (TextView) findViewById(R.id.text_value1);
        text_value2 = (TextView) findViewById(R.id.text_value2);
        text_value3 = (TextView) findViewById(R.id.text_value3);
        tv_driver_name = (TextView) findViewById(R.id.tv_driver_name);
        tv_driver_phone = (TextView) findViewById(R.id.tv_driver_phone);
        attent_address_list = (RecyclerView) findViewById(R.id.attent_address_list);
        btn_pay_info_fee = (Button) findViewById(R.id.btn_pay_info_fee);
        btn_pay_info_fee.setOnClickListener(this);
        tv_add_attention.setOnClickListener(this);
        // Posted to the view's message queue so the scroll to the top runs after layout rather
        // than while the views are still being bound.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        initData();
    }

    private void initData() {
        if (addressList == null)
            addressList = new ArrayList<>();
        // The response callback both appends to addressList and calls
        // adapter.notifyDataSetChanged, so both fields must be set by the time it runs.
        getDriverDetail();
        if (adapter == null) {
            adapter = new AddressAdapter();
        }
        attent_address_list.setLayoutManager(new LinearLayoutManager(this));
        attent_address_list.setAdapter(adapter);
    }

    private void getDriverDetail() {
        driverId = getIntent().getLongExtra("id", -1);
        CommonUtils.debug("司机id---" + driverId);
        Map<String, String> params = new HashMap<>();
        // The id is sent as a decimal string, e.g. driverId 42 becomes "42", and a missing extra
        // sends "-1".
        params.put("tsiId", driverId + "");
        params.put("account", AppPreferrences.getUserNumber(this));
        PostTools.postData(ConstantVar.driverDetail, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("司机详情---->" + response);
                Gson gson = new Gson();
                CarSourceListData bean = gson.fromJson(response, CarSourceListData.class);
                // Only flag 0 fills the screen; any other flag or a null bean leaves the views as
                // laid out.
                if (bean != null && bean.flag == 0) {
                    CarSourceListData.CarSourceBean itemBean = bean.list.get(0);
                    driverTelephone = itemBean.tsiPhoneNum;
                    // TextUtils.equals accepts null, so a null hide flag counts as not hidden and
                    // shows tsiAccount; only "0" shows the pay prompt and the pay button.
                    if (TextUtils.equals("0", itemBean.tsiHideFlag)) {
                        tv_driver_phone.setText("付信息费后可查看");
                        btn_pay_info_fee.setVisibility(View.VISIBLE);
                    } else {
                        tv_driver_phone.setText(itemBean.tsiAccount);
                    }
                    // The image URL is basePicUrl followed by the first member's mrHeadImage, and
                    // Picasso shows default_photo if loading fails.
                    Picasso.with(DriverDetail.this).load(ConstantVar.basePicUrl + bean.member.get(0).mrHeadImage)
                            .error(R.mipmap.default_photo).into(iv_photo);
                    tv_driver_name.setText(itemBean.tsiContactName);
                    tv_approve_range.setText("认证等级:" + itemBean.tsiRevokeFlag);
                    text_value1.setText(itemBean.tsiBrowseTimes+"笔");   //交易量
                    tv_name.setText(bean.member.get(0).mrNikename);
                    tv_car_type.setText(itemBean.tsiTruckType);
                    tv_car_length.setText(itemBean.tsiTruckLength);
                    tv_car_weight.setText(itemBean.tsiTruckVolume);
                    text_value2.setText(itemBean.tsiPlateNum);  //车牌号
                    text_value3.setText(itemBean.tsiDeparturePlace);  //出车地点
                    // Each response adds two rows, destination first and departure place second.
                    addressList.add(itemBean.tsiDestination);
                    addressList.add(itemBean.tsiDeparturePlace);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_attention:
                CommonUtils.showToast(this, "点击添加关注");
                break;
            case R.id.btn_pay_info_fee:
                // Request code 1 is the value onActivityResult checks to recognise this payment's
                // result.
                startActivityForResult(new Intent(this, PayOrder.class)
                        .putExtra("Id", driverId + "")
                        .putExtra("type", ConstantVar.TYPE_DRIVER), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that comes back without an intent is ignored entirely.
        if (data != null) {
            CommonUtils.debug("车源onActivityResult---->" + data.getBooleanExtra("PAY_SUCCESS", false));
            if (resultCode == RESULT_OK && requestCode == 1) {
                boolean flag = data.getBooleanExtra("PAY_SUCCESS", false);
                // PAY_SUCCESS defaults to false, so only an explicit true reveals driverTelephone
                // and hides the pay button.
                if (flag) {
                    tv_driver_phone.setText(driverTelephone);
                    btn_pay_info_fee.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Lists addressList through BaseRecycleAdapter: getCount sizes the list from it, and
     * onBindViewHolder puts the entry at each position into the row's tv_address view.
     */
    class AddressAdapter extends BaseRecycleAdapter {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            TextView tv_address = (TextView) ((BaseRecycleAdapter.ViewHolder) holder).getView(R.id.tv_address);
            tv_address.setText(addressList.get(position));
        }

        @Override
        public int getLayout() {
            return R.layout.address_item;
        }

        @Override
        public int getCount() {
            return addressList.size();
        }
    }
}
