package com.caldeto.tc2.automation.common.view

import app.analytics.AppHelper
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.caldeto.tc2.automation.common.data.model.AutomationDevice
import com.caldeto.tc2.automation.common.data.model.ThermostatTemperature
import com.caldeto.tc2.automation.partnerdevices.carrier.data.model.CarrierThermostat
import com.caldeto.tc2.automation.thermostat.view.ThermostatDetailsActivity
import com.caldeto.tc2.core.data.model.response.automation.AutomationThermostat
import com.caldeto.tc2.customviews.TCTextView
import com.northstar.connect.R
import app.automation.AutomationDeviceManager
import androidx.core.content.ContextCompat
import logging.Logger
import app.view3.MvpView
import compat.ColorResources
import session.SessionManager
import java.lang.StringBuilder
import app.common.ZoneStatusUtils

/**
 * Row view showing a thermostat's state and its set point controls
 */
open class ThermostatRowView : AutomationDeviceBaseView {

    /**
     * Current mode
     */
    var currentMode: Int = -1

    /**
     * Indoor Temperature UI element
     */
    lateinit var indoorTemp: TCTextView

    /**
     * Container of the thermostat name
     */
    lateinit var thermostatNameLayout: ViewGroup

    /**
     * Status text UI element
     */
    lateinit var thermostatStatus: TCTextView

    /**
     * Arrow Button Image UI element
     *
     */
    lateinit var handlerImg: ImageView

    /**
     * Hotspot UI element
     *
     */
    lateinit var thermostatOpenDetailsHotspot: View

    /**
     * Name shown while the thermostat is offline
     */
    lateinit var offlineThermostatName: TCTextView

    /**
     * Layout shown in auto mode
     */
    lateinit var thermostatAutoLayout: RelativeLayout

    /**
     * "Heat to" label of the auto layout
     */
    lateinit var thermostatAutoLayoutHeatTo: TCTextView

    /**
     * "Cool to" label of the auto layout
     */
    lateinit var thermostatAutoLayoutCoolTo: TCTextView

    /**
     * Root layout of the row item
     */
    lateinit var rowItemRootLayout: LinearLayout

    /**
     * Container of the device state
     */
    lateinit var deviceStateContainer: RelativeLayout

    /**
     * Layout with the set point and the +/- buttons
     */
    lateinit var tempControlLayout: ConstraintLayout

    /**
     * Layout shown when the thermostat is off
     */
    lateinit var thermostatOffLayout: ConstraintLayout

    /**
     * Progress shown while an update is pending
     */
    lateinit var pleaseWaitLayout: ProgressBar

    /**
     * Parent layout of the thermostat controls
     */
    lateinit var thermoParentLayout: LinearLayout

    /**
     * Device state layout
     */
    lateinit var thermostatDeviceStateLayout: LinearLayout

    /**
     * Set point text UI element
     */
    lateinit var tempSetPoint: TCTextView

    /**
     * Heat set point text of the auto layout
     */
    lateinit var autoHeatToText: TCTextView

    /**
     * Cool set point text of the auto layout
     */
    lateinit var autoCoolToText: TCTextView

    /**
     * `+` button
     */
    lateinit var tempPlusBtn: ImageButton

    /**
     * `-` button
     */
    lateinit var tempMinusBtn: ImageButton

    /**
     * Handler used for delaying an action by a given amount of time
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Delay before the scheduled task runs
     */
    private val refreshDelayMs = 2_000L

    /**
     * Tag for logging
     */
    private val rowLogTag = "ThermostatRowView"

    /**
     * Neither heat nor Cool logging
     */
    private val neitherHeatNorCoolMessage = "SonarQube issue - Neither Heat nor Cool"

    /**
     * Constructor
     *
     * @param context Context of the view
     */
    constructor(context: Context?) : super(context!!)

    /**
     * Constructor
     *
     * @param context Context of the view
     * @param attrib AttributeSet of the view
     */
    constructor(context: Context, attrib: AttributeSet) : super(context, attrib)

    /**
     * Constructor
     *
     * @param context Context of the view
     * @param attrib AttributeSet of the view
     * @param defStyle style of the view
     */
    constructor(context: Context, attrib: AttributeSet, defStyle: Int) : super(
        context,
        attrib,
        defStyle
    )

    /**
     * Min heat set point value
     **/
    var minHeatSetPoint: Int = 0

    /**
     * Max heat set point value
     **/
    var maxHeatSetPoint: Int = 0

    /**
     * Min cool set point value
     **/
    var minCoolSetPoint: Int = 0

    /**
     * Max cool set point value
     **/
    var maxCoolSetPoint: Int = 0

    /**
     * Dead band value for the thermostat, no set points can be this close
     */
    var deadband: Int = 0

    /**
     * Heat and Cool Temperatures manager
     **/
    var thermostatTemperature: ThermostatTemperature? = null

    /**
     * Temperature units of the current location
     */
    var mThermostatTempScaleFromLocationPanel: Int = 0

    /**
     * Restart the delayed task after a +/- press
     *
     * @param isPositive determine whether `+` or `-` button pressed
     */
    fun scheduleRefresh(isPositive: Boolean) {
        // Removing every pending callback first makes repeated +/- presses restart the 2 s delay,
        // so only one ThermostatControlTask runs, 2 s after the last press, carrying that press's
        // direction.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(ThermostatControlTask(this, isPositive), refreshDelayMs)
    }

    /**
     * Set the Cool Set Point text
     *
     * @param coolSetPoint current cool mode setpoint
     */
    fun setCoolSetPointText(coolSetPoint: Int) {
        // The text shows the passed set point, formatted in the location's units, not a value read
        // back from thermostatTemperature.
        ZoneStatusUtils.adjustSetPoints(1, thermostatTemperature, deadband)
        val coolSetPointString = ZoneStatusUtils.formatTemperature(coolSetPoint, mThermostatTempScaleFromLocationPanel)
        tempSetPoint.text = coolSetPointString
    }

    /**
     * Set the Heat Set Point string
     *
     * @param heatSetPoint Current heat mode setpoint
     */
    fun setHeatSetPointText(heatSetPoint: Int) {
        // Same as the cool variant, passing 0 instead of 1 to adjustSetPoints.
        ZoneStatusUtils.adjustSetPoints(0, thermostatTemperature, deadband)
        val heatSetPointString = ZoneStatusUtils.formatTemperature(heatSetPoint, mThermostatTempScaleFromLocationPanel)
        tempSetPoint.text = heatSetPointString
    }

    /**
     * Adjust the cool set point
     *
     * @param coolSetPoint Current cool mode setpoint
     * @param increase     True when setpoint is adjusted up, False otherwise
     */
    fun adjustCoolSetPoint(coolSetPoint: Int, increase: Boolean) {
        var localSetPoint = coolSetPoint
        if (automationDevice is AutomationThermostat) {
            AppHelper.tagSetPointChange(
                mContext,
                ZoneStatusUtils.getDeviceTypeName((automationDevice as AutomationThermostat).mDeviceType),
                "Cool"
            )
        }
        if (increase) {
            // The analytics tag above has already fired, so a press rejected at the limit is still
            // tagged.
            if (localSetPoint >= maxCoolSetPoint) {
                return
            }
            // If thermostatTemperature is null, the increment inside apply never runs, so the text
            // below shows the unchanged value.
            thermostatTemperature?.apply {
                setCoolsetPoint(++localSetPoint)
            }
        } else {
            if (localSetPoint <= minCoolSetPoint) {
                return
            }
            thermostatTemperature?.apply {
                setCoolsetPoint(--localSetPoint)
            }
        }
        setCoolSetPointText(localSetPoint)
    }

    /**
     * Adjust the heat setpoint
     *
     * @param heatSetPoint Current heat mode setpoint
     * @param increase     True when setpoint is increased, False otherwise
     */
    fun adjustHeatSetPoint(heatSetPoint: Int, increase: Boolean) {
        var localSetPoint = heatSetPoint
        if (automationDevice is AutomationThermostat) {
            AppHelper.tagSetPointChange(
                mContext,
                ZoneStatusUtils.getDeviceTypeName((automationDevice as AutomationThermostat).mDeviceType),
                "Heat"
            )
        }
        if (increase) {
            if (localSetPoint >= maxHeatSetPoint) {
                return
            }

            thermostatTemperature?.apply {
                setHeatsetPoint(++localSetPoint)
            }
        } else {
            if (localSetPoint <= minHeatSetPoint) {
                return
            }
            thermostatTemperature?.apply {
                setHeatsetPoint(--localSetPoint)
            }
        }
        setHeatSetPointText(localSetPoint)
    }

    /** A tap on the row opens the thermostat's details. */
    fun onRowClick() = openThermostatDetails()

    /** Log line written when a set point button is pressed outside cool and heat mode. */
    val logMessage: String
        get() = "Set point not changed, mode: $currentMode"

    /** The same log line under the names the thermostat click listener reads. */
    val modeLogTag: String
        get() = logTag
    val modeLogMessage: String
        get() = logMessage

    /**
     * Thermostat Details click listeners
     */
    fun openThermostatDetails() {
        val thermostatDetailsIntent = Intent(mContext, ThermostatDetailsActivity::class.java)
        thermostatDetailsIntent.putExtra(
            "com.caldeto.tc2.INTENT_STAT_DETAILS", automationDevice
        )
        // The details screen opens only while a context is bound. Otherwise the click is ignored.
        mContext?.let {
            it.startActivity(thermostatDetailsIntent)
        }
    }

    /**
     * Show or hide the loading state
     *
     * @param isLoading True to show the progress and hide the mode layouts
     */
    fun setLoading(isLoading: Boolean) {
        // Loading hides all three mode layouts, but clearing it only restores tempControlLayout.
        // updateView calls setLoading(false) before its mode switch, and that switch then picks
        // the right layout.
        if (isLoading) {
            pleaseWaitLayout.visibility = View.VISIBLE
            AutomationDeviceBaseView.setViewsVisibility(
                View.GONE, tempControlLayout, thermostatOffLayout, thermostatAutoLayout
            )
        } else {
            tempControlLayout.visibility = View.VISIBLE
            pleaseWaitLayout.visibility = View.GONE
        }
    }

    /**
     * Override this method to update the specific, inner automation Device view
     */
    override fun updateView() {
        Logger.log(rowLogTag, "update thermostat view")
        // Returning here leaves the lateinit views unassigned on a first call, and setListeners
        // reads them. bindDevice sets mContext before calling this.
        mContext ?: return
        deviceName = findViewById(R.id.thermostat_name_text_view)
        offlineThermostatName = findViewById(R.id.automation_device_name_text_view)
        indoorTemp = findViewById(R.id.thermostat_name_state_text_view)
        thermostatNameLayout = findViewById(R.id.thermostat_name_layout)
        thermostatStatus = findViewById(R.id.thermostat_state_text_view)
        handlerImg = findViewById(R.id.handlerImg)
        statusImage = findViewById(R.id.thermostat_status_image)
        thermostatOpenDetailsHotspot = findViewById(R.id.thermostat_open_details_hotspot)
        rowItemRootLayout = findViewById(R.id.automation_header)
        thermoParentLayout = findViewById(R.id.thermo_parent_layout)
        pleaseWaitLayout = findViewById(R.id.please_wait)
        thermostatDeviceStateLayout = findViewById(R.id.device_state_layout)
        thermostatOffLayout = findViewById(R.id.thermostat_off_view)
        thermostatAutoLayout = findViewById(R.id.thermostat_auto_view)
        thermostatAutoLayoutCoolTo = findViewById(R.id.thermo_auto_layout_cool_to)
        thermostatAutoLayoutHeatTo = findViewById(R.id.thermo_auto_layout_heat_to)
        // These texts are looked up inside the auto layout rather than in the whole row.
        autoCoolToText = thermostatAutoLayout.findViewById(R.id.thermo_coolto_temp)
        autoHeatToText = thermostatAutoLayout.findViewById(R.id.thermo_heatto_temp)
        tempControlLayout = findViewById(R.id.thermo_temp_control_view)
        // The set point and +/- buttons are looked up inside tempControlLayout.
        tempSetPoint = tempControlLayout.findViewById(R.id.tv_temperature)
        tempMinusBtn = tempControlLayout.findViewById(R.id.btn_minus)
        tempPlusBtn = tempControlLayout.findViewById(R.id.btn_plus)
        deviceStateContainer = findViewById(R.id.device_state_container)

        // Without a selected location the units fall back to 0.
        mThermostatTempScaleFromLocationPanel = if (SessionManager.getSelectedLocation() != null) SessionManager.getSelectedLocation().getLocationModuleFlags()
            .getTemperatureUnits()
        else
            0
        // This cast throws for anything but an AutomationThermostat. bindDevice can assign the
        // passed device as is when the lookup finds neither thermostat type.
        val thermostat = automationDevice as AutomationThermostat

        deviceStateImage.visibility = View.GONE

        deviceName.text = thermostat.mAutomationDeviceName
        offlineThermostatName.text = thermostat.mAutomationDeviceName
        thermostatAutoLayoutCoolTo.text = Logger.formatLabel(
            context.getString(
                R.string.cool_to
            )
        )
        thermostatAutoLayoutHeatTo.text = Logger.formatLabel(
            context.getString(
                R.string.heat_to
            )
        )
        // Status 0 means the thermostat is online
        val isThermostatOnline =
            (thermostat.mAutomationDeviceStatusID == 0)
        if (isThermostatOnline) {
            lowBattery = thermostatNameLayout.findViewById(R.id.automation_device_low_battery_image_view)
        }

        // The reported battery state is used only for device type 0. Every other type passes a
        // fixed 1.
        if (thermostat.mDeviceType == 0) {
            updateLowBattery(thermostat.mBatteryState, isThermostatOnline)
        } else {
            updateLowBattery(1, isThermostatOnline)
        }
        val context = getContext()
        thermostatDeviceStateLayout.visibility = View.GONE
        //Based on the online status the view will be changed
        if (!isThermostatOnline) {
            thermoParentLayout.visibility = View.GONE
            offlineThermostatName.setTextColor(
                ColorResources.ColorResolver.getColor(context, R.color.inner_red)
            )
            deviceStateContainer.visibility = View.VISIBLE
            statusUnknownLayout.visibility = View.VISIBLE
            rowItemRootLayout.visibility = View.VISIBLE
            mRootLayout.background = ColorResources.DrawableLoader.getDrawable(
                context, R.drawable.automation_unknown_state_disabled_with_rounded_corner
            )
            statusUnknownOfflineText.text = context.getString(R.string.device_offline)
            deviceStatusAlt.visibility = View.GONE
            thermostatStatus.visibility = View.GONE
            indoorTemp.visibility = View.GONE
            deviceName.visibility = View.GONE
            thermostatOpenDetailsHotspot.visibility = View.GONE
            val layoutParams = handlerImg.layoutParams as ConstraintLayout.LayoutParams
            // Offline rows set this field to the root layout's id, and online rows reset it to -1.
            // Because a row can be rebound with either status, both branches must keep writing it.
            layoutParams.bottomToBottom = mRootLayout.id
            handlerImg.layoutParams = layoutParams

        } else {
            thermoParentLayout.visibility = View.VISIBLE
            deviceStateContainer.visibility = View.GONE
            statusUnknownLayout.visibility = View.GONE
            deviceName.setTextColor(
                ColorResources.ColorResolver.getColor(context, R.color.black_87_opacity)
            )
            rowItemRootLayout.visibility = View.GONE
            mRootLayout.background = ColorResources.DrawableLoader.getDrawable(
                context, R.drawable.selector_white_enabled_automation_state
            )
            thermostatStatus.visibility = View.VISIBLE
            indoorTemp.visibility = View.VISIBLE
            deviceName.visibility = View.VISIBLE
            thermostatOpenDetailsHotspot.visibility = View.VISIBLE
            val layoutParams = handlerImg.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomToBottom = -1
            handlerImg.layoutParams = layoutParams
        }
        // The row is enabled only while the thermostat is online.
        mRootLayout.isEnabled = isThermostatOnline
        rowItemRootLayout.isEnabled = isThermostatOnline
        //Find out indoor temperature
        val indoorTempString = ZoneStatusUtils.buildIndoorTempText(
            context, mThermostatTempScaleFromLocationPanel, thermostat
        )

        mSwitchContainerLayout.visibility = View.GONE
        customSwitch.visibility = View.GONE

        val updateStatus = thermostat.mUpdateStatus
        // Update statuses 1 and 4 show the loading state
        if (updateStatus != 1 && updateStatus != 4) {
            setLoading(false)

            indoorTemp.text = indoorTempString

            // Modes not matched below, such as 0 and 10, leave both set points at 0. The auto
            // layout texts then show a formatted 0.
            var heatSetPoint = 0
            var coolSetPoint = 0
            // Updating the Heat and Cool setpoints according to the mode
            when (thermostat.mThermostatMode) {
                11 -> {
                    heatSetPoint = thermostat.mHeatSetPoint
                    coolSetPoint = thermostat.mCoolSetPoint
                }
                1, 2, 3, 6 -> {
                    heatSetPoint = thermostat.mHeatSetPoint
                    coolSetPoint = thermostat.mCoolSetPoint
                }
                // Modes 4 and 5 show the energy-save set points instead of the regular ones.
                4, 5 -> {
                    heatSetPoint = thermostat.mEnergySaveHeatSetPoint
                    coolSetPoint = thermostat.mEnergySaveCoolSetPoint
                }
                else -> {}
            }

            // The deadband is parsed only when the string is digits only. For example "3" gives 3,
            // while "-1" or "2.5" gives 0.
            when (thermostat.mDeviceType) {
                3, 5 -> {
                    deadband = if (!thermostat.mLyricthermostatdata?.deadbandforF.isNullOrEmpty()
                        && TextUtils.isDigitsOnly(thermostat.mLyricthermostatdata.deadbandforF)
                    ) {
                        thermostat.mLyricthermostatdata.deadbandforF.toInt()
                    } else {
                        0
                    }
                    // Setting up the min and max values of set points
                    if (thermostat.mLyricthermostatdata != null) {
                        minHeatSetPoint = thermostat.mLyricthermostatdata.minHeatSetPoint
                        maxHeatSetPoint = thermostat.mLyricthermostatdata.maxHeatSetPoint
                        minCoolSetPoint = thermostat.mLyricthermostatdata.minCoolSetPoint
                        maxCoolSetPoint = thermostat.mLyricthermostatdata.maxCoolSetPoint
                    }
                }
                2, 6 -> {
                    deadband = if (!thermostat.mTCCThermostatData?.getmDeadbandforF()
                            .isNullOrEmpty() && TextUtils.isDigitsOnly(
                            thermostat.mTCCThermostatData.getmDeadbandforF()
                        )
                    ) {
                        thermostat.mTCCThermostatData.getmDeadbandforF().toInt()
                    } else {
                        0
                    }
                    if (thermostat.mTCCThermostatData != null) {
                        // Setting up the min and max values of set points
                        minHeatSetPoint = thermostat.mTCCThermostatData.getmMinHeatSetPoint()
                        maxHeatSetPoint = thermostat.mTCCThermostatData.getmMaxHeatSetPoint()
                        minCoolSetPoint = thermostat.mTCCThermostatData.getmMinCoolSetPoint()
                        maxCoolSetPoint = thermostat.mTCCThermostatData.getmMaxCoolSetPoint()
                    }
                }
                0, 1 -> {
                    if (thermostat.mDeviceType == 1) {
                        Logger.log(rowLogTag, "Lyric round init in adapter")
                    }
                    // Default set point limits
                    minHeatSetPoint = 40
                    maxHeatSetPoint = 90
                    minCoolSetPoint = 50
                    maxCoolSetPoint = 99
                    deadband = 3
                }
                else -> {}
            }
            val mode = ZoneStatusUtils.getModeLabel(
                thermostat.mThermostatMode, thermostat.mCurrentTemperture, heatSetPoint, coolSetPoint, getContext()
            )
            thermostatStatus.text =
                StringBuilder().apply {
                    append(mode)
                }.toString()
            // thermostatTemperature is rebuilt from the device values on every update, so any +/-
            // changes not yet reflected in the device are replaced here.
            val thermostatCurrentMode = thermostat.mThermostatMode
            val thermostatCurrentTemp = thermostat.mCurrentTemperture
            val thermostatTempUnits = mThermostatTempScaleFromLocationPanel
            val ctx = getContext()
            currentMode = thermostatCurrentMode
            thermostatTemperature = ThermostatTemperature(heatSetPoint, coolSetPoint)
            val heatSetPointString = ZoneStatusUtils.formatTemperature(heatSetPoint, thermostatTempUnits)
            val coolSetPointString = ZoneStatusUtils.formatTemperature(coolSetPoint, thermostatTempUnits)
            // Modes 0 and 10 show the off layout; 1 and 11 the auto layout; 2, 3, 6, 4 and 5 the
            // +/- controls. Other modes leave visibility as setLoading(false) and earlier updates
            // left it.
            when (currentMode) {
                0, 10 -> {
                    ZoneStatusUtils.setVisibilityAll(
                        View.GONE, tempControlLayout, thermostatAutoLayout
                    )
                    ZoneStatusUtils.setVisibilityAll(
                        View.VISIBLE, thermostatOffLayout
                    )
                }
                1, 11 -> {
                    ZoneStatusUtils.setVisibilityAll(
                        View.GONE, thermostatOffLayout, tempControlLayout
                    )
                    ZoneStatusUtils.setVisibilityAll(
                        View.VISIBLE, thermostatAutoLayout
                    )
                }
                2, 3,
                6 -> {
                    ZoneStatusUtils.setVisibilityAll(
                        View.GONE, thermostatAutoLayout, thermostatOffLayout
                    )
                    ZoneStatusUtils.setVisibilityAll(
                        View.VISIBLE, tempControlLayout
                    )
                    tempControlLayout.setEnabled(true)
                }
                4, 5 -> {
                    ZoneStatusUtils.setVisibilityAll(
                        View.GONE, thermostatAutoLayout, thermostatOffLayout
                    )
                    ZoneStatusUtils.setVisibilityAll(
                        View.VISIBLE, tempControlLayout
                    )
                }
                else -> {
                }
            }
            // When the mode is neither heat nor cool, the set point text keeps its previous value
            // and only a log line is written.
            if (ZoneStatusUtils.isHeatMode(currentMode)) {
                tempSetPoint.text = heatSetPointString
            } else if (ZoneStatusUtils.isCoolMode(currentMode)) {
                tempSetPoint.text = coolSetPointString
            } else {
                Logger.log(rowLogTag, neitherHeatNorCoolMessage)
            }

            mContext?.let { theContext ->
                when (currentMode) {

                    4 -> {
                        statusImage.visibility = View.VISIBLE
                        statusImage.setImageDrawable(
                            ColorResources.DrawableLoader.getDrawable(
                                theContext, R.drawable.ic_energy_heat
                            )
                        )
                    }

                    5 -> {
                        statusImage.visibility = View.VISIBLE
                        statusImage.setImageDrawable(
                            ColorResources.DrawableLoader.getDrawable(
                                theContext, R.drawable.ic_energy_cool
                            )
                        )
                    }

                    else -> {
                        statusImage.visibility = View.GONE
                    }
                }
            }
            // In the energy-save modes 4 and 5, the controls stay visible but the buttons are
            // disabled and show the disabled icons.
            mContext?.let { context ->
                // Modes 4 and 5 are the energy save modes
                val isEnergySaveMode =
                    (currentMode == 4) || (currentMode == 5)
                tempPlusBtn.isEnabled = !isEnergySaveMode
                tempMinusBtn.isEnabled = !isEnergySaveMode
                if (isEnergySaveMode) {
                    tempMinusBtn.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_temp_minus_disabled)
                    )
                    tempPlusBtn.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_temp_plus_disabled)
                    )
                } else {
                    tempMinusBtn.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_temp_minus)
                    )
                    tempPlusBtn.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_temp_plus)
                    )
                }
            }
            autoHeatToText.text = heatSetPointString
            autoCoolToText.text = coolSetPointString
            val colorRes = ZoneStatusUtils.getSetPointColor(
                currentMode, heatSetPoint, coolSetPoint, thermostatCurrentTemp
            )
            // A result of -1 keeps the current text color of the set point.
            if (colorRes != -1) {
                tempSetPoint.setTextColor(ColorResources.ColorResolver.getColor(ctx, colorRes))
            }
            thermostatStatus.setTextColor(ColorResources.ColorResolver.getColor(ctx,
                ZoneStatusUtils.getModeColor(currentMode)))

            // Listeners are attached only while the view is enabled. setListeners itself also
            // returns when the device is offline.
            if (isEnabled) {
                setListeners()
            }

        } else {
            setLoading(true)
        }
    }

    /**
     * Set the layout parameters for this view to full width
     */
    override fun setFullWidthLayout() {
        this.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Get the resource id for this view
     *
     * @return Layout ID
     */
    override val layoutResourceId get() = R.layout.automation_thermostat_row_item

    /**
     * Set all listeners
     */
    override fun setListeners() {
        val thermostat = automationDevice as AutomationThermostat

        val isThermostatOnline =
            (thermostat.mAutomationDeviceStatusID == 0)

        // If device is offline dont make any changes
        if (!isThermostatOnline) {
            return
        }

        thermostatOpenDetailsHotspot.setOnClickListener { openThermostatDetails() }
        thermostatOffLayout.setOnClickListener { openThermostatDetails() }
        thermostatAutoLayout.setOnClickListener { openThermostatDetails() }
        tempControlLayout.setOnClickListener { openThermostatDetails() }
        tempMinusBtn.setOnClickListener {
            // The mode is read from the bound thermostat at click time, not from currentMode. Any
            // mode that isHeatMode rejects adjusts the cool set point.
            if (ZoneStatusUtils.isHeatMode(thermostat.mThermostatMode)) {
                adjustHeatSetPoint(thermostatTemperature?.getHeatsetPoint() ?: 0, false)
            } else {
                adjustCoolSetPoint(thermostatTemperature?.getCoolsetPoint() ?: 0, false)
            }
            // The refresh is rescheduled even when the adjust call returned early at a min or max
            // limit.
            scheduleRefresh(false)
        }
        tempPlusBtn.setOnClickListener {
            if (ZoneStatusUtils.isHeatMode(thermostat.mThermostatMode)) {
                adjustHeatSetPoint(thermostatTemperature?.getHeatsetPoint() ?: 0, true)
            } else {
                adjustCoolSetPoint(thermostatTemperature?.getCoolsetPoint() ?: 0, true)
            }
            scheduleRefresh(true)
        }

    }

    /**
     * Configuration method for this view.
     * Set the source device and parent view here.
     *
     * @param deviceForView the new source device
     * @param parent        the parent view this device view is being attached to
     * @param isForHomeCard "true" when the view is shown on the home card, "false" otherwise
     */
    override fun bindDevice(deviceForView: AutomationDevice, parent: MvpView, isForHomeCard: Boolean) {
        fromHomeCard = isForHomeCard
        Logger.log(rowLogTag, "configure thermostat view")
        // A parent id above 0 is used for the lookup. With 0 or a negative id the device's own id
        // is used.
        val localParentId = deviceForView.mParentDeviceId .takeIf { id -> id > 0L }
            ?: deviceForView.mAutomationDeviceID

        when (val instance = AutomationDeviceManager.getAutomationDeviceById(
            localParentId
        )) {
            is AutomationThermostat -> {
                //Thermostat device
                automationDevice = instance
            }
            is CarrierThermostat -> {
                //Parent device holding a collection of thermostats
                //We need to find the right one in the collection based on the automationDeviceID
                instance.thermostats.find {
                    it.mAutomationDeviceID == deviceForView.mAutomationDeviceID
                }?.let {
                    automationDevice = it
                }
            }
            else -> {
                automationDevice = deviceForView
            }
        }


        baseParentView = parent
        // This must be set before updateView, which returns early while mContext is null.
        mContext = context
        updateView()
    }
}
