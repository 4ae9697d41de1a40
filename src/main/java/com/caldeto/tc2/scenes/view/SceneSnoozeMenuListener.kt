/*
 * Handles the snooze menu item by actionType. For type 0 it reads the widget's current row item
 * from the view model and maps its enabled flag to a hold or a resume. It updates the cached
 * scene's status when scenes are loaded, then starts the hold through ScenesManager with a
 * progress message. Any other type opens UnicornSnoozeActivity from the camera tab for a result,
 * with request code 1028.
 */
package com.caldeto.tc2.scenes.view

import android.content.Intent
import android.view.MenuItem
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.scenes.data.model.SceneModelConstants
import com.caldeto.tc2.video.camera.view.CameraTabFragment
import com.caldeto.tc2.video.unicorn.view.uiflow.UnicornSnoozeActivity
import com.northstar.connect.R
import logging.Logger
import app.scene.command.ScenesManager
import app.lormelor.PendingAction
import app.lormelor.SceneRowItem

class SceneSnoozeMenuListener(private val actionType: Int, val target: Any?) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (actionType) {
            0 -> {
                val view = target as SceneWidgetView
                val viewModel = view.viewModel
                val liveData = viewModel.sceneRowItemLiveData
                val pendingAction: PendingAction
                // Without a Success value there is no enabled flag to act on, so the action
                // becomes NONE and the when below returns before anything is sent.
                if (liveData.value is Result.Success) {
                    val data = (liveData.value as Result.Success<SceneRowItem>).data
                    val isEnabled = data.isEnabled
                    // keep the cached scene status in line with the row item
                    if (ScenesManager.isScenesLoaded) {
                        val scene = ScenesManager.scenes?.firstOrNull { it.sceneId == data.sceneId }
                        if (scene != null) {
                            // The cached status follows isEnabled as it stands: true gives Enabled
                            // and false gives Paused, and the scene is then saved back through
                            // updateScene.
                            scene.status = (if (isEnabled!!) SceneModelConstants.RuleStatus.Enabled
                            else SceneModelConstants.RuleStatus.Paused).value
                            ScenesManager.updateScene(scene, true)
                        }
                    }
                    // isEnabled true gives RESUME, and false or null gives HOLD. For example, a
                    // row item with isEnabled = false yields HOLD, so holdScene is later called
                    // with true and the holding message.
                    pendingAction = if (isEnabled == true) PendingAction.RESUME else PendingAction.HOLD
                } else {
                    Logger.w(viewModel.TAG, "scene row item not valid - scene cannot hold or resume")
                    pendingAction = PendingAction.NONE
                }
                // For NONE, the non-local return leaves onMenuItemClick with true, so no progress
                // message is shown and no server call is made.
                val message = when (pendingAction) {
                    PendingAction.RESUME -> view.viewContext?.getString(R.string.resuming)
                    PendingAction.HOLD -> view.viewContext?.getString(R.string.holding)
                    else -> return true
                }
                // hostContext must be non-null here, or the !! throws. The hold or resume goes to
                // the server; its outcome closes the progress.
                view.handleSceneAction(ScenesManager.holdScene(view.sceneRowItem!!.id, pendingAction == PendingAction.HOLD), message!!)
                true
            }
            else -> {
                val fragment = target as CameraTabFragment
                fragment.startActivityForResult(
                    Intent(fragment.context, UnicornSnoozeActivity::class.java),
                    1028
                )
                true
            }
        }
    }

}
