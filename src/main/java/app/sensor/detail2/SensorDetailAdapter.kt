/*
 * Shows sensor details as a list of header and value rows. onCreateViewHolder inflates a
 * sensor_detail_row and wraps it in SensorDetailViewHolder, and onBindViewHolder fills its two
 * text views from the entries at the same index in headers and values.
 */
package app.sensor.detail2

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import logging.Logger2
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.genericlist.TCItemTouchAdapter
import com.northstar.connect.R

class SensorDetailAdapter(private val headers: List<String>, private val values: List<String>) : TCItemTouchAdapter() {


    class SensorDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headerView: TCTextView
        val valueView: TCTextView
        init {
            headerView = itemView.findViewById(R.id.sensor_desc_header)
            valueView = itemView.findViewById(R.id.sensor_desc_value)
        }
    }

    /**
     * The row count follows headers alone, so values must hold at least as many entries or binding
     * a later row fails with an index error.
     */
    override fun getItemCount(): Int {
        return headers.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Logger2.debug("b", "onBindViewHolder Object:" + headers[position])
        // The cast holds because onCreateViewHolder returns a SensorDetailViewHolder for every
        // viewType.
        val sensorHolder = holder as SensorDetailViewHolder
        sensorHolder.headerView.setText(headers[position])
        sensorHolder.valueView.setText(values[position])
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.sensor_detail_row, parent, false)
        return SensorDetailViewHolder(view)
    }

}
