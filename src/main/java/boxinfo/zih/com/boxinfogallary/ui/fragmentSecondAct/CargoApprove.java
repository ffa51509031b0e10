/*
 * Shows the cargo-owner verification screen as two swipeable pages in a ViewPager,
 * PersonalApproveFragment and HuoDaiInfoFragment, under two tab labels. onCreate calls initView
 * before initData because initData attaches the adapter to the viewPager that initView looks up. A
 * page can change by tapping a label or by swiping. Both routes end in translateTextViewColor, so
 * the orange label and underline follow the current page.
 */
package boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseDealPicActivity;
import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.interfacer.UploadImageCallback;
import boxinfo.zih.com.boxinfogallary.secondversionui.fragment.PersonalApproveFragment;
import boxinfo.zih.com.boxinfogallary.secondversionui.fragment.infofragment.HuoDaiInfoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * description:货主信息认证 分适配两个 个人和公司
 */
public class CargoApprove extends BaseDealPicActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private TextView tv_personal_approve;
    private TextView tv_company_approve;
    private ViewPager viewPager;
    /**
     * Page order fixes the tab indices: 0 is the personal page and 1 is the second page. The
     * setCurrentItem calls in onClick and the checks in onPageSelected rely on these indices.
     */
    private List<Fragment> fragmentList;
    private MyPagerAdapter adapter;

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        helper.setLeftViewVisible(View.GONE);
        helper.setTitleVisible(View.VISIBLE);
        helper.setTitle("货主认证");

        tv_personal_approve = (TextView) findViewById(R.id.tv_personal_approve);
        tv_company_approve = (TextView) findViewById(R.id.tv_company_approve);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        tv_personal_approve.setOnClickListener(this);
        tv_company_approve.setOnClickListener(this);
    }

    /**添加viewPager*/
    private void initData() {
        fragmentList=new ArrayList<>();
        fragmentList.add(new PersonalApproveFragment());

        fragmentList.add(new HuoDaiInfoFragment());

        // An existing adapter is reused. It keeps no pages of its own and reads fragmentList on
        // every getItem and getCount call.
        if (adapter==null){
            adapter=new MyPagerAdapter(getSupportFragmentManager());
        }
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);
    }

    /**
     * Pages come straight from fragmentList, so the count and order are whatever initData added,
     * here two.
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

    @Override
    protected int getLayoutResId() {
        return R.layout.cargo_approve;
    }
    @Override
    public void onClick(View v) {
        // The tapped label is highlighted before the pager moves. When setCurrentItem really
        // changes the page, onPageSelected then applies the same highlight again.
        switch (v.getId()){
            case R.id.tv_personal_approve:
                translateTextViewColor(true,false);
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_company_approve:
                translateTextViewColor(false,true);
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions other than 0 and 1 leave both labels as they are; with two pages none occur.
        if (position==0){
            translateTextViewColor(true,false);
        }
        if (position==1){
            translateTextViewColor(false,true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 改变textview的颜色
     */
    private void translateTextViewColor(boolean tv1,boolean tv2){
        if (tv1){
            tv_personal_approve.setTextColor(getResources().getColor(R.color.orange));
            tv_personal_approve.setCompoundDrawablesWithIntrinsicBounds(null,null,null,getResources().getDrawable(R.mipmap.orange_line));
        }else {
            tv_personal_approve.setTextColor(getResources().getColor(R.color.black));
            tv_personal_approve.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }
        if (tv2){
            tv_company_approve.setTextColor(getResources().getColor(R.color.orange));
            tv_company_approve.setCompoundDrawablesWithIntrinsicBounds(null,null,null,getResources().getDrawable(R.mipmap.orange_line));
        }else {
            tv_company_approve.setTextColor(getResources().getColor(R.color.black));
            tv_company_approve.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }
    }

    @Override
    protected UploadImageCallback getCallback() {
        return null;
    }
}
