/*
 * Extends the inherited approval form into a company approval form. It hides the head-photo and
 * driving-card sections. It supplies the base activity with the huodaiApprove URL, a picture count
 * of four and the upload parameters for each picture. onClick saves the trimmed company name
 * before the base class handles the click, so companyName is set before any parameters are built.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.approvecenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;

import java.util.HashMap;
import java.util.Map;

public class NewHuodaiApprove extends BaseApproveActivity {

    private String companyName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.setTitle("货代认证");
        // photoMap is a static map reached through ConstantVar, so it is emptied here to drop
        // photos stored by an earlier screen before this form fills it.
        ConstantVar.photoMap.clear();
        ll_upload_personal_head_photo.setVisibility(View.GONE);
        ll_drive_card.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        companyName = et_input_first.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            CommonUtils.showToast(this, "请输入企业名称");
        } else {
            super.onClick(view);
        }
    }

    @Override
    public Map<String, String> getUploadPicturesParams(int index) {
        Map<String, String> params = new HashMap<>();
        params.put("account", AppPreferrences.getUserNumber(this));
        params.put("company", companyName);
        params.put("name", name);
        params.put("identityNum", identifyNumber);
        params.put("phone", phoneNumber);
        params.put("email", email);
        // The picture index is sent as text, e.g. index 2 becomes "2".
        params.put("index", "" + index);
        CommonUtils.debug("货代当前图片索引---》" + index);
        return params;
    }

    @Override
    public String getRequestUrl() {
        return ConstantVar.huodaiApprove;
    }

    @Override
    public int getPictureNumber() {
        return 4;
    }

    @Override
    public void sortPictureFile() {
        // Slots 0 to 3 take the photos stored in photoMap under iv_person_ID_front,
        // iv_person_ID_back, iv_qiye_yingyezhao and iv_tongyi_xinyong, matching the count of four
        // from getPictureNumber().
        picList.add(0, ConstantVar.photoMap.get(iv_person_ID_front));
        picList.add(1, ConstantVar.photoMap.get(iv_person_ID_back));
        picList.add(2, ConstantVar.photoMap.get(iv_qiye_yingyezhao));
        picList.add(3, ConstantVar.photoMap.get(iv_tongyi_xinyong));
    }
}
