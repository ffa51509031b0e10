/*
 * Search form with a result list for owner orders marked as already taken. onCreate binds the
 * input fields and the search button, then attaches an adapter over list_huozhualreadyRobbed. It
 * makes every row open GoodsResourceDetailDisplayActivity and, last, fills the list through
 * initalAlreadyRobbedList. Clicks on the search button reach onClick through the activity itself.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.adapter.HuozhuAlreadyRobbedListDataAdapter;
import boxinfo.zih.com.boxinfogallary.bean.HuozhuAlreadyRobbedListData;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class HuozhuAlreadyRobbedActivity extends BaseActivity implements View.OnClickListener {
    //   查询货主已被抢的单子

    private EditText et_start_address;
    /**
     * All these views are null until onCreate looks them up; nothing may read them earlier.
     */
    private EditText et_end_address;
    private EditText et_depart;
    private EditText et_go_and_back;
    private EditText et_train_date;
    private EditText et_train_get_goods_date;
    private EditText et_FCL_scatter;
    private EditText et_packing_method;
    private EditText et_proxy_num;
    private TextView tv_search;
    private TextView tv_search_num;

    /**
     * Backing list for the adapter. It is created with the activity, so it is never null, and rows
     * appear in the order the items are added.
     */
    private List<HuozhuAlreadyRobbedListData> list_huozhualreadyRobbed = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_huozhu_already_robbed;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("已抢单");

        et_start_address = (EditText) findViewById(R.id.et_start_address);
        et_end_address = (EditText) findViewById(R.id.et_end_address);
        et_depart = (EditText) findViewById(R.id.et_depart);
        et_go_and_back = (EditText) findViewById(R.id.et_go_and_back);
        et_train_date = (EditText) findViewById(R.id.et_train_date);
        et_train_get_goods_date = (EditText) findViewById(R.id.et_train_get_goods_date);
        et_FCL_scatter = (EditText) findViewById(R.id.et_FCL_scatter);
        et_packing_method = (EditText) findViewById(R.id.et_packing_method);
        et_proxy_num= (EditText) findViewById(R.id.et_proxy_num);
        tv_search= (TextView) findViewById(R.id.tv_search);
        tv_search_num= (TextView) findViewById(R.id.tv_search_num);

        tv_search.setOnClickListener(this);


        // The adapter gets the row layout huozhu_already_robbed_list_item and this same list
        // instance.
        HuozhuAlreadyRobbedListDataAdapter adapter=new HuozhuAlreadyRobbedListDataAdapter(this,R.layout.huozhu_already_robbed_list_item,list_huozhualreadyRobbed);
        ListView list_huozhu_robbed=(ListView)findViewById(R.id.list_huozhu_robbed);
        list_huozhu_robbed.setAdapter(adapter);
        list_huozhu_robbed.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position and id are not used. Every row starts the same screen with an Intent
                // that carries no extras.
                startActivity(new Intent(HuozhuAlreadyRobbedActivity.this,GoodsResourceDetailDisplayActivity.class));

            }
        });


        initalAlreadyRobbedList();

    }

    /**
     * Builds one record with four fields set and adds that same object four times. The list
     * therefore holds four references to a single instance, and a change to data1 would show in
     * every row.
     */
    private void initalAlreadyRobbedList() {
        HuozhuAlreadyRobbedListData data1= new HuozhuAlreadyRobbedListData();
        data1.setAlready_list_box_type_mul_num("30");
        data1.setAlready_list_proxy_num("235fdfasdasfd");
        data1.setList_linkman("业务拓展三部二分部-张三");
        data1.setAlready_list_depart("业务三部");
        list_huozhualreadyRobbed.add(data1);
        list_huozhualreadyRobbed.add(data1);
        list_huozhualreadyRobbed.add(data1);
        list_huozhualreadyRobbed.add(data1);
    }

    @Override
    public void onClick(View v) {
        // Only the search button is registered with this listener, so any other id falls through
        // untouched.
        switch (v.getId()) {
            case R.id.tv_search:
                CommonUtils.showToast(getBaseContext(),"功能未开发");
                break;
        }

    }
}
