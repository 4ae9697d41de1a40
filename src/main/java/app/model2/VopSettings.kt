package app.model2

import com.google.gson.annotations.SerializedName

/**
 * vopEnabled is nullable, so null means not given rather than false.
 */
class VopSettings(
    @SerializedName("isVopEnabled") val vopEnabled: Boolean? = null
) {
    /** The VOP flag under the name the camera list reads it by. */
    val vop: Boolean? get() = vopEnabled
}
