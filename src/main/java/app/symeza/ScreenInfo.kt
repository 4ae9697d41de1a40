package app.symeza

/**
 * Pairs a screen title with three ElementInfo entries, each with its own title and visibility.
 */
data class ScreenInfo(
    val title: String,
    val description: ElementInfo,
    val linkbutton: ElementInfo,
    val secondaryButton: ElementInfo
)
