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

/**
 * 我的发布 货代
 */

public class MyPublishHuodaiFragment extends BaseMyPublishSourceFragment {
    @Override
    protected void getDatas() {
        // Global flag. The source lists set it false, while the inquiry list sets it true.
        ConstantVar.Visable = false;
        Map<String, String> map= new HashMap<>();
        map.put("account", AppPreferrences.getUserNumber(getActivity()));
        PostTools.postData(ConstantVar.myPublishHuodaiUrl, map, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("我发布的货代信息--->" + response);
                MyPublishBean bean = new Gson().fromJson(response, MyPublishBean.class);
                if (bean != null) {
                    // Success is judged by whether the list is present, not by flag. A null list
                    // shows the server message, an empty list clears the rows, and a null bean is
                    // ignored.
                    if (bean.list != null) {
                        // getDatas runs on every resume, so the reply replaces the rows.
                        dataList.clear();
                        dataList.addAll(bean.list);
                        adapter.notifyDataSetChanged();
                    } else {
                        CommonUtils.showToast(getContext(),bean.message);

                    }
                }
            }
        });

    }

    @Override
    protected void search() {

    }

    @Override
    protected int getType() {
        // 4 selects the freight-forwarder detail type.
        return ConstantVar.PUBLISH_HUODAI;
    }
}
