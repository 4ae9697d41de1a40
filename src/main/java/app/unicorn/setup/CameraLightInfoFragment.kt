/*
 * Supplies the camera-light help screen to its OutdoorLightHelpFragment base. buildHelpItems turns
 * six localized HTML strings into styled rows, and the two button callbacks route to the
 * privacy-mode or setup-success screen.
 */
package app.unicorn.setup

import android.text.Html
import app.steps.StatusLightsModel
import com.northstar.connect.R
import java.util.ArrayList

class CameraLightInfoFragment : OutdoorLightHelpFragment() {
    /**
     * The primary action goes on to privacy mode, while the Next action skips straight to setup
     * success.
     */
    override fun onPrimaryClicked() {
        navigateToScreen("PRIVACY_MODE")
    }

    override fun onNextClicked() {
        navigateToScreen("SETUP_SUCCESS")
    }

    override fun buildHelpItems(): ArrayList<StatusLightsModel> {
        // Each string is parsed as compact HTML so its markup shows as styled text. requireContext
        // throws if the fragment is detached when this runs.
        val mainDesc = Html.fromHtml(requireContext().getString(R.string.camera_light), Html.FROM_HTML_MODE_COMPACT)
        val subDesc = Html.fromHtml(requireContext().getString(R.string.msg_the_led_light_communicate), Html.FROM_HTML_MODE_COMPACT)
        val instructionOne = Html.fromHtml(requireContext().getString(R.string.camera_light_inst_1), Html.FROM_HTML_MODE_COMPACT)
        val instructionTwo = Html.fromHtml(requireContext().getString(R.string.camera_light_inst_2), Html.FROM_HTML_MODE_COMPACT)
        val instructionThree = Html.fromHtml(requireContext().getString(R.string.camera_light_inst_3), Html.FROM_HTML_MODE_COMPACT)
        val instructionFour = Html.fromHtml(requireContext().getString(R.string.camera_light_inst_4), Html.FROM_HTML_MODE_COMPACT)
        // Row order is display order: heading, sub-text, then four instructions. Only instructions
        // one to three carry a light drawable; the other rows pass -1 in that slot.
        return arrayListOf(
            StatusLightsModel(mainDesc, -1, -1, 16),
            StatusLightsModel(subDesc, -1, R.string.empty, -1),
            StatusLightsModel(instructionOne, R.drawable.ic_indoor_dim_white_light, R.string.empty, -1),
            StatusLightsModel(instructionTwo, R.drawable.ic_indoor_white_light, R.string.empty, -1),
            StatusLightsModel(instructionThree, R.drawable.ic_indoor_green_light, R.string.empty, -1),
            StatusLightsModel(instructionFour, -1, R.string.empty, -1),
        )
    }

    override fun getCloseButtonLabel(): Int = R.string.next
}
