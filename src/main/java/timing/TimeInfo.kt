package timing

/** The duration of a media stream and whether it can be seeked. */
open class TimeInfo(@JvmField val durationUs: Long, @JvmField val isSeekable: Boolean) {
    /** A stream that cannot be seeked, of the given duration (or an unknown one). */
    class Unset(durationUs: Long) : TimeInfo(durationUs, false)
}
