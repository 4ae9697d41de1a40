package al

/**
 * Help-page lookup for the events list: the help (FAQ) code opened for an event is the event's
 * type.
 */
object ViewFinder {
    @JvmStatic
    fun forEventType(eventType: Long): String = eventType.toString()
}
