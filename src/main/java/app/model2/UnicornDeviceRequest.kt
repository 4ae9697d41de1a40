package app.model2

import zm.o_2

/**
 * deviceId is a String here, unlike the Int deviceId in UnicornDevice.
 */
class UnicornDeviceRequest(
    transactionId: String,
    data: o_2,
    val sequence: Int,
    val enabled: Boolean,
    val deviceId: String
) : UnicornTransactionResponse(transactionId, data)
