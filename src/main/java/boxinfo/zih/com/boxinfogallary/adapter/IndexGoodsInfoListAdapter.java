/*
 * Supplies a preview list of cargo-source items to a RecyclerView through BaseRecycleAdapter.
 * getLayout gives the shared row layout, and getCount caps the rows at two. onBindViewHolder fills
 * each row with a Glide-loaded picture, the departure and receipt places, the truck type, the
 * cargo volume in cubic metres and the cargo weight in tonnes, then hides the bottom-address view.
 */
package boxinfo.zih.com.boxinfogallary.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.GoodsSourceListData;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class IndexGoodsInfoListAdapter extends BaseRecycleAdapter {

    private final Activity activity;
    /**
     * This holds the caller's list itself rather than a copy, so edits made by the caller appear
     * on the next bind.
     */
    private final ArrayList<GoodsSourceListData.GoodsSourceBean> datas;

    public IndexGoodsInfoListAdapter(Activity activity, ArrayList<GoodsSourceListData.GoodsSourceBean> datas) {
        this.activity = activity;
        this.datas = datas;
    }

    @Override
    public int getLayout() {
        return R.layout.index_info_list_item;
    }

    @Override
    public int getCount() {
        // Null gives 0, a list of 2 gives 2, and a list of 10 gives 2, so at most the first two
        // goods are shown.
        return datas == null? 0 : datas.size() <= 2 ? datas.size() : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The superclass bind runs before any view lookup on the holder.
        super.onBindViewHolder(holder, position);
        final ViewHolder mHolder = (ViewHolder) holder;


        ImageView iv_pic = (ImageView) mHolder.getView(R.id.iv_pic);
        TextView source_address = (TextView) mHolder.getView(R.id.source_address);
        TextView dest_address = (TextView) mHolder.getView(R.id.dest_address);
        TextView tv_desc = (TextView) mHolder.getView(R.id.tv_desc);
        TextView tv_length = (TextView) mHolder.getView(R.id.tv_length);
        TextView tv_weight = (TextView) mHolder.getView(R.id.tv_weight);
        TextView tv_bottom_address = (TextView) mHolder.getView(R.id.tv_bottom_address);

        GoodsSourceListData.GoodsSourceBean itemBean = datas.get(position);

        // basePicUrl joined with csiDetails forms the picture URL. A failed load shows
        // default_photo instead.
        Glide.with(activity).load(ConstantVar.basePicUrl+itemBean.csiDetails).error(R.mipmap.default_photo).into(iv_pic);
        source_address.setText("始："+itemBean.csiDeparturePlace);
        dest_address.setText("终："+itemBean.csiReceiptPlace);
        tv_desc.setText(itemBean.csiTruckType);
        // The volume and weight values are shown with cubic-metre and tonne suffixes appended.
        tv_length.setText(itemBean.csiCargoVolume+"立方米");
        tv_weight.setText(itemBean.csiCargoWeight+"吨");
        tv_bottom_address.setVisibility(View.GONE);
    }

}
