package badge

/**
 * The number of new events that arrived while the events tab was not shown; the tab badge shows
 * it and opening the tab clears it.
 */
class NewEventsCounter private constructor() {
    @Volatile
    var count: Int = 0

    companion object {
        @JvmStatic
        val instance = NewEventsCounter()
    }
}
