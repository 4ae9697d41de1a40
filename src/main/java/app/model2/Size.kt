/*
 * Width and height, each nullable and null when not given.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class Size(
    @SerializedName("width") val width: Int? = null,
    @SerializedName("height") val height: Int? = null
)
