/*
 * A shared click listener in which kind decides how the untyped first and second payloads are
 * read. Kind 0 is a thermostat with its ThermostatRowView, 1 is an events adapter with a NameInfo,
 * 2 is a dealer message adapter with its data, and any other value is a VideoListAdapter with a
 * UnicornViewHolder. The payloads are checked only by the casts, so a wrong order or a wrong kind
 * throws ClassCastException on click.
 */
package com.caldeto.tc2.automation.common.view

import android.view.View
import logging.Logger2
import api.request.CameraControlPrivacyRequest
import app.api2.SubscriptionManager
import app.camera.callbacks.CameraRequestHandler
import app.camera.ui.VideoListAdapter
import app.common.ZoneStatusUtils
import app.model.common.NameInfo
import camera.model.CameraType
import com.caldeto.tc2.core.data.model.response.automation.AutomationThermostat
import com.caldeto.tc2.events.adapter.HomeCardEventsAdapter
import com.caldeto.tc2.settings.data.model.response.DealerMessageInfoData
import com.caldeto.tc2.settings.view.DealerMessageListFragment
import com.caldeto.tc2.video.camera.view.CameraTabFragment
import com.caldeto.tc2.video.model.camera.UnicornCamera
import device.config.ToggleConfig

class ViewClickListener constructor(val kind: Int, val first: Any, val second: Any) : View.OnClickListener {
    companion object {
        private val DEFAULT_VALUE = 0
        private val DEFAULT_VALUE2 = 1
        private val DEFAULT_VALUE3 = 2
    }

    override fun onClick(view: View) {
        when (kind) {
            DEFAULT_VALUE -> {
                val automationThermostat = first as AutomationThermostat
                val thermostatRowView = second as ThermostatRowView
                // Cool mode reapplies the current cool set point and schedules a refresh with
                // false. Heat mode does the same with the heat set point and true. When
                // thermostatTemperature is null, only the refresh is scheduled, and any other mode
                // is only logged.
                if (ZoneStatusUtils.isCoolMode(automationThermostat.mThermostatMode)) {
                    val thermostatTemperature = thermostatRowView.thermostatTemperature
                    if (thermostatTemperature != null) {
                        thermostatRowView.adjustCoolSetPoint(thermostatTemperature.coolSetPoint, false)
                    }
                    thermostatRowView.scheduleRefresh(false)
                } else if (ZoneStatusUtils.isHeatMode(automationThermostat.mThermostatMode)) {
                    val thermostatTemperature = thermostatRowView.thermostatTemperature
                    if (thermostatTemperature != null) {
                        thermostatRowView.adjustHeatSetPoint(thermostatTemperature.heatSetPoint, false)
                    }
                    thermostatRowView.scheduleRefresh(true)
                } else {
                    Logger2.log(thermostatRowView.modeLogTag,
                            thermostatRowView.modeLogMessage)
                }
            }
            DEFAULT_VALUE2 -> {
                val eventsAdapter = first as HomeCardEventsAdapter
                val nameInfo = second as NameInfo
                // The click is delegated unchanged to the adapter's callback.
                eventsAdapter.callback.onItemClick(nameInfo)
            }
            DEFAULT_VALUE3 -> {
                val adapter = first as DealerMessageListFragment.DealerMessageAdapter
                val data = second as DealerMessageInfoData
                // Sends request code 1026 with this message's data through the owning fragment's
                // presenter.
                adapter.fragment.presenter.sendRequest(1026, data)
            }
            else -> {
                val videoListAdapter = first as VideoListAdapter
                val holder = second as VideoListAdapter.UnicornViewHolder
                // The position is read at click time. A holder that is not bound returns
                // RecyclerView's NO_POSITION (-1), and indexing cameraList with it throws.
                val position = holder.getAdapterPosition()
                val cameraTabFragment = videoListAdapter.listener as CameraTabFragment
                // The identity comparison matches the CameraType.xavi instance itself.
                if (cameraTabFragment.cameraList[position].streamState === CameraType.xavi) {
                    // Progress replaces the status only for the request sent below; a camera that
                    // is not xavi sends none and keeps its status.
                    holder.privacyProgress.visibility = View.VISIBLE
                    holder.privacyStatusImage.visibility = View.GONE
                    holder.privacyText.visibility = View.GONE
                    // Casting to UnicornCamera throws if the camera at this position is of another
                    // type.
                    val unicornCamera = cameraTabFragment.cameraList[position] as UnicornCamera
                    val presenter = cameraTabFragment.presenter
                    // The request asks for the opposite of the current privacyMode. A missing
                    // camera or configuration counts as off, so such a click requests true.
                    val privacyEnabled = !(unicornCamera.camera?.configuration?.privacyMode ?: false)
                    // The request carries the list position, the new toggle state and the device
                    // type as a string.
                    val privacyRequest = CameraControlPrivacyRequest(position,
                            ToggleConfig(privacyEnabled), unicornCamera.deviceType.toString())
                    // presenter.view!! throws if the presenter has no view when the click happens.
                    SubscriptionManager.makeRequest(privacyRequest, CameraRequestHandler
                            .getInstance(), presenter.view!!.getPresenter3(), true)
                }
            }
        }
    }
}
