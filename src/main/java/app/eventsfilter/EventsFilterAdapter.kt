/*
 * Backs an expandable filter list whose groups are HistoryRecord items and whose children are each
 * record's HistoryEntry entries. getGroupView picks a layout from the record id: a header, a
 * header with a date selector, a start and end date block, or an expandable row with a radio
 * button. getChildView picks a layout from the entry level: a check box, a radio button, or a
 * plain check box. Each view hands the adapter to its click listener. toggleChild and
 * selectSingleChild change selected, count and expanded in groups, then call notifyDataSetChanged
 * so the list is rebuilt from that state.
 */
package app.eventsfilter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import app.history.HistoryEntry
import app.history.HistoryRecord
import app.weather.base.WeatherRefreshListener
import com.northstar.connect.R

class EventsFilterAdapter(val context: Context?, val listCallbacks: WeatherRefreshListener) :
    BaseExpandableListAdapter() {

    /**
     * Groups shown by the list, in position order, and each group's entries are its children. The
     * view and selection methods index into it with the positions the list passes in, so it must
     * only change together with notifyDataSetChanged.
     */
    var groups = arrayListOf<HistoryRecord>()
    /**
     * When false, a selection in one group clears the selections, counts and expanded flags of
     * every other group through collapseOtherGroups.
     */
    var multiExpand = false
    /**
     * Check-box toggle: flips the child, adjusts count, and sets expanded only when every entry in
     * the group is selected. Example: with 3 entries and count 2, selecting the third gives count
     * 3, so expanded becomes true; deselecting one gives 2, so expanded becomes false.
     */
    fun toggleChild(groupPosition: Int, child: HistoryEntry) {
        child.selected = !child.selected
        updateGroupCount(groupPosition, child)
        with(groups[groupPosition]) {
            // If count has run past the entry total, it restarts from zero and counts this child
            // again. Example: a count of 3 on 3 entries becomes 4 when another child is selected,
            // so it is reset and then becomes 1.
            if (count > entries.size) {
                count = DEFAULT_VALUE
                updateGroupCount(groupPosition, child)
            }
        }
        // Runs after the count update, so this group's count survives. collapseOtherGroups also
        // clears expanded on this group, which the next block recomputes.
        if (!multiExpand) {
            collapseOtherGroups(groupPosition)
        }
        with(groups[groupPosition]) {
            expanded = count == entries.size
        }
        notifyDataSetChanged()
    }

    /**
     * Radio button selection
     */
    fun selectSingleChild(groupPosition: Int, childPosition: Int, child: HistoryEntry) {
        child.selected = true
        // Clears every other entry by index, so only one entry in the group stays selected,
        // provided child is the entry at childPosition.
        groups[groupPosition].entries.indices.forEachIndexed { i, _ ->
            if (childPosition != i) {
                groups[groupPosition].entries[i].selected = false
            }
        }
        if (!multiExpand) {
            collapseOtherGroups(groupPosition)
        }
        notifyDataSetChanged()
    }

    /**
     * Must run after selected has been flipped: it adds one for a child that is now selected and
     * subtracts one otherwise, with no bounds of its own.
     */
    fun updateGroupCount(groupPosition: Int, child: HistoryEntry) {
        if (child.selected) {
            groups[groupPosition].count++
        } else {
            groups[groupPosition].count--
        }
    }

    /**
     * Clears the expanded flag on every group, including groupPosition. Selections are cleared
     * only in the other groups, and their counts are reset to zero.
     */
    fun collapseOtherGroups(groupPosition: Int) {
        groups.indices.forEachIndexed { index, _ ->
            groups[index].expanded = false
            if (groupPosition != index) {
                // Resetting the other groups' counts to DEFAULT_VALUE matches their entries, all
                // of which are deselected just below.
                groups[index].count = DEFAULT_VALUE
                groups[index].entries.indices.forEachIndexed { pos, _ ->
                    groups[index].entries[pos].selected = false
                }
            }
        }
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return groups[groupPosition].entries[childPosition]
    }

    /**
     * Child and group ids are their positions. Because hasStableIds returns true, they stay valid
     * only while groups and entries keep their order.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        // Picks a layout by the entry's level. convertView is never reused, so each call inflates
        // a fresh row. A level other than 100, 105 or 106 leaves view unassigned, and reading it
        // at the return throws UninitializedPropertyAccessException.
        lateinit var view: View
        when (groups[groupPosition].entries[childPosition].level) {
            // security filter item
            100 -> {
                view = LayoutInflater.from(this.context).inflate(R.layout.layout_events_filter_events_child_item_security, parent, false)
                view.findViewById<TextView>(R.id.item_text).text = groups[groupPosition].entries[childPosition].name
                val checkBox = view.findViewById<AppCompatCheckBox>(R.id.checked_item)
                // setOnClickListener also makes the row clickable, so with a null listener the row
                // takes taps itself and only the check box acts on them.
                view.setOnClickListener(null)
                val childEntry = groups[groupPosition].entries[childPosition]
                checkBox.setOnClickListener(ChildFilterClickListener(this, groupPosition, childEntry))
                // Checked state is set from the model on every call, since each row is newly
                // inflated.
                checkBox.isChecked = childEntry.selected
                if (childEntry.selected) {
                    // Called every time a selected row is built, not only on a click, so it fires
                    // again whenever the list redraws.
                    listCallbacks.onRefreshFinished()
                }
            }

            // video filter item
            105 -> {
                view = LayoutInflater.from(this.context).inflate(R.layout.layout_events_filter_events_child_item_video, parent, false)
                view.findViewById<TextView>(R.id.item_text).text = groups[groupPosition].entries[childPosition].name
                val radio = view.findViewById<AppCompatRadioButton>(R.id.selected_item)
                view.setOnClickListener(null)
                val childEntry = groups[groupPosition].entries[childPosition]
                radio.isChecked = childEntry.selected
                // Unlike the check-box rows, the radio listener also receives childPosition.
                radio.setOnClickListener(ChildPositionClickListener(this, groupPosition, childPosition, childEntry))
                if (childEntry.selected) {
                    listCallbacks.onRefreshFinished()
                }
            }

            // checkbox filter item
            106 -> {
                view = LayoutInflater.from(this.context).inflate(R.layout.layout_events_filter_checkbox, parent, false)
                view.findViewById<TextView>(R.id.item_text).text = groups[groupPosition].entries[childPosition].name
                val checkBox = view.findViewById<AppCompatCheckBox>(R.id.checked_item)
                view.setOnClickListener(null)
                val childEntry = groups[groupPosition].entries[childPosition]
                checkBox.isChecked = childEntry.selected
                // Rows of this level never call onRefreshFinished, even when selected.
                checkBox.setOnClickListener(ChildFilterItemClickListener(this, groupPosition, childEntry))
            }
        }
        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return groups[groupPosition].entries.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return groups[groupPosition]
    }

    override fun getGroupCount(): Int {
        return groups.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        lateinit var view: View
        // The layout is chosen by the record's id, not its position. An id outside 101 to 104
        // leaves view unassigned and throws at the return, as in getChildView.
        val type = groups[groupPosition].id
        val title = groups[groupPosition].title
        when (type) {
            // headers; 103 also shows the date selector
            101, 103 -> {
                view = LayoutInflater.from(this.context).inflate(R.layout.layout_events_filter_events_header, parent, false)
                view.findViewById<TextView>(R.id.header_text).text = title
                if (type == 103) {
                    view.findViewById<ImageView>(R.id.date_selector).visibility = View.VISIBLE
                    view.findViewById<ImageView>(R.id.date_selector).setOnClickListener(androidx.media3.ui.CommonClickListener(7, this))
                }
            }
            // start and end date and time
            104 -> {
                view = LayoutInflater.from(this.context).inflate(R.layout.layout_events_filter_start_end_date, parent, false)
                view.findViewById<TextView>(R.id.start_date).text = groups[groupPosition].startText
                view.findViewById<TextView>(R.id.end_date).text = groups[groupPosition].endText
                // The time fields are filled from noteText and detailText.
                view.findViewById<TextView>(R.id.start_time).text = groups[groupPosition].noteText
                view.findViewById<TextView>(R.id.end_time).text = groups[groupPosition].detailText
            }
            // expandable item with a radio button
            102 -> {
                view = LayoutInflater.from(this.context).inflate(R.layout.layout_events_filter_normal_item, parent, false)
                view.findViewById<TextView>(R.id.item_text).text = title
                val imageView = view.findViewById<ImageView>(R.id.expand_collapse_image_view)
                // Groups without entries hide the arrow, since they have nothing to expand.
                if (groups[groupPosition].entries.size > 0) {
                    // isExpanded is the list's own expansion state, while the radio button below
                    // shows the adapter's expanded flag; the two are tracked separately.
                    when (isExpanded) {
                        true -> {
                            // This branch needs a non-null context; a null one throws here.
                            imageView.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.up_arrow))
                        }
                        else -> {
                            imageView.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.down_arrow))
                        }
                    }
                } else {
                    imageView.visibility = View.GONE
                }
                view.findViewById<AppCompatRadioButton>(R.id.checked_item).isChecked = groups[groupPosition].expanded
                view.findViewById<AppCompatRadioButton>(R.id.checked_item).setOnClickListener(FilterOrSaveClickListener(this, groupPosition, DEFAULT_VALUE))
            }
        }
        return view
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    companion object {

        /**
         * Value that reset counts return to; it is also passed to FilterOrSaveClickListener.
         */
        const val DEFAULT_VALUE = 0

    }

}
