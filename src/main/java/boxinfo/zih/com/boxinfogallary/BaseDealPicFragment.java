/*
 * Base fragment for picking a picture with the camera or gallery. Results come back to
 * onActivityResult. On cancel it clears the pick flags in ConstantVar and shows a toast. Otherwise
 * it hands the request code, the data, the target ImageView currentSetImg and the subclass's
 * UploadImageCallback to DoWithPictureOnResult. A subclass must set currentSetImg before starting
 * the pick, since it is read when the result arrives.
 */
package boxinfo.zih.com.boxinfogallary;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.Toast;

import boxinfo.zih.com.boxinfogallary.interfacer.UploadImageCallback;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.camera.DoWithPictureOnResult;


/**
 * 封装了fragment在onActivityResult()中调用DoWithPictureOnResult的共同代码，使用之
 * 只需实现{@link #getCallback()}，提供{@link UploadImageCallback}
 */

public abstract class BaseDealPicFragment extends Fragment {
    //表示设置头像的这个控件，结果返回时找到这个控件
    protected ImageView currentSetImg;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CommonUtils.debug("parent---fragment---onActivityResult");
        //点击取消
        if (resultCode == Activity.RESULT_CANCELED) {
            // A cancel drops the pick; otherwise the flags stay set for getPictureFile() at the crop.
            ConstantVar.chooseCamera=false;
            ConstantVar.chooseGallery=false;
            Toast.makeText(this.getActivity(), "取消", Toast.LENGTH_LONG).show();
        } else {
            //处理照片 具体见{@code} DoWithPictureOnResult
            DoWithPictureOnResult.onResult(requestCode, data, getContext(), getActivity(), currentSetImg, getCallback());
            // The super call runs only for results that were not cancelled.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    protected abstract UploadImageCallback getCallback();

}
