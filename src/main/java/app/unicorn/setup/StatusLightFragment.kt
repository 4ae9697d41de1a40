/*
 * Status-light help screen in the enrollment flow. It keeps the Context from onAttach, and
 * onCreateView fills a list with five light states, each an HTML-parsed message with its light
 * drawable, and hands them to StatusLightsAdapter with itself as listener. It also restyles the
 * host DIYBaseActivity's buttons and labels its Next button with the close string; Next then goes
 * to the doorbell-ring question.
 */
package app.unicorn.setup

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.steps.StatusLightsAdapter
import app.steps.StatusLightsModel
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment
import com.northstar.connect.R
import java.util.ArrayList

class StatusLightFragment : UnicornBaseEnrollmentFragment(), StatusLightsAdapter.StatusLightsListener {
    private var lightsRecycler: TCRecyclerView? = null
    /**
     * Set in onAttach and never cleared. onCreateView fills the rows and the button label only
     * when it is non-null; otherwise the list is left empty.
     */
    private var attachedContext: Context? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_status_light, container, false)
        // findViewById returns null if rcvLights is absent, and the safe calls then skip the
        // layout manager and adapter without failing.
        lightsRecycler = view.findViewById(R.id.rcvLights)
        lightsRecycler?.layoutManager = LinearLayoutManager(context)
        val lightsModel: ArrayList<StatusLightsModel> = ArrayList()
        attachedContext?.let {
            val redMessage = Html.fromHtml(it.getString(R.string.msg_red_not_charging), Html.FROM_HTML_MODE_COMPACT)
            val yellowMessage = Html.fromHtml(it.getString(R.string.msg_yellow_not_charged), Html.FROM_HTML_MODE_COMPACT)
            val whiteMessage = Html.fromHtml(it.getString(R.string.msg_white_initial_boot), Html.FROM_HTML_MODE_COMPACT)
            val noLightMessage = Html.fromHtml(it.getString(R.string.msg_no_status_light), Html.FROM_HTML_MODE_COMPACT)
            val noLightAndButtonMessage = Html.fromHtml(it.getString(R.string.msg_no_status_light_and), Html.FROM_HTML_MODE_COMPACT)
            // Rows appear in insertion order: red, yellow, white, then the two no-light cases.
            lightsModel.add(StatusLightsModel(redMessage, R.drawable.red_status_light, R.string.empty, -1))
            lightsModel.add(StatusLightsModel(yellowMessage, R.drawable.yellow_status_light, R.string.empty, -1))
            lightsModel.add(StatusLightsModel(whiteMessage, R.drawable.white_status_light, R.string.empty, -1))
            lightsModel.add(StatusLightsModel(noLightMessage, R.drawable.no_status_light_white_button_light, R.string.empty, -1))
            lightsModel.add(StatusLightsModel(noLightAndButtonMessage, R.drawable.no_status_light__no_button_light, R.string.empty, -1))
        }
        val adapter = StatusLightsAdapter(lightsModel, this)
        lightsRecycler?.adapter = adapter
        (activity as DIYBaseActivity).applyButtonStyle(true)
        attachedContext?.let {
            (activity as DIYBaseActivity).setNextButtonText(it.resources.getString(R.string.close))
        }
        return view
    }

    override fun onNextClicked() {
        //Does the doorbell ring screen
        navigateToScreen("DOES_THE_DOORBELL_RING")
    }

    override fun onLinkClick(linkId: CharSequence) {
        TODO("Not yet implemented")
    }
}
