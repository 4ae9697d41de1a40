/*
 * Renders one automation device as a row with a name, status text and a toggle switch, and turns
 * taps on that row into control commands sent over the network. bindDevice stores the device and
 * picks the switch drawables, then updateView maps the device status, switch state and
 * pending-update flag onto the row's layouts, text and switch. When the view is attached,
 * onAttachedToWindow fetches a per-device view model keyed by device id, seeds it from the cached
 * device list and re-runs updateView on each successful device update. handleClick, setListeners
 * and the companion's controlSwitch build switch, relay, garage door or lock requests, mark the
 * command as Loading in AutomationDeviceManager.commandLiveData and watch the view model's
 * response data so that a failure shows a toast. initViews runs first from every constructor,
 * since the other methods read the child views it looks up.
 */
package com.caldeto.tc2.automation.common.view

import app.events.enqueue
import app.analytics.AppHelper
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.LongSparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.view.BaseView
import com.caldeto.tc2.automation.common.data.model.AutomationDevice
import com.caldeto.tc2.automation.common.data.model.request.ControlAutomationLockRequest
import com.caldeto.tc2.automation.common.data.model.request.ControlAutomationSwitchRequest
import com.caldeto.tc2.automation.common.data.model.request.ControlDeviceLockRequest
import com.caldeto.tc2.automation.common.data.model.request.ControlDeviceRequest
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.data.model.response.automation.AutomationCommandResponse
import com.caldeto.tc2.core.data.model.response.automation.AutomationLock
import com.caldeto.tc2.core.data.model.response.automation.AutomationSwitch
import com.caldeto.tc2.core.utils.HomeCardWidgetUtils
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.customviews.MaterialSeekBar.MaterialSeekBar
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.network.automation.AutomationCallFactory
import com.northstar.connect.R
import compat.ColorResources
import app.automation.AutomationDeviceManager
import app.automation.ControlDeviceCallback
import app.automation.LockCommandCallback
import app.automation.SwitchCommandCallback
import partners.DeviceType
import gateway.model.CommandRequest
import gateway.model.GatewayDeviceParameter
import gateway.model.GatewayRelayParameter
import app.video.request.CameraSettingsRequest
import logging.Logger2
import app.view3.MvpView
import app.automation.ui.AutomationDevicePresenter
import app.automation.view.DeviceItemRenderer
import session.SessionManager
import app.automation.devices.AutomationDeviceViewModel

/**
 * class shows base row item for all devices
 */
open class AutomationDeviceBaseView : LinearLayout, DeviceItemRenderer, DeviceRowView {
    /**
     * Created and registered in initViews; finalize unregisters it.
     */
    lateinit var viewPresenter: AutomationDevicePresenter
    /**
     * The screen that owns the row. getPresenter, getFragment and getFragmentActivity forward to
     * it and return null while it is unset, and getIsVisible asks it only when it is a
     * BaseFragment.
     */
    var baseParentView: MvpView? = null
    /**
     * Set by initViews and again by bindDevice. updateView does nothing while it is null, and
     * onAttachedToWindow uses it as both LifecycleOwner and ViewModelStoreOwner.
     */
    var mContext: Context? = null
    var lowBattery: ImageView? = null
    /**
     * The device this row shows; replaced by bindDevice and by every Success result from the view
     * model's deviceLiveData.
     */
    var automationDevice: AutomationDevice? = null
    var progressBar: ProgressBar? = null
    /**
     * Assigned only in onAttachedToWindow, so sendCommand, the lock branch of handleClick,
     * controlSwitch and finalize throw if they run before the row has been attached with a
     * non-null context.
     */
    lateinit var viewModel: AutomationDeviceViewModel
    /**
     * Held from attach onward so that observers are tied to the host's lifecycle;
     * observeControlResult registers nothing while it is null.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Points at the view model's command response data after a switch or lock command has been
     * sent.
     */
    var controlCommandResponseObserver: MutableLiveData<AutomationCommandResponse>? = null
    /**
     * Null until the first observeControlResult call, then true for good, so at most one
     * control-result observer is registered per view.
     */
    var isObservingControl: Boolean? = null
    /**
     * True when bound for the home card. It picks the HOME or DEVICE view model key and turns on
     * device-type tracking in handleClick.
     */
    var fromHomeCard = false
    lateinit var statusUnknownLayout: LinearLayout
    lateinit var deviceStateLayout: LinearLayout
    lateinit var deviceName: TCTextView
    lateinit var deviceStatus: TCTextView
    lateinit var deviceStatusAlt: TCTextView
    lateinit var statusUnknownOfflineText: TCTextView
    lateinit var deviceStateImage: ImageView
    lateinit var remoteCloseImage: ImageView
    lateinit var statusImage: ImageView
    lateinit var mRootLayout: ViewGroup
    lateinit var mSwitchContainerLayout: FrameLayout
    lateinit var customSwitch: SwitchCompat
    lateinit var dimmerRootLayout: LinearLayout
    lateinit var rootSeekBarLayout: FrameLayout
    lateinit var dimmerOffImageView: ImageView
    lateinit var dimmerOnImageView: ImageView
    lateinit var dimmerSeekBar: MaterialSeekBar
    val logTag = "AutomationDeviceBaseView"
    val animationDelay = 300L
    var animationHandler = Handler(Looper.getMainLooper())

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrib: AttributeSet) : super(
        context,
        attrib
    ) {
        initViews(context)
    }

    constructor(context: Context, attrib: AttributeSet, defStyleAttr: Int) :
            super(context, attrib, defStyleAttr) {
        initViews(context)
    }


    /**
     * Thumb selector for relay devices, chosen by relaySubType; thumbDrawable reads it only for
     * types 32 and 33. A device that is not an AutomationSwitch gets the normal selector.
     */
    private val relayThumbDrawable: Int
        private get() {
            val device = automationDevice
            if (device is AutomationSwitch) {
                return when (device.relaySubType) {
                    DeviceType.RelaySubType.LIGHT -> R.drawable.bulb_switch_thumb_drawable_selector
                    DeviceType.RelaySubType.LOCK -> R.drawable.lock_switch_thumb_drawable_selector
                    DeviceType.RelaySubType.VALVE -> R.drawable.watervalve_switch_thumb_drawable_selector
                    DeviceType.RelaySubType.BLINDS -> R.drawable.relay_blinds_thumb_drawable_selector
                    DeviceType.RelaySubType.SWITCH -> R.drawable.relay_switch_thumb_drawable_selector
                    DeviceType.RelaySubType.WIRED_SIREN -> R.drawable.relay_wired_siren_thumb_selector
                    DeviceType.RelaySubType.DOOR -> R.drawable.relay_door_thumb_selector
                    DeviceType.RelaySubType.GARAGE_DOOR -> R.drawable.relay_garage_door_thumb_selector
                    DeviceType.RelaySubType.WINDOW -> R.drawable.relay_window_thumb_selector
                    else -> R.drawable.other_switch_thumb_drawable_selector
                }
            }
            return R.drawable.normal_switch_thumb_drawable_selector
        }

    /**
     * Track selector counterpart of relayThumbDrawable, chosen by the same relaySubType cases; a
     * device that is not an AutomationSwitch yields -1 here rather than a drawable id.
     */
    private val relayTrackerDrawable: Int
        private get() {
            val device = automationDevice
            if (device is AutomationSwitch) {
                return when (device.relaySubType) {
                    DeviceType.RelaySubType.LIGHT -> R.drawable.bulb_switch_tracker_drawable_selector
                    DeviceType.RelaySubType.LOCK -> R.drawable.lock_switch_tracker_drawable_selector
                    DeviceType.RelaySubType.VALVE -> R.drawable.watervalve_switch_tracker_drawable_selector
                    DeviceType.RelaySubType.BLINDS -> R.drawable.blinds_tracker_drawable_selector
                    DeviceType.RelaySubType.SWITCH -> R.drawable.relay_switch_tracker_drawable_selector
                    DeviceType.RelaySubType.WIRED_SIREN -> R.drawable.relay_wired_siren_tracker_drawable_selector
                    DeviceType.RelaySubType.DOOR -> R.drawable.relay_door_tracker_drawable_selector
                    DeviceType.RelaySubType.GARAGE_DOOR -> R.drawable.relay_garage_door_tracker_drawable_selector
                    DeviceType.RelaySubType.WINDOW -> R.drawable.relay_window_tracker_drawable_selector
                    else -> R.drawable.other_tracker_drawable_selector
                }
            }
            return -1
        }

    /**
     * Maps mAutomationDeviceType to the switch thumb selector. Several types share one selector:
     * for example 2, 5, 102, 6 and 7 all get the garage selector. A null device or an unlisted
     * type gets the normal one.
     */
    private val thumbDrawable: Int
        private get() = when (automationDevice?.mAutomationDeviceType) {
            105 -> R.drawable.watervalve_switch_thumb_drawable_selector
            2, 5, 102, 6, 7 -> R.drawable.garage_switch_thumb_drawable_selector
            200, 101 -> R.drawable.bulb_switch_thumb_drawable_selector
            255, 100 -> R.drawable.binary_switch_thumb_drawable_selector
            103 -> R.drawable.sprinkler_switch_thumb_drawable_selector
            104 -> R.drawable.pool_switch_thumb_drawable_selector
            106 -> R.drawable.emergency_switch_thumb_drawable_selector
            107 -> R.drawable.fan_switch_thumb_drawable_selector
            108 -> R.drawable.other_switch_thumb_drawable_selector
            33, 32 -> relayThumbDrawable
            else -> R.drawable.normal_switch_thumb_drawable_selector
        }

    /**
     * Same type table as thumbDrawable but for the track. The two differ for type 108, whose thumb
     * uses the other selector and whose track uses binary_switch_2.
     */
    private val trackerDrawable: Int
        private get() = when (automationDevice?.mAutomationDeviceType) {
            105 -> R.drawable.watervalve_switch_tracker_drawable_selector
            2, 5, 102, 6, 7 -> R.drawable.garage_switch_tracker_drawable_selector
            200, 101 -> R.drawable.bulb_switch_tracker_drawable_selector
            255, 100 -> R.drawable.binary_switch_tracker_drawable_selector
            103 -> R.drawable.sprinkler_switch_tracker_drawable_selector
            104 -> R.drawable.pool_switch_tracker_drawable_selector
            106 -> R.drawable.emergency_switch_tracker_drawable_selector
            107 -> R.drawable.fan_switch_tracker_drawable_selector
            108 -> R.drawable.binary_switch_2_tracker_drawable_selector
            33, 32 -> relayTrackerDrawable
            else -> R.drawable.normal_switch_tracker_drawable_selector
        }

    /**
     * Used for switch state 4. It greys the name, hides both the unknown-status and state layouts,
     * shows the remote-close icon and a red inaccessible message, and leaves the root enabled with
     * the normal white background, unlike showUnknownStatus.
     */
    private fun setRemoteErrorLayout(context: Context) {
        setCustomSwitchEnabled(false)
        deviceName.alpha = 0.5f
        statusUnknownLayout.visibility = GONE
        deviceStateLayout.visibility = GONE
        remoteCloseImage.visibility = VISIBLE
        mRootLayout.isEnabled = true
        mRootLayout.background = ColorResources.DrawableLoader.getDrawable(
            context,
            R.drawable.selector_white_enabled_automation_state
        )
        deviceStatusAlt.visibility = VISIBLE
        deviceStatusAlt.setTextColor(
            ColorResources.ColorResolver.resolve(
                context,
                R.color.inner_red
            )
        )
        deviceStatusAlt.setValidText(
            context.getString(R.string.device_inaccessible_remotely)
        )
    }

    /**
     * An isLowBattery of 0 shows the icon and any other value hides it; state picks between the
     * normal and the offline icon. lowBattery is dereferenced with !!, so the inflated layout must
     * contain it.
     */
    fun updateLowBattery(isLowBattery: Int, state: Boolean) {
        if (isLowBattery == 0) {
            lowBattery!!.setImageResource(
                if (state)
                    R.drawable.ic_low_battery
                else
                    R.drawable.ic_low_battery_offline
            )
            setViewsVisibility(VISIBLE, lowBattery as ImageView)
        } else {
            setViewsVisibility(GONE, lowBattery as ImageView)
        }
    }

    /**
     * Picks a string resource for the switch's current state by device type, and for types 32 and
     * 33 by relay subtype as well. Type 5 maps 0 to closed, 1 to open, 3 to moving and anything
     * else to unknown; the Logger2 helpers cover the other types. Needs mContext to be set.
     */
    fun updateStatusText(switch: AutomationSwitch) {
        val statusText = when (switch.mAutomationDeviceType) {
            105 -> Logger2.binaryStateText(switch.mSwitchState)
            5 -> when (switch.mSwitchState) {
                0 -> R.string.closed
                1 -> R.string.open
                3 -> R.string.moving
                else -> R.string.status_unknown
            }
            2, 6, 7, 102 -> Logger2.doorStateText(switch.mSwitchState)
            32, 33 -> when (switch.relaySubType) {
                DeviceType.RelaySubType.LOCK -> when (switch.mSwitchState) {
                    0 -> R.string.locked
                    1 -> R.string.unlocked
                    else -> R.string.status_unknown
                }
                DeviceType.RelaySubType.VALVE,
                DeviceType.RelaySubType.BLINDS,
                DeviceType.RelaySubType.DOOR,
                DeviceType.RelaySubType.GARAGE_DOOR,
                DeviceType.RelaySubType.WINDOW -> Logger2.doorStateText(switch.mSwitchState)
                else -> Logger2.switchStateText(switch.mSwitchState)
            }
            else -> Logger2.switchStateText(switch.mSwitchState)
        }
        deviceStatusAlt.text = mContext!!.getString(statusText)
    }

    /**
     * Redraws the row from automationDevice. A nonzero status id shows the offline layout.
     * Otherwise the switch state selects unknown (255), remote error (4), a read-only state (200,
     * 201, 407) or the normal path, where an update status of 1 or 4 means a command is pending.
     * The cast to AutomationSwitch and the !! on the status id expect a bound switch device.
     */
    open fun updateView() {
        if (mContext == null) {
            return
        }
        getDeviceNameView().text = automationDevice?.mAutomationDeviceName
        // Reset to the default grey before the branches run, since showUnknownStatus hides this
        // text and setRemoteErrorLayout recolours it red.
        getDeviceStatusAltView().setTextColor(
            ColorResources.ColorResolver.resolve(
                mContext!!,
                R.color.black_54_opacity
            )
        )
        val switchBridge = automationDevice as AutomationSwitch
        val deviceStatusId = automationDevice?.mAutomationDeviceStatusID!!
        if (deviceStatusId != 0) {
            showUnknownStatus(mContext!!, mContext!!.getString(R.string.device_offline))
        } else {
            when (switchBridge.mSwitchState) {
                255 -> {
                    showUnknownStatus(mContext!!, mContext!!.getString(R.string.status_unknown))
                }
                4 -> {
                    setRemoteErrorLayout(mContext!!)
                }
                201, 200, 407 -> {
                    updateStatusText(switchBridge)
                    updateSwitchChecked(
                        switchBridge.mSwitchState,
                        automationDevice?.mAutomationDeviceType
                    )
                    updateStateLayout(
                        automationDevice?.mUpdateStatus,
                        customSwitch.isSelected,
                        mContext!!
                    )
                    // Must follow updateStateLayout, whose non-pending branch calls
                    // hideProgressBar and re-enables the switch. These states are shown but cannot
                    // be toggled.
                    setCustomSwitchEnabled(false)
                }
                else -> {
                    if (automationDevice?.mUpdateStatus == 1
                        || automationDevice?.mUpdateStatus == 4
                    ) {
                        // a command is in progress, show the state the device is moving to
                        val status = Logger2.toggleState(switchBridge.mSwitchState)
                        // The toggled state drives both the check mark and, through isSelected
                        // being status == 1, the side of the switch on which the progress bar is
                        // placed.
                        updateSwitchChecked(status, automationDevice?.mAutomationDeviceType)
                        val isSelected = status == 1
                        updateStateLayout(automationDevice?.mUpdateStatus, isSelected, mContext!!)

                        when (switchBridge.mAutomationDeviceType) {
                            5 -> {
                                deviceStatusAlt.text = mContext!!.getString(R.string.moving)
                            }
                            // For relays the text is built from the current state, not the toggled
                            // one, so a lock relay at 0 still reads locked while its command is
                            // pending.
                            32, 33 -> {
                                val mResourceId = when (switchBridge.relaySubType) {
                                    DeviceType.RelaySubType.LOCK -> when (switchBridge.mSwitchState) {
                                        0 -> R.string.locked
                                        1 -> R.string.unlocked
                                        else -> R.string.status_unknown
                                    }
                                    DeviceType.RelaySubType.VALVE,
                                    DeviceType.RelaySubType.BLINDS,
                                    DeviceType.RelaySubType.DOOR,
                                    DeviceType.RelaySubType.GARAGE_DOOR,
                                    DeviceType.RelaySubType.WINDOW -> Logger2.doorStateText(switchBridge.mSwitchState)
                                    else -> Logger2.switchStateText(switchBridge.mSwitchState)
                                }
                                deviceStatusAlt.text = mContext!!.getString(mResourceId)
                            }
                            // State 0 reads turning on and 1 reads turning off; any other state
                            // clears the text.
                            100, 101, 103, 104, 106, 107, 108 -> {
                                deviceStatusAlt.text = when (switchBridge.mSwitchState) {
                                    0 -> mContext!!.getString(R.string.turning_on)
                                    1 -> mContext!!.getString(R.string.turning_off)
                                    else -> null
                                }
                            }
                            // Types 105 and 2, 6, 7, 102 pass 100 to the Logger2 helper when the
                            // current state is nonzero and 101 when it is 0, instead of passing
                            // the raw state.
                            105 -> {
                                deviceStatusAlt.text = mContext!!.getString(
                                    Logger2.binaryStateText(if (switchBridge.mSwitchState != 0) 100 else 101)
                                )
                            }
                            2, 6, 7, 102 -> {
                                deviceStatusAlt.text = mContext!!.getString(
                                    Logger2.doorStateText(if (switchBridge.mSwitchState != 0) 100 else 101)
                                )
                            }
                        }
                    } else {
                        updateStatusText(switchBridge)
                        updateSwitchChecked(
                            switchBridge.mSwitchState,
                            automationDevice?.mAutomationDeviceType
                        )
                        updateStateLayout(
                            automationDevice?.mUpdateStatus,
                            customSwitch.isSelected,
                            mContext!!
                        )
                        // Click and check listeners are attached only for a settled state of 0 or
                        // 1; other states keep whatever listeners were set before.
                        if (switchBridge.mSwitchState == 0 || switchBridge.mSwitchState == 1) {
                            setListeners()
                        }
                    }
                }
            }
        }

        // Runs after every branch. A device with canControl or mEndUserControl at 0 loses its
        // switch and both listeners, even if setListeners has just added them.
        if ((switchBridge.canControl == 0 || switchBridge.mEndUserControl == 0) && automationDevice != null) {
            setCustomSwitchEnabled(false)
            deviceStateLayout.setOnClickListener(null)
            customSwitch.setOnCheckedChangeListener(null)
        }
    }

    /**
     * An update status of 1 or 4 keeps the state layout and adds the progress bar, which disables
     * the switch. Any other value restores the enabled white row and the dark name text and
     * removes the progress bar, which re-enables the switch. In the pending case the
     * unknown-status layout is left as it was.
     */
    fun updateStateLayout(state: Int?, isSelected: Boolean, mContext: Context) {
        deviceStateImage.visibility = GONE
        deviceName.alpha = 1.0f
        deviceStatusAlt.visibility = VISIBLE
        if (state == 1 || state == 4) {
            deviceStateLayout.visibility = VISIBLE
            remoteCloseImage.visibility = GONE
            showProgressBar(mContext, isSelected)
        } else {
            remoteCloseImage.visibility = GONE
            statusUnknownLayout.visibility = GONE
            deviceStateLayout.visibility = VISIBLE
            mRootLayout.isEnabled = true
            mRootLayout.background = ColorResources.DrawableLoader.getDrawable(
                mContext,
                R.drawable.selector_white_enabled_automation_state
            )
            deviceName.setTextColor(
                ColorResources.ColorResolver.resolve(
                    mContext,
                    R.color.black_87_opacity
                )
            )
            hideProgressBar()
        }
    }

    /**
     * Sets the check mark from the state for each device type. Most types are checked only on 1,
     * types 6 and 7 also on 200, and 106 on any nonzero state. An unlisted or null type leaves the
     * check mark as it was, though the switch is still made visible.
     */
    fun updateSwitchChecked(state: Int, mAutomationDeviceType: Int?) {
        deviceStateImage.visibility = GONE
        mSwitchContainerLayout.visibility = View.VISIBLE
        customSwitch.visibility = VISIBLE
        when (mAutomationDeviceType) {
            200, 101 -> {
                customSwitch.isChecked = state == 1
            }
            102, 2, 5 -> {
                customSwitch.isChecked = state == 1
            }
            6, 7 -> {
                customSwitch.isChecked = state == 1 || state == 200
            }
            32, 33 -> {
                customSwitch.isChecked = state == 1
            }
            100, 103, 104, 107, 108, 105, 255 -> {
                customSwitch.isChecked =
                    state == 1
            }
            106 -> customSwitch.isChecked = state != 0
        }
    }

    /**
     * Offline and unknown look. It disables the switch and the root, swaps the background to the
     * unknown-state drawable, hides the state layouts, and shows the given text in the status
     * banner with a red name.
     */
    fun showUnknownStatus(context: Context, text: String) {
        setCustomSwitchEnabled(false)
        statusUnknownLayout.visibility = VISIBLE
        statusUnknownOfflineText.text = text
        deviceStatusAlt.visibility = GONE
        mRootLayout.background = ColorResources.DrawableLoader.getDrawable(
            context,
            R.drawable.automation_unknown_state_disabled_with_rounded_corner
        )
        mRootLayout.isEnabled = false
        deviceStateLayout.visibility = GONE
        deviceName.setTextColor(
            ColorResources.ColorResolver.resolve(
                context,
                R.color.inner_red
            )
        )
    }

    /**
     * Always reports the error as unhandled.
     */
    final override fun onError2(errorCode: Int, error: Exception): Boolean {
        return false
    }

    /**
     * Asks the owning BaseFragment whether it is visible; any other parent, or no parent, counts
     * as visible.
     */
    override fun getIsVisible(): Boolean {
        val baseParentView = baseParentView
        return if (baseParentView != null && baseParentView is BaseFragment) {
            baseParentView.getIsVisible()
        } else {
            Logger2.log(
                logTag,
                "parent view is not of type base fragment so returning true"
            )
            true
        }
    }

    override fun getPresenter(): BaseView? = baseParentView?.getPresenter()

    override fun getFragment(): Fragment? = baseParentView?.getFragment()

    override fun getFragmentActivity(): FragmentActivity? = baseParentView?.getFragmentActivity()

    override fun getDeviceNameView(): TextView = deviceName

    override fun getDeviceStatusAltView(): TextView = deviceStatusAlt

    /**
     * Always false for this row.
     */
    final override fun isActive(): Boolean {
        return false
    }

    /**
     * Stores the device and the parent, chooses the switch drawables from the new device's type
     * before drawing, then calls updateView. Drawables are set only here, so a device delivered
     * later through deviceLiveData keeps the drawables chosen at bind time.
     */
    override fun bindDevice(device: AutomationDevice, baseParentView: MvpView, isForHomeCard: Boolean) {
        fromHomeCard = isForHomeCard
        automationDevice = device
        this.baseParentView = baseParentView
        val viewContext = context
        mContext = viewContext
        viewContext?.run {
            customSwitch.thumbDrawable =
                ColorResources.DrawableLoader.getDrawable(this, thumbDrawable)
            customSwitch.trackDrawable =
                ColorResources.DrawableLoader.getDrawable(this, trackerDrawable)
        }
        updateView()
    }

    /**
     * Called from initViews so that the row fills its parent's width; it replaces any layout
     * params already set.
     */
    open fun setFullWidthLayout() {
        layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
    }

    /**
     * Layout that initViews inflates. It is read during this class's constructor, so an override
     * runs before the subclass's own property initializers and needs to return a constant.
     */
    @get:LayoutRes
    open val layoutResourceId: Int
        get() = R.layout.automation_header_row_item

    /**
     * Tears down what construction and attach set up: it unregisters the presenter and removes the
     * view model's observers from the device response data and the shared command data. Needs
     * viewModel to have been assigned by onAttachedToWindow.
     */
    fun finalize() {
        viewPresenter.unregister()
        Logger2.log(logTag, "Remove view observers")

        val deviceViewModel = viewModel
        deviceViewModel.deviceResponseLiveData.removeObserver(deviceViewModel.screenUpdateObserver)
        AutomationDeviceManager.commandLiveData
            .removeObserver(deviceViewModel.commandResultObserver)
    }

    /**
     * Fills the not-responding message with the device name and shows it as a short toast. The
     * control-result observer calls it for any result other than Loading or Success.
     */
    fun showDeviceNotResponding() {
        val context = mContext!!
        val message = String.format(
            context.getString(
                R.string.msg_device_not_responding_please
            ), automationDevice?.mAutomationDeviceName
        )
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Gateway path used for relays and garage doors. The Loading entry is keyed by the command's
     * sequence number, which handleClick sets to the device or switch id. ControlDeviceCallback
     * receives the request's retry count and an empty int array. Setting LiveData value needs the
     * main thread.
     */
    fun sendCommand(gatewayCommand: CommandRequest) {
        val deviceViewModel = viewModel
        AutomationDeviceManager.commandLiveData.value =
            AutomationCommandResponse(
                gatewayCommand.sequenceNumber.toLong(),
                Result.Loading
            )
        val request = CameraSettingsRequest(gatewayCommand)
        val locationId = SessionManager.getLocationId()
        val call = AutomationCallFactory.controlGatewayDevice(locationId, request)
        call?.enqueue(ControlDeviceCallback(gatewayCommand, request.getmNumberOfRetries(), IntArray(0)))
        observeControlResult(deviceViewModel.commandResponseLiveData)
    }

    /**
     * Places a square spinner in the switch container, centred vertically. The left margin is the
     * base dimension, plus half the switch width when isForOn: with a 12 px margin and a 48 px
     * wide switch, it is 12 for off and 36 for on.
     */
    fun showProgressBar(mContext: Context, isForOn: Boolean) {
        val progressBarWidthHeight = mContext.resources.getDimension(
            R.dimen.automation_row_item_progress_bar_width_height
        ).toInt()
        val fl =
            FrameLayout.LayoutParams(
                progressBarWidthHeight,
                progressBarWidthHeight,
                Gravity.CENTER_VERTICAL
            )
        if (progressBar == null) {
            progressBar = ProgressBar(mContext)
        } else {
            // Detaches the reused spinner first, because adding a view that already has a parent
            // throws. This also re-enables the switch, which the last line of the method disables
            // again.
            hideProgressBar()
        }
        val automationRowItemProgressBarLeftMargin = mContext.resources.getDimension(
            R.dimen.automation_row_item_progress_bar_left_margin
        ).toInt()
        var leftMargin = automationRowItemProgressBarLeftMargin
        if (isForOn)
            leftMargin += customSwitch.width / 2
        fl.leftMargin = leftMargin
        progressBar!!.background = ColorResources.DrawableLoader.getDrawable(
            mContext,
            R.drawable.ic_automation_progress_bar_bg
        )
        mSwitchContainerLayout.addView(progressBar, fl)
        setCustomSwitchEnabled(false)
    }

    /**
     * Removes the spinner only if it is attached, and always re-enables the switch.
     */
    fun hideProgressBar() {
        if (progressBar?.parent != null) {
            mSwitchContainerLayout.removeView(progressBar)
        }
        setCustomSwitchEnabled(true)
    }

    /**
     * A disabled switch is also made non-clickable and is drawn at 0.2 alpha.
     */
    fun setCustomSwitchEnabled(enabled: Boolean) {
        Logger2.log(logTag, "enableCustomSwitch = $enabled")
        customSwitch.isEnabled = enabled
        customSwitch.isClickable = enabled

        val alpha = if (enabled) 1.0f else 0.2f
        customSwitch.alpha = alpha
    }

    /**
     * Hooks the row to its host. The context has to be a LifecycleOwner and a ViewModelStoreOwner,
     * or this throws. The view model is fetched under a key such as HOME42 or DEVICE42 for device
     * 42, so the home card row and the device list row of one device keep separate view models,
     * while rows of the same kind share one within the host.
     */
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val context = mContext
        if (context != null) {
            lifecycleOwner = if (context is LifecycleOwner) {
                context
            } else {
                throw IllegalArgumentException(
                    "Lifecycle owner not found"
                )
            }
            // Observe changes to this particular device
            val key =
                if (fromHomeCard) "HOME%d" else "DEVICE%d"
            val automationDeviceId: String = String.format(
                key,
                this.automationDevice?.mAutomationDeviceID
            )
            viewModel = ViewModelProvider(
                mContext as ViewModelStoreOwner
            )[automationDeviceId, AutomationDeviceViewModel::class.java]
            if (lifecycleOwner == null) {
                Logger2.log(logTag, "life cycle owner is null")
                return
            }
            val viewModelCopy = viewModel
            // Drops observers left from an earlier attach so that re-attaching does not stack
            // device observers.
            viewModelCopy.deviceLiveData.removeObservers(lifecycleOwner!!)
            if (automationDevice != null) {
                val observedViewModel = viewModel
                val deviceId = automationDevice?.mAutomationDeviceID!!
                Logger2.log("c", "observing automation device with $deviceId")
                observedViewModel.deviceId = deviceId
                val allDevicesLiveData = observedViewModel.allDevicesLiveData
                val deviceLiveData = observedViewModel.deviceLiveData
                // Seeds the row from the list that is already loaded. A copy of the matching
                // device is set synchronously, so the observer registered below receives it once
                // the owner is active. A device missing from the list leaves deviceLiveData
                // unchanged.
                if (allDevicesLiveData.value is Result.Success<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val devices =
                        (allDevicesLiveData.value as Result.Success<LongSparseArray<AutomationDevice>>).data
                    val device = AutomationDeviceViewModel.copyDevice(
                        AutomationDeviceViewModel.findDevice(devices, deviceId)
                    )
                    if (device != null) {
                        deviceLiveData.value = Result.Success(device)
                    }
                } else if (allDevicesLiveData.value is Result.Loading) {
                    // postValue delivers later on the main thread; the observer ignores Loading in
                    // any case.
                    deviceLiveData.postValue(Result.Loading)
                }
                // Only Success results update the row. The data is cast to AutomationDevice and
                // replaces automationDevice before updateView runs.
                deviceLiveData.observe(lifecycleOwner!!) { result ->
                    if (result is Result.Success<*>) {
                        automationDevice = result.data as AutomationDevice?
                        updateView()
                    }
                }
            }
        } else {
            Logger2.log(
                logTag,
                "context is null, view model not attached to view"
            )
        }
    }

    /**
     * Called from every constructor. It registers a new presenter, inflates layoutResourceId into
     * this view and looks up the child views that the update methods use.
     */
    fun initViews(context: Context?) {
        mContext = context
        viewPresenter = AutomationDevicePresenter(this)
        viewPresenter.register()
        View.inflate(context, layoutResourceId, this)
        mRootLayout = findViewById(R.id.root_layout)
        deviceStateLayout =
            findViewById(R.id.device_state_layout)
        statusUnknownLayout =
            findViewById(R.id.status_unknown_offline_layout)
        deviceName =
            findViewById(R.id.automation_device_name_text_view)
        deviceStatusAlt =
            findViewById(R.id.automation_device_state_second)
        deviceStatus =
            findViewById(R.id.automation_device_state_text_view)
        statusImage =
            findViewById(R.id.secound_status_image)
        statusUnknownOfflineText =
            findViewById(R.id.status_unknown_offline_text)
        deviceStateImage =
            findViewById(R.id.automation_device_state_image_view)
        lowBattery = findViewById(R.id.automation_device_low_battery_image_view)
        remoteCloseImage = findViewById(R.id.remote_error_image_view)
        customSwitch = findViewById(R.id.custom_switch)
        mSwitchContainerLayout = findViewById(R.id.switch_container)
        setFullWidthLayout()

        // post runs the runnable on the UI thread after the current work, or once the view is
        // attached if it is not attached yet.
        mRootLayout.post(AutomationViewRunnable(this, 0))
    }

    /**
     * Registers one observer per view on the given response data; later calls, even with other
     * data, only log and return. The observer shows the not-responding toast for any non-null
     * result that is neither Loading nor Success.
     */
    fun observeControlResult(observableResult: MutableLiveData<AutomationCommandResponse>) {
        if (isObservingControl != null) {
            Logger2.log(
                logTag,
                "already observing for " + observableResult.value?.automationDeviceId.toString() + ", return"
            )
            isObservingControl = true
            return
        }

        isObservingControl = true
        Logger2.log(logTag, "control command result received for " + observableResult.value?.automationDeviceId
            + ", result = " + observableResult.value?.result + " ")
        lifecycleOwner?.run {
            observableResult.observe(this) { response ->
                if (response?.result != null
                    && response.result !is Result.Loading
                    && response.result !is Result.Success<*>
                ) {
                    showDeviceNotResponding()
                }
            }
        }
    }

    /**
     * Routes a tap by device kind. Switches that are neither switch type 6 or 7 nor device type 32
     * or 33 go through controlSwitch with the toggled state. Relays (types 32 and 33) and garage
     * doors (switch types 6 and 7) go through sendCommand as gateway commands, and locks go to the
     * lock API. Any other device kind is only logged.
     */
    fun handleClick() {
        if (fromHomeCard) {
            automationDevice?.let {
                HomeCardWidgetUtils.trackDeviceType(it)
            }
        }

        when (val switchBridge: AutomationDevice? = automationDevice) {
            is AutomationSwitch -> {
                val command: CommandRequest
                val commandId: Long
                if (switchBridge.mSwitchType != 6 && switchBridge.mSwitchType != 7) {
                    if (switchBridge.mAutomationDeviceType != 32 && switchBridge.mAutomationDeviceType != 33) {
                        val lock = switchBridge.mSwitchState
                        Logger2.log(
                            logTag,
                            "old state = " + lock + " new : " + Logger2.toggleState(lock)
                        )
                        controlSwitch(
                            this,
                            switchBridge,
                            Logger2.toggleState(switchBridge.mSwitchState)
                        )
                        return
                    }
                    // Relay command, addressed by the device index as its zone. Its state is a
                    // string from resources: lock relays send off for state 0 and on for 1, and
                    // other relays send the reverse.
                    val request = GatewayRelayParameter(0)
                    request.setDeviceType("home.dt.relay")
                    request.setZoneId(switchBridge.mAutomationDeviceIndex)
                    val state = mContext?.run {
                        val relaySubType: DeviceType.RelaySubType = switchBridge.relaySubType
                        var valueStateContent = switchBridge.mSwitchState
                        if (relaySubType == DeviceType.RelaySubType.LOCK) {
                            when (switchBridge.mSwitchState) {
                                0 -> {
                                    valueStateContent = R.string.off
                                }
                                1 -> {
                                    valueStateContent = R.string.on
                                }
                            }
                        } else {
                            when (switchBridge.mSwitchState) {
                                0 -> {
                                    valueStateContent = R.string.on
                                }
                                1 -> {
                                    valueStateContent = R.string.off
                                }
                            }
                        }
                        getString(valueStateContent)
                    }
                    request.state = state
                    command = CommandRequest("home.do.changeRelayState", request)
                    commandId = switchBridge.mAutomationDeviceID
                } else {
                    // Garage door command. Switch type 6 uses the genieGarage device type and 7
                    // the overheadgarage one; state 0 sends open, 1 sends close and any other
                    // state sends a null action.
                    val doorRequest = GatewayDeviceParameter(0)
                    doorRequest.deviceType = (
                        if (6 == switchBridge.mSwitchType) "home.dt.genieGarage" else "home.dt.overheadgarage"
                    )
                    doorRequest.setDeviceId(switchBridge.mSwitchID.toInt())
                    doorRequest.setAction(
                        when (switchBridge.mSwitchState) {
                            0 -> "open"
                            1 -> "close"
                            else -> null
                        }
                    )
                    val deviceType = automationDevice?.mAutomationDeviceType
                    val switchState = switchBridge.mSwitchState
                    // Analytics only. The event value is Garage Door Open for state 0 and Closed
                    // otherwise, and nothing here changes the command.
                    when (deviceType) {
                        2, 100, 101, 102, 103, 104, 105, 106, 107, 108, 255 -> {
                            AppHelper.tagDeviceType(context, "Switch")
                        }
                        5 -> {
                            AppHelper.tagDeviceType(context, "Switch")
                            val value = if (switchState != 0) "Garage Door Closed" else "Garage Door Open"
                            Logger2.log("f", "tagLocalyticsVeldetroAction value: $value")
                            AppHelper.tagEventSingle(
                                context,
                                "Veldetro Garage Door Action",
                                "Veldetro Garage Door",
                                value
                            )
                        }
                        6 -> {
                            AppHelper.tagDeviceType(context, "Switch")
                            val value = if (switchState != 0) "Garage Door Closed" else "Garage Door Open"
                            Logger2.log("f", "tagLocalyticsGenieAction value: $value")
                            AppHelper.tagEventSingle(
                                context,
                                "Genie Garage Door Action",
                                "Genie Garage Door",
                                value
                            )
                        }
                        7 -> {
                            AppHelper.tagDeviceType(context, "Switch")
                            val value = if (switchState != 0) "Garage Door Closed" else "Garage Door Open"
                            Logger2.log("f", "tagLocalyticsOverheadAction value: $value")
                            AppHelper.tagEventSingle(
                                context,
                                "Overhead Garage Door Action",
                                "Overhead Garage Door",
                                value
                            )
                        }
                        3 -> {
                            val action = if (switchState != 1) "Unlock" else "Lock"
                            Logger2.log("f", "tagLocalyticsAlteTecAction action: $action")
                            AppHelper.tagEventSingle(
                                mContext,
                                "August Smart Lock Action",
                                "August Smart Lock",
                                action
                            )
                        }
                        else -> Logger2.log(logTag, "No Action Taken")
                    }
                    command = CommandRequest("home.do.changeDoorStatus", doorRequest)
                    commandId = switchBridge.mSwitchID
                }
                // The sequence number is also the key of the Loading entry that sendCommand posts;
                // relays use the device id and garage doors use the switch id.
                command.sequenceNumber = commandId.toInt()
                sendCommand(command)
            }
            is AutomationLock -> {
                AppHelper.tagDeviceType(context, "Lock")
                val lock = switchBridge.mLockState
                Logger2.log(
                    logTag,
                    "old state = " + lock + " new : " + Logger2.toggleState(lock)
                )
                val deviceViewModel = viewModel
                val deviceId = switchBridge.mAutomationDeviceID
                // 0 and 1 swap, any other state is sent unchanged
                val action = when (switchBridge.mLockState) {
                    0 -> 1
                    1 -> 0
                    else -> switchBridge.mLockState
                }
                Logger2.log(AutomationDeviceManager.TAG, "controlALock")
                val lockRequest = ControlDeviceLockRequest(
                    action,
                    AppHelper.toDeviceIdList(deviceId.toInt()),
                    action,
                    "0000"
                )
                // Wrapped with the fixed code 1015 and the session's location and automation
                // device ids; switch commands use 1014 in controlSwitch instead.
                val automationLockRequest = ControlAutomationLockRequest(
                    1015,
                    SessionManager.getLocationId().toString(),
                    SessionManager.getAutomationDeviceId(),
                    lockRequest
                )
                val call = AutomationCallFactory.controlAutomationLock(automationLockRequest)
                // Loading is posted before the call is queued, so observers of commandLiveData see
                // the pending state before LockCommandCallback reports a result.
                AutomationDeviceManager.commandLiveData.value =
                    AutomationCommandResponse(deviceId, Result.Loading)
                call?.enqueue(LockCommandCallback(deviceId))
                controlCommandResponseObserver = deviceViewModel.commandResponseLiveData
                observeControlResult(controlCommandResponseObserver!!)
            }
            else -> Logger2.log(logTag, "Avoiding the sonarqube issue")
        }
    }

    /**
     * Attaches the tap handler to the state layout and a check listener to the switch. updateView
     * calls it only for the settled states 0 and 1, and it clears both listeners for devices the
     * user may not control.
     */
    open fun setListeners() {
        deviceStateLayout.setOnClickListener { handleClick() }
        customSwitch.setOnCheckedChangeListener(AutomationCheckChangeListener(this, 0))
    }

    /** Whether the row is shown on the home card (the dimmer row reads it). */
    val isHomeCardView: Boolean
        get() = fromHomeCard

    /** Sends a switch or dimmer command for this row (see the companion's controlSwitch). */
    fun controlSwitch(automationSwitch: AutomationSwitch, status: Int) {
        controlSwitch(this, automationSwitch, status)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** Runs the row's click after the switch animation (AutomationViewRunnable kind 1). */
        @JvmStatic
        fun switchClick(view: AutomationDeviceBaseView) {
            view.handleClick()
        }

        /**
         * Applies one visibility value to each view, skipping nulls.
         */
        @JvmStatic
        fun setViewsVisibility(visibility: Int, vararg views: View?) {
            for (view in views) {
                view?.visibility = visibility
            }
        }

        /**
         * Switch and dimmer path. It builds the API request with the fixed code 1014, writes a
         * derived seek level onto the cached device, posts Loading for the device id, queues the
         * call and starts watching the view model's response data. Reads context.viewModel, so the
         * row must already be attached.
         */
        @JvmStatic
        fun controlSwitch(
            context: AutomationDeviceBaseView,
            automationSwitch: AutomationSwitch,
            status: Int
        ) {
            Logger2.log(
                context.logTag, "control switch command " + automationSwitch.mAutomationDeviceID
                        + " state : " + status + ", level : " + (if (status > 1) status else 0)
            )
            val deviceViewModel = context.viewModel
            val deviceId = automationSwitch.mAutomationDeviceID
            Logger2.log(AutomationDeviceManager.TAG, "controlASwitch")
            val deviceRequest = ControlDeviceRequest(
                status,
                AppHelper.toDeviceIdList(deviceId.toInt()),
                // A dimmer's level (10 to 99) goes as its level too; on and off (1, 0) as none.
                if (status > 1) status else 0
            )
            val switchRequest = ControlAutomationSwitchRequest(
                1014,
                SessionManager.getLocationId().toString(),
                SessionManager.getAutomationDeviceId(),
                deviceRequest
            )
            val call = AutomationCallFactory.controlAutomationSwitch(switchRequest)
            // Added for automation api dimmer
            val dimmerLevel = (status + 1) / 10
            // Changes the device held by AutomationDeviceManager, not this row's copy; nothing is
            // written if that device is missing or is not a switch.
            val device =
                AutomationDeviceManager.getAutomationDeviceById(deviceId) as? AutomationSwitch
            device?.dimmerSeekLevel = dimmerLevel
            AutomationDeviceManager.commandLiveData.value =
                AutomationCommandResponse(deviceId, Result.Loading)
            call?.enqueue(SwitchCommandCallback(deviceId, status))
            context.controlCommandResponseObserver = deviceViewModel.commandResponseLiveData
            context.observeControlResult(context.controlCommandResponseObserver!!)
        }
    }
}
