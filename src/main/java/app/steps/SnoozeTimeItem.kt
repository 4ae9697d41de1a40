/*
 * A snooze option with its label, its length in minutes and its selection flag.
 */
package app.steps

data class SnoozeTimeItem (
    val snoozeTime: String,
    val durationInMinutes: Int,
    var isSelected: Boolean = false
)
