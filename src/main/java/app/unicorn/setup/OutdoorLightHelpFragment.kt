/*
 * Shows the outdoor device's light states and troubleshooting tips as a vertical list, and turns
 * taps into the next enrollment flow through endFlow. onAttach stores the context first.
 * onCreateView then inflates the layout, fills the list from the overridable buildHelpItems, and
 * hands it to StatusLightsAdapter with this fragment as listener. onLinkClick, onPrimaryAction and
 * onSecondaryAction each end the flow with a flow id. Subclasses swap the rows by overriding
 * buildHelpItems and can redirect the buttons.
 */
package app.unicorn.setup

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.steps.StatusLightsAdapter
import app.steps.StatusLightsModel
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment
import com.northstar.connect.R
import java.util.ArrayList

/**
 * Base class for the Outdoor Light Help view and the Indoor Light Help view.
 *
 * Subclasses should override buildHelpItems(). Default is the outdoor device workflow.
 */
open class OutdoorLightHelpFragment : UnicornBaseEnrollmentFragment(), StatusLightsAdapter.StatusLightsListener {

    var hostContext: Context? = null // context from onAttach, used to build the help items

    /** Next screen id, read from the arguments in [onCreateView]. */
    var nextScreenId: String = "PAIR_BLUETOOTH"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.hostContext = context
    }

    override fun getCloseButtonLabel() = R.string.close
    override fun isOverlayStyle(): Boolean =
        false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_status_light, container, false)
        val textView = view.findViewById<TCTextView?>(R.id.tvTitle)
        // The title is set as plain text without Html.fromHtml, unlike the title row that the list
        // builds from the same string.
        textView?.text = requireContext().getString(R.string.msg_light_and_troubleshooting)

        recyclerView = view.findViewById(R.id.rcvLights)
        // recyclerView is a mutable property, so Kotlin cannot smart-cast it after the null check,
        // and the !! is needed.
        if (recyclerView != null) {
            recyclerView!!.layoutManager =
                LinearLayoutManager(recyclerView!!.context, LinearLayoutManager.VERTICAL, false)
        }

        // The list is built once here. Whichever buildHelpItems override applies decides every
        // row, and this fragment receives the adapter's callbacks.
        val adapter = StatusLightsAdapter(buildHelpItems(), this)
        recyclerView?.adapter = adapter

        // This runs after the adapter is built, so buildHelpItems cannot see the argument value. A
        // missing bundle keeps the field default, and a missing key sets "PAIR_BLUETOOTH".
        arguments?.let { nextScreenId = it.getString("NEXT_SCREEN_ID") ?: "PAIR_BLUETOOTH" }

        return view
    }

    /**
     * Returns a new list on each call. The list holds a title row with -1 in both resource slots,
     * then six rows that pair a parsed message with an outdoor drawable and a string resource id.
     */
    open fun buildHelpItems(): ArrayList<StatusLightsModel> {
        var helpItems: ArrayList<StatusLightsModel> = ArrayList()

        // Return an empty list if context is null to prevent crashes
        if (hostContext == null) {
            return helpItems
        }

        // Create the span elements
        val titleItem: Spanned = Html.fromHtml(hostContext!!.getString(R.string.msg_light_and_troubleshooting), Html.FROM_HTML_MODE_COMPACT)
        val notPulsingBlueError: Spanned = Html.fromHtml(hostContext!!.getString(R.string.msg_not_pulsing_blue_bluetooth), Html.FROM_HTML_MODE_COMPACT)
        val notPulsingBlueNoError: Spanned = Html.fromHtml(hostContext!!.getString(R.string.msg_not_pulsing_blue), Html.FROM_HTML_MODE_COMPACT)
        val whiteSlowPulse: Spanned = Html.fromHtml(hostContext!!.getString(R.string.msg_white_slow_pulse), Html.FROM_HTML_MODE_COMPACT)
        val blueSlowPulse: Spanned = Html.fromHtml(hostContext!!.getString(R.string.msg_blue_slow_pulse), Html.FROM_HTML_MODE_COMPACT)
        val twoRedRapid: Spanned = Html.fromHtml(hostContext!!.getString(R.string.msg_twox_red_rapid), Html.FROM_HTML_MODE_COMPACT)
        val noLightNoResponse: Spanned = Html.fromHtml(hostContext!!.getString(R.string.msg_no_light_no), Html.FROM_HTML_MODE_COMPACT)

        // Build the help items
        // Title row
        helpItems.add(StatusLightsModel(
            titleItem, -1, -1,
            16
        ))

        // Help rows
        helpItems.add(
            StatusLightsModel(
                notPulsingBlueError,
                R.drawable.ic_outdoor_no_light,
                R.string.need_help_init,
                -1
            )
        )
        helpItems.add(
            StatusLightsModel(
                notPulsingBlueNoError,
                R.drawable.ic_outdoor_no_light,
                R.string.msg_need_factory_reset,
                -1
            )
        )
        helpItems.add(
            StatusLightsModel(
                whiteSlowPulse,
                R.drawable.ic_outdoor_white_light,
                R.string.empty,
                -1
            )
        )
        helpItems.add(
            StatusLightsModel(
                blueSlowPulse,
                R.drawable.ic_outdoor_blue_light,
                R.string.empty,
                -1
            )
        )
        helpItems.add(
            StatusLightsModel(
                twoRedRapid,
                R.drawable.ic_outdoor_red_light,
                R.string.msg_need_factory_reset,
                -1
            )
        )
        helpItems.add(
            StatusLightsModel(
                noLightNoResponse,
                R.drawable.ic_outdoor_no_light,
                R.string.msg_need_to_access,
                -1
            )
        )
        return helpItems
    }
    var recyclerView: TCRecyclerView? = null

    /**
     * Both buttons here ignore nextScreenId and always end with "PAIR_BLUETOOTH"; the indoor
     * subclass overrides them to use it.
     */
    override fun onPrimaryAction() {
        endFlow("PAIR_BLUETOOTH")
    }

    override fun onSecondaryAction() {
        endFlow("PAIR_BLUETOOTH")
    }

    override fun onLinkClick(link: CharSequence) {
        // Compares the tapped text with the resolved strings of the ids given to rows in
        // buildHelpItems; any unmatched text leads to "INITIATE_BLUETOOTH_PAIRING".
        val nextFlow = when (link) {
            requireContext().getString(R.string.msg_need_to_access) -> "REMOVE_FROM_WALL_PLATE"
            requireContext().getString(R.string.msg_need_factory_reset) -> "FACTORY_RESET"
            else -> "INITIATE_BLUETOOTH_PAIRING"
        }
        endFlow(nextFlow)
    }
}
