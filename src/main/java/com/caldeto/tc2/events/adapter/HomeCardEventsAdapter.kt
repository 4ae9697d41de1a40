/*
 * Lists home card events as a mix of date header rows and event rows, both taken from one list of
 * NameInfo items. The status field picks the row type, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder fills it. Event rows get an icon, their item as view model and a
 * click handler; header rows get a reformatted date.
 */
package com.caldeto.tc2.events.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.caldeto.tc2.automation.common.view.ViewClickListener
import com.caldeto.tc2.core.utils.DateTimeUtils
import com.northstar.connect.R
import app.databinding.BaseItemBinding
import app.databinding.TextItemBinding
import logging.Logger2
import app.model.common.NameInfo
import eventtypes.ViewFinder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HomeCardEventsAdapter(
    val items: List<NameInfo>,
    val context: Context,
    val callback: EventSelectCallback
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].status // 2 marks a date header row
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is EventRowViewHolder) {
            val item = items[position]
            // Special events, and motion or door events whose description is Tms in any case, use
            // a notes-dependent icon. Other events use the icon for their own code in updatedAt.
            // Example: a door event described as tms with no notes takes the 11001 icon.
            val drawableRes = if (ViewFinder.isSpecialEvent(item.updatedAt)
                || (ViewFinder.isMotionEvent(item.updatedAt) || ViewFinder.isDoorEvent(item.updatedAt)) && "Tms".equals(
                    item.description, ignoreCase = true
                )
            ) {
                // icon code depends on whether notes are present
                ViewFinder.getEventIconRes((if (item.notes.isNullOrEmpty()) 11001L else 11003L))
            } else {
                ViewFinder.getEventIconRes(item.updatedAt)
            }
            holder.binding.iconView.setImageDrawable(
                ContextCompat.getDrawable(context, drawableRes)
            )
            holder.binding.viewModel = (item)
            // Taps go to ViewClickListener with code 1, this adapter and the tapped item.
            holder.binding.rootLayout.setOnClickListener(
               ViewClickListener(1, this, item)
            )
        } else if (holder is DateHeaderViewHolder) {
            val info: NameInfo = items.get(position)
            val aDate = info.firstName
            var outputDateString = ""
            try {

                // firstName holds the date text in the app's date pattern, and it is rewritten as
                // weekday, month name and day in the default locale. A ParseException leaves the
                // header blank, while a null firstName throws.
                val inputdf = SimpleDateFormat(DateTimeUtils.getDatePattern(), Locale.forLanguageTag("en_US"))
                val convertedDate: Date? = inputdf.parse(aDate!!)
                val outputdf = SimpleDateFormat("EEEE, MMMM d", Locale.getDefault())

                outputDateString = outputdf.format(convertedDate!!) ?: ""
            } catch (e: ParseException) {
                Logger2.debug("g", "Exception while parsing date format " + e.message)
            }
            holder.binding.text = outputDateString
        } else {
            // Reached only if a holder of another class is bound, which onCreateViewHolder never
            // creates.
            Logger2.warn(HomeCardEventsAdapter::class.java.simpleName, "view-holder not found")
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Only view type 2 gets a date header; every other status is inflated as an event row.
        return if (viewType == 2) {
            val binding = DataBindingUtil.inflate<TextItemBinding>(
                layoutInflater,
                R.layout.home_card_events_widget_date,
                parent,
                false,
                null
            )
            DateHeaderViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<BaseItemBinding>(
                layoutInflater,
                R.layout.home_events_row_item,
                parent,
                false,
                null
            )
            EventRowViewHolder(binding)
        }
    }

    interface EventSelectCallback {
        fun onEventSelected(nameInfo: NameInfo)

        /** A tap on an event row; the same as onEventSelected. */
        fun onItemClick(nameInfo: NameInfo) = onEventSelected(nameInfo)
    }

    inner class DateHeaderViewHolder(val binding: TextItemBinding) : ViewHolder(binding.root)

    inner class EventRowViewHolder(val binding: BaseItemBinding) : ViewHolder(binding.root)
}
