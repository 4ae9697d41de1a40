/*
 * Renders one lock row from an AutomationLock and switches it between a waiting state and a usable
 * toggle. updateView() first reports low battery. It then shows a spinner with locking or
 * unlocking text while an update is pending (update status 1 or 4) or the lock state is 100 or
 * 101. Otherwise it shows the switch with locked or unlocked text and attaches listeners.
 * applyStatusStyle() runs last and styles the row as active, jammed or offline from the status ID,
 * while bindDevice() applies the lock thumb and track drawables after the base binding.
 */
package com.caldeto.tc2.automation.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.caldeto.tc2.automation.common.data.model.AutomationDevice
import com.caldeto.tc2.core.data.model.response.automation.AutomationLock
import com.northstar.connect.R
import app.view3.MvpView

open class LockView : AutomationDeviceBaseView {
    constructor(context: Context?) : super(context!!)
    constructor(context: Context, attrib: AttributeSet) : super(context, attrib)
    constructor(context: Context, attrib: AttributeSet, defStyleAttr: Int)
            : super(context, attrib, defStyleAttr)

    /**
     * Returns without changes when there is no context or the bound device is not an
     * AutomationLock.
     */
    override fun updateView() {
        if (mContext == null) {
            return
        }
        val automationDevice = automationDevice as? AutomationLock
        if (automationDevice == null) {
            return
        }
        // this.automationDevice is the base property; the local automationDevice holds the same
        // object cast to AutomationLock.
        deviceName.text = this.automationDevice!!.mAutomationDeviceName
        deviceStateImage.visibility = GONE

        // First check low battery
        val iBatteryState = automationDevice.mBatteryState
        val iAutomationDeviceStatusID = automationDevice.mAutomationDeviceStatusID
        // The second argument is true only when the status is 0.
        updateLowBattery(iBatteryState, iAutomationDeviceStatusID == 0)

        // Next, check if we need to apply wait state or not
        if (1 == this.automationDevice?.mUpdateStatus
            || 4 == this.automationDevice?.mUpdateStatus
            || automationDevice.mLockState == 101
            || automationDevice.mLockState == 100) {
            // States 100 and 1 check the switch and pass true to showProgressBar; every other
            // state passes false.
            val onOffValue = automationDevice.mLockState
            mCustomSwitchChecked(onOffValue == 100 || onOffValue == 1)
            // Add WAIT state
            showProgressBar(mContext!!,
                    onOffValue == 100
                            || onOffValue == 1)
            // States 0 and 101 read as locking; every other state, including 1 and 100, reads as
            // unlocking.
            when (onOffValue) {
                0, 101 -> deviceStatusAlt
                    .setText(mContext!!.getString(R.string.locking))
                else -> deviceStatusAlt
                    .setText(mContext!!.getString(R.string.unlocking))
            }
        } else {
            // No update pending. Make switch visible.
            val temp = automationDevice.mLockState
            mSwitchContainerLayout.visibility = VISIBLE
            customSwitch.visibility = VISIBLE
            customSwitch.isChecked = (temp == 0
                    || temp != 1)
            // State 1 reads as locked; 0 and any other value read as unlocked.
            deviceStatusAlt.text = if (temp == 0) {
                mContext!!.getString(R.string.unlocked)
            } else if (temp == 1) {
                mContext!!.getString(R.string.locked)
            } else {
                mContext!!.getString(R.string.unlocked)
            }
            hideProgressBar()
            // Listeners are attached only outside the waiting state.
            setListeners()
        }

        // Next, Apply current state and styling as necessary
        applyStatusStyle(this.automationDevice?.mAutomationDeviceStatusID, automationDevice)
    }

    private fun mCustomSwitchChecked(checked: Boolean) {
        customSwitch.isChecked = checked
    }

    /**
     * Runs after the waiting or idle branch. For status 3, its lock_jammed text overrides the
     * state text set there, while status 0 keeps that text and only changes its color. Returns
     * early with no changes when mContext is null.
     */
    open fun applyStatusStyle(statusID: Int?, automationDevice: AutomationLock?) {
        if (mContext == null) {
            return
        }

        // Status 0 is an active lock, 3 is a jammed lock
        if (statusID == 0
            || statusID == 3) {
            // Set as enabled
            customSwitch.isClickable = true
            statusUnknownLayout.visibility = GONE
            deviceStatusAlt.visibility = VISIBLE
            val color: Int
            if (3 == statusID) {
                deviceStatusAlt.text = mContext?.getString(R.string.lock_jammed)
                color = R.color.armed_state_red
            } else {
                color = R.color.black_54_opacity
            }
            deviceStatusAlt.setTextColor(
                ContextCompat
                    .getColor(mContext!!, color)
            )
            mRootLayout.isEnabled = true
            deviceStateLayout.visibility = VISIBLE
            deviceName.setTextColor(
                ContextCompat
                    .getColor(mContext!!, R.color.black_87_opacity)
            )
            mRootLayout.background = ContextCompat
                .getDrawable(
                    context,
                    R.drawable.selector_white_enabled_automation_state
                )
        } else {
            // Any other status is shown as offline
            customSwitch.isClickable = false
            statusUnknownLayout.visibility = VISIBLE
            statusUnknownOfflineText.text = mContext!!.getString(R.string.device_offline)
            deviceStatusAlt.visibility = GONE
            mRootLayout.isEnabled = false
            deviceStateLayout.visibility = GONE
            deviceName.setTextColor(
                ContextCompat
                    .getColor(mContext!!, R.color.inner_red)
            )
            mRootLayout.background = ContextCompat
                .getDrawable(
                    context,
                    R.drawable.automation_unknown_state_disabled_with_rounded_corner
                )
        }
    }


    /**
     * setUpCustomSwitch runs after the base binding, so the lock drawables replace any thumb and
     * track set there.
     */
    override fun bindDevice(
        automationDevice: AutomationDevice,
        mvpView: MvpView,
        isDimmerDevice: Boolean
    ) {
        super.bindDevice(automationDevice, mvpView, isDimmerDevice)
        setUpCustomSwitch(context)
    }

    override val layoutResourceId: Int get() {
        return R.layout.automation_header_row_item
    }

    /**
     * Open so that subclasses can supply other switch drawables.
     */
    open fun setUpCustomSwitch(context: Context) {
        customSwitch.setThumbDrawable(
            ContextCompat.getDrawable(context, R.drawable.lock_switch_thumb_drawable_selector)
        )
        customSwitch.setTrackDrawable(
            ContextCompat.getDrawable(context, R.drawable.lock_switch_tracker_drawable_selector)
        )
    }

    /**
     * Only status 0 gets the base listeners, and the !! throws when no device is bound.
     */
    override fun setListeners() {
        if (automationDevice?.mAutomationDeviceStatusID!! == 0) {
            super.setListeners()
        }
    }
}
