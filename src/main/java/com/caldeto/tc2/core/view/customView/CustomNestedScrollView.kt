/*
 * NestedScrollView whose scrolling can be turned off at run time. While off, it neither intercepts
 * nor handles touch events, so it stays still and touches reach its children. A change takes
 * effect from the next touch event.
 */
package com.caldeto.tc2.core.view.customView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class CustomNestedScrollView : NestedScrollView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    private var scrollingEnabled = true

     fun setEnableScrolling(enable: Boolean) {
         scrollingEnabled = enable
     }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (scrollingEnabled) {
            super.onInterceptTouchEvent(ev)
        } else {
            // Not intercepting lets child views keep receiving the gesture.
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (scrollingEnabled) {
            return super.onTouchEvent(ev)
        } else {
            // Returning false leaves the event unconsumed and does not scroll.
            false
        }
    }
}
