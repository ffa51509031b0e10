/*
 * Loads the user's published inquiries, either all of them through getDatas or filtered through
 * search using values held in static ConstantVar fields. Both methods empty the list and redraw
 * before posting to the same inquiry endpoint. On success they append the reply's rows and drop
 * every row whose getIniYuliu1 equals "1". Unlike the other publish lists, this one sets Visable
 * to true.
 */
package boxinfo.zih.com.boxinfogallary.ui.publishinfo.fragment;

import android.util.Log;

import boxinfo.zih.com.boxinfogallary.bean.MyPublishInquiryBean;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class MyPublishInquiryFragment extends BaseMyPublishSourceFragment {
    @Override
    protected void getDatas() {
        // Rows are cleared before the request is sent, so the list stays empty while the reply is
        // pending and after a failed or non-zero-state reply.
        dataList.clear();
        adapter.notifyDataSetChanged();
        ConstantVar.Visable=true;
        Log.i("请求数据","不刷新");
        Map<String ,String > map = new HashMap<>();
        map.put("account", AppPreferrences.getUserNumber(getActivity()));
        Log.i("我发布的询价信息","前");
        PostTools.postData(ConstantVar.myPublishInquiryUrl, map, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("我发布的询价信息地址--->"+ConstantVar.myPublishInquiryUrl);
                CommonUtils.debug("我发布的询价信息--->" + response);
                MyPublishInquiryBean bean = new Gson().fromJson(response, MyPublishInquiryBean.class);
                Log.i("我发布的询价信息",response);
                if (bean != null ) {
                    // A state of 0 means success and any other value shows the server message. A
                    // null or empty data list adds nothing and skips the redraw.
                    if (bean.getState()==0){
                        if (bean.getData() != null&&bean.getData().size()>0) {
                            dataList.addAll(bean.getData());
                            // The loop walks backward so each removal does not shift rows still to
                            // be checked. For example, with three rows where indexes 2 and 1 are
                            // "1", i=3 removes index 2, i=2 removes index 1 and i=1 keeps index 0,
                            // whereas a forward walk would skip the row after each removal.
                            for (int i=dataList.size();i>0;i--){
                                MyPublishInquiryBean.DataBean bean1= (MyPublishInquiryBean.DataBean) dataList.get(i-1);
                                if (bean1.getIniYuliu1().equals("1")){
                                    dataList.remove(i-1);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }else{
                    CommonUtils.showToast(getContext(),bean.getMessage());
                        }
                    }
            }
        });
    }

    @Override
    protected int getType() {
        return ConstantVar.PUBLISH_INQUIRY;
    }

    @Override
    protected void search() {
        dataList.clear();
        adapter.notifyDataSetChanged();
        //获取搜索的参数信息
        String unloadAddress = ConstantVar.IniUnloadAddress;//卸货地
        String partAddress = ConstantVar.IniPartAddress;//装货地
        String transportType = ConstantVar.IniFortune;
        String goodsVolume = ConstantVar.IniGoodsVolume;//货物体积
        String goodsWeight = ConstantVar.IniGoodsWeight;

        Map<String, String> map = new HashMap<>();
        map.put("account", AppPreferrences.getUserNumber(getActivity()));
        map.put("iniUnloadAddress", unloadAddress);
        map.put("iniPartAddress", partAddress);
        map.put("iniFortune", transportType);
        map.put("iniGoodsVolume", goodsVolume);
        map.put("iniGoodsWeight", goodsWeight);
        Log.i("请求数据","刷新");
        PostTools.postData(ConstantVar.myPublishInquiryUrl, map, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("我的发布搜索地址--->"+ConstantVar.myPublishInquiryUrl);
                CommonUtils.debug("我的发布搜索返回信息--->" + response);
                MyPublishInquiryBean bean = new Gson().fromJson(response, MyPublishInquiryBean.class);
                Log.i("我发布的询价搜索信息",response);
                if (bean != null ) {
                    if (bean.getState()==0){
                        // Unlike getDatas, an empty but non-null data list still triggers the
                        // redraw below.
                        if(bean.getData() != null) {
                            if (bean.getData().size() > 0) {
                                dataList.addAll(bean.getData());
                                for (int i=dataList.size();i>0;i--){
                                    MyPublishInquiryBean.DataBean bean1= (MyPublishInquiryBean.DataBean) dataList.get(i-1);
                                    if (bean1.getIniYuliu1().equals("1")){
                                        dataList.remove(i-1);
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }else{
                    CommonUtils.showToast(getContext(),bean.getMessage());
                        }
                    }
            }
        });
        Log.i("重写的方法===","成功");
    }

  
}
