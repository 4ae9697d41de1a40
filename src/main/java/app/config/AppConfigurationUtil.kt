package app.config

import settings.AppSettings

/**
 * The camera being set up, as the enrollment screens read it from the shared setup settings
 * (AppSettings): its registered device id, name, serial number and the Wi-Fi network it joined.
 */
class AppConfigurationUtil private constructor() {

    private val settings: AppSettings
        get() = AppSettings.getInstance()

    /** The id the server gave the camera when it was registered (0 before that). */
    val deviceId: Long
        get() = settings.currentDeviceId.toLong()

    val deviceName: String?
        get() = settings.deviceName

    val serialNumber: String?
        get() = settings.deviceSerial

    val networkName: String?
        get() = settings.lastConnectedSsid

    companion object {
        private val instance = AppConfigurationUtil()

        @JvmStatic
        fun getInstance(): AppConfigurationUtil = instance
    }
}
