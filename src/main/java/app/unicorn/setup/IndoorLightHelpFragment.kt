/*
 * Indoor variant of the light-state help screen: it reuses the parent's view setup and adapter
 * wiring, and replaces only the row list and the button targets. The buttons end the flow with
 * nextScreenId. The parent reads that value from the arguments in onCreateView, so a launch
 * without arguments falls back to "PAIR_BLUETOOTH".
 */
package app.unicorn.setup

import android.text.Html
import app.steps.StatusLightsModel
import com.northstar.connect.R
import java.util.ArrayList

/**
 * Indoor device body light states and indoor troubleshooting. Same host layout and listener
 * model as [OutdoorLightHelpFragment]; differs in drawables and help bullets.
 */
open class IndoorLightHelpFragment : OutdoorLightHelpFragment() {

    /**
     * Unlike the parent, which always ends with "PAIR_BLUETOOTH", both buttons use the screen id
     * passed in the arguments.
     */
    override fun onPrimaryAction() {
        endFlow(nextScreenId)
    }

    override fun onSecondaryAction() {
        endFlow(nextScreenId)
    }

    override fun onLinkClick(link: CharSequence) {
        // Link text is compared with the resolved strings of the same resource ids that the rows
        // carry as their third argument; any unmatched text starts Bluetooth pairing.
        val nextFlow = when (link) {
            requireContext().getString(R.string.msg_need_to_access) -> "REMOVE_FROM_WALL_PLATE"
            requireContext().getString(R.string.msg_need_factory_reset) -> "FACTORY_RESET"
            else -> "INITIATE_BLUETOOTH_PAIRING"
        }
        endFlow(nextFlow)
    }

    override fun buildHelpItems(): ArrayList<StatusLightsModel> {
        // Uses the fragment's own getString instead of hostContext, so it skips the parent's
        // empty-list guard and needs the fragment to be attached, as it is during onCreateView.
        // FROM_HTML_MODE_COMPACT turns markup in each string into styled spans.
        val titleItem = Html.fromHtml(
            getString(R.string.msg_light_and_troubleshooting), Html.FROM_HTML_MODE_COMPACT
        )
        val notPulsingBlueError = Html.fromHtml(
            getString(R.string.msg_not_pulsing_blue_bluetooth), Html.FROM_HTML_MODE_COMPACT
        )
        val notPulsingBlueNoError = Html.fromHtml(
            getString(R.string.msg_not_pulsing_blue), Html.FROM_HTML_MODE_COMPACT
        )
        val whiteSlowPulse = Html.fromHtml(
            getString(R.string.msg_white_slow_pulse), Html.FROM_HTML_MODE_COMPACT
        )
        val blueSlowPulse = Html.fromHtml(
            getString(R.string.msg_blue_slow_pulse), Html.FROM_HTML_MODE_COMPACT
        )
        val twoRedRapid = Html.fromHtml(
            getString(R.string.msg_twox_red_rapid), Html.FROM_HTML_MODE_COMPACT
        )
        val noLightNoResponse = Html.fromHtml(
            getString(R.string.msg_no_light_no), Html.FROM_HTML_MODE_COMPACT
        )

        val helpItems: ArrayList<StatusLightsModel> = ArrayList()
        // Title row
        helpItems.add(StatusLightsModel(
            titleItem, -1, -1,
            16
        ))

        // Bullet list
        helpItems.add(
            StatusLightsModel(
                notPulsingBlueError, R.drawable.ic_indoor_no_light,
                R.string.need_help_init, -1
            )
        )
        // This is the only row built with five arguments: the icon slot is -1 and the indoor
        // no-light drawable moves to the fifth parameter.
        helpItems.add(
            StatusLightsModel(
                notPulsingBlueNoError, -1,
                R.string.msg_need_factory_reset, -1,
                R.drawable.ic_indoor_no_light
            )
        )
        helpItems.add(
            StatusLightsModel(
                whiteSlowPulse, R.drawable.ic_indoor_white_light,
                R.string.empty, -1
            )
        )
        helpItems.add(
            StatusLightsModel(
                blueSlowPulse, R.drawable.ic_indoor_blue_light,
                R.string.empty, -1
            )
        )
        helpItems.add(
            StatusLightsModel(
                twoRedRapid, R.drawable.ic_indoor_red_light,
                R.string.msg_need_factory_reset, -1
            )
        )
        helpItems.add(
            StatusLightsModel(
                noLightNoResponse, R.drawable.ic_indoor_no_light,
                R.string.msg_need_to_access, -1
            )
        )
        return helpItems
    }
}
