package device.config

import com.google.gson.annotations.SerializedName as c_2

/**
 * fov is non-null and defaults to an empty string; rotation defaults off.
 */
class CameraConfig(
    @c_2("fov") private val fov: String = "",
    @c_2("rotate") private val isRotate: Boolean = false
) : AudioAlertSettings()
