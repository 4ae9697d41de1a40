/*
 * Holds one partner entry as Gson reads it from JSON, with each property bound to a capitalised
 * key by @SerializedName. The setters are private, so outside code can only read the values after
 * parsing, and a key missing from the JSON leaves its property null.
 */
package com.caldeto.tc2.core.data.model.response.main

import com.google.gson.annotations.SerializedName

class PartnerInfo {
    @SerializedName("AdditionalInfo")
    var additionalInfo: String? = null
        private set

    @SerializedName("AccessToken")
    var accessToken: String? = null
        private set

    @SerializedName("CallbackURL")
    var callBackUrl: String? = null
        private set

    @SerializedName("ClientID")
    var clientID: String? = null
        private set

    @SerializedName("ClientSecret")
    var clientSecret: String? = null
        private set

    @SerializedName("DeviceID")
    var deviceId: Int? = null
        private set

    @SerializedName("DevicePermission")
    var devicePermission: String? = null
        private set

    /**
     * Typed Int? rather than Boolean, so the JSON value arrives as a number or null.
     */
    @SerializedName("IsExistingPelvovikUser")
    var isExistingPelvovikUser: Int? = null
        private set

    @SerializedName("MaxDeviceSupported")
    var maxDeviceSupported: Int? = null
        private set

    @SerializedName("PartnerAPIKey")
    var partnerAPIKey: String? = null
        private set

    @SerializedName("PartnerDescription")
    var partnerDescription: String? = null
        private set

    @SerializedName("PartnerID")
    var partnerID: Int? = null
        private set

    @SerializedName("PartnerName")
    var partnerName: String? = null
        private set

    @SerializedName("SetupStateID")
    var setupStateID: Int? = null
        private set

    /**
     * Unlike the other properties this is a non-null val; the no-argument constructor sets it to
     * true, and it stays true when the JSON has no TokenValidity key.
     */
    @SerializedName("TokenValidity")
    val tokenValidity = true

}
