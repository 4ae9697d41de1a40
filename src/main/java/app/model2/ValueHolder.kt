/*
 * Wraps one mutable, nullable value string.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class ValueHolder(
    @SerializedName("value") var value: String? = null
)
