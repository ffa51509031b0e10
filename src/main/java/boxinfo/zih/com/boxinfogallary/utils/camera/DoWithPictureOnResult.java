/*
 * Handles activity results for a picture flow with three steps. A camera shot or gallery pick
 * starts a crop into a new file named by time in external storage, and the crop result shows the
 * picture in an ImageView and records it in ConstantVar.photoMap. State passes between these
 * separate calls through static fields. The path set during the camera or gallery step is the one
 * setImageToView later decodes, so the crop result must follow one of those steps in the same
 * process.
 */
package boxinfo.zih.com.boxinfogallary.utils.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.ImageView;

import boxinfo.zih.com.boxinfogallary.interfacer.UploadImageCallback;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;

import java.io.File;

public class DoWithPictureOnResult {
    /**
     * These are static so that values from the capture or pick step are still there when the crop
     * result arrives in a later onResult call.
     */
    private static Uri uri;
    /**
     * These are read from the ImageView, so both are 0 if the view has not been laid out yet.
     */
    private static int mTargetW,mTargetH;
    private static String path;
    public static void onResult(int requestCode, Intent data, Context mContext, Activity activity,
                                ImageView currentSetImg, UploadImageCallback callback) {
        switch (requestCode) {
            // 当选择拍照时调用
            case ConstantVar.CODE_CAMERA_REQUEST:{
                uri=Uri.parse(CameraUtils.cameraImagePath);
                path=uri.getPath();
                CameraUtils.cameraImagePath=path;
                PictureUtils.galleryAddPic(CameraUtils.cameraImagePath,activity);
                File srcFile = new File(path);
                // A name built from the current time gives each crop its own output file in the
                // root of external storage.
                File outPutFile = new File(Environment.getExternalStorageDirectory(),CommonUtils.generateFileNameByTime()+"output.jpg");
                CameraUtils.cropRawPhoto(srcFile,outPutFile,activity);
                break;
            }
            // 当选择从本地获取图片时
            case ConstantVar.CODE_GALLERY_REQUEST:{
                // Only the gallery step sets these choice flags; the camera step leaves them
                // unchanged.
                ConstantVar.chooseCamera=false;
                ConstantVar.chooseGallery=true;
                // With null data nothing is cropped, and path keeps whatever value it had before.
                if (data != null){
                    uri = data.getData();
                    // Build.VERSION.SDK is a string, so it is parsed before the comparison with
                    // API level 19.
                    if (Integer.valueOf(Build.VERSION.SDK) >= 19) {
                        // 适配 android 4.4 及以上
                        path=uri.getPath();
                        path = PictureUtils.getPath_above19(activity, uri);
                    } else {
                        // 适配 android 4.4以下
                        path = PictureUtils.getFilePath_below19(activity, uri);
                    }

                    CameraUtils.galleryImagePath = path;
                    File srcFile = new File(CameraUtils.galleryImagePath);
                    File outPutFile = new File(Environment.getExternalStorageDirectory(),CommonUtils.generateFileNameByTime()+"output.jpg");
                    CameraUtils.cropRawPhoto(srcFile,outPutFile,activity);

                }
                break;
            }
            // 返回裁剪后的照片
            case ConstantVar.CODE_RESULT_REQUEST:{
                // A crop result with null data neither calls the callback nor changes the view.
                if (data != null){
                    if (callback!=null){
                        CommonUtils.debug("callback!=null");
                        // The upload callback runs before the picture is placed in the view.
                        callback.uploadImg();
                    }
                    setImageToView(data,currentSetImg);
                }
                break;
            }
        }
    }
    /**
     * The bitmap is decoded from the static path set in the earlier step, scaled toward the view's
     * current size; the intent's contents are not read.
     */
    public static void setImageToView(Intent data , ImageView currentSetImg){
        mTargetW = currentSetImg.getWidth();
        mTargetH = currentSetImg.getHeight();
        currentSetImg.setImageBitmap(PictureUtils.getSmallBitmap(path, mTargetW, mTargetH));
        File file=CommonUtils.getPictureFile();
        // The ImageView itself is the key, which ties the file to the slot where the picture is
        // shown.
        ConstantVar.photoMap.put(currentSetImg,file);
        CommonUtils.debug("存入图片--->"+ConstantVar.photoMap.size());
    }

}
