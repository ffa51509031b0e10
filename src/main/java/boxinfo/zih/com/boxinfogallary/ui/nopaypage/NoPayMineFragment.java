/*
 * Shows the signed-in user's profile screen. It inflates a layout once, binds its rows to a single
 * click handler, fills the account and nickname from AppPreferrences, and reloads the avatar every
 * time the fragment resumes. onClick dispatches by view id to open other activities, show a toast,
 * dial a number, log out or check for an update. The update check posts to the server and compares
 * the returned versionCode with the one read from the package manager by getLocalVersion; if the
 * server's is higher, it offers a download dialog. Confirming that dialog sets hasRegist, which
 * makes onDestroy unregister the download broadcast.
 */
package boxinfo.zih.com.boxinfogallary.ui.nopaypage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.SimpleBean;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.NoticeMessageActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.OrderOptionActivity;
import boxinfo.zih.com.boxinfogallary.ui.download.DownLoadUtils;
import boxinfo.zih.com.boxinfogallary.ui.download.DownloadApk;
import boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct.ApproveCenter;
import boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct.MyAllCar;
import boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct.PersonalInfoShow;
import boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct.Reback;
import boxinfo.zih.com.boxinfogallary.ui.login.Login;
import boxinfo.zih.com.boxinfogallary.ui.order.AllOrderInfo;
import boxinfo.zih.com.boxinfogallary.ui.publishinfo.MyPublicInfo;
import boxinfo.zih.com.boxinfogallary.ui.roborder.carownerui.CarOwnerOrderActivity;
import boxinfo.zih.com.boxinfogallary.ui.roborder.goodsownerui.GoodsOwnerOrderActivity;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonTitleHelper;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Every clickable row uses this fragment as its listener, so all click handling happens in the one
 * onClick switch on view ids.
 */
public class NoPayMineFragment extends Fragment implements View.OnClickListener {


    /**
     * Inflated only on the first onCreateView and then reused, so later calls return the same view
     * tree instead of inflating a new one.
     */
    private View view;
    private CommonTitleHelper helper;
    private LinearLayout ll_personal_info,ll_check_version;
    private TextView tv_nick,
            tv_kefu_number,
            tv_order_option,
            tv_account,tv_title_reback,
            tv_approve_center, version_number,
            tv_my_cars, tv_logout,
            tv_reback, tv_collection,
            tv_my_public_info, tv_my_wallet,
            tv_message_center, tv_vip, tv_my_order;
    private ImageView iv_photo;
    private TextView tvCarOwner,tvGoodsOwner;
    private LinearLayout ll_order_type;
    private LinearLayout ll_my_order;

    // 版本信息
    private int versionCode;
    private String versionName;
    //记录是否注册了广播接收者
    private boolean hasRegist;
    /**
     * Order-status entries; each one opens AllOrderInfo with its own "position" extra.
     */
    private TextView tv_has_pay,tv_no_pay,tv_has_cancel,tv_comment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The null parent means the root's layout params from the XML are not applied against a
        // container, and the view is not attached here; the fragment manager attaches the returned
        // view.
        if (view == null)
            view = inflater.inflate(R.layout.mine_fragment, null);
        // Runs on every onCreateView, even when the view is cached, so the lookups, listeners and
        // text are bound again each time the view is recreated.
        initView();
        return view;
    }


    /**
     * Looks up every widget from the cached root, so it must run after view is assigned. It then
     * sets the title text, the account and the nickname, and finally reads the local version into
     * versionCode for later update checks.
     */
    private void initView() {
        ll_check_version=view.findViewById(R.id.ll_check_version);
        version_number=view.findViewById(R.id.version_number);
        ll_order_type=view.findViewById(R.id.ll_order_type);
        ll_my_order=view.findViewById(R.id.ll_my_order);
        // Both blocks are hidden as soon as they are found, yet listeners are still set below on
        // widgets looked up by id.
        ll_my_order.setVisibility(View.GONE);
        ll_order_type.setVisibility(View.GONE);
        tv_my_order=view.findViewById(R.id.tv_my_order);
        tv_my_public_info=view.findViewById(R.id.tv_my_public_info);
        tv_title_reback=view.findViewById(R.id.tv_title_reback);
        ll_personal_info=view.findViewById(R.id.ll_personal_info);
        tv_my_wallet=view.findViewById(R.id.tv_my_wallet);
        tv_message_center=view.findViewById(R.id.tv_message_center);
        tv_vip=view.findViewById(R.id.tv_vip);
        tv_order_option=view.findViewById(R.id.tv_order_option);
        tv_approve_center=view.findViewById(R.id.tv_approve_center);
        tv_my_cars=view.findViewById(R.id.tv_my_cars);
        tv_reback=view.findViewById(R.id.tv_reback);
        tv_collection=view.findViewById(R.id.tv_collection);
        tv_logout=view.findViewById(R.id.tv_logout);
        tv_account=view.findViewById(R.id.tv_account);
        tv_nick=view.findViewById(R.id.tv_nick);
        iv_photo=view.findViewById(R.id.iv_photo);
        tv_title_reback.setText("个人信息");
        tv_kefu_number=view.findViewById(R.id.tv_kefu_number);
        tvCarOwner=view.findViewById(R.id.tv_car_owner_order);
        tvGoodsOwner=view.findViewById(R.id.tv_goods_owner_order);
        // Clears all four compound drawables on the title, so it shows only the text "个人信息".
        tv_title_reback.setCompoundDrawables(null,null,null,null);
        tv_has_pay=view.findViewById(R.id.tv_has_pay);
        tv_no_pay=view.findViewById(R.id.tv_no_pay);
        tv_has_cancel=view.findViewById(R.id.tv_has_cancel);
        tv_comment=view.findViewById(R.id.tv_comment);
        tvCarOwner.setOnClickListener(this);
        tv_has_pay.setOnClickListener(this);
        tv_no_pay.setOnClickListener(this);
        tv_has_cancel.setOnClickListener(this);
        tv_comment.setOnClickListener(this);
        tv_my_public_info.setOnClickListener(this);
        tv_kefu_number.setOnClickListener(this);
        ll_check_version.setOnClickListener(this);
        tv_my_order.setOnClickListener(this);
        tv_account.setText(AppPreferrences.getUserNumber(getActivity()));
        // Combines the nickname and the approval status with three spaces between them; onResume
        // later replaces this with the nickname alone.
        tv_nick.setText(AppPreferrences.getUserNick(getActivity())+"   "+AppPreferrences.getIsApprove(getActivity()));
        ll_personal_info.setOnClickListener(this);
        tv_my_wallet.setOnClickListener(this);
        tv_message_center.setOnClickListener(this);
        tv_vip.setOnClickListener(this);
        tv_order_option.setOnClickListener(this);
        tv_approve_center.setOnClickListener(this);
        tv_my_cars.setOnClickListener(this);
        tv_reback.setOnClickListener(this);
        tv_collection.setOnClickListener(this);
        tv_logout.setOnClickListener(this);
        tvGoodsOwner.setOnClickListener(this);
        getLocalVersion();

    }

    // 获取本机版本号
    private void getLocalVersion() {
        try {
            // Queries the package info twice, once for the code and once for the name; flag 0 asks
            // for no extra package details.
            versionCode =getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionCode;
            versionName =getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
            version_number.setText("V"+versionName);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the old bitmap first so the previous avatar is not shown while Glide loads.
        iv_photo.setImageBitmap(null);
        CommonUtils.debug("头像重新加载--->onResume()-->" + AppPreferrences.getUserPhoto(getActivity()));
        // Replaces the text set in initView, so once resumed the approval status no longer appears
        // beside the nickname.
        tv_nick.setText(AppPreferrences.getUserNick(getActivity()));
        // Glide caches by URL plus signature. Building the signature from ConstantVar.RESET_PHOTO
        // makes Glide treat the image as new whenever that value changes, so an updated avatar at
        // the same URL is fetched again instead of served from cache.
        Glide.with(getContext()).load(AppPreferrences.getUserPhoto(getContext()))
                .signature(new StringSignature(ConstantVar.RESET_PHOTO+"X"))
                .into(iv_photo);

    }

    private void callPhone() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user must still place
        // the call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:000-0000-0000");
        intent.setData(data);
        startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_has_pay:
                // Positions 0, 1 and 2 come from the three status entries; tv_my_order opens the
                // same activity with no extra.
                startActivity(new Intent(getActivity(), AllOrderInfo.class).putExtra("position", 0));
                break;
            case R.id.tv_no_pay:
                startActivity(new Intent(getActivity(), AllOrderInfo.class).putExtra("position", 1));
                break;
            case R.id.tv_has_cancel:
                startActivity(new Intent(getActivity(), AllOrderInfo.class).putExtra("position", 2));
                break;
            case R.id.ll_personal_info:
               startActivity(new Intent(getActivity(), PersonalInfoShow.class));
                break;
            case R.id.tv_my_order:
                startActivity(new Intent(getActivity(), AllOrderInfo.class));
                break;
            case R.id.tv_comment:
                CommonUtils.showToast(getContext(),"该功能待开发");
                break;
            case R.id.tv_my_public_info:
                startActivity(new Intent(getActivity(), MyPublicInfo.class));
                break;
            case R.id.tv_my_wallet:
                CommonUtils.showToast(getContext(),"该功能待开发");
                break;
            case R.id.tv_message_center:
                startActivity(new Intent(getContext(), NoticeMessageActivity.class));
                break;
            case R.id.tv_vip:
                CommonUtils.showToast(getContext(),"该功能待开发");
                break;
            case R.id.tv_order_option:
                startActivity(new Intent(getContext(), OrderOptionActivity.class));
                break;
            case R.id.tv_approve_center:
                startActivity(new Intent(getActivity(), ApproveCenter.class));
                break;
            case R.id.tv_my_cars:
                startActivity(new Intent(getActivity(), MyAllCar.class));
                break;
            case R.id.tv_reback:
                startActivity(new Intent(getActivity(), Reback.class));
                break;
            case R.id.tv_kefu_number:
                callPhone();
                break;
            case R.id.tv_collection:
                CommonUtils.showToast(getContext(),"该功能待开发");
                break;
            case R.id.tv_car_owner_order:
                startActivity(new Intent(getActivity(), CarOwnerOrderActivity.class));
                break;
            case R.id.tv_goods_owner_order:
                startActivity(new Intent(getActivity(), GoodsOwnerOrderActivity.class));
                break;
            // Only starts the network request; any dialog or toast appears later in the response
            // callback.
            case R.id.ll_check_version:
                getServerVersionCode();
                break;
            case R.id.tv_logout:
                // The login screen is started before the host activity finishes. The stored user
                // info and goods-owner name and code are then blanked, so the next launch sees no
                // signed-in user.
                startActivity(new Intent(getActivity(), Login.class));
                CommonUtils.setUerInfo(getActivity(), false, "", "", "", "");
                AppPreferrences.setGoodsOwerName(getActivity(),"");
                AppPreferrences.setGoodsOwerCode(getActivity(),"");
                // Removes the push alias for this device. In JPush the integer is a sequence
                // number that identifies this request in its result callback.
                JPushInterface.deleteAlias(getActivity(),2);
                getActivity().finish();
                break;
        }
    }
     private void test(){
        Map<String,String> params=new HashMap<>();
         PostTools.postData("http://203.0.113.50:8080/piv/mobile/AppCarInfoList.do", params, new PostCallBack() {
             @Override
             public void onResponse(String response) {
                 super.onResponse(response);
                 CommonUtils.debug("平行车---》"+response);
             }
         });
     }

    /**
     *  获取服务器版本号
     */
    private void getServerVersionCode() {
        Map<String, String> params = new HashMap<>();
        PostTools.postData(ConstantVar.getServerVersion, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("获取服务器端版本号--->" + response);
                SimpleBean bean = new Gson().fromJson(response, SimpleBean.class);
                // The response can arrive after the fragment has detached, when getActivity is
                // null. Returning here avoids building a toast or dialog without an activity.
                if (getActivity() == null) {
                    return;
                }
                if (bean.flag==0){
                    if (bean.versionCode > versionCode) {
                        CommonUtils.debug("下载路径----》" + ConstantVar.basePicUrl + bean.path);
                        showDownloadDialog(ConstantVar.basePicUrl+bean.path);
                    }else {
                        CommonUtils.showToast(getActivity(),"当前已经是最新版本");

                    }
                }

            }
        });

    }

    /**
     * The dialog is built on the current activity and is called only from the response callback
     * after the null-activity check. Cancelling or pressing the negative button just dismisses it.
     */
    private void showDownloadDialog(final String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("发现新版本，请点击确定下载");
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Set before either branch, so onDestroy unregisters once the user has confirmed,
                // whether the download started here or the user was sent to the download manager.
                hasRegist = true;
                // When DownLoadUtils reports that downloading is possible, DownloadApk fetches the
                // URL with the given notification title and description; otherwise
                // skipToDownloadManager is called.
                if (DownLoadUtils.getInstance(getContext()).canDownload()) {
                    DownloadApk.downloadApk(getContext(),url, "箱信通正在下载中","箱信通");
                } else {
                    DownLoadUtils.getInstance(getContext()).skipToDownloadManager();
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onDestroy() {
        // Unregisters only if the confirm button was pressed during this fragment's life. It runs
        // before super.onDestroy while getContext can still return the host.
        if (hasRegist) {
            DownloadApk.unregisterBroadcast(getContext());
        }
        super.onDestroy();
    }

}
