package app.loadevents

/** Told when a media period learns its duration. */
interface DurationListener {
    fun onDurationChanged(durationUs: Long, isSeekable: Boolean, isLive: Boolean)
}
