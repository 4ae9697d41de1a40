/*
 * Pairs an optional zone with open and close flags, empty by default.
 */
package app.lormelor

import com.caldeto.tc2.home.data.model.response.ZoneInfo

data class ZoneEventModifierCapability(
    val zone: ZoneInfo?,
    val canOpen: Boolean,
    val canClose: Boolean
) {
    constructor(): this(null, false, false)
}
