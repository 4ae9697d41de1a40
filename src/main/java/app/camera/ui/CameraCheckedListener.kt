/*
 * Stores a toggled switch's state in the adapter's list, replacing the pair at the bound position
 * with the same camera and the new flag.
 */
package app.camera.ui

import android.widget.CompoundButton
import com.caldeto.tc2.video.model.camera.ICamera

class CameraCheckedListener(
        private val adapter: CameraSelectionAdapter,
        private val position: Int,
        private val entry: Pair<ICamera, Boolean>
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        adapter.cameraList[position] = Pair(entry.first, checked)
    }
}
