/*
 * Hosts a two-page ViewPager under a pair of title tabs, where page LEFT can always be reached and
 * page RIGHT only after a login check and the subclass's canPublish check. onCreate builds an
 * empty fragmentList and the adapter, so subclasses must call super.onCreate before filling the
 * list. The adapter reads that list every time it needs a count or an item. onCreateView wires the
 * tabs and the pager. Tab clicks and swipes both end in translateFragment, which moves the pager
 * and restyles the tabs together so the two stay in step. Subclasses supply the pages, the tab
 * texts and canPublish.
 */
package boxinfo.zih.com.boxinfogallary.ui.fragment;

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
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布资源:货源,车源,箱源
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected TextView fragment_title_left;
    protected TextView fragment_title_right;

    protected ViewPager viewPager;
    protected FragmentManager fragmentManager;
    protected List<Fragment> fragmentList;
    protected View view;
    /**
     * These are page indices into fragmentList. Subclasses add the ungated page first so it lands
     * at LEFT, and the gated page second so it lands at RIGHT.
     */
    protected final int LEFT = 0;
    protected final int RIGHT = 1;
    /**
     * Kept in a field so that onCreateView can remove this exact instance before adding it again.
     */
    private ViewPager.OnPageChangeListener listener;

    public BaseFragment() {

    }

    /**
     * Serves pages straight from the enclosing fragmentList, so the count and the items follow
     * whatever a subclass added after BaseFragment.onCreate.
     */
    protected class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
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

    protected FragmentPagerAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.debug("BaseFrament----onCreate---");
        // Uses the child manager because the pages are nested inside this fragment rather than
        // attached to the activity.
        fragmentManager = getChildFragmentManager();
        fragmentList = new ArrayList<>();

        if (adapter == null) {
            adapter = new MyViewPagerAdapter(fragmentManager);
        }

        listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                CommonUtils.debug("onPageSelected-----" + position);
                // Swiping does not go through onClick, so the same gate runs here: login first,
                // then verification. A rejected swipe snaps back to LEFT. Page 0 needs no check,
                // so the bounce settles there quietly.
                if (position == LEFT) {
                    translateFragment(LEFT);
                } else if (!AppPreferrences.getIsLogin(getActivity())) {
                    CommonUtils.showToast(getActivity(), "请先登录再发布信息");
                    translateFragment(LEFT);
                } else if (!canPublish()) {
                    CommonUtils.showToast(getActivity(), "请先认证再发布信息");
                    translateFragment(LEFT);
                } else {
                    translateFragment(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

    abstract protected boolean canPublish();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CommonUtils.debug("BaseFrament----onCreateView---");
        // The inflated view is cached. When the fragment's view is recreated, the same tree is
        // returned, and only the listeners and the pager state below are applied again.
        if (view == null) {
            view = inflater.inflate(R.layout.car_owner_fragment_second, null);
        }

        fragment_title_left = (TextView) view.findViewById(R.id.fragment_title_left);
        fragment_title_right = (TextView) view.findViewById(R.id.fragment_title_right);

        viewPager = (ViewPager) view.findViewById(R.id.container_view_pager);
        fragment_title_left.setOnClickListener(this);
        fragment_title_right.setOnClickListener(this);
        viewPager.setAdapter(adapter);
        // Removing the listener before adding it keeps exactly one registration, even when this
        // runs again on the cached view.
        viewPager.removeOnPageChangeListener(listener);
        viewPager.addOnPageChangeListener(listener);
        // Every view creation starts on the ungated page with matching tab styles.
        translateFragment(LEFT);

        return view;
    }


    /**
     * Any position other than LEFT gets the right-tab highlight. The selected tab shows orange
     * text on the white-solid background, and the other tab shows white text on the orange-solid
     * background.
     */
    protected void changeTitleViewState(int currentPosition) {
        if (currentPosition == LEFT) {
            fragment_title_left.setTextColor(getResources().getColor(R.color.orange));
            fragment_title_left.setBackgroundResource(R.drawable.bg_orange_border_white_solid_5radiu_left);
            fragment_title_right.setTextColor(getResources().getColor(R.color.white));
            fragment_title_right.setBackgroundResource(R.drawable.bg_white_border_orage_solid_5radiu_right);
        } else {
            fragment_title_left.setTextColor(getResources().getColor(R.color.white));
            fragment_title_left.setBackgroundResource(R.drawable.bg_white_border_orage_solid_5radiu_left);
            fragment_title_right.setTextColor(getResources().getColor(R.color.orange));
            fragment_title_right.setBackgroundResource(R.drawable.bg_orange_border_white_solid_5radiu_right);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_title_left:
                CommonUtils.debug("click---left");
                // The left tab needs no check.
                translateFragment(LEFT);
                break;
            case R.id.fragment_title_right:
                CommonUtils.debug("click---right");
                // This is the same gate as in onPageSelected. A failed check only shows a toast,
                // and the pager stays where it is.
                if (!AppPreferrences.getIsLogin(getActivity())) {
                    CommonUtils.showToast(getActivity(), "请先登录再发布信息");
                } else if (!canPublish()) {
                    CommonUtils.showToast(getActivity(), "请先认证再发布信息");
                } else {
                    translateFragment(RIGHT);
                }
                break;

        }
    }

    protected void translateFragment(int pos) {
        CommonUtils.debug("pager.setCurrentItem---" + pos);
        // Passing false jumps without a scroll animation. Changing the page this way also fires
        // onPageSelected, which runs the gate again.
        viewPager.setCurrentItem(pos, false);
        changeTitleViewState(pos);
    }


}
