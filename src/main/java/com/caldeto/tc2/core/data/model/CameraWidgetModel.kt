/*
 * Camera widget model whose parcelling, equality and hashing come from BaseWidgetModel and never
 * involve cameraData.
 */
package com.caldeto.tc2.core.data.model

import app.home.callbacks.DeviceType
import com.caldeto.tc2.video.model.camera.ICamera

class CameraWidgetModel(
        val cameraData: ICamera,
        deviceId: Long,
        sortOrder: Int
) : BaseWidgetModel(type = DeviceType.CAMERA, deviceId = deviceId, sortOrder = sortOrder)
