/*
 * Adapts a plain Runnable to ShimmerPainter's end callback: each onShimmerEnd call runs endAction
 * and ignores the view passed in.
 */
package com.caldeto.tc2.customviews.shimmerview

import android.view.View
import app.dispatch5.DispatchRunnable

class ShimmerEndCallbackAdapter(endAction: Runnable) : ShimmerPainter.ShimmerEndCallback {
    @JvmField
    val endAction: Runnable = endAction

    override fun onShimmerEnd(view: View) {
        endAction.run()
    }
}
