/*
 * Binds and handles taps on the day cells of a month calendar whose selectable range runs from
 * endDate up to startDate, both included. The calendar library calls create to build a
 * CalendarDayViewHolder, which gets this binder as its click listener, and calls bind for each
 * visible day. bind reads the shared selectedDate and calendarData from calendarFragment to style
 * each cell. A tap on an in-range day of the shown month stores the new date in
 * calendarFragment.selectedDate, has the calendar view rebind the new and previous days, then
 * reports the date through onDateSelected and updateSelection.
 */
package app.clips.ui

import android.content.Context
import android.view.View
import logging.Logger2
import com.caldeto.tc2.core.utils.DateTimeUtils
import com.kizitonwose.calendar.view.CalendarView
import com.northstar.connect.R
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Locale
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.view.MonthDayBinder

class CalendarDayBinder(
    private val context: Context,
    private val startDate: LocalDate,
    private val endDate: LocalDate,
    private val calendarFragment: CalendarDialogFragment
) : MonthDayBinder<CalendarDayViewHolder>, CalendarDayViewHolder.DayClickListener {

    override fun onDayClicked(day: CalendarDay) {

        // Only active days of the shown month react. Other days are only logged.
        if (day.position == DayPosition.MonthDate && !day.date.isAfter(startDate) && !day.date.isBefore(endDate)) {
            val selectedDate = day.date
            // Tapping the day that is already selected returns here, which skips the rebinds, the
            // callbacks and the final log.
            if (calendarFragment.selectedDate == selectedDate) {
                Logger2.info("h", "Selected same date")
                return
            }

            // The previous date is kept so both cells get rebound: the new one to draw the
            // selection and the old one to clear it. selectedDate must be set first, because bind
            // styles each cell from it.
            val oldDate = calendarFragment.selectedDate
            calendarFragment.selectedDate = selectedDate
            with(calendarFragment.calendarView) {
                notifyDateChanged(selectedDate)
                oldDate?.let { notifyDateChanged(it) }
            }

            // onDateSelected may be null and is then skipped, but updateSelection still runs.
            calendarFragment.onDateSelected?.invoke(calendarFragment.selectedDate)
            calendarFragment.updateSelection(clearSelection = false, isFromResetBtn = false)

        }
        Logger2.info(
            "h",
            "on Calendar day selection: ${day.date}"
        )
    }

    /**
     * Passes this binder as the holder's DayClickListener, so taps on the cell come back to
     * onDayClicked.
     */
    override fun create(view: View): CalendarDayViewHolder {
        return CalendarDayViewHolder(view, this, context)
    }

    override fun bind(container: CalendarDayViewHolder, data: CalendarDay) {
        // Days outside the shown month are made INVISIBLE rather than GONE, so they keep their
        // place in the grid.
        if (data.position == DayPosition.MonthDate) {
            container.dayText.visibility = View.VISIBLE
            container.day = data
            val date = data.date

            // a day is active when it lies between endDate and startDate, both included
            val isActive = (startDate.isAfter(date) || startDate.isEqual(date)) && (endDate.isBefore(date) || endDate.isEqual(
                date)
            )
            val calendarDate = calendarFragment.selectedDate
            val isSelected = calendarDate != null && date == calendarDate
            // The date is formatted as yyyy-MM-dd, after DateTimeUtils.toDate, and that string is
            // the key looked up in calendarData. A day with no key counts as 0.
            val calendarDateStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
                DateTimeUtils.toDate(date)
            )
            Logger2.info("h", "calendarDAte conversion: $calendarDateStr")
            var dataCount: Int? = null
            dataCount = calendarFragment.calendarData[calendarDateStr] ?: 0
            Logger2.info("h", "calendarDAte count: $dataCount")
            // Any non-zero count, negative included, shows the dot.
            val isOnHistory = dataCount != 0


            // With endDate on the 5th and startDate on the 20th, the 12th is enabled and the 21st
            // is disabled.
            container.isActive = isActive
            container.dayText.isEnabled = isActive
            container.dotView.visibility = if (isOnHistory) View.VISIBLE else View.GONE

            // Both branches set the background, so a reused cell never keeps an old selection
            // highlight. The value of the if, bgDrawable, is the text style id that
            // setTextAppearance receives.
            val bgDrawable = if (isSelected) {
                container.dayText.background = androidx.core.content.ContextCompat.getDrawable(
                    container.context,
                    R.drawable.bg_clips_calendar_selection
                )
                R.style.TCTextAppearance_Header_Light_Small_CalendarDate_Selected
            } else {
                container.dayText.background = null
                R.style.TCTextAppearance_Header_Light_Small_CalendarDate
            }

            container.dayText.setTextAppearance(bgDrawable)
            container.dayText.text = "${data.date.dayOfMonth}"
        } else {
            container.dayText.visibility = View.INVISIBLE
        }
    }
}
