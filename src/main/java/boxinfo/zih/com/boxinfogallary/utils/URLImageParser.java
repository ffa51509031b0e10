/*
 * Acts as an Html.ImageGetter for HTML shown in one TextView. Each image source gets an empty
 * URLDrawable placeholder at once, and Universal Image Loader loads the bitmap in the background.
 * When the bitmap arrives, the listener sizes the placeholder and resets the TextView's text, so
 * the view lays out again with the loaded image.
 */
package boxinfo.zih.com.boxinfogallary.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.utils.camera.URLDrawable;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 通过URL请求服务器上的图片，并解析网页的url代码
 *
 */
public class URLImageParser implements Html.ImageGetter {
    TextView mTextView;

    /**
     * This is the view that is redrawn and re-laid out each time one of its images finishes
     * loading.
     */
    public URLImageParser(TextView t) {
        mTextView = t;
    }

    @Override
    public Drawable getDrawable(String source) {
        final URLDrawable urlDrawable = new URLDrawable();

        ImageLoader asyncTask = ImageLoader.getInstance();


        // The source from the HTML is treated as relative and prefixed with ConstantVar.PicbaseUrl
        // before loading.
        asyncTask.loadImage(ConstantVar.PicbaseUrl+source, new SimpleImageLoadingListener(){

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                Log.i("图片地址",imageUri);
                urlDrawable.bitmap = loadedImage;
                // The bounds take the bitmap's pixel size, so the image shows at its natural size.
                urlDrawable.setBounds(0, 0, loadedImage.getWidth(), loadedImage.getHeight());
                mTextView.invalidate();
                // Setting the same text again makes the TextView run layout again, so the new
                // drawable bounds take effect; invalidate alone only repaints.
                mTextView.setText(mTextView.getText());
            }
        });
        // The placeholder is returned before the load completes and is filled in later by the
        // listener.
        return urlDrawable;
    }
}
