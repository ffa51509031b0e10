/*
 * Helpers for picture files: asking the media scanner to index a new photo, turning a gallery Uri
 * into a file path, and decoding a file scaled down toward a target size. Both path methods end in
 * getDataColumn, which reads the MediaStore DATA column for a Uri. getPath_above19 first unpacks
 * document Uris from the external-storage and media document providers. getSmallBitmap decodes
 * twice: first for the size only, then for the pixels at the chosen sample rate.
 */
package boxinfo.zih.com.boxinfogallary.utils.camera;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 图片工具：加入相册、由Uri得到文件路径、按控件大小压缩图片
 */
public class PictureUtils {

    /**
     * 把拍好的照片加入系统相册
     */
    public static void galleryAddPic(String path, Activity activity) {
        // The MIME types and callback are null, so the type is taken from the file extension and
        // nothing is told when the scan ends.
        MediaScannerConnection.scanFile(activity, new String[]{path}, null, null);
    }

    /**
     * android 4.4 及以上，由相册返回的Uri（可能是DocumentsContract的Uri）得到文件路径
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPath_above19(Activity activity, Uri uri) {
        String path = null;
        if (DocumentsContract.isDocumentUri(activity, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // The document id has the form volume:path, e.g. "primary:DCIM/a.jpg". Only the
                // primary volume is handled; for any other volume the path stays null.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    // Example: "primary:DCIM/a.jpg" becomes the external storage directory +
                    // "/DCIM/a.jpg".
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String[] split = docId.split(":");
                // For a media document id such as "image:42", the part after the last colon is the
                // row id in the images table, looked up by _ID. Document Uris from other
                // authorities return null.
                path = getDataColumn(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{split[split.length - 1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // A plain content Uri is queried directly for its DATA column. A file Uri already
            // carries the path.
            path = getDataColumn(activity, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }
        return path;
    }

    /**
     * android 4.4 以下，由MediaStore的Uri得到文件路径
     */
    public static String getFilePath_below19(Activity activity, Uri uri) {
        return getDataColumn(activity, uri, null, null);
    }

    /**
     * 按目标宽高计算采样率后解码，避免大图占用过多内存；宽高未知（为0）时按原图解码
     */
    public static Bitmap getSmallBitmap(String path, int targetW, int targetH) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixel
        // memory is allocated.
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        if (targetW > 0 && targetH > 0) {
            // Doubles the sample size only while the next halving still keeps both sides at or
            // above the target. Example: a 4000x3000 image with a 1000x800 target gets 2, since 4
            // would give a height of 750, below 800.
            while (options.outWidth / (inSampleSize * 2) >= targetW && options.outHeight / (inSampleSize * 2) >= targetH) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;
        // This must be reset, or the second decode would again return only the bounds and no
        // bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
        try {
            // Only the first row is read. A query with no rows returns null.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
