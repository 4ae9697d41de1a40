/*
 * Wraps a list of media IDs, serialized by Gson under "mediaId".
 */
package api.request

import com.google.gson.annotations.SerializedName
data class MediaIds(@SerializedName("mediaId")
                    val mediaIds: ArrayList<String>)
