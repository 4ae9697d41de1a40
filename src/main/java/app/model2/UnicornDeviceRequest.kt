/*
 * Transaction reply extended with a sequence number, enabled flag and device id.
 */
package app.model2

import com.google.gson.JsonElement
class UnicornDeviceRequest(
    transactionId: String,
    data: JsonElement,
    val sequence: Int,
    val enabled: Boolean,
    val deviceId: String
) : UnicornTransactionResponse(transactionId, data)
