/*
 * Lists the user's paid orders, opens a detail page on tap and deletes an order after a long
 * press. onCreate creates the list and posts the account to the paid-order endpoint. The reply
 * refills the list and switches between the list and an empty-data text, both set up in
 * onCreateView. With refresh gestures off, the list reloads only on creation or when the static
 * refresh flag is set and the tab becomes visible. A confirmed delete posts the row's sipId and,
 * on flag 0, removes that row.
 */
package boxinfo.zih.com.boxinfogallary.ui.order.fragment;

import android.content.DialogInterface;
import android.content.Intent;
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
import boxinfo.zih.com.boxinfogallary.ui.order.OrderDetail;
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
 * 各个类型的已支付订单页面
 * */
public class HasPayOrderFragment extends Fragment implements BaseRecycleAdapter.OnItemClickListener{

    /**
     * Assigned in onCreate, before onCreateView hands it to the adapter, and afterwards only
     * changed in place.
     */
    private List<OrderBean.OrderItemBean> list;
    private OrderAdapter adapter;
    private PullLoadMoreRecyclerView pullRefreshRecyclerView;
    private View view;
    private TextView tv_empty_data;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ArrayList<>();
        // The request starts before onCreateView; the reply uses the views and adapter built
        // there.
        getData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        CommonUtils.debug("已支付---setUserVisibleHint");
        // Opened straight on this tab, the hint comes before the fragment is attached; onCreate loads then.
        if(isVisibleToUser && refresh && getActivity() != null){
            getData();
            refresh = false;
        }
    }

    @Override
    public void onResume() {
        // Adds nothing to the default; loading happens in onCreate and setUserVisibleHint.
        super.onResume();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("account", AppPreferrences.getUserNumber(getActivity()));
        PostTools.postData(ConstantVar.hasPayListUrl, params, new PostCallBack(){
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("已支付订单列表--->"+response);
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
        // rows persist; it is built with HAS_PAY_STATE.
        if(adapter == null){
            adapter = new OrderAdapter(pullRefreshRecyclerView, list, ConstantVar.HAS_PAY_STATE, getActivity());
        }
        pullRefreshRecyclerView.setAdapter(adapter);
        // All three refresh gestures are turned off, so the list reloads only through getData.
        pullRefreshRecyclerView.setSwipeRefreshEnable(false);
        pullRefreshRecyclerView.setPullRefreshEnable(false);
        pullRefreshRecyclerView.setPushRefreshEnable(false);
        adapter.setOnItemClickListener(this);
        return view;
    }
    /**
     * Static, so it is shared by every instance of this fragment; setUserVisibleHint uses it once
     * by reloading and then clearing it.
     */
    public static boolean refresh = false;
    @Override
    public void onItemClickListener(View v, int position) {
        // Opens OrderDetail with orderType HAS_PAY_STATE and the tapped row's sipId as orderId.
        startActivity(new Intent(getActivity(),OrderDetail.class)
                .putExtra("orderType",ConstantVar.HAS_PAY_STATE)
        .putExtra("orderId",list.get(position).sipId));
    }

    @Override
    public void onItemLongClickListener(View v, final int position) {
        // The delete runs from the dialog's click listener, not directly on the long press.
        CommonUtils.showAlertDialog(getActivity(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteHasPayOrder(position);
            }
        });

    }

    private void deleteHasPayOrder(final int position) {
        Map<String, String> params = new HashMap<>();
        // The row object is captured now and the reply removes that object rather than an index,
        // so an earlier delete that shifted positions doesn't remove the wrong row.
        final OrderBean.OrderItemBean item = list.get(position);
        params.put("sipId", item.sipId);
        PostTools.postData(ConstantVar.deleteOrderUrl, params, new PostCallBack(){
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("删除已支付订单--->"+response);
                if(!TextUtils.isEmpty(response)){
                    SimpleBean bean = new Gson().fromJson(response, SimpleBean.class);
                    if(bean != null){
                        if(bean.flag == 0){
                            // List.remove(Object) drops the first element equal to item; if none
                            // is present the list is unchanged, though the adapter is still
                            // notified.
                            list.remove(item);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });


    }


}
