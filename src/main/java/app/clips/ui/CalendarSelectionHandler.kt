/*
 * Handles a date picked on the clips calendar. It stores the date on the fragment and builds
 * start-of-day and end-of-day bounds in local time, written as UTC ISO strings. These bounds go
 * into the fragment's clips request. Picking the date already held in the request returns early.
 * Otherwise the shown list is cleared, and either the no-clips state is shown (no counted clips
 * and not today) or loading restarts.
 */
package app.clips.ui

import android.text.format.DateUtils
import android.view.View
import com.caldeto.tc2.core.utils.DateTimeUtils
import com.caldeto.tc2.video.unicorn.cliplist.view.UnicornVideoClipsFragment
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale
import logging.Logger2

class CalendarSelectionHandler (private val fragment: UnicornVideoClipsFragment) {
  operator fun invoke(localDate: LocalDate?) {
    fragment.filterDate = localDate
    Logger2.log(fragment.TAG, "[ClipsCalendar] on selected calendar date: $localDate")
    if (localDate != null) {
      val date = DateTimeUtils.toDate(localDate)
      // The lookup key is the yyyy-MM-dd string of the date in the default locale, and a date
      // missing from clipCountByDate counts as zero.
      val selectedDateString =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
      val eventsCount = fragment.clipCountByDate[selectedDateString] ?: 0

      Logger2.log(
        fragment.TAG,
        "Calendar day selected date: $date"
      )
      // Start date
      val cal1 = Calendar.getInstance()
      cal1.time = date
      // The bounds cover the whole local day, from 00:00:00.000 to 23:59:59.999, so both ends fall
      // on the selected calendar day.
      cal1[Calendar.HOUR_OF_DAY] = 0
      cal1[Calendar.MINUTE] = 0
      cal1[Calendar.SECOND] = 0
      cal1[Calendar.MILLISECOND] = 0
      val startDate = cal1.time
      // End date
      val cal2 = Calendar.getInstance()
      cal2.time = date
      cal2[Calendar.HOUR_OF_DAY] = 23
      cal2[Calendar.MINUTE] = 59
      cal2[Calendar.SECOND] = 59
      cal2[Calendar.MILLISECOND] = 999
      val endDate = cal2.time
      // Local day bounds written as UTC instants ("...Z"), compared with the current
      // request below.
      val utcStartFormattedDate = DateTimeUtils.toUtcIsoString(startDate)
      val utcEndFormattedDate = DateTimeUtils.toUtcIsoString(endDate)
      // The token is cleared before the same-date check, so it is null even when the handler
      // returns early.
      fragment.continuationToken = null //making sure to reset
      val request = fragment.clipsRequest
      if (request != null) {
        // Nothing to reload when the already selected date is picked again
        if (request.getFromDate() == utcStartFormattedDate &&
          request.getToDate() == utcEndFormattedDate
        ) {
          Logger2.log(
            fragment.TAG,
            "Selected same date again, just returing"
          )
          return
        }
        request.setFromDate(utcStartFormattedDate)
        request.setToDate(utcEndFormattedDate)
      }
      // The removal is reported before clear() so that the range uses the list size from before it
      // is emptied.
      fragment.clipListAdapter?.notifyItemRangeRemoved(0, fragment.clipList.size)
      fragment.clipList.clear()
      val isToday = DateUtils.isToday(date.time)
      Logger2.log(
        fragment.TAG,
        "selected date is belongs to today?: $isToday"
      )
      // Today is still loaded when its count is zero. Other days with no counted clips stop and
      // release the player and skip loading.
      if (eventsCount == 0 && !isToday) {
        Logger2.log(
          fragment.TAG,
          "Returnning here, since there is no events available for this date: ${fragment.clipCountByDate[selectedDateString]}"
        )
        fragment.exoPlayer?.stop()
        fragment.exoPlayer?.release()
        fragment.binding.noClips.visibility = View.VISIBLE
        fragment.onNoClipsAvailable()
        return
      }
      // Loading starts again with argument 1 after the continuation token was reset above.
      fragment.loadClips(1)
    } else {
      Logger2.log(fragment.TAG, "OnCalendar local data is null")
    }
  }
}
