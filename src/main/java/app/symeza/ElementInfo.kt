package app.symeza

/**
 * A title plus an Int visibility value, stored as given without checks.
 */
data class ElementInfo(
    val title: String,
    val visibility: Int,
)
