/*
 * Collects a leasing company's details and five photos, checks them, then uploads each photo with
 * the company fields to the box-rent certification endpoint. onClick opens the picture chooser for
 * a photo slot or starts verifyInfo. verifyInfo validates the fields, builds picList from the
 * shared ConstantVar.photoMap, and queues one upload message per photo on the handler. Upload
 * results come back through onUploadDone and are posted to the same handler. The handler counts
 * successes and returns RESULT_OK only after all five photos are uploaded.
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

/**
 * 租箱企业主认证
 */
public class BoxRentCompanyApprove extends BaseDealPicActivity implements View.OnClickListener, OnItemClickListener, UploadPhotoImage.OnUploadProcessListener {
    private ImageView iv_person_photo;
    private Button btn_personal_photo;
    private ImageView iv_person_ID_front;
    private Button btn_ID_front;
    private ImageView iv_person_ID_back;
    private Button btn_ID_back;
    private ImageView iv_business_permission;//营业执照
    private Button btn_business_permission;
    private ImageView iv_business_credit;//信用代码证
    private Button btn_business_credit;
    /**
     * Must equal the number of photo slots verifyInfo reads from photoMap; the submit check
     * compares photoMap's size against it.
     */
    private int PICTURENUMBER = 5;//需要上传的图片数量
    /**
     * Holds one of the CLICK_ constants below for the picture button that last opened the chooser;
     * -1 until a button is pressed.
     */
    private int CLICK_TYPE = -1;
    private final int CLICK_PHOTO = 0;
    private final int CLICK_ID_FRONT = 1;
    private final int CLICK_ID_BACK = 2;
    private final int CLICK_BUSINESS_PERMISSION = 3;
    private final int CLICK_BUSINESS_CREDIT = 4;
    private EditText et_company_name;//公司名称
    private EditText et_company_legal_name;//法人姓名
    private EditText et_company_legal_identity;//法人身份证号
    private EditText et_company_telephone;//公司电话
    private EditText et_company_email;//公司邮箱
    private TextView tv_cancle, tv_confirm;
    private ProgressDialog dialog;

    private LinearLayout ll_first;
    private TextView tv_first, tv_second, tv_third, tv_fourth, tv_fifth;

    private String companyName;//公司名称
    private String legalName;//法人姓名
    private String legalIdentity;//法人身份证
    private String phone;//公司联系电话
    private String email;//公司邮箱
    private List<File> picList;//保存所有需要上传的照片集合
    /**
     * Set from each TO_UPLOAD_FILE message's arg1 before that file is sent, so it names the photo
     * currently being uploaded.
     */
    private int uploadCurrentNumber = 0;//标记当前上传第几张(0~4)
    /**
     * Reset to 0 on every submit; the screen finishes when it reaches picList.size().
     */
    private int uploadDoneCount = 0;//已上传成功的图片数量

    @Override
    protected int getLayoutResId() {
        return R.layout.box_rent_company_approve;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Empties the shared photo map so pictures left from an earlier screen cannot count toward
        // the five this screen requires.
        ConstantVar.photoMap.clear();
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitleVisible(View.VISIBLE);
        helper.setTitle("箱主认证");
        initView();
    }

    private void initView() {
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
        tv_cancle = (TextView) findViewById(R.id.tv_cancle);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);

        ll_first = (LinearLayout) findViewById(R.id.ll_first);
        tv_first = (TextView) findViewById(R.id.tv_first);
        tv_second = (TextView) findViewById(R.id.tv_second);
        tv_third = (TextView) findViewById(R.id.tv_third);
        tv_fourth = (TextView) findViewById(R.id.tv_fourth);
        tv_fifth = (TextView) findViewById(R.id.tv_fifth);
        et_company_name = (EditText) findViewById(R.id.et_company_name);
        et_company_legal_name = (EditText) findViewById(R.id.et_company_legal_name);
        et_company_legal_identity = (EditText) findViewById(R.id.et_company_legal_identity);
        et_company_telephone = (EditText) findViewById(R.id.et_company_telephone);
        et_company_email = (EditText) findViewById(R.id.et_company_email);

        btn_personal_photo.setOnClickListener(this);
        btn_ID_front.setOnClickListener(this);
        btn_ID_back.setOnClickListener(this);
        btn_business_permission.setOnClickListener(this);
        btn_business_credit.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    /**
     * Each picture button points currentSetImg at its preview ImageView before opening the
     * chooser, so the picked image is tied to that slot. This activity is also the dialog's item
     * listener, so the choice comes back through onItemClick.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_personal_photo:
                CLICK_TYPE = CLICK_PHOTO;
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
            case R.id.tv_confirm:
                verifyInfo();
                break;
            case R.id.tv_cancle:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast. The empty checks
     * come before the format checks, so a blank field shows the "please enter" message, not the
     * "incorrect" one.
     */
    private void verifyInfo() {
        companyName = et_company_name.getText().toString().trim();
        legalName = et_company_legal_name.getText().toString().trim();
        legalIdentity = et_company_legal_identity.getText().toString().trim();
        phone = et_company_telephone.getText().toString().trim();
        email = et_company_email.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            CommonUtils.showToast(this, "请输入公司名称");
            return;
        }
        if (TextUtils.isEmpty(legalName)) {
            CommonUtils.showToast(this, "请输入公司法人姓名");
            return;
        }
        if (TextUtils.isEmpty(legalIdentity)) {
            CommonUtils.showToast(this, "请输入法人身份证号");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            CommonUtils.showToast(this, "请输入公司联系电话");
            return;
        }
        if (TextUtils.isEmpty(email)) {
            CommonUtils.showToast(this, "请输入公司电子邮箱");
            return;
        }
        if (!CommonUtils.isIdentityNumber(legalIdentity)) {
            CommonUtils.showToast(this, "请输入正确的身份证号码");
            return;
        }
        if (!CommonUtils.isMobileNum(phone)) {
            CommonUtils.showToast(this, "请输入正确的联系电话");
            return;
        }
        if (!CommonUtils.isEmail(email)) {
            CommonUtils.showToast(this, "请输入正确的电子邮箱");
            return;
        }
        // Every photo slot must have a picture. With only four pictures chosen, the size is 4, not
        // 5, and nothing is uploaded.
        if (ConstantVar.photoMap.size() != PICTURENUMBER) {
            CommonUtils.showToast(this, "请将资料补充完整再上传");
            return;
        }
        // The dialog is built once and reused on later submits; it is not cancelable, so Back
        // cannot dismiss it during an upload.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setMessage("正在上传...");
            dialog.setCancelable(false);
        }
        dialog.show();
        uploadDoneCount = 0;
        picList = new ArrayList<>();
        // Fixed index order: 0 personal photo, 1 ID front, 2 ID back, 3 business licence, 4 credit
        // code certificate. The index travels in arg1 to identify each upload.
        picList.add(0, ConstantVar.photoMap.get(iv_person_photo));
        picList.add(1, ConstantVar.photoMap.get(iv_person_ID_front));
        picList.add(2, ConstantVar.photoMap.get(iv_person_ID_back));
        picList.add(3, ConstantVar.photoMap.get(iv_business_permission));
        picList.add(4, ConstantVar.photoMap.get(iv_business_credit));
        // Only queues the messages. The handler runs them after verifyInfo returns, so
        // uploadCurrentNumber ends this loop at 4 and is then reset from each message's arg1.
        for (int i = 0; i < picList.size(); i++) {
            Message msg = Message.obtain();
            msg.what = ConstantVar.TO_UPLOAD_FILE;
            msg.obj = picList.get(i);
            msg.arg1 = i;
            handler.sendMessage(msg);
            uploadCurrentNumber = i;
        }
    }


    /**
     * Runs upload starts and upload results on the thread that created the activity.
     * TO_UPLOAD_FILE starts one file; UPLOAD_FILE_DONE tallies the outcome. Progress messages fall
     * to default and are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ConstantVar.TO_UPLOAD_FILE:
                    File file = (File) msg.obj;
                    uploadCurrentNumber = msg.arg1;
                    CommonUtils.debug("上传的文件是-msg.obj-->" + msg.obj);
                    uploadPictures(file);
                    break;
                case ConstantVar.UPLOAD_FILE_DONE:
                    // Clears the shared gallery and camera choice flags on every upload result,
                    // whether it succeeded or failed.
                    ConstantVar.chooseGallery = false;
                    ConstantVar.chooseCamera = false;
                    String result = "响应码：" + msg.arg1 + "\n响应信息：" + msg.obj + "\n耗时：" + UploadPhotoImage.getRequestTime() + "秒";
                    CommonUtils.debug("handler====" + result);
                    if (msg.arg1 == UploadPhotoImage.UPLOAD_SUCCESS_CODE) {
                        CommonUtils.debug("handler--msg.arg2---uploadDone===>" + msg.arg2);
                        uploadDoneCount++;
                        // Example: after the third success uploadDoneCount is 3, which is less
                        // than 5, so the dialog stays open. The fifth success dismisses it, sets
                        // RESULT_OK and finishes.
                        if (uploadDoneCount < picList.size()) {
                            break;
                        }
                        dialog.dismiss();
                        Intent intent = new Intent();
                        BoxRentCompanyApprove.this.setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // One failure shows a toast and closes the dialog. uploadDoneCount is not
                        // reset here; the next submit resets it.
                        CommonUtils.showToast(BoxRentCompanyApprove.this, "上传失败");
                    }
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Every request carries the same account and company fields plus one file under the form key
     * "photo". The server therefore gets the full text record five times, once with each picture.
     */
    private void uploadPictures(File file) {
        CommonUtils.debug("上传第" + uploadCurrentNumber + "张图片啦");
        Map<String, String> params = new HashMap<String, String>();
        params.put("account", AppPreferrences.getUserNumber(this));
        params.put("company", companyName);
        params.put("name", legalName);
        params.put("identityNum", legalIdentity);
        params.put("phone", phone);
        params.put("email", email);
        String fileKey = "photo";
        // Registers this activity as the listener before each upload, so results arrive in
        // onUploadDone.
        UploadPhotoImage uploadUtil = UploadPhotoImage.getInstance();
        uploadUtil.setOnUploadProcessListener(this);  //设置监听器监听上传状态
        uploadUtil.uploadFile(file, fileKey, ConstantVar.boxRentIdentify, params);
    }

    @Override
    public void onItemClick(Object o, int position) {
        CommonUtils.choosePicItemClick(position, this);
    }

    /**
     * No upload callback is supplied; this screen gets its upload results through onUploadDone
     * instead.
     */
    @Override
    protected UploadImageCallback getCallback() {
        return null;
    }

    /**
     * Reports each result as an UPLOAD_FILE_DONE message so the success count and any dialog or
     * finish work run on the handler's thread. arg2 holds the current photo index for logging.
     */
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
        Message msg = Message.obtain();
        msg.what = ConstantVar.UPLOAD_IN_PROCESS;
        msg.arg1 = uploadSize;
        handler.sendMessage(msg);
    }


    @Override
    public void initUpload(int fileSize) {
        Message msg = Message.obtain();
        msg.what = ConstantVar.UPLOAD_INIT_PROCESS;
        msg.arg1 = fileSize;
        handler.sendMessage(msg);
    }


}
