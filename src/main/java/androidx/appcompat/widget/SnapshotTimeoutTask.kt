package androidx.appcompat.widget

import app.snapshot.SnapshotResult
import app.snapshot.SnapshotStatus
import app.symeza.PrivacyModeRepository

/**
 * The snapshot timeout of the privacy mode: the int given to the constructor selects the work.
 * 13 is PrivacyModeRepository's snapshot timeout, which reports SnapshotFailure.
 */
class SnapshotTimeoutTask(private val id: Int, private val target: Any) : Runnable {
    override fun run() {
        when (id) {
            13 -> (target as PrivacyModeRepository).snapshotCompletionBlock(
                SnapshotResult(status = SnapshotStatus.SnapshotFailure)
            )
        }
    }
}
