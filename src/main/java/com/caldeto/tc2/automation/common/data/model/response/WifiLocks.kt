/*
 * Maps one WiFi lock with a string ID, name and status, each defaulting to empty, plus its nested
 * configuration.
 */
package com.caldeto.tc2.automation.common.data.model.response

import com.google.gson.annotations.SerializedName

class WifiLocks {
            @SerializedName("LockID")
    var lockId : String= ""

            @SerializedName("LockName")
    var lockName : String= ""

            @SerializedName("LockStatus")
    var lockStatus : String= ""

            /**
             * Stays null when the key is absent; note its LockID is a Long while lockId here is a
             * String.
             */
            @SerializedName("LockConfiguration")
    var lockConfiguration: LockConfiguration? = null
}
