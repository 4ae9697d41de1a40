package com.caldeto.tc2.video.unicorn

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CustomBottomSheetBehaviour<V : View?> : BottomSheetBehavior<V> {

    var interceptView: View? = null

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs)


    constructor() : super()

    override fun g(
        coordinatorLayout: CoordinatorLayout,
        v: V,
        event: MotionEvent
    ): Boolean {
        interceptView?.let { view ->
            I = coordinatorLayout.isPointInChildBounds(view, event.x.toInt(), event.y.toInt())
        }
        return super.g(coordinatorLayout, v, event)
    }
}
