package com.caldeto.tc2.automation.common.data.model.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * lockId is a String here, unlike the Long LockID inside lockConfiguration.
 */
class WifiLocks {
            @c_2("LockID")
    var lockId : String= ""

            @c_2("LockName")
    var lockName : String= ""

            @c_2("LockStatus")
    var lockStatus : String= ""

            @c_2("LockConfiguration")
    var lockConfiguration: LockConfiguration? = null
}
