/*
 * Handles two clicks on the detection feedback view, chosen by action. 0 toggles the vehicle
 * option using the tapped view, which must be an AppCompatImageView or the cast throws. Any other
 * value resets the feedback view.
 */
package app.clips.ui

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.caldeto.tc2.video.unicorn.cliplist.view.UnicornDetectionFeedbackView
import camera.model.ObjectType

class VehicleFeedbackClickListener(
    private val feedbackView: UnicornDetectionFeedbackView,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> feedbackView.toggleOption(
                view as AppCompatImageView,
                ObjectType.Vehicle.index
            )

            else -> {
                feedbackView.reset()
            }
        }
    }
}
