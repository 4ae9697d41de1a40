/*
 * Handles two clicks on the detection feedback view, chosen by action. 0 toggles the person option
 * using the tapped image. Any other value submits: it thanks the user, sends a
 * MediaFeedbackRequest with the selected options for the view's clip, and hides the bottom row and
 * submit button.
 */
package app.clips.ui

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.caldeto.tc2.video.unicorn.cliplist.view.UnicornDetectionFeedbackView
import com.northstar.connect.R
import api.request.MediaFeedbackRequest
import app.camera.callbacks.CameraRequestHandler
import camera.model.ObjectType
import app.api2.SubscriptionManager

class FeedbackOptionClickListener(
    private val feedbackView: UnicornDetectionFeedbackView,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // The clicked view must be an AppCompatImageView; any other view type makes the cast
            // throw ClassCastException.
            0 -> feedbackView.toggleOption(
                view as AppCompatImageView,
                ObjectType.Person.index
            )

            else -> {
                // The thanks text is shown and the controls are hidden even when clip is null and
                // no request is sent.
                feedbackView.binding.titleText.text = feedbackView.context?.getString(R.string.msg_thanks_for_your_feedback)
                val clip = feedbackView.clip
                clip?.let{
                    // deviceId is sent in its string form, and a null eventSubType is sent as an
                    // empty string.
                    val mediaFeedbackRequest = MediaFeedbackRequest(
                        it.deviceId.toString(),
                        it.mediaId,
                        false,
                        it.eventSubType ?: "",
                        feedbackView.selectedOptions
                    )
                    SubscriptionManager.INSTANCE.makeRequest(
                        mediaFeedbackRequest,
                        CameraRequestHandler.getInstance(),
                        feedbackView
                    )
                }
                feedbackView.binding.bottomRow.visibility = View.INVISIBLE
                feedbackView.binding.submitButton.visibility = View.INVISIBLE
            }
        }
    }
}
