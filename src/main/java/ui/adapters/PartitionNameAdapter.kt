package ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of partition names; tapping a row hands its position to [listener]
 * (through the shared ItemClickListener, kind 2).
 */
abstract class PartitionNameAdapter(val listener: PartitionClickListener) :
    RecyclerView.Adapter<PartitionNameAdapter.PartitionNameViewHolder>() {

    interface PartitionClickListener {
        fun onPartitionClicked(position: Int)
    }

    class PartitionNameViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /** The row's adapter position. */
        fun g(): Int = adapterPosition
    }
}
