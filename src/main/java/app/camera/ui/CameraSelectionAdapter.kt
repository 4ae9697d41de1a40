/*
 * Shows one row per camera with its name and a switch, where each list entry pairs a camera with
 * its selected flag. Binding sets the switch from the flag and installs a CameraCheckedListener
 * that writes each toggle back into the same list, so cameraList holds the current choices for
 * whoever owns the adapter.
 */
package app.camera.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.video.model.camera.ICamera
import com.northstar.connect.R
import app.databinding.SwitchRowHolder
import util.ViewFinder

class CameraSelectionAdapter(val cameraList: ArrayList<Pair<ICamera, Boolean>>) :
        RecyclerView.Adapter<CameraSelectionAdapter.CameraSelectionViewHolder>() {

    override fun onBindViewHolder(holder: CameraSelectionViewHolder, position: Int) {
        val item = cameraList[position]

        val binding = holder.binding
        binding.titleView.text = item.first.deviceName
        val switchC = binding.switchButton as SwitchCompat
        // The old listener is removed before isChecked is set, so binding a recycled row does not
        // write the previous row's state into this position.
        switchC.setOnCheckedChangeListener(null)
        switchC.isChecked = item.second
        // The content description is the checked state as text, "true" or "false", taken at bind
        // time.
        switchC.contentDescription = switchC.isChecked.toString()
        switchC.setOnCheckedChangeListener(CameraCheckedListener(this, position, item))
    }

    override fun getItemCount(): Int = cameraList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CameraSelectionViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.home_card_camera_selection_row, parent, false)

        // id of the view reported as missing when binding fails
        var missingId = R.id.cameraName
        val titleView = ViewFinder.findChildViewById(itemView, R.id.cameraName) as TCTextView?
        if (titleView != null) {
            missingId = R.id.cameraSelectionSwitch
            val switchCView = ViewFinder.findChildViewById(itemView, R.id.cameraSelectionSwitch) as SwitchCompat?
            if (switchCView != null) {
                return CameraSelectionViewHolder(SwitchRowHolder(itemView as LinearLayout,
                        titleView,
                        switchCView
                )
                )
            }
        }
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    inner class CameraSelectionViewHolder(val binding: SwitchRowHolder) : RecyclerView.ViewHolder(binding.container)
}
