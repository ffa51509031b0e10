/*
 * Image carousel: a ViewPager filled by an inner adapter from a list of drawable resource ids and
 * advanced by a Handler task. setUpData must run before onStart, because both the task and the
 * adapter read the list. onStart posts the task; it moves one page forward, wraps from the last
 * page to the first, and reposts itself every interval until onStop removes it. A tap on a page
 * reports that page's position and its Banner to the listener.
 */
package boxinfo.zih.com.boxinfogallary.view.banner;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * 轮播图：显示给定的本地图片，onStart后每隔一段时间自动翻到下一张，onStop后停止
 */
public class BannerView extends FrameLayout {
    /** 自动翻页的间隔，毫秒*/
    private static final long SCROLL_INTERVAL = 3000;

    private ViewPager mViewPager;
    private ArrayList<Banner> mBanners;
    private OnBannerItemClickListener mListener;
    /**
     * Created with the view on the thread that builds it, so the scroll task runs on that thread's
     * looper.
     */
    private Handler mHandler = new Handler();

    private Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            // Wraps around: with 3 banners, page 2 goes to (2 + 1) % 3 = 0. An empty list would
            // make this a division by zero, so the list must hold at least one banner.
            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mBanners.size());
            // The task reposts itself, which keeps the loop going; only removeCallbacks in onStop
            // breaks it.
            mHandler.postDelayed(this, SCROLL_INTERVAL);
        }
    };

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置要轮播的图片和点击监听
     */
    public void setUpData(ArrayList<Banner> banners, OnBannerItemClickListener listener) {
        mBanners = banners;
        mListener = listener;
        mViewPager.setAdapter(new BannerAdapter());
    }

    /**
     * 开始自动轮播
     */
    public void onStart() {
        // Each call posts another copy of the task, so a second onStart without an onStop in
        // between makes the pages advance twice per interval.
        mHandler.postDelayed(mScrollTask, SCROLL_INTERVAL);
    }

    /**
     * 停止自动轮播
     */
    public void onStop() {
        mHandler.removeCallbacks(mScrollTask);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mBanners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is the ImageView itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(mBanners.get(position).resId);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position fixed when this page was built, together with the
                    // Banner at that position in the current list.
                    mListener.onBannerClick(position, mBanners.get(position));
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * 一张轮播图
     */
    public static class Banner {
        /** 图片的资源id*/
        public int resId;

        public Banner(int resId) {
            this.resId = resId;
        }
    }

    public interface OnBannerItemClickListener {
        void onBannerClick(int index, Banner banner);
    }
}
