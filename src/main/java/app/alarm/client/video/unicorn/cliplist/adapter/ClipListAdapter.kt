package app.alarm.client.video.unicorn.cliplist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.alarm.client.video.unicorn.cliplist.data.item.ClipListItem
import com.bumptech.glide.Glide
import com.northstar.connect.R

/** Rows of the clip list: camera name, event and time, and the clip's thumbnail. */
class ClipListAdapter(val clips: MutableList<ClipListItem>, val context: Context) :
    RecyclerView.Adapter<ClipListAdapter.ClipViewHolder>() {

    override fun getItemCount(): Int = clips.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClipViewHolder {
        val rowView = LayoutInflater.from(parent.context).inflate(R.layout.layout_clip_list, parent, false)
        return ClipViewHolder(rowView)
    }

    override fun onBindViewHolder(holder: ClipViewHolder, position: Int) {
        val clip = clips[position]
        holder.cameraName.text = clip.cameraName
        holder.eventDescription.text = context.getString(R.string.text_hypen_text, clip.eventName, clip.dateTime)
        Glide.with(context).load(clip.url).into(holder.thumbnail)
    }

    class ClipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.video_image)
        val cameraName: TextView = itemView.findViewById(R.id.camera_name)
        val eventDescription: TextView = itemView.findViewById(R.id.event_description)
    }
}
