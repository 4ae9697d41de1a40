/*
 * Enrollment-flow fragment that asks whether to configure the camera first or install the hardware
 * first. onCreateView binds six views and sets every text through an open getter. It then calls
 * onPrimaryButtonReady, so a subclass can adjust the primary button after its text and listener
 * are in place. The primary button goes to the power-supply screen. The secondary one starts
 * BaseFlutterActivity for installation, and its result is routed in onActivityResult: RESULT_OK
 * moves on to the camera-name screen and 778 finishes the enrollment activity. The host is cast
 * unchecked to DIYBaseActivity to hide its next button.
 */
package app.unicorn.settings

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.caldeto.tc2.video.garmetra.enrollment.view.CameraEnrollmentActivity
import com.caldeto.tc2.video.unicorn.view.BaseFlutterActivity
import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment
import com.northstar.connect.R
import logging.Logger2
import android.app.Activity

/**
 * [UnicornOutdoorCameraFragment] lets the user choose whether to configure the camera first
 * or to install the hardware first
 */
open class UnicornOutdoorCameraFragment : UnicornBaseEnrollmentFragment() {

    /**
     * Subclasses inherit this exact string unless they override TAG themselves.
     */
    override val TAG: String? = UnicornOutdoorCameraFragment::class.java.simpleName

    // UI Components
    private var titleText: TCTextView? = null
    private var subTitleText: TCTextView? = null
    private var subTitle1Text: TCTextView? = null
    private var secButtonTitleText: TCTextView? = null
    protected var primaryButton: AppCompatButton? = null
    private var secondaryButton: TCTextView? = null

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_unicorn_outdoor_camera, container, false)

        (activity as? CameraEnrollmentActivity)?.setToolbarTitle(resources.getString(R.string.setup))
        titleText = view.findViewById(R.id.title)
        subTitleText = view.findViewById(R.id.sub_title)
        subTitle1Text = view.findViewById(R.id.sub_title1)
        secButtonTitleText = view.findViewById(R.id.sec_button_title)
        primaryButton = view.findViewById(R.id.button_primary)
        secondaryButton = view.findViewById(R.id.button_secondary)

        primaryButton?.setOnClickListener {
            openPowerSupplyOptions()
        }
        secondaryButton?.setOnClickListener {
            launchInstallationFlutter()
        }

        // The getters call requireContext, so they only work while the fragment is attached.
        // Because onCreateView is final, subclasses change the wording by overriding these
        // getters.
        titleText?.text = getHowDoYouText()
        subTitleText?.text = getInstructionsText()
        primaryButton?.text = getConfigureFirstText()
        secondaryButton?.text = getHardwareFirstText()
        subTitle1Text?.text = getRecommendedText()
        secButtonTitleText?.text = getInstallHardwareText()

        onPrimaryButtonReady(primaryButton)

        (activity as DIYBaseActivity).nextButton.visibility = View.GONE
        return view
    }

    /**
     * Empty by default. The button is null if the layout has no button_primary view.
     */
    open fun onPrimaryButtonReady(button: AppCompatButton?) {

    }

    open fun getHowDoYouText(): String = requireContext().getString(R.string.msg_how_do_you)

    open fun getInstructionsText(): String = requireContext().getString(R.string.msg_select_the_instructions)

    open fun getConfigureFirstText(): String = requireContext().getString(R.string.configure_first)

    open fun getHardwareFirstText(): String = requireContext().getString(R.string.hardware_first)

    /**
     * The resource is parsed as HTML and flattened to plain text, so tags are dropped and entities
     * decoded. FROM_HTML_MODE_LEGACY is 0, so OR-ing it leaves compact mode as the effective flag.
     */
    open fun getRecommendedText(): String = Html.fromHtml(requireContext().getString(R.string.msg_recommended_first_configure),
        Html.FROM_HTML_MODE_COMPACT or Html. FROM_HTML_MODE_LEGACY)
        .toString()

    open fun getInstallHardwareText(): String = requireContext().getString(R.string.msg_install_the_hardware)


    /**
     * Open so that subclasses can send the configure-first choice to another screen.
     */
    open fun openPowerSupplyOptions() {
        navigateToScreen("POWER_SUPPLY_OPTIONS")
    }

    open fun launchInstallationFlutter() {
        Logger2.info(TAG, "launchFlutter for installatino screen")
        // The launch passes launch_screen vx3_installation and sets
        // intent_key_launch_during_enrolment to false. How those values are used is up to
        // BaseFlutterActivity.
        val intent = Intent(activity, BaseFlutterActivity::class.java)
        intent.putExtra("launch_screen", "vx3_installation")
        intent.putExtra("intent_key_launch_during_enrolment", false)
        // Started from this step with request code 777, so its result comes back to
        // onActivityResult below, which checks only resultCode, not this code.
        startActivityForResult(intent, 777)
    }

    /**
     * Final, so subclasses cannot change where the installation result leads. super runs before
     * the result is examined.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                navigateToScreen("SELECT_UNICORN_CAMERA_NAME_SCREEN")
            }
            // A custom result code from the launched activity. The enrollment activity is finished
            // only if it is the host, and otherwise nothing happens.
            778 -> {
                (activity as? CameraEnrollmentActivity)?.finish()
            }
            else -> {
                // RESULT_CANCELED and any other code are only logged, which leaves the user on
                // this screen.
                Logger2.debug(TAG, "onActivityResult - Unknown result code")
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

}
