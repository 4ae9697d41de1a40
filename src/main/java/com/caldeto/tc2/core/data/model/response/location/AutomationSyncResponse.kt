/*
 * Gson maps the JSON key JobID onto jobID in this ApiResponse subtype.
 */
package com.caldeto.tc2.core.data.model.response.location

import com.google.gson.annotations.SerializedName
import app.common.ApiResponse

data class AutomationSyncResponse(@SerializedName("JobID") val jobID: String) : ApiResponse()
