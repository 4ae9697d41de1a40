/*
 * Intro screen of the change Wi-Fi flow. It reuses the Unicorn home layout, hides both of its
 * buttons and fills the title, subtitle and image with change Wi-Fi content.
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

/**
 * Change WiFi intro screen, built on the Unicorn home layout.
 */
class ChangeWifiFragment : UnicornBaseEnrollmentFragment() {
    /**
     * These view references are null until onCreateView looks them up, so any later use must
     * null-check them.
     */
    var titleView: TCTextView? = null
    var subTitleView: TCTextView? = null
    var imageView: ImageView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view : View = inflater.inflate(R.layout.fragment_unicorn_home, container, false)
        titleView = view.findViewById(R.id.title)
        subTitleView = view.findViewById(R.id.sub_title)
        imageView  = view.findViewById(R.id.image)
        // The home layout's primary and secondary buttons are hidden here, so this screen shows no
        // button of its own.
        view.findViewById<AppCompatButton>(R.id.button_primary)?.visibility = View.GONE
        view.findViewById<TCTextView>(R.id.button_secondary)?.visibility = View.GONE

        val activity = activity
        // The toolbar title is set only when the host is a UnicornSettingsChangeWiFiActivity;
        // under any other activity the safe cast gives null and the step is skipped.
        val changeWiFiActivity = (activity as? UnicornSettingsChangeWiFiActivity)
        changeWiFiActivity?.setToolbarTitle(getString(R.string.change_wifi))

        titleView?.text = getString(R.string.title_change_wifi)
        subTitleView?.text = getString(R.string.msg_to_put_your_vx5)
        imageView?.setImageResource(R.drawable.ic_vx5_factory_press)

        return view
    }
}
