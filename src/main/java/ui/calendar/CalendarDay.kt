/*
 * A serializable date tied to a position; two days are equal when their dates are equal and they
 * hold the very same position object.
 */
package ui.calendar

import java.io.Serializable
import java.time.LocalDate

data class CalendarDay(val date: LocalDate, val position: DayPosition) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CalendarDay) {
            return false
        }

        val otherCalendarDay = other as CalendarDay
        if (date != otherCalendarDay.date) return false
        // Position is compared by identity, while hashCode mixes the date hash times 31 with the
        // position hash.
        return position === otherCalendarDay.position
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + position.hashCode()
        return result
    }
}
