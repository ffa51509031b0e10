/*
 * Runs the home screen: a banner carousel, shortcut labels and four short lists of car, goods, box
 * and huodai entries fetched from the server. onCreate builds each list with its adapter and item
 * listener, then starts four POST requests that carry the stored account number. Each response is
 * parsed with Gson, appended to its own list and reported to the matching adapter. onCreateView
 * later attaches those same adapters to the RecyclerViews, which works because onCreate runs
 * first. Item taps need a logged-in user and open a detail screen with the entry's id, while
 * category labels ask the host activity to switch fragments.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.adapter.BaseRecycleAdapter;
import boxinfo.zih.com.boxinfogallary.adapter.IndexBoxInfoListAdapter;
import boxinfo.zih.com.boxinfogallary.adapter.IndexCarInfoListAdapter;
import boxinfo.zih.com.boxinfogallary.adapter.IndexGoodsInfoListAdapter;
import boxinfo.zih.com.boxinfogallary.adapter.IndexHuodaiInfoListAdapter;
import boxinfo.zih.com.boxinfogallary.bean.BoxSourceListData;
import boxinfo.zih.com.boxinfogallary.bean.CarSourceListData;
import boxinfo.zih.com.boxinfogallary.bean.GoodsSourceListData;
import boxinfo.zih.com.boxinfogallary.bean.HuodaiListData;
import boxinfo.zih.com.boxinfogallary.interfacer.PostCallBack;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.EnquiryActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.EtcCardActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.HuodaiDetail;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.ParkListActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.activity.SecondVersionMainActivity;
import boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct.DriverDetail;
import boxinfo.zih.com.boxinfogallary.ui.nopaypage.NoPayBoxSourceDetail;
import boxinfo.zih.com.boxinfogallary.ui.nopaypage.NoPayGoodsSourceDetail;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.utils.PostTools;
import boxinfo.zih.com.boxinfogallary.view.banner.BannerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the click listener for every shortcut label and as the banner's item listener. The host
 * must be a SecondVersionMainActivity, because the category cases in onClick cast getActivity() to
 * it.
 */
public class IndexFragment extends Fragment implements View.OnClickListener, BannerView.OnBannerItemClickListener {

    /*车源，货源，箱源，货代*/
    private TextView tv_car_source, tv_goods_source, tv_box_source, tv_huodai, tv_personal, tv_online_ask, tv_about_us;

    /*货代 等的更多 可跳转到对应的fragment*/
    private TextView tv_huodai_more, tv_box_more, tv_goods_source_more, tv_car_source_more;
    /**
     * tv_etc opens EtcCardActivity, and the four region labels open ParkListActivity with
     * positions 0 to 3 in the order henan, huadong, huabei, huanan.
     */
    private TextView tv_etc, tv_henan, tv_huadong, tv_huabei, tv_huanan;

    private TextView tv_title, tv_title_reback;
    /**
     * One RecyclerView per list, each given a vertical LinearLayoutManager and the matching
     * adapter built in onCreate.
     */
    private RecyclerView find_box_source, find_car_source, find_goods_source, find_huo_dai;

    /*车源数据*/
    private ArrayList<CarSourceListData.CarSourceBean> carDataList;
    /*货源数据*/
    private ArrayList<GoodsSourceListData.GoodsSourceBean> goodsDataList;
    /*箱源数据*/
    private ArrayList<BoxSourceListData.BoxSourceBean> boxDataList;
    /*货代数据*/
    private ArrayList<HuodaiListData.HuodaiBean> huodaiDataList;

    /*车源适配器*/
    private IndexCarInfoListAdapter carAdapter;
    /*货源适配器*/
    private IndexGoodsInfoListAdapter goodsAdapter;
    /*箱源适配器*/
    private IndexBoxInfoListAdapter boxAdapter;
    /*货代适配器*/
    private IndexHuodaiInfoListAdapter huodaiAdapter;

    /*轮播图*/
    private BannerView mBannerView;

    /**
     * The list lives with the fragment rather than the view, so initView clears it before
     * refilling; otherwise a recreated view would add the four banners again.
     */
    private ArrayList<BannerView.Banner> banners = new ArrayList<>();


    /**
     * The lists and adapters are built here, not in onCreateView, so they outlive a recreated view
     * and already exist when initView attaches them; the four requests start once per fragment
     * instance.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        carDataList = new ArrayList<>();
        carAdapter = new IndexCarInfoListAdapter(getActivity(), carDataList);
        carAdapter.setOnItemClickListener(carItemClickListener);

        goodsDataList = new ArrayList<>();
        goodsAdapter = new IndexGoodsInfoListAdapter(getActivity(), goodsDataList);
        goodsAdapter.setOnItemClickListener(goodsItemClickListener);

        boxDataList = new ArrayList<>();
        boxAdapter = new IndexBoxInfoListAdapter(getActivity(), boxDataList);
        boxAdapter.setOnItemClickListener(boxItemClickListener);

        huodaiDataList = new ArrayList<>();
        huodaiAdapter = new IndexHuodaiInfoListAdapter(getActivity(), huodaiDataList);
        huodaiAdapter.setOnItemClickListener(huodaiItemClickListener);

        // Each callback touches only its own list and adapter, so the four responses do not depend
        // on one another.
        getCarSourceData();
        getGoodsSourceData();
        getBoxSourceData();
        getHuodaiData();
    }

    /**
     * Fetches the huodai entries for the stored account and appends them to huodaiDataList, also
     * logging the raw response and the entry count.
     */
    private void getHuodaiData() {
        Map<String, String> params = new HashMap<>();
        params.put("account", AppPreferrences.getUserNumber(getContext()));
        PostTools.postData(ConstantVar.getIndexHuodaiSource, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("首页的货代---" + response);
                Log.i("首页货代返回信息===", response);
                HuodaiListData data = new Gson().fromJson(response, HuodaiListData.class);
                // A null parse result, a missing list or an empty list leaves the data as it is,
                // so the section keeps showing what it already had.
                if (data == null || data.list == null || data.list.size() <= 0) {
                } else {
                    // Entries are appended, not swapped in; after the single call from onCreate
                    // the list matches the server's list, e.g. 5 entries give 5 rows.
                    huodaiDataList.addAll(data.list);
                    Log.i("首页货代列表数===", "" + data.list.size());
                    // The adapter only rebinds rows after this call; without it the RecyclerView
                    // would not show the added entries.
                    huodaiAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Follows the same request, parse and append steps as getHuodaiData, taking box entries from
     * getIndexBoxSource into boxDataList.
     */
    private void getBoxSourceData() {
        Map<String, String> params = new HashMap<>();
        params.put("account", AppPreferrences.getUserNumber(getContext()));
        PostTools.postData(ConstantVar.getIndexBoxSource, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("首页的箱源---" + response);
                BoxSourceListData data = new Gson().fromJson(response, BoxSourceListData.class);
                if (data == null || data.list == null || data.list.size() <= 0) {
                } else {
                    boxDataList.addAll(data.list);
                    boxAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Same steps for goods entries from getIndexGoodsSource into goodsDataList.
     */
    private void getGoodsSourceData() {
        Map<String, String> params = new HashMap<>();
        params.put("account", AppPreferrences.getUserNumber(getContext()));
        PostTools.postData(ConstantVar.getIndexGoodsSource, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("首页的货源---" + response);
                GoodsSourceListData data = new Gson().fromJson(response, GoodsSourceListData.class);
                if (data == null || data.list == null || data.list.size() <= 0) {
                } else {
                    goodsDataList.addAll(data.list);
                    goodsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Same steps for car entries from getIndexCarSource into carDataList.
     */
    private void getCarSourceData() {
        Map<String, String> params = new HashMap<>();
        params.put("account", AppPreferrences.getUserNumber(getContext()));
        PostTools.postData(ConstantVar.getIndexCarSource, params, new PostCallBack() {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                CommonUtils.debug("首页的车源---" + response);
                CarSourceListData data = new Gson().fromJson(response, CarSourceListData.class);
                if (data == null || data.list == null || data.list.size() <= 0) {
                } else {
                    carDataList.addAll(data.list);
                    carAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Car item taps: position indexes carDataList, the list this fragment handed to carAdapter,
     * and the entry's tsiId goes to DriverDetail under the key "id".
     */
    private BaseRecycleAdapter.OnItemClickListener carItemClickListener = new BaseRecycleAdapter.OnItemClickListener() {
        @Override
        public void onItemClickListener(View v, int position) {
            // A logged-out user only gets a toast; the detail screen opens only when the stored
            // login flag is true.
            if (!AppPreferrences.getIsLogin(getActivity())) {
                CommonUtils.showToast(getContext(), "请登录之后再查看司机详情页");
            } else {
                getActivity().startActivity(new Intent(getActivity(), DriverDetail.class).putExtra("id", carDataList.get(position).tsiId));
            }
        }

        @Override
        public void onItemLongClickListener(View v, int position) {

        }
    };
    private BaseRecycleAdapter.OnItemClickListener goodsItemClickListener = new BaseRecycleAdapter.OnItemClickListener() {
        @Override
        public void onItemClickListener(View v, int position) {
            if (!AppPreferrences.getIsLogin(getContext())) {
                CommonUtils.showToast(getContext(), "请登录之后再查看货源详情页");
            } else {
                // Concatenating with "" turns csiId into a String whatever its type, e.g. 42
                // becomes "42", so the detail screen receives a String extra.
                getActivity().startActivity(new Intent(getActivity(), NoPayGoodsSourceDetail.class).putExtra("csiId", "" + goodsDataList.get(position).csiId));
            }
        }

        @Override
        public void onItemLongClickListener(View v, int position) {

        }
    };
    private BaseRecycleAdapter.OnItemClickListener boxItemClickListener = new BaseRecycleAdapter.OnItemClickListener() {
        @Override
        public void onItemClickListener(View v, int position) {
            if (!AppPreferrences.getIsLogin(getContext())) {
                CommonUtils.showToast(getContext(), "请登录之后再查看箱源详情页");
            } else {
                // ctsiId is sent as a String extra in the same way, under a key of the same name.
                getActivity().startActivity(new Intent(getActivity(), NoPayBoxSourceDetail.class).putExtra("ctsiId", "" + boxDataList.get(position).ctsiId));
            }
        }

        @Override
        public void onItemLongClickListener(View v, int position) {

        }
    };
    private BaseRecycleAdapter.OnItemClickListener huodaiItemClickListener = new BaseRecycleAdapter.OnItemClickListener() {
        @Override
        public void onItemClickListener(View v, int position) {
            if (!AppPreferrences.getIsLogin(getContext())) {
                CommonUtils.showToast(getContext(), "请登录之后再查看货代详情页");
            } else {
                // fsiId goes to HuodaiDetail as a String extra keyed "fsiId".
                getActivity().startActivity(new Intent(getActivity(), HuodaiDetail.class).putExtra("fsiId", "" + huodaiDataList.get(position).fsiId));
            }
        }

        @Override
        public void onItemLongClickListener(View v, int position) {

        }
    };

    /**
     * Inflates the home layout and wires it up through initView, using the adapters built in
     * onCreate.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.collapse_index_fragment, null);

        initView(view);

        return view;
    }

    /**
     * Looks up every view, fills the banner, attaches the four adapters and registers this
     * fragment as the listener; each id registered here has a case in onClick.
     */
    private void initView(View view) {
        tv_etc = (TextView) view.findViewById(R.id.tv_etc);
        tv_henan = (TextView) view.findViewById(R.id.tv_henan);
        tv_huadong = (TextView) view.findViewById(R.id.tv_huadong);
        tv_huabei = (TextView) view.findViewById(R.id.tv_huabei);
        tv_huanan = (TextView) view.findViewById(R.id.tv_huanan);
        tv_etc.setOnClickListener(this);
        tv_henan.setOnClickListener(this);
        tv_huadong.setOnClickListener(this);
        tv_huabei.setOnClickListener(this);
        tv_huanan.setOnClickListener(this);

        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title_reback = (TextView) view.findViewById(R.id.tv_title_reback);
        tv_title.setText("箱行亚欧");
        tv_title_reback.setVisibility(View.GONE);
        /*轮播图*/
        mBannerView = (BannerView) view.findViewById(R.id.mBannerView);
        /*初始化控件*/
        /*车源，货源，箱源，货代*/
        tv_car_source = (TextView) view.findViewById(R.id.tv_car_source);
        tv_goods_source = (TextView) view.findViewById(R.id.tv_goods_source);
        tv_box_source = (TextView) view.findViewById(R.id.tv_box_source);
        tv_huodai = (TextView) view.findViewById(R.id.tv_huodai);
        /*个人中心，在线咨询、*/
        tv_personal = (TextView) view.findViewById(R.id.tv_personal);
        tv_online_ask = (TextView) view.findViewById(R.id.tv_online_ask);
        tv_about_us = (TextView) view.findViewById(R.id.tv_about_us);
        /*货代 等的更多 可跳转到对应的fragment*/
        tv_huodai_more = (TextView) view.findViewById(R.id.tv_huodai_more);
        tv_box_more = (TextView) view.findViewById(R.id.tv_box_more);
        tv_goods_source_more = (TextView) view.findViewById(R.id.tv_goods_source_more);
        tv_car_source_more = (TextView) view.findViewById(R.id.tv_car_source_more);

        /*轮播的图片*/
        banners.clear();
        // Four local drawable banners, with this fragment passed as the OnBannerItemClickListener.
        banners.add(new BannerView.Banner(R.mipmap.banner_view_pic1));
        banners.add(new BannerView.Banner(R.mipmap.banner_view_pic2));
        banners.add(new BannerView.Banner(R.mipmap.banner_view_pic3));
        banners.add(new BannerView.Banner(R.mipmap.banner_view_pic4));
        /*设置轮播图图片数据*/
        mBannerView.setUpData(banners, this);

        /*车源recycle*/
        find_car_source = (RecyclerView) view.findViewById(R.id.find_car_source);
        find_goods_source = (RecyclerView) view.findViewById(R.id.find_goods_source);
        // A RecyclerView lays out no rows until it has a layout manager, so each list gets its
        // own.
        find_car_source.setLayoutManager(new LinearLayoutManager(getContext()));
        find_goods_source.setLayoutManager(new LinearLayoutManager(getContext()));
        find_car_source.setAdapter(carAdapter);
        find_goods_source.setAdapter(goodsAdapter);
        /*箱源recycle*/
        find_box_source = (RecyclerView) view.findViewById(R.id.find_box_source);
        /*货代recycle*/
        find_huo_dai = (RecyclerView) view.findViewById(R.id.find_huo_dai);
        find_box_source.setLayoutManager(new LinearLayoutManager(getContext()));
        find_huo_dai.setLayoutManager(new LinearLayoutManager(getContext()));
        find_box_source.setAdapter(boxAdapter);
        find_huo_dai.setAdapter(huodaiAdapter);
        /*设置不滑动*/
        find_car_source.setNestedScrollingEnabled(false);
        find_goods_source.setNestedScrollingEnabled(false);
        find_box_source.setNestedScrollingEnabled(false);
        find_huo_dai.setNestedScrollingEnabled(false);


        tv_about_us.setOnClickListener(this);
        tv_online_ask.setOnClickListener(this);
        tv_personal.setOnClickListener(this);
        tv_huodai.setOnClickListener(this);
        tv_box_source.setOnClickListener(this);
        tv_goods_source.setOnClickListener(this);
        tv_car_source.setOnClickListener(this);
        /*货代 等的更多 可跳转到对应的fragment*/
        tv_huodai_more.setOnClickListener(this);
        tv_box_more.setOnClickListener(this);
        tv_goods_source_more.setOnClickListener(this);
        tv_car_source_more.setOnClickListener(this);
    }

    /**
     * Dispatches on view id. Each category label and its "more" label share a case: after a toast
     * naming the section, they call translateFragment(1, n) on the host, with n 0 for car, 1 for
     * goods, 2 for box and 3 for huodai.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_car_source:
            case R.id.tv_car_source_more:
                CommonUtils.showToast(getContext(), "车源大厅");
                ((SecondVersionMainActivity) getActivity()).translateFragment(1, 0);
                break;
            case R.id.tv_goods_source:
            case R.id.tv_goods_source_more:
                CommonUtils.showToast(getContext(), "货源大厅");
                ((SecondVersionMainActivity) getActivity()).translateFragment(1, 1);
                break;
            case R.id.tv_box_source:
            case R.id.tv_box_more:
                CommonUtils.showToast(getContext(), "箱源大厅");
                ((SecondVersionMainActivity) getActivity()).translateFragment(1, 2);
                break;
            case R.id.tv_huodai:
            case R.id.tv_huodai_more:
                CommonUtils.showToast(getContext(), "货代大厅");
                ((SecondVersionMainActivity) getActivity()).translateFragment(1, 3);
                break;
            // The personal label calls translateFragment(3, 0) instead.
            case R.id.tv_personal:
                CommonUtils.showToast(getContext(), "个人中心");
                ((SecondVersionMainActivity) getActivity()).translateFragment(3, 0);
                break;
            // Online ask only shows a toast and opens nothing.
            case R.id.tv_online_ask:
                CommonUtils.showToast(getContext(), "在线咨询");
                break;
            // About us opens EnquiryActivity with position 2.
            case R.id.tv_about_us:
                startActivity(new Intent(getActivity(), EnquiryActivity.class).putExtra("position", 2));
                break;
            case R.id.tv_etc:
                startActivity(new Intent(getActivity(), EtcCardActivity.class));
                break;
            // The region labels share ParkListActivity and differ only in the position extra.
            case R.id.tv_henan:
                startActivity(new Intent(getActivity(), ParkListActivity.class).putExtra("position", 0));
                break;
            case R.id.tv_huadong:
                startActivity(new Intent(getActivity(), ParkListActivity.class).putExtra("position", 1));
                break;
            case R.id.tv_huabei:
                startActivity(new Intent(getActivity(), ParkListActivity.class).putExtra("position", 2));
                break;
            case R.id.tv_huanan:
                startActivity(new Intent(getActivity(), ParkListActivity.class).putExtra("position", 3));
                break;
        }
    }

    /**
     * Starts the banner with the fragment and stops it in onStop; the null check covers the case
     * where the view, and so mBannerView, was never created.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mBannerView != null) {
            mBannerView.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mBannerView != null) {
            mBannerView.onStop();
        }
    }

    @Override
    public void onBannerClick(int index, BannerView.Banner banner) {

    }


}
