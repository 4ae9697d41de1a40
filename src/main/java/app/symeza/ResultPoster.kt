/*
 * Wraps a snapshot callback so each result is posted to the repository's main-thread handler
 * inside a DispatchRunnable.
 */
package app.symeza

import app.snapshot.SnapshotResult
import runnables.DispatchRunnable

class ResultPoster(private val presenter: PrivacyModeRepository, private val callback: (SnapshotResult) -> Unit): (SnapshotResult) -> Unit {

    override fun invoke(it: SnapshotResult) {
        presenter.handler.post(DispatchRunnable(8, it, callback))
    }
}
