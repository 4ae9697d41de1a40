package app.devicelist

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of e-mail addresses (two texts a row) with one selected row; tapping a text (the shared
 * click listeners, kind 4) hands that address to [callback] and moves the selection.
 */
abstract class WidgetPresenter(val callback: EmailCallback) :
    RecyclerView.Adapter<WidgetPresenter.ItemViewHolder>() {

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

    /** Redraws every row. */
    fun g() = notifyDataSetChanged()

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val firstTextView: TextView = view.findViewById(android.R.id.text1)
        val secondTextView: TextView = view.findViewById(android.R.id.text2)

        /** The row's adapter position. */
        fun g(): Int = adapterPosition
    }
}
