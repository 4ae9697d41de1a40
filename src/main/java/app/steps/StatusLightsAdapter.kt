/*
 * Shows status light rows in two layouts, picked from each model's viewType. A header row shows a
 * plain title, and an entry row shows a title, an optional image and an optional link. Link taps
 * on an entry go to the listener with the link's displayed text.
 */
package app.steps

import android.support.v4.media.SoapParameters
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.genericlist.TCItemTouchAdapter
import com.northstar.connect.R

class StatusLightsAdapter(private val dataList: ArrayList<StatusLightsModel>,
                          private val listener: StatusLightsAdapter.StatusLightsListener?) :
    TCItemTouchAdapter() {

    /**
     * Any viewType other than HEADER is reported as DEFAULT, so onCreateViewHolder only ever
     * handles these two layouts.
     */
    override fun getItemViewType(position: Int): Int {
        return if(dataList[position].viewType == StatusLightsModel.ViewType.HEADER) {
            StatusLightsModel.ViewType.HEADER
        } else {
            StatusLightsModel.ViewType.DEFAULT
        }
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == StatusLightsModel.ViewType.HEADER) {
            StatusLightsHeaderViewHolder(
                SoapParameters.inflateItem(parent, R.layout.layout_statuslight_header_item, parent, false)
            )
        } else {
            StatusLightsViewHolder(
                SoapParameters.inflateItem(parent, R.layout.layout_status_lights_item, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        val title = item.title
        // Header rows take only the title, and the holder type follows getItemViewType.
        if (holder !is StatusLightsViewHolder) {
            (holder as StatusLightsHeaderViewHolder).titleView.text = title
        } else {
            holder.titleView.text = title

            val statusLightsImage = holder.imageView
            var imageRes = item.imageResourceId
            // When imageResourceId is -1, the default image is set but kept INVISIBLE so it still
            // takes its space. When both are -1, the view is GONE and the space is dropped. For
            // example, 5 shows image 5, while -1 with a default of 7 keeps 7 invisible.
            if (imageRes != -1) {
                statusLightsImage.visibility = View.VISIBLE
                statusLightsImage.setImageResource(imageRes)
            } else {
                imageRes = item.defaultImageResourceId
                if (imageRes == -1) {
                    statusLightsImage.visibility = View.GONE
                } else {
                    statusLightsImage.visibility = View.INVISIBLE
                    statusLightsImage.setImageResource(imageRes)
                }
            }

            // linkButton is a string resource id and must resolve, because getText throws
            // Resources.NotFoundException otherwise. The link is shown and wired only when the
            // resolved text is not empty.
            val link = holder.itemView.context.resources.getText(item.linkButton)
            holder.linkButton.text = link

            if(holder.linkButton.text.isNotEmpty()) {
                holder.linkButton.visibility = View.VISIBLE
                holder.linkButton.setOnClickListener(holder)
            }
        }
    }

    interface StatusLightsListener {
        fun onLinkClick(link: CharSequence)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class StatusLightsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val titleView: TCTextView = itemView.findViewById(R.id.tvStatusLights)
        val imageView: ImageView = itemView.findViewById(R.id.ivStatusLights)
        val linkButton: TCTextView = itemView.findViewById(R.id.link_button)

        /**
         * Sends the link's current displayed text, not its resource id.
         */
        override fun onClick(view: View?) {
            listener?.onLinkClick(linkButton.text)
        }
    }

    /**
     * Declared without inner, since it uses nothing from the adapter.
     */
    class StatusLightsHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.statuslight_title)
    }
}
