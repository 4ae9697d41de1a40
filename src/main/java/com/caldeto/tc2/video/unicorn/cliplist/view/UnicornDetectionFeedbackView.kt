/*
 * A feedback panel that inflates its layout into itself and lets the user toggle five object-type
 * icons, collecting the matching API values in selectedOptions. Each toggle recolours its icon,
 * and the submit button is enabled with a white pill background only while at least one option is
 * chosen. The close icon calls reset, which notifies the listener, empties the selection and
 * restores the icons, options area, submit button and title. The SubscriptionCallback methods do
 * nothing, and onError2 returns true for every input.
 */
package com.caldeto.tc2.video.unicorn.cliplist.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.api2.SubscriptionCallback
import app.api.error.ApiFailedException
import camera.model.ObjectType
import app.clips.ui.ClipsViewListener
import bradetor.BradeTor
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.northstar.connect.R
import app.databinding.BaseSupportItemBinding

class UnicornDetectionFeedbackView : ConstraintLayout, SubscriptionCallback {
    private lateinit var submitButton: Button
    private lateinit var personImageView: AppCompatImageView
    private lateinit var vehicleImageView: AppCompatImageView
    private lateinit var animalImageView: AppCompatImageView
    private lateinit var packageImageView: AppCompatImageView
    private lateinit var otherImageView: AppCompatImageView
    private lateinit var close: AppCompatImageView
    /**
     * Both constructors call setup, which sets this, so the later !! reads find it non-null.
     */
    private var context: Context? = null
    /**
     * Holds ObjectType API values, not view ids. reset swaps in a new empty list instead of
     * clearing this one, so any outside reference to the old list keeps its contents.
     */
    var selectedOptions: ArrayList<String> = ArrayList()
    lateinit var binding: BaseSupportItemBinding
    private var listener: ClipsViewListener? = null
    var deviceVariant: String? = null
    var clip: BradeTor? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setup(context)
    }

    override fun onCompleted(model: BaseResponseModel?) {

    }

    override fun onSubscribed(subscriptionId: Int) {

    }

    override fun onError2(type: Int, e: Exception?): Boolean {
        return true
    }

    override fun onApiFailed(type: Int, e: ApiFailedException?) {

    }

    fun setListener(listener: ClipsViewListener) {
        this.listener = listener
    }

    /**
     * A selected icon gets a white tint on the calendar dot colour, and an unselected one a black
     * tint on white.
     */
    private fun tintOption(view: AppCompatImageView, isSelected: Boolean) {
        if (isSelected) {
            view.setColorFilter(ContextCompat.getColor(context!!, R.color.white))
            view.setBackgroundColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.calendar_day_dot_color
                )
            )
        } else {
            view.setColorFilter(ContextCompat.getColor(context!!, R.color.black))
            view.setBackgroundColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.white
                )
            )
        }
    }

    fun setup(context: Context) {
        this.context = context
        val inflater = LayoutInflater.from(context)
        // Passing this view as parent with attachToParent true makes the inflated layout this
        // view's children. The result is then cast to BaseSupportItemBinding.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.unicorn_detection_feedback_layout,
            this,
            true,
            ViewDataBinding.n2(null)
        ) as BaseSupportItemBinding

        submitButton = binding.submitButton
        personImageView = binding.personImageView
        vehicleImageView = binding.vehicleImageView
        animalImageView = binding.animalImageView
        packageImageView = binding.packageImageView
        otherImageView = binding.otherImageView
        close = binding.feedbackClose

        // The indices are person 0, animal 1, vehicle 2, package 3 and other 4. They go to
        // ObjectType.findApiValue, so changing one changes which API value that icon records.
        personImageView.setOnClickListener {
            toggleOption(personImageView, 0)
        }
        vehicleImageView.setOnClickListener {
            toggleOption(vehicleImageView, 2)
        }
        animalImageView.setOnClickListener {
            toggleOption(animalImageView, 1)
        }
        packageImageView.setOnClickListener {
            toggleOption(packageImageView, 3)
        }
        otherImageView.setOnClickListener {
            toggleOption(otherImageView, 4)
        }
        submitButton.setOnClickListener(app.clips.ui.FeedbackOptionClickListener(this, 1))
        close.setOnClickListener {
            reset()
        }
    }

    /**
     * Toggles by membership of the API value. For example, a first tap on person adds its value
     * and tints it selected, and the size of 1 enables submit. A second tap removes the value, and
     * the size of 0 disables submit again.
     */
    fun toggleOption(view: AppCompatImageView, optionIndex: Int) {
        val value = ObjectType.findApiValue(optionIndex)
        val isSelected: Boolean
        if (selectedOptions.contains(value)) {
            selectedOptions.remove(value)
            isSelected = false
        } else {
            selectedOptions.add(value)
            isSelected = true
        }
        tintOption(view, isSelected)
        // The button's look and enabled state follow the list size after this toggle, not which
        // icon was tapped.
        if (selectedOptions.size > 0) {
            submitButton.background = ContextCompat.getDrawable(
                context!!,
                R.drawable.white_button_pill_shape_background
            )
            submitButton.isEnabled = true
        } else {
            submitButton.background = ContextCompat.getDrawable(
                context!!,
                R.drawable.gray_button_pill_shape_background
            )
            submitButton.isEnabled = false
        }
    }

    fun reset() {
        // The listener is told before any state is cleared; with no listener set, the reset still
        // runs.
        listener?.onFeedbackReset()
        selectedOptions = ArrayList()
        tintOption(personImageView, false)
        tintOption(vehicleImageView, false)
        tintOption(animalImageView, false)
        tintOption(packageImageView, false)
        tintOption(otherImageView, false)
        // Makes the options holder and submit button visible whatever their current state.
        binding.optionsHolder.visibility = View.VISIBLE
        binding.submitButton.visibility = View.VISIBLE
        submitButton.isEnabled = false
        submitButton.background = ContextCompat.getDrawable(
            context!!,
            R.drawable.gray_button_pill_shape_background
        )
        binding.titleText.text = context?.getString(R.string.msg_please_select_all_objects)
    }


    companion object {
        internal const val DEFAULT_VALUE = 0
    }

}
