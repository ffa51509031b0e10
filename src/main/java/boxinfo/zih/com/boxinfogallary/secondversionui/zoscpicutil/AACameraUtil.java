/*
 * Starts the system camera so the photo is written to a new JPEG under a "box" folder on external
 * storage. The file name is the current time in milliseconds, and its full path is kept in
 * imagepath. The camera result arrives in the calling activity with request code 101. If storage
 * is not mounted, a toast is shown and the camera is not started.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.zoscpicutil;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.util.HashMap;

/**
 * 拍照相关工具类,调用系统相机
 */

public class AACameraUtil {
    private String imagepath;
    private String mCurrentimage;
    private HashMap<String, String> photoMap = new HashMap<String, String>();
    private static final int PHONE_CROP = 103;
    private Bitmap mBitmap;

    public void makePhoto(Activity activity) {
        Intent intent_photo = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Log.i("PersonCenterActivity", "有SDCARD----->");
            File file = new File(Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/box/");
            if (!file.exists()) {
                file.mkdirs();
            }
            // For example, a time of 12345 ms gives the path ".../box/12345.jpg".
            mCurrentimage = String.valueOf(System.currentTimeMillis());
            imagepath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/box/" + mCurrentimage + ".jpg";
            File picture = new File(imagepath);
            Uri uri_photo = Uri.fromFile(picture);
            // With EXTRA_OUTPUT set, the camera saves the full-size image to this file instead of
            // returning only a small bitmap in the result intent.
            intent_photo.putExtra(MediaStore.EXTRA_OUTPUT, uri_photo);
            Log.e("imagepath", imagepath);

            //请求相机，并获取拍照后的图片
            activity.startActivityForResult(intent_photo, 101);
        } else {
            Log.i("PersonCenterActivity", "没有SDCARD----->");
            Toast.makeText(activity, "无法拍照，请插入存储卡", Toast.LENGTH_SHORT).show();
        }
    }
}
