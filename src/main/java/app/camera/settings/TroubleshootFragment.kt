/*
 * Shows troubleshooting help that describes what each status light means, reusing the
 * OutdoorLightHelpFragment screen with its own list of items. buildHelpItems turns string
 * resources into HTML-styled text and pairs each with a light icon and an optional follow-up
 * message. It needs the Context captured in onAttach, so it returns an empty list if it runs
 * before attachment. Both actions finish the hosting activity, and onCreateView sets the
 * activity's toolbar title before delegating to the parent. The class is open, but these three
 * overrides are final.
 */
package app.camera.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.text.parseAsHtml
import app.steps.StatusLightsModel
import app.unicorn.setup.OutdoorLightHelpFragment
import com.caldeto.tc2.video.unicorn.view.UnicornTroubleShootSettingsActivity
import com.northstar.connect.R

open class TroubleshootFragment : OutdoorLightHelpFragment() {

    /**
     * Set in onAttach and never cleared here. buildHelpItems reads it through a null check instead
     * of requireContext, so a missing context yields an empty list rather than an exception.
     */
    var attachedContext: Context? = null

    /**
     * Items are added in display order: an installation header, six installation states, a usage
     * header, then nine usage states, seventeen entries in all.
     */
    override fun buildHelpItems() = arrayListOf<StatusLightsModel>().apply {
        attachedContext?.let {
            // FROM_HTML_MODE_COMPACT separates block elements with single line breaks rather than
            // blank lines, which keeps each description tight.
            val installingHeader= it.getString(R.string.during_installation).parseAsHtml(HtmlCompat.FROM_HTML_MODE_COMPACT)
            val whiteSlowPulse= it.getString(R.string.msg_white_slow_pulse).parseAsHtml(HtmlCompat.FROM_HTML_MODE_COMPACT)
            val bluePulsePairing= it.getString(R.string.blue_slow_pulse_pairing).parseAsHtml(HtmlCompat.FROM_HTML_MODE_COMPACT)
            val blueAfterWifiPairing= it.getString(R.string.blue_solid_wifi_pairing).parseAsHtml(HtmlCompat.FROM_HTML_MODE_COMPACT)
            val redTwoTimeRapidPulse= it.getString(R.string.msg_twox_red_rapid).parseAsHtml(HtmlCompat.FROM_HTML_MODE_COMPACT)
            val greenRapid= it.getString(R.string.msg_green_rapid_pulse).parseAsHtml(HtmlCompat.FROM_HTML_MODE_COMPACT)
            val noLightOne= it.getString(R.string.msg_no_light_no).parseAsHtml(HtmlCompat.FROM_HTML_MODE_COMPACT)
            val duringUseHeader= it.getString(R.string.during_use).parseAsHtml(HtmlCompat.FROM_HTML_MODE_COMPACT)
            val whiteSolidDim= it.getString(R.string.msg_white_dim_solid).parseAsHtml(HtmlCompat.FROM_HTML_MODE_COMPACT)
            val whiteBright= it.getString(R.string.msg_white_bright_inc).parseAsHtml(HtmlCompat.FROM_HTML_MODE_COMPACT)
            val whitePulse= it.getString(R.string.msg_white_pulse).parseAsHtml(HtmlCompat.FROM_HTML_MODE_COMPACT)
            val greenSolidOne= it.getString(R.string.msg_green_solid).parseAsHtml(HtmlCompat.FROM_HTML_MODE_COMPACT)
            val yellowSolidFiveSec= it.getString(R.string.msg_yellow_5_second).parseAsHtml(HtmlCompat.FROM_HTML_MODE_COMPACT)
            val redSolidFiveSec= it.getString(R.string.msg_red_5_second).parseAsHtml(HtmlCompat.FROM_HTML_MODE_COMPACT)
            // This parses the same string as noLightOne a second time, so each no-light row gets
            // its own Spanned instance.
            val noLightTwo= it.getString(R.string.msg_no_light_no).parseAsHtml(HtmlCompat.FROM_HTML_MODE_COMPACT)
            val whiteSolidSpotlight= it.getString(R.string.msg_white_solid_spotlight).parseAsHtml(HtmlCompat.FROM_HTML_MODE_COMPACT)
            val whiteFlashSpotlight= it.getString(R.string.msg_white_pulsing_spotlight).parseAsHtml(HtmlCompat.FROM_HTML_MODE_COMPACT)


            // Header rows pass -1 for both icon and follow-up text and 16 in the last slot, while
            // every light row passes -1 there. Besides the missing icon, that last slot is the
            // only place headers and light rows differ.
            add(StatusLightsModel(installingHeader, -1, -1, 16))

            // R.string.empty marks a light that needs no follow-up text. Only three rows carry
            // one: the double red rapid pulse, which points to a factory reset, and the two
            // no-light rows.
            add(
                StatusLightsModel(
                    whiteSlowPulse, R.drawable.ic_outdoor_white_light, R.string.empty, -1
                )
            )
            add(
                StatusLightsModel(
                    bluePulsePairing,
                    R.drawable.ic_outdoor_blue_light,
                    R.string.empty,
                    -1
                )
            )
            add(
                StatusLightsModel(
                    blueAfterWifiPairing,
                    R.drawable.ic_outdoor_blue_light,
                    R.string.empty,
                    -1
                )
            )
            // This is the only row whose follow-up text is the factory-reset message.
            add(
                StatusLightsModel(
                    redTwoTimeRapidPulse,
                    R.drawable.ic_outdoor_red_light,
                    R.string.msg_need_factory_reset,
                    -1
                )
            )
            add(
                StatusLightsModel(
                    greenRapid,
                    R.drawable.ic_outdoor_green_light,
                    R.string.empty,
                    -1
                )
            )
            add(
                StatusLightsModel(
                    noLightOne,
                    R.drawable.ic_outdoor_no_light,
                    R.string.msg_need_to_access,
                    -1
                )
            )

            // The second header starts the usage section; its rows follow the same icon and text
            // layout as the installation rows.
            add(StatusLightsModel(duringUseHeader, -1, -1, 16))


            // The dim white state is the only row with a troubleshoot-specific drawable; every
            // other row reuses an outdoor light icon.
            add(
                StatusLightsModel(
                    whiteSolidDim,
                    R.drawable.ic_vx3_white_solid_dim_troubleshoot,
                    R.string.empty,
                    -1
                )
            )
            add(
                StatusLightsModel(
                    whiteBright,
                    R.drawable.ic_outdoor_white_light,
                    R.string.empty,
                    -1
                )
            )
            add(
                StatusLightsModel(
                    whitePulse,
                    R.drawable.ic_outdoor_white_light,
                    R.string.empty,
                    -1
                )
            )
            add(
                StatusLightsModel(
                    greenSolidOne,
                    R.drawable.ic_outdoor_green_light,
                    R.string.empty,
                    -1
                )
            )
            add(
                StatusLightsModel(
                    yellowSolidFiveSec,
                    R.drawable.ic_outdoor_yellow_light,
                    R.string.empty,
                    -1
                )
            )
            add(
                StatusLightsModel(
                    redSolidFiveSec,
                    R.drawable.ic_outdoor_red_light,
                    R.string.empty,
                    -1
                )
            )
            // This repeats the installation section's no-light row and its follow-up message, so
            // the state is covered under both headers.
            add(
                StatusLightsModel(
                    noLightTwo,
                    R.drawable.ic_outdoor_no_light,
                    R.string.msg_need_to_access,
                    -1
                )
            )
            // The two spotlight states share one spotlight icon and differ only in their text.
            add(
                StatusLightsModel(
                    whiteSolidSpotlight,
                    R.drawable.ic_outdoor_white_spotlight,
                    R.string.empty,
                    -1
                )
            )
            add(
                StatusLightsModel(
                    whiteFlashSpotlight,
                    R.drawable.ic_outdoor_white_spotlight,
                    R.string.empty,
                    -1
                )
            )
        }
    }

    /**
     * Both buttons close the activity, so this screen offers no further step.
     */
    final override fun onPrimaryAction() {
        activity?.finish()
    }

    final override fun onSecondaryAction() {
        activity?.finish()
    }

    /**
     * The context is stored after super.onAttach, so resources can be read when the parent later
     * calls buildHelpItems.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }

    /**
     * The cast requires the host to be UnicornTroubleShootSettingsActivity; any other host makes
     * it throw here.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as UnicornTroubleShootSettingsActivity).supportActionBar?.title =
            getString(R.string.troubleshooting)
        // The parent builds and returns the actual view hierarchy.
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
