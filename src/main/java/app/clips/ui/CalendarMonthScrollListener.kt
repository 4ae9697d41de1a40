/*
 * Reacts to a newly shown calendar month by storing it in calendarFragment.calendarState and
 * refreshing the header held in calendarFragment.mBinding. It sets the month title and the
 * visibility of both arrow buttons by comparing the month with the current month and with the
 * month of minDate.
 */
package app.clips.ui

import android.view.View
import app.analytics.AppHelper
import java.time.LocalDate
import java.time.YearMonth
import com.kizitonwose.calendar.core.CalendarMonth

class CalendarMonthScrollListener(private val calendarFragment: CalendarDialogFragment, private val minDate: LocalDate?) : (CalendarMonth) -> Unit {
    override fun invoke(calendarMonth: CalendarMonth) {
        calendarFragment.calendarState = calendarMonth

//                Hide the next go button when it reaches current month
        val isMinMonth = AppHelper.toYearMonth(minDate!!) == calendarMonth.yearMonth
        val calendarController = calendarFragment.mBinding
        val isCurrentMonth = calendarMonth.yearMonth == YearMonth.now()
        calendarController.ivRightArrow.visibility = if (isCurrentMonth) View.GONE else View.VISIBLE
        calendarController.ivLeftArrow.visibility =  if (isCurrentMonth && !isMinMonth) View.VISIBLE else View.GONE
        // month.name is the enum constant name, such as MARCH, in upper-case English whatever the
        // locale.
        calendarController.monthTitle.text = calendarMonth.yearMonth.month.name
    }
}
