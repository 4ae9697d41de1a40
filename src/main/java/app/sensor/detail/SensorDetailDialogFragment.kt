package app.sensor.detail

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sensor.detail2.SensorDetailAdapter
import com.northstar.connect.R

/**
 * Shows the details of one sensor (zone) of the sensor list: partition, status, device type,
 * serial and loop number, description, response type, supervision, alarm report and chime, as
 * given in the arguments. Rows without a value are left out.
 */
class SensorDetailDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments ?: Bundle()
        val rows = listOf(
            getString(R.string.partition) to args.getString("partition_name"),
            getString(R.string.status) to args.getString("status"),
            getString(R.string.device_type) to args.getString("device_type"),
            getString(R.string.serial_number) to args.getString("serial_number"),
            getString(R.string.loop_number) to args.getString("loopnumber"),
            getString(R.string.description) to args.getString("zone_desc1"),
            getString(R.string.response_type) to args.getString("response_type"),
            getString(R.string.supervision) to args.getString("supervision"),
            getString(R.string.alarm_report) to args.getString("alarm_report"),
            getString(R.string.chime) to args.getString("chime")
        ).filter { !it.second.isNullOrEmpty() }
        val list = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = SensorDetailAdapter(rows.map { it.first }, rows.map { it.second!! })
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString("title"))
            .setView(list)
            .setPositiveButton(R.string.ok, null)
            .create()
    }
}
