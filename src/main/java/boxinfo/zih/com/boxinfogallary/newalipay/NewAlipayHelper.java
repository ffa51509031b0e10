package boxinfo.zih.com.boxinfogallary.newalipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：在子线程中调起支付，把结果发给调用者的handler。
 * msg.what：0 支付成功，2 用户取消，1 其他失败；msg.obj 是支付宝返回的结果
 */
public class NewAlipayHelper {
    public static final int PAY_SUCCESS = 0;
    public static final int PAY_FAILED = 1;
    public static final int PAY_CANCELED = 2;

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
                String resultStatus = result == null ? null : result.get("resultStatus");
                Message msg = Message.obtain();
                if ("9000".equals(resultStatus)) {
                    msg.what = PAY_SUCCESS;
                } else if ("6001".equals(resultStatus)) {
                    msg.what = PAY_CANCELED;
                } else {
                    msg.what = PAY_FAILED;
                }
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }
}
