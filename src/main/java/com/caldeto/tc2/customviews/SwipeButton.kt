/*
 * Builds a slide-to-confirm control as a RelativeLayout holding a gray track, a text label, a
 * white fill view and a white slider with an arrow, and moves them by hand from its own onTouch. A
 * touch that starts at or left of the slider's right edge is accepted, MOVE events centre the
 * slider under the finger and stretch the fill view behind it, and release either completes the
 * swipe or animates the slider back to x = 0. swipeEnabled and buttonStartX are shared between the
 * touch phases, and once a swipe completes, swipeEnabled stays false so later drags and releases
 * do nothing.
 */
package com.caldeto.tc2.customviews

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.caldeto.tc2.customviews.shimmerview.ShimmerAnimatorHolder
import com.caldeto.tc2.customviews.shimmerview.ShimmerEffectTextView
import com.caldeto.tc2.customviews.shimmerview.ShimmerEndCallbackAdapter
import com.northstar.connect.R

/**
 * Swipe button that allows a user to confirm an action by swiping a slider from one side of the view
 * to the other.
 */
class SwipeButton : RelativeLayout, View.OnTouchListener {
    /**
     * Square white box moved along the x-axis by onTouch; its x plus its width is the swiped
     * distance compared against the view width.
     */
    var slider: RelativeLayout? = null
    private var arrowImage: ImageView? = null
    /**
     * Drawn behind the slider and the label; its width is set to the finger position plus half the
     * slider width so the track looks filled up to the slider.
     */
    var fillView: View? = null

    //Listener to the property of sliding state.
    private var listener: SwipeButtonListener? = null

    //Initial value of x-axis.
    var buttonStartX = INITIAL_VALUE.toFloat()

    //Flag to indicate swiping is enabled or not.
    var swipeEnabled = true
    private val logTag = "SwipeButton"
    /**
     * Pixel padding put on every side of each label.
     */
    private val padding = 35

    /**
     * Both constructors build the child views first, then register this view as its own touch
     * listener so onTouch sees every event.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(context)
        setOnTouchListener(this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context)
        setOnTouchListener(this)
    }

    /**
     * Adds a white color view where the slider is moved.
     */
    fun addFillView() {
        // Only one fill view is ever created, so repeated calls reuse and re-add the same
        // instance.
        if (fillView == null) {
            fillView = View(context)
        }
        fillView?.background =
            ContextCompat.getDrawable(context, R.drawable.swipe_bg_shape_white)
        val layoutParams = LayoutParams(
            resources.getDimension(R.dimen.swipe_button_width_height)
                .toInt(),
            resources.getDimension(R.dimen.swipe_button_width_height)
                .toInt()
        )
        layoutParams.addRule(CENTER_VERTICAL, TRUE)
        // removeView is skipped for an invisible fill view; the view is then added again at index
        // 1, which throws if it still has a parent.
        if (fillView != null && fillView!!.visibility == VISIBLE) {
            removeView(fillView)
        }
        // Index 1 puts the fill right above the gray track (index 0) and pushes the label to index
        // 2, so the drawing order is track, fill, label, slider.
        addView(fillView, 1, layoutParams)
    }

    /**
     * Builds the views of the swipe button.
     */
    private fun initViews(context: Context) {
        //Background gray bar.
        val grayView = RelativeLayout(context)
        // The gray track spans the full width at swipe_button_height and is centred, so the square
        // slider and fill overlap it vertically.
        val relParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            resources
                .getDimension(R.dimen.swipe_button_height).toInt()
        )
        relParams.addRule(CENTER_IN_PARENT, TRUE)
        grayView.background =
            ContextCompat.getDrawable(context, R.drawable.swipe_bg_shape_gray)
        addView(grayView, relParams)
        // Child order matters here: the track, then the label, then the fill (inserted at index
        // 1), and the slider added last so it draws on top of all of them.
        addTextView(false)
        addFillView()
        //Swipe button
        slider = RelativeLayout(context)
        val layoutParams = LayoutParams(
            resources.getDimension(R.dimen.swipe_button_width_height)
                .toInt(),
            resources.getDimension(R.dimen.swipe_button_width_height)
                .toInt()
        )
        layoutParams.addRule(CENTER_VERTICAL, TRUE)
        slider?.background =
            ContextCompat.getDrawable(context, R.drawable.swipe_bg_shape_white)
        addView(slider, layoutParams)
        arrowImage = ImageView(context)
        val swipeButtonParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        swipeButtonParams.addRule(CENTER_IN_PARENT, TRUE)
        arrowImage?.setImageResource(R.drawable.ic_swipe_button_arrow_right)
        slider?.addView(arrowImage, swipeButtonParams)
    }

    /**
     * Adds a textview inside swipe button.
     */
    private fun addTextView(isCircular: Boolean) {
        // The circular variant is used after a completed swipe; it shows the sending text centred
        // over the whole view and is added last, so it draws above the slider.
        if (isCircular) {
            val shimmerTextView = ShimmerEffectTextView(context)
            val swipeViewParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val height = resources.getDimension(R.dimen.rapid_alarm_text_size)

            shimmerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, height)
            swipeViewParams.addRule(CENTER_IN_PARENT, TRUE)
            // The shared padding enlarges the label's wrap-content box around the text.
            shimmerTextView.setPadding(padding, padding, padding, padding)
            shimmerTextView.text = context.getString(R.string.sending_alarm)
            shimmerTextView.setTextColor(
                ContextCompat.getColor(context, R.color.verify_cancel_button_disabled)
            )
            addView(shimmerTextView, swipeViewParams)
            val shimmerStop = Runnable {

            }
            val shimmerAnimatorHolder = ShimmerAnimatorHolder()
            if (shimmerAnimatorHolder.animator?.isRunning == true) {
                return
            }
            if (shimmerTextView.isSetUp()) {
                shimmerStop.run()
            } else {
                shimmerTextView.setAnimationSetupCallback(
                    ShimmerEndCallbackAdapter(
                        shimmerStop
                    )
                )
            }
        } else {
            // Full-size holder for the idle label, with a left margin equal to the slider width so
            // the text is centred in the free part of the track right of the slider.
            val layout = RelativeLayout(context)
            val layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            layoutParams.setMargins(
                (resources.getDimension(R.dimen.swipe_button_width_height)).toInt(),
                0,
                0,
                0
            )
            addView(layout, layoutParams)
            val shimmerTextView = ShimmerEffectTextView(context)
            val swipeViewParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val height = resources.getDimension(R.dimen.rapid_alarm_text_size)

            shimmerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, height)
            swipeViewParams.addRule(CENTER_IN_PARENT, TRUE)
            shimmerTextView.setPadding(padding, padding, padding, padding)
            shimmerTextView.text = context.getString(R.string.slide_to_dispatch)
            shimmerTextView.setTextColor(
                ContextCompat.getColor(context, R.color.white)
            )
            layout.addView(shimmerTextView, swipeViewParams)
            val shimmerStop = Runnable {

            }
            val shimmerAnimatorHolder = ShimmerAnimatorHolder()
            if (shimmerAnimatorHolder.animator?.isRunning == true) {
                return
            }
            if (shimmerTextView.isSetUp()) {
                shimmerStop.run()
            } else {
                shimmerTextView.setAnimationSetupCallback(
                    ShimmerEndCallbackAdapter(
                        shimmerStop
                    )
                )
            }
        }
    }

    /**
     * Interface listener to swiping action.
     */
    interface SwipeButtonListener {
        fun onSwipeComplete()
        fun onSlideStateChanged(isSlidingNow: Boolean)
    }

    /**
     * Returns onTouchEvent's result except on ACTION_DOWN, where the hit-test result is returned
     * directly.
     */
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {

        when (motionEvent?.action) {
            MotionEvent.ACTION_DOWN -> {
                // The hit-test only checks the left side: with the slider at x = 0 and 120 px
                // wide, a touch at x = 100 is accepted and one at x = 150 is not.
                val result = motionEvent!!.x <= slider!!.x + slider!!.width
                Log.d(logTag, "TOUCH_DOWN value $result")
                if (result && swipeEnabled) listener?.onSlideStateChanged(result)
                return result
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (swipeEnabled) {
                slider!!.width
                // A release completes the swipe once the slider's right edge reaches the view width;
                // clearing swipeEnabled makes later MOVE and UP events do nothing.
                if (motionEvent!!.action == MotionEvent.ACTION_UP && slider!!.x + slider!!.width >= width) {
                    if ((listener != null)) {
                        listener!!.onSlideStateChanged(false)
                    }
                    // Clearing the flag before onSwipeComplete means a listener sees swiping
                    // already disabled.
                    swipeEnabled = false
                    arrowImage?.setImageDrawable(null)
                    // Replaces the emptied arrow with the sending label on top of the slider.
                    addTextView(true)
                    if ((listener != null)) {
                        listener!!.onSwipeComplete()
                    }
                } else {
                    if ((listener != null)) {
                        listener!!.onSlideStateChanged(false)
                    }
                    // Slides back from the current x to 0 in 200 ms; each frame also sets the fill
                    // width to x plus slider width, so at x = 0 the fill is exactly hidden behind
                    // the slider.
                    val anim = ValueAnimator.ofFloat(slider!!.x, INITIAL_VALUE.toFloat())
                    anim.interpolator = LinearInterpolator()
                    anim.addUpdateListener {
                        slider?.x = anim.animatedValue as Float
                        fillView?.layoutParams?.width =
                            (anim.animatedValue as Float).toInt() + slider!!.width
                        fillView?.requestLayout()
                    }
                    anim.duration = 200
                    val set = AnimatorSet()
                    set.play(anim)
                    set.start()
                }
            }
            MotionEvent.ACTION_MOVE -> if (swipeEnabled) {
                // INITIAL_VALUE doubles as the unset marker, so while the slider rests at 0 the
                // start is read again on every move.
                if (buttonStartX.toInt() == INITIAL_VALUE) {
                    buttonStartX = slider!!.x
                }
                // The slider follows only once the finger passes the start plus half the slider,
                // and only while its right edge stays inside; for a 600 px view and a 120 px
                // slider, a touch at 300 puts the slider at 240.
                if (motionEvent!!.x > buttonStartX + slider!!.width / 2) {
                    if (motionEvent.x + slider!!.width / 2 < width) {
                        slider!!.x = motionEvent.x - slider!!.width / 2
                    }
                }
                // A finger near the right end pins the slider flush right; with the same sizes, a
                // touch at 560 gives 620 > 600, so the slider moves to 480.
                if (motionEvent.x + slider!!.width / 2 > width) {
                    if (slider!!.x + slider!!.width / 2 < width) {
                        slider!!.x = (width - slider!!.width).toFloat()
                    }
                }
                // A finger in the first half-slider of the view snaps the slider back to 0.
                if (motionEvent.x < slider!!.width / 2) {
                    if (slider!!.x > 0)
                        slider!!.x = 0f
                }
                val layoutParams = fillView?.layoutParams
                if (layoutParams != null) {
                    // Fill width follows the finger plus half the slider, the slider's right edge
                    // when it is centred under the finger.
                    layoutParams.width = motionEvent.x.toInt() + slider!!.width / 2
                }
                fillView?.requestLayout()
            }
        }
        Log.d(logTag, "returned value " + onTouchEvent(motionEvent))
      return onTouchEvent(motionEvent)
    }

    /** Where the slider starts on the x-axis (reset to 0 before the views are built again). */
    var swipeOffset: Float
        get() = buttonStartX
        set(value) {
            // Writes straight through to buttonStartX, the value ACTION_MOVE compares touches
            // against.
            buttonStartX = value
        }

    /** Builds the slider, fill and text views again (after removeAllViews). */
    fun createViews(context: Context) {
        // Adds a new track, label and slider and reassigns slider and arrowImage, while
        // addFillView re-adds the existing fillView instead of creating a new one.
        initViews(context)
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    fun setListner(swipeButtonListener: SwipeButtonListener) {
        listener = swipeButtonListener
    }

    companion object {
        /**
         * Both the resting x of the slider and the unset value of buttonStartX.
         */
        const val INITIAL_VALUE = 0
    }
}
