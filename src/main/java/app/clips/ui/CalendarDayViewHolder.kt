/*
 * Holds the day text and dot views of one calendar cell and forwards taps on the cell to a
 * DayClickListener.
 */
package app.clips.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import app.databinding.CalendarCellBinding
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.view.ViewContainer

/**
 * view is force-unwrapped, so passing null throws a NullPointerException during construction.
 */
class CalendarDayViewHolder (
    view: View?,
    private val dayClickListener: DayClickListener,
    context: Context
) : ViewContainer(view!!) {
    var day: CalendarDay? = null
    val dayText: TextView
    val dotView: View
    val context: Context
    var isActive: Boolean = true

    interface DayClickListener {
        fun onDayClicked(calendarDay: CalendarDay)
    }

    init {
        val binding = CalendarCellBinding.bind(view!!)
        dayText = binding.calendarDayText
        dotView = binding.dotView
        this.context = context

        view.setOnClickListener {
            // Reads day when the tap happens, so a tap before any day is assigned does nothing,
            // and each tap reports the day assigned most recently.
            day?.let { dayClickListener.onDayClicked(it) }
        }
    }
}
