/*
 * Response body whose only own field is the optional ClipsDeleteData under the "data" key.
 */
package app.model2

import com.google.gson.annotations.SerializedName

import com.caldeto.tc2.core.data.model.BaseResponseModel

class DataResponse protected constructor() : BaseResponseModel(0) {

    @SerializedName("data")
    val data: ClipsDeleteData? = null
}
