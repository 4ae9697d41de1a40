/*
 * Holds a user name and password plus an isEncrypted flag, serialized as JSON.
 */
package com.caldeto.tc2.automation.common.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * All fields have defaults, so a no-argument instance has empty strings and false.
 */
data class TCCStatCustomInfo(
        @SerializedName("userName")
        var userName: String = "",
        @SerializedName("password")
        var password: String = "",
        @SerializedName("isEncrypted")
        var isEncrypted: Boolean = false) {
}
