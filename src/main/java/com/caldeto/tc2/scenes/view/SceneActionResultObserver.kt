/*
 * Reacts to each scene action result posted for a SceneWidgetView. It logs the result, dismisses
 * any dialog the view model holds, and then reports the outcome by action type. A successful run
 * shows a short toast. A failed run or delete shows an error dialog with a fixed message, and a
 * failed save shows the message carried by the result, if there is one. Successful deletes and
 * saves, other action types and any result that is not a Success are only logged or passed over.
 */
package com.caldeto.tc2.scenes.view

import android.widget.Toast
import com.caldeto.tc2.core.data.model.Result
import com.northstar.connect.R
import logging.Logger
import app.lormelor.PendingAction
import app.lormelor.SceneAction

class SceneActionResultObserver(private val view: SceneWidgetView) : (Result<SceneAction>?) -> Unit {

    /**
     * A null t falls to the else branch and is logged as a failure like any other non-Success
     * result.
     */
    override fun invoke(t: Result<SceneAction>?) {
        Logger.w(view.TAG, "scene action observer == $t")
        // The dialog is dismissed before any branch is chosen, so it closes on success, on failure
        // and on null alike.
        view.viewModel.dialog?.dismiss()
        when (t) {
            is Result.Success -> {
                val sceneAction = t.data
                when (sceneAction.sceneActionType) {
                    PendingAction.RUN -> {
                        if (sceneAction.isSuccess) {
                            // need to indicate to user scene has been run
                            val runString = (view.context?.getString(R.string.running)
                                    + " " + sceneAction.name + " " + view.context?.getString(R.string.completed))
                            // The toast is skipped when viewContext is null, and the failed-run
                            // dialog below is skipped in the same case.
                            view.viewContext?.let { Toast.makeText(it, runString, Toast.LENGTH_SHORT).show() }

                        } else {
                            view.viewContext?.let {
                                val dialogHeader = it.getString(R.string.error)
                                val dialogMessage = it.getString(R.string.msg_failed_to_run)
                                view.showDialogMessage(dialogHeader, dialogMessage)
                            }
                        }
                    }
                    PendingAction.DELETE -> {
                        if (!sceneAction.isSuccess) {
                            val dialogHeader = view.viewContext?.getString(R.string.error)!!
                            val dialogMessage = view.viewContext?.getString(R.string.msg_failed_to_delete)!!
                            view.showDialogMessage(dialogHeader, dialogMessage)
                        }
                    }
                    PendingAction.SAVE -> {
                        if (!sceneAction.isSuccess) {
                            // A failed save whose message is null shows nothing to the user.
                            sceneAction.message?.let {
                                val dialogHeader = view.context!!.getString(R.string.error)
                                view.showDialogMessage(dialogHeader, it)
                            }
                        }
                    }
                    else -> {
                        // Ignore other scene actions for now.
                    }
                }
            }
            else -> {
                Logger.w(view.TAG, "scene action failure")
            }
        }
    }
}
