/*
 * Lists snooze times in a RecyclerView where only the row at selectedPosition shows its radio
 * button. A tap on a row moves the selection, rebinds the old and new rows, and reports the new
 * position to the listener. Binding also copies the selection state into each item's isSelected
 * flag.
 */
package app.unicorn.setup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.steps.SnoozeTimeItem
import com.caldeto.tc2.customviews.TCTextView
import com.northstar.connect.R

class SnoozeTimeAdapter(
        private val snoozeTimes: List<SnoozeTimeItem>,
        val itemClickListener: OnItemClickListener
) : RecyclerView.Adapter<SnoozeTimeAdapter.ViewHolder>() {
    /**
     * NO_POSITION means nothing is selected, so no row shows its radio until a tap. Assigning this
     * field from outside does not refresh any rows.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    interface OnItemClickListener {
        fun onItemClick(position: Int)

        /** A row was picked; the same as onItemClick. */
        fun onItemSelected(position: Int) = onItemClick(position)
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.settings_unicorn_tick_item,
                parent, false
        )
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int
    ) {
        val item = snoozeTimes[position]
        // The radio is already checked in init, so showing or hiding it is the only selection
        // marker.
        holder.selectedRadio.visibility =
                if (position == selectedPosition) View.VISIBLE else View.GONE

        holder.labelView.text = item.snoozeTime
        // Only bound rows update isSelected, so items that are not rebound keep their old flag.
        item.isSelected = position == selectedPosition
    }

    override fun getItemCount(): Int {
        return snoozeTimes.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val selectedRadio: RadioButton = itemView.findViewById(R.id.settings_unicorn_selected_rb)
        val labelView: TCTextView = itemView.findViewById(R.id.settings_unicorn_label)

        init {
            selectedRadio.isChecked = true
            // selects the tapped row and reports its position
            itemView.setOnClickListener {
                // Both rows are refreshed so the old one hides its radio. For example, moving from
                // row 2 to row 5 rebinds rows 2 and 5, and the first tap rebinds only the new row.
                val previousSelectedPosition = selectedPosition
                selectedPosition = adapterPosition
                if (previousSelectedPosition != RecyclerView.NO_POSITION) {
                    notifyItemChanged(previousSelectedPosition)
                }
                notifyItemChanged(selectedPosition)
                itemClickListener.onItemClick(selectedPosition)
            }
        }
    }
}
