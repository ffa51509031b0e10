/*
 * Wires up a shared title bar in an Activity and styles a two-part toggle. A constructed helper
 * looks up the back view and the title view once, then changes their text, icon and visibility.
 * Two static methods restyle a pair of text views as a left/right segmented toggle. getInstance
 * must be called after the Activity's layout containing tv_title_reback and tv_title is set,
 * because construction attaches a click listener to the looked-up back view.
 */
package boxinfo.zih.com.boxinfogallary.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.R;

public class CommonTitleHelper {
    private Activity activity;
    private TextView title;
    private TextView textLeft;

    private CommonTitleHelper(Activity activity) {
        this.activity = activity;
        initView();
    }

    /**
     * Returns a new helper on each call, so the views are looked up again every time; no instance
     * is cached.
     */
    public static CommonTitleHelper getInstance(Activity activity) {
        return new CommonTitleHelper(activity);
    }

    private void initView() {
        textLeft = (TextView) activity.findViewById(R.id.tv_title_reback);
        title = (TextView) activity.findViewById(R.id.tv_title);
        textLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the back view closes the hosting Activity, with no other action.
                activity.finish();
            }
        });
    }

    public void setLeftText(String content) {
        textLeft.setText(content);
    }

    public void setTextLeftDrawableGone() {
        textLeft.setCompoundDrawables(null, null, null, null);
    }

    public void setTitle(String content) {
        title.setText(content);
    }

    public void setTitleVisible(int visible) {
        title.setVisibility(visible);
    }

    public void setLeftViewVisible(int visible) {
        textLeft.setVisibility(visible);
    }

    /**
     * Marks the left segment as selected: white text on the orange left background, while the
     * right segment goes back to orange text on white. clickRightTextView applies the mirror
     * image, so calling one after the other swaps the selection.
     */
    public static void clickLeftTextView(Activity activity, TextView left, TextView right) {
        left.setTextColor(activity.getResources().getColor(R.color.white));
        left.setBackgroundResource(R.drawable.bg_orange_5radiu_left);
        right.setTextColor(activity.getResources().getColor(R.color.orange));
        right.setBackgroundResource(R.drawable.bg_white_5radiu_right);
    }

    public static void clickRightTextView(Activity activity, TextView left, TextView right) {
        left.setTextColor(activity.getResources().getColor(R.color.orange));
        left.setBackgroundResource(R.drawable.bg_white_5radiu_left);
        right.setTextColor(activity.getResources().getColor(R.color.white));
        right.setBackgroundResource(R.drawable.bg_orange_5radiu_right);
    }
}
