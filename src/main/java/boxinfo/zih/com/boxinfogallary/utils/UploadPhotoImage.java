/*
 * Uploads one file plus string parameters as a multipart form and reports the outcome through
 * OnUploadProcessListener as one of three codes. uploadFile checks the file on the calling thread,
 * then runs toUploadFile on a new thread. toUploadFile posts synchronously and parses the reply
 * with Gson into SimpleBean to tell a refusal from a success. The shared instance holds the
 * current listener, which must be set before uploadFile is called. The static requestTime records
 * how long the last request took.
 */
package boxinfo.zih.com.boxinfogallary.utils;

import com.google.gson.Gson;

import java.io.File;
import java.util.Map;

import boxinfo.zih.com.boxinfogallary.bean.SimpleBean;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 上传图片：文件和参数以multipart表单发送，在子线程中执行。
 * 结果通过{@link OnUploadProcessListener}回调（在子线程中），调用者自己转到主线程；
 * 服务器回复的 flag 不为 0 时算作失败
 */
public class UploadPhotoImage {
    /** 上传成功，message是服务器返回的内容*/
    public static final int UPLOAD_SUCCESS_CODE = 1;
    /** 文件不存在*/
    public static final int UPLOAD_FILE_NOT_EXISTS_CODE = 2;
    /** 服务器出错或网络异常*/
    public static final int UPLOAD_SERVER_ERROR_CODE = 3;

    /**
     * Created lazily on the first getInstance call.
     */
    private static UploadPhotoImage uploadUtil;
    /** 最近一次请求的耗时，单位秒*/
    private static int requestTime = 0;

    private OkHttpClient client = new OkHttpClient();
    private OnUploadProcessListener onUploadProcessListener;

    private UploadPhotoImage() {
    }

    public static synchronized UploadPhotoImage getInstance() {
        if (uploadUtil == null) {
            uploadUtil = new UploadPhotoImage();
        }
        return uploadUtil;
    }

    public void setOnUploadProcessListener(OnUploadProcessListener onUploadProcessListener) {
        this.onUploadProcessListener = onUploadProcessListener;
    }

    /**
     * 上传文件
     *
     * @param file       要上传的文件
     * @param fileKey    文件在表单中的名字
     * @param requestURL 请求的url
     * @param params     一起发送的参数
     */
    public void uploadFile(final File file, final String fileKey, final String requestURL, final Map<String, String> params) {
        // The listener set just before this call gets this upload's results, even if another
        // screen sets its own listener while this upload is still running.
        final OnUploadProcessListener listener = onUploadProcessListener;
        // A missing file is reported right away on the calling thread. No thread is started and
        // requestTime is left unchanged.
        if (file == null || !file.exists()) {
            listener.onUploadDone(UPLOAD_FILE_NOT_EXISTS_CODE, "文件不存在");
            return;
        }
        CommonUtils.debug("请求的URL=" + requestURL + "  文件=" + file.getName() + "  参数=" + params);
        // Each upload gets its own thread because toUploadFile blocks in execute until the
        // response arrives.
        new Thread(new Runnable() {
            @Override
            public void run() {
                toUploadFile(file, fileKey, requestURL, params, listener);
            }
        }).start();
    }

    private void toUploadFile(File file, String fileKey, String requestURL, Map<String, String> params,
                              OnUploadProcessListener listener) {
        long requestStart = System.currentTimeMillis();
        try {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Null values are left out of the form, as in PostTools.
                if (entry.getValue() != null) {
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            builder.addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            Request request = new Request.Builder().url(requestURL).post(builder.build()).build();
            // try-with-resources closes the response, which frees the connection on every path,
            // including the early return.
            try (Response response = client.newCall(request).execute()) {
                String body = response.body().string();
                // The time is measured after the body has been read, so it covers the whole
                // exchange.
                requestTime = (int) ((System.currentTimeMillis() - requestStart) / 1000);
                CommonUtils.debug("上传响应码=" + response.code() + "  响应内容=" + body);
                if (!response.isSuccessful()) {
                    listener.onUploadDone(UPLOAD_SERVER_ERROR_CODE, "上传失败：code=" + response.code());
                    return;
                }
                // 服务器拒绝时（flag 不为 0）按失败回调，message 是服务器给的原因
                SimpleBean reply = new Gson().fromJson(body, SimpleBean.class);
                // A null reply, which Gson gives for an empty body, also counts as success.
                if (reply != null && reply.flag != 0) {
                    listener.onUploadDone(UPLOAD_SERVER_ERROR_CODE, reply.message);
                } else {
                    // On success the listener receives the raw body text, not the parsed bean.
                    listener.onUploadDone(UPLOAD_SUCCESS_CODE, body);
                }
            }
        } catch (Exception e) {
            // This catches network errors and also a body Gson cannot parse. Both are reported
            // with the server-error code and the exception message.
            requestTime = (int) ((System.currentTimeMillis() - requestStart) / 1000);
            listener.onUploadDone(UPLOAD_SERVER_ERROR_CODE, "上传失败：error=" + e.getMessage());
        }
    }

    /**
     * 获取上次上传请求的耗时（秒）
     */
    public static int getRequestTime() {
        return requestTime;
    }

    /**
     * 上传状态的监听
     */
    public interface OnUploadProcessListener {
        /**
         * 上传完成
         *
         * @param responseCode 1表示成功，其他表示失败
         * @param message      成功时是服务器返回的内容，失败时是原因
         */
        void onUploadDone(int responseCode, String message);

        /**
         * 上传中，已上传的字节数（不报告进度，不会调用）
         */
        void onUploadProcess(int uploadSize);

        /**
         * 开始上传，文件的字节数（不报告进度，不会调用）
         */
        void initUpload(int fileSize);
    }
}
