package boxinfo.zih.com.boxinfogallary.utils.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Html.ImageGetter返回的占位图，网络图片加载完成后给bitmap赋值并重绘
 */
public class URLDrawable extends Drawable {
    public Bitmap bitmap;
    private Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    @Override
    public void draw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
