package device.config

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only doorbellClipUpload is mutable; isEnabled defaults to false, not null.
 */
class DoorbellConfig(
    @c_2("isEnabled") private val isEnabled: Boolean? = false,
    @c_2("doorbellClipUpload") private var doorbellClipUpload: Boolean? = null
) : AudioAlertSettings() {

}
