package app.devicelist

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of e-mail addresses (two texts a row) with one selected row; tapping a text (the shared
 * click listeners, kind 4) hands that address to [callback] and moves the selection.
 * Made with a context and zones, it is the VAV sensor list instead: one row per zone (name and
 * zone number) with a switch; a switch change (the shared switch listener, zone mode) sets the
 * zone's enabled flag and tells [listener].
 */
open class WidgetPresenter(val callback: EmailCallback) :
    RecyclerView.Adapter<WidgetPresenter.ItemViewHolder>() {

    /** The rows of the e-mail list. */
    var emailAddresses: List<String> = emptyList()

    /** The rows of the sensor list (zone mode). */
    var zones: List<com.caldeto.tc2.home.data.model.response.ZoneInfo> = emptyList()

    private var zoneMode = false

    constructor(context: android.content.Context, zones: List<com.caldeto.tc2.home.data.model.response.ZoneInfo>) :
        this(object : EmailCallback {
            override fun onEmailSelected(emailAddress: String) {}
        }) {
        this.zones = zones
        zoneMode = true
    }

    override fun getItemCount(): Int = if (zoneMode) zones.size else emailAddresses.size

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): ItemViewHolder {
        val layout = if (zoneMode) com.northstar.connect.R.layout.vav_sensor_row else android.R.layout.simple_list_item_2
        return ItemViewHolder(android.view.LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        if (zoneMode) {
            val zone = zones[position]
            holder.firstTextView.text = zone.zoneName
            holder.secondTextView.text = zone.zoneId.toString()
            holder.itemView.findViewById<android.widget.CompoundButton>(com.northstar.connect.R.id.vav_sensor_switch)?.let {
                // The listener is dropped before the state is set, so binding reports no change.
                it.setOnCheckedChangeListener(null)
                it.isChecked = zone.enabled
                it.setOnCheckedChangeListener(app.widget.SwitchCheckedListener(2, zone, this))
            }
        } else {
            holder.firstTextView.text = emailAddresses[position]
            holder.secondTextView.text = ""
            holder.itemView.isSelected = position == mPartnerCameraInstallationState.selectedPosition
            holder.firstTextView.setOnClickListener(
                com.caldeto.tc2.core.panelsecurityactions.view.MultiClickListener(4, this, holder))
        }
    }

    /** Which row is selected; -1 when none. */
    class SelectionState {
        var selectedPosition: Int = -1
    }

    val mPartnerCameraInstallationState = SelectionState()

    interface EmailCallback {
        fun onEmailSelected(emailAddress: String)
    }

    /** Told when a zone row's switch changes (the shared switch listener's zone mode). */
    interface ZoneSelectionListener {
        fun onZoneSelectionChanged(zoneInfo: com.caldeto.tc2.home.data.model.response.ZoneInfo)

        /** The same report, under the name the shared switch listener calls. */
        fun onZoneChecked(zoneInfo: com.caldeto.tc2.home.data.model.response.ZoneInfo) = onZoneSelectionChanged(zoneInfo)
    }

    var listener: ZoneSelectionListener? = null

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val firstTextView: TextView = view.findViewById(android.R.id.text1)
        val secondTextView: TextView = view.findViewById(android.R.id.text2)
    }
}
