/*
 * ViewPager whose touch-driven paging can be switched off with setSwipeLocked.
 */
package com.caldeto.tc2.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class TCViewPager extends ViewPager {
    public boolean swipeLocked;

    public TCViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean canScrollHorizontally(int direction) {
        // While locked, views that ask whether the pager can scroll horizontally are told no.
        return !swipeLocked && super.canScrollHorizontally(direction);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return !swipeLocked && super.onTouchEvent(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // While locked, returning false without calling super means the pager neither intercepts
        // nor consumes touches, so child views still receive them.
        return !swipeLocked && super.onInterceptTouchEvent(event);
    }

    /**
     * Locks or unlocks swiping between pages.
     *
     * @param swipeLocked true if swipe is now locked
     */
    public void setSwipeLocked(boolean swipeLocked) {
        this.swipeLocked = swipeLocked;
    }
}
