/*
 * Describes one garage door that Gson parses from a JSON reply. Each field takes the JSON key
 * named in its SerializedName annotation, and the private setters make the values read-only
 * outside the class. Keys missing from the JSON keep the defaults of 0, false or null. toString
 * lists every field under labels that differ from the property names, such as mId for deviceId.
 */
package app.garage

import com.google.gson.annotations.SerializedName

import com.caldeto.tc2.automation.common.data.model.response.SwitchConfiguration

class GarageDoor {
    @SerializedName("online_time")
    var onlineTime: Int = 0
        private set
    @SerializedName("id")
    var deviceId: String? = null
        private set
    @SerializedName("switchConfiguration")
    var switchConfiguration: SwitchConfiguration? = null
        private set
    @SerializedName("gateway_id")
    var gatewayId: String? = null
        private set
    @SerializedName("name")
    var name: String? = null
        private set
    @SerializedName("state")
    var state: String? = null
        private set
    @SerializedName("battery_low")
    var isBatteryLow: Boolean = false
        private set
    @SerializedName("state_time")
    var stateTime: Int = 0
        private set
    @SerializedName("online")
    var isOnline: Boolean = false
        private set
    /**
     * can_remote_close is read as text, not as a Boolean like battery_low and online.
     */
    @SerializedName("can_remote_close")
    var canRemoteClose: String? = null
        private set

    override fun toString(): String {
        return ("ClassPojo [mOnlineTime = " + onlineTime + ", mId = " + deviceId + ", mSwitchConfiguration = " + switchConfiguration
                + ", mGatewayId = " + gatewayId + ", mName = " + name + ", mState = " + state + ", mBatteryLow = "
                + isBatteryLow + ", mStateTime = " + stateTime + ", mOnline = " + isOnline + ", mCanRemoteClose = "
                + canRemoteClose + "]")
    }
}
