package device.config

/**
 * A detection zone name that cannot be saved: the title and message (string resources) of the
 * dialog that tells the user why.
 */
data class ZoneNameValidationResponse(val titleRes: Int, val messageRes: Int)
