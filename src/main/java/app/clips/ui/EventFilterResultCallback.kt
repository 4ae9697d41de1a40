/*
 * Receives the result of the event filter activity. When the result is OK and the intent's
 * requestCode extra is 666, it passes the parceled EventFilter to the fragment's applyFilter.
 * Other codes are logged, and results that are not OK do nothing.
 */
package app.clips.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.caldeto.tc2.events.data.model.EventFilter
import com.caldeto.tc2.video.unicorn.cliplist.view.UnicornVideoClipsFragment
import logging.Logger2

/**
 * Handles the callback from an activity that fetches the selected event filter parameters.
 */
class EventFilterResultCallback(
    private val fragment: UnicornVideoClipsFragment
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        Logger2.log("TAG", "Result data on Activity result data ${result.data}")
        val resultCode = result.resultCode
        // The result intent is required here, because a null intent throws before the result code
        // is checked.
        val resultIntent = result.data!!
        // A missing requestCode extra yields -1, which falls through to the unhandled branch.
        val requestCode = resultIntent.getIntExtra("requestCode", -1)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                666 -> {
                    val selectedEventFilterOptions =
                        resultIntent.extras?.getParcelable("event_filter_tag") as EventFilter?
                    if (selectedEventFilterOptions != null) {
                        fragment.applyFilter(selectedEventFilterOptions)
                    }
                }
                else -> Logger2.log("k", "Request code not handled.")
            }
        }
    }
}
