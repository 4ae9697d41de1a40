/*
 * Response model adding a nullable, mutable correlationId; key passes unchanged to
 * BaseResponseModel.
 */
package com.caldeto.tc2.core.data.model

open class UnicornBaseResponseModel(key: Int) : BaseResponseModel(key) {
    var correlationId: String? = null

}
