/*
 * Shows a two-column grid of type names for the user to pick from. The "type" string extra of the
 * starting Intent chooses which list is shown and which controls appear. initView finds the views
 * and calls initData, which fills boxTypeList before attaching BoxTypeAdapter, so the list is in
 * place when the adapter first asks for its count. Tapping a cell copies its text into
 * tv_choose_type, and the confirm button returns that text to the caller as the "data" extra with
 * RESULT_OK.
 */
package boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.adapter.BaseRecycleAdapter;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class BoxType extends BaseActivity implements View.OnClickListener,BaseRecycleAdapter.OnItemClickListener{

    private RecyclerView recyclerView;
    private TextView tv_choose_type;
    private TextView txt_desc;
    private Button btn_confirm;
    /**
     * Backs both the adapter's cells and the click handler: the position passed to
     * onItemClickListener indexes this same list, so the two stay in step as long as the list is
     * not changed after the adapter is set.
     */
    private List<String> boxTypeList;
    private BoxTypeAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.box_type;
    }

    private void initView(){
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitleVisible(View.GONE);
        tv_choose_type = (TextView) findViewById(R.id.tv_choose_type);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        txt_desc = (TextView) findViewById(R.id.txt_desc);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(this);
        initData();
    }

    private void initData(){
        // "CARTYPE" shows car types for viewing only, with the selection label and confirm button
        // hidden. "BOXTYPE" shows container types. "CHOOSE_CAR_TYPE" and "CAR_TYPE_LENGTH" show
        // car types with the confirm button visible. A missing or other value matches no branch,
        // which leaves the list empty and the grid blank.
        String type = getIntent().getStringExtra("type");

        boxTypeList = new ArrayList<>();

        if (TextUtils.equals(type,"CARTYPE")){
            helper.setLeftText("我的车型");
            txt_desc.setText("我的车型");
            tv_choose_type.setVisibility(View.GONE);
            btn_confirm.setVisibility(View.GONE);
            initCarTypeData();
        }else if (TextUtils.equals(type,"BOXTYPE")){
            helper.setLeftText("集装箱类型");
            txt_desc.setText("集装箱箱类型：");
            tv_choose_type.setText("未选择");
            initBoxData();
        }else if (TextUtils.equals(type, "CHOOSE_CAR_TYPE")||TextUtils.equals(type,"CAR_TYPE_LENGTH")){
            helper.setLeftText("我的车型");
            txt_desc.setText("选择已有车型：");
            tv_choose_type.setText("未选择");
            btn_confirm.setVisibility(View.VISIBLE);
            initCarTypeData();
        }

        // An existing adapter is kept if initData runs again, but the layout manager, adapter and
        // click listener are set on every call.
        if (adapter == null){
            adapter = new BoxTypeAdapter();
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Appends rather than replaces, so it relies on initData having just created a fresh, empty
     * list.
     */
    private void initCarTypeData(){
        boxTypeList.add("高栏车");
        boxTypeList.add("平板车");
        boxTypeList.add("冷藏车");
        boxTypeList.add("集装箱");
    }
    private void initBoxData(){
        boxTypeList.add("20尺普箱");
        boxTypeList.add("20尺高箱");
        boxTypeList.add("40尺高箱");
        boxTypeList.add("40尺普箱");
        boxTypeList.add("20尺挂衣箱");
        boxTypeList.add("40尺挂衣箱");
        boxTypeList.add("20尺普开顶箱");
        boxTypeList.add("20尺超高开顶箱");
        boxTypeList.add("20尺分层箱");
        boxTypeList.add("40尺分层箱");
        boxTypeList.add("40尺冷冻箱");
        boxTypeList.add("40尺普开顶箱");
        boxTypeList.add("45尺冷冻箱");
        boxTypeList.add("40尺超高开顶箱");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_confirm:
                // The placeholder that initData puts in the label also serves as the "nothing
                // picked" marker, so a cell must be tapped before confirm returns anything. The
                // value returned is whatever text the label holds.
                if("未选择".equals(tv_choose_type.getText().toString())){
                    CommonUtils.showToast(this,"您还未选择类型");
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("data",tv_choose_type.getText().toString());
                    setResult(RESULT_OK,intent);
                    finish();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClickListener(View v, int position) {
        // In CARTYPE mode this still updates the label, even though the label is hidden and no
        // confirm button is shown.
        tv_choose_type.setText(boxTypeList.get(position));
    }

    @Override
    public void onItemLongClickListener(View v, int position) {

    }

    private class BoxTypeAdapter extends BaseRecycleAdapter{

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            ViewHolder mHolder = (ViewHolder) holder;
            // Each cell shows the string at its own index; in BOXTYPE mode, for example, position
            // 0 binds the first entry added by initBoxData.
            String boxTypeDesc = boxTypeList.get(position);
            mHolder.setText(R.id.tv_box_type_desc,boxTypeDesc);
        }

        @Override
        public int getLayout() {
            return R.layout.box_type_item;
        }

        @Override
        public int getCount() {
            // Read live from boxTypeList, so the cell count follows the mode: 4 for the car-type
            // modes, 14 for BOXTYPE and 0 for any other value.
            return boxTypeList.size();
        }
    }
}
