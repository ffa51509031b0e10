/*
 * A base list of the user's own published entries with refresh gestures turned off. Subclasses
 * provide the request in getDatas and a type code. getAdater builds a single adapter over
 * dataList, and subclasses update the screen by clearing and refilling that same list and then
 * calling notifyDataSetChanged.
 */
package boxinfo.zih.com.boxinfogallary.ui.publishinfo.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.adapter.BaseRecycleAdapter;
import boxinfo.zih.com.boxinfogallary.adapter.MyPublishInfoAdapter;
import boxinfo.zih.com.boxinfogallary.ui.fragment.subfragment.BaseSourceInfoFragment;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMyPublishSourceFragment extends BaseSourceInfoFragment {
    protected MyPublishInfoAdapter adapter;
    /**
     * Subclasses clear and refill this instance and never reassign it, and it is the instance
     * handed to the adapter.
     */
    protected List dataList= new ArrayList();






    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Both refresh gestures are turned off after the superclass has built the view, so a pull
        // cannot start a reload.
        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
        pullLoadMoreRecyclerView.setPullRefreshEnable(false);//禁用上啦下拉刷新
        CommonUtils.debug("basePublishFragment----size----》"+dataList.size());
        return view;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.common_recyclerview_list;
    }

    @Override
    protected MyPublishInfoAdapter getAdater() {
        // The first call builds the adapter and later calls return the same one, so getType is
        // read only once.
        if (adapter == null) {
            adapter = new MyPublishInfoAdapter(pullLoadMoreRecyclerView, dataList, getType(), getActivity());
        }
        return adapter;
    }

    @Override
    protected BaseRecycleAdapter.OnItemClickListener getItemClickListener() {
        // No item click handler is given to the base for these lists.
        return null;

    }

    protected abstract int getType();//不同界面进入详情类型(1 货源详情。2 车源详情,3 箱源详情, 4 货代详情 )
    @Override
    protected abstract void search();

    @Override
    protected abstract void getDatas();


}
