/*
 * Two lists sent side by side under "mediaId" and "deviceEventId"; equality and hashing compare
 * the lists element by element and in order, so the same ids in another order make a different
 * value.
 */
package api.request

import com.google.gson.annotations.SerializedName

class EventMediaIds(@SerializedName("mediaId") private val mediaIds: ArrayList<String>, @SerializedName("deviceEventId") private val deviceEventIds: ArrayList<Long>) {
    /**
     * Returns the stored list itself, so any change made through it alters this object and its
     * hash.
     */
    fun getMediaIds(): ArrayList<String> {
        return mediaIds
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EventMediaIds

        if (mediaIds != other.mediaIds) return false
        if (deviceEventIds != other.deviceEventIds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mediaIds.hashCode()
        result = 31 * result + deviceEventIds.hashCode()
        return result
    }

    override fun toString(): String {
        return "EventMediaIds(mediaIds=$mediaIds, eventId=$deviceEventIds)"
    }


}
