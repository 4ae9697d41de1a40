/*
 * Turns the partition view model's save results into UI on PartitionsFragment. Loading calls
 * showLoading3, success hands off to handleSaveSuccess, and an error shows a one-button alert.
 * Anything else, null included, only dismisses the progress dialog.
 */
package app.unicorn.settings

import com.caldeto.tc2.core.data.model.Result
import com.northstar.connect.R
import logging.Logger2

class SaveResultObserver(
    private val fragment: PartitionsFragment
) : (Result<*>?) -> Unit
{
    override fun invoke(p1: Result<*>?)
    {
        // Results are ignored until the fragment has been attached, because attachedContext is set
        // only in onAttach.
        if (fragment.attachedContext != null)
        {
            when (p1)
            {
                is Result.Loading -> fragment.showLoading3()
                is Result.Success -> fragment.handleSaveSuccess()
                is Result.Error   -> {
                            Logger2.log(fragment.logTag, "handleSaveFailure")
                            fragment.dismissProgressDialog()
                            fragment.showConfirmationDialog(
                                "SAVING_ERROR_DIALOG",
                                fragment.getString(R.string.error),
                                fragment.getString(R.string.msg_unable_to_save_camera_settings),
                                fragment.getString(R.string.ok),
                                null, true
                            )
                        }

               else              -> {
                            fragment.dismissProgressDialog()
                        }

            }
        }
    }
}
