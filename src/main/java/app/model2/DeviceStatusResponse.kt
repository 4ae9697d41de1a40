package app.model2

/** The device status call's body (GET devices/{id}/status): the device record. */
typealias DeviceStatusResponse = DeviceInfo2
