package app.clips.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import logging.Logger
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.kizitonwose.calendar.view.CalendarView
import com.kizitonwose.calendar.core.CalendarMonth
import com.northstar.connect.R
import app.databinding.BaseCalendarBinding
import app.camera2.CamerasManager
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale
import java.util.HashMap

/**
 * Dialog for picking a day to filter clips, limited to a range that ends today and reaches back by
 * the longest service-level window.
 */
class CalendarDialogFragment : DialogFragment() {
    lateinit var calendarView: CalendarView
    var selectedDate: LocalDate? = null
    private lateinit var binding: BaseCalendarBinding
    var calendarData = HashMap<String, Int>()
    var calendarState: CalendarMonth? = null
    private  var context: Context? = null
    var onDateSelected: ((LocalDate?) -> Unit)? = null

    companion object{
        const val DEFAULT_INDEX = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_clips_calendar_view_dialog, viewGroup, false)
        calendarView = binding.calendarView
        val today = LocalDate.now().atStartOfDay().toLocalDate()
        // Go back as many days as the longest service level allows, at least 7
        var default = 7
        // Uses the largest service-level day count, never fewer than 7, and treats a null count as
        // 0. For example, levels of 3 and 30 days give a 30-day window.
        CamerasManager.serviceLevelInfoList?.forEach {
            if((it.days ?: 0) > default){
                it.days?.let { default = it }
            }
        }
        val minDate = today.minusDays(default.toLong())
        val currentMonth = YearMonth.now()

        // Start at the month that contains minDate
        val endMonth = if (YearMonth.from(minDate) == currentMonth) {
            currentMonth
        } else {
            // If minDate falls in an earlier month, the calendar starts at that month
            YearMonth.from(minDate)
        }
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek

        // 1. Number of days from the first day of the week up to the end of the week (Monday has ordinal 0)
        val daysFromSaturday = 7 - firstDayOfWeek.ordinal

        // 2. Create two lists and combine them, starting with the first day of the week
        val list1 = DayOfWeek.values().take(DayOfWeek.values().size - daysFromSaturday)
        val list2 = DayOfWeek.values().takeLast(daysFromSaturday)
        val daysOfWeek = list2 + list1

        val legendLayout = binding.titlesContainer.root as LinearLayout
        Logger.verbose("h", "[CalendarView] Min Date: $minDate")
        Logger.verbose("h", "[CalendarView] Max Date: $today")
        // Set up the day binder with the context and the allowed date range
        context?.let { calendarView.dayBinder = CalendarDayBinder(it, today, minDate,this) }

        calendarView.monthScrollListener = CalendarMonthScrollListener(this,minDate)

        // Set up the previous month button
        binding.previousArrow.setOnClickListener {
            // The arrows step from the first visible month and do nothing when no month is
            // visible.
            calendarView.findFirstVisibleMonth()?.let {
                calendarView.smoothScrollToMonth(it.yearMonth.minusMonths(1))
            }
        }

        // Set up the next month button
        binding.nextArrow.setOnClickListener {
            calendarView.findFirstVisibleMonth()?.let {
                calendarView.smoothScrollToMonth(it.yearMonth.plusMonths(1))
            }
        }

        // Set up the calendar's range and scroll to the current month
        if (currentMonth < endMonth) {
            throw IllegalStateException("startMonth: $endMonth is greater than endMonth: $currentMonth")
        }

        calendarView.setup(endMonth, currentMonth, firstDayOfWeek)
        calendarView.scrollToMonth(currentMonth)

        // Labels follow the order of the legend's TextView children. More than seven children
        // would index past daysOfWeek.
        legendLayout.children.filterIsInstance<TextView>().forEachIndexed { index, textView ->
            textView.text = daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.getDefault())
        }
        return binding.root
    }

    /** The header views that the month scroll listener updates. */
    val mBinding: HeaderViews
        get() = HeaderViews(binding.previousArrow, binding.nextArrow, binding.monthTitle)

    class HeaderViews(val ivLeftArrow: ImageView, val ivRightArrow: ImageView, val monthTitle: TextView)

    /**
     * Redraws the days after the selection changed. clearSelection drops the selected day first; a
     * day picked by the user (not a reset) closes the dialog.
     */
    fun updateSelection(clearSelection: Boolean, isFromResetBtn: Boolean) {
        if (clearSelection) {
            val oldDate = selectedDate
            selectedDate = null
            oldDate?.let { calendarView.notifyDateChanged(it) }
        }
        if (!isFromResetBtn && selectedDate != null) {
            dismiss()
        }
    }
}
