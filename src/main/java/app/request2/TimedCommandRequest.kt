package app.request2

import an.c_2
import com.caldeto.tc2.core.data.model.BaseRequestModel

class TimedCommandRequest(val deviceId:Long):BaseRequestModel(1089) {

    /**
     * No member changes value from OFF or duration from zero.
     */
    @c_2("value")
    private var value: String = "OFF"

    @c_2("duration")
    private var duration: Int = 0
}
