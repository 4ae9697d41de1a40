/*
 * Handles two clicks on the clips screen, chosen by action. 0 toggles the fragment's bottom sheet
 * between collapsed and expanded. Any other value asks the user to confirm permanent deletion of
 * clips, passing a DeleteConfirmListener for the fragment to the confirmation dialog.
 */
package app.clips.ui

import android.view.View
import com.caldeto.tc2.video.unicorn.cliplist.view.UnicornVideoClipsFragment
import com.caldeto.tc2.video.unicorn.cliplist.view.DeleteConfirmListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.northstar.connect.R

class ClipsDeleteClickListener(
    private val fragment: UnicornVideoClipsFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // Does nothing when the fragment has no bottom sheet behavior.
            0 ->  fragment.bottomSheetBehavior?.let {
                // Only a collapsed sheet expands; any other state, including expanded or hidden,
                // collapses it.
                it.state =
                    if (it.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        BottomSheetBehavior.STATE_EXPANDED
                    } else {
                        BottomSheetBehavior.STATE_COLLAPSED
                    }
            }

            else -> {
                // No confirmation appears when attachedContext is null, since all four dialog
                // strings are read from it.
                fragment.attachedContext?.let { context ->
                    val title = context.getString(R.string.permanently_delete_clips)
                    val message = context.getString(R.string.msg_these_clips_and)
                    val cancelText = context.getString(R.string.cancel)
                    val deleteText = context.getString(R.string.delete)

                    fragment.showConfirmationDialog(
                        DeleteConfirmListener(fragment),
                        title,
                        message,
                        cancelText,
                        deleteText
                    )
                }
            }
        }
    }
}
