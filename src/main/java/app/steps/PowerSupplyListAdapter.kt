/*
 * Shows a list of power supply options by binding each PowerSupplyModel's title, subtitle and
 * image into the same row layout.
 */
package app.steps

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.genericlist.TCItemTouchAdapter
import com.northstar.connect.R

/**
 * Adapter for Power Supply screen
 */
class PowerSupplyListAdapter(
    private val items: ArrayList<PowerSupplyModel>
) :  TCItemTouchAdapter()  {

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        // Every row inflates the same layout without attaching it to the parent, since
        // RecyclerView adds the view itself.
        return PowerSupplyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.fragment_power_supply_list_screen,
                    parent,
                    false
                )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
         with(holder as PowerSupplyViewHolder) {
            // Reads the list that was passed in directly, so the position must be below
            // items.size.
            val model = items[position]
            titleView.text = model.title
            imageView.setImageResource(model.imageResourceId)
            subTitleView.text = model.subTitle
        }
    }

    override fun getItemCount(): Int {
        return  items.size
    }

    /**
     * Looks up its three views once per holder, so binding only has to set values.
     */
    inner class PowerSupplyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TCTextView = itemView.findViewById(R.id.title)
        val imageView: ImageView = itemView.findViewById(R.id.image_view_id)
        val subTitleView: TCTextView = itemView.findViewById(R.id.sub_title_small)
    }
}
