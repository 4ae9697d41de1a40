package app.snapshot

import android.graphics.Bitmap

/**
 * Outcome of a camera snapshot or privacy-mode request: the image on success, and, for a
 * privacy-mode change, whether the privacy shield is now enabled.
 */
data class SnapshotResult(
    val bitmap: Bitmap? = null,
    val status: SnapshotStatus,
    val privacyModeEnabled: Boolean? = null
) {
    /** How the request ended, under the name the privacy screen's handler reads. */
    val state: SnapshotStatus
        get() = status
}
