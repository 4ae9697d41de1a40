package app.model2

import bradetor.BradeTor
import camera.model.FieldOfView
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Built by GetAllEventsRestResponse, which turns a missing hasMorePage into false.
 */
class EventsPageResponse(
    @JvmField val data: List<EventEnvelope>,
    @JvmField val hasMorePage: Boolean
) : BaseResponseModel(1062) {

    /**
     * The page's events as clips of the clip list (the device id also stands as the device
     * identifier of the clip address). The payload gives the media id (the first id of
     * a media-id array, or the mediaId entry of an object, with its fov, eventSubType and
     * mediaStatus); an event with no such payload keeps an empty media id.
     */
    fun getClipStreams(): MutableList<BradeTor> {
        val clips = ArrayList<BradeTor>()
        for (event in data) {
            var mediaId = ""
            var eventSubType = ""
            var mediaStatus: String? = null
            var fieldOfView = FieldOfView.DEFAULT
            when (val payload = event.payload) {
                is JsonArray -> if (payload.size() > 0 && payload[0].isJsonPrimitive) {
                    mediaId = payload[0].asString
                }
                is JsonObject -> {
                    payload.get("mediaId")?.takeIf { it.isJsonPrimitive }?.let { mediaId = it.asString }
                    payload.get("eventSubType")?.takeIf { it.isJsonPrimitive }?.let { eventSubType = it.asString }
                    payload.get("mediaStatus")?.takeIf { it.isJsonPrimitive }?.let { mediaStatus = it.asString }
                    payload.get("fov")?.takeIf { it.isJsonPrimitive }?.let { fieldOfView = FieldOfView.fromValue(it.asString) }
                }
                else -> {}
            }
            val device = event.device
            val clip = BradeTor(
                event.id, device.deviceName, event.event.title, event.event.time, null,
                device.deviceId ?: "", device.deviceId?.toIntOrNull() ?: 0, mediaId,
                event.event.description ?: "", eventSubType, device.deviceType, fieldOfView
            )
            clip.mediaStatus = mediaStatus
            clips.add(clip)
        }
        return clips
    }

    /**
     * The token for the next page: the id of this page's last event while the server has more
     * pages, otherwise null (no further page).
     */
    fun getContinuationToken(): String? = if (hasMorePage) data.lastOrNull()?.id else null
}
