/*
 * A serializable optional date and position, equal when both fields are equal, with null matching
 * null; hashCode keeps the data-class default.
 */
package ui.calendar

import java.io.Serializable
import java.util.Date

data class WeekDay(
    val date: Date? = null,
    val position: DayPosition? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeekDay) return false
        if (date != other.date) return false
        if (position != other.position) return false
        return true
    }

}
