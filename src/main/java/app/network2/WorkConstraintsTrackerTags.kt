/*
 * Supplies one log tag, built once by Logger2.createTag, for WorkConstraintsTracker.
 */
package app.network2

import app.work.Logger2

internal object WorkConstraintsTrackerTags {
    val TAG: String = Logger2.createTag("WorkConstraintsTracker")
}
