package app.snapshot

/**
 * How a snapshot or privacy-mode request ended.
 */
enum class SnapshotStatus {
    Success,
    SnapshotFailure,
    PrivacyModeFailure
}
