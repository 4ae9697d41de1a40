/*
 * Pairs a clip's media id with the error message for its failure; either may be null.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class FailedClipsMediaId(
    @SerializedName("errorMessage") val errorMessage: String?,
    @SerializedName("mediaId") val mediaId: String?
)
