package app.dispatch4

/** Constants read by the dispatch runnables. */
object DispatchConstants {
    /** Index of the details entry in a dispatched event. */
    @JvmField
    val DetailsIndex: Int = 0
}
