/*
 * Maps one lock's ID and numeric configuration state from JSON, both defaulting to 0.
 */
package com.caldeto.tc2.automation.common.data.model.response

import com.google.gson.annotations.SerializedName

class LockConfiguration {
    @SerializedName("LockID")
    var LockID: Long = 0

    @SerializedName("LockConfigState")
    var LockConfigState: Int = 0
}
