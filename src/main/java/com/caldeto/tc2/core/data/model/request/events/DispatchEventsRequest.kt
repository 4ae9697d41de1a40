/*
 * Data class whose equality, hash and copy cover only startDate and endDate.
 */
package com.caldeto.tc2.core.data.model.request.events

import com.caldeto.tc2.core.data.model.BaseRequestModel

data class DispatchEventsRequest(
        val startDate: String,
        val endDate: String) :
        BaseRequestModel(134)
