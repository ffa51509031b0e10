package boxinfo.zih.com.boxinfogallary.newalipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：在子线程中调起支付，把结果发给调用者的handler。
 * msg.what：0 支付成功，1 未支付（失败或取消）
 */
public class NewAlipayHelper {
    private Activity activity;
    private Handler handler;

    public NewAlipayHelper(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /**
     * @param orderInfo 服务器签好名的订单信息
     */
    public void payV2(final String orderInfo) {
        // The SDK call blocks while the payment runs, so it must not run on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                Map<String, String> result = payTask.payV2(orderInfo, true);
                CommonUtils.debug("支付宝返回--->" + result);
                Message msg = Message.obtain();
                msg.what = "9000".equals(result.get("resultStatus")) ? 0 : 1;
                handler.sendMessage(msg);
            }
        }).start();
    }
}
