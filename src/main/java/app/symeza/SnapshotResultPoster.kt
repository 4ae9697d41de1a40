/*
 * Posts each snapshot result to the repository's main-thread handler as a SwitchRunnable that
 * carries the SnapshotResultHandler.
 */
package app.symeza

import app.snapshot.SnapshotResult
import app.task.SwitchRunnable
import app.unicorn.setup.SnapshotResultHandler

class SnapshotResultPoster(private val presenter: PrivacyModeRepository, private val callback: SnapshotResultHandler) :
    (SnapshotResult) -> Unit {

    override fun invoke(it: SnapshotResult) {
        presenter.handler.post(SwitchRunnable(8, it, callback))
    }
}
