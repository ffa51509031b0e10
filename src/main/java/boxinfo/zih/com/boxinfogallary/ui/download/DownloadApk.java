/*
 * Downloads an update apk through the system DownloadManager. When the completion broadcast for
 * that download arrives, it opens the package installer on the file. The id of the tracked
 * download is kept in private SharedPreferences: downloadApk writes it, removeFile resets it to
 * -1, and the receiver compares against it. One static receiver is registered on the application
 * context by registerBroadcast and dropped by unregisterBroadcast. The installer opens only for a
 * download that completes while the receiver is registered.
 */
package boxinfo.zih.com.boxinfogallary.ui.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;

/**
 * 用系统下载管理器下载新版本的apk，下载完成后打开安装界面
 */
public class DownloadApk {
    private static final String PREFERENCE_NAME = "downloadApk";
    /** 当前下载任务的id，下载完成的广播据此认出自己的任务*/
    private static final String KEY_DOWNLOAD_ID = "downloadId";
    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    /** One receiver for the whole app, registered on the application context.*/
    private static DownloadCompleteReceiver receiver;

    /**
     * 注册下载完成的广播
     */
    public static void registerBroadcast(Context context) {
        // Repeated calls do nothing, so registering from several screens never adds a second
        // receiver.
        if (receiver != null) {
            return;
        }
        receiver = new DownloadCompleteReceiver();
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        Context appContext = context.getApplicationContext();
        // The broadcast comes from the download provider, another app, so from Android 13 the
        // receiver must be registered as exported.
        if (Build.VERSION.SDK_INT >= 33) {
            appContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            appContext.registerReceiver(receiver, filter);
        }
    }

    /**
     * 注销下载完成的广播
     */
    public static void unregisterBroadcast(Context context) {
        if (receiver == null) {
            return;
        }
        // The receiver is unregistered from the application context because registerBroadcast
        // registered it there. Clearing the field lets a later registerBroadcast call work again.
        context.getApplicationContext().unregisterReceiver(receiver);
        receiver = null;
    }

    /**
     * 删除上次下载留下的apk（正在下载的不删）
     */
    public static void removeFile(Context context) {
        long id = getDownloadId(context);
        // -1 means no download is recorded: none was started, or the last one was already removed.
        if (id == -1) {
            return;
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        int status = getStatus(manager, id);
        // An unfinished download is kept, together with its saved id, so its completion broadcast
        // still matches. A finished, failed or missing download (-1) falls through and is removed.
        if (status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_RUNNING
                || status == DownloadManager.STATUS_PAUSED) {
            return;
        }
        // remove drops both the DownloadManager entry and its downloaded file.
        manager.remove(id);
        saveDownloadId(context, -1);
    }

    /**
     * 开始下载
     *
     * @param url   apk的地址
     * @param title 通知栏显示的标题
     * @param name  通知栏显示的描述，也是apk的文件名
     */
    public static void downloadApk(Context context, String url, String title, String name) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        long oldId = getDownloadId(context);
        // Only one download is tracked at a time. An earlier download is cancelled and its file
        // deleted before the new one is queued.
        if (oldId != -1) {
            manager.remove(oldId);
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription(name);
        // The file goes into the app's external files Downloads folder as name plus ".apk"; for
        // example, name "v2" is saved as v2.apk.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, name + ".apk");
        long id = manager.enqueue(request);
        // The id is saved right after enqueue so onReceive can recognise this download when it
        // finishes.
        saveDownloadId(context, id);
        CommonUtils.debug("开始下载apk--->" + url + "  id=" + id);
    }

    /**
     * Returns the DownloadManager status of the given id, or -1 when the query finds no row for
     * it.
     */
    private static int getStatus(DownloadManager manager, long id) {
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id));
        try {
            return cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) : -1;
        } finally {
            // The cursor is closed in finally, so it is released even if reading the column
            // throws.
            cursor.close();
        }
    }

    private static long getDownloadId(Context context) {
        // Returns -1 when no id has been saved.
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getLong(KEY_DOWNLOAD_ID, -1);
    }

    private static void saveDownloadId(Context context, long id) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        editor.putLong(KEY_DOWNLOAD_ID, id);
        // apply writes to disk in the background, but the new value is visible to getDownloadId at
        // once.
        editor.apply();
    }

    /**
     * 下载完成：成功则打开安装界面，失败则提示
     */
    private static class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Completion broadcasts for any other download, including other apps' downloads, are
            // ignored by comparing against the saved id.
            if (id != getDownloadId(context)) {
                return;
            }
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // No Uri unless the download succeeded.
            Uri apkUri = manager.getUriForDownloadedFile(id);
            if (apkUri == null) {
                Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(apkUri, APK_MIME_TYPE);
            // NEW_TASK is needed because the receiver's context is not an activity. The read grant
            // lets the installer open the content Uri that DownloadManager returned.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(install);
        }
    }
}
