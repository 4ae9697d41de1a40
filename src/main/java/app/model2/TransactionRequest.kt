/*
 * Holds a device id and transaction id and converts them to this package's TransactionResponse,
 * which keeps only the device id.
 */
package app.model2

import com.google.gson.annotations.SerializedName

import app.common.ApiResponse

class TransactionRequest(
    @SerializedName("deviceId") val deviceId: Int = -1,
    @SerializedName("transactionId") val transactionId: String = ""
) : ApiResponse() {
    fun toResponse() = TransactionResponse(deviceId, transactionId)
}
