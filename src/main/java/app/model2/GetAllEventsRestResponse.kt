/*
 * Gson form of an events reply that converts into EventsPageResponse, which builds the clip list
 * and the paging token.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class GetAllEventsRestResponse(
    @SerializedName("data") val data: List<EventEnvelope>,
    @SerializedName("hasMorePage") val hasMorePage: Boolean? = null,
) {
    fun toEventsPageResponse(): EventsPageResponse {
        // A missing hasMorePage counts as false, so getContinuationToken yields null and paging
        // stops.
        return EventsPageResponse(data, hasMorePage ?: false)
    }

    override fun toString(): String = "UnicornGetAllEventsRestResponse(data=$data, hasMorePage=$hasMorePage)"
}
