/*
 * Carries a job ID string as a BaseResponseModel; as a data class, two results are equal when
 * their jobID values match.
 */
package com.caldeto.tc2.core.data.model.response.location

import com.caldeto.tc2.core.data.model.BaseResponseModel

data class AutomationSyncResult(
    val jobID: String
) : BaseResponseModel(7)
