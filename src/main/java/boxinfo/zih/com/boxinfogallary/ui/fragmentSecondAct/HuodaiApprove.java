/*
 * Collects a freight forwarder's company details and four document photos (the legal person's ID
 * front and back, the business licence and the credit certificate), checks them, then uploads each
 * photo in its own request. Each photo button records which image view the next picture belongs to
 * and opens a camera or gallery chooser, whose choice is passed on through onItemClick. Confirming
 * reads the five text fields, validates them in a fixed order and requires exactly four entries in
 * the shared static ConstantVar.photoMap. The files are then queued to a Handler, which calls
 * uploadPictures one file at a time. Upload callbacks come back through that same Handler, which
 * counts successes and closes the screen with RESULT_OK after the fourth.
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

/**
 * 类描述：货代认证
 */

public class HuodaiApprove extends BaseDealPicActivity implements View.OnClickListener, OnItemClickListener,
        UploadPhotoImage.OnUploadProcessListener {

    /**
     * Each image view is also the key under which its chosen file is read from
     * ConstantVar.photoMap when uploading.
     */
    private ImageView iv_person_ID_front, iv_person_ID_back, iv_business_permission, iv_business_credit;
    private EditText et_company_name, et_company_legal_name, et_company_legal_identity, et_company_telephone,
            et_company_email;
    private Button btn_ID_front, btn_ID_back, btn_business_permission, btn_business_credit;
    private TextView tv_cancle, tv_confirm;
    private ProgressDialog dialog;
    /**
     * Files in fixed order: ID front, ID back, business licence, credit certificate. Rebuilt on
     * every confirmed submit.
     */
    private List<File> picList;
    /**
     * 公司名称、法人姓名、法人身份证号、电话号码、电子邮箱
     */
    private String companyName, legalName, legalIdentity, phone, email;
    // 判断照片的张数
    private int PICTURENUMBER = 4;
    // 这是点击哪个地方拍照，上传照片
    private int CLICK_TYPE = -1;
    /**
     * CLICK_TYPE takes one of these values in onClick to record which photo slot was tapped last.
     */
    private final int CLICK_PHOTO = 0, CLICK_ID_FRONT = 1, CLICK_ID_BACK = 2, CLICK_BUSINESS_PERMISSION = 3, CLICK_BUSINESS_CREDIT = 4;

    @Override
    protected int getLayoutResId() {
        return R.layout.company_cargo_approve;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // After the base setup, the shared static photo map is emptied so that photos left from
        // another screen cannot count toward the four this screen requires.
        super.onCreate(savedInstanceState);
        // 将照片的map集合清空
        ConstantVar.photoMap.clear();
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitleVisible(View.VISIBLE);
        helper.setTitle("货代认证");
        initView();
    }

    private void initView() {
        iv_person_ID_front = (ImageView) findViewById(R.id.iv_person_ID_front);
        btn_ID_front = (Button) findViewById(R.id.btn_ID_front);
        iv_person_ID_back = (ImageView) findViewById(R.id.iv_person_ID_back);
        btn_ID_back = (Button) findViewById(R.id.btn_ID_back);

        iv_business_permission = (ImageView) findViewById(R.id.iv_business_permission);
        btn_business_permission = (Button) findViewById(R.id.btn_business_permission);
        iv_business_credit = (ImageView) findViewById(R.id.iv_business_credit);
        btn_business_credit = (Button) findViewById(R.id.btn_business_credit);

        tv_cancle = (TextView) findViewById(R.id.tv_cancle);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        et_company_name = (EditText) findViewById(R.id.et_company_name);
        et_company_legal_name = (EditText) findViewById(R.id.et_company_legal_name);
        et_company_legal_identity = (EditText) findViewById(R.id.et_company_legal_identity);
        et_company_telephone = (EditText) findViewById(R.id.et_company_telephone);
        et_company_email = (EditText) findViewById(R.id.et_company_email);

        btn_ID_front.setOnClickListener(this);
        btn_ID_back.setOnClickListener(this);
        btn_business_permission.setOnClickListener(this);
        btn_business_credit.setOnClickListener(this);

        tv_cancle.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    /**
     * Returns null; this screen gets its upload results through OnUploadProcessListener instead.
     */
    @Override
    protected UploadImageCallback getCallback() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Hides the keyboard on every click, before any chooser dialog or validation toast
        // appears.
        CommonUtils.hideSoftKeyboard(this, et_company_name);
        switch (v.getId()) {
            // Each photo button sets currentSetImg (inherited) to its image view before opening
            // the chooser, with this activity as the item listener, so the picked picture is tied
            // to that slot.
            case R.id.btn_ID_front:
                CLICK_TYPE = CLICK_ID_FRONT;
                currentSetImg = iv_person_ID_front;
                CameraUtils.showChoosePicDialog(this, this);
                break;
            case R.id.btn_ID_back:
                CLICK_TYPE = CLICK_ID_BACK;
                currentSetImg = iv_person_ID_back;
                CameraUtils.showChoosePicDialog(this, this);
                break;
            case R.id.btn_business_permission:
                CLICK_TYPE = CLICK_BUSINESS_PERMISSION;
                currentSetImg = iv_business_permission;
                CameraUtils.showChoosePicDialog(this, this);
                break;
            case R.id.btn_business_credit:
                CLICK_TYPE = CLICK_BUSINESS_CREDIT;
                currentSetImg = iv_business_credit;
                CameraUtils.showChoosePicDialog(this, this);
                break;
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_confirm:
                verifyInputInfo();
                break;

        }
    }

    /**
     * 作用：验证用户的输入信息
     */
    private void verifyInputInfo() {
        // Values are trimmed, so input made only of spaces counts as empty. The fields are stored
        // so uploadPictures can send them with every file.
        companyName = et_company_name.getText().toString().trim();
        legalName = et_company_legal_name.getText().toString().trim();
        legalIdentity = et_company_legal_identity.getText().toString().trim();
        phone = et_company_telephone.getText().toString().trim();
        email = et_company_email.getText().toString().trim();

        // The first failing check shows its toast and stops. All five emptiness checks run before
        // any format check, so an empty email is reported before a badly formed ID number.
        if (TextUtils.isEmpty(companyName)) {
            CommonUtils.showToast(this, "请输入公司名称");
        } else if (TextUtils.isEmpty(legalName)) {
            CommonUtils.showToast(this, "请输入公司法人姓名");
        } else if (TextUtils.isEmpty(legalIdentity)) {
            CommonUtils.showToast(this, "请输入法人身份证号");
        } else if (TextUtils.isEmpty(phone)) {
            CommonUtils.showToast(this, "请输入公司联系电话");
        } else if (TextUtils.isEmpty(email)) {
            CommonUtils.showToast(this, "请输入公司电子邮箱");
        } else if (!CommonUtils.isIdentityNumber(legalIdentity)) {
            CommonUtils.showToast(this, "请输入正确的身份证号码");
        } else if (!CommonUtils.isMobileNum(phone)) {
            CommonUtils.showToast(this, "请输入正确的联系电话");
        } else if (!CommonUtils.isEmail(email)) {
            CommonUtils.showToast(this, "请输入正确的电子邮箱");
        } else if (ConstantVar.photoMap.size() != PICTURENUMBER) {
            // Reached when the map size is not four. For example, choosing only three photos gives
            // size 3.
            CommonUtils.showToast(this, "请将图片资料补充完整再上传");
        } else {
            // The dialog is created once and reused on later submits. It is not cancelable, so the
            // user cannot dismiss it while the uploads run.
            if (dialog == null) {
                dialog = new ProgressDialog(this);
                dialog.setMessage("正在上传...");
                dialog.setCancelable(false);
            }
            dialog.show();

            // The success counter is reset so that a new submit after a failure starts counting
            // from zero.
            picList = new ArrayList<>();
            uploadSuccessCount = 0;
            picList.add(0, ConstantVar.photoMap.get(iv_person_ID_front));
            picList.add(1, ConstantVar.photoMap.get(iv_person_ID_back));
            picList.add(2, ConstantVar.photoMap.get(iv_business_permission));
            picList.add(3, ConstantVar.photoMap.get(iv_business_credit));
            // Each file becomes one TO_UPLOAD_FILE message. The handler takes them in order and
            // calls uploadPictures for each.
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
     * Sends one file under the form key "photo" to ConstantVar.huodaiApprove. The account and all
     * five company fields are repeated in each of the four requests.
     */
    private void uploadPictures(File file) {
        Map<String, String> params = new HashMap<>();
        params.put("account", AppPreferrences.getUserNumber(this));
        params.put("company", companyName);
        params.put("name", legalName);
        params.put("identityNum", legalIdentity);
        params.put("phone", phone);
        params.put("email", email);
        String fileKey = "photo";
        // The uploader comes from getInstance and gets this activity as its listener again before
        // every upload.
        UploadPhotoImage uploadUtil = UploadPhotoImage.getInstance();
        uploadUtil.setOnUploadProcessListener(this);
        uploadUtil.uploadFile(file, fileKey, ConstantVar.huodaiApprove, params);

    }

    /**
     * Counts the successful upload replies for the current submit. Checked against PICTURENUMBER
     * in the handler.
     */
    private int uploadCurrentNumber = 0;
    private int uploadSuccessCount = 0;
    /**
     * Created when the activity is created, so its messages run on the thread that created it.
     * That puts the dialog, toast and finish calls there even when the upload callbacks arrive
     * from elsewhere.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ConstantVar.TO_UPLOAD_FILE:
                    // 得到需要上传的图片
                    File file = (File) msg.obj;
                    CommonUtils.debug("上传的文件是-msg.obj-->" + msg.obj);
                    // Each queued file is handed to uploadPictures.
                    uploadPictures(file);
                    break;
                // what=2 comes from onUploadDone. Once every picture has replied with response code
                // 1 the screen closes with RESULT_OK. Any other code shows a failure toast.
                case ConstantVar.UPLOAD_FILE_DONE:
                    ConstantVar.chooseGallery = false;
                    ConstantVar.chooseCamera = false;
                    String result = "响应码：" + msg.arg1 + "\n响应信息：" + msg.obj + "\n耗时："
                            + UploadPhotoImage.getRequestTime() + "秒";
                    CommonUtils.debug("handler====" + result);

                    // With four pictures, the first three successes increment the count to 1, 2
                    // and 3 and break. The fourth reaches 4, which is not below 4, so the dialog
                    // closes and the screen finishes.
                    if (msg.arg1 == UploadPhotoImage.UPLOAD_SUCCESS_CODE) {
                        CommonUtils.debug("handler--msg.arg2---uploadDone===>" + msg.arg2);
                        if (++uploadSuccessCount < PICTURENUMBER) {
                            break;
                        }
                        dialog.dismiss();
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // A single failed reply dismisses the dialog even if other uploads are
                        // still pending.
                        dialog.dismiss();
                        CommonUtils.showToast(HuodaiApprove.this, "上传失败");
                    }
                    break;
                default:
                    break;
            }
            // The default Handler processing runs after each case.
            super.handleMessage(msg);
        }
    };

    @Override
    public void onUploadDone(int responseCode, String message) {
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
        // 上传中
        Message msg = Message.obtain();
        // The handler has no case of its own for progress messages, so they go to its default
        // branch.
        msg.what = ConstantVar.UPLOAD_IN_PROCESS;
        msg.arg1 = uploadSize;
        handler.sendMessage(msg);
    }

    @Override
    public void initUpload(int fileSize) {
        // Like progress updates, the file-size message reaches only the handler's default branch.
        Message msg = Message.obtain();
        msg.what = ConstantVar.UPLOAD_INIT_PROCESS;
        msg.arg1 = fileSize;
        handler.sendMessage(msg);
    }

    @Override
    public void onItemClick(Object o, int position) {
        CommonUtils.choosePicItemClick(position, this);
    }
}
