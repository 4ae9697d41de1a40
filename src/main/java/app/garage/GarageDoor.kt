package app.garage

import com.google.gson.annotations.SerializedName as c_2

import com.caldeto.tc2.automation.common.data.model.response.SwitchConfiguration

/**
 * All setters are private, so callers can only read these fields. Unset fields keep null, 0 or
 * false.
 */
class GarageDoor {
    @c_2("online_time")
    var onlineTime: Int = 0
        private set
    @c_2("id")
    var deviceId: String? = null
        private set
    @c_2("switchConfiguration")
    var switchConfiguration: SwitchConfiguration? = null
        private set
    @c_2("gateway_id")
    var gatewayId: String? = null
        private set
    @c_2("name")
    var name: String? = null
        private set
    /**
     * The state is kept as raw text and is not parsed into a type.
     */
    @c_2("state")
    var state: String? = null
        private set
    @c_2("battery_low")
    var isBatteryLow: Boolean = false
        private set
    @c_2("state_time")
    var stateTime: Int = 0
        private set
    @c_2("online")
    var isOnline: Boolean = false
        private set
    /**
     * This is held as a String, not a Boolean, so no conversion happens here.
     */
    @c_2("can_remote_close")
    var canRemoteClose: String? = null
        private set

    override fun toString(): String {
        return ("ClassPojo [mOnlineTime = " + onlineTime + ", mId = " + deviceId + ", mSwitchConfiguration = " + switchConfiguration
                + ", mGatewayId = " + gatewayId + ", mName = " + name + ", mState = " + state + ", mBatteryLow = "
                + isBatteryLow + ", mStateTime = " + stateTime + ", mOnline = " + isOnline + ", mCanRemoteClose = "
                + canRemoteClose + "]")
    }
}
