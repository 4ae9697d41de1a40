package app.model2

/** The body of the device update PUT: device id, transaction id and data. */
typealias UnicornDeviceUpdateResponse = DeviceDataRequest
