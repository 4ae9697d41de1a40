package app.model2

import com.caldeto.tc2.core.data.model.BaseResponseModel

/**
 * Built by GetAllEventsRestResponse, which turns a missing hasMorePage into false.
 */
class EventsPageResponse(
    @JvmField val data: List<EventEnvelope>,
    @JvmField val hasMorePage: Boolean
) : BaseResponseModel(1062)
