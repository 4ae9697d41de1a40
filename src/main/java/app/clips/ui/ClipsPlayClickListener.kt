/*
 * Handles two clicks on the clip player screen, chosen by action. 0 opens the event-type filters,
 * first requesting them when none are loaded yet. Any other value pauses playback and replaces the
 * player with a feedback view for the current clip, showing the clip's snapshot behind it.
 */
package app.clips.ui

import android.view.View
import com.caldeto.tc2.video.unicorn.cliplist.view.UnicornVideoClipsFragment
import request.UnicornGetFiltersRequest
import app.camera.callbacks.CameraRequestHandler
import app.api2.SubscriptionManager

class ClipsPlayClickListener(
    private val fragment: UnicornVideoClipsFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // With no filters loaded, a filters request is sent with the fragment as its
                // receiver, and the filters screen is not shown on this click.
                if (fragment.eventTypeFilters.isEmpty()) {
                    val feedbackPolicyRequest = UnicornGetFiltersRequest()
                    SubscriptionManager.INSTANCE.makeRequest(
                        feedbackPolicyRequest,
                        CameraRequestHandler.getInstance(),
                        fragment
                    )
                } else {
                    fragment.showFiltersScreen()
                }
            }

            else -> fragment.apply {
                exoPlayer?.pause()
                binding.apply {
                    containerCard.visibility = View.GONE
                    pinchZoomPlayerLayout.visibility = View.GONE
                    feedbackView.visibility = View.VISIBLE
                    clipImage.visibility = View.VISIBLE
                    feedbackView.clip = currentClip
                    feedbackView.deviceVariant = getCameraId()
                    // The package option row is hidden only for the home.dv.indoor variant and
                    // shown for every other value, null included.
                    feedbackView.binding.llPackage.visibility = if(feedbackView.deviceVariant == "home.dv.indoor"){
                        View.GONE
                    }else{
                        View.VISIBLE
                    }
                    // The loading overlay is hidden only when isLoadingClip is set; otherwise its
                    // visibility is left as it was.
                    if (isLoadingClip) {
                        loadingProgressLayout.visibility = View.GONE
                    }
                    currentClip?.let {
                        clipImage.setImageBitmap(it.snapshot)
                    }
                }
            }
        }
    }
}
