/*
 * Gson skips the @Transient locationId and deviceId, so the body holds only
 * lastAcknowledgedEventId and userCode, which default to -1 and "-1".
 */
package com.caldeto.tc2.core.data.model.request.events

import com.google.gson.annotations.SerializedName
import com.caldeto.tc2.core.data.model.BaseRequestModel

class AcknowledgeAllEventsRequest(
        @Transient
        val locationId: String,
        @Transient
        val deviceId: String = "0",
        @SerializedName("lastAcknowledgedEventId") var lastAcknowledgedEventId: Long = -1,
        @SerializedName("userCode") var userCode: String = "-1"

) : BaseRequestModel(1065)
