package app.model2

import com.caldeto.tc2.core.data.model.UnicornBaseResponseModel
import an.c_2
import zm.o_2

/**
 * Base response for a transaction, holding its transaction id and data payload.
 */
open class UnicornTransactionResponse(
    @c_2("transactionId")
    val transactionId: String,

    @c_2("data")
    val data: o_2
) : UnicornBaseResponseModel(1058)
