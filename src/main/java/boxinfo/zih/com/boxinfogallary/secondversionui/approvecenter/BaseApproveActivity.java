/*
 * Collects an identity form and a fixed set of photos, uploads each photo in its own request, and
 * finishes with RESULT_OK only when every upload reports success. Photo buttons record the target
 * ImageView and open a camera-or-gallery chooser whose pick arrives in onItemClick; subclasses
 * later read the chosen files back from ConstantVar.photoMap by those ImageViews. On confirm,
 * commitInfo validates the text fields, has the subclass order the photos into picList, and queues
 * one upload message per photo on the handler. Each result returns as another handler message, and
 * pendingUploads and uploadFailed, reset per submission, decide when and how the batch ends.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.approvecenter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseDealPicActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.interfacer.UploadImageCallback;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.UploadPhotoImage;
import boxinfo.zih.com.boxinfogallary.utils.camera.CameraUtils;

import com.bigkoo.alertview.OnItemClickListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Shared base of the approval screens: it binds the common layout, validates the form and runs the
 * uploads, while subclasses hide rows and supply the URL, per-photo parameters, photo count and
 * photo order through the four abstract methods.
 */
public abstract class BaseApproveActivity extends BaseDealPicActivity implements View.OnClickListener, OnItemClickListener {

    protected LinearLayout ll_cargo_title;
    protected TextView tv_personal_cargo;
    protected TextView tv_company_cargo;
    protected LinearLayout ll_first;
    protected EditText et_input_first;
    protected TextView tv_second;
    protected EditText et_input_second;
    protected TextView tv_third;
    protected EditText et_input_third;
    protected TextView tv_fourth;
    protected EditText et_input_fourth;
    protected TextView tv_fifth;
    protected EditText et_input_fifth;
    protected LinearLayout ll_upload_personal_head_photo;
    protected ImageView iv_person_photo;
    protected Button btn_personal_photo;
    protected ImageView iv_person_ID_front;
    protected Button btn_ID_front;
    protected ImageView iv_person_ID_back;
    protected Button btn_ID_back;
    protected LinearLayout ll_qiye_yingyezhao;
    protected ImageView iv_qiye_yingyezhao;
    protected Button btn_qiye_yingyezhao;
    protected LinearLayout ll_tongyi_xinyong;
    protected ImageView iv_tongyi_xinyong;
    protected Button btn_tongyi_xinyong;
    protected LinearLayout ll_drive_card;
    protected ImageView iv_xingshi;
    protected Button btn_xingshi;
    protected ImageView iv_jiashi;
    protected Button btn_jiashi;
    protected TextView tv_confirm;
    /**
     * Holds one of the CLICK_ codes below once a photo button is pressed; -1 before any press.
     */
    protected int CLICK_TYPE = -1;

    /**
     * Slot codes stored in CLICK_TYPE by onClick, one per photo button.
     */
    protected final int CLICK_PERSONAL_PHOTO = 0;
    protected final int CLICK_ID_FRONT = 1;
    protected final int CLICK_ID_BACK = 2;
    protected final int CLICK_YINGYE_ZHIZHAO = 3;
    protected final int CLICK_TONGYI_XINREN = 4;
    protected final int CLICK_XINGSHI = 5;
    protected final int CLICK_JIASHI = 6;
    /**
     * Built on the first valid submission and reused afterwards; not cancelable, so the back key
     * cannot dismiss it while uploads run.
     */
    protected ProgressDialog dialog;
    /**
     * Files in upload order, filled by sortPictureFile; a file's position here is the index later
     * passed to getUploadPicturesParams.
     */
    protected List<File> picList;
    /**
     * The trimmed form values are stored by commitInfo before uploading, and subclasses read them
     * when building each photo's parameters.
     */
    protected String name;
    protected String identifyNumber;
    protected String phoneNumber;
    protected String email;
    protected int index;
    /**
     * Results still awaited in the current batch: set to picList.size() before any upload message
     * is sent, lowered by one per done message.
     */
    private int pendingUploads;
    /**
     * Set by the first non-success result and kept until the next submission resets it.
     */
    private boolean uploadFailed;

    /**
     * findViews has to run before the listeners are attached, because every button field is null
     * until it does; the keyboard starts hidden so it doesn't cover the form on entry.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        findViews();
        tv_confirm.setOnClickListener(this);
        btn_personal_photo.setOnClickListener(this);
        btn_ID_front.setOnClickListener(this);
        btn_ID_back.setOnClickListener(this);
        btn_qiye_yingyezhao.setOnClickListener(this);
        btn_tongyi_xinyong.setOnClickListener(this);
        btn_xingshi.setOnClickListener(this);
        btn_jiashi.setOnClickListener(this);
    }

    /**
     * Each photo button stores its slot in CLICK_TYPE and currentSetImg before the chooser opens;
     * this activity is passed as both context and listener, so the user's pick comes back to
     * onItemClick.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_personal_photo://设置头像
                CLICK_TYPE = CLICK_PERSONAL_PHOTO;
                currentSetImg = iv_person_photo;
                CommonUtils.hideSoftKeyboard(this, tv_confirm);
                CameraUtils.showChoosePicDialog(this, this);
                break;
            case R.id.btn_ID_front://正面身份证照片
                CLICK_TYPE = CLICK_ID_FRONT;
                currentSetImg = iv_person_ID_front;
                CommonUtils.hideSoftKeyboard(this, tv_confirm);
                CameraUtils.showChoosePicDialog(this, this);
                break;
            case R.id.btn_ID_back://背面身份证照片
                CLICK_TYPE = CLICK_ID_BACK;
                currentSetImg = iv_person_ID_back;
                CommonUtils.hideSoftKeyboard(this, tv_confirm);
                CameraUtils.showChoosePicDialog(this, this);
                break;
            case R.id.btn_qiye_yingyezhao://营业执照照片
                CLICK_TYPE = CLICK_YINGYE_ZHIZHAO;
                currentSetImg = iv_qiye_yingyezhao;
                CommonUtils.hideSoftKeyboard(this, tv_confirm);
                CameraUtils.showChoosePicDialog(this, this);
                break;
            case R.id.btn_tongyi_xinyong://统一信用代码照片
                CLICK_TYPE = CLICK_TONGYI_XINREN;
                currentSetImg = iv_tongyi_xinyong;
                CommonUtils.hideSoftKeyboard(this, tv_confirm);
                CameraUtils.showChoosePicDialog(this, this);
                break;
            case R.id.btn_xingshi://行驶证照片
                CLICK_TYPE = CLICK_XINGSHI;
                currentSetImg = iv_xingshi;
                CommonUtils.hideSoftKeyboard(this, tv_confirm);
                CameraUtils.showChoosePicDialog(this, this);
                break;
            case R.id.btn_jiashi://驾驶证照片
                CLICK_TYPE = CLICK_JIASHI;
                currentSetImg = iv_jiashi;
                CommonUtils.hideSoftKeyboard(this, tv_confirm);
                CameraUtils.showChoosePicDialog(this, this);
                break;
            // HuozhuApprove overrides commitInfo to add its own check before this shared path.
            case R.id.tv_confirm://提交信息
                commitInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Every view of the shared layout is bound here, including rows a subclass later hides, so
     * subclasses can use any of these fields.
     */
    private void findViews() {
        ll_cargo_title = (LinearLayout) findViewById(R.id.ll_cargo_title);
        tv_personal_cargo = (TextView) findViewById(R.id.tv_personal_cargo);
        tv_company_cargo = (TextView) findViewById(R.id.tv_company_cargo);
        ll_first = (LinearLayout) findViewById(R.id.ll_first);
        et_input_first = (EditText) findViewById(R.id.et_input_first);
        tv_second = (TextView) findViewById(R.id.tv_second);
        et_input_second = (EditText) findViewById(R.id.et_input_second);
        tv_third = (TextView) findViewById(R.id.tv_third);
        et_input_third = (EditText) findViewById(R.id.et_input_third);
        tv_fourth = (TextView) findViewById(R.id.tv_fourth);
        et_input_fourth = (EditText) findViewById(R.id.et_input_fourth);
        tv_fifth = (TextView) findViewById(R.id.tv_fifth);
        et_input_fifth = (EditText) findViewById(R.id.et_input_fifth);
        ll_upload_personal_head_photo = (LinearLayout) findViewById(R.id.ll_upload_personal_head_photo);
        iv_person_photo = (ImageView) findViewById(R.id.iv_person_photo);
        btn_personal_photo = (Button) findViewById(R.id.btn_personal_photo);
        iv_person_ID_front = (ImageView) findViewById(R.id.iv_person_ID_front);
        btn_ID_front = (Button) findViewById(R.id.btn_ID_front);
        iv_person_ID_back = (ImageView) findViewById(R.id.iv_person_ID_back);
        btn_ID_back = (Button) findViewById(R.id.btn_ID_back);
        ll_qiye_yingyezhao = (LinearLayout) findViewById(R.id.ll_qiye_yingyezhao);
        iv_qiye_yingyezhao = (ImageView) findViewById(R.id.iv_qiye_yingyezhao);
        btn_qiye_yingyezhao = (Button) findViewById(R.id.btn_qiye_yingyezhao);
        ll_tongyi_xinyong = (LinearLayout) findViewById(R.id.ll_tongyi_xinyong);
        iv_tongyi_xinyong = (ImageView) findViewById(R.id.iv_tongyi_xinyong);
        btn_tongyi_xinyong = (Button) findViewById(R.id.btn_tongyi_xinyong);
        ll_drive_card = (LinearLayout) findViewById(R.id.ll_drive_card);
        iv_xingshi = (ImageView) findViewById(R.id.iv_xingshi);
        btn_xingshi = (Button) findViewById(R.id.btn_xingshi);
        iv_jiashi = (ImageView) findViewById(R.id.iv_jiashi);
        btn_jiashi = (Button) findViewById(R.id.btn_jiashi);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
    }

    /**
     * Uploads started here report through uploadProcessListener rather than through this callback.
     */
    @Override
    protected UploadImageCallback getCallback() {
        return null;
    }

    /**
     * All approval screens share this layout; each subclass hides the rows it doesn't use.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.all_approve_layout;
    }

    /**
     * Checks run in a fixed order, empty fields first and formats second, and only the first
     * failing check shows a toast: with a malformed ID number and an empty phone, the missing
     * phone is reported. Only the second to fifth inputs are read here.
     */
    protected void commitInfo() {
        name = et_input_second.getText().toString().trim();
        identifyNumber = et_input_third.getText().toString().trim();
        phoneNumber = et_input_fourth.getText().toString().trim();
        email = et_input_fifth.getText().toString().trim();
        if(TextUtils.isEmpty(name)){
            CommonUtils.showToast(this,"请输入姓名");
        }else if(TextUtils.isEmpty(identifyNumber)){
            CommonUtils.showToast(this,"请输入身份证号");
        }else if(TextUtils.isEmpty(phoneNumber)){
            CommonUtils.showToast(this,"请输入联系电话");
        }else if(TextUtils.isEmpty(email)){
            CommonUtils.showToast(this,"请输入电子邮箱");
        }else if(!CommonUtils.isIdentityNumber(identifyNumber)){
            CommonUtils.showToast(this,"请输入正确的身份证号码");
        }else if(!CommonUtils.isMobileNum(phoneNumber)){
            CommonUtils.showToast(this,"请输入正确的联系电话");
        }else if(!CommonUtils.isEmail(email)){
            CommonUtils.showToast(this,"请输入正确的电子邮箱");
        }else {
            CommonUtils.debug("map集合中存了几张图片---》"+ ConstantVar.photoMap.size());
            // A fresh list per attempt, so files from a rejected attempt never carry over.
            picList = new ArrayList<>();
            sortPictureFile();//调用抽象方法，在子类中进行实现
            // The subclass count must match what sortPictureFile adds; an empty slot adds null.
            if(picList.size() != getPictureNumber() || picList.contains(null)) {
                CommonUtils.showToast(this,"请将图片资料补充完整再上传");
            }else{
                if(dialog == null) {
                    dialog = new ProgressDialog(this);
                    dialog.setMessage("正在上传...");
                    dialog.setCancelable(false);
                }
                dialog.show();
                // The counters must be set before the loop posts messages; the handler runs on
                // this same main thread, so no result is handled before this method returns.
                pendingUploads = picList.size();
                uploadFailed = false;
                // One what=1 message per picture: the handler uploads it with its index.
                for (int i = 0; i < picList.size(); i++) {
                    handler.sendMessage(handler.obtainMessage(ConstantVar.TO_UPLOAD_FILE, i, 0, picList.get(i)));
                }
            }
        }
    }

    /**
     * Builds one multipart request with an "img" part per non-null file, typed image/png and named
     * after the file, and sends it asynchronously; the callbacks run on an OkHttp worker thread
     * and only print, touching neither the UI nor the batch counters.
     */
    private void okhttpSendMultipartFileTest() {
        OkHttpClient okhttpClient = new OkHttpClient();
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < picList.size(); i++) {
            if(picList.get(i) != null) {
                body.addFormDataPart("img", picList.get(i).getName(), RequestBody.create(MediaType.parse("image/png"), picList.get(i)));
            }
        }
        MultipartBody requestBody = body.build();
        Request request = new Request.Builder().url("").post(requestBody).build();
        Call call = okhttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println("上传失败:e.getLocalizedMessage() = " + e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                System.out.println("上传照片成功：response = " + response.body().string());
            }
        });
    }

    // 自定义的弹出框样式
    @Override
    public void onItemClick(Object o, int position) {
        // Position 0 is the camera entry and 1 the gallery entry. When a permission helper returns
        // false, nothing is launched from here. The two ConstantVar flags are set as an exclusive
        // pair to record which source was chosen.
        switch (position) {
            case 0:
                if(CommonUtils.applyCameraPermission(this)){//申请使用拍照权限并且判断，如果已经申请了权限，返回结果true
                    CommonUtils.debug("已经申请过权限且授权啦");
                    ConstantVar.chooseCamera = true;
                    ConstantVar.chooseGallery = false;
                    CameraUtils.takePicFromCamera(this);
                }
                break;
            case 1:
                if(CommonUtils.applySDCardPermission(this)){//申请访问内存卡权限并且判断，如果已经申请了权限，返回结果true
                    CommonUtils.debug("请求过内存卡啦");
                    ConstantVar.chooseGallery = true;
                    ConstantVar.chooseCamera = false;
                    CameraUtils.choseImageFromGallery(this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Wraps each finished upload into an UPLOAD_FILE_DONE message, code in arg1 and text in obj,
     * so handleMessage processes results one at a time on the handler's thread whatever thread the
     * uploader reports from.
     */
    private UploadPhotoImage.OnUploadProcessListener uploadProcessListener = new UploadPhotoImage.OnUploadProcessListener() {
        @Override
        public void onUploadDone(int responseCode, String message) {
            Message msg = Message.obtain();
            msg.what = ConstantVar.UPLOAD_FILE_DONE;
            msg.arg1 = responseCode;
            msg.obj = message;
            handler.sendMessage(msg);
        }

        @Override
        public void onUploadProcess(int uploadSize) {

        }

        @Override
        public void initUpload(int fileSize) {

        }
    };
    /**
     * Created with no Looper argument while the activity is constructed, so it runs on the main
     * thread; it handles upload requests posted by commitInfo and results posted by
     * uploadProcessListener.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // arg1 is the file's position in picList and becomes the index in its parameters;
                // the shared uploader instance gets this activity's listener again before every
                // upload.
                case ConstantVar.TO_UPLOAD_FILE:
                    File file = (File) msg.obj;
                    String fileKey = "photo";
                    UploadPhotoImage uploadUtil = UploadPhotoImage.getInstance();
                    uploadUtil.setOnUploadProcessListener(uploadProcessListener);
                    CommonUtils.debug("requestUrl----->>>>"+getRequestUrl());
                    uploadUtil.uploadFile(file, fileKey, getRequestUrl(), getUploadPicturesParams(msg.arg1));
                    break;
                case ConstantVar.UPLOAD_FILE_DONE:
                    // One failed result fails the whole batch, even if later uploads succeed.
                    if (msg.arg1 != UploadPhotoImage.UPLOAD_SUCCESS_CODE) {
                        uploadFailed = true;
                    }
                    // Only the last result gets past here. For three photos answering success,
                    // failure, success, pendingUploads drops to 2, 1 and then 0; uploadFailed is
                    // set by the second, so the third shows the failure toast.
                    if (--pendingUploads > 0) {
                        break;
                    }
                    // Both source flags are cleared after the last upload result, whether it
                    // succeeded or failed.
                    dialog.dismiss();
                    ConstantVar.chooseGallery = false;
                    ConstantVar.chooseCamera = false;
                    // The code and message logged here come from the last result only, not from
                    // the whole batch.
                    String result = "响应码：" + msg.arg1 + "\n响应信息：" + msg.obj + "\n耗时：" + UploadPhotoImage.getRequestTime()
                            + "秒";
                    CommonUtils.debug("handler====" + result);
                    // A response code of 1 is treated as success. Only when every picture got it
                    // does the activity finish with RESULT_OK. Any other code leaves the screen
                    // open with a toast.
                    if(!uploadFailed){//说明上传成功啦，在这里进行处理
                        CommonUtils.debug("handler--msg.arg2---uploadDone===>" + msg.arg2);
                        dialog.dismiss();
                        Intent intent = new Intent();
                        setResult(RESULT_OK,intent);
                        finish();
                    }else{
                        // The screen stays open after a failure, so confirm can be pressed again;
                        // that starts a new batch with reset counters.
                        Intent intent = new Intent();
                        setResult(RESULT_CANCELED,intent);
                        CommonUtils.showToast(BaseApproveActivity.this,"上传失败");
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 返回多张照片需要的参数
     */
    public abstract Map<String, String> getUploadPicturesParams(int index);

    /**
     * 获取上传图片的url
     */
    public abstract String getRequestUrl();

    /**
     * 断言要上传的照片是几张照片
     */
    public abstract int getPictureNumber();

    /**
     * 将图片根据参数进行排序
     */
    public abstract void sortPictureFile();
}
