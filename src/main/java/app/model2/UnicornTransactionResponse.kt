package app.model2

import com.caldeto.tc2.core.data.model.UnicornBaseResponseModel
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement
/**
 * Base response for a transaction, holding its transaction id and data payload.
 */
open class UnicornTransactionResponse(
    @SerializedName("transactionId")
    val transactionId: String,

    @SerializedName("data")
    val data: JsonElement
) : UnicornBaseResponseModel(1058)
