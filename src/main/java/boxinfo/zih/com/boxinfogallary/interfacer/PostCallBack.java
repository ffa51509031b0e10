/*
 * Serves as the default request callback, whose two methods only pass a line to CommonUtils.debug.
 * Subclasses override either method, and onError reads call.request(), so call must not be null.
 */
package boxinfo.zih.com.boxinfogallary.interfacer;

import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;

import okhttp3.Call;

/**
 * PostTools 的请求回调，两个方法都在主线程调用。子类重写时先调用 super。
 */
public class PostCallBack {

    /** 请求成功，response 为返回的内容 */
    public void onResponse(String response) {
        CommonUtils.debug("PostCallBack--onResponse--->" + response);
    }

    /** 请求失败（网络错误或服务器返回错误码） */
    public void onError(Call call, Exception e) {
        CommonUtils.debug("PostCallBack--onError--->" + call.request().url() + "--->" + e);
    }
}
