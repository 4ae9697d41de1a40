package com.caldeto.tc2.home.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only the end time is readable outside; from stays private.
 */
class TimeWindow {
    @SerializedName("from")
    private var from: String? = null

    @SerializedName("to")
    var to: String? = null
        private set

    /** What the on-test banner shows for this window: the time the test ends (to). */
    val message: String?
        get() = to
}
