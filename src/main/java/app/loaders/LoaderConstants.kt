package app.loaders

/** Constants of the loaders. */
object LoaderConstants {
    /** The index a loader starts from. */
    @JvmField
    val DEFAULT_INDEX: Int = 0
}
