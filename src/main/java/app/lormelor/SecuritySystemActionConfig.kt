/*
 * Gson fields for a security system action: the target system, sub-action, state and zones to
 * bypass.
 */
package app.lormelor

import com.google.gson.annotations.SerializedName
import java.util.AbstractList

class SecuritySystemActionConfig {

    @SerializedName("ByPassZones")
    var byPassZones: List<Int>? = null

    @SerializedName("SecuritySystemID")
    var securitySystemId: Long = -1L

    @SerializedName("State")
    var state: Int? = null

    @SerializedName("SubActionID")
    var subActionId: Long = -1L

    /**
     * Keeps the given AbstractList object itself, not a copy.
     */
    fun setByPassZones(byPassZones: AbstractList<Int>) {
        this.byPassZones = byPassZones
    }
}
