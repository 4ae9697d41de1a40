/*
 * Gson model of which object kinds a detection zone reacts to; the package flag, read from key
 * package, may be null.
 */
package app.model2

import com.google.gson.annotations.SerializedName
class ObjectClassification2(
    @SerializedName("person")
    var person: Boolean,

    @SerializedName("animal")
    var animal: Boolean,

    @SerializedName("vehicle")
    var vehicle: Boolean,

    @SerializedName("motion")
    var motion: Boolean,

    @SerializedName("package")
    var packageDetected: Boolean?
)
