/*
 * Lets the user pick when a scene runs: a clock time or a sun event (sunrise or sunset), plus a
 * set of weekdays. onViewCreated builds a SceneScheduleItem, either restored from saved state or
 * derived from the "scene_object" argument using one of two schedule layouts chosen by
 * scheduleHelper.model, then pushes its time and days into the TimePicker and the day buttons.
 * After that the widgets hold the user's choice, and getSelectedDays and getSelectedTime read it
 * back into the item when state is saved. Listeners are attached only after the widgets are bound,
 * and the time-type button is picked last by invoking its click handler. The host context must
 * implement ConnectionListener.
 */
package com.caldeto.tc2.scenes.view

import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Switch
import android.widget.TimePicker
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.CommonClickListener
import androidx.media3.ui.ScreenClickListener
import androidx.media3.ui.PageClickListener
import app.analytics.AppHelper
import app.scene.SceneModelHolderB
import com.caldeto.tc2.automation.common.view.AutomationCheckChangeListener
import com.caldeto.tc2.automation.thermostat.view.FragmentCheckedChangeListener
import com.caldeto.tc2.core.utils.DateTimeUtils
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.scenes.data.model.Scene
import com.caldeto.tc2.scenes.data.model.SceneModelConstants
import com.caldeto.tc2.scenes.data.model.SceneModelConstants.ScheduleDay
import com.caldeto.tc2.scenes.data.model.SceneModelConstants.SunEvent
import com.caldeto.tc2.scenes.data.model.SceneModelConstants.Weekday
import com.caldeto.tc2.scenes.data.model.SceneScheduleItem
import com.northstar.connect.R
import listeners.ConnectionListener
import java.util.Calendar
import java.util.Locale

/**
 * The view fields are null until onViewCreated binds them, so every use goes through a safe call.
 */
class SceneTimeSelectionFragment : BaseFragment() {
    var sunriseButton: Button? = null
    var sunsetButton: Button? = null
    var setTimeButton: Button? = null
    var timePicker: TimePicker? = null
    var daysLayout: ConstraintLayout? = null
    var nextButton: Button? = null
    var everydaySwitch: Switch? = null
    var weekdaysSwitch: Switch? = null
    var randomStartTimeSwitch: Switch? = null

    /** The sunrise and sunset time-type buttons, as the day switches read them. */
    val primaryTimeTypeView: Button?
        get() = sunriseButton
    val secondaryTimeTypeView: Button?
        get() = sunsetButton

    var scene: Scene? = null
    var scheduleItem: SceneScheduleItem? = null

    /** scheduleItem under the name the all-day switch uses. */
    var mScheduleItem: SceneScheduleItem?
        get() = scheduleItem
        set(value) {
            scheduleItem = value
        }
    var sceneListener: ConnectionListener? = null
    /**
     * The position of a button in this list is its child index in daysLayout, and that index is
     * matched against Weekday.day. The children's layout order must therefore follow the
     * Weekday.day values. The 7 is only the initial capacity.
     */
    val dayButtons: ArrayList<Button> = ArrayList(7)

    /**
     * Its model is read once in onViewCreated to choose between the two schedule layouts.
     */
    val scheduleHelper = SceneModelHolderB()

    /**
     * Each listener is created once per fragment with a reference to it, and the day listener is
     * shared by both switches.
     */
    val daySwitchListener = AutomationCheckChangeListener(this, 2)
    val randomStartSwitchListener = FragmentCheckedChangeListener(this, 1)
    val timeTypeClickListener = CommonClickListener(18, this)
    val dayClickListener = PageClickListener(15, this)

    /**
    Save the scene item.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Update the active scene item.
        scheduleItem?.apply {
            // The widgets are read back before saving so that a restored item keeps the user's
            // edits. If timePicker is unbound, getSelectedTime yields null and that null becomes
            // startTime.
            actions = getSelectedDays()
            startTime = getSelectedTime()
        }

        // The key must match the one read in onViewCreated, or the restore yields null.
        outState.putParcelable("scene_schedule_item_object", scheduleItem)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Get the scene object from the arguments.
        scene = arguments?.getParcelable("scene_object")

        // On restore, the scene is still read from the arguments, but the item is taken from the
        // bundle and is not rebuilt.
        if (savedInstanceState != null) {
            // Restore the schedule item from the saved state.
            scheduleItem = savedInstanceState.getParcelable("scene_schedule_item_object")
        } else {
            // Build the schedule item from the scene's schedule when it has one.
            val model = scheduleHelper.model
            scheduleItem = scene?.schedule?.let { schedule ->
                SceneScheduleItem().apply {
                    // With lormeLorSupported, days and sun events come from separate fields.
                    // Otherwise both are packed into recurrenceType.
                    if (model.lormeLorSupported) {
                        // Schedule for devices with smart action support.
                        enabled = true
                        allDay = null
                        notify = true
                        // sunriseFlag is tested first, so a schedule with both flags set to 1
                        // becomes SUNRISE.
                        repeatType = when {
                            schedule.sunriseFlag == 1 -> SunEvent.SUNRISE
                            schedule.sunsetFlag == 1 -> SunEvent.SUNSET
                            else -> SunEvent.OTHER
                        }
                        val timeText = schedule.sunTime
                        // Only a fixed-time schedule parses sunTime. Sun events and a missing
                        // sunTime fall back to the current time. The POSIX locale keeps the parse
                        // independent of the device language.
                        startTime = if (repeatType == SunEvent.OTHER && timeText != null) {
                            DateTimeUtils.parseTimeCalendar(timeText, Locale("en", "US", "POSIX"))
                        } else {
                            Calendar.getInstance()
                        }
                        // Values that match no weekday's ScheduleDay value are dropped. When
                        // daysOfWeek is null, actions keeps the item's default.
                        schedule.daysOfWeek?.let { days ->
                            actions = days.mapNotNullTo(ArrayList<Weekday>()) { intVal ->
                                when (intVal.toInt()) {
                                    ScheduleDay.Monday.value -> Weekday.MON
                                    ScheduleDay.Tuesday.value -> Weekday.TUE
                                    ScheduleDay.Wednesday.value -> Weekday.WED
                                    ScheduleDay.Thursday.value -> Weekday.THU
                                    ScheduleDay.Friday.value -> Weekday.FRI
                                    ScheduleDay.Saturday.value -> Weekday.SAT
                                    ScheduleDay.Sunday.value -> Weekday.SUN
                                    else -> null
                                }
                            }
                        }

                        oneShot = null
                        exclusive = null
                    } else {
                        // Schedule for devices without smart action support.
                        enabled = false
                        if (model.sceneFlagOne == true) {
                            // recurrenceType holds two parts split by repeatBase. For example, if
                            // repeatBase were 100 and recurrenceType 103, allDay would be true and
                            // the day selection on the remainder would be 3.
                            allDay = schedule.recurrenceType >= model.repeatBase
                        }
                        oneShot = false
                        exclusive = false
                        if (model.sceneFlagTwo == true) {
                            // Set the notification options.
                            notify = true
                            val daySelection = schedule.recurrenceType % model.repeatBase
                            // A remainder matching no ScheduleDay falls back to DAILY. DAILY, like
                            // any case not listed here, goes to the empty else branch and leaves
                            // repeatType and actions unchanged.
                            when (ScheduleDay.findByValue(daySelection) ?: ScheduleDay.DAILY) {
                                ScheduleDay.Sunday -> {
                                    repeatType = SunEvent.OTHER
                                    actions = AppHelper.arrayListOf(Weekday.SUN)
                                }
                                ScheduleDay.Monday -> {
                                    repeatType = SunEvent.OTHER
                                    actions = AppHelper.arrayListOf(Weekday.MON)
                                }
                                ScheduleDay.Tuesday -> {
                                    repeatType = SunEvent.OTHER
                                    actions = AppHelper.arrayListOf(Weekday.TUE)
                                }
                                ScheduleDay.Wednesday -> {
                                    repeatType = SunEvent.OTHER
                                    actions = AppHelper.arrayListOf(Weekday.WED)
                                }
                                ScheduleDay.Thursday -> {
                                    repeatType = SunEvent.OTHER
                                    actions = AppHelper.arrayListOf(Weekday.THU)
                                }
                                ScheduleDay.Friday -> {
                                    repeatType = SunEvent.OTHER
                                    actions = AppHelper.arrayListOf(Weekday.FRI)
                                }
                                ScheduleDay.Saturday -> {
                                    repeatType = SunEvent.OTHER
                                    actions = AppHelper.arrayListOf(Weekday.SAT)
                                }
                                // Only Workdays sets oneShot and only AllDays sets exclusive.
                                // Every other case keeps both at false.
                                ScheduleDay.Workdays -> {
                                    oneShot = true
                                    repeatType = SunEvent.OTHER
                                    actions = SceneModelConstants.workdays
                                }
                                ScheduleDay.AllDays -> {
                                    exclusive = true
                                    repeatType = SunEvent.OTHER
                                    actions = SceneModelConstants.allDays
                                }
                                ScheduleDay.Sunrise -> {
                                    repeatType = SunEvent.SUNRISE
                                    actions = SceneModelConstants.allDays
                                }
                                ScheduleDay.Sunset -> {
                                    repeatType = SunEvent.SUNSET
                                    actions = SceneModelConstants.allDays
                                }
                                else -> {
                                }
                            }
                        } else {
                            // No notifications are set.
                            notify = false
                            // A false notify also hides the sunrise and sunset buttons further
                            // down, so only a fixed time can be chosen.
                            repeatType = SunEvent.OTHER
                        }
                        // In this layout the time text is read from timeZone, not from sunTime.
                        val timeText = schedule.timeZone
                        startTime = if (repeatType == SunEvent.OTHER && timeText != null) {
                            DateTimeUtils.parseTimeCalendar(timeText, Locale("en", "US", "POSIX"))
                        } else {
                            Calendar.getInstance()
                        }
                    }
                }
            }

            // Create a new scene item when the scene has no schedule.
            if (scene != null && scheduleItem == null) {
                scheduleItem = if (model.lormeLorSupported) {
                    SceneScheduleItem().apply {
                        enabled = true
                        repeatType = SunEvent.OTHER
                        startTime = Calendar.getInstance()
                        actions = SceneModelConstants.workdays
                        notify = true
                    }
                } else {
                    SceneScheduleItem().apply {
                        enabled = false
                        if (model.sceneFlagOne == true) {
                            allDay = false
                        }
                        repeatType = SunEvent.OTHER
                        startTime = Calendar.getInstance()
                        // customDays is skipped when days are preselected below, so a new item of
                        // this kind starts with no day selected and the next button disabled.
                        actions = SceneModelConstants.customDays
                        oneShot = true
                        exclusive = false
                        notify = model.sceneFlagTwo ?: false
                    }
                }
            }
        }

        // Store references to the user interface elements.
        sunriseButton = view.findViewById(R.id.btn_sunrise)
        sunsetButton = view.findViewById(R.id.btn_sunset)
        setTimeButton = view.findViewById(R.id.btn_set_time)
        timePicker = view.findViewById(R.id.scenes_time_picker)
        daysLayout = view.findViewById(R.id.days_layout)
        nextButton = view.findViewById(R.id.scene_next_button)
        everydaySwitch = view.findViewById(R.id.switch_everyday)
        weekdaysSwitch = view.findViewById(R.id.switch_weekdays)
        randomStartTimeSwitch = view.findViewById(R.id.switch_random_start_time)

        // Only the hour and minute reach the picker, and the date part of startTime is ignored.
        scheduleItem?.startTime?.let { calendar ->
            timePicker?.hour = calendar.get(Calendar.HOUR_OF_DAY)
            timePicker?.minute = calendar.get(Calendar.MINUTE)
        }

        // Handle clicks on the next button.
        nextButton?.setOnClickListener(ScreenClickListener(14, this))

        // Setup the day layout click handlers.
        daysLayout?.apply {
            dayButtons.clear()
            // Every child of daysLayout must be a Button, or the cast throws ClassCastException.
            for (index in 0 until childCount) {
                getChildAt(index).let { view ->
                    val button = view as Button
                    button.setOnClickListener(dayClickListener)
                    dayButtons.add(button)
                }
            }

            // Set the selected days when possible.
            scheduleItem?.actions?.let { selectedDays ->
                if (selectedDays != SceneModelConstants.customDays) {
                    setSelectedDays(selectedDays, true)
                }
            }
        }

        // Set the next button state.
        nextButton?.isEnabled = !isNoDaySelected()

        // Set the switch listeners.
        daySwitchListener.let { listener ->
            everydaySwitch?.setOnCheckedChangeListener(listener)
            weekdaysSwitch?.setOnCheckedChangeListener(listener)
        }
        randomStartSwitchListener.let { listener ->
            randomStartTimeSwitch?.setOnCheckedChangeListener(listener)
        }

        // Set the time picker state.
        timePicker?.setIs24HourView(DateFormat.is24HourFormat(context))

        // Clear the time type state.
        sunriseButton?.isSelected = false
        sunsetButton?.isSelected = false
        setTimeButton?.isSelected = false

        // Set the time type click handlers.
        timeTypeClickListener.let { listener ->
            sunriseButton?.setOnClickListener(listener)
            sunsetButton?.setOnClickListener(listener)
            setTimeButton?.setOnClickListener(listener)
        }

        // Set the sunrise and sunset visibility.
        val visibility = if (scheduleItem?.notify == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        sunriseButton?.visibility = visibility
        sunsetButton?.visibility = visibility

        // Select the time type button.
        when (scheduleItem?.repeatType ?: SunEvent.OTHER) {
            SunEvent.SUNRISE -> sunriseButton
            SunEvent.SUNSET -> sunsetButton
            else -> setTimeButton
        }?.callOnClick()
    }

    /**
    Gets the currently selected days.
     */
    fun getSelectedDays() = ArrayList<Weekday>().apply {
        // The result follows button order, not the order the days were set in. A selected button
        // whose index has no matching Weekday.day is left out.
        dayButtons.forEachIndexed { index, button ->
            if (button.isSelected) {
                Weekday.values().find { it.day == index }?.let(::add)
            }
        }
    }

    /**
    Gets the currently selected time.
     */
    fun getSelectedTime() = timePicker?.let {
        // It returns null when the picker is unbound. Only hour and minute are replaced, so the
        // date and seconds are the current ones. For example, a picker at 7:30 read at 14:05:42
        // gives today at 07:30:42.
        Calendar.getInstance().also { calendar ->
            calendar.set(Calendar.HOUR_OF_DAY, it.hour)
            calendar.set(Calendar.MINUTE, it.minute)
        }
    }

    /**
    Sets the selected days based on the list contents.
     */
    fun setSelectedDays(selectedDays: ArrayList<Weekday>, isSelected: Boolean) {
        // Passing false clears the listed days instead. Duplicate entries are harmless. Each
        // Weekday.day must lie within 0 until dayButtons.size, or the lookup throws
        // IndexOutOfBoundsException.
        for (item in selectedDays) {
            val index = item.day
            val button = dayButtons[index]
            button.isSelected = isSelected
        }
    }

    /**
    Returns true when none of the days are selected.
     */
    fun isNoDaySelected() = !dayButtons.any { it.isSelected }

    /**
     * The view is inflated through the fragment's own layoutInflater rather than the inflater
     * passed in. attachToRoot is false because the fragment manager attaches the returned view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        layoutInflater.inflate(R.layout.fragment_scene_time_selection, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host does not implement ConnectionListener.
        sceneListener = context as ConnectionListener
    }
}
