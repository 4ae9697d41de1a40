// Stand-in for Material Components' MaterialDividerItemDecoration (material 1.5 and later; this
// build links material 1.4.0, whose newer versions need a newer androidx.core): draws a divider
// line of the given colour and thickness under (VERTICAL) or beside (HORIZONTAL) each list row,
// optionally not after the last one.
package com.google.android.material.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MaterialDividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final Paint paint = new Paint();
    private final int orientation;
    private int thickness;
    private boolean lastItemDecorated = true;

    public MaterialDividerItemDecoration(Context context, int orientation) {
        this(context, null, orientation);
    }

    /**
     * attrs is ignored and no theme is read. Colour starts as a fixed translucent black and
     * thickness as one dp rounded, at least 1 px. The real class takes both from the theme's
     * divider style.
     */
    public MaterialDividerItemDecoration(Context context, AttributeSet attrs, int orientation) {
        this.orientation = orientation;
        this.thickness = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        paint.setColor(0x1F000000);
        paint.setStyle(Paint.Style.FILL);
    }

    public int getDividerColor() {
        return paint.getColor();
    }

    public void setDividerColor(int color) {
        paint.setColor(color);
    }

    public int getDividerThickness() {
        return thickness;
    }

    public void setDividerThickness(int thickness) {
        this.thickness = thickness;
    }

    public boolean isLastItemDecorated() {
        return lastItemDecorated;
    }

    public void setLastItemDecorated(boolean lastItemDecorated) {
        this.lastItemDecorated = lastItemDecorated;
    }

    public int getOrientation() {
        return orientation;
    }

    private boolean decorates(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        boolean last = adapter != null && position == adapter.getItemCount() - 1;
        return position != RecyclerView.NO_POSITION && (lastItemDecorated || !last);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        if (decorates(view, parent)) {
            if (orientation == VERTICAL) {
                outRect.bottom = thickness;
            } else {
                outRect.right = thickness;
            }
        }
    }

    /**
     * Draws a plain rectangle across the list's padding, with none of the real class's start and
     * end insets.
     */
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!decorates(child, parent)) {
                continue;
            }
            if (orientation == VERTICAL) {
                int top = child.getBottom();
                canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + thickness, paint);
            } else {
                int left = child.getRight();
                canvas.drawRect(left, parent.getPaddingTop(), left + thickness, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
