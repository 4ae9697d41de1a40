/*
 * Renders one dimmer or shade row from an AutomationSwitch and turns seek bar drags into level
 * changes. updateView() looks up the child views, picks the active or offline styling from the
 * device status and sets the bulb or shade images by device type. It then shows either a
 * pending-update state, with a spinner placed over the thumb, or the current level on the seek
 * bar. The seek bar works in steps of 0 to 10 while the device level runs from 0 to 100, so values
 * are multiplied or divided by ten whenever they pass between the two. Listeners are wired only
 * for active devices, and the stop-tracking callback hands the new level to controlSwitch().
 */
package com.caldeto.tc2.automation.common.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import util.Logger2
import com.caldeto.tc2.core.data.model.response.automation.AutomationSwitch
import com.caldeto.tc2.core.utils.HomeCardWidgetUtils
import com.caldeto.tc2.customviews.MaterialSeekBar.MaterialSeekBar
import com.northstar.connect.R

/**
 * <h1>
 * Dimmer or slider specific view that extends the base
 * Handles the Dimmer seek bar events and applying the selected level to Switch
 * </h1>
 */
class DimmerView : AutomationDeviceBaseView {
    val TAG = "DimmerView"

    constructor(context: Context?) : super(context!!) {}
    constructor(context: Context, attrib: AttributeSet) : super(context, attrib) {}
    constructor(context: Context, attrib: AttributeSet, defStyleAttr: Int) : super(context, attrib, defStyleAttr) {}

    /**
     * Moves the seek bar to a step in 0..DEFAULT_LEVEL and enables each end image only when the
     * bar is not at that end, so step 0 disables the off image and step 10 disables the on image.
     * It hides the thumb only at either end. For example, step 5 leaves both images enabled and
     * the thumb alpha untouched. mutate() keeps the alpha change from spreading to other drawables
     * that share the same state.
     */
    private fun setProgressData(progress: Int) {
        dimmerSeekBar.setProgress(progress)
        dimmerOffImageView.setEnabled(progress != 0)
        dimmerOnImageView.setEnabled(progress != DEFAULT_LEVEL)
        dimmerSeekBar.resetThumb()
        if ((progress == 0 || progress == DEFAULT_LEVEL)
            && dimmerSeekBar.getThumb() != null
        ) {
            dimmerSeekBar.getThumb().mutate().setAlpha(0)
        }
    }

    /**
     * Rebuilds the whole row from the bound device on every call, so each visibility set in one
     * status branch has its opposite in the other. Returns early with no changes when mContext is
     * null.
     */
    override fun updateView() {
        if (mContext == null) {
            return
        }
        dimmerRootLayout = findViewById(R.id.dimmer_root_layout)
        rootSeekBarLayout = findViewById(R.id.automation_seekbar_layout)
        dimmerOffImageView =
            findViewById(R.id.dimmer_off_image_view)
        dimmerOnImageView =
            findViewById(R.id.dimmer_on_image_view)
        dimmerSeekBar =
            findViewById<MaterialSeekBar>(R.id.dimmer_seekbar)

        // The ProgressBar is created only once and reused on every rebind in updateView()
        if (progressBar == null) {
            progressBar = ProgressBar(context)
            progressBar!!.id =
                R.id.progress_bar_id
        }
        // Detaches a spinner left over from an earlier pending update before the row is rebound.
        removeProgressBar()
        dimmerSeekBar.resetThumb()
        // The seek bar has ten steps, so a device level of 70 maps to step 7.
        dimmerSeekBar.maxLevel = 10
        // This cast throws if a device that is not an AutomationSwitch was bound to this view.
        val automationDevice = automationDevice as AutomationSwitch
        deviceName.text = automationDevice.mAutomationDeviceName
        deviceStateImage.visibility = GONE
        var isDeviceStateFlag: Boolean

        // 0 represents an active device
        isDeviceStateFlag = if (automationDevice.mAutomationDeviceStatusID == 0) {
            true
        } else {
            false
        }
        val ctx = context
        // Offline rows hide the slider and both end images, show the offline text, clear the root
        // padding and paint the name red.
        if (!isDeviceStateFlag) {
            rootSeekBarLayout.setVisibility(GONE)
            deviceStateLayout.visibility = GONE
            dimmerOffImageView.visibility = GONE
            dimmerOnImageView.visibility = GONE
            statusUnknownLayout.visibility = VISIBLE
            deviceStatusAlt.visibility = GONE
            dimmerRootLayout.background = ContextCompat.getDrawable(
                context,
                R.drawable.automation_unknown_state_disabled_with_rounded_corner
            )
            mRootLayout.background = ContextCompat
                .getDrawable(context, R.drawable.automation_unknown_state_disabled_with_rounded_corner)
            dimmerRootLayout.setPadding(0, 0, 0, 0)
            statusUnknownOfflineText.text = ctx.getString(R.string.device_offline)
            deviceName.setTextColor(
                ContextCompat
                    .getColor(ctx, R.color.inner_red)
            )
        } else {
            rootSeekBarLayout.visibility = VISIBLE
            deviceStateLayout.visibility = VISIBLE
            dimmerOffImageView.visibility = VISIBLE
            dimmerOnImageView.visibility = VISIBLE
            deviceStatusAlt.visibility = VISIBLE
            statusUnknownLayout.visibility = GONE
            dimmerRootLayout.background = ContextCompat
                .getDrawable(
                    ctx,
                    R.drawable.selector_white_enabled_automation_state
                )
            mRootLayout.background = ContextCompat
                .getDrawable(
                    ctx,
                    R.drawable.selector_white_enabled_automation_state
                )
            deviceName.setTextColor(
                ContextCompat
                    .getColor(ctx, R.color.black_87_opacity)
            )
        }
        dimmerRootLayout.isEnabled = isDeviceStateFlag
        mSwitchContainerLayout.visibility = GONE
        customSwitch.visibility = GONE
        //configure the bulb on/off images for this particular dimmer switch
        when (automationDevice.mAutomationDeviceType) {
            // Type 200 gets bulb images and type 201 gets shade images; any other type keeps the
            // images the layout already has.
            200 -> setDimmerImages(
                R.drawable.dimmer_bulb_on_image_selector,
                R.drawable.dimmer_bulb_off_image_selector, context
            )
            201 -> setDimmerImages(
                R.drawable.dimmer_shade_on_image_selector,
                R.drawable.dimmer_shade_off_image_selector, context
            )
            else -> {}
        }
        var switchLevel = automationDevice.mSwitchLevel
        Logger2.log(
            TAG, "configureDimmerBulb --- automationDevice.mAutomationDeviceType = "
                    + automationDevice.mAutomationDeviceType
        )
        // A level of 99 is shown as 100
        if (switchLevel == 99) {
            // This makes the division by ten further down yield step 10 instead of 9.
            switchLevel++
        }
        // The last argument is true only for type 201 devices.
        var deviceStateText = (Logger2.levelText(
            switchLevel,
            context, automationDevice.mAutomationDeviceType == 201
        ))
        deviceStatusAlt.text = deviceStateText
        // Update status 1 or 4 means an update for this device is still pending
        if (automationDevice.mUpdateStatus == 1 || automationDevice.mUpdateStatus == 4) {
            // The bar is locked and its thumb hidden while the update is pending, so no new level
            // can be dragged in.
            dimmerSeekBar.isEnabled = false
            if (dimmerSeekBar.getThumb() != null) {
                dimmerSeekBar.getThumb().mutate().setAlpha(0)
            }
            // Show the ProgressBar over the seek bar thumb while the update is pending
            removeProgressBar()
            val progressBarLength =
                context.resources.getDimension(R.dimen.seekbar_progressbar_width_height)
                    .toInt()
            val layoutParams =
                FrameLayout.LayoutParams(progressBarLength, progressBarLength)
            layoutParams.topMargin =
                context.resources.getDimension(R.dimen.seekbar_progressbar_top_margin)
                    .toInt()
            // Progress comes from dimmerSeekLevel, the step stored when a drag ended. It is set
            // before the thumb bounds are read below, so the spinner's left margin lines up with
            // that thumb position.
            dimmerSeekBar.setProgress(automationDevice.dimmerSeekLevel)
            val leftMarginCorrection = context.resources.getDimension(R.dimen.seekbar_progress_left_margin_correction)
                .toInt()
            val leftMargin =
                dimmerSeekBar.getThumb().bounds.left - leftMarginCorrection
            layoutParams.leftMargin = leftMargin
            rootSeekBarLayout.addView(
                progressBar, layoutParams
            )
            dimmerSeekBar.setInProgress(true)
            // Replaces the level text set above with the applying-changes text.
            deviceStateText = context.getString(R.string.applying_changes)
            deviceStatusAlt.text=deviceStateText
        } else {
            dimmerSeekBar.isEnabled = true
            // Hide the ProgressBar
            dimmerSeekBar.setInProgress(false)
            removeProgressBar()
            // Integer division drops the remainder, so a level of 45 shows as step 4.
            val `val` = switchLevel / 10
            setProgressData(`val`)
            // Listen for level changes on active devices
            if (isDeviceStateFlag) {
                // Runs on every non-pending rebind; setOnSeekBarChangeListener replaces any
                // listener set before.
                setListeners()
            }
        }
    }
    /**
     * Removes the spinner only when it is attached to a parent, so repeated calls or a null
     * progressBar do nothing.
     */
    fun removeProgressBar(){
        if (progressBar?.parent != null) {
            rootSeekBarLayout.removeViewInLayout(progressBar)  // Remove the ProgressBar, as necessary
        }
    }
    fun setDimmerImages(imageON: Int, imageOFF: Int, context: Context) {
        dimmerOnImageView.setImageDrawable(
            ContextCompat.getDrawable(context, imageON)
        )
        dimmerOffImageView.setImageDrawable(
            ContextCompat.getDrawable(context, imageOFF)
        )
    }

    override val layoutResourceId: Int get() {
        return R.layout.automation_base_device_view
    }
    /**
     * The !! throws when no device is bound. For any status other than 0, no listener is attached.
     */
    override fun setListeners() {
        if (automationDevice?.mAutomationDeviceStatusID!! == 0) {
            val automationSwitch = automationDevice as AutomationSwitch
            dimmerSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    Log.d("Progress", ">>> onProgressChanged dim = $progress")
                    // Ignores values outside the bar's range.
                    if (progress < 0 || progress > dimmerSeekBar.getMax()) {
                        return
                    }
                    // Scales the step back to a 0..100 level, so step 7 gives 70. That level is
                    // used as the secondary progress and for the status text.
                    val level = progress * 10
                    setProgressData(progress)
                    seekBar.secondaryProgress = level
                    Logger2.log(TAG, ">>>> Progress = $progress")
                    dimmerOffImageView.isEnabled = progress != 0
                    dimmerOnImageView.isEnabled = progress != DEFAULT_LEVEL
                    val deviceStateText = Logger2.levelText(
                        level, context,
                        automationSwitch.mAutomationDeviceType == 201
                    )
                    deviceStatusAlt.text = deviceStateText
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    Logger2.logEvent(TAG, "onStartTrackingTouch")
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // The stored level is normalized the same way as in updateView, so a saved 99
                    // counts as 100 and dropping the thumb at step 10 sends nothing.
                    val lastLight = automationSwitch.mSwitchLevel.let { if (it == 99) 100 else it }
                    var newLevel = seekBar.progress * 10
                    // Only a level that differs from the stored one is sent. For example, a stored
                    // 40 with the thumb dropped at step 4 is ignored.
                    if (lastLight != newLevel) {
                        val seekLevel = seekBar.progress
                        val selectedSwitch = automationDevice as AutomationSwitch
                        Logger2.log(
                            "k",
                            "onClick = ${selectedSwitch.mDeviceID} : ${selectedSwitch.mAutomationDeviceID} : " +
                                    "${selectedSwitch.mAutomationDeviceName} : progress = $newLevel"
                        )
                        // The step is saved on the device so a later pending-update rebind can
                        // place the spinner at it.
                        selectedSwitch.dimmerSeekLevel = seekLevel
                        // The full level is sent as 99
                        if (100 == newLevel) {
                            // So step 10 goes out as 99, which mirrors the 99-to-100 mapping used
                            // for display.
                            newLevel--
                        }
                        // Only home card rows pass the device to HomeCardWidgetUtils, and this
                        // happens before controlSwitch is called.
                        if (isHomeCardView) {
                            HomeCardWidgetUtils.updateWidgetSwitch(automationDevice as AutomationSwitch)
                        }
                        controlSwitch(selectedSwitch, newLevel)
                    }
                }
            })
        }
    }
    companion object {
        /**
         * Top step of the seek bar, the same value as the maxLevel of 10 set in updateView.
         */
        const val DEFAULT_LEVEL = 10
    }
}
