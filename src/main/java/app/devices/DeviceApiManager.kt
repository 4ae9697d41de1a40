package app.devices

/** The device list REST calls of a location (IDeviceApiManager); holds their log tag. */
object DeviceApiManager {
    const val TAG = "DeviceApiManager"
}
