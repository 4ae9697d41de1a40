package app.devices.query

/**
 * A query for the devices of one location, limited to the given device types. Its replies are
 * published under apiKey, the key of the location device list response.
 */
class LocationDevicesQuery(val locationId: Long, val deviceTypes: ArrayList<String>) {
    val apiKey: Int = 133
}
