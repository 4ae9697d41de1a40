package com.caldeto.tc2.customviews.shimmerview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose text can shimmer: a transparent band sweeps across the text colour. The
 * gradient is set up once the view has a size; the setup callback is told then.
 */
class ShimmerEffectTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs), ShimmerTarget {

    private val painter = ShimmerPainter(this, paint)

    /** True once the gradient has been set up for the current size. */
    fun isSetUp(): Boolean = painter.isStarted

    override fun setShimmering(enabled: Boolean) {
        painter.isAnimating = enabled
        invalidate()
    }

    override fun setAnimationSetupCallback(shimmerEndCallback: ShimmerPainter.ShimmerEndCallback?) {
        painter.listener = shimmerEndCallback
    }

    /** Moves the clear band; 0 is the left edge of the text, 1 past its right edge. */
    fun setShimmerProgress(progress: Float) {
        painter.progress = progress
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        painter.baseColor = currentTextColor
        painter.updateShader()
        if (!painter.isStarted) {
            painter.isStarted = true
            painter.listener?.onShimmerEnd(this)
        }
    }

    override fun onDraw(canvas: Canvas) {
        val gradient = painter.gradient
        if (painter.isAnimating && gradient != null) {
            painter.matrix.setTranslate(2 * width * painter.progress, 0f)
            gradient.setLocalMatrix(painter.matrix)
            painter.paint.shader = gradient
        } else {
            painter.paint.shader = null
        }
        super.onDraw(canvas)
    }
}
