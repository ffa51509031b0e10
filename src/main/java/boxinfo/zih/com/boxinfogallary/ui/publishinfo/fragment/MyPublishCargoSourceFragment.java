package boxinfo.zih.com.boxinfogallary.ui.publishinfo.fragment;

import boxinfo.zih.com.boxinfogallary.bean.MyPublishBean;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class MyPublishCargoSourceFragment extends BaseMyPublishSourceFragment {
    @Override
    protected void getDatas() {
        // Global flag. The source lists set it false, while the inquiry list sets it true.
        ConstantVar.Visable = false;
        Map<String, String> map= new HashMap<>();
        map.put("account", AppPreferrences.getUserNumber(getActivity()));
        // Only the account is posted. The result is handled in the callback.
        PostTools.postData(ConstantVar.myPublishCargoSourceUrl, map, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("我发布的货源信息--->" + response);
                MyPublishBean bean = new Gson().fromJson(response, MyPublishBean.class);
                if (bean != null) {
                    // flag 0 means success. The list replaces the rows, and an empty
                    // one clears them. Any other flag shows the server message, and a null
                    // bean is ignored.
                    if (bean.flag==0) {
                        // getDatas runs on every resume, so the reply replaces the rows.
                        dataList.clear();
                        if (bean.list != null) {
                            dataList.addAll(bean.list);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        CommonUtils.showToast(getContext(),bean.message);

                    }
                }
            }
        });

    }

    @Override
    protected int getType() {
        // 1 selects the cargo-source detail type.
        return ConstantVar.PUBLISH_CARGO;
    }

    @Override
    protected void search() {

    }

  
}
