/*
 * Process-wide setup that runs once before any activity starts, so every screen can use both
 * singletons without initializing them itself.
 */
package boxinfo.zih.com.boxinfogallary;

import android.app.Application;

import com.baidu.mapapi.BMapManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用入口：初始化图片加载器和地图SDK的上下文
 */
public class BoxInfoApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // createDefault applies the library's stock cache and thread settings, bound to the
        // application context rather than any activity.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        BMapManager.init(this);
    }
}
