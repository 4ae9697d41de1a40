/*
 * Shows a fixed "camera not detected" screen in the enrollment flow. It reuses the
 * object-detection layout, hides that layout's description, and replaces the title and subtitle
 * with camera-not-detected text. Both next and back lead to the same CAMERA_SETUP destination, so
 * the screen has no other way forward. The secondary button is labelled close.
 */
package app.unicorn.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment
import com.northstar.connect.R

class CameraNotDetectedFragment : UnicornBaseEnrollmentFragment() {
    private lateinit var mRootView: View
    private var titleView: TextView? = null
    private var subTitleView: TextView? = null

    override fun getSecondaryButtonLabel(): Int {
        return R.string.close
    }

    override fun onNextClicked() {
        navigateTo("CAMERA_SETUP")
    }

    override fun onBackClicked() {
        navigateTo("CAMERA_SETUP")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mRootView = inflater.inflate(R.layout.fragment_object_detection_screen, container, false)
        titleView = mRootView.findViewById(R.id.title)
        // The layout must contain a description view, because the !! throws when findViewById
        // finds none.
        mRootView.findViewById<TCTextView>(R.id.description)!!.visibility = View.GONE
        subTitleView = mRootView.findViewById(R.id.sub_title)
        titleView?.text = resources.getText(R.string.msg_title_camera_not_detected)
        subTitleView?.text = resources.getText(R.string.msg_info_camera_not_detected)
        return mRootView
    }
}
