package ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldeto.tc2.core.panelsecurityactions.view.ItemClickListener

/**
 * A list of partition names; tapping a row hands its position to [listener]
 * (through the shared ItemClickListener, kind 2).
 */
open class PartitionNameAdapter(val listener: PartitionClickListener) :
    RecyclerView.Adapter<PartitionNameAdapter.PartitionNameViewHolder>() {

    /** The names shown, one a row; null shows an empty list. */
    var partitionNames: List<String>? = null
    var context: Context? = null

    /** The keypad's form: the names, a context for the rows and the screen told of a pick. */
    constructor(partitionNames: List<String>?, context: Context?, nameListener: PartitionNameListener) :
        this(object : PartitionClickListener {
            override fun onPartitionClicked(position: Int) {
                nameListener.onPartitionSelected(position)
            }
        }) {
        this.partitionNames = partitionNames
        this.context = context
    }

    interface PartitionClickListener {
        fun onPartitionClicked(position: Int)
    }

    /** Told the index of the partition the user picked. */
    interface PartitionNameListener {
        fun onPartitionSelected(selectedPartitionIndex: Int)
    }

    class PartitionNameViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartitionNameViewHolder {
        val row = TextView(context ?: parent.context)
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        row.setPadding(padding, padding, padding, padding)
        row.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return PartitionNameViewHolder(row)
    }

    override fun onBindViewHolder(holder: PartitionNameViewHolder, position: Int) {
        (holder.itemView as TextView).text = partitionNames?.get(position)
        holder.itemView.setOnClickListener(ItemClickListener(2, this, holder))
    }

    override fun getItemCount(): Int = partitionNames?.size ?: 0
}
