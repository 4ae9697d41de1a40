/*
 * Gson model of a count per type id; both are null when absent.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class TypeCountInfo {
    @SerializedName("count")
    val count: Int? = null

    @SerializedName("typeId")
    val typeId: String? = null
}
