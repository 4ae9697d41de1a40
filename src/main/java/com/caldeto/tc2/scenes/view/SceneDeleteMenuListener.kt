/*
 * Handles the delete menu item by actionType. Type 0 asks the user to confirm deleting the
 * widget's scene. Any other type asks CamerasManager to fetch devices for the session's location
 * and sends the results to the camera tab through a CallbackDispatcher. The deletion itself is
 * left to the SceneDeleteConfirmationListener that the dialog is given along with the widget.
 */
package com.caldeto.tc2.scenes.view

import android.view.MenuItem
import app.callbacks2.CallbackDispatcher
import app.camera2.CamerasManager
import com.caldeto.tc2.core.view.BaseActivity
import com.caldeto.tc2.video.camera.view.CameraTabFragment
import com.northstar.connect.R
import scene.device.selection.SceneDeviceHelper
import session.SessionManager

class SceneDeleteMenuListener(private val actionType: Int, val target: Any?) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (actionType) {
            0 -> {
                val view = target as SceneWidgetView
                val title = view.viewContext?.getString(R.string.scene_delete_confirmation)!!
                val message = view.viewContext?.getString(R.string.msg_are_you_sure_delete)!!
                val negativeText = view.viewContext?.getString(R.string.cancel)!!
                val positiveText = view.viewContext?.getString(R.string.delete)!!
                // The confirmation dialog is shown on this activity, so viewContext must be a
                // BaseActivity, or this cast throws.
                val activity = view.viewContext as BaseActivity
                SceneDeviceHelper.showConfirmationDialog(
                    title,
                    message,
                    negativeText,
                    positiveText,
                    activity,
                    SceneDeleteConfirmationListener(view)
                )
                true
            }
            else -> {
                val fragment = target as CameraTabFragment
                // Returns true as soon as the fetch is started, and the result arrives later
                // through the dispatcher.
                CamerasManager.fetchDevices(
                    SessionManager.getLocationId(),
                    1,
                    CallbackDispatcher(11, fragment)
                )
                true
            }
        }
    }

}
