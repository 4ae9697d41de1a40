/*
 * Completes a snooze request for SnoozeFragment: it runs SnoozeNotificationCoroutine on the IO
 * dispatcher, waits for its Boolean result, then closes the progress dialog. Success hands the
 * host UnicornSnoozeActivity's list position back with RESULT_OK and finishes it, while failure
 * shows the action-unsuccessful dialog. The caller's dispatcher must allow UI calls, because the
 * code resumes there after withContext.
 */
package app.unicorn.setup

import android.app.Activity
import android.content.Intent
import api.request.EntityTypeRequest
import com.caldeto.tc2.video.unicorn.view.uiflow.UnicornSnoozeActivity
import com.northstar.connect.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SnoozeFragment.SnoozeResultCoroutine(snoozeParams: EntityTypeRequest) {

    val success: Boolean = withContext(Dispatchers.IO, SnoozeNotificationCoroutine(snoozeParams, null) as suspend CoroutineScope.() -> Boolean)

    dismissProgressDialog()
    if (success) {
        // On success action
        (activity as? UnicornSnoozeActivity)?.let {
            val returnIntent = Intent()
            returnIntent.putExtra("key_unicorn_list_position", it.listPosition)
            it.setResult(Activity.RESULT_OK, returnIntent)
            it.finish()
        }
    } else {
        // On failure action
        showMessageDialog(
            SnoozeFragment.FRAGMENT_TAG, getString(R.string.action_unsuccessful),
            getString(R.string.msg_action_unsuccessful),
            getString(R.string.ok),
            null,
            true
        )
    }
}
