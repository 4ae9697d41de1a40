package app.camera.util

import camera.model.FirmwareUpgradeState
import com.google.gson.JsonElement

/**
 * Reads the parts of a camera's device configuration reply that the camera objects keep.
 */
object CameraConfigUtils {

    /**
     * The upgrade state for the reply's firmware part: its status text (the part itself, or its
     * "status" or "message" member) read as UnicornUtils.CameraHelper reads firmware messages: a
     * text that contains one of the four progress phrases means Upgrading, anything else
     * (or none) Upgradable.
     */
    @JvmStatic
    fun getFirmwareUpgradeState(firmware: JsonElement?): FirmwareUpgradeState {
        val message = firmwareMessage(firmware) ?: return FirmwareUpgradeState.Upgradable
        return if (UPGRADING_PHRASES.any { message.contains(it, ignoreCase = true) }) {
            FirmwareUpgradeState.Upgrading
        } else {
            FirmwareUpgradeState.Upgradable
        }
    }

    private val UPGRADING_PHRASES = arrayOf(
        "Starting download",
        "Download interrupted, retrying",
        "Firmware upgrade started",
        "Camera about to restart"
    )

    private fun firmwareMessage(firmware: JsonElement?): String? {
        if (firmware == null || firmware.isJsonNull) return null
        if (firmware.isJsonPrimitive) return firmware.asString
        if (firmware.isJsonObject) {
            val json = firmware.asJsonObject
            for (key in arrayOf("status", "message")) {
                val value = json.get(key)
                if (value != null && value.isJsonPrimitive) return value.asString
            }
        }
        return null
    }

    /**
     * The streaming protocol among the capabilities: the first "value" that names webrtc, or null
     * when there is none.
     */
    @JvmStatic
    fun getCapabilities(capabilities: Array<HashMap<String, String>>?): String? =
        capabilities?.firstOrNull { it["value"]?.contains("webrtc", ignoreCase = true) == true }?.get("value")

    /** Event settings are kept only as a JSON object; anything else counts as absent. */
    @JvmStatic
    fun normalizeEventSettings(eventSettings: JsonElement?): JsonElement? =
        if (eventSettings != null && eventSettings.isJsonObject) eventSettings else null
}
