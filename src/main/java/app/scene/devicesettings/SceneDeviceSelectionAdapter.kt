/*
 * Each position in items is either a header or a device row, decided per item by isHeader.
 * getItemViewType maps that to HEADER or DEVICE, and onCreateViewHolder inflates the matching
 * layout. Binding a device row wires its check box straight to the item, so a tick writes enabled
 * into the shared items list. After each change the callback hears whether any device row is still
 * enabled. Headers never count towards that answer.
 */
package app.scene.devicesettings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldeto.tc2.automation.common.view.ViewClickDispatcher
import com.caldeto.tc2.scenes.data.model.SceneDeviceSelectionItem
import com.northstar.connect.R

/**
 * The device step of the scene editor: category headers followed by their devices, each device
 * with a check box that puts it in or out of the scene (the item's enabled flag).
 */
class SceneDeviceSelectionAdapter(
    val items: ArrayList<SceneDeviceSelectionItem>,
    val callback: SelectionCallback?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called after each check box change with the result of hasSelection, for example false once
     * the last ticked device is cleared.
     */
    interface SelectionCallback {
        fun onSelectionChanged(hasSelection: Boolean)
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText: TextView = view.findViewById<TextView>(R.id.scene_device_category_title)!!
        val iconImage: ImageView = view.findViewById<ImageView>(R.id.scene_device_category_icon)!!
    }

    class SceneDeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = view.findViewById<TextView>(R.id.scene_device_name)!!
        /**
         * Unlike the other views, this may be null: if the layout has no check box, binding skips
         * the box but still sets the name and visibility.
         */
        var checkBox: CheckBox? = view.findViewById<CheckBox>(R.id.scene_device_checkbox)
    }

    /** A header row carries a category but no device type. */
    private fun isHeader(item: SceneDeviceSelectionItem) = item.type == -1 && item.category != null

    override fun getItemViewType(position: Int): Int = if (isHeader(items[position])) HEADER else DEVICE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == HEADER) {
            HeaderViewHolder(inflater.inflate(R.layout.scene_device_category_row_item, parent, false))
        } else {
            SceneDeviceViewHolder(inflater.inflate(R.layout.scene_device_selection_row_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is HeaderViewHolder) {
            holder.titleText.text = item.category?.name
            // Subtype is used as a drawable resource id here; a null subtype leaves whatever icon
            // the reused row already shows.
            item.subtype?.let { holder.iconImage.setImageResource(it) }
            return
        }
        val deviceHolder = holder as SceneDeviceViewHolder
        deviceHolder.nameText.text = item.name
        // Hidden items stay in items and in getItemCount; GONE only collapses their row.
        deviceHolder.itemView.visibility = if (item.visible) View.VISIBLE else View.GONE
        // The old listener is removed before the state is set, so restoring the box of a reused
        // row does not write into the previous row's item.
        deviceHolder.checkBox?.setOnCheckedChangeListener(null)
        deviceHolder.checkBox?.isChecked = item.enabled
        deviceHolder.checkBox?.setOnCheckedChangeListener { _, isChecked ->
            item.enabled = isChecked
            callback?.onSelectionChanged(hasSelection())
        }
        deviceHolder.itemView.setOnClickListener(ViewClickDispatcher(16, deviceHolder))
    }

    override fun getItemCount(): Int = items.size

    /**
     * Scans in order and returns true at the first non-header item that is enabled; an empty list
     * gives false.
     */
    fun hasSelection(): Boolean = items.any { !isHeader(it) && it.enabled }

    companion object {
        private const val HEADER = 0
        private const val DEVICE = 1
    }
}
