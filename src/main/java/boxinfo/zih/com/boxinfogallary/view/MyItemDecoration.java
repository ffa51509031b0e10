/*
 * Draws a horizontal line under each visible row of a RecyclerView and reserves the same height
 * below every item, so the line sits in its own band and does not cover content.
 */
package boxinfo.zih.com.boxinfogallary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 竖直列表的分割线：在条目之间画横线（调用处都传 VERTICAL）。线用主题的 listDivider，没有时用 1px 灰线。
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mSize;

    public MyItemDecoration(Context context, int orientation) {
        // Reads the theme's listDivider; the TypedArray is recycled right after this single read.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        Drawable divider = a.getDrawable(0);
        a.recycle();
        mDivider = divider != null ? divider : new ColorDrawable(Color.LTGRAY);
        // Thickness is the drawable's intrinsic height, but at least 1 px; the ColorDrawable
        // fallback reports -1, so the gray line gets 1 px.
        mSize = Math.max(mDivider.getIntrinsicHeight(), 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts just below the child's bottom margin and spans the parent's width
            // inside its left and right padding.
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mSize);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets mSize pixels of bottom offset, the same band onDraw paints into.
        outRect.set(0, 0, 0, mSize);
    }
}
