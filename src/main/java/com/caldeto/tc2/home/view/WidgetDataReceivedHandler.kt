package com.caldeto.tc2.home.view

import com.caldeto.tc2.automation.common.view.model.AutomationDeviceWidgetModel
import com.caldeto.tc2.automation.common.data.model.AutomationDevice
import com.caldeto.tc2.core.utils.CameraIdUtils
import com.caldeto.tc2.video.model.camera.ICamera
import common.CoreUtils

/**
 * Receives the widget screen's camera list (each camera paired with whether the widget data
 * selects it). While the widget data names no cameras yet, the cameras marked selected become its
 * selection, so the result sent back keeps the cameras the home card shows; a null list (no
 * cameras loaded) changes nothing.
 */
internal class WidgetDataReceivedHandler(private val activity: WidgetActivity) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(cameras: Any?) {
        val pairs = cameras as List<Pair<ICamera, Boolean>>? ?: return
        CoreUtils.logDebug("WidgetActivity", "cameras received: ${pairs.size}")
        if (activity.widgetData.selectedCameraIds == null) {
            activity.widgetData.selectedCameraIds = pairs.filter { it.second }
                .map { CameraIdUtils.getCameraId(it.first) }
                .toLongArray()
        }
    }
}

/** The wrapped device of a device widget, under the name the widget screen reads it. */
internal val AutomationDeviceWidgetModel.device: AutomationDevice
    get() = automationDevice
