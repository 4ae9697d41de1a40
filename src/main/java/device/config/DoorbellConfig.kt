/*
 * Settings payload with an isEnabled flag that defaults to false and a doorbellClipUpload flag
 * that defaults to null.
 */
package device.config

import com.google.gson.annotations.SerializedName

class DoorbellConfig(
    @SerializedName("isEnabled") private val isEnabled: Boolean? = false,
    @SerializedName("doorbellClipUpload") private var doorbellClipUpload: Boolean? = null
) : AudioAlertSettings() {

}
