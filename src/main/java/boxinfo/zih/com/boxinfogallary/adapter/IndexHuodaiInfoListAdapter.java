/*
 * Supplies a preview list of forwarder items to a RecyclerView through BaseRecycleAdapter, capped
 * at two rows by getCount. It reuses the shared index row layout. onBindViewHolder shows a
 * Glide-loaded picture, the start and destination places, fsiName in the description slot and
 * fsiTransport in the weight slot. It fills the length slot and the box-address view but then sets
 * both GONE, and it also hides the bottom-address view.
 */
package boxinfo.zih.com.boxinfogallary.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.HuodaiListData;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class IndexHuodaiInfoListAdapter extends BaseRecycleAdapter {

    private final Activity activity;
    /**
     * The caller's list is stored by reference and read at bind time.
     */
    private final ArrayList<HuodaiListData.HuodaiBean> datas;

    public IndexHuodaiInfoListAdapter(Activity activity, ArrayList<HuodaiListData.HuodaiBean> datas) {
        this.activity = activity;
        this.datas = datas;
    }

    @Override
    public int getLayout() {
        return R.layout.index_info_list_item;
    }

    @Override
    public int getCount() {
        // A list of 4 gives 2, a list of 1 gives 1, and null gives 0.
        return datas == null? 0 : datas.size() <= 2 ? datas.size() : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final ViewHolder mHolder = (ViewHolder) holder;

        // Unlike the other index adapters, this one also looks up tv_box_address_show, so the row
        // layout must contain that id or the later setText throws on null.
        TextView tv_box_address_show = (TextView)mHolder.getView(R.id.tv_box_address_show);

        ImageView iv_pic = (ImageView) mHolder.getView(R.id.iv_pic);
        TextView source_address = (TextView) mHolder.getView(R.id.source_address);
        TextView dest_address = (TextView) mHolder.getView(R.id.dest_address);
        TextView tv_desc = (TextView) mHolder.getView(R.id.tv_desc);
        TextView tv_length = (TextView) mHolder.getView(R.id.tv_length);
        TextView tv_weight = (TextView) mHolder.getView(R.id.tv_weight);
        TextView tv_bottom_address = (TextView) mHolder.getView(R.id.tv_bottom_address);

        tv_bottom_address.setVisibility(View.GONE);

        HuodaiListData.HuodaiBean itemBean = datas.get(position);

        // The picture URL is basePicUrl plus fsiDetails, and default_photo is shown if the load
        // fails.
        Glide.with(activity).load(ConstantVar.basePicUrl+itemBean.fsiDetails).error(R.mipmap.default_photo).into(iv_pic);
        source_address.setText("始："+itemBean.fsiBeginplace);
        dest_address.setText("终："+itemBean.fsiDestination);
        tv_desc.setText(itemBean.fsiName);

        // The length slot receives fsiDesc but is then set GONE, so the text takes no space in the
        // row.
        tv_length.setText(itemBean.fsiDesc);
        tv_length.setVisibility(View.GONE);
        // The weight slot shows fsiTransport as is, with no unit suffix, unlike the other index
        // adapters.
        tv_weight.setText(itemBean.fsiTransport);

        tv_box_address_show.setText(itemBean.fsiBeginplace);
        // The start place already appears in source_address, and this copy is set GONE right after
        // being filled.
        tv_box_address_show.setVisibility(View.GONE);

    }

}
