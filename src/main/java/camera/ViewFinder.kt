package camera

/** Which camera family an event video comes from, by the event type. */
object ViewFinder {
    private val garmetraEventTypes = setOf(20505L, 20506L, 20512L, 20515L, 20516L, 20517L, 20518L, 20519L, 20520L, 20527L)
    private val legacyEventTypes = setOf(20100L, 20101L, 20102L)
    private val doorbellEventTypes = setOf(80003L, 80007L, 80008L)

    @JvmStatic
    fun isGarmetraCamera(eventType: Long): Boolean = eventType in garmetraEventTypes

    @JvmStatic
    fun isLegacyCamera(eventType: Long): Boolean = eventType in legacyEventTypes

    @JvmStatic
    fun isDoorbellCamera(eventType: Long): Boolean = eventType in doorbellEventTypes
}
