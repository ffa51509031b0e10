/*
 * Wraps one string message so it can be posted as an event and read back through getMsg.
 */
package boxinfo.zih.com.boxinfogallary.utils.camera;

/**
 * EventBus专用类
 *
 */
public class FirstEventBus {

    public String mMsg;

    public FirstEventBus(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
