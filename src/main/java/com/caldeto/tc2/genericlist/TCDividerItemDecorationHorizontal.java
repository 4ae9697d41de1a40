/*
 * Draws the theme's list divider between the rows of a RecyclerView laid out by a
 * LinearLayoutManager, in either orientation. getItemOffsets reserves the divider's thickness
 * before every item except the first. onDrawOver then paints the divider at each such item's
 * leading edge, over the drawn children. When the theme gives no divider both steps do nothing;
 * while a divider exists, any other layout manager makes them throw IllegalStateException.
 */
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

public class TCDividerItemDecorationHorizontal extends RecyclerView.ItemDecoration {

    /**
     * Holds a single attribute, so index 0 of the obtained TypedArray is the listDivider drawable.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    public final Drawable divider;

    /**
     * Default divider will be used
     */
    public TCDividerItemDecorationHorizontal(Context context, AttributeSet attrs) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, ATTRS);
        divider = styledAttributes.getDrawable(0);
        // The TypedArray is released once the drawable has been taken out of it.
        styledAttributes.recycle();
    }



    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (divider == null) {
            return;
        }
        // Position 0 and NO_POSITION (-1, for a view being removed) get no offset. With items 0, 1
        // and 2, only 1 and 2 are pushed down or right, which puts dividers between rows and none
        // before the first.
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
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        // Only the cross-axis pair is fixed before the loop; the other pair is set per child.
        int left = 0;
        int right = 0;
        int top = 0;
        int bottom = 0;
        int size;
        final int orientation;

        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
            if (orientation == LinearLayoutManager.VERTICAL) {
                size = divider.getIntrinsicHeight();
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
            } else {
                size = divider.getIntrinsicWidth();
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
            }
        } else {
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
        }

        final int childCount = parent.getChildCount();
        // Visits every attached child and skips those whose adapter position is below 1, matching
        // the offsets given in getItemOffsets.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) < 1) {
                continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Worked example: a child with top 200, topMargin 8 and a divider height of 2
                // gives bounds from 192 to 194, spanning the parent's padded width.
                top = child.getTop() - params.topMargin;
                bottom = top + size;
            } else {
                left = child.getLeft() - params.leftMargin;
                right = left + size;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }


}
