/*
 * Placeholder drawable that paints nothing until its public bitmap field is set, then draws that
 * bitmap at the top-left corner with the drawable's own paint.
 */
package boxinfo.zih.com.boxinfogallary.utils.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

/**
 * Html.ImageGetter返回的占位图，网络图片加载完成后给bitmap赋值并重绘
 */
public class URLDrawable extends BitmapDrawable {
    public Bitmap bitmap;

    @Override
    public void draw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, getPaint());
        }
    }
}
