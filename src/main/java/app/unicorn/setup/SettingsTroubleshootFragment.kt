/*
 * Troubleshooting screen for the settings flow. It supplies the status-light help rows and routes
 * the pairing help option to INITIATE_BLUETOOTH_PAIRING after storing SETTINGS_TROUBLESHOOT as
 * NEXT_SCREEN_ID in the inherited bundle. buildHelpItems turns string resources into styled text
 * using the context stored in onAttach, so it yields rows only once the fragment is attached.
 * Every other option is left to the parent's handling.
 */
package app.unicorn.setup

import android.content.Context
import android.text.Html
import app.camera.settings.TroubleshootFragment
import app.steps.StatusLightsModel
import com.northstar.connect.R

class SettingsTroubleshootFragment : TroubleshootFragment() {

    /**
     * Null until onAttach; while it is null, buildHelpItems returns an empty list.
     */
    private var appContext: Context? = null

    override fun setNextScreenId() {
        super.setNextScreenId()
        // Runs after the parent's version, so this value replaces any NEXT_SCREEN_ID the parent
        // put there, since Bundle.putString overwrites an existing key.
        bundle.putString("NEXT_SCREEN_ID", "SETTINGS_TROUBLESHOOT")
    }

    override fun onHelpOptionSelected(title: CharSequence?) {
        super.onHelpOptionSelected(title)
        // Titles are compared as text with the resolved string, so an option must carry exactly
        // the need_help_init text to take the pairing branch.
        when (title) {
            resources.getString(R.string.need_help_init) -> {
                // Must come before navigateToScreen so the bundle is updated before the screen
                // changes.
                setNextScreenId()
                navigateToScreen("INITIATE_BLUETOOTH_PAIRING")
            }
            else -> {
                super.onHelpOptionSelected(title)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appContext = context
    }

    override fun buildHelpItems(): ArrayList<StatusLightsModel> {
        // Without a context no resources can be read, so an unattached fragment shows no help
        // rows.
        val context = appContext ?: return ArrayList()

        // Each string is parsed as HTML in compact mode so its markup shows as styling. The
        // overload taking this flag needs API 24 or later.
        val h1 = Html.fromHtml(context.getString(R.string.during_installation), Html.FROM_HTML_MODE_COMPACT)
        val help1 = Html.fromHtml(context.getString(R.string.not_pulsing_blue_initiate), Html.FROM_HTML_MODE_COMPACT)
        val help2 = Html.fromHtml(context.getString(R.string.not_pulsing_blue_factory), Html.FROM_HTML_MODE_COMPACT)
        val help3 = Html.fromHtml(context.getString(R.string.no_light_power), Html.FROM_HTML_MODE_COMPACT)
        val help4 = Html.fromHtml(context.getString(R.string.msg_white_slow_pulse), Html.FROM_HTML_MODE_COMPACT)
        val help5 = Html.fromHtml(context.getString(R.string.blue_slow_pulse_pairing), Html.FROM_HTML_MODE_COMPACT)
        val help6 = Html.fromHtml(context.getString(R.string.blue_solid_wifi_pairing), Html.FROM_HTML_MODE_COMPACT)
        val help7 = Html.fromHtml(context.getString(R.string.msg_green_rapid_pulse), Html.FROM_HTML_MODE_COMPACT)
        val help8 = Html.fromHtml(context.getString(R.string.msg_2x_red_rapid), Html.FROM_HTML_MODE_COMPACT)
        val h2 = Html.fromHtml(context.getString(R.string.during_use), Html.FROM_HTML_MODE_COMPACT)
        // Reuses the same no-power text as help3, once in each section.
        val help9 = Html.fromHtml(context.getString(R.string.no_light_power), Html.FROM_HTML_MODE_COMPACT)
        val help10 = Html.fromHtml(context.getString(R.string.msg_white_dim_solid), Html.FROM_HTML_MODE_COMPACT)
        val help11 = Html.fromHtml(context.getString(R.string.msg_white_bright_solid), Html.FROM_HTML_MODE_COMPACT)
        val help12 = Html.fromHtml(context.getString(R.string.msg_white_pulse), Html.FROM_HTML_MODE_COMPACT)
        val help13 = Html.fromHtml(context.getString(R.string.msg_green_solid_trouble), Html.FROM_HTML_MODE_COMPACT)
        val help14 = Html.fromHtml(context.getString(R.string.msg_green_5_second), Html.FROM_HTML_MODE_COMPACT)
        val help15 = Html.fromHtml(context.getString(R.string.msg_yellow_5_second), Html.FROM_HTML_MODE_COMPACT)
        val help16 = Html.fromHtml(context.getString(R.string.msg_red_5_second), Html.FROM_HTML_MODE_COMPACT)

        // Insertion order is display order: a heading, eight installation rows, a second heading
        // and eight in-use rows, 18 entries in all. Headings pass -1 for the icon and the option
        // label. All other rows pass -1 as the last value.
        return ArrayList<StatusLightsModel>().apply {
            add(StatusLightsModel(h1, -1, -1, 16))
            // The option label here is R.string.need_help_init, the same resource
            // onHelpOptionSelected matches for the pairing branch.
            add(StatusLightsModel(help1, R.drawable.ic_indoor_no_light, R.string.need_help_init, -1))
            add(StatusLightsModel(help2, R.drawable.ic_indoor_no_light, R.string.need_factory_reset, -1))
            add(StatusLightsModel(help3, R.drawable.ic_indoor_no_light, R.string.msg_need_to_access, -1))
            add(StatusLightsModel(help4, R.drawable.ic_indoor_white_light, R.string.empty, -1))
            add(StatusLightsModel(help5, R.drawable.ic_indoor_blue_light, R.string.empty, -1))
            add(StatusLightsModel(help6, R.drawable.ic_indoor_blue_light, R.string.empty, -1))
            add(StatusLightsModel(help7, R.drawable.ic_indoor_green_light, R.string.empty, -1))
            // Rows may share an option label: need_factory_reset appears both here and on help2.
            add(StatusLightsModel(help8, R.drawable.ic_indoor_red_light, R.string.need_factory_reset, -1))
            add(StatusLightsModel(h2, -1, -1, 16))
            add(StatusLightsModel(help9, R.drawable.ic_indoor_no_light, R.string.msg_need_to_access, -1))
            add(StatusLightsModel(help10, R.drawable.ic_indoor_dim_white_light, R.string.empty, -1))
            add(StatusLightsModel(help11, R.drawable.ic_indoor_white_light, R.string.empty, -1))
            add(StatusLightsModel(help12, R.drawable.ic_indoor_white_light, R.string.empty, -1))
            add(StatusLightsModel(help13, R.drawable.ic_indoor_green_light, R.string.empty, -1))
            add(StatusLightsModel(help14, R.drawable.ic_indoor_green_light, R.string.empty, -1))
            add(StatusLightsModel(help15, R.drawable.ic_indoor_yellow_light, R.string.empty, -1))
            add(StatusLightsModel(help16, R.drawable.ic_indoor_red_light, R.string.empty, -1))
        }
    }

}
