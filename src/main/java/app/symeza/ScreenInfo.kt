package app.symeza

/**
 * Pairs a screen title with three ElementInfo entries, each with its own title and visibility.
 */
data class ScreenInfo(
    @JvmField val title: String,
    @JvmField val description: ElementInfo,
    val linkbutton: ElementInfo,
    @JvmField val secondaryButton: ElementInfo
) {
    /** The link button under the name the data bindings read. */
    @JvmField
    val linkButton: ElementInfo = linkbutton
}
