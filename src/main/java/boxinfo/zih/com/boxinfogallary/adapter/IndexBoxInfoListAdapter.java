/*
 * Supplies a short preview list of box-source items to a RecyclerView through BaseRecycleAdapter.
 * getLayout names the shared row layout, and getCount caps the list at two rows. onBindViewHolder
 * fills each row with a Glide-loaded picture, the start place, the return place, the container
 * type, the size in cubic metres and the load in tonnes, and it hides the bottom-address view.
 */
package boxinfo.zih.com.boxinfogallary.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.BoxSourceListData;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class IndexBoxInfoListAdapter extends BaseRecycleAdapter {


    /**
     * Passed to Glide.with, which ties the image requests to this Activity's lifecycle.
     */
    private final Activity activity;
    /**
     * The caller's list is kept by reference, so later changes to it show up on the next bind.
     */
    private final ArrayList<BoxSourceListData.BoxSourceBean> datas;

    public IndexBoxInfoListAdapter(Activity activity, ArrayList<BoxSourceListData.BoxSourceBean> datas) {
        this.activity = activity;
        this.datas = datas;
    }
    @Override
    public int getLayout() {
        return R.layout.index_info_list_item;
    }

    @Override
    public int getCount() {
        // Null gives 0 rows, a list of 1 gives 1, and a list of 5 gives 2. Only the first two
        // items are ever shown.
        return datas == null? 0 : datas.size() <= 2 ? datas.size() : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The superclass bind runs first, before this row's views are looked up.
        super.onBindViewHolder(holder, position);
        final ViewHolder mHolder = (ViewHolder) holder;


        ImageView iv_pic = (ImageView) mHolder.getView(R.id.iv_pic);
        TextView source_address = (TextView) mHolder.getView(R.id.source_address);
        TextView dest_address = (TextView) mHolder.getView(R.id.dest_address);
        TextView tv_desc = (TextView) mHolder.getView(R.id.tv_desc);
        TextView tv_length = (TextView) mHolder.getView(R.id.tv_length);
        TextView tv_weight = (TextView) mHolder.getView(R.id.tv_weight);
        TextView tv_bottom_address = (TextView) mHolder.getView(R.id.tv_bottom_address);
        tv_bottom_address.setVisibility(View.GONE);
        BoxSourceListData.BoxSourceBean itemBean = datas.get(position);

        // The picture URL is ConstantVar.basePicUrl followed by ctsiDetails. If the load fails,
        // default_photo is shown instead.
        Glide.with(activity).load(ConstantVar.basePicUrl+itemBean.ctsiDetails).error(R.mipmap.default_photo).into(iv_pic);
        source_address.setText("始："+itemBean.ctsiPlace);
        dest_address.setText("还箱地："+itemBean.ctsiReturnPlace);
        tv_desc.setText(itemBean.ctsiContainerType);
        // The size and load fields are shown with fixed unit suffixes appended by string
        // concatenation.
        tv_length.setText(itemBean.ctsiContainerSize+"立方米");
        tv_weight.setText(itemBean.ctsiContainerLoad+"吨");

    }

}
