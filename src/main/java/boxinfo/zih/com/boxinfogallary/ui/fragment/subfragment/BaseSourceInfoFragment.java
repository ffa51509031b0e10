/*
 * Shows one kind of source list in a pull-to-refresh, load-more recycler, with the layout,
 * adapter, item click handling, loading and search supplied by a subclass. getDatas runs on every
 * resume. When the subclass uses the search-bar layout, extra widgets are bound: a floating button
 * that toggles the search panel, a city picker for the two address fields, and a popup for
 * choosing the route. Pressing search copies the trimmed form values into static ConstantVar
 * fields, calls search(), then clears those fields, so search() must read them before it returns.
 * While the route popup is up, the activity window is dimmed, and full opacity comes back when the
 * popup is dismissed.
 */
package boxinfo.zih.com.boxinfogallary.ui.fragment.subfragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.adapter.BaseRecycleAdapter;
import boxinfo.zih.com.boxinfogallary.adapter.MyInfoBaseAdapter;
import boxinfo.zih.com.boxinfogallary.utils.ConstantVar;
import boxinfo.zih.com.boxinfogallary.view.MyItemDecoration;

import com.airsaid.pickerviewlibrary.CityPickerView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据布局控制货源、车源、箱源展示模块
 */

public abstract class BaseSourceInfoFragment<T> extends Fragment implements View.OnClickListener {

    /**
     * The root view inflated in onCreateView; subclasses look up their own widgets in it after
     * calling super.
     */
    protected View view;
    /**
     * Set from getAdater() inside onCreateView, so it is null until the view has been created.
     */
    protected MyInfoBaseAdapter adapter;
    private CityPickerView mCityPickerView;
    /**
     * These widgets are bound only when the layout is common_recyclerview_list; with any other
     * layout they stay null.
     */
    private EditText et_take_goods, et_delivery_goods, et_business_deparent, et_go_back, et_goods_weight, et_goods_volume, et_goods_name;
    private TextView tv_search, tv_go, tv_back, tv_one_way, tv_pop_cancel;
    /**
     * Created on the first route choice and reused on later ones.
     */
    private PopupWindow popWindowChooseRotue;
    private FloatingActionButton fab_search;
    private LinearLayout ll_search;
    /**
     * The address most recently built by the city picker callback; it is reset each time the
     * picker opens.
     */
    private String sourceAddress = "";
    protected PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    /**
     * Created in the constructor so it already exists when getAdater() builds an adapter over it;
     * subclasses change it in place and then notify the adapter.
     */
    protected List dataList;

    public BaseSourceInfoFragment() {
        dataList = new ArrayList();
    }

    /**
     * Called once per onCreateView; the returned adapter is attached to the recycler and given the
     * item click listener, so it must not be null.
     */
    protected abstract MyInfoBaseAdapter getAdater();

    /**
     * Read twice in onCreateView: once to inflate, once to decide whether the search-bar widgets
     * exist.
     */
    protected abstract int getLayoutResId();

    protected abstract BaseRecycleAdapter.OnItemClickListener getItemClickListener();

    /**
     * Runs on every onResume, so it fires on first display and again on each return to this
     * fragment.
     */
    protected abstract void getDatas();

    /**
     * Called while the ConstantVar search fields hold the form values; they are reset to "" as
     * soon as it returns.
     */
    protected abstract void search();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(getLayoutResId(), container, false);
        pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) view.findViewById(R.id.pullRefreshRecyclerView);
        //带搜索栏的布局
        if (getLayoutResId() == R.layout.common_recyclerview_list) {
            et_take_goods = (EditText) view.findViewById(R.id.et_take_goods);
            et_delivery_goods = (EditText) view.findViewById(R.id.et_delivery_goods);
            et_business_deparent = (EditText) view.findViewById(R.id.et_business_deparent);
            et_go_back = (EditText) view.findViewById(R.id.et_go_back);
            et_goods_weight = (EditText) view.findViewById(R.id.et_goods_weight);
            et_goods_volume = (EditText) view.findViewById(R.id.et_goods_volume);
            et_goods_name = (EditText) view.findViewById(R.id.et_goods_name);
            tv_search = (TextView) view.findViewById(R.id.tv_search);
            ll_search = (LinearLayout) view.findViewById(R.id.ll_search);
            fab_search = (FloatingActionButton) view.findViewById(R.id.fab_search);
            // The global flag can hide the floating button when the view is created; onResume
            // makes it visible again when the flag is set.
            if (!ConstantVar.Visable) {
                fab_search.setVisibility(View.GONE);
            }
            et_go_back.setOnClickListener(this);
            et_take_goods.setOnClickListener(this);
            et_delivery_goods.setOnClickListener(this);
            tv_search.setOnClickListener(this);
            fab_search.setOnClickListener(this);
        }

        // Uses a vertical linear list, which matches the VERTICAL divider added below.
        pullLoadMoreRecyclerView.setLinearLayout();
        adapter = getAdater();
        pullLoadMoreRecyclerView.setAdapter(adapter);
        // The listener comes from the subclass and is set after the adapter has been attached.
        adapter.setOnItemClickListener(getItemClickListener());

        pullLoadMoreRecyclerView.addItemDecoration(new MyItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads data on each resume, not only on first creation.
        getDatas();
        // 只有带搜索栏的布局才有悬浮按钮
        if(ConstantVar.Visable && fab_search != null){
            fab_search.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the search-bar layout registers these IDs, so none of these branches runs for other
        // layouts.
        switch (view.getId()) {
            case R.id.et_take_goods:
                // The type argument picks the target field: 1 fills the take-goods field and 2
                // fills the delivery field.
                address(getActivity(), mCityPickerView, 1);
                break;
            case R.id.et_delivery_goods:
                address(getActivity(), mCityPickerView, 2);
                break;
            case R.id.et_go_back:
                Log.i("去回程===", "===成功");
                choseRoute();
                break;
            case R.id.tv_search:
                // The order matters: fill the statics, run the search, reset the statics, then
                // hide the panel.
                iniConstabvar();
                Log.i("打印的数据为===", "点击");
                search();
                clearIniConstabvar();
                ll_search.setVisibility(View.GONE);
                break;
            case R.id.fab_search:
                // Each press of the floating button flips the panel between shown and hidden.
                if(ll_search.getVisibility()==View.VISIBLE){
                    ll_search.setVisibility(View.GONE);
                }else{
                    ll_search.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    //搜索参数初始化
    private void iniConstabvar() {
        // The take-goods text goes to IniUnloadAddress and the delivery text goes to
        // IniPartAddress.
        ConstantVar.IniUnloadAddress = et_take_goods.getText().toString().trim();
        ConstantVar.IniPartAddress = et_delivery_goods.getText().toString().trim();
        // Maps the route label to a code: "去程" gives "0", "回程" gives "1", "单向" gives "2". Any
        // other text, including "" after cancel, leaves IniFortune as it was, which is "" after
        // the previous clear.
        if (et_go_back.getText().toString().trim().equals("去程")) {
            ConstantVar.IniFortune = "0";
        } else if (et_go_back.getText().toString().trim().equals("回程")) {
            ConstantVar.IniFortune = "1";
        } else if (et_go_back.getText().toString().trim().equals("单向")) {
            ConstantVar.IniFortune = "2";
        }
        ConstantVar.IniGoodsVolume = et_goods_volume.getText().toString().trim();
        ConstantVar.IniGoodsWeight = et_goods_weight.getText().toString().trim();
    }

    //清空参数
    private void clearIniConstabvar() {
        // Resets the static search criteria so no later reader sees values left over from this
        // search.
        ConstantVar.IniUnloadAddress = "";
        ConstantVar.IniPartAddress = "";
        ConstantVar.IniFortune = "";
        ConstantVar.IniFortune = "";
        ConstantVar.IniGoodsVolume = "";
        ConstantVar.IniGoodsWeight = "";
    }

    /**
     * Creates a picker when the one passed in is null, installs a listener that builds the address
     * and writes it into the field chosen by type, then shows the picker.
     */
    private void address(Context context, CityPickerView mCityPickerView, final int type) {
        sourceAddress = "";

        if (mCityPickerView == null) {
            mCityPickerView = new CityPickerView(context);
        }
        mCityPickerView.setOnCitySelectListener(new CityPickerView.OnCitySelectListener() {
            @Override
            public void onCitySelect(String province, String city, String distinct) {
                // For example, "A", "B", "C" becomes "A-B-C"; with an empty city, "A" and "C"
                // become "A-C".
                if (!TextUtils.isEmpty(city)) {
                    sourceAddress = province + "-" + city + "-" + distinct;
                } else {
                    sourceAddress = province + "-" + distinct;
                }
                // A type other than 1 or 2 still builds sourceAddress but fills neither field.
                if (type == 1) {
                    et_take_goods.setText(sourceAddress);
                }
                if (type == 2) {
                    et_delivery_goods.setText(sourceAddress);
                }
            }
        });
        mCityPickerView.show();

    }

    //选择去、回、单向
    private void choseRoute() {
        // Inflates the popup and finds its option views only on the first call; later calls reuse
        // them.
        if(popWindowChooseRotue==null){
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 引入窗口配置文件
            View view = inflater.inflate(R.layout.pop_go_or_back, null, true);
            tv_go = (TextView) view.findViewById(R.id.tv_go);
            tv_back = (TextView) view.findViewById(R.id.tv_back);
            tv_one_way = (TextView) view.findViewById(R.id.tv_one_way);
            tv_pop_cancel = (TextView) view.findViewById(R.id.tv_pop_cancel);

            popWindowChooseRotue = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popWindowChooseRotue.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popWindowChooseRotue.setFocusable(true);
            // show() dims the window only while the popup is not yet showing, so it has to run
            // before showAtLocation.
            show(popWindowChooseRotue);// 设置背景变暗
            popWindowChooseRotue.setOutsideTouchable(true);
            // With a background drawable set, setOutsideTouchable lets a touch outside the popup
            // dismiss it.
            popWindowChooseRotue.setBackgroundDrawable(new BitmapDrawable());
            // The popup is anchored to the route field's window and placed at the bottom with a
            // 40-pixel offset on each axis.
            popWindowChooseRotue.showAtLocation(et_go_back, Gravity.BOTTOM, 40, 40);
        }
        popWindowChooseRotue.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindowChooseRotue.setFocusable(true);
        show(popWindowChooseRotue);// 设置背景变暗
        popWindowChooseRotue.setOutsideTouchable(true);
        popWindowChooseRotue.setBackgroundDrawable(new BitmapDrawable());
        popWindowChooseRotue.showAtLocation(et_go_back, Gravity.BOTTOM, 40, 40);



            // Each option copies its own label into the route field, where iniConstabvar later
            // turns it into a code, and then dismisses the popup.
            tv_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    et_go_back.setText(tv_go.getText());
                    popWindowChooseRotue.dismiss();
                }
            });
            tv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    et_go_back.setText(tv_back.getText());
                    popWindowChooseRotue.dismiss();
                }
            });
            tv_one_way.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    et_go_back.setText(tv_one_way.getText());
                    popWindowChooseRotue.dismiss();
                }
            });
            tv_pop_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel empties the route field, so the next search leaves IniFortune
                    // unmapped.
                    et_go_back.setText("");
                    popWindowChooseRotue.dismiss();
                }
            });
        // Registers the listener that undoes the dimming whenever the popup is dismissed, whether
        // by an option, by cancel or by a touch outside it.
        transparent(popWindowChooseRotue);// 设置背景恢复透明

    }
    /**
     * 将当前window变暗
     */
    private void show(PopupWindow popupWindow) {
        // The isShowing check means the dimming is applied only when the popup is about to appear.
        if (!popupWindow.isShowing()) {
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            // An alpha of 0.6 dims the whole activity window behind the popup.
            lp.alpha = 0.6f;
            getActivity().getWindow().setAttributes(lp);
        }
    }
    /**
     * 恢复window原有的透明效果
     */
    private void transparent(PopupWindow popupWindow) {
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Sets alpha back to 1, reversing the 0.6 applied by show().
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });

    }
}
