/*
 * Lists car entries in a vertical RecyclerView so the user can pick one and return it to the
 * calling screen. initData fills carsDatas with ten generated entries, 车辆0 through 车辆9, and
 * attaches MyAdapter, which reads the list when each row is bound. Tapping an entry's choose view
 * returns its string as the "data" extra with RESULT_OK and closes the screen.
 */
package boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.adapter.BaseRecycleAdapter;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CarSourceInfoAct extends BaseActivity {
    private RecyclerView recyclerView;
    private List<String> carsDatas;
    private MyAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setLeftText("我的已有车源信息");
        helper.setTitleVisible(View.GONE);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        initData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.car_source_info_act;
    }

    private void initData(){
        carsDatas = new ArrayList<>();
        //模拟车辆数据
        for (int i=0;i<10;i++){
            carsDatas.add("车辆"+i);
        }
        // An existing adapter is kept, but carsDatas is rebuilt on each call, and the adapter
        // always reads whichever list the field currently holds.
        if (adapter == null){
            adapter = new MyAdapter();
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    private class MyAdapter extends BaseRecycleAdapter{

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            super.onBindViewHolder(holder, position);
            ViewHolder mHolder = (ViewHolder) holder;
            // Both the number cell and the type cell show the same entry string, because the list
            // holds only one value per car.
            mHolder.setText(R.id.car_number,carsDatas.get(position));
            mHolder.setText(R.id.tv_car_type,carsDatas.get(position));
            // A new listener is set on every bind, so a recycled row always returns the entry for
            // its current position, not one it showed before.
            mHolder.getView(R.id.tv_choose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.showToast(CarSourceInfoAct.this,"choose---"+carsDatas.get(position));
                    Intent intent = new Intent();
                    intent.putExtra("data",carsDatas.get(position));
                    setResult(RESULT_OK,intent);
                    finish();
                }
            });
        }

        @Override
        public int getLayout() {
            return R.layout.choose_car_source_info_item;
        }

        @Override
        public int getCount() {
            // Follows carsDatas, which gives ten rows after initData.
            return carsDatas.size();
        }
    }

}
