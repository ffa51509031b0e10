/*
 * Collects an individual car owner's name, ID number, phone and email plus five photos, checks
 * them, and uploads each photo with the text fields to the owner-verification endpoint. Each photo
 * button records which ImageView is being filled and opens the picture-source dialog, and
 * verifyInfo later reads the picked photos from the shared ConstantVar.photoMap using those
 * ImageViews as keys. On confirm, verifyInfo validates the input and posts one TO_UPLOAD_FILE
 * message per photo to handler, which calls uploadPictures. Upload callbacks come back as handler
 * messages, where counters decide when all five uploads have answered and whether the screen can
 * finish with RESULT_OK.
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

public class CarOwnerApprove extends BaseDealPicActivity implements View.OnClickListener, OnItemClickListener, UploadPhotoImage.OnUploadProcessListener {
    private ImageView iv_person_photo;
    private ImageView iv_person_ID_front;
    private ImageView iv_person_ID_back;
    private ImageView iv_business_permission;
    private ImageView iv_business_credit;
    private Button btn_personal_photo;
    private Button btn_ID_front;
    private Button btn_ID_back;
    private Button btn_business_permission;
    private Button btn_business_credit;
    private LinearLayout ll_first;
    private TextView tv_cancle;
    private TextView tv_confirm;
    private TextView tv_first;
    private TextView tv_second;
    private TextView tv_third;
    private TextView tv_fourth;
    private TextView tv_fifth;
    private EditText et_company_name;
    private EditText et_company_legal_name;
    private EditText et_company_legal_identity;
    private EditText et_company_telephone;
    private EditText et_company_email;
    /**
     * Holds the trimmed inputs captured by verifyInfo. uploadPictures runs later from the handler
     * and reads these fields rather than the EditTexts.
     */
    private String legalName;
    private String legalIdentity;
    private String phone;
    private String email;

    /**
     * verifyInfo requires photoMap to hold exactly this many entries, one for each photo button.
     */
    private int PICTURENUMBER = 5;

    private int CLICK_TYPE = -1;
    private final int CLICK_PHOTO = 0;
    private final int CLICK_ID_FRONT = 1;
    private final int CLICK_ID_BACK = 2;
    private final int CLICK_BUSINESS_PERMISSION = 3;
    private final int CLICK_BUSINESS_CREDIT = 4;
    private List<File> picList;

    private ProgressDialog dialog;
    /**
     * uploadDoneCount counts every UPLOAD_FILE_DONE message, while uploadSuccessCount counts only
     * those with the success code. Both are reset before each upload round, so a retry after a
     * failure starts counting from zero.
     */
    private int uploadCurrentNumber = 0;
    private int uploadDoneCount = 0;
    private int uploadSuccessCount = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.carowner_identify;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // verifyInfo checks the map's size, so without this clear, entries left from an earlier
        // visit would count toward the five.
        ConstantVar.photoMap.clear();//每次进入清除上次保存的所有图片
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitleVisible(View.VISIBLE);
        helper.setTitle("个人车主认证");
        initView();
    }


    private void initView() {
        //车主身份认证--资料录入
        iv_person_photo = (ImageView) findViewById(R.id.iv_person_photo);
        btn_personal_photo = (Button) findViewById(R.id.btn_personal_photo);
        iv_person_ID_front = (ImageView) findViewById(R.id.iv_person_ID_front);
        btn_ID_front = (Button) findViewById(R.id.btn_ID_front);
        iv_person_ID_back = (ImageView) findViewById(R.id.iv_person_ID_back);
        btn_ID_back = (Button) findViewById(R.id.btn_ID_back);
        iv_business_permission = (ImageView) findViewById(R.id.iv_business_permission);
        btn_business_permission = (Button) findViewById(R.id.btn_business_permission);
        iv_business_credit = (ImageView) findViewById(R.id.iv_business_credit);
        btn_business_credit = (Button) findViewById(R.id.btn_business_credit);

        //车个人车主身份认证--输入认证资料
        ll_first = (LinearLayout) findViewById(R.id.ll_first);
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
        // The layout is shared with another form: its first row is hidden and the remaining labels
        // are renamed for the owner, so the et_company_* fields hold the owner's name, ID number,
        // phone and email.
        ll_first.setVisibility(View.GONE);
        tv_second.setText("车主姓名");
        tv_third.setText("身份证号");
        tv_fourth.setText("联系电话");
        tv_fifth.setText("电子邮箱");

        btn_personal_photo.setOnClickListener(this);
        btn_ID_front.setOnClickListener(this);
        btn_ID_back.setOnClickListener(this);
        btn_business_permission.setOnClickListener(this);
        btn_business_credit.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_personal_photo:
                CLICK_TYPE = CLICK_PHOTO;
                // currentSetImg, an inherited field, marks which ImageView the picked picture
                // belongs to; verifyInfo later looks up each photo in ConstantVar.photoMap by
                // these same ImageViews.
                currentSetImg = iv_person_photo;
                CameraUtils.showChoosePicDialog(this, this);
                break;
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
                verifyInfo();
                break;
            default:
                break;
        }
    }

    /**
     * 验证输入的资料
     */
    private void verifyInfo() {
        // The checks run in a fixed order and stop at the first failure: all four fields
        // non-empty, then the ID, phone and email formats, then the photo count. For example, if
        // every field is valid but only four photos were chosen, the map size is 4, not 5, so the
        // "complete the data" toast appears and nothing is uploaded.
        legalName = et_company_legal_name.getText().toString().trim();
        legalIdentity = et_company_legal_identity.getText().toString().trim();
        phone = et_company_telephone.getText().toString().trim();
        email = et_company_email.getText().toString().trim();
        if (TextUtils.isEmpty(legalName)) {
            CommonUtils.showToast(CarOwnerApprove.this, "请输入车主姓名");
        } else if (TextUtils.isEmpty(legalIdentity)) {
            CommonUtils.showToast(CarOwnerApprove.this, "请输入车主身份证号");
        } else if (TextUtils.isEmpty(phone)) {
            CommonUtils.showToast(CarOwnerApprove.this, "请输入车主联系电话");
        } else if (TextUtils.isEmpty(email)) {
            CommonUtils.showToast(CarOwnerApprove.this, "请输入车主电子邮箱");
        } else if (!CommonUtils.isIdentityNumber(legalIdentity)) {
            CommonUtils.showToast(CarOwnerApprove.this, "请输入正确的身份证号码");
        } else if (!CommonUtils.isMobileNum(phone)) {
            CommonUtils.showToast(CarOwnerApprove.this, "请输入正确的联系电话");
        } else if (!CommonUtils.isEmail(email)) {
            CommonUtils.showToast(CarOwnerApprove.this, "请输入正确的电子邮箱");
        } else if (ConstantVar.photoMap.size() != PICTURENUMBER) {
            CommonUtils.showToast(CarOwnerApprove.this, "请将资料补充完整再上传");
        } else {
            // The dialog is created once and reused. Because it cannot be cancelled, the user
            // waits until every upload has answered.
            if (dialog == null) {
                dialog = new ProgressDialog(CarOwnerApprove.this);
                dialog.setMessage("正在上传...");
                dialog.setCancelable(false);
            }
            dialog.show();
            uploadDoneCount = 0;
            uploadSuccessCount = 0;
            // Built in the same order as the photo buttons. Its size is what handleMessage
            // compares both counters against.
            picList = new ArrayList<>();
            picList.add(0, ConstantVar.photoMap.get(iv_person_photo));
            picList.add(1, ConstantVar.photoMap.get(iv_person_ID_front));
            picList.add(2, ConstantVar.photoMap.get(iv_person_ID_back));
            picList.add(3, ConstantVar.photoMap.get(iv_business_permission));
            picList.add(4, ConstantVar.photoMap.get(iv_business_credit));

            // Messages are only queued here. The uploads start when the handler processes them
            // after verifyInfo returns, and by then uploadCurrentNumber already holds the last
            // index, 4.
            for (int i = 0; i < picList.size(); i++) {
                Message msg = Message.obtain();
                msg.what = ConstantVar.TO_UPLOAD_FILE;
                msg.obj = picList.get(i);
                handler.sendMessage(msg);
                uploadCurrentNumber = i;
                CommonUtils.debug("uploadCurrentNumber===i====" + i);
            }
        }
    }


    /**
     * Sends one file under the form key "photo" to ConstantVar.carOwnerIdentify, together with the
     * account number from AppPreferrences and the four validated fields, so all five requests
     * carry the same form data. The listener is registered again on every call so that results
     * come back to this activity.
     */
    private void uploadPictures(File file) {
        CommonUtils.debug("上传第" + uploadCurrentNumber + "张图片啦");
        Map<String, String> params = new HashMap<>();
        params.put("account", AppPreferrences.getUserNumber(this));
        params.put("name", legalName);
        params.put("identityNum", legalIdentity);
        params.put("phone", phone);
        params.put("email", email);
        String fileKey = "photo";
        UploadPhotoImage uploadUtil = UploadPhotoImage.getInstance();
        uploadUtil.setOnUploadProcessListener(CarOwnerApprove.this);
        uploadUtil.uploadFile(file, fileKey, ConstantVar.carOwnerIdentify, params);
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Passes the row chosen in the picture-source dialog to CommonUtils.choosePicItemClick.
        CommonUtils.choosePicItemClick(position, this);
    }


    @Override
    protected UploadImageCallback getCallback() {
        return null;
    }

    /**
     * Built as a field with the no-argument constructor, so it is bound to the looper of the
     * thread that constructs the activity. Upload callbacks posted here are handled on that
     * thread, which is where the dialog and counters are touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ConstantVar.TO_UPLOAD_FILE:
                    File file = (File) msg.obj;
                    uploadPictures(file);
                    break;
                case ConstantVar.UPLOAD_FILE_DONE:
                    ConstantVar.chooseGallery = false;
                    ConstantVar.chooseCamera = false;

                    // Response code 1 counts as success. Once every upload has responded the
                    // dialog is dismissed; if all succeeded, RESULT_OK is returned and the screen
                    // finishes.
                    if (msg.arg1 == UploadPhotoImage.UPLOAD_SUCCESS_CODE) {
                        CommonUtils.debug("handler--msg.arg2---uploadDone===>" + msg.arg2);
                        uploadSuccessCount++;
                    }
                    uploadDoneCount++;
                    // picList stays null until verifyInfo has run, so a done message that arrives
                    // before any confirm only raises the counter. For example, if one of five
                    // uploads returns a different code, done reaches 5 and success 4, so the
                    // dialog closes and the failure toast is shown while the screen stays open.
                    if (picList != null && uploadDoneCount == picList.size()) {
                        dialog.dismiss();
                        if (uploadSuccessCount == picList.size()) {
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            CommonUtils.showToast(CarOwnerApprove.this, "上传失败");
                        }
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onUploadDone(int responseCode, String message) {
        // Repackages the upload result as an UPLOAD_FILE_DONE message. arg1 carries the response
        // code that handleMessage tests, and arg2 carries uploadCurrentNumber, which handleMessage
        // only logs.
        Message msg = Message.obtain();
        msg.what = ConstantVar.UPLOAD_FILE_DONE;
        msg.arg1 = responseCode;
        msg.obj = message;
        msg.arg2 = uploadCurrentNumber;
        handler.sendMessage(msg);
    }

    @Override
    public void onUploadProcess(int uploadSize) {
        // handleMessage has no case for UPLOAD_IN_PROCESS, so this progress message falls to the
        // default branch and has no visible effect.
        Message msg = Message.obtain();
        msg.what = ConstantVar.UPLOAD_IN_PROCESS;
        msg.arg1 = uploadSize;
        handler.sendMessage(msg);
    }

    @Override
    public void initUpload(int fileSize) {
        // Like onUploadProcess, the UPLOAD_INIT_PROCESS message reaches only handleMessage's
        // default branch.
        Message msg = Message.obtain();
        msg.what = ConstantVar.UPLOAD_INIT_PROCESS;
        msg.arg1 = fileSize;
        handler.sendMessage(msg);
    }
}
