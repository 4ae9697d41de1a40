/*
 * Renders one thermostat zone as a row of cool, heat, fan-mode and hold sections and sends
 * set-point changes from its arrows to the hosting fragment. bindZone copies a zone's set points,
 * limits, deadband, fan mode and temperature units into fields, then chooses which sections are
 * visible from the thermostat mode and current op mode. An arrow click goes to adjustCoolSetPoint
 * or adjustHeatSetPoint, which clamp to the zone's limits, update thermostatTemperature and redraw
 * through showCoolSetPoint or showHeatSetPoint. sendZoneUpdate then files the changed zone with
 * the fragment and reschedules its delayed message. The listener must be a
 * ThermostatDetailFragment, and bindZone must run before any click, because automationThermostat
 * is lateinit.
 */
package com.caldeto.tc2.automation.partnerdevices.carrier.view

import session.SessionManager
import logging.Logger2
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.swipe.ui.ListItem
import app.modes.ModeSelectPresenter
import com.caldeto.tc2.automation.common.data.model.ThermostatTemperature
import com.caldeto.tc2.automation.thermostat.view.ThermostatDetailFragment
import com.caldeto.tc2.core.data.model.response.automation.AutomationThermostat
import com.caldeto.tc2.customviews.TCTextView
import com.northstar.connect.R
import app.common.ThermostatUtils
import ui.common.SpinnerAdapter
import k5.ZoneListener
import app.analytics.AppHelper
import java.util.Locale

class CarrierDetailsZoneView : LinearLayout {
    /**
     * Log tag used by every Logger2 call in this view except the one in sendZoneUpdate, which logs
     * under the fragment's name.
     */
    val TAG: String = "CarrierDetailsZoneView"

    companion object {
        const val ZERO_VALUE = 0
    }

    lateinit var mThermostatZoneName: TCTextView
    lateinit var mThermostatZoneDescription: TCTextView
    lateinit var mCoolTo: TCTextView
    lateinit var mCoolUpArrow: ImageView
    lateinit var mCoolDownArrow: ImageView
    lateinit var mCoolValue: TCTextView
    lateinit var mHeatTo: TCTextView
    lateinit var mHeatUpArrow: ImageView
    lateinit var mHeatDownArrow: ImageView
    lateinit var mHeatValue: TCTextView
    lateinit var divider: View
    lateinit var mFan: ImageView
    lateinit var mFanMode: TCTextView
    lateinit var mFanSpinnerArrow: ImageView
    lateinit var mSelectedFanMode: TCTextView
    lateinit var mCoolToContainer: ConstraintLayout
    lateinit var mHeatToContainer: ConstraintLayout
    lateinit var mHoldContainer: ConstraintLayout
    lateinit var mFanModeContainer: ConstraintLayout
    lateinit var mHoldDescription: TCTextView
    lateinit var mHoldLeft: AppCompatButton
    lateinit var mHoldRight: AppCompatButton

    /**
     * Zone bound by the last bindZone call; sendZoneUpdate, the adjust methods and
     * showFanModeDialog read it, so none of them may run before a bind.
     */
    lateinit var automationThermostat: AutomationThermostat
    /**
     * Kept across binds: bindZone replaces it only when a non-null listener is passed. All code
     * that uses it casts it to ThermostatDetailFragment.
     */
    private var zoneListener: ZoneListener? = null
    /**
     * Working heat/cool pair that the arrows edit. It is built from the zone's regular set points
     * whatever mode is displayed, and it is null until the first bind, so arrow clicks change
     * nothing before then.
     */
    var thermostatTemperature: ThermostatTemperature? = null
    /**
     * Mode captured at bind time; -1 until bindZone runs. It picks label and set-point colors and
     * is written back onto the zone by showFanModeDialog.
     */
    private var thermostatMode = -1
    var fanMode = 0
    /**
     * The four limits come from the zone's thermostat data at bind time. The adjust methods refuse
     * to step past them.
     */
    private var maxCoolSetPoint = 0
    private var minCoolSetPoint = 0
    private var maxHeatSetPoint = 0
    private var minHeatSetPoint = 0
    /**
     * Passed to ThermostatUtils.adjustSetPoints whenever a set point is redrawn; it is 0 when the
     * thermostat data has no usable value.
     */
    private var deadband = 0
    /**
     * Unit code from the current location's module flags, used for every set-point and
     * indoor-temperature text; 0 when no location or flags exist.
     */
    private var temperatureUnits = 0
    /**
     * Read only by bindZone, so it takes effect only when setLastZone is called before binding.
     */
    private var lastZone = false

    /**
     * Every constructor inflates and wires the views at once, so the lateinit view fields are set
     * before any other method can touch them.
     */
    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrib: AttributeSet) : super(context, attrib) {
        initViews(context)
    }

    constructor(context: Context, attrib: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrib,
        defStyleAttr
    ) {
        initViews(context)
    }

    fun setLastZone(lastZone: Boolean) {
        this.lastZone = lastZone
    }

    /**
     * Enables/disables the fan mode field and its spinner arrow.
     *
     * @param enable true to enable the field and spinner arrow; false to disable the field and
     * spinner arrow.
     */
    private fun setFanModeEnabled(enable: Boolean) {
        // The label, the selected-value text and the arrow are toggled together, so the fan row
        // always looks wholly enabled or wholly disabled.
        mFanMode.isEnabled = enable
        mSelectedFanMode.isEnabled = enable
        mFanSpinnerArrow.isEnabled = enable
    }

    /**
     * Binds the supplied [AutomationThermostat] instance to this zone view. This also sets the zone
     * listener on this view when one is given.
     *
     * @param zone the zone to bind to this view.
     */
    fun bindZone(zone: AutomationThermostat, listener: ZoneListener?) {
        // Rebinding the same view overwrites all bound state. Sections that the branches below do
        // not touch keep their values from the layout or from an earlier bind.
        automationThermostat = zone

        if (listener != null) {
            this.zoneListener = listener
        }
        thermostatMode = automationThermostat.mThermostatMode
        thermostatTemperature = ThermostatTemperature(
            automationThermostat.mHeatSetPoint, automationThermostat.mCoolSetPoint
        )

        val carrierThermostat = automationThermostat

        minCoolSetPoint = carrierThermostat.mTCCThermostatData.getmMinCoolSetPoint()
        maxCoolSetPoint = carrierThermostat.mTCCThermostatData.getmMaxCoolSetPoint()
        minHeatSetPoint = carrierThermostat.mTCCThermostatData.getmMinHeatSetPoint()
        maxHeatSetPoint = carrierThermostat.mTCCThermostatData.getmMaxHeatSetPoint()

        // Only a non-empty, digits-only string is parsed. For example "3" gives 3, while "", "-2"
        // or "1.5" all give 0.
        deadband =
            if (!TextUtils.isEmpty(carrierThermostat.mTCCThermostatData.getmDeadbandforF()) && TextUtils.isDigitsOnly(
                    carrierThermostat.mTCCThermostatData.getmDeadbandforF()
                )
            ) {
                carrierThermostat.mTCCThermostatData.getmDeadbandforF().toInt()
            } else {
                0
            }

        fanMode = carrierThermostat.mThermostatFanMode
        // getCurrentLocation is called up to three times; each call must return a location with
        // flags for the units to be taken, otherwise 0 is used.
        temperatureUnits =
            if (null != SessionManager.getCurrentLocation() && null != SessionManager.getCurrentLocation()
                    .locationModuleFlags
            ) SessionManager.getCurrentLocation().locationModuleFlags.temperatureUnits else 0

        val indoorMsg =
            ThermostatUtils.buildIndoorTempText(context, temperatureUnits, carrierThermostat)
        // Displayed set points by mode: modes 1, 2, 3, 6 and 11 show the regular pair, 4 and 5
        // show the energy-save pair, and any other mode (such as 0 or 10) leaves both at 0.
        var heatValue = 0
        var coolValue = 0
        when (carrierThermostat.mThermostatMode) {
            1, 2, 3, 6 -> {
                heatValue = carrierThermostat.mHeatSetPoint
                coolValue = carrierThermostat.mCoolSetPoint
            }
            4, 5 -> {
                heatValue = carrierThermostat.mEnergySaveHeatSetPoint
                coolValue = carrierThermostat.mEnergySaveCoolSetPoint
            }
            11 -> {
                heatValue = carrierThermostat.mHeatSetPoint
                coolValue = carrierThermostat.mCoolSetPoint
            }
        }
        val heatSetString = ThermostatUtils.getSetPointText(heatValue, temperatureUnits)
        val coolSetString = ThermostatUtils.getSetPointText(coolValue, temperatureUnits)

        mThermostatZoneName.text = carrierThermostat.mAutomationDeviceName
        mThermostatZoneDescription.text = indoorMsg
        mCoolValue.text = coolSetString
        mHeatValue.text = heatSetString
        // Re-enabled on every bind, because an earlier off-mode bind of this reused view disabled
        // it. The off branch below turns it off again.
        setFanModeEnabled(true)

        when (carrierThermostat.mThermostatMode) {
            // cool
            3 -> {
                mCoolToContainer.visibility = VISIBLE
                mHeatToContainer.visibility = GONE
                mFanModeContainer.visibility = VISIBLE

                val coolLabel = ThermostatUtils.buildModeLabel(
                    carrierThermostat.mThermostatMode,
                    heatValue,
                    coolValue,
                    carrierThermostat.mCurrentTemperture,
                    context
                )
                mCoolTo.text = coolLabel
                // Arrows are re-enabled because showOffState disables them, and this view may have
                // been shown as off before.
                mCoolUpArrow.isEnabled = true
                mCoolDownArrow.isEnabled = true

                mCoolTo.setTextColor(
                    ContextCompat.getColor(
                        context,
                        ThermostatUtils.getModeColor(thermostatMode)
                    )
                )
                mCoolValue.setTextColor(
                    ContextCompat.getColor(
                        context, ThermostatUtils.getSetPointColor(
                            thermostatMode,
                            heatValue,
                            coolValue,
                            carrierThermostat.mCurrentTemperture
                        )
                    )
                )
            }
            // fan only
            10 -> {
                // Fan-only mode reuses the off layout, with the cool row disabled and showing a
                // blank value, and then relabels that row.
                showOffState()
                mFanModeContainer.visibility = VISIBLE
                mCoolTo.text = ThermostatUtils.buildModeLabel(
                    carrierThermostat.mThermostatMode,
                    heatValue,
                    coolValue,
                    carrierThermostat.mCurrentTemperture,
                    context
                )

                // This string replaces the label built just above, so only the fan-only text and
                // the mode color remain visible.
                mCoolTo.text = context.getString(R.string.fan_only)
                mCoolTo.setTextColor(
                    ContextCompat.getColor(
                        context, ThermostatUtils.getModeColor(
                            thermostatMode
                        )
                    )
                )
            }
            // heat
            2 -> {
                mCoolToContainer.visibility = GONE
                mHeatToContainer.visibility = VISIBLE
                mFanModeContainer.visibility = VISIBLE

                val heatLabel = ThermostatUtils.buildModeLabel(
                    carrierThermostat.mThermostatMode,
                    heatValue,
                    coolValue,
                    carrierThermostat.mCurrentTemperture,
                    context
                )
                mHeatTo.text = heatLabel
                mHeatTo.setTextColor(
                    ContextCompat.getColor(
                        context, ThermostatUtils.getModeColor(
                            thermostatMode
                        )
                    )
                )
                mHeatValue.setTextColor(
                    ContextCompat.getColor(
                        context, ThermostatUtils.getSetPointColor(
                            thermostatMode,
                            heatValue,
                            coolValue,
                            carrierThermostat.mCurrentTemperture
                        )
                    )
                )
            }
            // auto
            11 -> {
                // Auto shows both rows. Each row is labelled and colored as if the thermostat were
                // in cool (3) or heat (2) mode, so the two sides are styled like the single-mode
                // screens.
                mCoolToContainer.visibility = VISIBLE
                mHeatToContainer.visibility = VISIBLE
                mFanModeContainer.visibility = VISIBLE

                // Always display Cool mode for the Auto mode
                val coolLabel = ThermostatUtils.buildModeLabel(
                    3,
                    heatValue,
                    coolValue,
                    carrierThermostat.mCurrentTemperture,
                    context
                )
                mCoolTo.text = coolLabel
                mCoolUpArrow.isEnabled = true
                mCoolDownArrow.isEnabled = true
                mCoolTo.setTextColor(
                    ContextCompat.getColor(
                        context,
                        ThermostatUtils.getModeColor(3)
                    )
                )
                mCoolValue.setTextColor(
                    ContextCompat.getColor(
                        context, ThermostatUtils.getSetPointColor(
                            3,
                            heatValue,
                            coolValue,
                            carrierThermostat.mCurrentTemperture
                        )
                    )
                )

                // Always display Heat mode for the Auto mode
                val heatLabel = ThermostatUtils.buildModeLabel(
                    2,
                    heatValue,
                    coolValue,
                    carrierThermostat.mCurrentTemperture,
                    context
                )
                mHeatTo.text = heatLabel
                mHeatTo.setTextColor(
                    ContextCompat.getColor(
                        context, ThermostatUtils.getModeColor(
                            2
                        )
                    )
                )
                mHeatValue.setTextColor(
                    ContextCompat.getColor(
                        context, ThermostatUtils.getSetPointColor(
                            2,
                            heatValue,
                            coolValue,
                            carrierThermostat.mCurrentTemperture
                        )
                    )
                )
            }
            // off
            0 -> {
                // Off hides heat and hold, shows a blank cool value and disables the fan row, so
                // the user cannot change the fan while the thermostat is off.
                showOffState()
                setFanModeEnabled(false)
            }
        }
        // Assumes the options from buildModeOptions line up one-to-one with mFanModeList, because
        // the index is found in the list and then used on the options.
        val fanModes =
            ThermostatUtils.buildModeOptions(context, carrierThermostat.mFanModeList)
        val fanModeList = carrierThermostat.mFanModeList
        val currentFanMode = fanMode
        var index = 0
        // Linear search for the entry whose mModeID equals fanMode. Example: IDs [0, 1, 2] with
        // fanMode 2 give index 2; fanMode 5 runs the loop to 3, which is reset below.
        for (fanModeInfo in fanModeList) {
            if (fanModeInfo.mModeID == currentFanMode) {
                break
            }
            index++
        }
        // fall back to the first fan mode when the current one is not listed
        if (index >= fanModeList.size) {
            index = 0
        }
        // An empty fan mode list still leaves index 0 here, so the zone must offer at least one
        // fan mode.
        val fanModeInfo = fanModes[index] as ListItem
        setFanModeValue(fanModeInfo.spinnerText)

        val currentOpMode = carrierThermostat.mCurrentOpMode
        val tempHoldTime = carrierThermostat.mTCCThermostatData?.getmTempHoldTime() ?: ""
        val mode = carrierThermostat.mThermostatMode
        val currentActivity = carrierThermostat.mTCCThermostatData.currentActivity
        // No hold row when the mode is off (0) or fan only (10), or when the current op mode is 3.
        if (mode == 0
            || mode == 10
            || currentOpMode == 3
        ) {
            Logger2.d(TAG, "Thermostat is OFF not updating hold status")
            mHoldContainer.visibility = GONE
        } else {
            Logger2.d(TAG, "carrier Thermostat updating hold status")
            mHoldContainer.visibility = VISIBLE
            // Each op mode sets its own description and buttons. Op mode 1 shows the hold time
            // with cancel and permanent-hold buttons, 0 shows the current activity with no
            // buttons, and 2 shows "holding" with cancel and temporary-hold buttons. Other op
            // modes leave the previous text.
            when (currentOpMode) {
                1 -> {
                    mHoldDescription.text =
                        context.getString(R.string.msg_carrier_hold, tempHoldTime)
                    mHoldLeft.text = context.getString(R.string.carrier_cancel_hold)
                    mHoldRight.text = context.getString(R.string.carrier_permanent_hold)
                    mHoldLeft.visibility = VISIBLE
                    mHoldRight.visibility = VISIBLE
                }
                0 -> {
                    mHoldDescription.text = currentActivity
                    mHoldLeft.visibility = GONE
                    mHoldRight.visibility = GONE
                }
                2 -> {
                    mHoldDescription.text = context.getString(R.string.holding)
                    mHoldLeft.text = context.getString(R.string.carrier_cancel_hold)
                    mHoldRight.text = context.getString(R.string.carrier_temporary_hold)
                    mHoldLeft.visibility = VISIBLE
                    mHoldRight.visibility = VISIBLE
                }
            }
        }
        // The divider is only ever hidden, never shown again, so a view reused after being the
        // last zone keeps it hidden.
        if (lastZone) {
            divider.visibility = GONE
        }
    }

    /* final method to control the thermostat with updated temperature */
    fun sendZoneUpdate() {
        // The working set points are written onto the result of copy() rather than onto
        // automationThermostat itself. A null thermostatTemperature sends the bound set points
        // unchanged.
        val carrierThermostat = automationThermostat.copy()
        val tID = carrierThermostat.mAutomationDeviceID
        val heatPoint = thermostatTemperature?.heatSetPoint
        val coolPoint = thermostatTemperature?.coolSetPoint

        Logger2.d(
            TAG,
            "control thermostat command $tID heatpoint : $heatPoint, coolsetpoint : $coolPoint"
        )

        thermostatTemperature?.let {
            carrierThermostat.mHeatSetPoint = it.heatSetPoint
            carrierThermostat.mCoolSetPoint = it.coolSetPoint
        }

        zoneListener?.let {
            val fragment = it as ThermostatDetailFragment
            Logger2.d(
                "ThermostatDetailFragment",
                "sendUpdateCarrierZone zone : " + carrierThermostat.mAutomationDeviceName
            )
            fragment.prepareZoneUpdates(-1)
            // Stored under the device ID, so a second click on the same zone replaces the entry
            // that is still waiting.
            fragment.pendingZoneThermostats[carrierThermostat.mAutomationDeviceID] =
                carrierThermostat
            val handler = fragment.messageHandler
            // Removing the message before posting it again means rapid clicks yield one message,
            // 2000 ms after the last click. Example: clicks 500 ms apart, three times, give a
            // single message about 3000 ms after the first click.
            handler.removeMessages(9988)
            handler.sendEmptyMessageDelayed(9988, 2000L)
        }
    }


    /**
     * Shows the value passed in, not the one read back from thermostatTemperature, after
     * adjustSetPoints has run on the working pair with the deadband.
     */
    fun showCoolSetPoint(coolSetPoint: Int) {
        ThermostatUtils.adjustSetPoints(1, thermostatTemperature, deadband)

        val setPointStr = ThermostatUtils.getSetPointText(coolSetPoint, temperatureUnits)

        mCoolValue.text = setPointStr
        // in auto mode the heat set point may have been moved along, so show it again
        if (11 == automationThermostat.mThermostatMode) {
            thermostatTemperature?.let {
                val heatSetPointString =
                    ThermostatUtils.getSetPointText(it.heatSetPoint, temperatureUnits)
                mHeatValue.text = heatSetPointString
            }
        }

    }

    /**
     * Updates the display of the heat set point views to display the specified value.
     * This will also update thermostat temperature.
     *
     * @param setPoint the new heat set point
     */
    fun showHeatSetPoint(setPoint: Int) {
        // Mirror of showCoolSetPoint: it adjusts with side code 0 instead of 1 and, in auto,
        // redraws the cool value.
        ThermostatUtils.adjustSetPoints(0, thermostatTemperature, deadband)
        val setPointStr = ThermostatUtils.getSetPointText(setPoint, temperatureUnits)
        mHeatValue.text = setPointStr
        // in auto mode the cool set point may have been moved along, so show it again
        if (11 == automationThermostat.mThermostatMode) {
            thermostatTemperature?.let {
                val coolSetPointString =
                    ThermostatUtils.getSetPointText(it.coolSetPoint, temperatureUnits)
                mCoolValue.text = coolSetPointString
            }
        }
    }

    /**
     * Initializes the views of this zone view. This also configures the listeners on the views.
     *
     * @param context the view's current context
     */
    private fun initViews(context: Context) {
        // Inflation must come before the lookups, because the IDs below exist only inside the
        // inflated layout.
        inflate(context, R.layout.thermostat_zone, this)
        mThermostatZoneName = findViewById(R.id.thermostatZoneName)
        mThermostatZoneDescription = findViewById(R.id.thermostatZoneDescription)
        mCoolTo = findViewById(R.id.coolTo)
        mCoolUpArrow = findViewById(R.id.coolUpArrow)
        mCoolDownArrow = findViewById(R.id.coolDownArrow)
        mCoolValue = findViewById(R.id.coolValue)
        mHeatTo = findViewById(R.id.heatTo)
        mHeatUpArrow = findViewById(R.id.heatUpArrow)
        mHeatDownArrow = findViewById(R.id.heatDownArrow)
        mHeatValue = findViewById(R.id.heatValue)
        mFan = findViewById(R.id.fan)
        mFanMode = findViewById(R.id.fanMode)
        mSelectedFanMode = findViewById(R.id.selectedFanMode)
        mFanSpinnerArrow = findViewById(R.id.spinner_arrow_image)
        mCoolToContainer = findViewById(R.id.coolToContainer)
        mHeatToContainer = findViewById(R.id.heatToContainer)
        divider = findViewById(R.id.divider)
        mHoldContainer = findViewById(R.id.holdContainer)
        mFanModeContainer = findViewById(R.id.fanModeContainer)
        mHoldDescription = findViewById(R.id.holdDescription)
        mHoldLeft = findViewById(R.id.holdLeft)
        mHoldRight = findViewById(R.id.holdRight)

        // Each arrow first tries to step the working set point, then always calls sendZoneUpdate,
        // even when the step was refused at a limit or no zone is bound yet.
        mCoolUpArrow.setOnClickListener {
            thermostatTemperature?.let { adjustCoolSetPoint(it.coolSetPoint, true) }
            sendZoneUpdate()
        }
        mCoolDownArrow.setOnClickListener {
            thermostatTemperature?.let { adjustCoolSetPoint(it.coolSetPoint, false) }
            sendZoneUpdate()
        }
        mHeatUpArrow.setOnClickListener {
            thermostatTemperature?.let { adjustHeatSetPoint(it.heatSetPoint, true) }
            sendZoneUpdate()
        }
        mHeatDownArrow.setOnClickListener {
            thermostatTemperature?.let { adjustHeatSetPoint(it.heatSetPoint, false) }
            sendZoneUpdate()
        }
        // Both hold buttons open the same dialog; their different labels do not change what
        // happens.
        mHoldLeft.setOnClickListener { showCarrierHomeDialog() }
        mHoldRight.setOnClickListener { showCarrierHomeDialog() }
        mFanMode.setOnClickListener { showFanModeDialog() }
        mSelectedFanMode.setOnClickListener { showFanModeDialog() }
    }

    /**
     * Does nothing without a listener. With one, it shows a feature-not-available message when
     * AppHelper.appModel equals 2002, and otherwise asks whether to open the store.
     */
    fun showCarrierHomeDialog() {
        if (zoneListener != null) {
            (zoneListener as ThermostatDetailFragment).apply {
                val technician = AppHelper.appModel
                if (technician == 2002) {
                    showFeatureNotAvailable(
                        getResourceString(R.string.msg_this_feature_is),
                        getResourceString(R.string.ok)
                    )
                } else {
                    showNavigateToPlaystoreDialog(
                        getResourceString(R.string.msg_launch_the_carrier_home_title),
                        getResourceString(R.string.msg_carrier_adjustments),
                        getResourceString(R.string.continue_small).uppercase(Locale.getDefault()),
                        getResourceString(R.string.no)
                    )

                }
            }
        }
    }

    /**
     * Steps the cool set point by one unit within [minCoolSetPoint, maxCoolSetPoint]. Example: max
     * 90 and value 89 give 90; a second up-click at 90 returns early. A refused step records no
     * analytics event and redraws nothing.
     */
    fun adjustCoolSetPoint(setPoint: Int, increaseSetPoint: Boolean) {
        var coolSetPoint = setPoint
        if (increaseSetPoint) {
            if (coolSetPoint >= maxCoolSetPoint) {
                return
            }
            AppHelper.tagSetPointChange(
                context,
                ThermostatUtils.getDeviceTypeName(automationThermostat.mDeviceType),
                "Cool"
            )
            // The prefix increment changes the local copy first, so the same stepped value is
            // stored and then displayed.
            thermostatTemperature?.setCoolsetPoint(++coolSetPoint)
        } else {
            if (coolSetPoint <= minCoolSetPoint) {
                return
            }
            AppHelper.tagSetPointChange(
                context,
                ThermostatUtils.getDeviceTypeName(automationThermostat.mDeviceType),
                "Cool"
            )
            thermostatTemperature?.setCoolsetPoint(--coolSetPoint)
        }
        showCoolSetPoint(coolSetPoint)
    }

    /**
     * Same clamping and analytics as adjustCoolSetPoint, using the heat limits and the "Heat" tag.
     * Example: min 50 and value 50 refuse a down-click.
     */
    fun adjustHeatSetPoint(setPoint: Int, increaseSetPoint: Boolean) {
        var heatSetPoint = setPoint
        if (increaseSetPoint) {
            if (heatSetPoint >= maxHeatSetPoint) {
                return
            }
            AppHelper.tagSetPointChange(
                context,
                ThermostatUtils.getDeviceTypeName(automationThermostat.mDeviceType),
                "Heat"
            )
            thermostatTemperature?.setHeatsetPoint(++heatSetPoint)
        } else {
            if (heatSetPoint <= minHeatSetPoint) {
                return
            }
            AppHelper.tagSetPointChange(
                context,
                ThermostatUtils.getDeviceTypeName(automationThermostat.mDeviceType),
                "Heat"
            )
            thermostatTemperature?.setHeatsetPoint(--heatSetPoint)
        }
        showHeatSetPoint(heatSetPoint)
    }

    /**
     * Unlike sendZoneUpdate, this writes the current mode, fan mode and set points straight onto
     * the bound zone object, so the fragment's selection callback receives up-to-date values. A
     * null working pair writes 0 for both.
     */
    fun showFanModeDialog() {
        if (null != zoneListener) {
            val zone = automationThermostat
            zone.mThermostatMode = thermostatMode
            zone.mThermostatFanMode = fanMode
            zone.mHeatSetPoint = thermostatTemperature?.heatSetPoint ?: 0
            zone.mCoolSetPoint = thermostatTemperature?.coolSetPoint ?: 0
            val fragment = zoneListener as ThermostatDetailFragment
            val fanModes = ThermostatUtils.buildModeOptions(fragment.mContext, zone.mFanModeList)
            val adapter = SpinnerAdapter(fragment.mContext, fanModes) { position ->
                fragment.onFanModeSelected(zone, fanModes, position)
            }
            // The selected mark goes on the list built by copyModeOptions, which the adapter
            // displays, while the selection callback is still given the fanModes list.
            val dialogItems = ThermostatUtils.copyModeOptions(fanModes)
            // mark the current fan mode as selected in the dialog
            (dialogItems[(fragment.presenter as ModeSelectPresenter).getModeIndex(
                zone.mFanModeList,
                zone.mThermostatFanMode
            )] as ListItem).selected = true
            adapter.items = dialogItems
            adapter.refreshItems()
            val dialog = fragment.buildListDialog(
                fragment.getResourceString(R.string.msg_select_a_fan),
                adapter
            ).create()
            // Stored on the fragment before it is shown, so the fragment keeps a handle to the
            // open dialog.
            fragment.mDialog = dialog
            dialog.show()
        }
    }

    /**
     * Shared by the off and fan-only modes: it keeps the fan row visible but turns the cool row
     * into a disabled label with a blank value. The heat and hold rows are hidden.
     */
    fun showOffState() {
        mHeatToContainer.visibility = GONE
        mFanModeContainer.visibility = VISIBLE
        mHoldContainer.visibility = GONE
        mCoolToContainer.visibility = VISIBLE

        mCoolUpArrow.isEnabled = false
        mCoolDownArrow.isEnabled = false
        mCoolValue.isEnabled = false
        mCoolTo.text = context.getString(R.string.off)
        mCoolValue.text = context.getString(R.string.blank_hyphen)
        mCoolValue.setTextColor(ContextCompat.getColor(context, R.color.disabled))
        mCoolTo.setTextColor(
            ContextCompat.getColor(
                context,
                ThermostatUtils.getModeColor(0)
            )
        )
    }

    /**
     * Changes only the displayed text; the fanMode field and the zone's fan mode stay as they
     * were.
     */
    fun setFanModeValue(fanModeText: String) {
        mSelectedFanMode.text = fanModeText
    }
}
