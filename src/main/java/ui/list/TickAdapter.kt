package ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.caldeto.tc2.video.unicorn.data.model.TickItemData

/**
 * A single-choice list: each row shows an option's label with a tick on the selected one. Tapping a
 * row moves the tick there and hands the row's position to [listener].
 */
class TickAdapter(
    private val items: MutableList<TickItemData>,
    private val listener: OnTickSelectedListener?
) : RecyclerView.Adapter<TickAdapter.TickViewHolder>() {

    interface OnTickSelectedListener {
        fun onTickSelected(location: Int)
    }

    class TickViewHolder(val textView: CheckedTextView) : RecyclerView.ViewHolder(textView)

    /** Ticks the item at [position] (and only it) without telling the listener. */
    fun selectItem(position: Int) {
        items.forEachIndexed { index, item -> item.checked = index == position }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TickViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
        return TickViewHolder(view)
    }

    override fun onBindViewHolder(holder: TickViewHolder, position: Int) {
        val item = items[position]
        holder.textView.text = item.label
        holder.textView.isChecked = item.checked
        holder.textView.setOnClickListener {
            val selected = holder.adapterPosition
            if (selected != RecyclerView.NO_POSITION) {
                selectItem(selected)
                listener?.onTickSelected(selected)
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
