/*
 * Shows each BLE device's name in one RecyclerView row and hands taps on that name to
 * ViewClickDispatcher with kind 4 and the row position. The device list and selection listener are
 * exposed through read-only properties so that dispatcher can reach them.
 */
package app.panel2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ble.device.PanelSelectedListener
import com.caldeto.tc2.ble.BleDevice
import com.caldeto.tc2.login.view.ViewClickDispatcher
import com.northstar.connect.R

class PanelListAdapter(val context: Context, private val devices: List<BleDevice>, val mPanelSelectedListener: PanelSelectedListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return devices.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only builds PanelViewHolder, so this cast holds for every row.
        val panelHolder = holder as PanelViewHolder
        val name = devices[position].name
        panelHolder.nameView.text = name
        // A new listener is set on each bind so the captured position follows the row when a
        // holder is reused.
        panelHolder.nameView.setOnClickListener(ViewClickDispatcher(this, position, 4))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return PanelViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_panel_display_row, parent, false))
    }

    /** The panels shown and the selection listener, as ViewClickDispatcher (kind 4) reads them. */
    val bleDevices: List<BleDevice>
        get() = devices
    val listener: PanelSelectedListener?
        get() = mPanelSelectedListener

    inner class PanelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.panel_name_tv)
    }
}
