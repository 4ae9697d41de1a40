/*
 * Holds one nullable flag, serialized by Gson under the key "Motion".
 */
package api.request

import com.google.gson.annotations.SerializedName
data class Gen5ObjectClassification(
    @SerializedName("Motion")
    val motion: Boolean?
)
