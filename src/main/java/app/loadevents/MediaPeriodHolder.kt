package app.loadevents

import timing.TimeInfo

/** The state of a progressive media period that DispatchRunnable kind 3 updates with its duration. */
abstract class MediaPeriodHolder {
    @JvmField var seekPosition: TimeInfo? = null
    @JvmField var pendingState: Any? = null
    @JvmField var durationUs: Long = -9223372036854775807L
    @JvmField var isLiveUnknownDuration: Boolean = false
    @JvmField var isLiveStream: Boolean = false
    @JvmField var loadingState: Int = 1
    @JvmField var renderer: Any? = null
    @JvmField var isPrepared: Boolean = false

    /** Prepares the period once its tracks and duration are known. */
    abstract fun maybePrepare()
}
