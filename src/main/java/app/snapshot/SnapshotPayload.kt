package app.snapshot

/**
 * A camera snapshot as it is cached (as JSON): the image in base64 and its timestamp.
 */
data class SnapshotPayload(
    var base64Image: String?,
    var timestamp: String?
)
