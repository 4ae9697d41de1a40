/*
 * Enrollment-flow fragment that shows a fixed change-Wi-Fi information screen: a title, a message
 * and an image, with both of the layout's action buttons hidden. onCreateView fills these views
 * from resources each time the view is built and cannot be overridden. handleBack finishes the
 * host activity instead of using the base back handling. Subclasses can reach titleText through
 * its protected field.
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

open class UnicornHomeFragment2 : UnicornBaseEnrollmentFragment() {


    // UI Components
    protected var titleText: TCTextView? = null
    private var subTitleText: TCTextView? = null
    private var imageView: ImageView? = null


    override fun handleBack() {
        activity?.finish()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_unicorn_home, container, false)

        titleText = view.findViewById(R.id.title)
        subTitleText = view.findViewById(R.id.sub_title)
        imageView = view.findViewById(R.id.image)

        // Both buttons are looked up as nullable, so a layout without them does not throw here.
        view.findViewById<AppCompatButton?>(R.id.button_primary)?.visibility = View.GONE
        view.findViewById<TCTextView?>(R.id.button_secondary)?.visibility = View.GONE

        (activity as? UnicornSettingsChangeWiFiActivity)?.setToolbarTitle(getString(R.string.title_change_wifi))
        titleText?.text = getString(R.string.title_change_wifi)
        subTitleText?.text = getString(R.string.msg_to_put_your)
        imageView?.setImageResource(R.drawable.ic_factory_reset_outdoor)
        return view
    }

}
