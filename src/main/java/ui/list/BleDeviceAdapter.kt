package ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldeto.tc2.ble.BleDevice
import com.caldeto.tc2.core.panelsecurityactions.view.ItemClickListener
import com.northstar.connect.R

/**
 * A list of Bluetooth devices with one selected row; tapping a row (the shared ItemClickListener,
 * kind 5) moves the selection and hands the position to [itemClickListener].
 */
open class BleDeviceAdapter(val itemClickListener: (Int) -> Unit) :
    RecyclerView.Adapter<BleDeviceAdapter.BleDeviceViewHolder>() {

    var selectedPosition: Int = -1

    /** The devices listed; the camera setup screen refills this same list in place. */
    var devices: List<BleDevice> = emptyList()

    /** The camera setup screen's list of discovered cameras. */
    constructor(context: Context, devices: List<BleDevice>, itemClickListener: (Int) -> Unit) :
        this(itemClickListener) {
        this.devices = devices
    }

    override fun getItemCount(): Int = devices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BleDeviceViewHolder =
        BleDeviceViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.ble_device_list_item, parent, false)
        )

    override fun onBindViewHolder(holder: BleDeviceViewHolder, position: Int) {
        val device = devices[position]
        // A device without a name is listed by its address.
        holder.name?.text = if (device.name.isNullOrBlank()) device.address else device.name
        holder.selected?.isChecked = position == selectedPosition
        holder.itemView.setOnClickListener(ItemClickListener(5, this, holder))
    }

    class BleDeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView? = view.findViewById(R.id.ble_device_name)
        val selected: RadioButton? = view.findViewById(R.id.ble_device_selected)
    }
}
