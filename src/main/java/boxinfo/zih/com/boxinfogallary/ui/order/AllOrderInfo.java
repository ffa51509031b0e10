/*
 * Shows the user's orders as three swipeable pages (paid, unpaid and cancelled), each backed by
 * its own fragment, with a row of three text tabs above them. initData builds the fragments and
 * reads the starting page, initView binds the tabs, and onCreate then attaches an adapter over the
 * fragment list. Tab taps move the pager and swipes recolor the tabs, so the two stay in step. A
 * CANCEL flag returned by a child screen is passed on as this activity's own result.
 */
package boxinfo.zih.com.boxinfogallary.ui.order;

import android.app.Activity;
import android.content.Intent;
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
import boxinfo.zih.com.boxinfogallary.ui.order.fragment.CancelPayOrderFragment;
import boxinfo.zih.com.boxinfogallary.ui.order.fragment.HasPayOrderFragment;
import boxinfo.zih.com.boxinfogallary.ui.order.fragment.NoPayOrderFragment;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表页
 */
public class AllOrderInfo extends BaseActivity implements View.OnClickListener,ViewPager.OnPageChangeListener {
    /**
     * Tab labels; the one whose page is selected is drawn orange with an underline drawable, the
     * other two black with no drawable.
     */
    private TextView tv_has_pay,tv_no_pay,tv_has_cancel;
    private ViewPager viewPager;
    private NoPayOrderFragment noPayFragment;
    private HasPayOrderFragment hasPayFragment;
    private CancelPayOrderFragment cancelPayFragment;
    /**
     * List index is the page index that onClick and onPageSelected rely on: 0 paid, 1 unpaid, 2
     * cancelled.
     */
    private List<Fragment> fragmentList;
    private MyPagerAdapter adapter;
    /**
     * Page to show first, taken from the launching intent; stays 0 if the caller passed nothing.
     */
    private int currentPosition = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the adapter is created, because MyPagerAdapter reads fragmentList for
        // its count and pages.
        initData();

        // Must run before setAdapter, since it assigns viewPager.
        initView();

        if(adapter == null){
            adapter = new MyPagerAdapter(getSupportFragmentManager());
        }
        viewPager.setAdapter(adapter);
        CommonUtils.debug("currentPosition -->" + currentPosition);
        viewPager.setOnPageChangeListener(this);
        // false jumps without animation; ViewPager clamps out-of-range values, so a position of 5
        // opens page 2.
        viewPager.setCurrentItem(currentPosition,false);

    }

    private void initData(){
        currentPosition = getIntent().getIntExtra("position", 0);

        noPayFragment = new NoPayOrderFragment();
        hasPayFragment = new HasPayOrderFragment();
        cancelPayFragment = new CancelPayOrderFragment();
        fragmentList =  new ArrayList<>();
        // Paid is added first, so it is page 0 even though the unpaid fragment is created first.
        fragmentList.add(hasPayFragment);
        fragmentList.add(noPayFragment);
        fragmentList.add(cancelPayFragment);
    }

    private void initView() {
        helper.setLeftViewVisible(View.GONE);
        helper.setTitleVisible(View.VISIBLE);
        helper.setTitle("支付列表");

        tv_has_pay = (TextView) findViewById(R.id.tv_has_pay);
        tv_no_pay = (TextView) findViewById(R.id.tv_no_pay);
        tv_has_cancel = (TextView) findViewById(R.id.tv_has_cancel);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        tv_has_pay.setText("已支付");
	    tv_no_pay.setText("待支付");
	    tv_has_cancel.setText("已取消");

        tv_has_pay.setOnClickListener(this);
        tv_no_pay.setOnClickListener(this);
        tv_has_cancel.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.all_order_info;
    }

    @Override
    public void onClick(View v) {
        // Each tab recolors at once and moves the pager; when the page actually changes,
        // onPageSelected applies the same coloring again.
        switch (v.getId()){
	        case R.id.tv_has_pay:
                translateTextViewColor(true, false, false);
                viewPager.setCurrentItem(0);
		        break;
	        case R.id.tv_no_pay:
                translateTextViewColor(false,true,false);
                viewPager.setCurrentItem(1);
		        break;
	        case R.id.tv_has_cancel:
                translateTextViewColor(false,false,true);
                viewPager.setCurrentItem(2);
		        break;
            default:

                break;
        }
    }

    /**
     * 颜色转换
     */
    private void translateTextViewColor(boolean tv1, boolean tv2,boolean tv3){
        // Exactly one flag is true at each call site, so one tab is highlighted and the other two
        // are reset.
        if(tv1){
            tv_has_pay.setTextColor(getResources().getColor(R.color.orange));
            tv_has_pay.setCompoundDrawablesWithIntrinsicBounds(null,null,null,getResources().getDrawable(R.mipmap.orange_line));
        }else{
            tv_has_pay.setTextColor(getResources().getColor(R.color.black));
            tv_has_pay.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }

        if(tv2){
            tv_no_pay.setTextColor(getResources().getColor(R.color.orange));
            tv_no_pay.setCompoundDrawablesWithIntrinsicBounds(null,null,null,
                    getResources().getDrawable(R.mipmap.orange_line));
        }else{
            tv_no_pay.setTextColor(getResources().getColor(R.color.black));
            tv_no_pay.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }

        if(tv3){
            tv_has_cancel.setTextColor(getResources().getColor(R.color.orange));
            tv_has_cancel.setCompoundDrawablesWithIntrinsicBounds(null,null,null,
                    getResources().getDrawable(R.mipmap.orange_line));
        }else{
            tv_has_cancel.setTextColor(getResources().getColor(R.color.black));
            tv_has_cancel.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab highlight in step with swipes; positions other than 0 to 2 leave the
        // colors unchanged.
        if(position ==0){
            translateTextViewColor(true,false,false);
        }

        if(position ==1){
            translateTextViewColor(false,true,false);
        }

        if(position ==2){
            translateTextViewColor(false,false,true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Pages are the prebuilt instances from fragmentList, so getCount is 3 and getItem(1) is the
     * unpaid fragment.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter{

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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no data, no result is set; otherwise the CANCEL value (false if absent) is
        // forwarded to this activity's caller with RESULT_OK.
        if(data != null){
            CommonUtils.debug("allOrderInfoActivity--->" + data.getBooleanExtra("CANCEL",false));
            Intent intent = new Intent();
            intent.putExtra("CANCEL", data.getBooleanExtra("CANCEL",false));
            setResult(Activity.RESULT_OK,intent);
        }
    }
}
