/*
 * Pairs a title string with an integer visibility value.
 */
package app.symeza

data class ElementInfo(
    @JvmField val title: String,
    @JvmField val visibility: Int,
)
