package boxinfo.zih.com.boxinfogallary;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.Toast;

import boxinfo.zih.com.boxinfogallary.interfacer.UploadImageCallback;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.camera.DoWithPictureOnResult;

/**
 * 封装了activity在onActivityResult()中调用DoWithPictureOnResult的共同代码，使用之
 * 只需实现{@link #getCallback()}，提供{@link UploadImageCallback}
 * (the Activity twin of {@link BaseDealPicFragment})
 */

public abstract class BaseDealPicActivity extends BaseActivity {
    //表示设置头像的这个控件，结果返回时找到这个控件
    protected ImageView currentSetImg;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        CommonUtils.debug("parent---activity---onActivityResult");
        //点击取消
        if (resultCode == RESULT_CANCELED) {
            // A cancel drops the pick. Otherwise the flags stay set until the crop result, where
            // CommonUtils.getPictureFile() reads them to find the picked file.
            ConstantVar.chooseCamera = false;
            ConstantVar.chooseGallery = false;
            Toast.makeText(this, "取消", Toast.LENGTH_LONG).show();
        } else if (currentSetImg == null) {
            // No slot of this activity was picked for: a hosted BaseDealPicFragment (CargoApprove's
            // PersonalApproveFragment) started the picker on this activity, so the result is its.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof BaseDealPicFragment) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        } else {
            //处理照片 具体见{@code} DoWithPictureOnResult
            DoWithPictureOnResult.onResult(requestCode, data, this, this, currentSetImg, getCallback());
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    protected abstract UploadImageCallback getCallback();

}
