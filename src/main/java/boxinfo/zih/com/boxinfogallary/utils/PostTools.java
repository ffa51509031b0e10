/*
 * Sends a form-encoded POST with OkHttp and reports the result to a PostCallBack on the main
 * thread. postData builds the form from the map and enqueues the call on OkHttp's own threads.
 * Both the success path and the failure path hand their result to a Handler bound to the main
 * looper; sendError is the shared failure path. One OkHttpClient is shared by every call.
 */
package boxinfo.zih.com.boxinfogallary.utils;

import android.os.Handler;
import android.os.Looper;

import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 表单方式的 POST 请求。请求在后台进行，回调切回主线程，所以回调里可以直接更新界面。
 */
public class PostTools {

    /**
     * A single shared client lets all requests reuse the same connection pool and dispatcher
     * threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void postData(String url, Map<String, String> params, final PostCallBack callBack) {
        CommonUtils.debug("postData--->" + url + "--->" + params);
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A field without a value is left out of the form.
            if (entry.getValue() != null) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        // The Handler is bound to the main looper explicitly, so postData can be called from any
        // thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                sendError(mainHandler, call, e, callBack);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    // A non-2xx status goes to onError as an IOException carrying the code; for
                    // example, 500 gives "请求失败，响应码：500". onResponse only ever receives bodies from
                    // successful responses.
                    if (!response.isSuccessful()) {
                        sendError(mainHandler, call, new IOException("请求失败，响应码：" + response.code()), callBack);
                        return;
                    }
                    // The body is read on OkHttp's background thread, and only the finished string
                    // is passed to the main thread.
                    final String body = response.body().string();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onResponse(body);
                        }
                    });
                } catch (IOException e) {
                    sendError(mainHandler, call, e, callBack);
                } finally {
                    // Closing in finally releases the connection on every path, including the
                    // early return for a failed status.
                    response.close();
                }
            }
        });
    }

    private static void sendError(Handler mainHandler, final Call call, final Exception e, final PostCallBack callBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(call, e);
            }
        });
    }
}
