package androidx.appcompat.widget

import app.snapshot.SnapshotResult
import app.snapshot.SnapshotStatus
import app.symeza.PrivacyModeRepository

/**
 * Merged runnable of the project (R8 helper): the int given to the constructor selects the work.
 * 13 is PrivacyModeRepository's snapshot timeout, which reports SnapshotFailure.
 */
class u0_2(private val id: Int, private val target: Any) : Runnable {
    override fun run() {
        when (id) {
            13 -> (target as PrivacyModeRepository).snapshotCompletionBlock(
                SnapshotResult(status = SnapshotStatus.SnapshotFailure)
            )
        }
    }
}
