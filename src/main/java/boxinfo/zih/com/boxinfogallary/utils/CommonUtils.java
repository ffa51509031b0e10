/*
 * Static helpers shared by screens: toasts, snackbars and debug logging, regex checks for phone,
 * ID-card and e-mail input, saving login info to AppPreferrences, a delete-confirmation dialog,
 * and the picture-picking flow. Picking starts in choosePicItemClick, which either opens the
 * camera or gallery at once or requests a permission first. In the second case the activity must
 * forward its permission result to onPicturePermissionResult to continue. The chosen source is
 * recorded in two ConstantVar flags, which getPictureFile later reads to return the matching
 * CameraUtils path as a File.
 */
package boxinfo.zih.com.boxinfogallary.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import boxinfo.zih.com.boxinfogallary.utils.camera.CameraUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 公共工具类：提示、日志、格式校验、登录信息、选图片及权限
 */
public class CommonUtils {

    private static final String TAG = "boxinfo";
    /** 申请拍照权限的请求码 */
    private static final int REQUEST_CAMERA = 10;
    /** 申请访问内存卡权限的请求码 */
    private static final int REQUEST_SDCARD = 11;

    /**
     * Shows a short toast. The context is often getActivity() inside a network callback, so a
     * null context (the fragment is already gone) shows nothing.
     */
    public static void showToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void debug(String msg) {
        // String.valueOf turns a null message into the text "null" instead of passing null to
        // Log.d.
        Log.d(TAG, String.valueOf(msg));
    }

    /** 手机号：1开头的11位数字 */
    public static boolean isMobileNum(String number) {
        // matches needs the whole string to fit. A 1 followed by ten digits passes; eleven digits
        // starting with 2 fail, and a 1 followed by nine digits fails on length.
        return number.matches("^1\\d{10}$");
    }

    /** 固定电话：可带3-4位区号（0开头，可用-分隔），号码7-8位 */
    public static boolean isFixedPhone(String number) {
        // For example, "010-12345678", "01012345678" and "1234567" pass. A nine-digit number fails
        // because the area code must start with 0 and the rest must be 7 or 8 digits.
        return number.matches("^(0\\d{2,3}-?)?\\d{7,8}$");
    }

    /** 身份证号：15位数字，或17位数字加一位数字或X */
    public static boolean isIdentityNumber(String number) {
        // A lowercase x is accepted as well as X. Only the length and the digits are checked, not
        // the check digit.
        return number.matches("^(\\d{15}|\\d{17}[\\dXx])$");
    }

    public static boolean isEmail(String email) {
        return email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    /** The snackbar is anchored on the given view. */
    public static void showSnakeToast(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }

    public static void setTextViewBold(TextView textView) {
        // Fake bold draws a thicker stroke with the current typeface instead of switching to a
        // bold font.
        textView.getPaint().setFakeBoldText(true);
    }

    /** Hides the soft keyboard shown for the window of the given view. */
    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token picks the window whose keyboard is closed; flag 0 hides it
        // whether it was shown explicitly or implicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 保存登录信息。登录状态和账号只在这里写入。头像地址是服务器返回的相对路径（空串也算）时，
     * 加上 basePicUrl 再保存（与 PersonalInfoShow 保存的一致，详情页的 Picasso 不接受空路径）；完整地址原样保存。
     * 各角色的认证状态属于之前的会员，这里清回默认值，登录时 Login 再按服务器的回复写入。
     */
    public static void setUerInfo(Context context, boolean isLogin, String nick, String sex, String photo, String account) {
        // Only this overload resets the four role statuses and writes nick, sex, photo and
        // account. The two-argument overload changes only the login flag.
        AppPreferrences.setIsLogin(context, isLogin);
        AppPreferrences.setCargoStatus(context, "0");
        AppPreferrences.setCarStatus(context, "0");
        AppPreferrences.setBoxStatus(context, "0");
        AppPreferrences.setHuodaiStatus(context, "0");
        AppPreferrences.setUserNick(context, nick);
        AppPreferrences.setUserSex(context, sex);
        // Example: "upload/a.jpg" is stored as basePicUrl + "upload/a.jpg", and "" is stored as
        // basePicUrl alone.
        if (!photo.startsWith("http://") && !photo.startsWith("https://")) {
            photo = ConstantVar.basePicUrl + photo;
        }
        AppPreferrences.setUserPhoto(context, photo);
        AppPreferrences.setUserNumber(context, account);
    }

    public static void setUerInfo(Context context, boolean isLogin) {
        // Leaves the stored nick, photo, account and statuses as they were.
        AppPreferrences.setIsLogin(context, isLogin);
    }

    public static boolean getLoginState(Context context) {
        return AppPreferrences.getIsLogin(context);
    }

    /** 确认删除的对话框，点击确定时调用 listener */
    public static void showAlertDialog(Context context, DialogInterface.OnClickListener listener) {
        // The cancel button has a null listener, so it only dismisses the dialog.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("确定要删除吗？")
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", null)
                .show();
    }

    /** 以当前时间生成文件名前缀，如 20170101120000 */
    public static String generateFileNameByTime() {
        // The locale is fixed so the digits are ASCII on any device. Two calls within the same
        // second return the same 14-character string.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    /**
     * 选择图片弹框的点击：0 拍照，1 相册。没有权限时先申请，授权结果由
     * {@link #onPicturePermissionResult(int, Activity, int[])} 继续处理。
     */
    public static void choosePicItemClick(int position, Activity activity) {
        // The positions follow the order of the items in CameraUtils.showChoosePicDialog. Any
        // other position does nothing.
        switch (position) {
            case 0:
                if (applyCameraPermission(activity)) {
                    openCamera(activity);
                }
                break;
            case 1:
                if (applySDCardPermission(activity)) {
                    openGallery(activity);
                }
                break;
            default:
                break;
        }
    }

    /** 申请拍照、访问内存卡权限的回调：授权了就打开相机或相册，否则提示 */
    public static void onPicturePermissionResult(int requestCode, Activity activity, int[] grantResults) {
        // Other request codes belong to the calling activity and are left alone here.
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_SDCARD) {
            return;
        }
        // An empty result array, which is what an interrupted request returns, counts as denied.
        boolean granted = grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            showToast(activity, requestCode == REQUEST_CAMERA ? "没有拍照权限" : "没有访问内存卡权限");
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            openCamera(activity);
        } else {
            openGallery(activity);
        }
    }

    /** 已有拍照权限返回 true；否则申请权限（请求码10）并返回 false */
    public static boolean applyCameraPermission(Activity activity) {
        return applyPermission(activity, Manifest.permission.CAMERA, REQUEST_CAMERA);
    }

    /** 已有访问内存卡权限返回 true；否则申请权限（请求码11）并返回 false */
    public static boolean applySDCardPermission(Activity activity) {
        return applyPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_SDCARD);
    }

    /**
     * 选中的图片文件：按 chooseCamera / chooseGallery 取拍照或相册的图片路径，都没选时返回 null
     */
    public static File getPictureFile() {
        // The camera flag is checked first. Because openCamera and openGallery set the two flags
        // as opposites, at most one of them is true.
        if (ConstantVar.chooseCamera) {
            return new File(CameraUtils.cameraImagePath);
        }
        if (ConstantVar.chooseGallery) {
            return new File(CameraUtils.galleryImagePath);
        }
        return null;
    }

    private static boolean applyPermission(Activity activity, String permission, int requestCode) {
        // Returns true only if the permission is already granted. Otherwise the request is sent,
        // and the caller must wait for onPicturePermissionResult instead of going on.
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }

    // The two flags are always set as opposites, so only one source is active at a time.
    private static void openCamera(Activity activity) {
        ConstantVar.chooseCamera = true;
        ConstantVar.chooseGallery = false;
        // The flags are set before the camera starts, so getPictureFile and the result handling
        // know where the picture came from.
        CameraUtils.takePicFromCamera(activity);
    }

    private static void openGallery(Activity activity) {
        ConstantVar.chooseGallery = true;
        ConstantVar.chooseCamera = false;
        CameraUtils.choseImageFromGallery(activity);
    }
}
