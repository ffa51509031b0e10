/*
 * Starts the system activities for taking a photo, picking one from the gallery and cropping. Each
 * uses its own ConstantVar request code, so the caller's onActivityResult can tell them apart. The
 * two static path fields are shared with the result handling. cameraImagePath is filled in here
 * before the camera opens, because the output location is chosen by this code through
 * EXTRA_OUTPUT. showChoosePicDialog reports row positions 0 and 1, which match those in
 * CommonUtils.choosePicItemClick.
 */
package boxinfo.zih.com.boxinfogallary.utils.camera;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;

import com.bigkoo.alertview.OnItemClickListener;

import java.io.File;

/**
 * 拍照、从相册选择、裁剪图片。结果都回到调用者的onActivityResult，由{@link DoWithPictureOnResult}处理
 */
public class CameraUtils {
    /** 拍照保存的图片，拍照前是文件的Uri字符串，返回后DoWithPictureOnResult把它换成路径*/
    public static String cameraImagePath;
    /** 从相册选择的图片路径*/
    public static String galleryImagePath;

    /**
     * 选择图片的弹出框：位置0是拍照，1是从相册选择，点击后交给listener
     */
    public static void showChoosePicDialog(Context context, final OnItemClickListener listener) {
        new AlertDialog.Builder(context)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The row index which is passed on unchanged: 0 for 拍照, 1 for 从相册选择.
                        listener.onItemClick(dialog, which);
                    }
                })
                .show();
    }

    /**
     * 拍照，照片写到应用的图片目录下，返回请求码CODE_CAMERA_REQUEST
     */
    public static void takePicFromCamera(Activity activity) {
        // This is the app's own folder on external storage, under Pictures.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The file name starts with the time to the second, e.g. 20170101120000, followed by
        // ConstantVar.IMAGE_FILE_NAME, so photos taken in different seconds get different files.
        File file = new File(dir, CommonUtils.generateFileNameByTime() + ConstantVar.IMAGE_FILE_NAME);
        Uri uri = Uri.fromFile(file);
        cameraImagePath = uri.toString();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The camera writes the full-size photo to the EXTRA_OUTPUT Uri chosen above.
        activity.startActivityForResult(intent, ConstantVar.CODE_CAMERA_REQUEST);
    }

    /**
     * 从相册选择图片，返回请求码CODE_GALLERY_REQUEST
     */
    public static void choseImageFromGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, ConstantVar.CODE_GALLERY_REQUEST);
    }

    /**
     * 裁剪图片，裁剪结果写到outPutFile，返回请求码CODE_RESULT_REQUEST
     */
    public static void cropRawPhoto(File srcFile, File outPutFile, Activity activity) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(srcFile), "image/*");
        // Asks the crop activity to show its crop frame. The cropped image is written to the
        // EXTRA_OUTPUT Uri set on the next line.
        intent.putExtra("crop", "true");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outPutFile));
        activity.startActivityForResult(intent, ConstantVar.CODE_RESULT_REQUEST);
    }
}
