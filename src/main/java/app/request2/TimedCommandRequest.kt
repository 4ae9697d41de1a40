/*
 * Request model for one deviceId, built on BaseRequestModel with 1089; it sends value "OFF" and
 * duration 0.
 */
package app.request2

import com.google.gson.annotations.SerializedName
import com.caldeto.tc2.core.data.model.BaseRequestModel

class TimedCommandRequest(val deviceId:Long):BaseRequestModel(1089) {

    @SerializedName("value")
    private var value: String = "OFF"

    @SerializedName("duration")
    private var duration: Int = 0
}
