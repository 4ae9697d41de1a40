package com.caldeto.tc2.core.utils

import com.caldeto.tc2.video.model.camera.ICamera

/**
 * The id a home card keeps for a camera: the device type of the camera's own model class (see
 * HomeCardWidgetUtils.getCameraPort), -1 when the camera does not match its type.
 */
object CameraIdUtils {

    @JvmStatic
    fun getCameraPort(camera: ICamera): Long = HomeCardWidgetUtils.getCameraPort(camera).toLong()

    /** The same id, under the name the camera selection screen uses. */
    @JvmStatic
    fun getCameraId(camera: ICamera): Long = getCameraPort(camera)
}
