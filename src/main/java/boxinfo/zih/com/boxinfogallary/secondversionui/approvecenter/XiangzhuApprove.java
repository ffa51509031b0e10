/*
 * Extends the inherited approval form into a company approval form that needs five pictures. It
 * hides the driving-card section and requires a company name before the base class handles a
 * click. It supplies the boxRentIdentify URL and the upload parameters sent with each picture
 * index.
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

public class XiangzhuApprove extends BaseApproveActivity {

    private String companyName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ll_drive_card.setVisibility(View.GONE);
        helper.setTitle("箱主认证");
        // The shared static photoMap is emptied so that photos stored by another screen are not
        // sent with this form.
        ConstantVar.photoMap.clear();
    }

    @Override
    public void onClick(View view) {
        companyName = et_input_first.getText().toString().trim();
        // Empty or whitespace-only input gets a toast and goes no further, so the base click
        // handling only runs once companyName holds text.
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
        // The index goes out as text, e.g. 3 becomes "3", next to the account number and the
        // values held in inherited fields.
        params.put("index", "" + index);
        CommonUtils.debug("箱主当前图片索引---》" + index);
        return params;
    }

    @Override
    public String getRequestUrl() {
        return ConstantVar.boxRentIdentify;
    }

    @Override
    public int getPictureNumber() {
        return 5;
    }

    @Override
    public void sortPictureFile() {
        // Clearing first makes each call rebuild the list, so positions 0 to 4 line up with the
        // five pictures from getPictureNumber(), starting with iv_person_photo.
        picList.clear();
        picList.add(0, ConstantVar.photoMap.get(iv_person_photo));
        picList.add(1, ConstantVar.photoMap.get(iv_person_ID_front));
        picList.add(2, ConstantVar.photoMap.get(iv_person_ID_back));
        picList.add(3, ConstantVar.photoMap.get(iv_qiye_yingyezhao));
        picList.add(4, ConstantVar.photoMap.get(iv_tongyi_xinyong));
    }
}
