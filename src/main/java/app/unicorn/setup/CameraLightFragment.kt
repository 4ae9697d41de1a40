/*
 * Supplies the rows for a camera light help screen as StatusLightsModel items. Each row's text
 * comes from an HTML-formatted string resource. The parent OutdoorLightHelpFragment uses the list
 * from buildHelpItems. This class chooses the rows, their order and icons, the close label and the
 * overlay style, and sends each of the two actions to a named destination.
 */
package app.unicorn.setup

import android.text.Html
import com.northstar.connect.R
import app.steps.StatusLightsModel
import java.util.ArrayList

class CameraLightFragment : OutdoorLightHelpFragment() {

    override fun getCloseButtonLabel() = R.string.next

    override fun isOverlayStyle() = true

    override fun onPrimaryAction() {
        navigateTo("NIGHT_VISION")
    }

    override fun onSecondaryAction() {
        navigateTo("SETUP_SUCCESS")
    }

    /**
     * Every string is parsed with FROM_HTML_MODE_COMPACT so that markup in the resource shows as
     * styled text. requireContext throws if the fragment is not attached, so this must only run
     * while it is.
     */
    override fun buildHelpItems(): ArrayList<StatusLightsModel> {
        val heading = Html.fromHtml(
                requireContext().getString(R.string.camera_light),
                Html.FROM_HTML_MODE_COMPACT
        )
        val item1Message = Html.fromHtml(
                requireContext().getString(R.string.msg_halo_led_doorbell),
                Html.FROM_HTML_MODE_COMPACT
        )
        val item2Message = Html.fromHtml(
                requireContext().getString(R.string.camera_light_inst_1),
                Html.FROM_HTML_MODE_COMPACT
        )
        val item3Message = Html.fromHtml(
                requireContext().getString(R.string.camera_light_inst_2),
                Html.FROM_HTML_MODE_COMPACT
        )
        val item4Message = Html.fromHtml(
                requireContext().getString(R.string.camera_light_inst_3),
                Html.FROM_HTML_MODE_COMPACT
        )
        val item5Message = Html.fromHtml(
                requireContext().getString(R.string.msg_note_halo_led_doorbell),
                Html.FROM_HTML_MODE_COMPACT
        )
        val arrayList = ArrayList<StatusLightsModel>()
        // Rows appear in list order. The heading comes first, with -1 in both resource slots and
        // 16 in the last slot. It is followed by the intro, three rows with icons and a closing
        // note. Rows with no icon pass -1 in that slot.
        arrayList.add(StatusLightsModel(heading, -1, -1, 16))
        arrayList.add(StatusLightsModel(item1Message, -1, R.string.empty, -1))
        arrayList.add(StatusLightsModel(item2Message, R.drawable.ic_outdoor_white_solid_dim, R.string.empty, -1))
        arrayList.add(StatusLightsModel(item3Message, R.drawable.ic_outdoor_white_solid_bright, R.string.empty, -1))
        arrayList.add(StatusLightsModel(item4Message, R.drawable.ic_vx3_green_light, R.string.empty, -1))
        arrayList.add(StatusLightsModel(item5Message, -1, R.string.empty, -1))
        return arrayList
    }
}
