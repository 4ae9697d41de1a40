/*
 * Maps a username, password, encryption flag and list of WiFi device records from one JSON object.
 */
package com.caldeto.tc2.automation.common.data.model.response

import com.google.gson.annotations.SerializedName

class LyricThermostatDeviceInfo {

    @SerializedName("Username")
    var userName: String? = null

    @SerializedName("Password")
    var password: String? = null

    @SerializedName("IsEncrypted")
    var isEncrypted: Boolean = false
        /**
         * Only this class can assign it, yet Gson still fills it from IsEncrypted through
         * reflection.
         */
        private set

    @SerializedName("LyricThermostatDeviceInfo")
    var info: ArrayList<WiFiDeviceInfo>? = null
}
