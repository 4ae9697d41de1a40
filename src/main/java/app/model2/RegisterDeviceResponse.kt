package app.model2

/** The body of the device registration POST: the new device id and its transaction. */
typealias RegisterDeviceResponse = TransactionRequest
