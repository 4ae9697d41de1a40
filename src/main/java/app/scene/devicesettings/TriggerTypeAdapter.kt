/*
 * Rows are inflated from one layout and filled from items. The selected flag drives both the check
 * image and the row view's own selected state. Taps go through an ItemClickListener of kind 3,
 * built with this adapter and the holder. The listener is a public var that stays null until
 * assigned.
 */
package app.scene.devicesettings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.lormelor.TriggerTypeRowItem
import com.caldeto.tc2.core.panelsecurityactions.view.ItemClickListener
import com.northstar.connect.R

/**
 * The rows of the scene trigger step (during a time, triggered by a device, manual), one of them
 * marked as selected. A tap is handed to the listener with the row's item and position.
 */
class TriggerTypeAdapter(var items: ArrayList<TriggerTypeRowItem>?) :
    RecyclerView.Adapter<TriggerTypeAdapter.TriggerTypeViewHolder>() {

    interface TriggerTypeListener {
        fun onItemSelected(triggerType: TriggerTypeRowItem, position: Int)
    }

    var listener: TriggerTypeListener? = null

    class TriggerTypeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText: TextView = view.findViewById<TextView>(R.id.trigger_type_title)!!
        val descriptionText: TextView = view.findViewById<TextView>(R.id.trigger_type_description)!!
        val selectedImage: ImageView = view.findViewById<ImageView>(R.id.trigger_type_selected)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TriggerTypeViewHolder =
        TriggerTypeViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.scene_trigger_type_row_item, parent, false)
        )

    override fun onBindViewHolder(holder: TriggerTypeViewHolder, position: Int) {
        // A null items list binds nothing; getItemCount already returns 0 in that case.
        val item = items?.get(position) ?: return
        holder.titleText.text = item.primaryText
        holder.descriptionText.text = item.secondaryText
        // INVISIBLE rather than GONE keeps the image's space, so selected and unselected rows line
        // up.
        holder.selectedImage.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
        holder.itemView.isSelected = item.isSelected
        holder.itemView.setOnClickListener(ItemClickListener(3, this, holder))
    }

    override fun getItemCount(): Int = items?.size ?: 0
}
