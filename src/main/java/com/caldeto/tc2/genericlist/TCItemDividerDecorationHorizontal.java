package com.caldeto.tc2.genericlist;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.northstar.connect.R;

/**
 * Same gaps as the theme-divider decoration, but draws the line item drawable and skips the line
 * for the last adapter item.
 */
public class TCItemDividerDecorationHorizontal extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    public final Drawable divider;

    /**
     * The line item divider drawable is used instead of the theme's list divider
     */
    public TCItemDividerDecorationHorizontal(Context context, AttributeSet attrs) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, ATTRS);
        divider = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.tcrecyclerview_line_item_divider);
        styledAttributes.recycle();
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (divider == null) {
            return;
        }
        if (parent.getChildAdapterPosition(view) < 1) {
            return;
        }
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            if (((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayoutManager.VERTICAL) {
                outRect.top = divider.getIntrinsicHeight();
            } else {
                outRect.left = divider.getIntrinsicWidth();
            }
        } else {
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (divider == null) {
            return;
        }
        // Left and right default to the parent's padded width. They are replaced per child only in
        // a horizontal list.
        int left  = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int size = divider.getIntrinsicHeight();
        int top;
        int bottom;
        final int orientation;
        RecyclerView.LayoutParams params;
        View child;


        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
        } else {
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
        }

        final int childCount = parent.getChildCount();
        top    = 0;
        bottom = 0;

        // Skips children whose adapter position is below 1, matching getItemOffsets. Every other
        // child gets a line at its leading edge unless L(child) + 1 equals the adapter's item
        // count, which needs a non-null adapter. With 10 items, a child where L returns 9 gets none.
        for (int i = 0; i < childCount; i++) {
            child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) < 1) {
                continue;
            }
            params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // For example, top 50 and margin 0 with a 1 px drawable gives a band from 50 to
                // 51.
                top = child.getTop() - params.topMargin;
                bottom = top + size;
            } else {
                left   = child.getLeft() - params.leftMargin;
                right  = left + size;
            }
            // no divider after the last item
            if (parent.getChildAdapterPosition(child)+1 != parent.getAdapter().getItemCount()) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }


}
