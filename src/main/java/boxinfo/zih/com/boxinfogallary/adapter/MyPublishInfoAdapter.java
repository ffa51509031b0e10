/*
 * Shows a user's own published entries in a pull-to-refresh list and lets the user refresh or
 * delete each one on the server. The type passed to the constructor picks one of two row layouts.
 * PUBLISH_INQUIRY rows bind MyPublishInquiryBean.DataBean items and have edit and
 * confirm-to-delete buttons. Every other type binds MyPublishBean.PublishSource items and shows
 * either the car/box sub-layout or the cargo sub-layout. A click stores the target url, id and
 * removePosition in shared fields, then calls refreshInfo, deleteInfo or deleteInquiry. These post
 * to the server and, on a success code, either rewrite the row's time text or remove the item and
 * redraw the whole list.
 */
package boxinfo.zih.com.boxinfogallary.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.MyPublishBean;
import boxinfo.zih.com.boxinfogallary.bean.MyPublishInquiryBean;
import boxinfo.zih.com.boxinfogallary.bean.SimpleBean;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.GoodsOwerEditReleaseActivity;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;

import com.baidu.mapapi.BMapManager;
import com.google.gson.Gson;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPublishInfoAdapter extends MyInfoBaseAdapter {
    /**
     * Set once in the constructor; it picks the layout, the fields that are bound, and which url
     * and which id field the delete and refresh requests use.
     */
    private int type;
    /**
     * The same list object that is passed to the superclass; items are removed from it directly,
     * so the caller's list shrinks too.
     */
    private List datas;
    /**
     * id, url and removePosition are shared by all rows. Each click overwrites them just before
     * the request that reads them, so they only ever hold the latest click's values.
     */
    private String id;
    private String url;
    private int removePosition;
    /**
     * Used to open the edit screen, to read the stored account number and to show toasts.
     */
    private Activity activity;
    public MyPublishInfoAdapter(PullLoadMoreRecyclerView mPullLoadMoreRecyclerView, List datas, int type, Activity activity) {
        super(mPullLoadMoreRecyclerView, datas);
        this.type = type;
        this.datas = datas;
        this.activity = activity;
    }

    @Override
    public int getLayout() {
        // Every type except PUBLISH_INQUIRY uses the shared source layout, whose two sub-layouts
        // are switched on and off in onBindViewHolder.
        return type != ConstantVar.PUBLISH_INQUIRY ? R.layout.my_publish_box_source_item : R.layout.goods_ower_inquiry_list_item;


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        BaseRecycleAdapter.ViewHolder mHolder = (BaseRecycleAdapter.ViewHolder) holder;

        // Every non-inquiry type casts its item to PublishSource, so for these types the list must
        // hold only that bean or the cast throws ClassCastException.
        if (type != ConstantVar.PUBLISH_INQUIRY) {
            final MyPublishBean.PublishSource itemBean = (MyPublishBean.PublishSource) datas.get(position);


            // One listener is built per bind and shared by both delete buttons. At click time it
            // reads the item again and picks url and id by type: PUBLISH_BOX posts ctsiId to
            // deleteBoxSourceUrl, and any type not matched falls through to deleteHuodaiUrl with
            // fsiId.
            android.view.View.OnClickListener deleteListener = new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    //删除

                    if (type == ConstantVar.PUBLISH_CARGO) {
                        url = ConstantVar.deleteMyCargoSourceUrl;
                        id = ((MyPublishBean.PublishSource) datas.get(position)).csiId;
                    } else if (type == ConstantVar.PUBLISH_CAR) {
                        url = ConstantVar.deleteCarSourceUrl;
                        id = ((MyPublishBean.PublishSource) datas.get(position)).tsiId;
                    } else if (type == ConstantVar.PUBLISH_BOX) {
                        url = ConstantVar.deleteBoxSourceUrl;
                        id = ((MyPublishBean.PublishSource) datas.get(position)).ctsiId;
                    } else {
                        url = ConstantVar.deleteHuodaiUrl;
                        // Appending an empty string turns fsiId into its string form so it fits
                        // the String id field.
                        id = ((MyPublishBean.PublishSource) datas.get(position)).fsiId+"";
                    }
                    // Stored before deleteInfo runs, because deleteInfo reads the item at
                    // removePosition as its first step.
                    removePosition = position;
                    deleteInfo(id, url);
                }
            };


            // Every row holds both sub-layouts. Each bind sets the visibility of both, because a
            // recycled row may still show the other kind's layout.
            RelativeLayout rl_cargo_item = (RelativeLayout) mHolder.getView(R.id.rl_cargo_item);
            final RelativeLayout rl_car_box_item = (RelativeLayout) mHolder.getView(R.id.rl_car_box_item);

            if (type == ConstantVar.PUBLISH_CAR || type == ConstantVar.PUBLISH_BOX) {
                TextView tv_name = (TextView) mHolder.getView(R.id.tv_name);
                TextView tv_edit = (TextView) mHolder.getView(R.id.tv_edit);
                TextView tv_phone_number = (TextView) mHolder.getView(R.id.tv_phone_number);
                TextView tv_car_number = (TextView) mHolder.getView(R.id.tv_car_number);
                TextView tv_delete = (TextView) mHolder.getView(R.id.tv_delete);
                TextView tv_address1 = (TextView) mHolder.getView(R.id.tv_address1);
                TextView tv_address2 = (TextView) mHolder.getView(R.id.tv_address2);
                TextView tv_time = (TextView) mHolder.getView(R.id.tv_time);
                rl_cargo_item.setVisibility(View.GONE);
                rl_car_box_item.setVisibility(View.VISIBLE);

                // Box rows reuse the car row: the first address is hidden, the phone is made
                // invisible, and the plate field shows the container load with a cubic-metre unit
                // on a yellow background.
                if (type == ConstantVar.PUBLISH_BOX) {
                    tv_address1.setVisibility(View.GONE);
                    tv_car_number.setBackgroundResource(R.drawable.bg_yellow_5radiu);
                    tv_name.setText(itemBean.ctsiContainerType);
                    // INVISIBLE, unlike GONE, keeps the phone field's space, so the row's layout
                    // does not shift.
                    tv_phone_number.setVisibility(View.INVISIBLE);
                    tv_car_number.setText(itemBean.ctsiContainerLoad + "立方米");
                    tv_address2.setText(itemBean.ctsiPlace);
                    tv_time.setText(itemBean.createDateTime);
                } else {
                    // Car rows set address1 back to VISIBLE, because a recycled view may have last
                    // been bound as a box row, which hid it.
                    tv_address1.setVisibility(View.VISIBLE);
                    tv_car_number.setBackgroundResource(R.drawable.bg_brown_5radiu);
                    tv_name.setText(itemBean.tsiContactName);
                    tv_phone_number.setText(itemBean.tsiPhoneNum);
                    tv_car_number.setText(itemBean.tsiPlateNum);
                    tv_address1.setText(itemBean.tsiDpCity + "-" + itemBean.tsiDpDistrict);
                    tv_address2.setText(itemBean.tsiDtCity + "-" + itemBean.tsiDtDistrict);
                    tv_time.setText(itemBean.createDateTime);
                }
                //实时刷新
                tv_edit.setOnClickListener(refreshListener(tv_time, position));
                //点击删除
                tv_delete.setOnClickListener(deleteListener);
            } else {
                rl_car_box_item.setVisibility(View.GONE);
                rl_cargo_item.setVisibility(View.VISIBLE);
                TextView tv_begin_city = (TextView) mHolder.getView(R.id.tv_begin_city);
                TextView tv_end_city = (TextView) mHolder.getView(R.id.tv_end_city);
                TextView tv_edit1 = (TextView) mHolder.getView(R.id.tv_edit1);
                TextView tv_begin_district = (TextView) mHolder.getView(R.id.tv_begin_district);
                TextView tv_end_district = (TextView) mHolder.getView(R.id.tv_end_district);
                TextView tv_delete1 = (TextView) mHolder.getView(R.id.tv_delete1);
                TextView tv_weight = (TextView) mHolder.getView(R.id.tv_weight);
                TextView tv_volume = (TextView) mHolder.getView(R.id.tv_volume);
                TextView tv_desc = (TextView) mHolder.getView(R.id.tv_desc);
                TextView tv_time1 = (TextView) mHolder.getView(R.id.tv_time1);
                if (type == ConstantVar.PUBLISH_CARGO) {
                    tv_begin_city.setText(itemBean.csiDpCity);
                    tv_begin_district.setText(itemBean.csiDpDistrict);
                    tv_end_city.setText(itemBean.csiRpCity);
                    tv_end_district.setText(itemBean.csiRpDistrict);
                    tv_weight.setText(itemBean.csiCargoWeight + "吨");
                    tv_volume.setText(itemBean.csiCargoVolume + "立方米");
                    tv_desc.setText(itemBean.csiTruckType);
                    tv_time1.setText(itemBean.createDateTime);
                }else{
                    tv_begin_city.setText(itemBean.fsiBpCity);
                    tv_begin_district.setText(itemBean.fsiBpDistrict);
                    tv_end_city.setText(itemBean.fsiCountry);
                    tv_end_city.setVisibility(View.INVISIBLE);
                    tv_end_district.setText(itemBean.fsiDestination);
                    tv_weight.setText(itemBean.fsiName);
                    tv_volume.setText(itemBean.fsiPhone);
                    tv_desc.setText(itemBean.fsiTransport);
                    tv_time1.setText(itemBean.fsiCreatedatetime);
                }


                // Same refresh flow as the car/box row, except the new time is written into
                // tv_time1.
                tv_edit1.setOnClickListener(refreshListener(tv_time1, position));
                tv_delete1.setOnClickListener(deleteListener);
            }

        } else {
            // Inquiry rows hold MyPublishInquiryBean.DataBean items and are bound through its
            // getters.
            final MyPublishInquiryBean.DataBean itemBean = (MyPublishInquiryBean.DataBean) datas.get(position);
            TextView tv_weight = (TextView) mHolder.getView(R.id.tv_weight);
            TextView tv_volume = (TextView) mHolder.getView(R.id.tv_volume);
            TextView tv_already_robbed_deliver_goods_name = (TextView) mHolder.getView(R.id.tv_already_robbed_deliver_goods_name);
            TextView tv_get_data = (TextView) mHolder.getView(R.id.tv_get_data);
            TextView tv_get_goods_address = (TextView) mHolder.getView(R.id.tv_get_goods_address);
            TextView tv_delivery_goods_address = (TextView) mHolder.getView(R.id.tv_delivery_goods_address);
            final Button btn_edit = (Button) mHolder.getView(R.id.btn_edit);
            final Button btn_delete = (Button) mHolder.getView(R.id.btn_delete);

            tv_weight.setText(itemBean.getIniGoodsWeight());
            tv_volume.setText(itemBean.getIniGoodsVolume());
            tv_already_robbed_deliver_goods_name.setText(itemBean.getIniGoodsDesc());
            tv_get_data.setText(itemBean.getIniUnloadTime());
            tv_get_goods_address.setText(itemBean.getIniUnloadAddress());
            tv_delivery_goods_address.setText(itemBean.getIniPartAddress());

            btn_edit.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    Intent intent = new Intent(activity, GoodsOwerEditReleaseActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Appending an empty string turns iniId into a String before it is added to
                    // the intent under the key "iniId".
                    String iniId  = itemBean.getIniId() + "";
                    intent.putExtra("iniId", iniId);
                    activity.startActivity(intent);
                }
            });

            btn_delete.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    // Deleting waits for confirmation: the negative button only dismisses the
                    // dialog, and only the positive button sends the request.
                    new AlertDialog.Builder(v.getContext())

                            .setMessage("确定删除")

                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })

                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // removePosition is set at confirm time, not at bind time,
                                    // because deleteInquiry reads the item to remove from it.
                                    removePosition = position;
                                    String iniId = itemBean.getIniId() + "";
                                    deleteInquiry(iniId);
                                    dialog.dismiss();
                                }
                            })

                            .show();
                }
            });

        }
    }

    /**
     * 刷新
     *
     * @param updateTime 将更新的时间更新到该UI控件
     */
    private android.view.View.OnClickListener refreshListener(final TextView updateTime, final int position) {
        // The returned listener works out url and id by type at click time. It uses the same
        // type-to-id mapping as the delete listener, with the refresh urls, e.g. PUBLISH_CAR sends
        // tsiId to refreshCarInfoUrl.
        return new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (type == ConstantVar.PUBLISH_CARGO) {
                    url = ConstantVar.refreshGoodsInfoUrl;
                    id = ((MyPublishBean.PublishSource) datas.get(position)).csiId;
                } else if (type == ConstantVar.PUBLISH_CAR) {
                    url = ConstantVar.refreshCarInfoUrl;
                    id = ((MyPublishBean.PublishSource) datas.get(position)).tsiId;
                } else if (type == ConstantVar.PUBLISH_BOX) {
                    url = ConstantVar.refreshBoxInfoUrl;
                    id = ((MyPublishBean.PublishSource) datas.get(position)).ctsiId;
                } else {
                    url = ConstantVar.refreshHuodaiInfoUrl;
                    id = ((MyPublishBean.PublishSource) datas.get(position)).fsiId+"";
                }
                // updateTime is the row's time view captured at bind time; it receives the new
                // time from the server.
                refreshInfo(updateTime, url, id);
            }
        };
    }

    /**
     * Sends the id as the only parameter. A parsed flag of 0 counts as success: bean.updatetime is
     * written into v and the server's message is toasted. A null bean or any other flag shows a
     * fixed failure toast instead.
     */
    private void refreshInfo(final TextView v, String url, String id) {
        CommonUtils.debug("刷新" + "---" + url + "---" + "id===" + id);
        Map<String,String> params = new HashMap<>();
        params.put("id",id);
        PostTools.postData(url, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("刷新我发布的信息---response---" + response);
                SimpleBean bean = new Gson().fromJson(response, SimpleBean.class);
                if (bean != null && bean.flag == 0) {
                    //刷新时间
                    v.setText(bean.updatetime);
                    CommonUtils.showToast(activity, bean.message);
                } else {
                    CommonUtils.showToast(activity, "更新失败");
                }



            }
        });
    }

    protected void mRefresh() {

    }

    protected void mLoadMore() {

    }

    private void deleteInfo(String id,String url) {
        // The item is fetched before the request, so the callback removes that object rather than
        // whatever sits at removePosition when the reply arrives. List.remove(Object) drops the
        // first equal element.
        final Object removeItem = datas.get(removePosition);
        Map<String,String> params = new HashMap<>();
        // Sends the stored account number along with the id; deleteInquiry sends only iniId.
        params.put("account", AppPreferrences.getUserNumber(activity));
        params.put("id", id);
        PostTools.postData(url, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("删除--->" + type +"====>"+ response);
                SimpleBean bean = new Gson().fromJson(response, SimpleBean.class);
                if (bean != null) {
                    // Only flag 0 removes the item, but the server's message is toasted for any
                    // reply that parses.
                    if (bean.flag == 0) {
                        datas.remove(removeItem);
                        // notifyDataSetChanged rebinds every row, which also renews the positions
                        // captured by listeners now that later items have shifted up by one.
                        notifyDataSetChanged();
                    }
                    CommonUtils.showToast(BMapManager.getContext(), bean.message);
                }




            }
        });
    }

    /**
     * Follows the same fetch-first, remove-by-object steps as deleteInfo, but success is read from
     * bean.state instead of flag, and no toast is shown.
     */
    private void deleteInquiry(final String iniId) {
        final Object removeItem = datas.get(removePosition);
        Map<String,String> params = new HashMap<>();
        params.put("iniId", iniId);
        PostTools.postData(ConstantVar.myPublishDeleteInquiryUrl, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                Log.i("删除数据url==",ConstantVar.myPublishDeleteInquiryUrl);
                CommonUtils.debug("删除--->" + type +"====>"+ response);
                Log.i("删除数据==",response);
                SimpleBean bean = new Gson().fromJson(response, SimpleBean.class);
                if (bean != null) {
                    if (bean.state == 0) {
                        datas.remove(removeItem);
                        Log.i("删除的账号为===",""+iniId);
                        notifyDataSetChanged();
                    }
                }


            }
        });
    }


}
