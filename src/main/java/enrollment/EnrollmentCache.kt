package enrollment

/**
 * Values kept for the partner camera enrollment steps. excludedEventTypeId is the event type the
 * notification step does not offer (none while -1).
 */
object EnrollmentCache {
    @JvmField
    var excludedEventTypeId: Long = -1L
}
