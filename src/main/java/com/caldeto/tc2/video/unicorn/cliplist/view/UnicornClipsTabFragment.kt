/*
 * Hosts one UnicornVideoClipsFragment in R.id.clips_fragment and drives it from tab events.
 * refresh marks the tab selected and either resumes a paused player or reloads clips; it also
 * clears isSaved on the selected clips. clearState pauses the player, restores portrait with the
 * app bar and drops the back-press callback. onRefresh, called back through ClipsCallback, sets
 * the orientation and installs a new ClipsBackPressedCallback.
 */
package com.caldeto.tc2.video.unicorn.cliplist.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.clips.ui.ClipsBackPressedCallback
import com.caldeto.tc2.core.view.BaseTabFragment
import com.caldeto.tc2.core.view.DashboardActivity
import com.northstar.connect.R
import logging.Logger2

/**
 * [UnicornClipsTabFragment] - Fragment for wrapping [UnicornVideoClipsFragment]
 */
class UnicornClipsTabFragment : BaseTabFragment(), UnicornVideoClipsFragment.ClipsCallback {
    var clipsFragment: UnicornVideoClipsFragment? = null
    var isTabSelected:Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Logger2.logDebug(logTag, "onCreateView being called")
        val view = inflater.inflate(R.layout.fragment_unicorn_video_clips_base_tab, container, false)
        val manager = childFragmentManager
        // Reuses a clips fragment that the child manager already holds under this tag, so its
        // state is kept; otherwise a new one is made.
        val fragment: UnicornVideoClipsFragment? = manager.findFragmentByTag("UnicornWatchLiveStreamFragment")
            ?.let { it as? UnicornVideoClipsFragment }
        val instance = fragment ?: UnicornVideoClipsFragment()
        clipsFragment = instance

        manager.beginTransaction()
            .replace(
                R.id.clips_fragment,
                instance,
                "UnicornWatchLiveStreamFragment"
            )
            .commit()

        // commit is asynchronous, so this callback is set before the transaction runs.
        clipsFragment?.clipsCallback = this

        return view
    }

    override fun refresh() {
        isTabSelected = true
        Logger2.logDebug(logTag, "onTabReselected")
        val fragment = clipsFragment
        // A paused player resumes in place. Otherwise the clips are loaded again.
        if (fragment != null && fragment.isPlayerPaused) {
            Logger2.logDebug(fragment.TAG, "play exoplayer playMedia: ${fragment.player}")
            fragment.player?.play()
        } else if (fragment != null) {
            UnicornVideoClipsFragment.loadClips(fragment, 3)
        }
        // Clearing isSaved and redrawing each selected row makes ClipListAdapter stop showing
        // failed_to_delete on it. The list is then emptied so the same rows are not reset twice.
        clipsFragment?.let{
            val selectedClips = it.selectedClipList
            for (clip in selectedClips) {
                clip.bradeTor.isSaved = false
                it.clipListAdapter?.notifyItemChanged(clip.position)
            }
            selectedClips.clear()
        }
    }

    override fun clearState() {
        isTabSelected = false
        Logger2.logDebug(logTag, "onTabDeselected")
        (clipsFragment?.activity as? DashboardActivity)?.apply {
            setAppBarVisible(true)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        clipsFragment?.pausePlayer()
        clipsFragment?.clipsEventSource?.disable()
        // The callback is disabled and dropped here, and onRefresh creates a fresh one.
        clipsFragment?.clipsEventSource = null
    }

    override fun onRefresh() {
        setActivityOrientation()
        clipsFragment?.apply {
            // A ClipsBackPressedCallback needs the activity, so none is installed while the
            // fragment is detached.
            activity?.let {
                clipsEventSource = ClipsBackPressedCallback(this, it)
                clipsEventSource?.enable()
            }
        }
    }

    /**
     * In landscape or reverse landscape, switches back to portrait with the app bar and returns
     * true. Otherwise it calls the base isReady and returns false whatever that call gives.
     */
    override fun isReady(): Boolean {
        if (activity != null && (activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                    activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)) {
            clipsFragment?.apply {
                (activity as? DashboardActivity)?.apply {
                    setAppBarVisible(true)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }

            return true
        }
        super.isReady()
        return false
    }
}
