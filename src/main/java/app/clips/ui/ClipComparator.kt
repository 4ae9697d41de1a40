package app.clips.ui

import bradetor.BradeTor

/**
 * Orders clips newest first by their event time. The times are ISO-8601 strings of one format,
 * so their text order is their time order; clips without a time go last.
 */
class ClipComparator : Comparator<BradeTor> {
    override fun compare(first: BradeTor, second: BradeTor): Int {
        val firstTime = first.dateTime
        val secondTime = second.dateTime
        return when {
            firstTime == null && secondTime == null -> 0
            firstTime == null -> 1
            secondTime == null -> -1
            else -> secondTime.compareTo(firstTime)
        }
    }
}
