/*
 * Starts a clip download by fetching its URL with the flag true.
 */
package app.clips.ui

import com.caldeto.tc2.video.unicorn.cliplist.view.UnicornVideoClipsFragment

suspend fun downloadClip(fragment: UnicornVideoClipsFragment, clipTimeStamp: Int) {
    fragment.fetchClipUrlAndProceed(clipTimeStamp, true)
}
