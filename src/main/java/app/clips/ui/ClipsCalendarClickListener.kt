/*
 * Handles two clicks on the clips screen, chosen by action. 0 opens a calendar dialog seeded with
 * the fragment's filter date and its clip counts per date. Any other value opens more settings for
 * the current clip through the list adapter's listener.
 */
package app.clips.ui

import android.view.View
import com.caldeto.tc2.video.unicorn.cliplist.view.UnicornVideoClipsFragment

class ClipsCalendarClickListener(
    private val fragment: UnicornVideoClipsFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.activity?.let { activity ->
                    activity.supportFragmentManager?.let { fragmentManager ->
                        val selectedDate = fragment.filterDate
                        val calendarData = fragment.clipCountByDate

                        val calendarDialog = CalendarDialogFragment().apply {
                            this.calendarData = calendarData
                            // The dialog reports the picked date, or null, through a
                            // CalendarSelectionHandler bound to this fragment.
                            this.onDateSelected = CalendarSelectionHandler(fragment)::invoke
                            this.selectedDate = selectedDate
                        }
                        // The fragment keeps the shown dialog in dialogHost before it is displayed
                        // under clipsCalendarTag.
                        fragment.dialogHost = calendarDialog
                        calendarDialog.show(fragmentManager, fragment.clipsCalendarTag)
                    }
                }
            }

            else -> fragment.apply {
                currentClip?.let { clip ->
                    clipListAdapter?.listener?.onMoreSettingsClick(clip)
                }
            }
        }
    }
}
