/*
 * Shows a search form of ten text inputs above a list of negotiation records, with a search
 * button. onCreate binds the inputs and attaches an adapter built on the shared list field. It
 * then fills that list through initalAlreadyRobbedList. Because the adapter and that method hold
 * the same list object, filling it after setAdapter still reaches the ListView. Tapping the search
 * button only shows a fixed toast, and the inputs are not read anywhere in this class.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.adapter.HuozhuTalkingListDataAdapter;
import boxinfo.zih.com.boxinfogallary.bean.HuozhuTalkingListData;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 洽谈中
 */

public class HuozhuTalkingActivity extends BaseActivity implements View.OnClickListener {
    private EditText et_start_address,et_end_address,et_depart,et_go_and_back,et_train_date,et_train_get_goods_date,et_FCL_scatter;
    private EditText et_packing_method,et_proxy_num,et_matching_order_state;
    private TextView tv_search,tv_search_num;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_talking;
    }
    //动态更新的数据
    private List<HuozhuTalkingListData> list_huozhuTalking = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("洽谈中");

        et_start_address = (EditText) findViewById(R.id.et_start_address);
        et_end_address = (EditText) findViewById(R.id.et_end_address);
        et_depart = (EditText) findViewById(R.id.et_depart);
        et_go_and_back = (EditText) findViewById(R.id.et_go_and_back);
        et_train_date = (EditText) findViewById(R.id.et_train_date);
        et_train_get_goods_date = (EditText) findViewById(R.id.et_train_get_goods_date);
        et_FCL_scatter = (EditText) findViewById(R.id.et_FCL_scatter);

        et_packing_method = (EditText) findViewById(R.id.et_packing_method);
        et_proxy_num = (EditText) findViewById(R.id.et_proxy_num);
        et_matching_order_state = (EditText) findViewById(R.id.et_matching_order_state);

        tv_search = (TextView) findViewById(R.id.tv_search);
        tv_search_num = (TextView) findViewById(R.id.tv_search_num);
        // Only the search button gets this activity as its listener, so onClick here has a single
        // source.
        tv_search.setOnClickListener(this);

        HuozhuTalkingListDataAdapter huozhuTalkingListDataAdapter = new HuozhuTalkingListDataAdapter(this,R.layout.huozhu_talking_list_item,list_huozhuTalking);
        ListView listView = (ListView) findViewById(R.id.list_huozhu_talking);
        listView.setAdapter(huozhuTalkingListDataAdapter);
        //准备数据
        initalAlreadyRobbedList();
    }

    /**
     * Builds one record and adds that same object five times. The list therefore holds five
     * references to a single instance, and changing one row's data would change all five rows.
     */
    private void initalAlreadyRobbedList() {
        HuozhuTalkingListData huozhuTalkingListData = new HuozhuTalkingListData();
        huozhuTalkingListData.setList_linkman("业务拓展三部二分部-张三");
        huozhuTalkingListData.setAlready_list_depart("亚欧三部");
        huozhuTalkingListData.setAlready_list_goods_cname("倍耐力轮胎");
        huozhuTalkingListData.setAlready_list_proxy_num("89752192");
        huozhuTalkingListData.setDelivery_list_goods_address("示例市示例区示例路1号");

        list_huozhuTalking.add(huozhuTalkingListData);
        list_huozhuTalking.add(huozhuTalkingListData);
        list_huozhuTalking.add(huozhuTalkingListData);
        list_huozhuTalking.add(huozhuTalkingListData);
        list_huozhuTalking.add(huozhuTalkingListData);
    }

    @Override
    public void onClick(View view) {
        // Ignores which view was tapped and shows the same short toast every time.
        CommonUtils.showToast(getBaseContext(),"功能未完成");
    }
}
