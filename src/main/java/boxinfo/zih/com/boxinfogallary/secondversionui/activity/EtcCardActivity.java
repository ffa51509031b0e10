/*
 * Shows three short introduction pages in a ViewPager under three tab labels. Tapping a label
 * moves the pager to the matching index. Each page selection recolours the labels through
 * setTextColor so the active one is orange and the other two black. The pages are plain TextViews
 * built once by initPageContent and stored in pages, which MyPagerAdapter serves by index.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;

import java.util.ArrayList;

public class EtcCardActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_section1;
    private TextView tv_section2;
    private ViewPager viewPager;
    private TextView tv_section3;
    /**
     * Index 0 to 2 lines up with tv_section1 to tv_section3 and with the cases in onClick and
     * onPageSelected.
     */
    private  ArrayList<TextView> pages = new ArrayList<>();
    private MyPagerAdapter adapter;
    @Override
    protected int getLayoutResId() {
        return R.layout.etc_card_activity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setTitle("集卡ETC");
        tv_section1 = (TextView) findViewById(R.id.tv_section1);
        tv_section2 = (TextView) findViewById(R.id.tv_section2);
        tv_section3 = (TextView) findViewById(R.id.tv_section3);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        // Must run before setAdapter so that getCount already returns 3 when the pager first
        // queries the adapter.
        initPageContent();
        adapter = new MyPagerAdapter();
        viewPager.setAdapter(adapter);

        tv_section1.setOnClickListener(this);
        tv_section2.setOnClickListener(this);
        tv_section3.setOnClickListener(this);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Position 1, for example, makes tv_section2 orange and tv_section1 and tv_section3
            // black; other positions leave the colours unchanged.
            @Override
            public void onPageSelected(int position) {
                switch (position){
                    case 0 :
                        setTextColor(tv_section1,tv_section2,tv_section3);
                        break;
                    case 1 :
                        setTextColor(tv_section2,tv_section1,tv_section3);
                        break;
                    case 2 :
                        setTextColor(tv_section3,tv_section1,tv_section2);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Creates exactly three TextViews in index order, so page i carries the introduction for
     * section i+1.
     */
    private void initPageContent() {
        for (int i =0;i<3;i++){
            TextView textView = new TextView(this);
            switch (i){
                case 0:
                    textView.setText("产品咨询简介");
                    break;
                case 1:
                    textView.setText("使用说明简介");
                    break;
                case 2:
                    textView.setText("快速通道简介");
                    break;
            }
            pages.add(textView); //存进集合
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_section1://产品详细
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_section2://使用说明
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_section3://快速通道
                viewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * The first argument is the highlighted label and the other two are reset, so callers pass the
     * active label first.
     */
    private void setTextColor(TextView tv1,TextView tv2,TextView tv3){
        tv1.setTextColor(getResources().getColor(R.color.orange));
        tv2.setTextColor(getResources().getColor(R.color.black));
        tv3.setTextColor(getResources().getColor(R.color.black));
    }
    /**
     * Reuses the stored TextViews rather than creating new ones. instantiateItem returns the view
     * itself as the page key, which is why isViewFromObject can compare by identity.
     */
    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removal is required before the same view is added again later, because an Android
            // view can have only one parent and a second addView would throw.
            container.removeView(pages.get(position));
        }
    }
}
