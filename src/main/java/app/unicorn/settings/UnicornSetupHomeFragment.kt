package app.unicorn.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import logging.Logger2
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.caldeto.tc2.video.garmetra.enrollment.view.CameraEnrollmentActivity
import com.caldeto.tc2.video.unicorn.view.BaseFlutterActivity
import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment
import com.northstar.connect.R

/**
 * This fragment inflates [R.layout.fragment_unicorn_home]
 * UnicornSetupHomeFragment is responsible for initiating the Unicorn Device Enrollment procedure.
 * The key methods and interactions are as follows:
 *
 * - Inflates the fragment for the home layout of the Unicorn setup process.
 * - Launches the Flutter activity for skipping instructions when specific data is provided.
 * - Handles the activity result from the Flutter activity or device enrollment process.
 * - Manages UI components such as buttons for starting or canceling the setup process.
 * - Invokes the appropriate navigation actions based on user interactions.
 */
class UnicornSetupHomeFragment : UnicornBaseEnrollmentFragment() {

    val logTag = UnicornSetupHomeFragment::class.java.simpleName
    var primaryButton: AppCompatButton? = null
    var secondaryButton: TCTextView? = null

    /**
     * The launch screen extra is added only when both values are given; the primary button passes
     * nulls, so that path never adds it.
     */
    fun launchFlutterSkipInstruction(aspectRatio: String?, camTitle: String?) {
        val intent = Intent(activity, BaseFlutterActivity::class.java)
        if(aspectRatio != null && camTitle != null) {
            intent.putExtra("launch_screen", "skip_instruction")
        }
        // The result is handled by result code only; request code 777 is never checked.
        activity?.startActivityForResult(intent, 777)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 778 closes the whole enrollment activity, RESULT_OK moves on to camera naming, and any
        // other code is only logged.
        when (resultCode) {
            778-> {
                (activity as? CameraEnrollmentActivity)?.finish()
            }
            Activity.RESULT_OK -> {
                navigateToScreen("SELECT_UNICORN_CAMERA_NAME_SCREEN")
            }

            else ->
                Logger2.log(logTag, "onActivityResult - Unknown result code")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val viewHome = inflater.inflate(R.layout.fragment_unicorn_home, parent, false)

        (activity as? CameraEnrollmentActivity)?.setToolbarTitle(
            resources.getString(R.string.setup)
        )
        val title = viewHome.findViewById<TCTextView>(R.id.title)
        val description =viewHome.findViewById<TCTextView>(R.id.sub_title)
        val cameraImage =viewHome.findViewById<ImageView>(R.id.image)
        primaryButton =viewHome.findViewById(R.id.button_primary)
        secondaryButton = viewHome.findViewById<TCTextView>(R.id.button_secondary)

        primaryButton?.setOnClickListener {
            launchFlutterSkipInstruction(null,null)
        }
        // Cancel ends the whole enrollment activity, not just this fragment.
        secondaryButton?.setOnClickListener {
            (activity as? CameraEnrollmentActivity)?.finish()
        }
        (activity!! as DIYBaseActivity).setTitle(getString(R.string.start))
        (activity!! as DIYBaseActivity).nextButton.visibility = View.GONE

        return viewHome
    }
}
