/*
 * Shows the signed-in user's profile and lets them change the avatar, name, sex and email. On
 * creation, getInfoData posts the account to personalInfo, stores the returned name, sex, email
 * and photo URL in AppPreferrences, shows them, and loads the avatar through Glide. The name, sex
 * and email rows open PublicEditInfo for a result keyed by the EDIT_ constants, and the returned
 * "newContent" replaces the shown text. A new avatar is chosen through the chooser. When the
 * callback from getCallback has uploadImg called, it queues TO_UPLOAD_FILE, toUploadFile uploads
 * the picture, and the handler reports the outcome from onUploadDone and stores the new photo URL.
 */
package boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseDealPicActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.bean.PersonalInfo;
import boxinfo.zih.com.boxinfogallary.bean.SimpleBean;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.interfacer.UploadImageCallback;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;
import boxinfo.zih.com.boxinfogallary.utils.UploadPhotoImage;
import boxinfo.zih.com.boxinfogallary.utils.camera.CameraUtils;

import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PersonalInfoShow extends BaseDealPicActivity implements View.OnClickListener, OnItemClickListener,
        UploadPhotoImage.OnUploadProcessListener {
    private ImageView iv_poto;
    private TextView tv_name;
    private TextView tv_sex;
    private TextView tv_phone_number;
    private TextView tv_email;
    private LinearLayout ll_change_photo;
    private LinearLayout ll_edit_name;
    private LinearLayout ll_change_sex;
    private LinearLayout ll_change_email;
    private String name;
    private String sex;
    private String email;

    /**
     * Request codes for PublicEditInfo, also sent as its "change" extra; onActivityResult uses the
     * request code to choose which label to update.
     */
    private final int EDIT_NAME = 1;
    private final int EDIT_SEX = 2;
    private final int EDIT_EMAIL = 5;

    /**
     * Created lazily by toUploadFile and reused across uploads; the done branch of handler
     * dismisses it, so it must exist before any UPLOAD_FILE_DONE is handled.
     */
    private ProgressDialog mDialog;
    private UploadImageCallback callback;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setLeftText("我 > 个人资料");
        helper.setTextLeftDrawableGone();

        getInfoData();
    }

    /**
     * The reply values are written to AppPreferrences first, and the avatar is then loaded from
     * the stored photo URL, so the view shows exactly the address that was saved.
     */
    private void getInfoData() {
        Map<String, String> params = new HashMap<>();
        params.put("account", AppPreferrences.getUserNumber(this));
        PostTools.postData(ConstantVar.personalInfo, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("获取个人资料--->" + response);
                PersonalInfo bean = new Gson().fromJson(response, PersonalInfo.class);
                name = bean.name;
                sex = bean.sex;
                email = bean.email;
                // imgAddress from the reply is appended to basePicUrl to form the full address
                // that is stored and loaded.
                String photoUrl = ConstantVar.basePicUrl + bean.imgAddress;
                CommonUtils.debug("头像地址---》" + photoUrl);

                AppPreferrences.setUserNick(PersonalInfoShow.this, name);
                AppPreferrences.setUserEmail(PersonalInfoShow.this, email);
                AppPreferrences.setUserPhoto(PersonalInfoShow.this, photoUrl);
                AppPreferrences.setUserSex(PersonalInfoShow.this, sex);

                tv_name.setText(name);
                // The reply has no phone number, so the stored account number is shown in its
                // place.
                tv_phone_number.setText(AppPreferrences.getUserNumber(PersonalInfoShow.this));
                tv_email.setText(email);
                tv_sex.setText(sex);
                // Clearing the bitmap first keeps the previous avatar from staying on screen while
                // Glide loads the new one.
                iv_poto.setImageBitmap(null);
                // The signature joins RESET_PHOTO with "X", for example "0X" and then "1X" after
                // an upload. A new signature changes Glide's cache key, so an avatar at an
                // unchanged URL is fetched again. Glide refuses a screen that was closed before
                // the reply.
                if (!isDestroyed()) {
                    Glide.with(PersonalInfoShow.this)
                            .load(AppPreferrences.getUserPhoto(PersonalInfoShow.this))
                            .signature(new StringSignature(ConstantVar.RESET_PHOTO + "X"))
                            .into(iv_poto);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.personal_info_show;
    }

    private void initView() {
        iv_poto = (ImageView) findViewById(R.id.iv_photo);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        tv_phone_number = (TextView) findViewById(R.id.tv_phone_number);
        tv_email = (TextView) findViewById(R.id.tv_email);
        ll_change_photo = (LinearLayout) findViewById(R.id.ll_change_photo);
        ll_edit_name = (LinearLayout) findViewById(R.id.ll_edit_name);
        ll_change_sex = (LinearLayout) findViewById(R.id.ll_change_sex);
        ll_change_email = (LinearLayout) findViewById(R.id.ll_change_email);

        ll_change_photo.setOnClickListener(this);
        ll_edit_name.setOnClickListener(this);
        ll_change_sex.setOnClickListener(this);
        ll_change_email.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // photoMap is cleared so it holds only the newly chosen picture, and currentSetImg
            // points at the avatar view as the target of the choice.
            case R.id.ll_change_photo:
                ConstantVar.photoMap.clear();
                currentSetImg = iv_poto;
                CameraUtils.showChoosePicDialog(this, this);
                return;

            // Each edit row passes its current value under its own extra key, plus its EDIT_ code
            // as "change"; the same code is the request code, so onActivityResult knows which
            // label to update.
            case R.id.ll_edit_name:
                startActivityForResult(new Intent(this, PublicEditInfo.class)
                        .putExtra("name", name)
                        .putExtra("change", EDIT_NAME), EDIT_NAME);
                return;

            case R.id.ll_change_sex:
                startActivityForResult(new Intent(this, PublicEditInfo.class)
                        .putExtra("sex", sex)
                        .putExtra("change", EDIT_SEX), EDIT_SEX);
                return;

            case R.id.ll_change_email:
                startActivityForResult(new Intent(this, PublicEditInfo.class)
                        .putExtra("email", email)
                        .putExtra("change", EDIT_EMAIL), EDIT_EMAIL);
                return;
        }
    }

    @Override
    protected UploadImageCallback getCallback() {
        // Each call creates a new callback and keeps it in the field. Its uploadImg only posts
        // TO_UPLOAD_FILE, so the upload itself starts later on the handler's thread.
        return callback = new UploadImageCallback() {
            @Override
            public void uploadImg() {
                CommonUtils.debug("callback---->handler发送");
                handler.sendEmptyMessage(ConstantVar.TO_UPLOAD_FILE);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result is applied whenever data is present, whatever the resultCode is; any request
        // code other than the three EDIT_ values changes nothing, and the super call runs in every
        // case.
        if (data != null) {
            CommonUtils.debug("personalInfoShow------------result--->"
                    + requestCode + "--resultCode==" + resultCode + "----data==" + data.getStringExtra("newContent"));
            String changeContent = data.getStringExtra("newContent");
            switch (requestCode) {
                case EDIT_NAME:
                    tv_name.setText(changeContent);
                    break;
                case EDIT_SEX:
                    tv_sex.setText(changeContent);
                    break;

                case EDIT_EMAIL:
                    tv_email.setText(changeContent);
                    break;
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(Object o, int position) {
        CommonUtils.choosePicItemClick(position, this);
    }

    /**
     * Runs on the thread that created the activity and handles only the upload start and upload
     * done messages; UPLOAD_IN_PROCESS and UPLOAD_INIT_PROCESS pass straight to
     * super.handleMessage.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ConstantVar.TO_UPLOAD_FILE: {
                    toUploadFile();
                    break;
                }

                case ConstantVar.UPLOAD_FILE_DONE: {
                    // This summary of response code, server message and request time is only
                    // logged.
                    String resulet = "响应码：" + msg.arg1 + "\n"
                            + "响应信息：" + msg.obj + "\n"
                            + "耗时：" + UploadPhotoImage.getRequestTime() + "秒";
                    CommonUtils.debug("handler====" + resulet);
                    mDialog.dismiss();
                    if (msg.arg1 == UploadPhotoImage.UPLOAD_SUCCESS_CODE) {
                        // This counter feeds the Glide signature in getInfoData; bumping it only
                        // after a successful upload forces the next profile load to skip the
                        // cached avatar.
                        ConstantVar.RESET_PHOTO++;
                        String saveResult = (String) msg.obj;
                        // The reply body is parsed as a SimpleBean; the stored photo URL changes
                        // only when a savepath is present, otherwise the previous URL stays.
                        SimpleBean bean = new Gson().fromJson(saveResult, SimpleBean.class);
                        if (bean != null && bean.savepath != null) {
                            AppPreferrences.setUserPhoto(PersonalInfoShow.this,
                                    ConstantVar.basePicUrl + bean.savepath);
                        }
                        // Both chooser flags are cleared only on success; after a failure they
                        // keep their values.
                        ConstantVar.chooseCamera = false;
                        ConstantVar.chooseGallery = false;
                        CommonUtils.showToast(PersonalInfoShow.this, "修改头像成功");

                    } else {
                        CommonUtils.showToast(PersonalInfoShow.this, "上传头像失败");
                    }
                    break;
                }

            }
            super.handleMessage(msg);
        }
    };

    //上传更新头像逻辑
    private void toUploadFile() {
        // Uploading requires a login; otherwise a message is shown anchored to tv_phone_number and
        // nothing is sent.
        if (!AppPreferrences.getIsLogin(this)) {
            CommonUtils.showSnakeToast(tv_phone_number, "请先登录");
        } else {
            if (mDialog == null) {
                mDialog = new ProgressDialog(this);
            }
            mDialog.setTitle("");
            mDialog.setMessage("正在上传头像...");
            mDialog.setCancelable(false);
            mDialog.show();

            // 上传用户头像
            String fileKey = "photo";
            // The uploader from getInstance takes this activity as its listener before each
            // upload, so its done and progress callbacks arrive here.
            UploadPhotoImage uploadUtil = UploadPhotoImage.getInstance();
            uploadUtil.setOnUploadProcessListener(this); //设置监听器监听上传状态
            // 获取图片
            File file = CommonUtils.getPictureFile();
            //  设置要上传的参数
            Map<String, String> params = new HashMap<>();
            params.put("account", AppPreferrences.getUserNumber(this));
            // 地址
            String url = ConstantVar.editPhoto;
            uploadUtil.uploadFile(file, fileKey, url, params);
        }
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    public void onUploadDone(int responseCode, String message) {
        // Forwards the response code and raw reply to handler, so the dialog and toasts are
        // handled on its thread.
        Message msg = Message.obtain();
        msg.what = ConstantVar.UPLOAD_FILE_DONE;
        msg.arg1 = responseCode;
        msg.obj = message;
        handler.sendMessage(msg);
    }

    @Override
    public void onUploadProcess(int uploadSize) {
        // Progress is posted as UPLOAD_IN_PROCESS with the uploaded size in arg1; handler has no
        // case for it.
        Message msg = Message.obtain();
        msg.what = ConstantVar.UPLOAD_IN_PROCESS;
        msg.arg1 = uploadSize;
        handler.sendMessage(msg);
    }

    @Override
    public void initUpload(int fileSize) {
        // The file size is posted as UPLOAD_INIT_PROCESS in arg1 and, like progress, is not acted
        // on by handler.
        Message msg = Message.obtain();
        msg.what = ConstantVar.UPLOAD_INIT_PROCESS;
        msg.arg1 = fileSize;
        handler.sendMessage(msg);
    }
}
