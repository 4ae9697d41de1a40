/*
 * Builds the opening screen of the change-WiFi flow. It inflates the home layout, fills the title,
 * subtitle and doorbell image from resources, and hides both the primary and secondary buttons, so
 * the screen has no button of its own. When hosted by UnicornSettingsChangeWiFiActivity it also
 * sets that activity's toolbar title. Under any other host the cast yields null and that step is
 * skipped.
 */
package app.unicorn.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment
import com.caldeto.tc2.video.unicorn.view.UnicornSettingsChangeWiFiActivity
import com.northstar.connect.R

class UnicornHomeFragment : UnicornBaseEnrollmentFragment() {
    private var titleView: TCTextView? = null
    private var subTitleView: TCTextView? = null
    private var imageView: ImageView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_unicorn_home, container, false)
        titleView = rootView.findViewById(R.id.title)
        subTitleView = rootView.findViewById(R.id.sub_title)
        imageView = rootView.findViewById(R.id.image)
        val okBtn = rootView.findViewById<AppCompatButton>(R.id.button_primary)
        // GONE removes each button from layout rather than only hiding it, so the other content
        // can use its space. A missing button is skipped by the null-checked calls.
        okBtn?.visibility = View.GONE
        val cancel = rootView.findViewById<TCTextView>(R.id.button_secondary)
        cancel?.visibility = View.GONE
        (activity as? UnicornSettingsChangeWiFiActivity)?.setToolbarTitle(getString(R.string.change_wifi))
        titleView?.text = getString(R.string.title_change_wifi)
        subTitleView?.text = getString(R.string.msg_change_network)
        imageView?.setImageResource(R.drawable.ic_doorbell_press)

        return rootView
    }
}
