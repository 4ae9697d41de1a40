/*
 * Request carrying device ID, serial number, user PIN and position; passes 1054 to
 * BaseRequestModel.
 */
package app.partner

import com.caldeto.tc2.core.data.model.BaseRequestModel

data class TriggerMotionViewerVoDRequest(
    val deviceId: Int,
    val deviceSerialNumber: String,
    val userPin: String,
    val position: Int,
) : BaseRequestModel(1054)
