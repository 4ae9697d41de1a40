/*
 * Turns the camera preview screen into an outdoor preview help step. It hides the rotate image and
 * the Wi-Fi and Ethernet layouts, rewrites three texts and keeps the network note visible. The
 * step cannot be skipped, its primary action does nothing, and the optimise action opens a help
 * screen.
 */
package app.unicorn.setup

import android.view.View
import com.northstar.connect.R
import app.unicorn.settings.Vx3EnrollmentCameraPreviewFragment

class OutdoorPreviewHelpFragment : Vx3EnrollmentCameraPreviewFragment() {

    override fun openOptimiseScreen() {
        initArguments()
        // initArguments runs first. SETUP_SUCCESS_CAMERA_PREVIEW is then written under
        // NEXT_SCREEN_ID before navigateTo is called.
        args.putString("NEXT_SCREEN_ID", "SETUP_SUCCESS_CAMERA_PREVIEW")
        navigateTo(" INDOOR_NEED_HELP")
    }

    override fun isSkippable(): Boolean {
        return false
    }

    override fun onPrimaryAction() {
    }

    override fun getNetworkDescriptionVisibility(): Int {
        return View.VISIBLE
    }

    override fun bindViews(view: View) {
        super.bindViews(view)
        rotateImage?.visibility = View.GONE
        wifiLayout?.visibility = View.GONE
        ethernetLayout?.visibility = View.GONE

        subTitleView?.text = getString(R.string.msg_preview_outdoor_camera_screen)
        learnAboutView?.text = getString(R.string.need_help)
        networkDescriptionView?.text = getString(R.string.msg_note_to_ensure_the)
    }
}
