/*
 * Base for the app's activities. onCreate drops the title bar, sets the layout whose id the
 * subclass returns from getLayoutResId(), fetches the shared CommonTitleHelper for this activity,
 * and then styles the system bars. On Android 4.4 and later, the status and navigation bars are
 * made translucent and a SystemBarTintManager paints an orange tint behind the status bar; on
 * older versions the window is left as is.
 */
package boxinfo.zih.com.boxinfogallary;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;
import android.view.WindowManager;

import boxinfo.zih.com.boxinfogallary.utils.CommonTitleHelper;

import com.zhy.autolayout.AutoLayoutActivity;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public abstract class BaseActivity extends AutoLayoutActivity{
     protected CommonTitleHelper helper;
    private SystemBarTintManager tintManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

       // Window features must be requested before setContentView, so this call has to stay ahead
       // of the next line.
       supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutResId());
        helper = CommonTitleHelper.getInstance(this);
        initWindow();

    }
    //得到layout的id
    protected abstract int getLayoutResId();

    /**
     * 沉浸式状态栏
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void initWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4系统
            // customize status bar
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //创建自定义状态栏对象
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintColor(getResources().getColor(R.color.orange));
            /*启用状态栏背景着色*/
            tintManager.setStatusBarTintEnabled(true);
        }
    }

    /**
     * 适配屏幕，目前只取得内容根视图
     */
    private void adapteScreen() {
        findViewById(android.R.id.content);
    }

}
