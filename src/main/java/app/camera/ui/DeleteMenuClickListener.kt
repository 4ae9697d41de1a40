/*
 * Handles a delete menu choice for one row. Action 0 acts on the camera tab: for a xavi camera
 * whose isRegistering flag is set, it shows a loading indicator and sends a request carrying the
 * deviceType as a string, with the fragment as the third argument; other cameras and states are
 * only logged. Any other action treats the owner as a clip list, clears the clip's active flag,
 * redraws the row and reports the clip through onClipActionStopped.
 */
package app.camera.ui

import android.view.MenuItem
import androidx.recyclerview.widget.RecyclerView
import app.camera.callbacks.CameraRequestHandler
import camera.model.CameraType
import com.caldeto.tc2.video.camera.view.CameraTabFragment
import com.caldeto.tc2.video.model.camera.UnicornCamera
import com.caldeto.tc2.video.unicorn.cliplist.view.ClipListAdapter
import com.northstar.connect.R
import logging.Logger2
import app.api2.SubscriptionManager
import api.request.DeviceIdRequest

class DeleteMenuClickListener(private val owner: RecyclerView.Adapter<*>,
                              private val position: Int,
                              private val action: Int)
    : MenuItem.OnMenuItemClickListener {

    /**
     * Returns false on every path, whatever was done.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (action) {
            CAMERA_DELETE -> {
                val adapter = owner as VideoListAdapter
                val fragment = adapter.listener as CameraTabFragment
                Logger2.info("CameraTabFragment", "onDeleteCameraClicked  with position == $position")
                // A position outside the camera list is logged and nothing is sent.
                if (position >= 0 && position < fragment.cameraList.size) {
                    if (fragment.cameraList[position].streamState === CameraType.xavi) {
                        val camera = fragment.cameraList[position] as UnicornCamera
                        if (camera.isRegistering) {
                            fragment.showProgressWithoutTarget(fragment.getStringRes(R.string.loading))
                            val request = DeviceIdRequest(camera.deviceType.toString())
                            SubscriptionManager.INSTANCE.makeRequest(
                                    request,
                                    CameraRequestHandler.getInstance(), fragment)
                        } else {
                            Logger2.info("CameraTabFragment", "Do nothing")
                        }
                    } else {
                        Logger2.info("CameraTabFragment", "Do nothing")
                    }
                } else {
                    Logger2.warning("CameraTabFragment",
                            "adapter position is greather than dataset, dataset size: ${fragment.cameraList.size} and position: $position")
                }
            }
            else -> {
                val adapter = owner as ClipListAdapter
                // The flag is cleared before the redraw so the row is drawn inactive; the listener
                // then gets the entry read back from the list.
                adapter.clips[position].isActive = false
                adapter.notifyItemChanged(position)
                val newClip = adapter.clips[position]
                adapter.listener.onClipActionStopped(newClip)
            }
        }
        return false
    }

    companion object {
        private const val CAMERA_DELETE = 0
    }
}
