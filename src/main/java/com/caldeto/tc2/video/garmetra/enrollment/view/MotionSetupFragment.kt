/*
 * Offers motion setup during enrollment, with the Next button relabelled as Skip. onNext goes to
 * notification setup, and navigateNext goes to the enrolled-camera view. A tap on the setup_motion
 * button goes to ViewClickDispatcher with code 22 and this fragment. The AppSettings singleton is
 * captured in onCreate and exposed to that click handling through partnerCameraInstallationState.
 */
package com.caldeto.tc2.video.garmetra.enrollment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import base.BaseFragment2
import settings.AppSettings
import com.caldeto.tc2.automation.common.view.ViewClickDispatcher
import com.caldeto.tc2.diy.view.DIYBaseActivity

class MotionSetupFragment : BaseFragment2() {
    private lateinit var cameraSetupState: AppSettings

    /** The set-up state of the camera being installed (read by the settings button). */
    val partnerCameraInstallationState: AppSettings
        get() = cameraSetupState

    /**
     * Goes to 'View' screen
     */
    override fun navigateNext() {
        navigateToScreen("VIEW_ENROLLED_CAMERA")
    }

    /**
     * moves to Set Notifications screen
     */
    override fun onNext() {
        navigateToScreen("SETUP_NOTIFICATION")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned in onCreate, so partnerCameraInstallationState can be read before the view and
        // its click listener exist.
        cameraSetupState = AppSettings.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The Next button is relabelled Skip for this step, and the motion button gets its own
        // click dispatcher.
        val view = inflater.inflate(com.northstar.connect.R.layout.fragment_setup_motion_wizard, container, false)
        (activity as DIYBaseActivity)
            .setNextButtonText(getString(com.northstar.connect.R.string.skip))

        (view.findViewById<View>(com.northstar.connect.R.id.setup_motion) as Button).setOnClickListener(
            ViewClickDispatcher(22,this)
        )

        (activity as CameraEnrollmentActivity).setToolbarTitle(resources.getString(com.northstar.connect.R.string.setup))
        return view
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
