/*
 * Handles clicks with behaviour fixed by the action code given at construction. Code 0 opens
 * SettingsActivity flagged as coming from the unread dealer messages view, and code 1 dismisses
 * the fragment's dialog. Any other code ends rearranging: it builds a HomeCardOrderResponse from
 * the fragment's widget models, posts it through HomeCardDataManager, resets the widget adapter
 * and tracks an analytics event. It reads and writes HomeFragment state directly, so the fields it
 * force-unwraps must be non-null when the click arrives.
 */
package com.caldeto.tc2.home.view

import app.analytics.AppHelper
import android.content.Intent
import android.view.View
import app.camera2.AutomationType
import com.caldeto.tc2.automation.common.view.model.AutomationDeviceWidgetModel
import com.caldeto.tc2.core.data.model.CameraWidgetModel
import com.caldeto.tc2.core.utils.ApplicationHolder
import com.caldeto.tc2.home.data.model.response.HomeCardDevice
import com.caldeto.tc2.home.data.model.response.HomeCardOrderResponse
import com.caldeto.tc2.scenes.data.model.SceneWidgetModel
import com.caldeto.tc2.settings.view.SettingsActivity
import com.caldeto.tc2.video.model.camera.DoorBell
import app.home2.HomeCardOrderViewModel
import logging.Logger
import app.request2.DetailRequest
import app.home.callbacks.DeviceType
import app.home.callbacks.HomeCardDataManager

/**
 * Click listener for Home Fragment
 */
class HomeFragmentClickListener(
    private val fragment: HomeFragment,
    private val action: Int
) : View.OnClickListener {

    /**
     * The clicked view is ignored, and only the action code chosen at construction decides what
     * happens.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                Logger.log("HomeFragment", "on view button click of unread dealer messages")
                val settingsIntent = Intent(fragment.fragmentContext, SettingsActivity::class.java)
                settingsIntent.putExtra("from_unread_dealer_messages_view", true)
                fragment.startActivity(settingsIntent)
            }
            1 -> {
                // This throws if the fragment currently has no dialog.
                fragment.dialog!!.dismiss()
            }
            else -> {
                // The confirm layout is hidden and the rearranging flag cleared before the new
                // order is built and sent.
                fragment.rearrangeConfirmLayout!!.visibility = View.GONE
                fragment.isRearranging = false

                val widgets = fragment.widgetModels

                val manager = HomeCardDataManager.instance
                val detailRequest = DetailRequest()

                val orderResponse = HomeCardOrderResponse()
                val orderInfo = arrayListOf<HomeCardDevice>()

                // A location card, when one is built, is added first and so precedes every widget
                // entry.
                val locationDevice = HomeCardOrderViewModel.buildLocationCard()
                locationDevice?.let {
                    orderInfo.add(it)
                }

                // Each widget becomes one HomeCardDevice carrying its sortOrder, and a type
                // outside the cases below keeps only that order id.
                orderInfo.addAll(widgets!!.map {
                    val deviceVo = HomeCardDevice()
                    deviceVo.setItemOrderId(it.sortOrder)
                    when (it) {
                        is CameraWidgetModel -> {
                            // Doorbell cameras get type 7 and other cameras 9, with -1 filling the
                            // two unused id slots.
                            deviceVo.setItemTypeId(if (it.cameraData is DoorBell) 7 else 9)
                            deviceVo.setSingleItemInfo(it.deviceId, -1, -1)
                        }
                        is AutomationDeviceWidgetModel -> {
                            deviceVo.setItemTypeId(3)
                            // This passes the device id, the automation id used for home card
                            // order and the type derived by AutomationType.
                            deviceVo.setSingleItemInfo(
                                it.automationDevice.mDeviceID, it.automationDevice.automationDeviceIdForHomeCardOrder,
                                AutomationType.typeOf(it.automationDevice)
                            )
                        }
                        is SceneWidgetModel -> {
                            deviceVo.setItemTypeId(13)
                            // Scenes send both the owning device id and the scene id.
                            deviceVo.setSingleItemInfo(it.deviceId, it.sceneId, -1)
                        }
                        else -> {
                            // Weather and events cards have no ids, so all three slots are -1.
                            when (it.type) {
                                DeviceType.WEATHER -> {
                                    deviceVo.setItemTypeId(14)
                                    deviceVo.setSingleItemInfo(-1, -1, -1)
                                }
                                DeviceType.EVENTS -> {
                                    deviceVo.setItemTypeId(15)
                                    deviceVo.setSingleItemInfo(-1, -1, -1)
                                }
                                else -> { }
                            }
                        }
                    }
                    deviceVo
                })

                orderResponse.setItemOrderInfo(orderInfo)

                // The order response is wrapped in a DetailRequest before being handed to the
                // manager.
                detailRequest.detail = orderResponse

                manager.postHomeCardOrder(detailRequest)

                // This runs right after the order is handed to the manager, in the same click.
                fragment.widgetAdapter!!.setItems(false, null)
                AppHelper.trackEvent(
                    ApplicationHolder.instance.application.get(),
                    " HomeCard - Order Change "
                )
            }
        }
    }
}
