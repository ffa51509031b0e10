/*
 * Supplies a preview list of truck-source items to a RecyclerView through BaseRecycleAdapter,
 * using the same row layout as the other index adapters. getCount limits the list to two rows at
 * most. onBindViewHolder fills each row with a Glide-loaded picture, the departure place, the
 * destination, the truck type, the length in metres and the load in tonnes, then hides the
 * bottom-address view.
 */
package boxinfo.zih.com.boxinfogallary.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.CarSourceListData;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class IndexCarInfoListAdapter extends BaseRecycleAdapter {

    private final Activity activity;
    private final ArrayList<CarSourceListData.CarSourceBean> datas;

    /**
     * The list parameter is a raw ArrayList stored as a CarSourceBean list without checking.
     * Callers must pass only CarSourceBean elements, or the datas.get call in onBindViewHolder
     * fails with ClassCastException.
     */
    public IndexCarInfoListAdapter(Activity activity,ArrayList datas) {
        this.activity = activity;
        this.datas = datas;
    }

    @Override
    public int getLayout() {
        return R.layout.index_info_list_item;
    }

    @Override
    public int getCount() {
        // For example, a list of 7 yields 2, a list of 1 yields 1, and null yields 0.
        return datas == null? 0 : datas.size() <= 2 ? datas.size() : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final ViewHolder mHolder = (ViewHolder) holder;


        ImageView iv_pic = (ImageView) mHolder.getView(R.id.iv_pic);
        TextView source_address = (TextView) mHolder.getView(R.id.source_address);
        TextView dest_address = (TextView) mHolder.getView(R.id.dest_address);
        TextView tv_desc = (TextView) mHolder.getView(R.id.tv_desc);
        TextView tv_length = (TextView) mHolder.getView(R.id.tv_length);
        TextView tv_weight = (TextView) mHolder.getView(R.id.tv_weight);
        TextView tv_bottom_address = (TextView) mHolder.getView(R.id.tv_bottom_address);

        // The position comes from the capped count, so it is 0 or 1 and stays within the list.
        CarSourceListData.CarSourceBean itemBean = datas.get(position);

        // The image URL is basePicUrl plus tsiDetails, and default_photo is the fallback when
        // loading fails.
        Glide.with(activity).load(ConstantVar.basePicUrl+itemBean.tsiDetails).error(R.mipmap.default_photo).into(iv_pic);
        source_address.setText("始："+itemBean.tsiDeparturePlace);
        dest_address.setText("终："+itemBean.tsiDestination);
        tv_desc.setText(itemBean.tsiTruckType);
        // The length gets a metres suffix and the load a tonnes suffix.
        tv_length.setText(itemBean.tsiTruckLength+"米");
        tv_weight.setText(itemBean.tsiTruckLoad+"吨");
        tv_bottom_address.setVisibility(View.GONE);
    }

}
