package app.model2

import com.caldeto.tc2.core.data.model.UnicornBaseResponseModel
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement
import com.google.gson.JsonObject
/**
 * Base response for a transaction, holding its transaction id and data payload.
 */
open class UnicornTransactionResponse(
    @SerializedName("transactionId")
    val transactionId: String,

    @SerializedName("data")
    val data: JsonElement
) : UnicornBaseResponseModel(1058) {
    /** A reply built locally from its payload object (named response by the settings screens). */
    constructor(transactionId: String, response: JsonObject) : this(transactionId, response as JsonElement)
}
