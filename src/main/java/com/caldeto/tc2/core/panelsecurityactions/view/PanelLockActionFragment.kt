/*
 * Shows one panel lock's state with a switch for locking and unlocking it. User actions go to the
 * presenter, and the view is refreshed from API results and from pushed "LockStatus" events.
 * onCreateView takes the lock id from the arguments and asks the presenter for device status.
 * Result 1018 then stores lockInfo and hands it to presenter.updateLockState, and the presenter
 * answers through the view callbacks, which all funnel into updateLockUi. Pushed events patch
 * fields of the same lockInfo, then post message 0 to the handler. The switch is inverted: checked
 * means unlocked.
 */
package com.caldeto.tc2.core.panelsecurityactions.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.SoapRequests
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.LogMessages
import app.api.error.ApiFailedException
import compat.ColorResources
import com.caldeto.tc2.automation.common.data.model.response.LockStatusSignalRResponse
import com.caldeto.tc2.automation.thermostat.view.FragmentMessageHandler
import com.caldeto.tc2.core.data.model.AutomationLockInfo
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.data.model.response.automation.AutomationDeviceResponse
import com.caldeto.tc2.core.data.model.response.automation.AutomationLock
import com.caldeto.tc2.core.data.model.response.main.GetDeviceStatusAPIResponse
import com.caldeto.tc2.core.utils.DispatcherType
import com.caldeto.tc2.core.utils.EventsBroadcaster
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.customviews.TCTextView
import com.northstar.connect.R
import partners.DeviceType
import features.FeatureFlags
import app.security.AutomationView
import app.contract.AutomationLockView
import logging.Logger2
import app.api2.SubscriptionCallback

class PanelLockActionFragment :
    BaseFragment(),
    AutomationLockView,
    CompoundButton.OnCheckedChangeListener {
    /**
     * Its checked state is the inverse of locked; updateLockUi sets it while no listener is
     * attached.
     */
    private var lockSwitch: SwitchCompat? = null
    private var stateTextView: TCTextView? = null
    private var nameTextView: TCTextView? = null
    private var progressBar: ProgressBar? = null
    /**
     * Stays 0 unless the "doorbell_lock_id" argument is usable; the 1002 branch matches devices
     * against it.
     */
    private var lockId: Long = 0L

    /**
     * Registers for "LockStatus" at construction, before any view exists; that key is the same
     * objectType onDataReceived filters on.
     */
    init {
        Logger2.d("PanelLockActionFragment", "inside INIT signal R")
        EventsBroadcaster.startCallJob("LockStatus", DispatcherType.IO, this)
    }

    /**
     * -1 means no matching lock was found; onDataReceived applies only events carrying this index,
     * and the 1002 branch hides the lock while it stays -1.
     */
    private var lockIndex: Int = -1
    var lockInfo: AutomationLockInfo? = null
    private var doorbellLockId: Long = -1L
    var presenter: AutomationView? = null
    var mContext: Context? = null
    /**
     * Receives message 0 from onDataReceived after each LockStatus event.
     */
    private val handler =
        Handler(FragmentMessageHandler(this, 1))

    /**
     * Example: deviceStatus 0, isLocked true, isEnabled true gives an unchecked switch, "locked"
     * text, an enabled switch and the listener reattached. deviceStatus 3 gives "jammed" and a
     * disabled switch with no listener.
     */
    private fun updateLockUi(
        isLocked: Boolean,
        isEnabled: Boolean,
    ) {
        progressBar?.visibility = View.GONE
        Logger2.d(TAG, "displaying lock switch $isLocked and is enabled? $isEnabled")
        lockSwitch?.visibility = View.VISIBLE
        // The listener is removed first so that setting isChecked below does not call onLocking or
        // onUnlocking.
        lockSwitch?.setOnCheckedChangeListener(null)
        // Requires lockInfo with a non-null deviceStatus; 0 is the only value treated as online.
        val isOnline = lockInfo?.deviceStatus!! == 0
        lockSwitch?.isChecked = !isLocked
        if (isOnline) {
            if (isLocked) {
                stateTextView?.text = getString(R.string.locked)
            } else {
                stateTextView?.text = getString(R.string.unlocked)
            }
            setSwitchEnabled(isEnabled)
            lockSwitch?.setOnCheckedChangeListener(this)
        } else {
            // isOnline is false here, so the switch is always disabled and its listener stays
            // detached.
            val isJammed = lockInfo?.deviceStatus?.let {
                3 == it
            } ?: false
            if (isJammed) {
                stateTextView?.text = getString(R.string.jammed)
            } else {
                stateTextView?.text = getString(R.string.device_offline)
            }
            setSwitchEnabled(isOnline)
        }
        if (activity != null) {
            // Black text when online, red otherwise.
            stateTextView?.setTextColor(
                ColorResources.ColorResolver.resolve(activity!!, if (isOnline) R.color.black_button else R.color.armed_state_red),
            )
        }
    }

    /**
     * A disabled switch is dimmed to alpha 0.2.
     */
    private fun setSwitchEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            lockSwitch?.isEnabled = true
            lockSwitch?.alpha = 1f
        } else {
            lockSwitch?.isEnabled = false
            lockSwitch?.alpha = 0.2f
        }
    }

    // region: BaseFragment Methods
    override fun getCallback(): SubscriptionCallback? {
        return this
    }

    override fun getContext2(): Context? {
        return mContext
    }

    /**
     * Always returns true. While the fragment is not visible it returns before super.onError. For
     * 1015 it needs mContext and lockInfo non-null, and it hands lockInfo back to the presenter so
     * the state is reapplied.
     */
    override fun onError(
        apiKey: Int,
        exception: Exception,
    ): Boolean {
        if (!getIsVisible()) {
            return true
        }
        super.onError(apiKey, exception)
        when (apiKey) {
            1015 -> {
                val context = mContext!!
                Toast.makeText(
                    context, context.getString(R.string.msg_unable_to_apply),
                    Toast.LENGTH_SHORT,
                ).show()
                presenter?.updateLockState(lockInfo!!)
            }
        }
        return true
    }

    /**
     * Errors are forwarded to the presenter only while visible.
     */
    override fun onApiFailed(
        apiKey: Int,
        apiFailedException: ApiFailedException,
    ) {
        if (!getIsVisible()) {
            return
        }
        presenter?.onErrorCase(apiKey, apiFailedException!!)
    }

    /**
     * Results are ignored while the fragment is not visible.
     */
    override fun onCompleted(baseResponseModel: BaseResponseModel) {
        if (!getIsVisible()) {
            return
        }
        when (baseResponseModel?.apiKey) {
            1018 -> {
                // Received device status
                Logger2.d(TAG, "onCompleted GET_DEVICE_STATUS")
                // Replaces lockInfo outright; a null payload hides the lock instead of updating
                // the view.
                lockInfo = (baseResponseModel as GetDeviceStatusAPIResponse).automationLockInfo
                val payload = lockInfo
                if (payload != null) {
                    nameTextView!!.text = payload.lockName ?: ""
                    presenter?.updateLockState(payload)
                } else {
                    hideLock()
                }
            }
            // 1015 is the same key as the error toast in onError; on success the presenter is told
            // the toggle happened.
            1015 -> {
                Toast.makeText(
                    mContext, getString(R.string.msg_your_command_was),
                    Toast.LENGTH_SHORT,
                ).show()
                presenter?.onLockToggle()
            }

            1002 -> {
                Logger2.d(TAG, "onCompleted GET_AUTOMATION_DEVICES")
                val deviceListReceived = (baseResponseModel as AutomationDeviceResponse).deviceList
                val deviceCount: Int = deviceListReceived.size()
                LogMessages.logNumber("Recieved device list ", deviceCount, TAG)
                // Stops at the first device of type 1 or 3 whose id equals lockId and whose device
                // type is not AUGUST_LOCK_ID.
                for (index in 0 until deviceCount) {
                    val automationDevice = deviceListReceived.get(index.toLong())
                    when (automationDevice.mAutomationDeviceType) {
                        1, 3 -> {
                            // Types 1 and 3 are cast to AutomationLock, so any other class with
                            // those types would throw here.
                            val lockObj = automationDevice as AutomationLock
                            if (lockId == automationDevice.mAutomationDeviceID && lockObj.mDeviceTypeID != DeviceType.AUGUST_LOCK_ID) {
                                lockIndex = automationDevice.mAutomationDeviceIndex
                                Logger2.d(TAG, "$lockId at index $index is Lock")
                                break
                            }
                        }
                    }
                }
                if (lockIndex == -1) {
                    Logger2.w(TAG, "There might be no Lock or it might be August Lock")
                    hideLock()
                } else {
                    Logger2.w(TAG, "Lock is available")
                    Logger2.w(TAG, "showLock")
                    // The tagged fragment is told only if it implements LockVisibilityListener;
                    // otherwise nothing happens.
                    val fragment = fragmentManager?.findFragmentByTag("watch_live_fragment_id")
                    (fragment as? LockVisibilityListener)?.showLock()
                }
            }
        }
    }

    // endregion
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onFirstResume() {
        super.onFirstResume()
        // Status is requested on first resume only when the "Automation" flag is on.
        if (FeatureFlags.isEnabled("Automation")) {
            presenter?.onLockStatusRequested()
        }
    }

    /**
     * View callbacks map onto updateLockUi(isLocked, isEnabled): refreshView and showProgress give
     * (true, true), hideSpinner (true, false), showError (false, false) and hideProgress (false,
     * true).
     */
    override fun refreshView() {
        updateLockUi(true, true)
    }

    override fun hideSpinner() {
        updateLockUi(true, false)
    }

    /**
     * Non-cancelable dialog. Both buttons reset the UI to locked and enabled; confirming also asks
     * the presenter to disarm.
     */
    override fun showRetry() {
        val confirmationDialogFragment =
            ConfirmationDialogFragment()

        confirmationDialogFragment.setContent(
            getString(R.string.security_armed),
            getString(R.string.msg_your_system_is),
            getString(R.string.cancel),
            getString(R.string.disarm),
            object : ConfirmationDialogFragment.OkCancelListener {
                override fun onCancelled(dialog: DialogInterface) {
                    dialog.dismiss()
                    updateLockUi(true, true)
                }

                override fun onConfirmed(dialog: DialogInterface) {
                    dialog.dismiss()
                    updateLockUi(true, true)
                    presenter?.onDisarmRequested()
                }

                // The listener must be Parcelable for the dialog but writes nothing to the parcel.
                override fun writeToParcel(
                    dest: Parcel,
                    flags: Int,
                ) {
                }

                override fun describeContents(): Int {
                    return 0
                }
            },
        )
        // Without this the dialog could be dismissed without either callback running.
        confirmationDialogFragment.isCancelable = false
        confirmationDialogFragment.show(
            activity!!.supportFragmentManager,
            "UnlockDoorOnArmedState",
        )
    }

    override fun showError() {
        updateLockUi(false, false)
    }

    /**
     * Puts a square progress bar over the switch, sized from one dimension. It sits at the end
     * when the switch is checked (unlocked) and at the start otherwise. The switch listener stays
     * detached until updateLockUi runs again.
     */
    override fun showMessage(message: String) {
        stateTextView?.text = message
        val params = FrameLayout.LayoutParams(
            mContext!!.resources.getDimension(R.dimen.doorbell_lock_progress_bar_width_height).toInt(),
            mContext!!.resources.getDimension(R.dimen.doorbell_lock_progress_bar_width_height).toInt(),
            Gravity.CENTER_VERTICAL,
        )
        // Throws if lockSwitch is null, so this needs the view created.
        params.gravity = if (lockSwitch?.isChecked!!) Gravity.END else Gravity.START
        progressBar?.layoutParams = params
        progressBar?.visibility = View.VISIBLE
        lockSwitch?.setOnCheckedChangeListener(null)
    }

    override fun showProgress() {
        updateLockUi(true, true)
    }

    override fun hideProgress() {
        updateLockUi(false, true)
    }

    /**
     * Throws if no lockInfo has been received yet.
     */
    override fun getAutomationLockInfo2(): AutomationLockInfo {
        return lockInfo!!
    }

    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean,
    ) {
        Logger2.d(TAG, "onCheckedChanged called")
        // Checked means the user asked to unlock, unchecked means lock.
        if (isChecked) {
            Logger2.d(TAG, "is checked")
            presenter?.onUnlocking()
        } else {
            Logger2.d(TAG, "is NOT checked")
            presenter?.onLocking()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view: View = inflater.inflate(R.layout.panel_lock_action_layout, container, false)
        lockSwitch = view.findViewById(R.id.panel_lock_switch)
        progressBar = view.findViewById(R.id.progress_bar)
        stateTextView = view.findViewById(R.id.panel_lock_state_text_view)
        nameTextView = view.findViewById(R.id.panel_lock_name_text_view)

        val lockParentLayout = view.findViewById<RelativeLayout>(R.id.lock_parent_layout)
        // Missing arguments give -1. A missing key gives getLong's default of 0. Both are rejected
        // below, so only real ids request status.
        doorbellLockId = arguments?.getLong("doorbell_lock_id") ?: -1L
        if (FeatureFlags.isEnabled("Automation") && doorbellLockId != -1L && doorbellLockId != 0L) {
            lockId = doorbellLockId
            SoapRequests.logValue("mLockId set to ", lockId, "PanelLockActionFragment")
            presenter?.onDeviceStatusRequested(lockId)
        }
        // Attached only after the views are bound, so no presenter call fires during setup.
        lockSwitch?.setOnCheckedChangeListener(this)
        return view
    }

    override fun onDataReceived(BaseResponseModel: BaseResponseModel) {
        Logger2.d("PanelLockActionFragment", "on data received at PLAF")
        if (!getIsVisible()) {
            return
        }
        // Events with a null objectType, or any type other than "LockStatus", are dropped.
        val response: String = BaseResponseModel?.objectType ?: return
        if (response == "LockStatus") {
            val lockDevice = (BaseResponseModel as LockStatusSignalRResponse).lock
            Logger2.d(TAG, "AUTOMATION_STATUS_LOCK $lockDevice")
            val deviceIndex = lockDevice.lockIndex
            // Applied only to the lock found by the 1002 branch and only once lockInfo exists. The
            // event's deviceStatus is compared with and stored into lockStatus, not deviceStatus.
            if (deviceIndex != null && deviceIndex == lockIndex && lockInfo != null) {
                if (lockDevice.lockState == lockInfo?.lockState &&
                    lockDevice.deviceStatus == lockInfo?.lockStatus
                ) {
                    // no update
                } else {
                    lockInfo?.lockState = lockDevice.lockState
                    lockInfo?.batteryState = lockDevice.batteryState
                    lockInfo?.lockStatus = lockDevice.deviceStatus
                    // update
                }
            }
            // Posted for every LockStatus event, whether or not it matched or changed anything.
            handler.sendEmptyMessage(0)
        }
    }

    /**
     * Same lookup as the 1002 branch; does nothing unless the tagged fragment implements
     * LockVisibilityListener.
     */
    fun hideLock() {
        Logger2.w("PanelLockActionFragment", "hideLock")
        val fragment = fragmentManager?.findFragmentByTag("watch_live_fragment_id")
        (fragment as? LockVisibilityListener)?.hideLock()
    }

    /**
     * Implemented by the fragment tagged "watch_live_fragment_id" to show or hide the lock
     * control.
     */
    interface LockVisibilityListener {
        fun showLock()
        fun hideLock()
    }

    companion object {
        private const val TAG = "PanelLockActionFragment"
    }
}
