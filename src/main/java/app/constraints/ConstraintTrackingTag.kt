package app.constraints

import app.work.Logger2

/**
 * Holds the prefixed log tag for the constraint tracking worker.
 */
object ConstraintTrackingTag {
    /**
     * Computed once, when the object is first accessed, and shared by every use of the tag.
     */
    val TAG: String = Logger2.createTag("ConstraintTrkngWrkr")
}
