/*
 * Car-owner approval screen: reuses the shared form and upload flow, hides the first input and the
 * company photo rows, and uploads five photos to ConstantVar.carOwnerIdentify, each sent with the
 * same form fields plus its own index.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.approvecenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;

import java.util.HashMap;
import java.util.Map;

public class ChezhuApprove extends BaseApproveActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.setTitle("车主认证");
        // The photo map is static and shared, so it is emptied on entry to keep photos picked on
        // another approval screen from being submitted here.
        ConstantVar.photoMap.clear();
        ll_first.setVisibility(View.GONE);
        tv_second.setText("车主姓名");
        tv_third.setText("身份证号");
        tv_fourth.setText("联系电话");
        tv_fifth.setText("电子邮箱");
        ll_qiye_yingyezhao.setVisibility(View.GONE);
        ll_tongyi_xinyong.setVisibility(View.GONE);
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
        CommonUtils.debug("车主当前图片索引---》"+index);
        return params;
    }

    @Override
    public String getRequestUrl() {
        return ConstantVar.carOwnerIdentify;
    }

    @Override
    public int getPictureNumber() {
        return 5;
    }

    @Override
    public void sortPictureFile() {
        picList.clear();//首先清空之前的数据，避免重复提交
        //参数：指定图片在集合中的索引
        picList.add(0, ConstantVar.photoMap.get(iv_person_photo));
        picList.add(1, ConstantVar.photoMap.get(iv_person_ID_front));
        picList.add(2, ConstantVar.photoMap.get(iv_person_ID_back));
        picList.add(3, ConstantVar.photoMap.get(iv_xingshi));
        picList.add(4, ConstantVar.photoMap.get(iv_jiashi));
    }
}
