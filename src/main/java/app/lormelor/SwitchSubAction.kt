/*
 * Gson-mapped switch sub-action: level, state and switch type stay null when absent, both IDs
 * default to -1, and equality is by reference.
 */
package app.lormelor

import com.google.gson.annotations.SerializedName

class SwitchSubAction {

    @SerializedName("Level")
    var level: Int?  = null
    @SerializedName("State")
    var state: Int? = null
    @SerializedName("SubActionID")
    var subActionID: Long = -1
    @SerializedName("SwitchID")
    var switchID: Long = -1
    @SerializedName("SwitchType")
     var switchType: Int? = null
}
