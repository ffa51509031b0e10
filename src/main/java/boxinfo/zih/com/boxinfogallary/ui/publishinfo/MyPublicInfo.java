/*
 * Hosts five pages of the user's published items in a ViewPager, with a row of five tab labels
 * above it. The layout is shared with the orders screen, so the tab views keep order-status IDs
 * but are relabelled here as 询价, 货源, 车源, 箱源 and 货代. Each label is tied to one index in
 * fragmentList, in that order. Both tapping a label and swiping a page call
 * translateTextViewColor, which highlights exactly one tab. The starting page comes from the
 * "position" extra of the launching intent.
 */
package boxinfo.zih.com.boxinfogallary.ui.publishinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.ui.publishinfo.fragment.MyPublishBoxSourceFragment;
import boxinfo.zih.com.boxinfogallary.ui.publishinfo.fragment.MyPublishCarSourceFragment;
import boxinfo.zih.com.boxinfogallary.ui.publishinfo.fragment.MyPublishCargoSourceFragment;
import boxinfo.zih.com.boxinfogallary.ui.publishinfo.fragment.MyPublishHuodaiFragment;
import boxinfo.zih.com.boxinfogallary.ui.publishinfo.fragment.MyPublishInquiryFragment;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MyPublicInfo extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private TextView tv_goods_ower_inquiry;
    private TextView tv_has_pay;
    private TextView tv_no_pay;
    private TextView tv_has_cancel;
    private TextView tv_publish_huodai;
    private TextView tv_search;

    private ViewPager viewPager;
    private MyPublishInquiryFragment myPublishInquiryFragment;
    private MyPublishBoxSourceFragment myPublishBoxSourceFragment;
    private MyPublishCargoSourceFragment myPublishCargoSourceFragment;
    private MyPublishCarSourceFragment myPublishCarSourceFragment;
    private MyPublishHuodaiFragment myPublishHuodaiFragment;

    private List<Fragment> fragmentList;
    private MyPagerAdapter adapter;
    /**
     * Nothing in this class reads or fills this list.
     */
    protected List dataList = new ArrayList();
    /**
     * Index of the page shown first. It is taken from the intent extra "position", defaults to 0,
     * and matches fragmentList indices 0 to 4.
     */
    private int currentPosition = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.all_order_info;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first, because it builds the fragmentList the adapter serves and reads
        // currentPosition. initView must run before viewPager is used.
        initData();
        initView();
        if (adapter == null) {
            adapter = new MyPagerAdapter(getSupportFragmentManager());
        }
        viewPager.setAdapter(adapter);
        CommonUtils.debug("currentPosition -->" + currentPosition);
        // The listener is set before jumping to currentPosition. If it were set afterwards, the
        // jump would happen with no listener to recolour the tabs.
        viewPager.setOnPageChangeListener(this);
        // The false argument switches to the starting page without a scroll animation.
        viewPager.setCurrentItem(currentPosition, false);
    }

    private void initData() {
        currentPosition = getIntent().getIntExtra("position", 0);
        myPublishInquiryFragment = new MyPublishInquiryFragment();
        myPublishBoxSourceFragment = new MyPublishBoxSourceFragment();
        myPublishCargoSourceFragment = new MyPublishCargoSourceFragment();
        myPublishCarSourceFragment = new MyPublishCarSourceFragment();
        myPublishHuodaiFragment = new MyPublishHuodaiFragment();
        // The order of the adds below fixes each page's index. onClick and onPageSelected
        // hard-code these same indices, so reordering the list means changing both methods and the
        // labels.
        fragmentList = new ArrayList<>();
        fragmentList.add(myPublishInquiryFragment);
        fragmentList.add(myPublishCargoSourceFragment);
        fragmentList.add(myPublishCarSourceFragment);
        fragmentList.add(myPublishBoxSourceFragment);
        fragmentList.add(myPublishHuodaiFragment);
    }

    private void initView() {
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitleVisible(View.VISIBLE);
        helper.setTitle("我发布的");
        tv_goods_ower_inquiry = (TextView) findViewById(R.id.tv_goods_ower_inquiry);
        tv_has_pay = (TextView) findViewById(R.id.tv_has_pay);
        tv_no_pay = (TextView) findViewById(R.id.tv_no_pay);
        tv_has_cancel = (TextView) findViewById(R.id.tv_has_cancel);
        tv_publish_huodai = (TextView) findViewById(R.id.tv_publish_huodai);
        // The fifth tab, holding the forwarder page, is made visible.
        tv_publish_huodai.setVisibility(View.VISIBLE);
        // So is the first (hidden in the layout that the orders screen shares), for the inquiry page.
        tv_goods_ower_inquiry.setVisibility(View.VISIBLE);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        // Labels map to pages as follows: inquiry 0, cargo 1, car 2, box 3, forwarder 4. This
        // matches the order in fragmentList, even though the view IDs are named after order
        // states.
        tv_goods_ower_inquiry.setText("询价");
        tv_has_pay.setText("货源");
        tv_no_pay.setText("车源");
        tv_has_cancel.setText("箱源");
        tv_publish_huodai.setText("货代");


        tv_goods_ower_inquiry.setOnClickListener(this);
        tv_has_pay.setOnClickListener(this);
        tv_no_pay.setOnClickListener(this);
        tv_has_cancel.setOnClickListener(this);
        tv_publish_huodai.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Each case highlights its own tab and moves the pager to the page with the same index.
        // For example, tapping tv_no_pay (车源) colours only that label and shows page 2, which is
        // the car-source fragment.
        switch (v.getId()) {
            case R.id.tv_goods_ower_inquiry:
                translateTextViewColor(true, false, false, false, false);
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_has_pay:
                translateTextViewColor(false, true, false, false, false);
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_no_pay:
                translateTextViewColor(false, false, true, false, false);
                viewPager.setCurrentItem(2);
                break;
            case R.id.tv_has_cancel:
                translateTextViewColor(false, false, false, true, false);
                viewPager.setCurrentItem(3);
                break;
            case R.id.tv_publish_huodai:
                translateTextViewColor(false, false, false, false, true);
                viewPager.setCurrentItem(4);
                break;
        }
    }

    /**
     * 切换TextView颜色
     */
    private void translateTextViewColor(boolean tv1, boolean tv2, boolean tv3, boolean tv4, boolean tv5) {
        // Each flag decides one label. True gives orange text with the orange_line drawable
        // underneath; false gives black text with no drawable. Every caller passes exactly one
        // true, so one tab is highlighted. For example, (false, true, false, false, false) marks
        // only 货源.
        if (tv1) {
            tv_goods_ower_inquiry.setTextColor(getResources().getColor(R.color.orange));
            tv_goods_ower_inquiry.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.mipmap.orange_line));
        } else {
            tv_goods_ower_inquiry.setTextColor(getResources().getColor(R.color.black));
            tv_goods_ower_inquiry.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        if (tv2) {
            tv_has_pay.setTextColor(getResources().getColor(R.color.orange));
            tv_has_pay.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.mipmap.orange_line));
        } else {
            tv_has_pay.setTextColor(getResources().getColor(R.color.black));
            tv_has_pay.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        if (tv3) {
            tv_no_pay.setTextColor(getResources().getColor(R.color.orange));
            tv_no_pay.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.mipmap.orange_line));
        } else {
            tv_no_pay.setTextColor(getResources().getColor(R.color.black));
            tv_no_pay.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        if (tv4) {
            tv_has_cancel.setTextColor(getResources().getColor(R.color.orange));
            tv_has_cancel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.mipmap.orange_line));
        } else {
            tv_has_cancel.setTextColor(getResources().getColor(R.color.black));
            tv_has_cancel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        if (tv5) {
            tv_publish_huodai.setTextColor(getResources().getColor(R.color.orange));
            tv_publish_huodai.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.mipmap.orange_line));
        } else {
            tv_publish_huodai.setTextColor(getResources().getColor(R.color.black));
            tv_publish_huodai.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }


    /**
     * This callback and onPageScrollStateChanged are required by OnPageChangeListener and are left
     * empty.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swiping keeps the tab highlight in step with the page. A position outside 0 to 4 matches
        // no branch and leaves the colours as they were.
        if (position == 0) translateTextViewColor(true, false, false, false, false);
        if (position == 1) translateTextViewColor(false, true, false, false, false);
        if (position == 2) translateTextViewColor(false, false, true, false, false);
        if (position == 3) translateTextViewColor(false, false, false, true, false);
        if (position == 4) translateTextViewColor(false, false, false, false, true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the fragments built in initData by index, so the page count is the size of
     * fragmentList (five). FragmentPagerAdapter asks getItem only for positions that the fragment
     * manager does not already hold.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
