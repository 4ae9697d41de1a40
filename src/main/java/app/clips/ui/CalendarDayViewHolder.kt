package app.clips.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import app.databinding.CalendarCellBinding
import so.h_2

class CalendarDayViewHolder (
    view: View?,
    private val dayClickListener: DayClickListener,
    context: Context
) : h_2(view) {
    /**
     * Null until bound. Clicks before then are ignored.
     */
    var day: qo.a_2? = null
    val dayText: TextView
    val dotView: View
    val context: Context
    var isActive: Boolean = true

    interface DayClickListener {
        fun onDayClicked(calendarDay: qo.a_2)
    }

    init {
        // Throws if the view is null.
        val binding = CalendarCellBinding.bind(view!!)
        dayText = binding.calendarDayText
        dotView = binding.dotView
        this.context = context

        view.setOnClickListener {
            day?.let { dayClickListener.onDayClicked(it) }
        }
    }
}
