/*
 * Collects a personal cargo owner's approval data, which is three photos (portrait, ID front, ID
 * back) and four text fields, and then uploads it. A photo button records which ImageView is being
 * filled and opens a picker dialog whose choice goes to onItemClick. Confirm runs verifyInfo,
 * which validates the fields, requires ConstantVar.photoMap to hold exactly three entries and
 * posts one TO_UPLOAD_FILE message per file. The handler uploads each file and counts the
 * UPLOAD_FILE_DONE results that onUploadDone posts back. The activity finishes with RESULT_OK
 * after all three succeed. The static photoMap is shared state, so onCreate clears it.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseDealPicFragment;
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

public class PersonalApproveFragment extends BaseDealPicFragment
        implements View.OnClickListener, OnItemClickListener, UploadPhotoImage.OnUploadProcessListener {
    /**
     * The exact number of photoMap entries verifyInfo needs, matching the three photo slots.
     */
    private int PICTURENUMBER = 3;
    private View view;
    private ImageView iv_person_photo, iv_person_ID_front, iv_person_ID_back;
    private EditText et_company_name, et_company_legal_name, et_company_legal_identity, et_company_telephone, et_company_email;
    private Button btn_personal_photo, btn_ID_front, btn_ID_back;
    private TextView tv_first, tv_second, tv_third, tv_fourth, tv_fifth;
    private TextView tv_cancle, tv_confirm;
    private ProgressDialog dialog;
    /**
     * Set to one of the three CLICK_ constants by the photo buttons. It is -1 until a button is
     * pressed.
     */
    private int CLICK_TYPE = -1;
    private final int CLICK_PHOTO = 0;
    private final int CLICK_ID_FRONT = 1;
    private final int CLICK_ID_BACK = 2;
    /**
     * Built fresh on each confirm in the fixed order portrait, ID front, ID back. Its size of 3 is
     * the success count that ends the activity.
     */
    private List<File> picList;
    /**
     * Taken from the inputs during validation and sent again as form fields with every file in
     * uploadPictures.
     */
    private String legalName, legalIdentity, phone, email;
    private LinearLayout ll_first;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.personal_cargo_approve, null, false);
        initView();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //每一次进入这里先清空，防止将上次没有来得及上传的图片继续上传
        ConstantVar.photoMap.clear();
    }

    /**
     * Binds the views, hides the cancel text so that only confirm is wired, and relabels the
     * company form rows for an individual owner.
     */
    private void initView() {
        /**
         * 个人货主上传照片
         */
        iv_person_photo = (ImageView) view.findViewById(R.id.iv_person_photo);
        btn_personal_photo = (Button) view.findViewById(R.id.btn_personal_photo);
        iv_person_ID_front = (ImageView) view.findViewById(R.id.iv_person_ID_front);
        btn_ID_front = (Button) view.findViewById(R.id.btn_ID_front);
        iv_person_ID_back = (ImageView) view.findViewById(R.id.iv_person_ID_back);
        btn_ID_back = (Button) view.findViewById(R.id.btn_ID_back);

        tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        tv_cancle.setVisibility(View.GONE);
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_first = (TextView) view.findViewById(R.id.tv_first);
        tv_second = (TextView) view.findViewById(R.id.tv_second);
        tv_third = (TextView) view.findViewById(R.id.tv_third);
        tv_fourth = (TextView) view.findViewById(R.id.tv_fourth);
        tv_fifth = (TextView) view.findViewById(R.id.tv_fifth);
        et_company_legal_name = (EditText) view.findViewById(R.id.et_company_legal_name);
        et_company_legal_identity = (EditText) view.findViewById(R.id.et_company_legal_identity);
        et_company_telephone = (EditText) view.findViewById(R.id.et_company_telephone);
        et_company_email = (EditText) view.findViewById(R.id.et_company_email);

        /**
         * 个人货主只需要后面五个输入框，所以隐藏第一个
         */
        ll_first = (LinearLayout) view.findViewById(R.id.ll_first);
        ll_first.setVisibility(View.GONE);
        // The EditText fields keep their company names, but the labels now ask for the owner's
        // name, ID number, phone and email.
        tv_second.setText("货主姓名");
        tv_third.setText("身份证号");
        tv_fourth.setText("联系电话");
        tv_fifth.setText("电子邮箱");

        btn_personal_photo.setOnClickListener(this);
        btn_ID_front.setOnClickListener(this);
        btn_ID_back.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each photo button stores its target ImageView in the inherited currentSetImg before
            // it opens the picker, with this fragment as the dialog's item listener.
            case R.id.btn_personal_photo:
                CLICK_TYPE = CLICK_PHOTO;
                currentSetImg = iv_person_photo;
                CameraUtils.showChoosePicDialog(getContext(), this);
                break;
            case R.id.btn_ID_front:
                CLICK_TYPE = CLICK_ID_FRONT;
                currentSetImg = iv_person_ID_front;
                CameraUtils.showChoosePicDialog(getContext(), this);
                break;
            case R.id.btn_ID_back:
                CLICK_TYPE = CLICK_ID_BACK;
                currentSetImg = iv_person_ID_back;
                CameraUtils.showChoosePicDialog(getContext(), this);
                break;
            case R.id.tv_confirm:
                verifyInfo();
                break;
            default:
                break;
        }
    }

    /**
     * 验证输入信息
     */
    private void verifyInfo() {
        // The values are trimmed, so input made only of spaces counts as empty.
        legalName = et_company_legal_name.getText().toString().trim();
        legalIdentity = et_company_legal_identity.getText().toString().trim();
        phone = et_company_telephone.getText().toString().trim();
        email = et_company_email.getText().toString().trim();
        // The checks run in order: all four emptiness checks, then the formats, then the photo
        // count. The first failure shows one toast and returns. For example, an empty email
        // together with a bad phone number reports only the empty email.
        if (TextUtils.isEmpty(legalName)) {
            CommonUtils.showToast(getContext(), "请输入货主姓名");
            return;
        } else if (TextUtils.isEmpty(legalIdentity)) {
            CommonUtils.showToast(getContext(), "请输入货主身份证号");
            return;
        } else if (TextUtils.isEmpty(phone)) {
            CommonUtils.showToast(getContext(), "请输入货主联系电话");
            return;
        } else if (TextUtils.isEmpty(email)) {
            CommonUtils.showToast(getContext(), "请输入货主电子邮箱");
            return;
        } else if (!CommonUtils.isIdentityNumber(legalIdentity)) {
            CommonUtils.showToast(getContext(), "请输入正确的身份证号码");
            return;
        } else if (!CommonUtils.isMobileNum(phone)) {
            CommonUtils.showToast(getContext(), "请输入正确的联系电话");
            return;
        } else if (!CommonUtils.isEmail(email)) {
            CommonUtils.showToast(getContext(), "请输入正确的电子邮箱");
            return;
        } else if (ConstantVar.photoMap.size() != PICTURENUMBER) {
            CommonUtils.showToast(getContext(), "请将资料补充完整再上传");
            return;
        }
        // The dialog is not cancelable, so the user cannot dismiss it during the upload. It is
        // dismissed when all uploads succeed or when any upload fails.
        if (dialog == null) {
            // The dialog is created once and reused on later confirm attempts.
            dialog = new ProgressDialog(getContext());
            dialog.setMessage("正在上传...");
            dialog.setCancelable(false);
        }
        dialog.show();
        // The counter is reset so that a retry after a failed attempt starts from zero and earlier
        // successes do not count toward the three.
        uploadSuccessNumber = 0;
        picList = new ArrayList<>();
        picList.add(0, ConstantVar.photoMap.get(iv_person_photo));
        picList.add(1, ConstantVar.photoMap.get(iv_person_ID_front));
        picList.add(2, ConstantVar.photoMap.get(iv_person_ID_back));
        // Uploads are queued as messages, not started here. When the handler runs on this thread,
        // none is handled before verifyInfo returns, so uploadCurrentNumber already holds the last
        // index, 2.
        for (int i = 0; i < picList.size(); i++) {
            Message msg = Message.obtain();
            msg.what = ConstantVar.TO_UPLOAD_FILE;
            msg.obj = picList.get(i);
            handler.sendMessage(msg);
            uploadCurrentNumber = i;
        }
    }

    private int uploadCurrentNumber = 0;
    private int uploadSuccessNumber = 0;
    /**
     * Moves upload work and upload results onto the thread of the handler's looper.
     * UPLOAD_INIT_PROCESS messages from initUpload have no case and fall through to default.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ConstantVar.TO_UPLOAD_FILE:
                    File file = (File) msg.obj;
                    CommonUtils.debug("上传的文件是-msg.obj-->" + msg.obj);
                    uploadPictures(file);
                    break;
                case ConstantVar.UPLOAD_FILE_DONE:
                    // The static camera and gallery flags are cleared on every done message,
                    // whether it succeeded or failed.
                    ConstantVar.chooseGallery = false;
                    ConstantVar.chooseCamera = false;
                    CommonUtils.debug("handler--msg.arg2---uploadDone===>" + msg.arg2);
                    // Each of the three uploads reports separately. Once every upload has returned
                    // code 1 the activity closes with RESULT_OK. Any other code dismisses the
                    // dialog and shows a toast.
                    if (msg.arg1 == UploadPhotoImage.UPLOAD_SUCCESS_CODE) {
                        uploadSuccessNumber++;
                        // Example: success, failure, success leaves the count at 2. The dialog was
                        // dismissed at the failure and the activity stays open, so the user can
                        // press confirm again.
                        if (uploadSuccessNumber == picList.size()) {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            // The result Intent carries no extras; only RESULT_OK is passed back.
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        }
                    } else {
                        dialog.dismiss();
                        CommonUtils.showToast(getContext(), "上传失败");
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }

    };

    /**
     * Each call sends one file under the key photo to ConstantVar.personalCargoIdentify, together
     * with the account and all four text fields. The three files therefore go out as three
     * separate requests carrying the same form data.
     */
    private void uploadPictures(File file) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("account", AppPreferrences.getUserNumber(getContext()));
        params.put("name", legalName);
        params.put("identityNum", legalIdentity);
        params.put("phone", phone);
        params.put("email", email);
        String fileKey = "photo";
        // The shared uploader instance gets this fragment as its listener again on every call,
        // before the upload starts.
        UploadPhotoImage uploadUtil = UploadPhotoImage.getInstance();
        uploadUtil.setOnUploadProcessListener(this);
        uploadUtil.uploadFile(file, fileKey, ConstantVar.personalCargoIdentify, params);
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Passes the chosen dialog row and the host activity to CommonUtils.choosePicItemClick.
        CommonUtils.choosePicItemClick(position, getActivity());
    }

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

    }

    @Override
    public void initUpload(int fileSize) {
        Message msg = Message.obtain();
        msg.what = ConstantVar.UPLOAD_INIT_PROCESS;
        msg.arg1 = fileSize;
        handler.sendMessage(msg);
    }

    @Override
    protected UploadImageCallback getCallback() {
        return null;
    }


}
