/*
 * Binds order rows into a pull-to-refresh list; the state type decides the date label and whether
 * the pay/cancel bar is shown. Paying posts the order number to get a payment string, records the
 * order in currentPayOrderId, and hands the string and mHandler to NewAlipayHelper. On success,
 * mHandler removes that order, flags HasPayOrderFragment for refresh and reports payStatus 1 to
 * the server. Cancelling posts the account and order id and, when flag is 0, removes the order and
 * flags CancelPayOrderFragment.
 */
package boxinfo.zih.com.boxinfogallary.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.AlipayOrderBean;
import boxinfo.zih.com.boxinfogallary.bean.OrderBean;
import boxinfo.zih.com.boxinfogallary.bean.SimpleBean;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.newalipay.NewAlipayHelper;
import boxinfo.zih.com.boxinfogallary.ui.order.fragment.CancelPayOrderFragment;
import boxinfo.zih.com.boxinfogallary.ui.order.fragment.HasPayOrderFragment;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;
import boxinfo.zih.com.boxinfogallary.view.BasePullRefreshRecyclerViewAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderAdapter extends BasePullRefreshRecyclerViewAdapter {
    private int type;
    /**
     * Typed view of the list passed to the superclass; removing items here changes the caller's
     * list as well.
     */
    private List<OrderBean.OrderItemBean> datas;
    //订单选择位置
    private int payOrderPosition;
    private Activity activity;
    public OrderAdapter(PullLoadMoreRecyclerView mPullLoadMoreRecyclerView
            , List datas, int type,  Activity activity



    ) {
        super(mPullLoadMoreRecyclerView, datas);
        this.datas = datas;
        this.type = type;
        this.activity = activity;
    }

    @Override
    public int getLayout() {
        return R.layout.order_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        BaseRecycleAdapter.ViewHolder mHolder = (BaseRecycleAdapter.ViewHolder) holder;

        final OrderBean.OrderItemBean itemBean = datas.get(position);
        TextView tv_order_number = (TextView) mHolder.getView(R.id.tv_order_number);
        TextView tv_info_fee = (TextView) mHolder.getView(R.id.tv_info_fee);
        TextView tv_desc = (TextView) mHolder.getView(R.id.tv_desc);
        TextView tv_pay_time = (TextView) mHolder.getView(R.id.tv_pay_time);
        TextView tv_pay = (TextView) mHolder.getView(R.id.tv_pay);
        TextView tv_cancel_order = (TextView) mHolder.getView(R.id.tv_cancel_order);
        RelativeLayout rl_bottom = (RelativeLayout) mHolder.getView(R.id.rl_bottom);
        TextView tv_info_title = (TextView) mHolder.getView(R.id.tv_info_title);
        tv_order_number.setText("订单号：" + itemBean.sipId);
        tv_info_fee.setText(itemBean.infoFee + "元");
        tv_pay_time.setText(itemBean.createDateTime);
        tv_info_title.setText(itemBean.infoTitle);


        //支付
        tv_pay.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
            // The row position is stored before paying, but the order itself is tracked by sipId
            // in currentPayOrderId.
            payOrderPosition = position;
            payOrder(itemBean.sipId);
            }


        });

        //撤销订单
        tv_cancel_order.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The position is passed along, but cancelOrder removes the order by sipId.
                cancelOrder(position,itemBean.sipId);
            }
        });

        // Only NO_PAY_STATE shows the bottom bar with pay and cancel. CANCEL_STATE and
        // HAS_PAY_STATE hide it and differ only in the label text. Any other type changes neither
        // view.
        switch (type){
            case ConstantVar.CANCEL_STATE:
                tv_desc.setText("创建时间:");
                rl_bottom.setVisibility(android.view.View.GONE);
                break;

            case ConstantVar.HAS_PAY_STATE:

                tv_desc.setText("支付时间:");
                rl_bottom.setVisibility(android.view.View.GONE);
                break;



            case ConstantVar.NO_PAY_STATE:
                tv_desc.setText("创建时间:");
                rl_bottom.setVisibility(android.view.View.VISIBLE);
                break;

        }




    }

    @Override
    protected void mRefresh() {

    }

    @Override
    protected void mLoadMore() {

    }




    /**
     * The no-argument Handler binds to the Looper of the thread that creates the adapter, so the
     * adapter must be built on a thread that has one, normally the main thread. Payment results
     * arrive here as messages.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CommonUtils.debug("支付结果回调--->" + msg.what);
            //判断支付是否成功
            if (msg.what == 0) {
                //返回服务器成功状态
              HasPayOrderFragment.refresh = true;
                // Removes the order by currentPayOrderId, so the result applies to the last order
                // payOrder started, whichever row was tapped.
                removeOrder(currentPayOrderId);
                notifyDataSetChanged();
                // Runs after the local removal; the report to the server reads the same
                // currentPayOrderId field.
                sendServerPaySuccess();

            } else {
                CommonUtils.debug("外层---》支付失败");
            }
        }
    };
    /**
     * Empty until the first payOrder call; each payment request overwrites it before its network
     * call.
     */
    private String currentPayOrderId = "";

    /**
     * Scans the list in order, comparing sipId with the null-safe TextUtils.equals. Only the first
     * match is removed, and an id with no match leaves the list unchanged. Callers must call
     * notifyDataSetChanged themselves.
     */
    private void removeOrder(String sipId) {
        for (int i = 0; i < datas.size(); i++) {
            if (TextUtils.equals(sipId, datas.get(i).sipId)) {
                datas.remove(i);
                return;
            }
        }
    }


    //发送给服务器 交易状态成功
    private void sendServerPaySuccess() {
        Map<String,String> params = new HashMap<>();
        CommonUtils.debug("current pay sipId---" + currentPayOrderId);
        params.put("orderId", currentPayOrderId);
        // Sent as status "1" from the success branch only; the reply is logged and nothing else is
        // done with it.
        params.put("payStatus", "1");

        PostTools.postData(ConstantVar.CommitOrderInfo, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("提交订单支付成功状态--->" + response);
            }

        });
    }





    //支付第 position 行的订单，与该行的“去支付”相同（订单详情的去支付也走这里）
    public void payOrder(int position) {
        payOrderPosition = position;
        payOrder(datas.get(position).sipId);
    }

    //支付订单
    private void payOrder(String sipId) {
        Map<String,String> params = new HashMap<>();
        // The server receives the order id under the key "num".
        params.put("num", sipId);
        // Set before posting so that mHandler can tell which order the payment result belongs to.
        currentPayOrderId = sipId;
        PostTools.postData(ConstantVar.getServerOrderInfo, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                AlipayOrderBean bean;
                // If parsing throws JsonParseException or yields a null bean, the attempt ends
                // quietly: no payment starts and no message is shown.
                try {
                    bean = new Gson().fromJson(response, AlipayOrderBean.class);
                } catch (JsonParseException e) {
                    bean = null;
                }
                if (bean == null) {
                    return;
                }
                // The helper receives mHandler, whose handleMessage treats msg.what 0 as success
                // and any other value as failure.
                NewAlipayHelper payHelper = new NewAlipayHelper(activity, mHandler);
                payHelper.payV2(bean.orderString);


            }
        });

    }



    //取消订单
    private void cancelOrder(final int position,final String sipId) {
        Map<String,String> params = new HashMap<>();
        // The account number comes from the stored preferences; the order is sent as its sipId
        // under the key "id".
        params.put("account", AppPreferrences.getUserNumber(activity));
        params.put("id", sipId);

        PostTools.postData(ConstantVar.cancelOrderUrl, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("取消订单操作---->" + response);
                SimpleBean bean = new Gson().fromJson(response,SimpleBean.class);
                // Only a parsed flag of 0 removes the order and sets
                // CancelPayOrderFragment.refresh; any other reply leaves the list unchanged.
                if (bean != null && bean.flag == 0){
                    removeOrder(sipId);
                    CancelPayOrderFragment.refresh = true;
                    notifyDataSetChanged();
                }

            }
        });



    }



}
