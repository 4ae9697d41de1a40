/*
 * Settings payload with request and network flags, both true unless passed otherwise; isRequest is
 * written under the key "request".
 */
package device.config

import com.google.gson.annotations.SerializedName

class RequestNetworkConfig(
    @SerializedName("request") private val isRequest: Boolean = true,
    @SerializedName("network") private val network: Boolean = true
) : AudioAlertSettings()
