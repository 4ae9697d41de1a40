/*
 * Fills in the indoor-camera mounting-instructions screen for its MountingInstructionsBaseFragment
 * base. The text getters return localized strings, the installation action starts
 * BaseFlutterActivity on the installation screen, the pairing action moves to Bluetooth pairing,
 * and styleButton paints buttons white with bold text.
 */
package app.unicorn.setup

import android.content.Intent
import android.graphics.Typeface
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import app.instructions.MountingInstructionsBaseFragment
import logging.Logger2
import com.caldeto.tc2.video.unicorn.view.BaseFlutterActivity
import com.northstar.connect.R

class UnicornIndoorHomeFragment : MountingInstructionsBaseFragment() {

    /**
     * Each getter calls requireContext, so it throws if the base asks while the fragment is
     * detached.
     */
    override fun getFirstFollowMountingText(): String =
        requireContext().getString(R.string.msg_first_follow_mounting_inst)

    override fun getViewAllInstructionText(): String =
        requireContext().getString(R.string.msg_view_all_instruction)

    override fun getSkipAndInstructionsText(): String =
        requireContext().getString(R.string.msg_skip_mounting_instructions_and)

    override fun getSkipInstructionsText(): String =
        requireContext().getString(R.string.msg_skip_mounting_instructions)

    override fun getSelectInstructionText(): String =
        requireContext().getString(R.string.msg_select_the_instruction_that)

    override fun getWhichInstructionText(): String =
        requireContext().getString(R.string.msg_which_instruction_do)

    override fun launchInstallationFlutter() {
        Logger2.debug("UnicornIndoorCameraHomeFragment", "onPrimaryButtonClicked")
        Logger2.info(
            "UnicornIndoorCameraHomeFragment",
            "launchFlutter for VX5 installation screen"
        )
        // The launch_screen extra picks the Flutter screen. Because the activity starts it, the
        // result goes to the activity's onActivityResult with request code 777. Nothing is
        // launched when activity is null.
        val intent = Intent(activity, BaseFlutterActivity::class.java)
        intent.putExtra("launch_screen", "vx5_installation")
        activity?.startActivityForResult(intent, 777)
    }


    override fun onPairBluetoothClicked() {
        navigateToScreen("PAIR_BLUETOOTH")
    }

    override fun styleButton(button: AppCompatButton?) {
        button?.setBackgroundResource(R.drawable.white_button_pill_shape_background)
        button?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.security_button_background
            )
        )
        // Keeps the button's current typeface and only adds bold; every call is skipped when
        // button is null.
        button?.setTypeface(button.typeface, Typeface.BOLD)
    }
}
