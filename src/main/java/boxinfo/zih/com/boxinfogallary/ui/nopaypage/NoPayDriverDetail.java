/*
 * Shows the details of one driver, identified by the long "id" intent extra, with the pay button
 * hidden. onCreate calls initView, which binds the views, hides the title and pay button, routes
 * clicks on the follow label, scrolls to the top and calls initData. initData prepares addressList
 * and AddressAdapter and sends the request through getDriverDetail. On a flag-0 reply the handler
 * fills the profile from the first list and member entries, appends the destination and departure
 * place to addressList and notifies AddressAdapter. The adapter reads that same list for its row
 * count and row text.
 */
package boxinfo.zih.com.boxinfogallary.ui.nopaypage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

public class NoPayDriverDetail extends BaseActivity implements View.OnClickListener {
    private ImageView iv_photo;
    private TextView tv_approve_range, tv_integrity_range, tv_add_attention, tv_car_type, tv_car_length,
            tv_car_weight, tv_name,text_value2,text_value1,text_value3;
    private TextView tv_driver_name,tv_driver_phone;
    /**
     * The RecyclerView, its adapter and addressList work together: the response handler appends to
     * addressList and the adapter reads from it.
     */
    private RecyclerView attent_address_list;
    private AddressAdapter adapter;
    private List<String> addressList;
    /**
     * Driver id from the "id" extra; getLongExtra falls back to -1 when the extra is missing.
     */
    private long driverId;
    /**
     * Phone number copied from tsiPhoneNum when a reply with flag 0 arrives.
     */
    private String driverTelephone;
    private Button btn_pay_info_fee;
    private ScrollView scrollView;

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
        // helper is not declared in this class; the title is hidden and the left text carries the
        // heading "司机详情" (driver details).
        helper.setTitleVisible(View.GONE);
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setLeftText("司机详情");
        scrollView= (ScrollView) findViewById(R.id.scrollView);
        iv_photo = (ImageView)findViewById(R.id.iv_photo);
        tv_name = (TextView)findViewById(R.id.tv_name);
        tv_approve_range = (TextView)findViewById(R.id.tv_approve_range);
        tv_integrity_range = (TextView)findViewById(R.id.tv_integrity_range);
        tv_add_attention = (TextView)findViewById(R.id.tv_add_attention);
        tv_car_type = (TextView)findViewById(R.id.tv_car_type);
        tv_car_length = (TextView)findViewById(R.id.tv_car_length);
        tv_car_weight = (TextView)findViewById(R.id.tv_car_weight);
        text_value1= (TextView) findViewById(R.id.text_value1);
        text_value2= (TextView) findViewById(R.id.text_value2);
        text_value3= (TextView) findViewById(R.id.text_value3);

        tv_driver_name= (TextView) findViewById(R.id.tv_driver_name);
        tv_driver_phone= (TextView) findViewById(R.id.tv_driver_phone);
        attent_address_list=(RecyclerView)findViewById(R.id.attent_address_list);
        btn_pay_info_fee=(Button)findViewById(R.id.btn_pay_info_fee);
        btn_pay_info_fee.setVisibility(View.GONE);
        // Only tv_add_attention is given this activity as click listener, so onClick handles just
        // that id.
        tv_add_attention.setOnClickListener(this);
        //让界面首先聚焦到顶部
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        initData();
    }

    private void initData() {
        // The list and adapter are created only when absent, so a repeated call keeps the existing
        // instances and the entries already added.
        if(addressList==null){
            addressList=new ArrayList<>();
        }
        getDriverDetail();
         if(adapter==null){
            adapter=new AddressAdapter();
         }
        // A LinearLayoutManager lays the address rows out vertically, one per list entry.
        attent_address_list.setLayoutManager(new LinearLayoutManager(NoPayDriverDetail.this));
        attent_address_list.setAdapter(adapter);
    }

    private void getDriverDetail() {
        // The id is sent as a decimal string, so id 42 becomes "42" and a missing extra becomes
        // "-1".
        driverId = getIntent().getLongExtra("id",-1l);
        CommonUtils.debug("司机id---"+driverId);
        Map<String,String> params=new HashMap<>();
        params.put("tsiId",driverId+"");
        params.put("account", AppPreferrences.getUserNumber(NoPayDriverDetail.this));
        PostTools.postData(ConstantVar.driverDetail, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("司机详情---->"+response);
                Gson gson=new Gson();
                CarSourceListData bean=gson.fromJson(response,CarSourceListData.class);
                // Gson returns null for an empty response body; a null bean or a flag other than 0
                // leaves the screen unfilled.
                if(bean!=null&&bean.flag==0){
                    CarSourceListData.CarSourceBean itemBean=bean.list.get(0);
                    driverTelephone = itemBean.tsiPhoneNum;
                    tv_driver_phone.setText(itemBean.tsiPhoneNum);
                    // The avatar URL is basePicUrl with the member's mrHeadImage path appended,
                    // and default_photo is shown if the load fails.
                    Picasso.with(NoPayDriverDetail.this).load(ConstantVar.basePicUrl+bean.member.get(0).mrHeadImage).error(R.mipmap.default_photo).into(iv_photo);
                    tv_driver_name.setText(itemBean.tsiContactName);
                    // The certification level is always shown as "1".
                    tv_approve_range.setText(("认证等级:")+"1");
                    // The browse count gets the unit 笔 appended, so a value of 5 is shown as "5笔".
                    text_value1.setText(itemBean.tsiBrowseTimes+"笔");

                    tv_name.setText(bean.member.get(0).mrNikename);
                    tv_car_type.setText(itemBean.tsiTruckType);
                    tv_car_length.setText(itemBean.tsiTruckLength);
                    tv_car_weight.setText(itemBean.tsiTruckLoad);
                    text_value2.setText(itemBean.tsiCarQuantity);
                    text_value3.setText(itemBean.tsiDeparturePlace);

                    // The destination is added first, so row 0 shows tsiDestination and row 1
                    // shows tsiDeparturePlace; each successful reply appends two more entries.
                    addressList.add(itemBean.tsiDestination);
                    addressList.add(itemBean.tsiDeparturePlace);
                    // notifyDataSetChanged makes the RecyclerView ask getCount again and rebind
                    // every row from addressList.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_attention://添加关注
                // Clicking the follow label only shows a toast (clicked add follow); no request is
                // sent.
                CommonUtils.showToast(NoPayDriverDetail.this,"点击添加关注");
                break;
      }
    }

    /**
     * 关注地址列表的适配器
     */
    class AddressAdapter extends BaseRecycleAdapter{
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // AddressAdapter is an inner class, so it reads the activity's addressList directly;
            // the holder is cast to ViewHolder to look up tv_address by id.
            ViewHolder viewholder=(ViewHolder)holder;
            TextView tv_address=(TextView)viewholder.getView(R.id.tv_address);
            tv_address.setText(addressList.get(position));
        }

        @Override
        public int getLayout() {
            return R.layout.address_item;
        }

        @Override
        public int getCount() {
            // The row count follows addressList, so the list shows nothing until a successful
            // reply has appended addresses.
            return addressList.size();
        }
    }
}
