/*
 * Builds a BaseResponseModel whose code depends on the constructor used: 32, 1047, or a code
 * chosen from transactionState.
 */
package com.caldeto.tc2.home.data.model.response

import com.caldeto.tc2.core.data.model.BaseResponseModel

class TransactionResponse : BaseResponseModel {
    constructor() : super(32)
    constructor(transactionState: Int) : super(
        when (transactionState) {
            1 -> 99
            2 -> 128
            3 -> 1052
            4 -> 65
            else -> 105
        })

    constructor(transactionId: String, status: String) : super(1047)
}
