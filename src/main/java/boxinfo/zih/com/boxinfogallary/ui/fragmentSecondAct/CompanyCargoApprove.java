/*
 * Collects a company cargo owner's details and four photos, then uploads each photo together with
 * the same form fields. Each picture button stores its target ImageView in currentSetImg and opens
 * a picker, and verifyInputInfo later reads the chosen files from the shared ConstantVar.photoMap,
 * keyed by those ImageViews. Confirm validates the text, requires exactly four photos, shows a
 * blocking dialog and queues one upload message per photo on the handler. The upload callbacks
 * post their results back to the same handler. After the last result it closes the dialog and
 * either finishes with RESULT_OK or shows a failure toast.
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
 * description:企业信息认证
 */
public class CompanyCargoApprove extends BaseDealPicActivity implements View.OnClickListener, OnItemClickListener, UploadPhotoImage.OnUploadProcessListener{
    private Button btn_ID_front;
    private Button btn_ID_back;
    private Button btn_business_permission;
    private Button btn_business_credit;
    private TextView tv_cancle;
    private TextView tv_confirm;
    private ImageView iv_person_ID_front;
    private ImageView iv_person_ID_back;
    private ImageView iv_business_permission;
    private ImageView iv_business_credit;
    private EditText et_company_name;
    private EditText et_company_legal_name;
    private EditText et_company_legal_identity;
    private EditText et_company_telephone;
    private EditText et_company_email;
    /**
     * Rebuilt on each confirm in a fixed order: ID front, ID back, business permission, business
     * credit. Its size is the number of results the handler waits for.
     */
    private List<File> picList;
    private String companyName,legalName,legalIdentity,phone,email;
    private ProgressDialog dialog;
    /**
     * Confirm refuses to upload unless photoMap holds exactly this many entries.
     */
    private int PICTURENUMBER=4;
    /**
     * Codes for the tapped picture button; onClick stores one in CLICK_TYPE, which starts at -1.
     */
    private final int CLICK_PHOTO=0;
    private final int CLICK_ID_FRONT=1;
    private final int CLICK_ID_BACK=2;
    private final int CLICK_BUSINESS_PERMISSION=3;
    private final int CLICK_BUSINESS_CREDIT=4;
    private int CLICK_TYPE=-1;
    @Override
    protected int getLayoutResId() {
        return R.layout.company_cargo_approve;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // photoMap is a static shared map, so it is emptied here to stop pictures chosen on an
        // earlier screen from counting toward the four.
        ConstantVar.photoMap.clear();
        
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitleVisible(View.VISIBLE);
        helper.setTitle("企业货主认证");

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

    @Override
    public void onClick(View v) {
        CommonUtils.hideSoftKeyboard(CompanyCargoApprove.this, et_company_name);
        switch (v.getId()) {
            case R.id.btn_ID_front:
                CLICK_TYPE=CLICK_ID_FRONT;
                // The inherited currentSetImg is set before the picker opens, and the same
                // ImageView is the key verifyInputInfo later reads from photoMap.
                currentSetImg = iv_person_ID_front;
                CameraUtils.showChoosePicDialog(this, this);
                break;
            case R.id.btn_ID_back:
                CLICK_TYPE=CLICK_ID_BACK;

                currentSetImg = iv_person_ID_back;
                CameraUtils.showChoosePicDialog(this, this);
                break;
            case R.id.btn_business_permission:
                CLICK_TYPE=CLICK_BUSINESS_PERMISSION;

                currentSetImg = iv_business_permission;
                CameraUtils.showChoosePicDialog(this, this);
                break;
            case R.id.btn_business_credit:
                CLICK_TYPE=CLICK_BUSINESS_CREDIT;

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
     * 检查输入
     */
    private void verifyInputInfo() {
        // Trimming makes input of only spaces count as empty. The checks stop at the first failure
        // with a toast: all five fields must be non-empty, then the ID, mobile and email formats
        // are checked, and only then the photo count.
        companyName=et_company_name.getText().toString().trim();
        legalName=et_company_legal_name.getText().toString().trim();
        legalIdentity=et_company_legal_identity.getText().toString().trim();
        phone=et_company_telephone.getText().toString().trim();
        email=et_company_email.getText().toString().trim();
        if(TextUtils.isEmpty(companyName)){
            CommonUtils.showToast(CompanyCargoApprove.this,"请输入公司名称");
            return;
        }
        if(TextUtils.isEmpty(legalName)){
            CommonUtils.showToast(CompanyCargoApprove.this,"请输入公司法人姓名");
            return;
        }
        if(TextUtils.isEmpty(legalIdentity)){
            CommonUtils.showToast(CompanyCargoApprove.this,"请输入法人身份证号");
            return;
        }
        if(TextUtils.isEmpty(phone)){
            CommonUtils.showToast(CompanyCargoApprove.this,"请输入公司联系电话");
            return;
        }
        if(TextUtils.isEmpty(email)){
            CommonUtils.showToast(CompanyCargoApprove.this,"请输入公司电子邮箱");
            return;
        }
        if(!CommonUtils.isIdentityNumber(legalIdentity)){
            CommonUtils.showToast(CompanyCargoApprove.this,"请输入正确的身份证号码");
            return;
        }
        if(!CommonUtils.isMobileNum(phone)){
            CommonUtils.showToast(CompanyCargoApprove.this,"请输入正确的联系电话");
            return;
        }
        if(!CommonUtils.isEmail(email)){
            CommonUtils.showToast(CompanyCargoApprove.this,"请输入正确的电子邮箱");
            return;
        }
        if (ConstantVar.photoMap.size()!=PICTURENUMBER){
            CommonUtils.showToast(CompanyCargoApprove.this,"请将图片资料补充完整再上传");
            return;
         }
        // The dialog is created once and reused on retries. Because it cannot be cancelled, it
        // stays until the handler dismisses it after the last result.
        if (dialog==null){
            dialog=new ProgressDialog(CompanyCargoApprove.this);
            dialog.setMessage("正在上传...");
            dialog.setCancelable(false);
        }
        dialog.show();
        picList=new ArrayList<>();
        // Files are read by ImageView key, so index 0 is always the ID front and index 3 the
        // business credit photo.
        picList.add(0,ConstantVar.photoMap.get(iv_person_ID_front));
        picList.add(1,ConstantVar.photoMap.get(iv_person_ID_back));
        picList.add(2,ConstantVar.photoMap.get(iv_business_permission));
        picList.add(3,ConstantVar.photoMap.get(iv_business_credit));

        // The counters are reset before queuing, so a retry after a failed batch starts with zero
        // results and no failure.
        uploadResultCount=0;
        uploadFailed=false;
        // Each file goes out as its own TO_UPLOAD_FILE message, which the handler runs on the main
        // thread after this method returns. Four photos mean four queued uploads and four expected
        // UPLOAD_FILE_DONE results.
        for (int i=0;i<picList.size();i++){
            Message msg=Message.obtain();
                msg.what=ConstantVar.TO_UPLOAD_FILE;
                msg.obj=picList.get(i);
            handler.sendMessage(msg);
            // This is set while messages are only queued, before any of them runs. When the
            // uploads start it already holds the last index, 3 for four photos.
            uploadCurrentNumber=i;
        }
    }
    /**
     * 处理选择的图片
     *
     * @param photoFile
     */
    private void uploadPictures(File photoFile) {
        // Every photo carries the same account and form fields, so only the file differs between
        // requests. The account is the saved user number.
        Map<String, String> params = new HashMap<>();
        params.put("account", AppPreferrences.getUserNumber(CompanyCargoApprove.this));
        params.put("company", companyName);
        params.put("name", legalName);
        params.put("identityNum", legalIdentity);
        params.put("phone", phone);
        params.put("email", email);

        String fileKey="photo";

        // This activity registers as the listener before each upload, so the done and progress
        // callbacks below come back here.
        UploadPhotoImage uploadUtil = UploadPhotoImage.getInstance();
        uploadUtil.setOnUploadProcessListener(this);;
        uploadUtil.uploadFile( photoFile,fileKey,ConstantVar.companyCargoIdentify, params);
    }

    /**处理选择的图片*/
    @Override
    public void onItemClick(Object item, int position) {
        CommonUtils.choosePicItemClick(position,CompanyCargoApprove.this);
    }

    @Override
    protected UploadImageCallback getCallback() {
        return null;
    }
    /**
     * Shared by the queuing loop and the result handler. uploadResultCount counts the results of
     * the current batch, uploadFailed latches true on any non-success code, and
     * uploadCurrentNumber is copied into each result's arg2.
     */
    private int uploadCurrentNumber=0;
    private int uploadResultCount=0;
    private boolean uploadFailed=false;

    @Override
    public void onUploadDone(int responseCode, String message) {
        // The result is reposted to the handler instead of being acted on here, so counting, the
        // dialog and finishing all happen on the handler's thread.
        Message msg=Message.obtain();
        msg.what=ConstantVar.UPLOAD_FILE_DONE;
        msg.arg1=responseCode;
        msg.obj=message;
        msg.arg2=uploadCurrentNumber;
        CommonUtils.debug("uploadDone===>"+uploadCurrentNumber);
        handler.sendMessage(msg);
    }

    @Override
    public void onUploadProcess(int uploadSize) {
        // Progress and init messages carry sizes in arg1. The handler's switch has no case for
        // them, so they reach only the base handleMessage.
        Message msg=Message.obtain();
        msg.what=ConstantVar.UPLOAD_IN_PROCESS;
        msg.arg1=uploadSize;
        handler.sendMessage(msg);
    }

    @Override
    public void initUpload(int fileSize) {
        Message msg=Message.obtain();
        msg.what=ConstantVar.UPLOAD_INIT_PROCESS;
        msg.arg1=fileSize;
        handler.sendMessage(msg);
    }

    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case ConstantVar.TO_UPLOAD_FILE:
                    File file= (File) msg.obj;
                    CommonUtils.debug("上传的文件是-msg.obj-->"+msg.obj);
                    uploadPictures(file);
                    break;
                // The last result message of the batch closes the dialog. If every code was 1
                // the screen finishes with RESULT_OK. Otherwise only a failure toast shows
                // and the screen stays open.
                case ConstantVar.UPLOAD_FILE_DONE:
                    ConstantVar.chooseGallery=false;
                    ConstantVar.chooseCamera=false;
                    String result = "响应码：" + msg.arg1 + "\n响应信息：" + msg.obj + "\n耗时：" + UploadPhotoImage.getRequestTime() + "秒";
                    CommonUtils.debug("handler====" + result);
                    uploadResultCount++;
                    // One non-success code marks the whole batch failed. For example, codes
                    // 1,1,0,1 still count to four but end in the failure toast.
                    if (msg.arg1 != UploadPhotoImage.UPLOAD_SUCCESS_CODE) {
                        uploadFailed = true;
                    }
                    // Nothing more happens until the count reaches the number queued. A result
                    // that arrives while picList is still null, before any confirm, is only
                    // counted.
                    if (picList == null || uploadResultCount < picList.size()) {
                        break;
                    }
                    dialog.dismiss();
                    if (!uploadFailed) {
                        CommonUtils.debug( "handler--msg.arg2---uploadDone===>"+msg.arg2);
                        dialog.dismiss();
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        CommonUtils.showToast(CompanyCargoApprove.this, "上传失败");
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
