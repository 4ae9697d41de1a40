package app.partner

import com.caldeto.tc2.core.data.model.BaseRequestModel

/**
 * The private primary constructor stops callers from building a request with enabled set to false.
 */
data class UpdateCameraPartitionFtueFlagRequest private constructor(
    val enabled: Boolean,
    val locationId: String,
) : BaseRequestModel(1038) {
    // The flag is always sent as enabled
    constructor(locationId: String) : this(true, locationId)
}
