/*
 * Gson sets privacyStatement from the PrivacyStatement JSON key; it stays null when the key is
 * absent.
 */
package com.caldeto.tc2.core.data.model

import com.google.gson.annotations.SerializedName
import app.common.ApiResponse

class PrivacyStatement : ApiResponse() {
    @SerializedName("PrivacyStatement")
    var privacyStatement: String? = null
}
