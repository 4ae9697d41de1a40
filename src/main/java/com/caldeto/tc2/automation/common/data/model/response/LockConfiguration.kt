package com.caldeto.tc2.automation.common.data.model.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * LockConfigState is a plain Int, and zero is also its unset default.
 */
class LockConfiguration {
    @c_2("LockID")
    var LockID: Long = 0

    @c_2("LockConfigState")
    var LockConfigState: Int = 0
}
