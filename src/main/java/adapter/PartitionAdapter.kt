/*
 * Binds partitions to radio rows. It remembers the chosen partition by id in selectedPartitionId
 * but reports a pick by row position. Binding checks the row whose id matches, so no row is
 * checked if the starting id matches no partition.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldeto.tc2.network.partition.Partitions
import com.northstar.connect.R

/**
 * The partitions a doorbell can belong to, one radio row each. The row of selectedPartitionId is
 * checked until the user taps another row; a tap tells the listener the row's position.
 */
class PartitionAdapter(
    private val partitions: ArrayList<Partitions>,
    private var selectedPartitionId: Int,
    private val listener: PartitionSelectedListener?
) : RecyclerView.Adapter<PartitionAdapter.PartitionHolder>() {

    interface PartitionSelectedListener {
        fun onPartitionSelected(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartitionHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_select_lock_item, parent, false)
        return PartitionHolder(view)
    }

    override fun onBindViewHolder(holder: PartitionHolder, position: Int) {
        val partition = partitions[position]
        holder.title.text = partition.getPartitionName()
        holder.radio.isChecked = partition.getPartitionId() == selectedPartitionId
        val select = View.OnClickListener {
            // Read at tap time so a moved row reports its current position; NO_POSITION, a row on
            // its way out, is ignored.
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                selectedPartitionId = partitions[pos].getPartitionId()
                // Rebinds all rows so that only the new partition's radio stays checked.
                notifyDataSetChanged()
                // The listener gets the row position, not the partition id stored above.
                listener?.onPartitionSelected(pos)
            }
        }
        holder.itemView.setOnClickListener(select)
        holder.radio.setOnClickListener(select)
    }

    override fun getItemCount(): Int = partitions.size

    class PartitionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tv_radio_title)
        val radio: RadioButton = itemView.findViewById(R.id.radio_selection)
    }
}
