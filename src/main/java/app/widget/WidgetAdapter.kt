/*
 * Shows a list of headers, location names and camera rows, where each WidgetAdapterItem carries
 * its view type and a WidgetHolder. onCreateViewHolder picks the layout by view type and
 * onBindViewHolder fills the row. Camera rows get a switch whose changes go through
 * SwitchCheckedListener in mode 0 back to listener, and location rows get a MultiClickListener in
 * mode 2. Any view type other than the header or location constant is built as a camera row.
 */
package app.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.home.callbacks.DeviceType
import app.home.response.WidgetHolder
import com.caldeto.tc2.core.panelsecurityactions.view.MultiClickListener
import com.caldeto.tc2.customviews.TCTextView
import com.northstar.connect.R

class WidgetAdapter(private val items: List<WidgetAdapterItem<WidgetHolder>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set by the owner; while it is null, toggles still update the item's isActive but notify no
     * one.
     */
    var listener: WidgetToggleListener? = null

    /** The rows, as the widget list refills them (the same list the adapter shows). */
    @Suppress("UNCHECKED_CAST")
    val faWidgets: ArrayList<Any?>
        get() = items as ArrayList<Any?>

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            WIDGET_HEADER -> {
                val view = layoutInflater.inflate(R.layout.top_header, parent, false)
                HeaderViewHolder(view)
            }
            WIDGET_LOC_NAME -> {
                val view = layoutInflater.inflate(R.layout.lyric_location_item, parent, false)
                LocationViewHolder(view)
            }
            else -> {
                val view = layoutInflater.inflate(R.layout.home_card_camera_selection_row, parent, false)
                CameraViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val id = items[position].viewType
        val widget = items[position].model
        when (id) {
            WIDGET_HEADER -> {
                val headerViewHolder = holder as? HeaderViewHolder
                headerViewHolder?.titleView?.text = widget?.item?.name ?: ""
            }
            WIDGET_CAMERA -> {
                val cameraViewHolder = holder as? CameraViewHolder
                cameraViewHolder?.nameView?.text = widget?.item?.name ?: ""
                if (cameraViewHolder?.switchView?.visibility != View.VISIBLE) {
                    cameraViewHolder?.switchView?.visibility = View.VISIBLE
                }
                // The old listener is detached before isChecked is set, so restoring a recycled
                // row's state does not fire a toggle for the wrong item.
                cameraViewHolder?.switchView?.setOnCheckedChangeListener(null)
                // Throws NullPointerException if the model, its item or isActive is null.
                cameraViewHolder?.switchView?.isChecked = widget?.item?.isActive!!
                // A fresh listener tied to this row's item, so later toggles change that item's
                // isActive and call listener.onToggle with its type.
                cameraViewHolder?.switchView?.setOnCheckedChangeListener(SwitchCheckedListener(0,items[position],
                    this@WidgetAdapter))
            }
            else -> {
                val loc = holder as? LocationViewHolder
                loc?.locNameView?.text = widget?.item?.name ?: ""

                loc?.apply {
                    // Taps on the whole location row go to a MultiClickListener given mode 2, this
                    // row's item and this adapter.
                    rootView.setOnClickListener(MultiClickListener(2,items[position],this@WidgetAdapter))
                }

            }
        }
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView = view
        val titleView: TCTextView = view.findViewById(R.id.title)
    }

    inner class LocationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView = view
        val locNameView: TCTextView = view.findViewById(R.id.loc_name)
    }

    inner class CameraViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView = view
        val nameView: TCTextView = view.findViewById(R.id.cameraName)
        val switchView: SwitchCompat = view.findViewById(R.id.cameraSelectionSwitch)
    }

    interface WidgetToggleListener {
        fun onToggle(item: DeviceType, status: Boolean)
    }

    companion object {
        /**
         * View type codes stored in each WidgetAdapterItem.viewType and compared in
         * onCreateViewHolder and onBindViewHolder.
         */
        const val WIDGET_HEADER = 777
        const val WIDGET_LOC_NAME = 888
        const val WIDGET_CAMERA = 999
    }
}
