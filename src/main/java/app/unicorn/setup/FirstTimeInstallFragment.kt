/*
 * Shows the first-time installation screen, which offers three ways forward. The primary action
 * goes to the preview help screen, and the secondary action goes to the camera preview success
 * screen. A view click launches BaseFlutterActivity on its installation screen. When that activity
 * returns, the fragment moves to the same success screen whatever the result was.
 */
package app.unicorn.setup

import android.content.Intent
import android.view.View
import com.caldeto.tc2.video.unicorn.view.BaseFlutterActivity
import com.northstar.connect.R
import logging.Logger

class FirstTimeInstallFragment : PostEnrollmentSetupFragment (
    R.drawable.ic_vx3_first_time_installation,
    R.string.first_time_installing,
    R.string.msg_vx3_first_time_installing,
    R.string.personalize_device,
    -1,
    -1,
    R.string.view_mounting_instructions,
    -1
){
    override fun onPrimaryAction() {
        navigateTo("PREVIEW_HELP")
    }

    override fun applySecondaryButtonStyle() {

    }

    override fun onSecondaryAction() {
        navigateTo("SETUP_SUCCESS_CAMERA_PREVIEW")
    }

    /** Its secondary button (bound to onSkipClicked by PostEnrollmentSetupFragment) is its secondary action. */
    override fun onSkipClicked() = onSecondaryActionClicked()

    override fun bindViews(view: View) {
        super.bindViews(view)
        subTitleView?.text = view.context.resources.getString(R.string.msg_vx3_first_time_installing)
    }

    /**
     * Neither requestCode nor resultCode is checked. Both are only logged before the fragment
     * navigates.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.logI(TAG5, "onActivityResult: requestCode: " + requestCode + ", resultCode: " + resultCode)
        navigateTo("SETUP_SUCCESS_CAMERA_PREVIEW")
    }

    override fun onViewClicked(view: View) {
        val intent = Intent(activity, BaseFlutterActivity::class.java)
        intent.putExtra("intent_key_launch_during_enrolment", true)
        intent.putExtra("launch_screen", "vx3_installation")
        // 777 is the request code that comes back to onActivityResult above, which does not check
        // it.
        startActivityForResult(intent, 777)
    }
}
