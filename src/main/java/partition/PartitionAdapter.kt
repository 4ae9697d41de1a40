package partition

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.genericlist.TCItemTouchAdapter
import com.caldeto.tc2.network.partition.Partitions
import com.northstar.connect.R
import ui.touch.TouchViewHolder

/**
 * type holds the preselected partition id, not a row index; -2 means nothing is preselected.
 */
class PartitionAdapter(private var type: Int, private val partitions: ArrayList<Partitions>, private val listener: OnPartitionSelectedListener?) : TCItemTouchAdapter() {

    /** Preselects the partition with this id (-2: none) until a row is tapped. */
    fun preselect(partitionId: Int) {
        type = partitionId
    }
    // index of the partition the user tapped, -1 until one is tapped
    private var selectedPosition = -1

    /**
     * Creates the view holder for a partition row
     *
     * @param parent the parent the row is inflated into
     * @param viewType view type of the row
     * @return View holder for the row
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.adapter_select_lock_item, parent, false)
        return PartitionViewHolder(view)
    }

    /**
     * Binds the partition name and its selection state to the holder
     *
     * @param holder The Holder which has UI elements
     * @param position current position of items in RV
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myHolder = holder as PartitionViewHolder
        val addedLocationName = partitions[position].getPartitionName()
        myHolder.titleView.text = addedLocationName
        // until a row is tapped, the partition whose id equals type is checked (type -2 checks none)
        myHolder.radioButton.isChecked = if (selectedPosition == -1 && type != -2)
            // This compares partition ids, so a type that matches no partition leaves every row
            // unchecked.
            partitions[position].getPartitionId() == type
        else
            position == selectedPosition
    }
    override fun getItemCount(): Int {
        return partitions.size
    }
    interface OnPartitionSelectedListener {
        fun onSelected(position:Int)
    }
    inner class PartitionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener, TouchViewHolder {
        val titleView: TCTextView = itemView.findViewById(R.id.tv_radio_title)
         val radioButton: AppCompatRadioButton = itemView.findViewById(R.id.radio_selection)

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * Colour 0 is fully transparent, which clears the highlight while the row is picked up.
         */
        override fun onItemSelected() {
            itemView.setBackgroundColor(0)
        }

        /**
         * The row gets a light grey background again once the touch interaction ends.
         */
        override fun onItemClear() {
            itemView.setBackgroundColor(Color.LTGRAY)
        }

        override fun onClick(v: View) {
            selectedPosition = adapterPosition
            this@PartitionAdapter.notifyDataSetChanged()
            // The listener gets the row index, not the partition id. A null listener makes every
            // tap throw.
            listener!!.onSelected(selectedPosition)
        }
    }
}
