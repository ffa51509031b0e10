/*
 * Shows the current user's unpaid orders as a list and lets the user open, delete, cancel or pay
 * one. The list is loaded once, when the fragment is created: the account number is posted to the
 * unpaid-list endpoint and the parsed items are appended to a list shared with OrderAdapter.
 * Tapping a row opens the order detail screen for a result and remembers the row's index. The
 * result either removes that row and raises a flag on the cancelled-orders fragment, or asks the
 * adapter to pay the row. A long press asks for confirmation and then deletes the order on the
 * server, and the row is removed only after the server reports success.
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

public class NoPayOrderFragment extends Fragment implements BaseRecycleAdapter.OnItemClickListener {
    private View view;
    private TextView tv_empty_data;
    private PullLoadMoreRecyclerView pullRefreshRecyclerView;
    private OrderAdapter adapter;
    /**
     * The same list object is handed to OrderAdapter, so adding or removing items here and then
     * calling notifyDataSetChanged is what updates the screen.
     */
    private List<OrderBean.OrderItemBean> list;
    /**
     * Index of the last tapped row, read back in onActivityResult. Long-press deletions do not
     * change it.
     */
    private int removePosition;// 被移除ITEM

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list must exist before getData runs, because the response callback appends to it.
        list = new ArrayList<>();
        // The request is sent once per fragment instance, here rather than in onResume, so coming
        // back to the screen does not reload the list.
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("account", AppPreferrences.getUserNumber(getActivity()));
        PostTools.postData(ConstantVar.noPayListUrl, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("待支付订单列表--->" + response);
                OrderBean bean = new Gson().fromJson(response, OrderBean.class);
                // Only flag 0 counts as success. A null bean or any other flag leaves the list and
                // both views unchanged.
                if (bean != null && bean.flag == 0) {
                    // A null newList changes nothing. Only an empty one swaps the list for the
                    // empty-data text.
                    if (bean.newList != null) {
                        if (bean.newList.size() > 0) {
                            // Items are appended to what is already there; the list is never
                            // cleared first.
                            list.addAll(bean.newList);
                            adapter.notifyDataSetChanged();
                        } else {
                            tv_empty_data.setVisibility(View.VISIBLE);
                            pullRefreshRecyclerView.setVisibility(View.GONE);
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
        tv_empty_data = (TextView) view.findViewById(R.id.tv_empty_data);
        pullRefreshRecyclerView = (PullLoadMoreRecyclerView) view.findViewById(R.id.pullRefreshRecyclerView);
        pullRefreshRecyclerView.setLinearLayout();
        // The adapter is created only once, so a view that is inflated again reuses it together
        // with the list that was already loaded.
        if (adapter == null) {
            adapter = new OrderAdapter(pullRefreshRecyclerView, list, ConstantVar.NO_PAY_STATE, getActivity());
        }
        pullRefreshRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Swipe, pull and push refresh are all disabled, so the list changes only through the
        // load, the deletion and the detail result.
        pullRefreshRecyclerView.setSwipeRefreshEnable(false);
        pullRefreshRecyclerView.setPullRefreshEnable(false);
        pullRefreshRecyclerView.setPushRefreshEnable(false);
        return view;
    }

    @Override
    public void onItemClickListener(View v, int position) {
        removePosition = position;
        // Request code 1 is used. The detail screen receives the unpaid state and the sipId of the
        // tapped order.
        startActivityForResult(new Intent(getActivity(), OrderDetail.class)
                .putExtra("orderType", ConstantVar.NO_PAY_STATE).putExtra("orderId", list.get(position).sipId), 1);
    }

    @Override
    public void onItemLongClickListener(View v, final int position) {
        CommonUtils.showAlertDialog(getActivity(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                deleteOrder(position);
            }
        });
    }

    /**
     * The order at the position is captured when the request is sent, and that same order is
     * removed when the response arrives.
     */
    private void deleteOrder(final int position) {
        // Removal happens later through list.remove(item), which matches by object rather than by
        // index.
        final OrderBean.OrderItemBean item = list.get(position);
        Map<String, String> params = new HashMap<>();
        params.put("sipId", item.sipId);
        PostTools.postData(ConstantVar.deleteOrderUrl, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("删除未支付订单--->" + response);
                // An empty response is skipped before it reaches Gson.
                if (!TextUtils.isEmpty(response)) {
                    SimpleBean bean = new Gson().fromJson(response, SimpleBean.class);
                    if (bean != null && bean.flag == 0) {
                        list.remove(item);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result removes the row stored in removePosition only when the CANCEL extra is
        // true; PAY = 1 pays that row as its own 去支付 does.
        if (resultCode == getActivity().RESULT_OK) {
            // A missing CANCEL extra counts as false, and a missing PAY extra counts as 0, so
            // neither branch runs.
            if (data.getBooleanExtra("CANCEL", false)) {
                list.remove(removePosition);
                // The static refresh flag on CancelPayOrderFragment is raised whenever an order
                // leaves this list by cancellation.
                CancelPayOrderFragment.refresh = true;
                adapter.notifyDataSetChanged();
            } else if (data.getIntExtra("PAY", 0) == 1) {
                adapter.payOrder(removePosition);
            }
        }
    }
}
