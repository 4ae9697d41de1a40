/*
 * Receives each rendered WebRTC frame as a bitmap on the renderer's thread and posts a
 * FrameUpdateTask carrying it to UiDispatcher for the live-stream fragment.
 */
package app.unicorn.settings

import android.graphics.Bitmap
import frames.FrameUpdateTask
import threading.UiDispatcher
import com.caldeto.tc2.video.unicorn.view.UnicornWatchLiveStreamFragment
import org.webrtc.EglRenderer

class WatchLiveFrameListener(

    private val fragment: UnicornWatchLiveStreamFragment,
) : EglRenderer.FrameListener {

    override fun onFrame(bitmap: Bitmap) {
        UiDispatcher.post(FrameUpdateTask(2, fragment, bitmap, this))
    }
}
