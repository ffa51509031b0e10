package boxinfo.zih.com.boxinfogallary.utils.camera;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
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

import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片工具：加入相册、由Uri得到文件路径、按控件大小压缩图片
 */
public class PictureUtils {

    /**
     * 把拍好的照片加入系统相册
     */
    public static void galleryAddPic(String path, Activity activity) {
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
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.valueOf(docId));
                    path = getDataColumn(activity, contentUri, null, null);
                } catch (NumberFormatException e) {
                    path = null;
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String[] split = docId.split(":");
                path = getDataColumn(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{split[split.length - 1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = getDataColumn(activity, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }
        if (path == null) {
            path = copyToCache(activity, uri);
        }
        return path;
    }

    /**
     * android 4.4 以下，由MediaStore的Uri得到文件路径
     */
    public static String getFilePath_below19(Activity activity, Uri uri) {
        String path = "file".equalsIgnoreCase(uri.getScheme()) ? uri.getPath() : getDataColumn(activity, uri, null, null);
        if (path == null) {
            path = copyToCache(activity, uri);
        }
        return path;
    }

    /**
     * 按目标宽高计算采样率后解码，避免大图占用过多内存；宽高未知（为0）时按原图解码
     */
    public static Bitmap getSmallBitmap(String path, int targetW, int targetH) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        if (targetW > 0 && targetH > 0) {
            while (options.outWidth / (inSampleSize * 2) >= targetW && options.outHeight / (inSampleSize * 2) >= targetH) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            CommonUtils.debug("查询图片路径失败--->" + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 没有文件路径的Uri（例如只给出内容的提供者），把内容复制到缓存目录，返回复制后的路径
     */
    private static String copyToCache(Context context, Uri uri) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            File file = new File(context.getCacheDir(), CommonUtils.generateFileNameByTime() + "gallery.jpg");
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            CommonUtils.debug("复制图片失败--->" + e);
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
