/*
 * Maps each save result onto the settings list screen. Loading shows progress, success hands off
 * to onSaveSuccess, and an error is logged and shown in an error dialog. Any other value only
 * dismisses progress. Nothing runs while the fragment has no app context.
 */
package app.unicorn.settings

import logging.Logger2
import com.caldeto.tc2.core.data.model.Result
import com.northstar.connect.R

class SaveSettingsResultHandler(val fragment: UnicornSettingsListFragment) : Function1<Any?,Unit> {
    override fun invoke(resource: Any?) {
        fragment.appContext?.let {
            if (resource is Result.Loading) {
                fragment.showLoading()
            } else if (resource is Result.Success) {
                fragment.onSaveSuccess()
            } else if (resource is Result.Error) {
                Logger2.logA(fragment.logTag, "handleSaveFailure")
                fragment.dismissProgressDialog()
                fragment.showConfirmationDialog("SAVING_ERROR_DIALOG", fragment.getString(R.string.error), fragment.getString(R.string.msg_unable_to_save_camera_settings), fragment.getString(R.string.ok), null, true)
            } else {
                fragment.dismissProgressDialog()
            }
        }
    }
}
