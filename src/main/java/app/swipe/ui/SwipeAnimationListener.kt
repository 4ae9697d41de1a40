/*
 * Moves the swipe button's slider to each animated x value and resizes the fill view to follow it.
 */
package app.swipe.ui

import android.animation.ValueAnimator
import com.caldeto.tc2.customviews.SwipeButton

class SwipeAnimationListener(private val animator: ValueAnimator, private val swipeButton: SwipeButton) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator?) {

        val initialValue = SwipeButton.INITIAL_VALUE

        animator!!.apply {

            val left = this.animatedValue as Float
            val animationProgress = left

            swipeButton.slider?.x = animationProgress

            // With buttonStartX 400 the threshold is 20, so at x = 30 the fill width becomes 30
            // plus the slider width.
            if (animationProgress >= (swipeButton.buttonStartX / 20)) {
                swipeButton.fillView?.layoutParams?.width =
                    swipeButton.slider!!.x.toInt() + swipeButton.slider!!.width
                swipeButton.fillView?.requestLayout()
            } else {
                // Below the threshold the fill is removed; at exactly 0 it is removed and then
                // added back.
                swipeButton.removeView(swipeButton.fillView)
            }
            if(animationProgress == 0f){
                swipeButton.addFillView()
            }
        }
    }
}
