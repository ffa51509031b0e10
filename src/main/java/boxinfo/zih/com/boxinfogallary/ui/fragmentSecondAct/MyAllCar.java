/*
 * Shows the current account's vehicles and lets the user add, delete or edit them. The list is
 * fetched from the server in onResume, so it reloads on first display and again after returning
 * from AddMyCar. The top bar's delete and edit buttons set CLICK_TYPE and rebind the rows, which
 * makes each row show a delete or edit icon. When started with the "publish" extra, the top bar is
 * hidden and tapping a row returns that vehicle's summary to the caller with RESULT_OK.
 */
package boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.adapter.BaseRecycleAdapter;
import boxinfo.zih.com.boxinfogallary.bean.MyAllCarBean;
import boxinfo.zih.com.boxinfogallary.bean.SimpleBean;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;
import boxinfo.zih.com.boxinfogallary.view.BasePullRefreshRecyclerViewAdapter;

import com.google.gson.Gson;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAllCar extends BaseActivity implements View.OnClickListener {

    private TextView tv_add_car, tv_delete_car, tv_update_car, tv_search_car;
    private PullLoadMoreRecyclerView recyclerView;
    private MyAllCarAdapter adapter;
    private List<MyAllCarBean.CarBean> datas;
    /**
     * CLICK_TYPE is -1 in normal mode, CLICK_DELETE in delete mode and CLICK_EDIT in edit mode.
     * The adapter reads it on every bind.
     */
    private int CLICK_TYPE = -1, CLICK_DELETE = 0, CLICK_EDIT = 1;
    private LinearLayout ll_top;
    /**
     * True when the caller passed "publish". Rows then act as a picker instead of being managed.
     */
    private boolean isPublish;


    @Override
    protected int getLayoutResId() {
        return R.layout.my_all_car;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // This single list instance is shared with the adapter. Later loads refill it in place
        // rather than replacing it.
        datas = new ArrayList<>();
        if (adapter == null) {
            adapter = new MyAllCarAdapter(recyclerView, datas);
        }
        recyclerView.setLinearLayout();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View v, int position) {
                // The result is plate, type, load and volume joined by "-". For example, plate P1,
                // type T1, load 10 and volume 30 give "P1-T1-10-30". Taps outside publish mode do
                // nothing.
                if (isPublish) {
                    MyAllCarBean.CarBean bean = datas.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("carInfo", bean.tiPlateNum + "-" + bean.tiTruckType + "-"
                            + bean.tiTruckLoad + "-" + bean.tiTruckVolume);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onItemLongClickListener(View v, int position) {

            }
        });
        tv_add_car.setOnClickListener(this);
        tv_delete_car.setOnClickListener(this);
        tv_update_car.setOnClickListener(this);
        tv_search_car.setOnClickListener(this);
    }

    private void initView() {
        helper.setLeftText("我的车辆");
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitleVisible(View.GONE);
        ll_top = (LinearLayout) findViewById(R.id.ll_top);
        tv_add_car = (TextView) findViewById(R.id.tv_add_car);
        tv_delete_car = (TextView) findViewById(R.id.tv_delete_car);
        tv_update_car = (TextView) findViewById(R.id.tv_update_car);
        tv_search_car = (TextView) findViewById(R.id.tv_search_car);
        recyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.recyclerView);
        // Both pull gestures are disabled, which is why mRefresh and mLoadMore have no body.
        recyclerView.setPushRefreshEnable(false);
        recyclerView.setPullRefreshEnable(false);
        isPublish = getIntent().getBooleanExtra("publish", false);
        if (isPublish) {
            ll_top.setVisibility(View.GONE);
        } else {
            ll_top.setVisibility(View.VISIBLE);
        }
    }

    private class MyAllCarAdapter extends BasePullRefreshRecyclerViewAdapter {
        public MyAllCarAdapter(PullLoadMoreRecyclerView mPullLoadMoreRecyclerView, List datas) {
            super(mPullLoadMoreRecyclerView, datas);
        }

        @Override
        public int getLayout() {
            return R.layout.my_all_car_item;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The row's text is filled and its icon is reset on every bind, because recycled views
            // keep their old state otherwise.
            super.onBindViewHolder(holder, position);
            BaseRecycleAdapter.ViewHolder mHolder = (BaseRecycleAdapter.ViewHolder) holder;
            TextView car_number = (TextView) mHolder.getView(R.id.car_number);
            TextView car_type = (TextView) mHolder.getView(R.id.car_type);
            TextView car_load_weight = (TextView) mHolder.getView(R.id.car_load_weight);
            TextView car_length = (TextView) mHolder.getView(R.id.car_length);
            ImageView iv_delete_edit = (ImageView) mHolder.getView(R.id.iv_delete_edit);
            // Reads the activity's list directly, the same instance the adapter was given.
            final MyAllCarBean.CarBean bean = MyAllCar.this.datas.get(position);
            car_number.setText(bean.tiPlateNum);
            car_type.setText(bean.tiTruckType);
            car_load_weight.setText("载重" + bean.tiTruckLoad + "吨");
            car_length.setText("车长" + bean.tiTruckLength + "米");
            // The icon and its click action depend only on the current CLICK_TYPE. Changing the
            // mode and calling notifyDataSetChanged switches every visible row.
            if (CLICK_TYPE == CLICK_DELETE) {
                iv_delete_edit.setVisibility(View.VISIBLE);
                iv_delete_edit.setBackgroundResource(R.mipmap.delete_car);
                // position and bean are captured when the row is bound. deleteCar later removes the
                // car with this tiId once the server replies.
                iv_delete_edit.setOnClickListener(v -> {
                    deleteCar(position, bean.tiId);
                });
            } else if (CLICK_TYPE == CLICK_EDIT) {
                iv_delete_edit.setVisibility(View.VISIBLE);
                iv_delete_edit.setBackgroundResource(R.mipmap.edit_car);
                // Opens AddMyCar in edit mode with this vehicle's id and current values as extras.
                iv_delete_edit.setOnClickListener(v -> {
                    startActivity(new Intent(MyAllCar.this, AddMyCar.class)
                            .putExtra("edit", true)
                            .putExtra("tiId", bean.tiId)
                            .putExtra("carNumber", bean.tiPlateNum)
                            .putExtra("carType", bean.tiTruckType)
                            .putExtra("carWeight", bean.tiTruckLoad)
                            .putExtra("carVolume", bean.tiTruckVolume)
                            .putExtra("carLength", bean.tiTruckLength)
                    );
                });
            } else {
                // In normal mode the icon is hidden, so recycled rows lose any earlier delete or
                // edit action.
                iv_delete_edit.setVisibility(View.GONE);
            }

        }

        @Override
        protected void mRefresh() {

        }

        @Override
        protected void mLoadMore() {

        }
    }

    // 获取车辆信息
    private void getAllCarData() {
        // Posts the account number to ConstantVar.myAllCar and parses the reply into MyAllCarBean.
        Map<String, String> params = new HashMap();
        params.put("account", AppPreferrences.getUserNumber(this));
        PostTools.postData(ConstantVar.myAllCar, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("我的所有车辆信息--->" + response);
                MyAllCarBean bean = new Gson().fromJson(response, MyAllCarBean.class);
                if (bean != null) {
                    // Only flag 0 changes the list. A null parse or any other flag leaves the old
                    // rows on screen.
                    if (bean.flag == 0) {
                        // Clearing and refilling keeps the list instance the adapter holds.
                        datas.clear();
                        datas.addAll(bean.list);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_car:
                // "edit" false makes AddMyCar add a new vehicle. The list is reloaded in onResume
                // when the user comes back.
                startActivity(new Intent(MyAllCar.this, AddMyCar.class).putExtra("edit", false));
                break;
            case R.id.tv_delete_car:
                // Rebinding shows a delete icon on every row.
                CLICK_TYPE = CLICK_DELETE;
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_update_car:
                CLICK_TYPE = CLICK_EDIT;
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_search_car:
                break;
        }
    }

    /**
     * Posts the account and tiId to ConstantVar.deleteMyCar. On flag 0 the vehicle is removed
     * locally without a new fetch.
     */
    private void deleteCar(int position, int tiId) {
        Map<String, String> parmas = new HashMap();
        parmas.put("account", AppPreferrences.getUserNumber(this));
        parmas.put("tiId", tiId + "");
        PostTools.postData(ConstantVar.deleteMyCar, parmas, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("删除车辆---->" + response);
                SimpleBean bean = new Gson().fromJson(response, SimpleBean.class);
                if (bean.flag == 0) {
                    // The row is found by tiId rather than position, because getAllCarData may
                    // have refilled the list since the row was bound. At most one match is
                    // removed.
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).tiId == tiId) {
                            datas.remove(i);
                            break;
                        }
                    }
                    CommonUtils.showToast(MyAllCar.this, "删除车辆成功");
                    // After a successful delete, the screen returns to normal mode and all icons
                    // are hidden.
                    CLICK_TYPE = -1;
                    adapter.notifyDataSetChanged();
                } else {
                    // On any other flag, the server's message is shown and delete mode stays on.
                    CommonUtils.showToast(MyAllCar.this, bean.message);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and after returning from AddMyCar, so the list always reflects the
        // server after an add or edit.
        super.onResume();
        getAllCarData();
    }
}
