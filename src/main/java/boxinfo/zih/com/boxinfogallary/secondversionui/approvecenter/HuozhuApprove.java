/*
 * Cargo-owner approval screen with a personal mode (huozhuFlag 0) and a company mode (1), switched
 * by the two title tabs. The flag decides which rows show, whether the company name is checked and
 * sent, the request URL, and the photo count and order the base class uploads. Switching tabs
 * doesn't clear ConstantVar.photoMap, so ID photos picked in one mode are still used in the other.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.approvecenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;

import java.util.HashMap;
import java.util.Map;

public class HuozhuApprove extends BaseApproveActivity implements View.OnClickListener {

    /**
     * 0 for personal, 1 for company; changed only by translatePageView.
     */
    private int huozhuFlag = 0;
    private String requestUrl;
    private String companyName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.setTitle("货主认证");
        ConstantVar.photoMap.clear();
        ll_drive_card.setVisibility(View.GONE);
        ll_cargo_title.setVisibility(View.VISIBLE);
        tv_personal_cargo.setOnClickListener(this);
        tv_company_cargo.setOnClickListener(this);
        translatePageView(huozhuFlag);
    }

    /**
     * Any flag other than 0 selects company mode. Company mode hides the head-photo row, matching
     * sortPictureFile, which leaves that photo out there.
     */
    private void translatePageView(int flag) {
        if (flag == 0) {//个人货主
            tv_personal_cargo.setTextColor(getResources().getColor(R.color.orange));
            tv_company_cargo.setTextColor(getResources().getColor(R.color.black));
            ll_first.setVisibility(View.GONE);
            ll_upload_personal_head_photo.setVisibility(View.VISIBLE);
            ll_qiye_yingyezhao.setVisibility(View.GONE);
            ll_tongyi_xinyong.setVisibility(View.GONE);
            tv_second.setText("货主姓名");
            tv_third.setText("身份证号");
            tv_fourth.setText("联系电话");
            tv_fifth.setText("电子邮箱");
            huozhuFlag = 0;
        } else {//企业货主
            tv_company_cargo.setTextColor(getResources().getColor(R.color.orange));
            tv_personal_cargo.setTextColor(getResources().getColor(R.color.black));
            ll_first.setVisibility(View.VISIBLE);
            ll_upload_personal_head_photo.setVisibility(View.GONE);
            ll_qiye_yingyezhao.setVisibility(View.VISIBLE);
            ll_tongyi_xinyong.setVisibility(View.VISIBLE);
            tv_second.setText("企业法人姓名");
            tv_third.setText("法人身份证号");
            tv_fourth.setText("公司联系电话");
            tv_fifth.setText("公司电子邮箱");
            huozhuFlag = 1;
        }
    }

    /**
     * In company mode the first input is checked before the shared checks; in personal mode it is
     * skipped, so companyName keeps whatever was read last but is sent only in company mode.
     */
    @Override
    protected void commitInfo() {
        if(huozhuFlag == 1){
            companyName = et_input_first.getText().toString().trim();
            if(TextUtils.isEmpty(companyName)){
                CommonUtils.showToast(this, "请输入企业名称");
                return;
            }
        }
        super.commitInfo();
    }

    /**
     * 返回多张照片需要的参数
     */
    @Override
    public Map<String, String> getUploadPicturesParams(int index) {
        Map<String, String> params = new HashMap<>();
        params.put("account", AppPreferrences.getUserNumber(this));
        params.put("name", name);
        params.put("identityNum", identifyNumber);
        params.put("phone", phoneNumber);
        params.put("email", email);
        params.put("index", index + "");
        CommonUtils.debug("货主当前图片索引---》"+index);
        if (huozhuFlag != 0) {//企业货主
            params.put("company", companyName);
        }
        return params;
    }

    @Override
    public String getRequestUrl() {
        // The base handler calls this for every upload, so the URL follows whichever mode was
        // active at that moment.
        if (huozhuFlag == 0) {
            requestUrl = ConstantVar.personalCargoIdentify;
        }else{
            requestUrl = ConstantVar.companyCargoIdentify;
        }
        return requestUrl;
    }

    @Override
    public int getPictureNumber() {
        CommonUtils.debug("要上传的图片是"+((huozhuFlag == 0) ? 3 : 4)+"张");
        // Must equal the number of entries sortPictureFile adds for the same flag: 3 personal, 4
        // company.
        return (huozhuFlag != 0) ? 4 : 3;
    }

    @Override
    public void onClick(View view) {
        // The base call handles the photo buttons and confirm; tab clicks fall through its default
        // case and are handled below. Both listeners are this same object, so no click is handled
        // twice.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_personal_cargo:
                translatePageView(0);
                break;
            case R.id.tv_company_cargo:
                translatePageView(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void sortPictureFile() {
        picList.clear();//首先清空之前的数据，避免重复提交
        //参数：指定图片在集合中的索引
        if (huozhuFlag == 0) {//个人货主
            picList.add(0, ConstantVar.photoMap.get(iv_person_photo));
            picList.add(1, ConstantVar.photoMap.get(iv_person_ID_front));
            picList.add(2, ConstantVar.photoMap.get(iv_person_ID_back));
        } else {//企业货主
            picList.add(0, ConstantVar.photoMap.get(iv_person_ID_front));
            picList.add(1, ConstantVar.photoMap.get(iv_person_ID_back));
            picList.add(2, ConstantVar.photoMap.get(iv_qiye_yingyezhao));
            picList.add(3, ConstantVar.photoMap.get(iv_tongyi_xinyong));
        }
    }
}
