/*
 * Shows three collapsible sections above a list of car owners. onCreate finds each header and its
 * details layout and registers this activity as the header's click listener. It then builds the
 * PullLoadMoreRecyclerView with both refresh gestures off, fills it from three
 * RobOrderCarOwnerBean entries through RobOrderCarOwnerAdapter, and adds a divider. onClick
 * toggles the details layout of whichever header was tapped. The adapter lives only in a local
 * variable, so later code reaches the list only through rvCarOwner and robOrderCarOwners.
 */
package boxinfo.zih.com.boxinfogallary.ui.roborder.goodsownerui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.adapter.BaseRecycleAdapter;
import boxinfo.zih.com.boxinfogallary.ui.roborder.orderadapter.RobOrderCarOwnerAdapter;
import boxinfo.zih.com.boxinfogallary.ui.roborder.robbean.RobOrderCarOwnerBean;
import boxinfo.zih.com.boxinfogallary.view.MyItemDecoration;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ChooseCarOwnerActivity extends BaseActivity implements View.OnClickListener, BaseRecycleAdapter.OnItemClickListener {
    private LinearLayout linGoodsMsg;
    private LinearLayout linContantMsg;
    private LinearLayout linAdress;
    private PullLoadMoreRecyclerView rvCarOwner;
    /**
     * Rows for the car-owner adapter. Three entries are added in onCreate, and their order is the
     * row order.
     */
    private List<RobOrderCarOwnerBean> robOrderCarOwners;
    private LinearLayout linGoodsMsgDetails;
    private LinearLayout linAdressDetails;
    private LinearLayout linContantMsgDetails;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_carowner;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Each pair below finds a header and the details layout it controls. onClick works only
        // for headers registered here.
        linGoodsMsg = (LinearLayout) findViewById(R.id.lin_goods_msg);
        linGoodsMsgDetails = (LinearLayout) findViewById(R.id.lin_goods_msgdetails);
        linGoodsMsg.setOnClickListener(this);

        linAdress = (LinearLayout) findViewById(R.id.lin_adress_msg);
        linAdressDetails = (LinearLayout) findViewById(R.id.lin_adress_msgdetails);
        linAdress.setOnClickListener(this);

        linContantMsg = (LinearLayout) findViewById(R.id.lin_contant_msg);
        linContantMsgDetails = (LinearLayout) findViewById(R.id.lin_contant_msgdetails);
        linContantMsg.setOnClickListener(this);

        rvCarOwner = (PullLoadMoreRecyclerView) findViewById(R.id.rv_roborder_carowner);
        rvCarOwner.setPushRefreshEnable(false);
        // With pull-to-refresh and load-more both off, the three rows built below are all the list
        // shows.
        rvCarOwner.setPullRefreshEnable(false);


        robOrderCarOwners = new ArrayList<>();

        // Each bean takes three strings, and these three calls produce the three rows.
        robOrderCarOwners.add(new RobOrderCarOwnerBean("1", "1", "1"));
        robOrderCarOwners.add(new RobOrderCarOwnerBean("2", "3", "2"));
        robOrderCarOwners.add(new RobOrderCarOwnerBean("3", "1", "3"));

        // The constructor order differs from PayedOrderAdapter: the context comes first, then the
        // list view, then the data.
        RobOrderCarOwnerAdapter adapter = new RobOrderCarOwnerAdapter(this, rvCarOwner, robOrderCarOwners);

        // The linear layout is set before the adapter is attached, in the same order as the
        // order-list screens.
        rvCarOwner.setLinearLayout();
        // 数据适配器
        rvCarOwner.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        rvCarOwner.addItemDecoration(new MyItemDecoration(this, 1));

    }

    @Override
    public void onClick(View view) {
        // Only the three header ids are handled. Any other id falls to default.
        switch (view.getId()) {
            case R.id.lin_goods_msg:

                // Unlike WriteGoodsNoticeActivity's toggle, anything that is not GONE, INVISIBLE
                // included, becomes GONE, and only GONE becomes VISIBLE. Example: a details layout
                // that starts INVISIBLE becomes GONE on the first tap and VISIBLE on the second.
                if (linGoodsMsgDetails.getVisibility() == View.GONE) {
                    linGoodsMsgDetails.setVisibility(View.VISIBLE);
                } else {
                    linGoodsMsgDetails.setVisibility(View.GONE);

                }

                break;
            case R.id.lin_contant_msg:

                if (linContantMsgDetails.getVisibility() == View.GONE) {
                    linContantMsgDetails.setVisibility(View.VISIBLE);
                } else {
                    linContantMsgDetails.setVisibility(View.GONE);

                }
                break;
            case R.id.lin_adress_msg:

                if (linAdressDetails.getVisibility() == View.GONE) {
                    linAdressDetails.setVisibility(View.VISIBLE);
                } else {
                    linAdressDetails.setVisibility(View.GONE);

                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemClickListener(View v, int position) {

    }

    @Override
    public void onItemLongClickListener(View v, int position) {

    }


}
