/*
 * Lists the user's cancelled orders and lets a long press delete one. onCreate posts the account
 * to the cancelled-order endpoint. The reply refills the shared list and switches between the list
 * and an empty-data text, both set up in onCreateView. Refresh gestures are off, so the list
 * reloads only on creation or when the static refresh flag is set and the tab becomes visible. A
 * long press opens a dialog; its click posts the row's sipId and, on flag 0, removes the matching
 * row.
 */
package boxinfo.zih.com.boxinfogallary.ui.order.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.adapter.BaseRecycleAdapter;
import boxinfo.zih.com.boxinfogallary.adapter.OrderAdapter;
import boxinfo.zih.com.boxinfogallary.bean.OrderBean;
import boxinfo.zih.com.boxinfogallary.bean.SimpleBean;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;

import com.google.gson.Gson;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 各个类型的已取消订单页面
 * */
public class CancelPayOrderFragment extends Fragment implements BaseRecycleAdapter.OnItemClickListener{

    /**
     * Created once with the fragment and only changed in place (clear, addAll, remove), each
     * change followed by notifyDataSetChanged.
     */
    private List<OrderBean.OrderItemBean> list = new ArrayList<>();
    private OrderAdapter adapter;
    private PullLoadMoreRecyclerView pullRefreshRecyclerView;
    private View view;
    private TextView tv_empty_data;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request starts before onCreateView; the reply then uses the views and adapter that
        // onCreateView builds.
        getData();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("account", AppPreferrences.getUserNumber(getActivity()));
        PostTools.postData(ConstantVar.cancelOrderListUrl, params, new PostCallBack(){
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("取消订单列表--->"+response);
                OrderBean bean = new Gson().fromJson(response, OrderBean.class);

                if(bean != null){
                    // Only flag 0 replaces the contents; any other flag leaves the current rows in
                    // place.
                    if(bean.flag == 0){
                        list.clear();
                        if(bean.newList != null){
                            // With rows, the list is shown and the adapter notified; an empty
                            // array shows the empty-data text and hides the list instead.
                            if(bean.newList.size() > 0){
                                list.addAll(bean.newList);
                                tv_empty_data.setVisibility(View.GONE);
                                pullRefreshRecyclerView.setVisibility(View.VISIBLE);
                                adapter.notifyDataSetChanged();
                            }else {
                                tv_empty_data.setVisibility(View.VISIBLE);
                                pullRefreshRecyclerView.setVisibility(View.GONE);
                            }
                        }

                    }
                }
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.common_recyclerview_list, container, false);
        tv_empty_data = (TextView)view.findViewById(R.id.tv_empty_data);
        pullRefreshRecyclerView = (PullLoadMoreRecyclerView) view.findViewById(R.id.pullRefreshRecyclerView);
        pullRefreshRecyclerView.setLinearLayout();
        // The adapter is kept when the view is recreated for the same fragment instance, so its
        // rows persist; it is built with CANCEL_STATE.
        if(adapter == null){
            adapter = new OrderAdapter(pullRefreshRecyclerView, list, ConstantVar.CANCEL_STATE, getActivity());
        }
        pullRefreshRecyclerView.setAdapter(adapter);
        // All three refresh gestures are turned off, so the list reloads only through getData.
        pullRefreshRecyclerView.setSwipeRefreshEnable(false);
        pullRefreshRecyclerView.setPullRefreshEnable(false);
        pullRefreshRecyclerView.setPushRefreshEnable(false);
        adapter.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        CommonUtils.debug("已取消---setUserVisibleHint");
        // Opened straight on this tab, the hint comes before the fragment is attached; onCreate loads then.
        if(isVisibleToUser && refresh && getActivity() != null){
            getData();
            refresh = false;
        }
    }
    /**
     * Static, so it is shared by every instance of this fragment; setUserVisibleHint uses it once
     * by reloading and then clearing it.
     */
    public static boolean refresh = false;
    @Override
    public void onItemClickListener(View v, int position) {

    }

    @Override
    public void onItemLongClickListener(View v, final int position) {
        // The delete runs from the dialog's click listener, not directly on the long press.
        CommonUtils.showAlertDialog(getActivity(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteCancelPayOrder(position);
            }
        });

    }

    private void deleteCancelPayOrder(final int position) {
        Map<String, String> params = new HashMap<>();
        // The id is read when the dialog is clicked; the reply removes the row by this id rather
        // than by position, so a list reloaded in the meantime still loses the right row, or none.
        final String sipId = list.get(position).sipId;
        params.put("sipId", sipId);
        PostTools.postData(ConstantVar.deleteOrderUrl, params, new PostCallBack(){
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("删除已取消订单--->"+response);
                if(!TextUtils.isEmpty(response)){
                    SimpleBean bean = new Gson().fromJson(response, SimpleBean.class);
                    if(bean != null){
                        if(bean.flag == 0){
                            // Only the first row with this sipId is removed before the loop stops.
                            for(int i = 0; i < list.size(); i++){
                                if(TextUtils.equals(list.get(i).sipId, sipId)){
                                    list.remove(i);
                                    break;
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });

    }
}
