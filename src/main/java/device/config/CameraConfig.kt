/*
 * Settings payload carrying a field-of-view string and a rotate flag, which default to empty and
 * false.
 */
package device.config

import com.google.gson.annotations.SerializedName

class CameraConfig(
    @SerializedName("fov") private val fov: String = "",
    @SerializedName("rotate") private val isRotate: Boolean = false
) : AudioAlertSettings()
