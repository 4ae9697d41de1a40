/*
 * Holds the shimmer state for a view's text paint; updateShader installs a fresh gradient on that
 * paint, built from the view's current width and baseColor.
 */
package com.caldeto.tc2.customviews.shimmerview

import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import android.view.View

class ShimmerPainter(val view: View, paint: TextPaint) {
    val paint: Paint = paint
    var matrix: Matrix = Matrix()
    var gradient: LinearGradient? = null
    var progress = 0f
    var baseColor = 0
    var isAnimating = false
    var isStarted = false
    var listener: ShimmerEndCallback? = null
    fun updateShader() {
        val c = baseColor
        // For a 200-px view the gradient runs from x -200 to 0 and is transparent at -100; CLAMP
        // paints everything right of 0 in baseColor.
        gradient = LinearGradient(-view.width.toFloat(), 0f, 0f, 0f, intArrayOf(c, 0x00000000, c), floatArrayOf(0f, .5f, 1f), Shader.TileMode.CLAMP)
        paint.shader = gradient
    }

    interface ShimmerEndCallback {
        fun onShimmerEnd(view: View)
    }

}
