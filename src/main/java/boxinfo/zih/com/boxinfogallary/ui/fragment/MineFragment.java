/*
 * Shows the signed-in user's profile page, with account, nickname, photo and app version, and
 * turns taps on its rows into screen launches, a phone dial, toasts, a logout or a server version
 * request. onCreateView registers the download broadcast and removes the earlier download file,
 * then inflates the layout once and binds every widget on each call. onResume reloads the nickname
 * and photo from AppPreferrences each time the page returns, and onDestroy unregisters the
 * broadcast that onCreateView registered. showDownloadDialog hands a download URL either to
 * DownloadApk or to DownLoadUtils' download manager screen, depending on whether downloading is
 * possible.
 */
package boxinfo.zih.com.boxinfogallary.ui.fragment;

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
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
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
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonTitleHelper;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.HashMap;
import java.util.Map;

public class MineFragment extends Fragment implements View.OnClickListener {

    /**
     * Root view kept across onCreateView calls so the layout is inflated only once, while initView
     * still rebinds all widgets each time.
     */
    private View view;

    private TextView tv_comment;
    private TextView tv_my_order;
    private TextView tv_has_pay;
    private TextView tv_kefu_number;
    private TextView tv_carowner_order;
    private TextView tv_no_pay;
    private TextView tv_has_cancel;
    private TextView tv_my_public_info;
    private TextView tv_title_reback;
    private LinearLayout ll_personal_info;
    private TextView tv_my_wallet;
    private TextView tv_message_center;
    private TextView tv_vip;
    private TextView tv_order_option;
    private TextView tv_approve_center;
    private TextView tv_my_cars;
    private TextView tv_reback;
    private TextView tv_collection;
    private TextView tv_logout;
    private LinearLayout ll_check_version;
    private TextView version_number;

    private TextView tv_account;
    private TextView tv_nick;
    private CommonTitleHelper helper;
    private ImageView iv_photo;

    /**
     * Filled by getLocalVersion from the installed package info; stays 0 and null if the lookup
     * fails.
     */
    private int versionCode;
    private String versionName;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration here is paired with unregisterBroadcast in onDestroy; removeFile runs
        // before any new download can start from this page.
        DownloadApk.registerBroadcast(getContext());
        DownloadApk.removeFile(getContext());
        // Inflating with a null parent means layout params on the XML root are ignored, and a
        // cached view is reused rather than inflated again.
        if(view == null)
            view = inflater.inflate(R.layout.mine_fragment,null);
        initView();
        return view;
    }

    /**
     * Must run after view is set, since every lookup goes through it. Each clickable row routes to
     * onClick through this fragment as the shared listener.
     */
    private void initView() {

        ll_check_version = (LinearLayout) view.findViewById(R.id.ll_check_version);
        version_number = (TextView) view.findViewById(R.id.version_number);
        tv_my_order = (TextView) view.findViewById(R.id.tv_my_order);
        tv_my_public_info = (TextView) view.findViewById(R.id.tv_my_public_info);
        tv_title_reback = (TextView) view.findViewById(R.id.tv_title_reback);
        ll_personal_info = (LinearLayout) view.findViewById(R.id.ll_personal_info);
        tv_my_wallet = (TextView) view.findViewById(R.id.tv_my_wallet);
        tv_message_center = (TextView) view.findViewById(R.id.tv_message_center);
        tv_vip = (TextView) view.findViewById(R.id.tv_vip);
        tv_order_option = (TextView) view.findViewById(R.id.tv_order_option);
        tv_approve_center = (TextView) view.findViewById(R.id.tv_approve_center);
        tv_my_cars = (TextView) view.findViewById(R.id.tv_my_cars);
        tv_reback = (TextView) view.findViewById(R.id.tv_reback);
        tv_collection = (TextView) view.findViewById(R.id.tv_collection);
        tv_logout = (TextView) view.findViewById(R.id.tv_logout);
        tv_account = (TextView) view.findViewById(R.id.tv_account);
        tv_nick = (TextView) view.findViewById(R.id.tv_nick);
        iv_photo = (ImageView) view.findViewById(R.id.iv_photo);
        tv_carowner_order = (TextView) view.findViewById(R.id.tv_car_owner_order);

        // The shared title bar is reused as a plain heading, so its back-arrow drawables are
        // cleared below.
        tv_title_reback.setText("个人信息");

        tv_kefu_number = (TextView) view.findViewById(R.id.tv_kefu_number);
        tv_title_reback.setCompoundDrawables(null,null,null,null);

        tv_has_pay = (TextView) view.findViewById(R.id.tv_has_pay);
        tv_no_pay = (TextView) view.findViewById(R.id.tv_no_pay);
        tv_has_cancel = (TextView) view.findViewById(R.id.tv_has_cancel);
        tv_comment = (TextView) view.findViewById(R.id.tv_comment);

        tv_has_pay.setOnClickListener(this);
        tv_no_pay.setOnClickListener(this);
        tv_has_cancel.setOnClickListener(this);
        tv_comment.setOnClickListener(this);

        tv_my_public_info.setOnClickListener(this);
        tv_kefu_number.setOnClickListener(this);
        tv_carowner_order.setOnClickListener(this);
        tv_my_order.setOnClickListener(this);
        tv_account.setText(AppPreferrences.getUserNumber(getActivity()));
        // The nickname and approval state are joined with three spaces, but onResume runs after
        // this and replaces the text with the nickname alone.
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
        ll_check_version.setOnClickListener(this);

        getLocalVersion();//获取本地版本号
    }

    /**
     * Reads versionName from the package manager and shows it with a leading "V", for example
     * versionName "1.2" becomes "V1.2".
     */
    private void getLocalVersion() {
        try {
            // Flags value 0 asks for the basic PackageInfo only, which is enough for versionCode
            // and versionName.
            versionCode = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionCode;
            versionName = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
            version_number.setText("V"+versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs every time the page returns to the foreground, so edits made on PersonalInfoShow show
     * up without rebuilding the view.
     */
    @Override
    public void onResume() {
        super.onResume();
        CommonUtils.debug("头像重新加载--->onResume()-->"+AppPreferrences.getUserPhoto(getActivity()));
        tv_nick.setText(AppPreferrences.getUserNick(getActivity()));

        // DiskCacheStrategy.ALL caches both the source and the transformed image on disk, so
        // repeat visits load the photo from disk.
        Glide.with(getContext()).load(AppPreferrences.getUserPhoto(getContext()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv_photo);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and doesn't place the call, so
     * no call permission is needed.
     */
    private void callPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:0000-00000000"));
        startActivity(intent);
    }

    /**
     * Dispatches on the clicked view's id. Every id matched here is one registered in initView,
     * and any other id falls to default and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The three order shortcuts open the same AllOrderInfo screen and differ only in the
            // "position" extra: 0 for paid, 1 for unpaid, 2 for cancelled.
            case R.id.tv_has_pay:
                startActivity(new Intent(getActivity(),AllOrderInfo.class).putExtra("position",0));
                break;
            case R.id.tv_no_pay:
                startActivity(new Intent(getActivity(),AllOrderInfo.class).putExtra("position",1));
                break;
            case R.id.tv_has_cancel:
                startActivity(new Intent(getActivity(),AllOrderInfo.class).putExtra("position",2));
                break;
            case R.id.ll_personal_info:
                startActivity(new Intent(getActivity(), PersonalInfoShow.class));
                break;
            // Unlike the shortcuts above, this passes no position extra.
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
                CommonUtils.showToast(getContext(),"该功能待开发");
                break;
            case R.id.tv_vip:
                CommonUtils.showToast(getContext(),"该功能待开发");
                break;
            case R.id.tv_order_option:
                CommonUtils.showToast(getContext(),"该功能待开发");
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
            // Shows a toast first, then sends the version request, whose answer is only logged.
            case R.id.ll_check_version://检测新版本
                CommonUtils.showToast(getContext(),"getVersion");
                getServerVersionCode();//服务器获取版本号
                break;
            case R.id.tv_logout:
                //LogOut
                startActivity(new Intent(getActivity(), Login.class));
                // Passes false and empty strings to overwrite the stored user fields.
                CommonUtils.setUerInfo(getActivity(),false,"","","","");
                getActivity().finish();
                break;
                default:
                    break;
        }
    }

    /**
     * Posts an empty parameter map to ConstantVar.getServerVersion. The callback calls the base
     * onResponse and then logs the raw response text.
     */
    private void getServerVersionCode() {
        Map<String,String> params = new HashMap<>();
        PostTools.postData(ConstantVar.getServerVersion, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("获取服务器端版本号--->"+response);
            }
        });
    }

    /**
     * The URL is final so the positive-button listener can capture it. Cancelling by the back key
     * or by the negative button both dismiss the dialog.
     */
    private void showDownloadDialog(final String url) {
        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("发现新版本，请点击确定下载");
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });
        builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // When DownLoadUtils reports that downloading is possible, the apk is fetched
                // through DownloadApk with a notification title and description. Otherwise the
                // user is sent to the download manager screen.
                if (DownLoadUtils.getInstance(getContext()).canDownload()) {
                    DownloadApk.downloadApk(getContext(),url,"箱信通正在下载中","箱信通");
                } else {
                    DownLoadUtils.getInstance(getContext()).skipToDownloadManager();
                }
            }

        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();//取消弹出框
            }
        });
        builder.show();
    }

    /**
     * Unregisters before super.onDestroy while getContext is still available, matching the
     * registration done in onCreateView.
     */
    @Override
    public void onDestroy() {
        DownloadApk.unregisterBroadcast(getContext());
        super.onDestroy();
    }
}
