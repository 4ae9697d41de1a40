/*
 * Deletes a scene once the user confirms the row's delete dialog, and only dismisses the dialog on
 * cancel. On confirmation it takes the scene from the row view model's rowItemResult and pairs its
 * id with the session's current location. It then shows the row's progress dialog and queues the
 * delete call with a DeleteSceneCallback, which handles the outcome.
 */
package com.caldeto.tc2.scenes.view

import android.content.DialogInterface
import android.os.Parcel
import app.scene.command.DeleteSceneCallback
import app.scene.command.ScenesManager
import app.lormelor.SceneRowItem
import com.caldeto.tc2.core.data.model.Location
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.data.model.request.scenes.DeleteSceneRequest
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.scenes.presenter.interfaces.IScenesAPIManager
import com.northstar.connect.R
import logging.Logger2
import session.SessionManager

class DeleteSceneConfirmationListener(val widget: SceneWidgetView) :
    ConfirmationDialogFragment.OkCancelListener {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    override fun onCancelled(dialog: DialogInterface?) {
        dialog?.dismiss()
    }

    override fun onConfirmed(dialog: DialogInterface?) {
        // The widget's own sceneRowItem only decides whether to go on; the item actually deleted
        // is the one held in the view model's rowItemResult.
        if (!(widget.sceneRowItem == null)) {
            // Needs an attached view model and a BaseActivity context.
            with(widget.viewModel) {
                // Only a loaded item can be deleted; a Loading or error result just writes the log
                // line below.
                if (rowItemResult.value is Result.Success<*>) {
                    val sceneRowItemIn = (rowItemResult.value as Result.Success<SceneRowItem>).data
                    // delete the scene within the current location
                    val location: Location? = SessionManager.getCurrentLocation()
                    val locationId = location?.locationID
                    // Without a current location, or without a scenes API manager, nothing is
                    // shown or sent.
                    if (locationId != null) {
                        val request = DeleteSceneRequest(locationId, sceneRowItemIn.id)
                        val manager: IScenesAPIManager? = SessionManager.getScenesApiManager()
                        val call = manager?.deleteScene(request.locationId, request.sceneId)
                        if (call != null) {
                            // A null context throws here.
                            widget.showProgressBar(widget.viewContext?.getString(R.string.deleting_scene)!!)
                            // The callback gets the deleted item, ScenesManager and the request's
                            // retry count.
                            call.enqueue(DeleteSceneCallback(sceneRowItemIn, ScenesManager,
                                request.getmNumberOfRetries()))
                        }
                    }
                } else {
                    Logger2.log(tag, "scene row item not valid - scene cannot be deleted")
                }
            }
        }
    }
}

/** The delete confirmation of a scene row, as the row menu names it. */
typealias SceneDeleteConfirmationListener = DeleteSceneConfirmationListener
