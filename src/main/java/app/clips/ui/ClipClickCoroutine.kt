/*
 * Handles a clip tap by fetching its URL with the download flag false.
 */
package app.clips.ui

import com.caldeto.tc2.video.unicorn.cliplist.view.UnicornVideoClipsFragment

suspend fun onClipClick(fragment: UnicornVideoClipsFragment, clipTimeStamp: Int) {
    fragment.fetchClipUrlAndProceed(clipTimeStamp, false)
}
