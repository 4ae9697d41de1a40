package app.model2

import com.caldeto.tc2.core.data.model.BaseResponseModel

// The transaction id is accepted but not kept.
class TransactionResponse(
    val deviceId: Int = -1,
    transactionId: String = ""
) : BaseResponseModel(1046)
