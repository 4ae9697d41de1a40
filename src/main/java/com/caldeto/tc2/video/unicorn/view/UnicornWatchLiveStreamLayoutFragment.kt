/*
 * Variant of the live-stream fragment with fewer controls. It hides the siren, clip, hang-up text
 * and speaker views, sizes the WebRTC renderer to 16:9, and handles push-to-talk touches itself.
 * bindViews applies the hidden state right after the parent binds the views.
 */
package com.caldeto.tc2.video.unicorn.view

import android.annotation.SuppressLint
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.caldeto.tc2.core.view.BaseFragment

class UnicornWatchLiveStreamLayoutFragment : UnicornWatchLiveStreamFragment() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * The visibility argument is ignored: super always receives INVISIBLE and the listed views are
     * hidden regardless.
     */
    override fun setGoToClipVisibility(visibility: Int) {
        super.setGoToClipVisibility(View.INVISIBLE)
        BaseFragment.setVisibilityAll(
            View.GONE, sirenImage,
            sirenText
        )
        BaseFragment.setVisibilityAll(
            View.INVISIBLE,
            recordClipImage,
            hangUpText
        )
        recordClipImage?.setOnClickListener(this)
    }

    override fun onStreamDisplayed() {
        BaseFragment.setVisibilityAll(
            View.GONE,
        recordClipButton, sirenSideImage, speakerSidebarButton)
    }

    override fun bindViews(view: View) {
        super.bindViews(view)
        setGoToClipVisibility(View.INVISIBLE)
    }

    override fun updateVolumeIcons() {
        BaseFragment.setViewVisibility(speakerImage, View.INVISIBLE)
    }

    override fun onLayoutUpdated() {
        // If there is no activity, the metrics stay at zero and both computed sizes become 0.
        val metrics = DisplayMetrics()

        val liveStreamSD = this.webRtcRenderer
        var params: ViewGroup.LayoutParams? = liveStreamSD?.layoutParams

        val baseActivity = this.activity

        baseActivity?.windowManager?.defaultDisplay?.getMetrics(metrics)

        val screenWidth = metrics.widthPixels
        val screenHeight = metrics.heightPixels

        // Keeps a 16:9 aspect ratio based on the limiting screen dimension
        val fragWidth: Number =
            if (this.isLandscapeLayout()) screenWidth else
                screenHeight * (16.0 / 9.0)
        val fragHeight: Number =
            if (this.isLandscapeLayout()) screenWidth * (9.0 / 16.0) else screenHeight


        // Example: in portrait, a height of 1920 gives width 1920*16/9 = 3413.3, truncated to
        // 3413, so the width can exceed the screen. In landscape, a width of 1920 gives height
        // 1080.
        params?.height = fragHeight.toInt()
        params?.width = fragWidth.toInt()
        // Setting layoutParams again makes the renderer request a new layout with the changed
        // size.
        this.webRtcRenderer?.layoutParams = params
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // On ACTION_DOWN, missing microphone permission takes the denied path; otherwise the
        // manager tells the listener the microphone is ready, which starts the talk. On ACTION_UP
        // or ACTION_CANCEL, the talk is muted again if permission is held.
        val action = event.action

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                view.isPressed = true
                if (pushToTalkManager != null && !pushToTalkManager!!.hasMicrophonePermission()) {
                    onPermissionPermanentlyDenied()
                } else {
                    pushToTalkManager?.notifyListenerReady()
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (pushToTalkManager != null && pushToTalkManager!!.hasMicrophonePermission()) {
                    streamManager?.setMuted(true)
                }
                view.isPressed = false
            }
        }
        // Returns true for every action, so this view keeps the whole gesture and receives the UP
        // or CANCEL that mutes.
        return true
    }
}
