/*
 * Fetches the URL for the given clip timestamp with the flag false, the same call as onClipClick.
 */
package app.clips.ui

import com.caldeto.tc2.video.unicorn.cliplist.view.UnicornVideoClipsFragment

suspend fun updateClips(fragment: UnicornVideoClipsFragment, clipTimeStamp: Int) {
  fragment.fetchClipUrlAndProceed(clipTimeStamp, false)
}
