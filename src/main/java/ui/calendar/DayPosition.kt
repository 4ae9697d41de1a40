package ui.calendar

/**
 * Where a calendar day lies relative to the month shown: in the leading days of the previous
 * month, in the month itself, or in the trailing days of the next month.
 */
enum class DayPosition {
    InDate,
    MonthDate,
    OutDate
}
