/*
 * Tears down the stream UI once a stream ends. It releases the stream manager, shows the
 * stream-ended layout in place of the device controls, and sets statuses 1001, 1000, 1003 and 1004
 * to false.
 */
package com.caldeto.tc2.video.unicorn.view

import android.view.View
import com.caldeto.tc2.core.view.BaseFragment

class StreamEndTask(private val fragment: UnicornWatchLiveStreamFragment) {

    fun run() {
        fragment.streamManager?.release()
        if (fragment.streamEndedLayout != null) {
            // Brings the layout to the front of its parent so it draws above its siblings.
            fragment.streamEndedLayout!!.bringToFront()
        }
        BaseFragment.setViewVisibility(fragment.deviceOperationsLayout, View.INVISIBLE)
        BaseFragment.setViewVisibility(fragment.streamEndedLayout, View.VISIBLE)
        fragment.setStatus(1001, false)
        fragment.setStatus(1000, false)
        fragment.setStatus(1003, false)
        fragment.setStatus(1004, false)
    }
}
