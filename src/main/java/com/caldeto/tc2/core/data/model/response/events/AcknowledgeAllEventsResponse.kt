/*
 * Adds no fields; it only passes 1065 to the BaseResponseModel constructor.
 */
package com.caldeto.tc2.core.data.model.response.events

import com.caldeto.tc2.core.data.model.BaseResponseModel

class AcknowledgeAllEventsResponse : BaseResponseModel(
    1065)
