/*
 * Supplies sticky day headers for a list of BradeTor clips, grouped by the date part of each
 * item's dateTime string. getHeaderId turns that date part into an id, so items with the same date
 * part share one header. bindHeaderData re-parses the full dateTime to show the weekday, month
 * name and day in the inflated top_header view.
 */
package app.clips.ui

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import logging.Logger2
import app.sticky.HeaderAdapter
import bradetor.BradeTor
import com.caldeto.tc2.customviews.TCTextView
import com.northstar.connect.R
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.StringTokenizer

class TopHeaderAdapter(private val items: List<BradeTor>) : HeaderAdapter<TopHeaderAdapter.HeaderViewHolder> {
    override fun getHeaderId(position: Int): Long {
        // Returns -1 for NO_POSITION, an empty list, an index past the end or a null dateTime.
        return if (position == RecyclerView.NO_POSITION || items.isEmpty() || position > items.size - 1) {
            -1L
        } else {

            val dateTime: String? = items[position].dateTime ?: return -1L
            val dateStr =
                if (dateTime != null) StringTokenizer(dateTime).nextToken() else ""
            dateStr.hashCode().toLong()
        }
    }

    override fun bindHeaderData(header: HeaderViewHolder?, position: Int) {
        var mConvertedDate = ""
        val dateFormat: DateFormat = SimpleDateFormat(
            "MM/dd/yyyy hh:mm:ss a",
            Locale.US
        )
        val targetFormat: DateFormat = SimpleDateFormat("EEEE, MMMM d", Locale.getDefault())
        // When the position is out of range or dateTime is null, the header is left untouched and
        // keeps whatever text it had.
        if (!items.isEmpty()
            && position < items.size && items[position].dateTime != null
        ) {
            val date: String? = items[position].dateTime
            // The input is parsed with the fixed US pattern and output in the device locale. On a
            // ParseException the error is logged and the title is set to the empty string.
            try {
                mConvertedDate = targetFormat.format(dateFormat.parse(date))
                Logger2.info("g", "mConvertedDate: $mConvertedDate")
            } catch (e: ParseException) {
                Logger2.error("g", "ParseException$e")
            }
            header?.titleView?.setValidText(mConvertedDate)
        }
    }

    override fun onCreateHeaderViewHolder(parent: RecyclerView): HeaderViewHolder {
        val inflate: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.top_header, parent, false)
        return HeaderViewHolder(inflate)
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TCTextView = itemView.findViewById(R.id.title)
        val lineView: View = itemView.findViewById(R.id.line)
    }
}
