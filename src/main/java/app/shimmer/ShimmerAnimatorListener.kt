/*
 * Ends a view's shimmer once its animator finishes: onAnimationEnd clears the view's shimmering
 * flag, posts a redraw for the next animation frame and drops the holder's animator. Start, cancel
 * and repeat do nothing.
 */
package app.shimmer

import android.animation.Animator
import android.view.View
import com.caldeto.tc2.customviews.shimmerview.ShimmerAnimatorHolder
import com.caldeto.tc2.customviews.shimmerview.ShimmerTarget

/**
 * Listener impl to terminate Shimmer state of View when the shimmer animation finishes.
 */
class ShimmerAnimatorListener(private val view: View, private val shimmer: ShimmerAnimatorHolder) : Animator.AnimatorListener{
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            (view as ShimmerTarget).setShimmering(false)
            view.postInvalidateOnAnimation()
            shimmer.animator = null
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    }
