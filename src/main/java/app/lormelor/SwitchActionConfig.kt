/*
 * Gson fields for one switch action; switchId is -1 when SwitchID is absent, and the rest stay
 * null.
 */
package app.lormelor

import com.google.gson.annotations.SerializedName

class SwitchActionConfig {

    @SerializedName("SwitchID")
    var switchId: Long = -1L

    @SerializedName("SwitchLevel")
    var switchLevel: Int? = null

    @SerializedName("SwitchState")
    var switchState: Int? = null

    @SerializedName("SwitchType")
    var switchType: Int? = null
}
