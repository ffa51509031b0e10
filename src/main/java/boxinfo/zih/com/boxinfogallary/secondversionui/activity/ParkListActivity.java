/*
 * Lists the parks of one region and opens ParkDetailActivity for the park that is tapped.
 * initTitle maps the integer "position" extra to a region title and fills datas with that region's
 * park names. It then sets the header and attaches MyAdapter with a click listener. The click
 * passes the chosen name as the "title" extra, which the detail screen uses as its switch key.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.adapter.BaseRecycleAdapter;

import java.util.ArrayList;

public class ParkListActivity extends BaseActivity {
    private TextView tv_title_flag;
    private RecyclerView recyclerView;
    private MyAdapter adapter;
    /**
     * The region's park names; one index serves both to display a row and to look up the clicked
     * name.
     */
    private ArrayList<String> datas;
    @Override
    protected int getLayoutResId() {
        return R.layout.park_list_activity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tv_title_flag = (TextView) findViewById(R.id.tv_title_flag);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        initTitle();

    }

    private void initTitle() {
        datas = new ArrayList<>();
        // A missing extra defaults to 0, the first region; a value outside 0–3 matches no case, so
        // the title stays empty, the header reads "——" and the list has no rows.
        int position = getIntent().getIntExtra("position",0);
        String title = "";
        switch (position){
            case 0:
                title = "河南多式联动园区";
                datas.add("郑州陆港园区");
                datas.add("郑州航空港物流园区");
                datas.add("郑州圃田集装箱中心站");
                break;
            case 1:
                title = "华东多式联动园区";
                datas.add("青岛");
                datas.add("连云港");
                datas.add("上海");
                break;
            case 2:
                title = "华北多式联动园区";
                datas.add("北京");
                datas.add("天津");
                datas.add("吉林");
                break;
            case 3:
                title = "华南多式联动园区";
                datas.add("广州");
                datas.add("深圳");
                datas.add("厦门");
                datas.add("福建");
                break;
        }

        helper.setLeftText("返回");
        // The header wraps the region title in dashes; for example, position 2 shows the 华北 title
        // between two "—" marks.
        tv_title_flag.setText("—" + title + "—");
        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // The listener receives the adapter position, which indexes datas directly because rows
        // map one-to-one to entries.
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View v, int position) {
                startActivity(new Intent(ParkListActivity.this,ParkDetailActivity.class)
                        .putExtra("title",datas.get(position)));
            }

            @Override
            public void onItemLongClickListener(View v, int position) {

            }
        });
    }

    private class MyAdapter extends BaseRecycleAdapter{

        @Override
        public int getLayout() {
            return R.layout.address_item;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            BaseRecycleAdapter.ViewHolder mHolder = (BaseRecycleAdapter.ViewHolder) holder;
            TextView tv_address = (TextView) mHolder.getView(R.id.tv_address);
            // Every row gets the same arrow icon in the start slot of its text, with the other
            // drawable slots cleared.
            tv_address.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.black_arrow), null, null, null);
            tv_address.setText(datas.get(position));
        }
    }
}
