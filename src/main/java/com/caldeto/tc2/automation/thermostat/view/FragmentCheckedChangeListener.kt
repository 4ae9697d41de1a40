/*
 * Serves as one CompoundButton listener for five screens. fragmentType picks the branch and
 * decides which class mFragment is cast to, so a type that doesn't match the fragment's real class
 * throws ClassCastException. Type 0 sends a thermostat schedule on/off request and logs an
 * analytics event. Types 1 to 3 update a field or send a notification request. Any other value
 * treats the fragment as the video clip list and toggles its selection mode.
 */
package com.caldeto.tc2.automation.thermostat.view

import android.widget.CompoundButton

import com.caldeto.tc2.automation.common.data.model.request.ThermostatScheduleStatusRequest
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.scenes.view.SceneTimeSelectionFragment
import com.caldeto.tc2.settings.view.NotificationFragment
import com.caldeto.tc2.video.garmetra.enrollment.view.PartitionSelectionFragment
import com.caldeto.tc2.video.unicorn.cliplist.view.UnicornVideoClipsFragment

import app.analytics.AppHelper
import app.automation.AutomationApiDispatcher
import app.common.ZoneStatusUtils
import app.config2.ApiRequestDispatcher
import app.request.NotificationStatusRequest
import app.modes.ModeSelectPresenter

/**
 * Check Change Listener for Thermostat Detail, Scene Time Selection, Notification,
 * Partition Selection and Video Clips Fragments
 */

class FragmentCheckedChangeListener constructor(val mFragment: BaseFragment, val fragmentType: Int) : CompoundButton.OnCheckedChangeListener {

    /**
     * These are the fragmentType values callers pass; any value outside 0 to 3 falls to the video
     * clip branch.
     */
    companion object {
        private const val THERMOSTAT_FRAGMENT_TYPE = 0
        private const val SCENE_TIME_SELECTION_FRAGMENT_TYPE = 1
        private const val NOTIFICATION_FRAGMENT_TYPE = 2
        private const val PARTITION_FRAGMENT_TYPE = 3
    }

    override fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {

        when (fragmentType) {

            THERMOSTAT_FRAGMENT_TYPE -> {

                (mFragment as ThermostatDetailFragment).apply {
                    // Only switching on sets both op mode fields to 4 and redraws the schedule;
                    // switching off leaves the mode as it was.
                    if (isChecked) {
                        currentThermostat.apply {
                            mCurrentOpMode = 4
                            currentOpMode = 4
                            updateScheduleUi(this)
                        }
                    }

                    val thermostatPresenter = presenter as ModeSelectPresenter
                    // Sends 1 when checked and 0 when unchecked for the thermostat's automation
                    // device ID; the reply is delivered to the presenter's view.
                    val scheduleStatusRequest = ThermostatScheduleStatusRequest(currentThermostat.mAutomationDeviceID, if (isChecked) 1 else 0)
                    ApiRequestDispatcher.makeRequest(scheduleStatusRequest, AutomationApiDispatcher.getInstance(), thermostatPresenter.view as ThermostatDetailFragment, true)

                    // The local schedule flag is updated only when the app model is 2002;
                    // otherwise only the request is sent.
                    if (AppHelper.appModel == 2002) {
                        setScheduleEnabled(isChecked)
                    }
                    val deviceName = ZoneStatusUtils.getDeviceTypeName(currentThermostat.mDeviceType)
                    AppHelper.tagEventWithMap(mContext, "Schedule Status Change", hashMapOf("device type" to deviceName, "Status" to (if (isChecked) "On" else "Off")))
                }
            }

            // If mScheduleItem is null the toggle has no effect.
            SCENE_TIME_SELECTION_FRAGMENT_TYPE -> (mFragment as SceneTimeSelectionFragment).mScheduleItem?.allDay = isChecked

            NOTIFICATION_FRAGMENT_TYPE -> {
                (mFragment as NotificationFragment).apply {
                    // On legacy 2002 panels nothing is sent. The request carries no value taken
                    // from the switch state.
                    if (!AppUtils.isLegacyPanel2002()) {
                        ApiRequestDispatcher.makeRequest(NotificationStatusRequest(), ApiRequestDispatcher.getInstance(), mFragment)
                    }
                }
            }

            // Checked selects partition 0, and unchecked sets -1.
            PARTITION_FRAGMENT_TYPE -> (mFragment as PartitionSelectionFragment).selectedPartitionId = if (isChecked) 0 else -1

            else -> {
                (mFragment as UnicornVideoClipsFragment).apply {
                    // While selection mode is on, the calendar and filter buttons stop responding
                    // to clicks and are dimmed to half alpha; turning it off restores them.
                    val iconEnabled = !isChecked
                    binding.run {
                        btnCalendar.apply {
                            isClickable = iconEnabled
                            alpha = if (iconEnabled) 1f else 0.5f
                        }
                        btnFilter.apply {
                            isClickable = iconEnabled
                            alpha = if (iconEnabled) 1f else 0.5f
                        }
                    }

                    clipListAdapter?.isSelectionMode = isChecked
                    // Any selection is cleared, then every row is redrawn so it shows the new
                    // mode.
                    clearSelection()
                    clipListAdapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
