/*
 * Custom layout that inflates a set of four image buttons and sends taps on the calendar and live
 * buttons to a listener. Both constructors call setup, which adds the inflated view, looks up each
 * required child and throws if one is missing; the icon fields are assigned only after all four
 * are found. setFenixLandscapeButtonEnabled switches all four at once, and setListener may be
 * called at any time, because each click reads the listener when it happens.
 */
package com.caldeto.tc2.video.unicorn.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.northstar.connect.R
import databinding.FenixLandscapeButtonsBinding
import landscape.FenixLandscapeListener

class FenixLandscapeView : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setup(context)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup(context)
    }

    /**
     * Relies on setup having assigned the lateinit icons, which both constructors do.
     */
    fun setFenixLandscapeButtonEnabled(enabled : Boolean ){
        calendarIcon.isEnabled = enabled
        plusIcon.isEnabled = enabled
        minusIcon.isEnabled = enabled
        goLiveIcon.isEnabled = enabled
    }

    /**
     * Null until setListener is called; taps before then do nothing.
     */
    private var listener : FenixLandscapeListener? = null


    private lateinit var binding: FenixLandscapeButtonsBinding
    private lateinit var calendarIcon: ImageView
    private lateinit var goLiveIcon : ImageView
    private lateinit var plusIcon : ImageView
    private lateinit var minusIcon : ImageView

    private fun setup(context: Context){
        // Inflated with attachToRoot false and then added, so the layout becomes a single child of
        // this view.
        val view = LayoutInflater.from(context).inflate(R.layout.fenix_landscape_buttons, this, false)
        addView(view)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.calendarIcon
        // id moves on only after each lookup succeeds, so it names the first missing view; for
        // example, if minusIcon is absent, id stays R.id.minusIcon.
        val calendarView = ViewBindings.findChildViewById<ImageView>(view, R.id.calendarIcon)
        if (calendarView != null) {
            id = R.id.liveStreamIcon
            val liveStreamView = ViewBindings.findChildViewById<ImageView>(view, R.id.liveStreamIcon)
            if (liveStreamView != null) {
                id = R.id.minusIcon
                val minusView = ViewBindings.findChildViewById<ImageView>(view, R.id.minusIcon)
                if (minusView != null) {
                    id = R.id.plusIcon
                    val plusView = ViewBindings.findChildViewById<ImageView>(view, R.id.plusIcon)
                    if (plusView != null) {
                        binding = FenixLandscapeButtonsBinding(calendarView, liveStreamView, minusView, plusView)

                        calendarIcon = calendarView
                        goLiveIcon = liveStreamView
                        minusIcon = binding.minusIcon
                        plusIcon = binding.plusIcon

                        calendarIcon.setOnClickListener {
                            listener?.calendarClick()
                        }

                        goLiveIcon.setOnClickListener {
                            listener?.goLiveClick()
                        }

                        minusIcon.setOnClickListener {
                        }


                        plusIcon.setOnClickListener {
                        }
                        return
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns id into a readable name for the
        // message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    fun setListener(listener : FenixLandscapeListener ){
        this.listener = listener
    }

    companion object {
        const val DEFAULT_STATE = 0;
    }
}
