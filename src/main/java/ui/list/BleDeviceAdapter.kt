package ui.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of Bluetooth devices with one selected row; tapping a row (the shared ItemClickListener,
 * kind 5) moves the selection and hands the position to [itemClickListener].
 */
abstract class BleDeviceAdapter(val itemClickListener: (Int) -> Unit) :
    RecyclerView.Adapter<BleDeviceAdapter.BleDeviceViewHolder>() {

    var selectedPosition: Int = -1

    /** Redraws the row at [position]. */
    fun h(position: Int) = notifyItemChanged(position)

    class BleDeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /** The row's adapter position. */
        fun g(): Int = adapterPosition
    }
}
