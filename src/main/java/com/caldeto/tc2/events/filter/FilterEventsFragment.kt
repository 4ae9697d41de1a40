/*
 * Two date strings survive recreation through the saved-state bundle and are shown in two text
 * views, each of which opens a date picker that overwrites its own value. The apply button reads
 * both fields at tap time, so either may be null if it was never picked, and nothing happens
 * unless a caller has set dateRangeListener first.
 */
package com.caldeto.tc2.events.filter

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.caldeto.tc2.core.utils.DateTimeUtils
import com.northstar.connect.R
import java.util.Calendar

/**
 * Date range filter of the dispatch events: a start and an end date, picked from calendars, and
 * an apply button that hands both (in the app's date pattern) to the [dateRangeListener].
 */
class FilterEventsFragment : Fragment() {

    interface DateRangeListener {
        fun onDateRangeSelected(str: String?, str2: String?)
    }

    var dateRangeListener: DateRangeListener? = null

    private var startDate: String? = null
    private var endDate: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dispatch_date_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A saved value wins; without a bundle or key, the field keeps what this instance already
        // held from an earlier view.
        startDate = savedInstanceState?.getString(START_DATE) ?: startDate
        endDate = savedInstanceState?.getString(END_DATE) ?: endDate
        val startText = view.findViewById<TextView>(R.id.dispatch_filter_start_date)
        val endText = view.findViewById<TextView>(R.id.dispatch_filter_end_date)
        startText?.text = startDate
        endText?.text = endDate
        startText?.hint = getString(R.string.start_date)
        endText?.hint = getString(R.string.end_date)
        view.findViewById<Button>(R.id.dispatch_filter_apply)?.setText(R.string.done)
        // The field is written before the text, so apply and onSaveInstanceState see the same
        // value the user now sees.
        startText?.setOnClickListener { pickDate { startDate = it; startText.text = it } }
        endText?.setOnClickListener { pickDate { endDate = it; endText.text = it } }
        view.findViewById<Button>(R.id.dispatch_filter_apply)?.setOnClickListener {
            dateRangeListener?.onDateRangeSelected(startDate, endDate)
        }
    }

    private fun pickDate(onPicked: (String) -> Unit) {
        val today = Calendar.getInstance()
        // The picker opens on today, not on the earlier choice, and its month is zero-based, so
        // March arrives as 2 and is passed on as 3.
        DatePickerDialog(requireContext(), { _, year, month, day ->
            onPicked(DateTimeUtils.formatSelectedDate(year, month + 1, day))
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null field is stored as null, which on restore falls back to the existing field
        // through the elvis operator.
        outState.putString(START_DATE, startDate)
        outState.putString(END_DATE, endDate)
    }

    companion object {
        const val DEFAULT_INDEX = 0
        private const val START_DATE = "start_date"
        private const val END_DATE = "end_date"
    }
}
