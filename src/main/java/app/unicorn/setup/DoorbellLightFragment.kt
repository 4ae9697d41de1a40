/*
 * Supplies the rows for a doorbell button light help screen as StatusLightsModel items. Each row's
 * text comes from an HTML-formatted string resource. The parent OutdoorLightHelpFragment uses the
 * list from buildHelpItems. This class chooses the rows, their order and doorbell icons, the close
 * label and the overlay style, and sends the two actions to NIGHT_VISION and SETUP_SUCCESS.
 */
package app.unicorn.setup

import android.text.Html
import com.northstar.connect.R
import app.steps.StatusLightsModel
import java.util.ArrayList

class DoorbellLightFragment : OutdoorLightHelpFragment() {

    override fun getCloseButtonLabel() = R.string.next

    override fun isOverlayStyle() = true

    override fun onPrimaryAction() {
        navigateTo("NIGHT_VISION")
    }

    override fun onSecondaryAction() {
        navigateTo("SETUP_SUCCESS")
    }

    /**
     * Each resource is parsed in compact HTML mode so that its markup renders as styled text.
     * requireContext throws when the fragment is detached, so the list can only be built while it
     * is attached.
     */
    override fun buildHelpItems(): ArrayList<StatusLightsModel> {
        val heading = Html.fromHtml(
                requireContext().getString(R.string.settings_row_button_light),
                Html.FROM_HTML_MODE_COMPACT
        )
        val item1Message = Html.fromHtml(
                requireContext().getString(R.string.msg_button_light_doorbell),
                Html.FROM_HTML_MODE_COMPACT
        )
        val item2Message = Html.fromHtml(
                requireContext().getString(R.string.msg_solid_dim_doorbell),
                Html.FROM_HTML_MODE_COMPACT
        )
        val item3Message = Html.fromHtml(
                requireContext().getString(R.string.msg_solid_bright_white_doorbell),
                Html.FROM_HTML_MODE_COMPACT
        )
        val item4Message = Html.fromHtml(
                requireContext().getString(R.string.msg_green_solid_doorbell),
                Html.FROM_HTML_MODE_COMPACT
        )
        val item5Message = Html.fromHtml(
                requireContext().getString(R.string.msg_note_button_light_doorbell),
                Html.FROM_HTML_MODE_COMPACT
        )
        val arrayList = ArrayList<StatusLightsModel>()
        // The list order is the order on screen. The heading row has -1 in both resource slots and
        // 16 in the last slot. The intro and the closing note have no icon (-1), and the middle
        // three rows each pair a message with a doorbell light icon.
        arrayList.add(StatusLightsModel(heading, -1, -1, 16))
        arrayList.add(StatusLightsModel(item1Message, -1, R.string.empty, -1))
        arrayList.add(StatusLightsModel(item2Message, R.drawable.ic_doorbell_white_solid_dim, R.string.empty, -1))
        arrayList.add(StatusLightsModel(item3Message, R.drawable.ic_doorbell_white_light, R.string.empty, -1))
        arrayList.add(StatusLightsModel(item4Message, R.drawable.ic_doorbell_green_light, R.string.empty, -1))
        arrayList.add(StatusLightsModel(item5Message, -1, R.string.empty, -1))
        return arrayList
    }
}
