/*
 * Collects a personal cargo owner's name, ID number, phone and email, plus three pictures (a
 * personal photo and both sides of the ID card), and uploads them. Each picture button stores the
 * target ImageView in currentSetImg and opens the camera/gallery chooser; the chooser's choice
 * comes back through onItemClick. verifyInfo later looks up the chosen files in the static
 * ConstantVar.photoMap by those same three ImageViews. On confirm, verifyInfo validates the form
 * and posts one upload message per picture to the handler. Each upload reports back through
 * onUploadDone, and the handler counts the replies until all three arrive, then either finishes
 * the screen or shows a failure.
 */
package boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseDealPicActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.interfacer.UploadImageCallback;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.UploadPhotoImage;
import boxinfo.zih.com.boxinfogallary.utils.camera.CameraUtils;

import com.bigkoo.alertview.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalCargoApprove extends BaseDealPicActivity implements View.OnClickListener, OnItemClickListener, UploadPhotoImage.OnUploadProcessListener {
    private ImageView iv_person_photo;
    private Button btn_personal_photo;
    private ImageView iv_person_ID_front;
    private Button btn_ID_front;
    private ImageView iv_person_ID_back;
    private Button btn_ID_back;
    private TextView tv_cancle;
    private TextView tv_confirm;
    private TextView tv_first;
    private TextView tv_second;
    private TextView tv_third;
    private TextView tv_fourth;
    private TextView tv_fifth;
    private EditText et_company_legal_name;
    private EditText et_company_legal_identity;
    private EditText et_company_telephone;
    private EditText et_company_email;
    private LinearLayout ll_first;
    /**
     * Number of pictures that photoMap must hold before confirm proceeds; it matches the three
     * entries verifyInfo builds into picList.
     */
    private int PICTURENUMBER = 3;
    /**
     * Records which picture button opened the chooser, as one of the three CLICK_ constants; it is
     * -1 before any click.
     */
    private int CLICK_TYPE = -1;
    private final int CLICK_PHOTO = 0;
    private final int CLICK_ID_FRONT = 1;
    private final int CLICK_ID_BACK = 2;
    private ProgressDialog dialog;
    /**
     * Written by the loop in verifyInfo and copied into arg2 by onUploadDone, where it is only
     * logged.
     */
    private int uploadCurrentNumber = 0;
    /**
     * Replies received in the current batch, and whether any of them was not a success; both are
     * reset on each confirm that passes validation, so a retry counts from zero.
     */
    private int uploadDoneNumber = 0;
    private boolean uploadFailed = false;
    /**
     * Files in a fixed order: index 0 is the personal photo, 1 the ID front and 2 the ID back.
     */
    private List<File> picList;
    /**
     * Trimmed form values captured by verifyInfo; uploadPictures sends them with every file, so
     * they must be set before any upload message is handled.
     */
    private String legalName;
    private String legalIdentity;
    private String phone;
    private String email;


    @Override
    protected int getLayoutResId() {
        return R.layout.personal_cargo_approve;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // photoMap is a static map reached through ConstantVar; clearing it here makes the size
        // check in verifyInfo count only pictures picked on this screen.
        ConstantVar.photoMap.clear();

        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitleVisible(View.VISIBLE);
        helper.setTitle("个人货主认证");

        initView();
    }

    private void initView() {
        iv_person_photo = (ImageView) findViewById(R.id.iv_person_photo);
        btn_personal_photo = (Button) findViewById(R.id.btn_personal_photo);

        iv_person_ID_front = (ImageView) findViewById(R.id.iv_person_ID_front);
        btn_ID_front = (Button) findViewById(R.id.btn_ID_front);

        iv_person_ID_back = (ImageView) findViewById(R.id.iv_person_ID_back);
        btn_ID_back = (Button) findViewById(R.id.btn_ID_back);

        tv_cancle = (TextView) findViewById(R.id.tv_cancle);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);

        tv_first = (TextView) findViewById(R.id.tv_first);
        tv_second = (TextView) findViewById(R.id.tv_second);
        tv_third = (TextView) findViewById(R.id.tv_third);
        tv_fourth = (TextView) findViewById(R.id.tv_fourth);
        tv_fifth = (TextView) findViewById(R.id.tv_fifth);
        et_company_legal_name = (EditText) findViewById(R.id.et_company_legal_name);
        et_company_legal_identity = (EditText) findViewById(R.id.et_company_legal_identity);
        et_company_telephone = (EditText) findViewById(R.id.et_company_telephone);
        et_company_email = (EditText) findViewById(R.id.et_company_email);

        ll_first = (LinearLayout) findViewById(R.id.ll_first);
        // The first label row is hidden and the other four labels are retitled for owner name, ID
        // number, phone and email, so the layout's rows fit this form.
        ll_first.setVisibility(View.GONE);

        tv_second.setText("货主姓名");
        tv_third.setText("身份证号");
        tv_fourth.setText("联系电话");
        tv_fifth.setText("电子邮箱");


        btn_personal_photo.setOnClickListener(this);
        btn_ID_front.setOnClickListener(this);
        btn_ID_back.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each picture button sets currentSetImg to the ImageView the chosen picture belongs to,
        // and verifyInfo later reads photoMap by these same views; confirm validates and uploads,
        // and cancel closes without setting a result.
        switch (v.getId()) {
            case R.id.btn_personal_photo:
                CLICK_TYPE = CLICK_PHOTO;
                currentSetImg = iv_person_photo;
                CameraUtils.showChoosePicDialog(this, this);
                return;
            case R.id.btn_ID_front:
                CLICK_TYPE = CLICK_ID_FRONT;
                currentSetImg = iv_person_ID_front;
                CameraUtils.showChoosePicDialog(this, this);
                return;
            case R.id.btn_ID_back:
                CLICK_TYPE = CLICK_ID_BACK;
                currentSetImg = iv_person_ID_back;
                CameraUtils.showChoosePicDialog(this, this);
                return;
            case R.id.tv_confirm:
                verifyInfo();
                return;
            case R.id.tv_cancle:
                finish();
                return;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: first the four
     * fields for emptiness, then the ID, phone and email formats, then that exactly PICTURENUMBER
     * pictures are in photoMap. For example, an empty email together with a malformed ID reports
     * the missing email, because every emptiness check comes before the format checks.
     */
    private void verifyInfo() {

        legalName = et_company_legal_name.getText().toString().trim();
        legalIdentity = et_company_legal_identity.getText().toString().trim();
        phone = et_company_telephone.getText().toString().trim();
        email = et_company_email.getText().toString().trim();

        if (TextUtils.isEmpty(legalName)) {
            CommonUtils.showToast(this, "请输入货主姓名");
        } else if (TextUtils.isEmpty(legalIdentity)) {
            CommonUtils.showToast(this, "请输入货主身份证号");
        } else if (TextUtils.isEmpty(phone)) {
            CommonUtils.showToast(this, "请输入货主联系电话");
        } else if (TextUtils.isEmpty(email)) {
            CommonUtils.showToast(this, "请输入货主电子邮箱");
        } else if (!CommonUtils.isIdentityNumber(legalIdentity)) {
            CommonUtils.showToast(this, "请输入正确的身份证号码");
        } else if (!CommonUtils.isMobileNum(phone)) {
            CommonUtils.showToast(this, "请输入正确的联系电话");
        } else if (!CommonUtils.isEmail(email)) {
            CommonUtils.showToast(this, "请输入正确的电子邮箱");
        } else if (ConstantVar.photoMap.size() != PICTURENUMBER) {
            CommonUtils.showToast(this, "请将资料补充完整再上传");
        } else {

            // The dialog is created and shown on a confirm that passes validation when none exists yet.
            if (dialog == null) {
                dialog = new ProgressDialog(this);
                dialog.setMessage("正在上传...");
                dialog.setCancelable(false);
                dialog.show();
            }

            picList = new ArrayList<>();
            picList.add(0, ConstantVar.photoMap.get(iv_person_photo));
            picList.add(1, ConstantVar.photoMap.get(iv_person_ID_front));
            picList.add(2, ConstantVar.photoMap.get(iv_person_ID_back));
            uploadDoneNumber = 0;
            uploadFailed = false;


            // Uploads are not started here; each file is queued to handler in picList order, so
            // the uploads begin on the handler's thread after verifyInfo returns.
            for (int i = 0; i < picList.size(); i++) {
                Message msg = Message.obtain();
                msg.what = ConstantVar.TO_UPLOAD_FILE;
                msg.obj = picList.get(i);
                handler.sendMessage(msg);
                uploadCurrentNumber = i;

            }
        }
    }


    /**
     * Created without a Looper argument, so it runs on the thread that built the activity; the
     * upload start and all completion bookkeeping (counters, dialog, result) are done here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ConstantVar.TO_UPLOAD_FILE:
                    File file = (File) msg.obj;
                    CommonUtils.debug("上传的文件是-msg.obj-->" + msg.obj);
                    uploadPictures(file);//开始上传图片
                    break;
                case ConstantVar.UPLOAD_FILE_DONE:
                    //上传完毕
                    ConstantVar.chooseGallery = false;
                    ConstantVar.chooseCamera = false;
                    CommonUtils.debug("handler--msg.arg2---uploadDone===>" + msg.arg2);
                    // Worked example: replies of 1, 1 and then any other code raise
                    // uploadDoneNumber to 1, 2 and 3, with uploadFailed set on the third. Only at
                    // 3 does control get past the size check, so the dialog closes, the failure
                    // toast shows, and the form stays open for another confirm.
                    uploadDoneNumber++;
                    if (msg.arg1 != UploadPhotoImage.UPLOAD_SUCCESS_CODE) {
                        uploadFailed = true;
                    }
                    if (uploadDoneNumber < picList.size()) {
                        break;
                    }
                    // Response code 1 counts as success. Once every upload has completed, the dialog
                    // is dismissed and the screen finishes with RESULT_OK only if all succeeded.
                    dialog.dismiss();
                    // Clearing the reference lets the next confirm create and show a fresh dialog,
                    // since verifyInfo builds one only when the field is null.
                    dialog = null;
                    if (!uploadFailed) {
                        //上传成功

                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();

                    } else {
                        CommonUtils.showToast(PersonalCargoApprove.this, "上传失败");
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /***
     * 上传图片
     *
     * @param file
     */
    private void uploadPictures(File file) {

        // Each file goes out as a separate request under the form key "photo" to
        // personalCargoIdentify, each carrying the same account and owner fields.
        Map<String, String> params = new HashMap<>();
        // 添加账户和货主信息
        params.put("account", AppPreferrences.getUserNumber(this));
        params.put("name", legalName);
        params.put("identityNum", legalIdentity);
        params.put("phone", phone);
        params.put("email", email);

        String fileKey = "photo";
        // The uploader comes from getInstance, and this activity registers itself as the listener
        // before every upload, so onUploadDone below receives each reply.
        UploadPhotoImage uploadUtil = UploadPhotoImage.getInstance();
        uploadUtil.setOnUploadProcessListener(this); //设置监听器监听上传状态
        uploadUtil.uploadFile(file, fileKey, ConstantVar.personalCargoIdentify, params);
    }

    @Override
    public void onItemClick(Object o, int position) {
        CommonUtils.choosePicItemClick(position, this);
    }

    @Override
    protected UploadImageCallback getCallback() {
        // No UploadImageCallback is supplied; on this screen uploads start only from verifyInfo.
        return null;
    }

    @Override
    public void onUploadDone(int responseCode, String message) {
        // The reply is forwarded as a message, so the counting and UI work run on the handler's
        // thread whatever thread calls this method.
        Message msg = Message.obtain();
        msg.what = ConstantVar.UPLOAD_FILE_DONE;
        msg.arg1 = responseCode;
        msg.obj = message;
        msg.arg2 = uploadCurrentNumber;
        CommonUtils.debug("uploadDone===>" + uploadCurrentNumber);
        handler.sendMessage(msg);
    }

    @Override
    public void onUploadProcess(int uploadSize) {
    }

    @Override
    public void initUpload(int fileSize) {
        // The handler's switch has no case for UPLOAD_INIT_PROCESS, so this message only reaches
        // super.handleMessage.
        Message msg = Message.obtain();
        msg.what = ConstantVar.UPLOAD_INIT_PROCESS;
        msg.arg1 = fileSize;
        handler.sendMessage(msg);
    }
}
