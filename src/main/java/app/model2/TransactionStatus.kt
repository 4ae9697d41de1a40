/*
 * Reports a transaction's status with optional device details from customInfo.
 */
package app.model2

import com.google.gson.annotations.SerializedName

import app.common.ApiResponse
import com.caldeto.tc2.home.data.model.response.TransactionResponse

class TransactionStatus : ApiResponse() {
    @SerializedName("transactionId")
    var transactionId: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("customInfo")
    var customInfo: DeviceIdentifier? = null

    /**
     * Builds the imported home-module TransactionResponse, not this package's class of the same
     * name, from id and status, with any null made empty.
     */
    fun toResponse() = TransactionResponse(transactionId ?: "", status ?: "")
}
