/*
 * Builds a set of portrait video controls inside a ConstraintLayout. setup inflates the layout,
 * binds five required child views and attaches click and seek bar listeners that each receive this
 * view. Callers register a ControlsListener with setListener, and onCalendarClicked and stepSlider
 * forward to it when one is set. stepSlider moves the slider, caps it at its maximum and enables
 * the plus and minus icons by where the progress lands, while setButtonEnabled toggles all
 * controls at once.
 */
package com.caldeto.tc2.video.unicorn.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.CommonClickListener
import androidx.media3.ui.SliderStepDownClickListener
import androidx.media3.ui.SliderStepUpClickListener
import androidx.viewbinding.ViewBindings
import viewbinding.FenixWatchliveBinding
import com.caldeto.tc2.automation.common.view.ControlClickListener
import com.northstar.connect.R
import fenix.ControlsListener
import fenix.SliderChangeListener

class FenixAdditionalControlsPortraitView : ConstraintLayout {
    private lateinit var binding: FenixWatchliveBinding
    private lateinit var calendarButton: Button
    private lateinit var livestreamButton: Button
    private lateinit var minusButton: ImageView
    private lateinit var plusButton: ImageView
    /**
     * This stays null until setListener is called, and until then calendar taps and slider steps
     * reach no one.
     */
    private var listener: ControlsListener? = null
    private lateinit var slider: SeekBar

    /**
     * Both constructors run setup, so every lateinit field is assigned before construction
     * finishes, or the constructor throws.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context, attributeSet
    ) {
        setup(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(
        context, attributeSet, i
    ) {
        setup(context)
    }

    private fun setup(context: Context) {
        val inflate: View =
            LayoutInflater.from(context).inflate(R.layout.fenix_watchlive_layout, this, false)
        addView(inflate)
        // Binds the layout's views; the id of the first missing one is reported
        var id = R.id.calendarIcon
        val calendarIcon = ViewBindings.findChildViewById<Button>(inflate, R.id.calendarIcon)
        if (calendarIcon != null) {
            id = R.id.liveStreamIcon
            val liveStreamIcon = ViewBindings.findChildViewById<Button>(inflate, R.id.liveStreamIcon)
            if (liveStreamIcon != null) {
                id = R.id.minusIcon
                val minusIcon = ViewBindings.findChildViewById<ImageView>(inflate, R.id.minusIcon)
                if (minusIcon != null) {
                    id = R.id.plusIcon
                    val plusIcon = ViewBindings.findChildViewById<ImageView>(inflate, R.id.plusIcon)
                    if (plusIcon != null) {
                        id = R.id.slider
                        val sliderView = ViewBindings.findChildViewById<SeekBar>(inflate, R.id.slider)
                        if (sliderView != null) {
                            this.binding = FenixWatchliveBinding(
                                calendarIcon,
                                liveStreamIcon,
                                minusIcon,
                                plusIcon,
                                sliderView
                            )
                            val fenixWatchliveBinding: FenixWatchliveBinding = this.binding
                            this.calendarButton = calendarIcon
                            this.livestreamButton = liveStreamIcon
                            this.minusButton = fenixWatchliveBinding.minusIcon
                            this.plusButton = fenixWatchliveBinding.plusIcon
                            this.slider = fenixWatchliveBinding.slider
                            this.calendarButton.setOnClickListener(
                                ControlClickListener(
                                    23,
                                    this
                                )
                            )
                            this.livestreamButton.setOnClickListener(
                                CommonClickListener(
                                    26,
                                    this
                                )
                            )
                            this.minusButton.setOnClickListener(SliderStepDownClickListener(29, this))
                            this.plusButton.setOnClickListener(SliderStepUpClickListener(22, this))
                            this.slider.setOnSeekBarChangeListener(SliderChangeListener(this))
                            return
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and id then holds the last id tried.
        // For example, if plusIcon is missing, the message names the resource of R.id.plusIcon and
        // construction fails.
        throw NullPointerException(
            "Missing required view with ID: " + inflate.resources.getResourceName(id)
        )
    }

    fun setListener(controlsListener: ControlsListener) {
        this.listener = controlsListener
    }

    /** The calendar button was tapped: the controls listener is told. */
    fun onCalendarClicked() {
        listener?.onCalendarClicked()
    }

    /**
     * All five controls are set to the same state, and a later stepSlider call overrides plus and
     * minus based on the slider position.
     */
    fun setButtonEnabled(z: Boolean) {
        this.calendarButton.setEnabled(z)
        this.livestreamButton.setEnabled(z)
        this.minusButton.setEnabled(z)
        this.plusButton.setEnabled(z)
        this.slider.setEnabled(z)
    }

    /**
     * Adds i to the current progress and caps the result at max, but not at zero. With max 10,
     * progress 8 and i 5, the result is 10, which disables plus and leaves minus enabled. With
     * progress 1 and i -3, the result is -2: SeekBar clamps the shown progress to its minimum, and
     * minus is disabled because -2 is not above 0. The listener is told even when the progress did
     * not change.
     */
    fun stepSlider(i: Int) {
        val max: Int = this.slider.getMax()
        val newProgress: Int =
            (this.slider.getProgress() + i).coerceAtMost(max)
        this.slider.setProgress(newProgress)
        this.plusButton.setEnabled(newProgress < max)
        this.minusButton.setEnabled(newProgress > 0)
        val controlsListener: ControlsListener? = this.listener
        if (controlsListener != null) {
            controlsListener.onStepChanged()
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
