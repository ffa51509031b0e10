/*
 * A base fragment that shows a row of six title labels above a ViewPager and keeps the two in
 * step. Subclasses put pages into fragmentList, and MyViewPagerAdapter serves them from that list.
 * A title tap goes through onClick, and a swipe goes through the page listener; both end in
 * translateFragment, which jumps the pager and then calls changeTitleViewState to paint the chosen
 * title orange and the others white. When the first title is GONE, every title maps to a page one
 * index lower. The order of calls matters: onCreate builds the list, adapter and listener, and
 * onCreateView binds the views and shows currentPosition, which setCurrentPosition may set before
 * the view exists.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.R;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 带标题栏的滑动基础fragment
 */

public abstract class SecondVersionSlideBaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Page indices used by onClick; each name is one above its value, so ONE is page 0 and FIVE is
     * page 4.
     */
    protected final int ONE= 0;
    protected final int TWO = 1;
    protected final int THREE = 2;
    protected final int FOUR = 3;
    protected final int FIVE = 4;
    /**
     * The inflated layout is cached across view recreation: onCreateView inflates it only while
     * this is null and otherwise returns the same tree.
     */
    protected View view;
    protected FragmentManager fragmentManager;
    protected FragmentPagerAdapter adapter;
    protected TextView fragment_title_one;
    protected TextView fragment_title_two_1;
    protected TextView fragment_title_two_2;
    protected TextView fragment_title_three;
    protected TextView fragment_title_four;
    protected TextView fragment_title_five;
    protected ViewPager viewPager;
    /**
     * Built in onCreate and attached to the pager in onCreateView, so swipes restyle the titles
     * just as taps do.
     */
    private ViewPager.OnPageChangeListener listener;
    /**
     * The page shown when the view is (re)created, defaulting to 0. Only setCurrentPosition writes
     * it; taps and swipes do not. A recreated view therefore goes back to the last value passed to
     * setCurrentPosition, not to the page the user last saw.
     */
    protected int currentPosition;
    /**
     * Pages in display order. The adapter reads this field for both its count and its items, so
     * the pager shows whatever the list holds when the adapter is queried.
     */
    protected List<Fragment> fragmentList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.debug("BaseSlideFrament----onCreate---");
        // Child manager, so the pager's pages are nested in this fragment rather than in the
        // activity.
        fragmentManager = getChildFragmentManager();
        fragmentList = new ArrayList<>();

        // The adapter is built once per instance and kept if already present; it reads
        // fragmentList through the outer field, not through a copy.
        if (adapter == null) {
            adapter = new MyViewPagerAdapter(fragmentManager);
        }
        listener = new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Swipes enter here and are routed through translateFragment so the title highlight
            // follows the visible page.
            public void onPageSelected(int position) {
                CommonUtils.debug("viewpager translate position=" + position);
                translateFragment(position);
            }

            public void onPageScrollStateChanged(int state) {
            }
        };


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base implementation's return value is ignored; the view returned is the cached or
        // newly inflated layout.
        super.onCreateView(inflater, container, savedInstanceState);
        CommonUtils.debug("BaseSlideFrament----onCreateView---");
        // Inflated with a null parent, so the root element's layout_ attributes are not applied
        // from a container.
        if (view == null) {
            view = inflater.inflate(R.layout.car_owner_fragment_second, null);
        }
        // The lookups are repeated even for a cached view; they resolve to the same widgets, so
        // the field values stay consistent.
        fragment_title_one = (TextView) view.findViewById(R.id.fragment_title_one);
        fragment_title_two_1 = (TextView) view.findViewById(R.id.fragment_title_two_1);
        fragment_title_two_2 = (TextView) view.findViewById(R.id.fragment_title_two_2);
        fragment_title_three = (TextView) view.findViewById(R.id.fragment_title_three);
        fragment_title_four = (TextView) view.findViewById(R.id.fragment_title_four);
        fragment_title_five = (TextView) view.findViewById(R.id.fragment_title_five);
        viewPager = (ViewPager) view.findViewById(R.id.container_view_pager);
        // Every title shares this fragment as click listener; onClick tells them apart by view id.
        fragment_title_one.setOnClickListener(this);
        fragment_title_two_1.setOnClickListener(this);
        fragment_title_two_2.setOnClickListener(this);
        fragment_title_three.setOnClickListener(this);
        fragment_title_four.setOnClickListener(this);
        fragment_title_five.setOnClickListener(this);
        // Adapter and listener must be attached before the jump below, so the pager has pages to
        // land on and later swipes are observed.
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(listener);
        // Applies the stored position, e.g. a value given to setCurrentPosition before the view
        // existed.
        translateFragment(currentPosition);
        return view;
    }


    /**
     * Restyles the six titles for a page index using one of two tables, chosen by whether
     * fragment_title_one is GONE. With it shown, positions 0 to 4 highlight one, two (both
     * halves), three, four and five. With it GONE, positions 0 to 3 highlight two, three, four and
     * five. For example, GONE and position 2 makes fragment_title_four orange. Any other position
     * changes nothing. The end titles use left-rounded or right-rounded drawables, and the middle
     * ones use plain rectangles.
     */
    protected void changeTitleViewState(int position) {
        // Only GONE switches tables; an INVISIBLE first title still uses the five-page mapping.
        if (fragment_title_one.getVisibility() != View.GONE) {
            // The two_1 and two_2 halves are always styled together, so they act as one title for
            // the same page.
            if (position == 0) {
                fragment_title_one.setTextColor(getResources().getColor(R.color.orange));
                fragment_title_one.setBackgroundResource(R.drawable.bg_orange_border_white_solid_5radiu_left);
                fragment_title_two_1.setTextColor(getResources().getColor(R.color.white));
                fragment_title_two_1.setBackgroundResource(R.drawable.bg_white_border_orage_solid_5radiu_left);
                fragment_title_two_2.setTextColor(getResources().getColor(R.color.white));
                fragment_title_two_2.setBackgroundResource(R.drawable.rect_white_bg);
                fragment_title_three.setTextColor(getResources().getColor(R.color.white));
                fragment_title_three.setBackgroundResource(R.drawable.rect_white_bg);
                fragment_title_four.setTextColor(getResources().getColor(R.color.white));
                fragment_title_four.setBackgroundResource(R.drawable.rect_white_bg);
                fragment_title_five.setTextColor(getResources().getColor(R.color.white));
                fragment_title_five.setBackgroundResource(R.drawable.bg_white_border_orage_solid_5radiu_right);
            } else if (position == 1) {
                fragment_title_one.setTextColor(getResources().getColor(R.color.white));
                fragment_title_one.setBackgroundResource(R.drawable.bg_white_border_orage_solid_5radiu_left);
                fragment_title_two_1.setTextColor(getResources().getColor(R.color.orange));
                fragment_title_two_1.setBackgroundResource(R.drawable.bg_orange_border_white_solid_5radiu_left);
                fragment_title_two_2.setTextColor(getResources().getColor(R.color.orange));
                fragment_title_two_2.setBackgroundResource(R.drawable.rect_orange_bg);
                fragment_title_three.setTextColor(getResources().getColor(R.color.white));
                fragment_title_three.setBackgroundResource(R.drawable.rect_white_bg);
                fragment_title_four.setTextColor(getResources().getColor(R.color.white));
                fragment_title_four.setBackgroundResource(R.drawable.rect_white_bg);
                fragment_title_five.setTextColor(getResources().getColor(R.color.white));
                fragment_title_five.setBackgroundResource(R.drawable.bg_white_border_orage_solid_5radiu_right);
            } else if (position == 2) {
                fragment_title_one.setTextColor(getResources().getColor(R.color.white));
                fragment_title_one.setBackgroundResource(R.drawable.bg_white_border_orage_solid_5radiu_left);
                fragment_title_two_1.setTextColor(getResources().getColor(R.color.white));
                fragment_title_two_1.setBackgroundResource(R.drawable.bg_white_border_orage_solid_5radiu_left);
                fragment_title_two_2.setTextColor(getResources().getColor(R.color.white));
                fragment_title_two_2.setBackgroundResource(R.drawable.rect_white_bg);
                fragment_title_three.setTextColor(getResources().getColor(R.color.orange));
                fragment_title_three.setBackgroundResource(R.drawable.rect_orange_bg);
                fragment_title_four.setTextColor(getResources().getColor(R.color.white));
                fragment_title_four.setBackgroundResource(R.drawable.rect_white_bg);
                fragment_title_five.setTextColor(getResources().getColor(R.color.white));
                fragment_title_five.setBackgroundResource(R.drawable.bg_white_border_orage_solid_5radiu_right);
            } else if (position == 3) {
                fragment_title_one.setTextColor(getResources().getColor(R.color.white));
                fragment_title_one.setBackgroundResource(R.drawable.bg_white_border_orage_solid_5radiu_left);
                fragment_title_two_1.setTextColor(getResources().getColor(R.color.white));
                fragment_title_two_1.setBackgroundResource(R.drawable.bg_white_border_orage_solid_5radiu_left);
                fragment_title_two_2.setTextColor(getResources().getColor(R.color.white));
                fragment_title_two_2.setBackgroundResource(R.drawable.rect_white_bg);
                fragment_title_three.setTextColor(getResources().getColor(R.color.white));
                fragment_title_three.setBackgroundResource(R.drawable.rect_white_bg);
                fragment_title_four.setTextColor(getResources().getColor(R.color.orange));
                fragment_title_four.setBackgroundResource(R.drawable.rect_orange_bg);
                fragment_title_five.setTextColor(getResources().getColor(R.color.white));
                fragment_title_five.setBackgroundResource(R.drawable.bg_white_border_orage_solid_5radiu_right);
            } else if (position == 4) {
                fragment_title_one.setTextColor(getResources().getColor(R.color.white));
                fragment_title_one.setBackgroundResource(R.drawable.bg_white_border_orage_solid_5radiu_left);
                fragment_title_two_1.setTextColor(getResources().getColor(R.color.white));
                fragment_title_two_1.setBackgroundResource(R.drawable.bg_white_border_orage_solid_5radiu_left);
                fragment_title_two_2.setTextColor(getResources().getColor(R.color.white));
                fragment_title_two_2.setBackgroundResource(R.drawable.rect_white_bg);
                fragment_title_three.setTextColor(getResources().getColor(R.color.white));
                fragment_title_three.setBackgroundResource(R.drawable.rect_white_bg);
                fragment_title_four.setTextColor(getResources().getColor(R.color.white));
                fragment_title_four.setBackgroundResource(R.drawable.rect_white_bg);
                fragment_title_five.setTextColor(getResources().getColor(R.color.orange));
                fragment_title_five.setBackgroundResource(R.drawable.bg_orange_border_white_solid_5radiu_right);
            }
        }  else {
            // 第一个标题隐藏时，页面位置整体前移一位
            if (position == 0) {
                fragment_title_one.setTextColor(getResources().getColor(R.color.white));
                fragment_title_one.setBackgroundResource(R.drawable.bg_white_border_orage_solid_5radiu_left);
                fragment_title_two_1.setTextColor(getResources().getColor(R.color.orange));
                fragment_title_two_1.setBackgroundResource(R.drawable.bg_orange_border_white_solid_5radiu_left);
                fragment_title_two_2.setTextColor(getResources().getColor(R.color.orange));
                fragment_title_two_2.setBackgroundResource(R.drawable.rect_orange_bg);
                fragment_title_three.setTextColor(getResources().getColor(R.color.white));
                fragment_title_three.setBackgroundResource(R.drawable.rect_white_bg);
                fragment_title_four.setTextColor(getResources().getColor(R.color.white));
                fragment_title_four.setBackgroundResource(R.drawable.rect_white_bg);
                fragment_title_five.setTextColor(getResources().getColor(R.color.white));
                fragment_title_five.setBackgroundResource(R.drawable.bg_white_border_orage_solid_5radiu_right);
            } else if (position == 1) {
                fragment_title_one.setTextColor(getResources().getColor(R.color.white));
                fragment_title_one.setBackgroundResource(R.drawable.bg_white_border_orage_solid_5radiu_left);
                fragment_title_two_1.setTextColor(getResources().getColor(R.color.white));
                fragment_title_two_1.setBackgroundResource(R.drawable.bg_white_border_orage_solid_5radiu_left);
                fragment_title_two_2.setTextColor(getResources().getColor(R.color.white));
                fragment_title_two_2.setBackgroundResource(R.drawable.rect_white_bg);
                fragment_title_three.setTextColor(getResources().getColor(R.color.orange));
                fragment_title_three.setBackgroundResource(R.drawable.rect_orange_bg);
                fragment_title_four.setTextColor(getResources().getColor(R.color.white));
                fragment_title_four.setBackgroundResource(R.drawable.rect_white_bg);
                fragment_title_five.setTextColor(getResources().getColor(R.color.white));
                fragment_title_five.setBackgroundResource(R.drawable.bg_white_border_orage_solid_5radiu_right);
            } else if (position == 2) {
                fragment_title_one.setTextColor(getResources().getColor(R.color.white));
                fragment_title_one.setBackgroundResource(R.drawable.bg_white_border_orage_solid_5radiu_left);
                fragment_title_two_1.setTextColor(getResources().getColor(R.color.white));
                fragment_title_two_1.setBackgroundResource(R.drawable.bg_white_border_orage_solid_5radiu_left);
                fragment_title_two_2.setTextColor(getResources().getColor(R.color.white));
                fragment_title_two_2.setBackgroundResource(R.drawable.rect_white_bg);
                fragment_title_three.setTextColor(getResources().getColor(R.color.white));
                fragment_title_three.setBackgroundResource(R.drawable.rect_white_bg);
                fragment_title_four.setTextColor(getResources().getColor(R.color.orange));
                fragment_title_four.setBackgroundResource(R.drawable.rect_orange_bg);
                fragment_title_five.setTextColor(getResources().getColor(R.color.white));
                fragment_title_five.setBackgroundResource(R.drawable.bg_white_border_orage_solid_5radiu_right);
            } else if (position == 3) {
                fragment_title_one.setTextColor(getResources().getColor(R.color.white));
                fragment_title_one.setBackgroundResource(R.drawable.bg_white_border_orage_solid_5radiu_left);
                fragment_title_two_1.setTextColor(getResources().getColor(R.color.white));
                fragment_title_two_1.setBackgroundResource(R.drawable.bg_white_border_orage_solid_5radiu_left);
                fragment_title_two_2.setTextColor(getResources().getColor(R.color.white));
                fragment_title_two_2.setBackgroundResource(R.drawable.rect_white_bg);
                fragment_title_three.setTextColor(getResources().getColor(R.color.white));
                fragment_title_three.setBackgroundResource(R.drawable.rect_white_bg);
                fragment_title_four.setTextColor(getResources().getColor(R.color.white));
                fragment_title_four.setBackgroundResource(R.drawable.rect_white_bg);
                fragment_title_five.setTextColor(getResources().getColor(R.color.orange));
                fragment_title_five.setBackgroundResource(R.drawable.bg_orange_border_white_solid_5radiu_right);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Inverse of changeTitleViewState's mapping. With the first title GONE, two_1 or two_2
        // opens page 0 (ONE) and five opens page 3 (FOUR). A tap on fragment_title_one falls to
        // default, though a GONE view cannot be tapped anyway.
        if (fragment_title_one.getVisibility() == View.GONE) {
            switch (v.getId()) {
                case R.id.fragment_title_two_1:
                    translateFragment(ONE);
                    break;
                case R.id.fragment_title_two_2:
                    translateFragment(ONE);
                    break;
                case R.id.fragment_title_three:
                    translateFragment(TWO);
                    break;
                case R.id.fragment_title_four:
                    translateFragment(THREE);
                    break;
                case R.id.fragment_title_five:
                    translateFragment(FOUR);
                    break;
                default:
                    break;
            }
        } else {
            // Five-page mapping: each title opens its own page, and both halves of title two open
            // page 1 (TWO).
            switch (v.getId()) {
                case R.id.fragment_title_one:
                    translateFragment(ONE);
                    break;
                case R.id.fragment_title_two_1:
                    translateFragment(TWO);
                    break;
                case R.id.fragment_title_two_2:
                    translateFragment(TWO);
                    break;
                case R.id.fragment_title_three:
                    translateFragment(THREE);
                    break;
                case R.id.fragment_title_four:
                    translateFragment(FOUR);
                    break;
                case R.id.fragment_title_five:
                    translateFragment(FIVE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Standard FragmentPagerAdapter: page fragments created by getItem stay in the child manager
     * and are found again by position. getItem runs only for a position with no existing fragment,
     * so changing the list after a page has been created does not replace that page.
     */
    protected class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // An index at or past the list size throws; the pager only asks for positions below
            // getCount.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    /**
     * Jumps to a page without animation (smoothScroll false) and then restyles the titles. Before
     * onCreateView has bound viewPager this does nothing. It never updates currentPosition.
     */
    public void translateFragment(int position) {

        if (viewPager != null){
            viewPager.setCurrentItem(position, false);
            changeTitleViewState(position);
        }

    }

    /**
     * 外部类控制当前显示的第几个Fragment
     *
     * @param pagePosition 要显示的页面位置
     */
    public void setCurrentPosition(int pagePosition) {
        // Stored first, so a call made before the view exists takes effect when onCreateView
        // applies currentPosition.
        currentPosition = pagePosition;
        if (viewPager != null) {
            translateFragment(pagePosition);
        }
    }
}
