/*
 * Checks whether the system download provider package has been switched off and, if so, opens that
 * package's app details screen in Settings so the user can turn it back on. A single instance is
 * created lazily under a lock and keeps the application context. Callers check canDownload first
 * and call skipToDownloadManager when it returns false.
 */
package boxinfo.zih.com.boxinfogallary.ui.download;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

/**
 * 系统下载管理器是否可用；不可用时跳到它的设置页让用户启用
 */
public class DownLoadUtils {
    /** 系统下载管理器的包名*/
    private static final String DOWNLOAD_MANAGER_PACKAGE = "com.android.providers.downloads";

    /**
     * Created on the first getInstance call; the context passed to later calls is ignored.
     */
    private static DownLoadUtils instance;
    private Context context;

    private DownLoadUtils(Context context) {
        // The application context is kept rather than the caller's activity, so the static
        // instance does not hold a screen alive.
        this.context = context.getApplicationContext();
    }

    public static synchronized DownLoadUtils getInstance(Context context) {
        if (instance == null) {
            instance = new DownLoadUtils(context);
        }
        return instance;
    }

    /**
     * 下载管理器被用户停用时返回false
     */
    public boolean canDownload() {
        try {
            // The default and enabled states both count as usable. Only the three disabled states
            // make this return false.
            int state = context.getPackageManager().getApplicationEnabledSetting(DOWNLOAD_MANAGER_PACKAGE);
            return !(state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED);
        } catch (IllegalArgumentException e) {
            // The provider is not installed under this name; the DownloadManager service itself
            // is present, so downloading is tried.
            return true;
        }
    }

    /**
     * 打开下载管理器的应用详情页，让用户启用它
     */
    public void skipToDownloadManager() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + DOWNLOAD_MANAGER_PACKAGE));
        // The stored context is the application context, which has no task of its own, so the new
        // settings activity needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
