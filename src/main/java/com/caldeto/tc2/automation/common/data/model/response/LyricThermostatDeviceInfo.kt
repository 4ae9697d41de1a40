package com.caldeto.tc2.automation.common.data.model.response

import com.google.gson.annotations.SerializedName as c_2

class LyricThermostatDeviceInfo {

    @c_2("Username")
    var userName: String? = null

    @c_2("Password")
    var password: String? = null

    @c_2("IsEncrypted")
    var isEncrypted: Boolean = false
        /**
         * Kotlin code outside this class can read isEncrypted but not assign it.
         */
        private set

    @c_2("LyricThermostatDeviceInfo")
    var info: ArrayList<WiFiDeviceInfo>? = null
}
