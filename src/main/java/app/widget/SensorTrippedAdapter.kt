/*
 * Lists tripped zones in a RecyclerView, one text row per ZoneInfo in sensorList. Each row shows
 * the zone description and its partition name, put together through the text_hypen_text string
 * resource. Rows read sensorList by position on every bind, so changes to the list show only after
 * the usual notify calls.
 */
package app.widget

import session.SessionManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.home.data.model.response.ZoneInfo
import com.northstar.connect.R

class SensorTrippedAdapter(val context: Context, val sensorList: ArrayList<ZoneInfo>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        return sensorList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.sensor_tripped_row_item, parent, false)
        return SensorTrippedViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates SensorTrippedViewHolder.
        val viewHolder = holder as SensorTrippedViewHolder
        val element = sensorList[position]
        val partitionId = element.partitionID
        // Partition name from the current location, or the bare id when there is no location
        val location = SessionManager.getCurrentLocation()
        // When there is a location whose partitionNameMap lacks this id, the name is null rather
        // than the id.
        val partitionName = if (location != null) location.partitionNameMap[partitionId] else partitionId.toString()
        viewHolder.textView.setValidText(context.getString(R.string.text_hypen_text,
            element.zoneDescription,partitionName))

    }

    inner class SensorTrippedViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        val textView : TCTextView = view.findViewById(R.id.sensor_tripped_text_view)
        val rootView = view
    }



}
