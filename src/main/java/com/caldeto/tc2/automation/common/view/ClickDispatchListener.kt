/*
 * Routes one View click to a handler chosen by the integer kind, casting host and payload to the
 * types that kind expects. Kinds 0 to 5 each cover one screen or row, and any other value falls
 * through to the settings branch. Every cast is unchecked, so whoever builds the listener must
 * pair kind with matching host and payload types, or the click throws ClassCastException. The
 * camera and clip branches build a PopupMenu at click time and attach a separate menu listener to
 * each item, passing the host and, for clips, the clicked row position.
 */
package com.caldeto.tc2.automation.common.view

import android.view.View
import android.widget.PopupMenu
import app.symeza.OutdoorRowAdapter
import app.symeza.RowItemInfo
import app.clips.ui.ClipMenuClickListener
import app.clips.ui.ClipMenuItemClickListener
import app.camera.ui.CameraMenuClickListener
import app.camera.ui.DeleteMenuClickListener
import app.camera.ui.KeypadMenuClickListener
import app.common.ZoneStatusUtils
import app.devicelist.WifiListAdapter
import logging.Logger2
import app.steps.SettingsAdapter
import com.caldeto.tc2.core.data.model.response.automation.AutomationThermostat
import com.caldeto.tc2.core.data.model.response.events.EventRecord
import com.caldeto.tc2.core.settings.SettingsItem
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.caldeto.tc2.events.adapter.EventsAdapter
import com.caldeto.tc2.scenes.view.MultiActionMenuListener
import com.caldeto.tc2.scenes.view.SceneDeleteMenuListener
import com.caldeto.tc2.scenes.view.SceneSnoozeMenuListener
import com.caldeto.tc2.video.camera.view.CameraTabFragment
import com.caldeto.tc2.video.garmetra.enrollment.view.GarmetraCameraListFragment
import com.caldeto.tc2.video.model.camera.ICamera
import com.caldeto.tc2.video.unicorn.cliplist.view.ClipListAdapter
import com.northstar.connect.R

// Shared click listener; kind selects which screen or row handles the click.
class ClickDispatchListener(
    @JvmField val kind: Int,
    @JvmField val host: Any,
    @JvmField val payload: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any kind outside 0 to 5, including negative values, reaches the final else branch and is
        // treated as a settings row.
        when (kind) {
            // Here payload is the thermostat row view and host is the thermostat model. Cool mode
            // is tested first, so heat is only checked when the cool test fails.
            0 -> (payload as ThermostatRowView).run {
                val automationThermostat = host as AutomationThermostat
                if (ZoneStatusUtils.isCoolMode(automationThermostat.mThermostatMode)) {
                    // If thermostatTemperature is null, the setpoint is not adjusted, but
                    // scheduleRefresh below still runs.
                    thermostatTemperature?.apply { adjustCoolSetPoint(this.coolSetPoint, true) }
                    scheduleRefresh(false)
                } else if (ZoneStatusUtils.isHeatMode(automationThermostat.mThermostatMode)) {
                    thermostatTemperature?.apply { adjustHeatSetPoint(this.heatSetPoint, true) }
                    scheduleRefresh(true)
                } else {
                    // A mode that is neither cool nor heat changes no setpoint and schedules
                    // nothing; the click is only logged.
                    Logger2.log(logTag, logMessage)
                }
            }
            // In kind 1 the roles flip: host is the adapter and payload is the clicked event
            // record.
            1 -> (host as EventsAdapter).run {
                val it = payload as EventRecord
                // Events with an empty mediaId ignore the click entirely.
                if (it.mediaId.isNotEmpty())
                    listener.onEventMediaClick(it, clipHolder.getAdapterPosition())
            }
            // Payload may be null here; it is read as the camera list that decides which
            // notification items appear.
            2 -> (host as CameraTabFragment).run {
                val cameraList = payload as MutableList<ICamera>?
                val popupMenu = PopupMenu(context, notificationSettingsIcon)
                // The manage-notifications item is added only for users who are not regular users,
                // whatever the camera list holds.
                if (!AppUtils.isRegularUser()) {
                    val menuItem = popupMenu.menu.add(getString(R.string.manage_notification))
                    menuItem.setOnMenuItemClickListener(
                        MultiActionMenuListener(
                            2,
                            this
                        )
                    )
                }

                // Snooze and resume items need a non-null, non-empty camera list. A regular user
                // with no cameras gets a menu with no items, and it is still shown at the end.
                if (null != cameraList && 0 != cameraList.size) {
                    var shouldCheckIfCamInSnooze = false
                    val snoozeMenuItem =
                        popupMenu.menu.add(getString(R.string.snooze_all_notifications))
                    snoozeMenuItem.setOnMenuItemClickListener(
                        SceneSnoozeMenuListener(
                            1,
                            this
                        )
                    )
                    // The loop stops at the first camera with notifications disabled. A camera
                    // whose camera or configuration is null counts as not disabled. With three
                    // cameras where only the second is disabled, the loop breaks after the second
                    // and the resume item is added.
                    for (c in cameraList) {
                        if (c.camera?.configuration?.isNotificationDisabled == true) {
                            shouldCheckIfCamInSnooze = true
                            break
                        }
                    }

                    // Snooze is offered for any non-empty list, but resume only when at least one
                    // camera was found disabled.
                    if (shouldCheckIfCamInSnooze) {
                        val resumeMenuItem =
                            popupMenu.menu.add(getString(R.string.resume_all_notifications))
                        resumeMenuItem.setOnMenuItemClickListener(
                            SceneDeleteMenuListener(
                                1,
                                this
                            )
                        )
                    }
                }

                popupMenu.show()
            }
            3 -> (host as WifiListAdapter).run {
                val wifiViewHolder = payload as WifiListAdapter.WifiViewHolder
                // selectedIndex is refreshed from the holder before it indexes devices, so the
                // device and position handed to the fragment always match.
                selectedIndex = wifiViewHolder.getAdapterPosition()
                val device = devices[selectedIndex]
                val position = selectedIndex
                // This branch requires the adapter's listener to be a GarmetraCameraListFragment
                // hosted in a DIYBaseActivity; both casts throw otherwise.
                val fragment = listener as GarmetraCameraListFragment
                fragment.selectedDevice = device
                fragment.selectedPosition = position
                (fragment.getActivity() as DIYBaseActivity).setNextButtonEnabled(true)
                Logger2.log("b", "selectedPos$selectedIndex")
                // Rebinds every row so all of them can reflect the new selectedIndex, not just the
                // clicked one.
                notifyDataSetChanged()
            }
            // The label lets the nested context.run and PopupMenu.apply scopes pass the adapter
            // itself, not the menu, to each item listener.
            4 -> (host as ClipListAdapter).run clipAdapter@{
                val clipViewHolder = payload as ClipListAdapter.ClipViewHolder
                context.run {
                    // The position is read once, so every item in this menu refers to the same
                    // clip even if the list changes later.
                    val selectedIndex = clipViewHolder.getAdapterPosition()
                    PopupMenu(this, view).apply {
                        val isAllowedToDelete =
                            AppUtils.isConfigAdministrator() || AppUtils.isMasterUser()
                        val code = AppUtils.parseIntSafe(clips[selectedIndex].eventType)
                        if (isAllowedToDelete && clips[selectedIndex].isCameraAvailable()) {
                            menu.add(getString(R.string.delete_clip)).setOnMenuItemClickListener(
                                ClipMenuClickListener(
                                    this@clipAdapter,
                                    selectedIndex,
                                    0
                                )
                            )
                        }
                        // Exactly one of cancel-download or download is added, depending on the
                        // clip's current download state.
                        if (clips[selectedIndex].isDownloading) {
                            menu.add(getString(R.string.cancel_download_clip))
                                .setOnMenuItemClickListener(
                                    DeleteMenuClickListener(
                                        this@clipAdapter,
                                        selectedIndex,
                                        1
                                    )
                                )
                        } else {
                            menu.add(getString(R.string.download_clip))
                                .setOnMenuItemClickListener(
                                    ClipMenuItemClickListener(
                                        this@clipAdapter,
                                        selectedIndex
                                    )
                                )
                        }

                        // Sharing depends only on the adapter's enabled flag, not on the clip
                        // itself.
                        if (enabled) {
                            menu.add(getString(R.string.share_clip))
                                .setOnMenuItemClickListener(
                                    CameraMenuClickListener(
                                        this@clipAdapter,
                                        selectedIndex,
                                        2
                                    )
                                )
                        }

                        // Rating needs a non-empty detectionId, an available camera and one of the
                        // listed event codes. For example, eventType "81016" shows the item, while
                        // "81019" does not.
                        if (clips[selectedIndex].detectionId.isNullOrEmpty().not()
                            && clips[selectedIndex].isCameraAvailable()
                        ) {
                            // Only these event codes support rating the object detection
                            val isShowRating = when (AppUtils.parseIntSafe(clips[selectedIndex].eventType)) {
                                81015, 81016, 81017, 81018 -> true
                                else -> false
                            }
                            if (isShowRating) {
                                menu.add(getString(R.string.rate_object_detection))
                                    .setOnMenuItemClickListener(
                                        KeypadMenuClickListener(
                                            this@clipAdapter,
                                            selectedIndex,
                                            1
                                        )
                                    )
                            }
                        }
                        // Go-to-live uses the same listener class as delete; the third argument, 1
                        // here and 0 for delete, tells them apart.
                        if (clips[selectedIndex].isCameraAvailable()) {
                            menu.add(getString(R.string.go_to_live))
                                .setOnMenuItemClickListener(
                                    ClipMenuClickListener(
                                        this@clipAdapter,
                                        selectedIndex,
                                        1
                                    )
                                )
                        }
                    }.show()
                }
            }
            5 -> (host as OutdoorRowAdapter).run {
                val i = payload as RowItemInfo
                onRowClick(i)
            }
            else -> (host as SettingsAdapter).run {
                val i = payload as SettingsItem
                // actionListener is nullable, so the click does nothing when no listener is set.
                actionListener?.onProgress(i.titleRes, i.index)
            }
        }
    }
}
