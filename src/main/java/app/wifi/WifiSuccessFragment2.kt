/*
 * Shows the final screen of a Wi-Fi setup flow: it inflates a layout, checks that four required
 * views exist, shows a success message and hides the title and icon. The toolbar, back navigation
 * and menu are turned off. The Done action stops BLE pairing, clears its data and closes the host
 * activity. The binding is assigned in onCreateView and must be set before showSuccessMessage
 * runs, because while it is null that method does nothing.
 */
package app.wifi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseFragment2
import app.wifisetup.BleManager
import com.caldeto.tc2.customviews.TCTextView
import com.northstar.connect.R
import app.databinding.ServiceFactory
import androidx.viewbinding.ViewBindings

open class WifiSuccessFragment2 : BaseFragment2() {
    var binding: ServiceFactory? = null

    final override val isToolbarVisible: Boolean
        get() = false

    final override val isBackEnabled: Boolean
        get() = false

    final override val menuRes: Int
        get() = 0

    override val doneTitleRes: Int
        get() = R.string.done

    // The step's Next button is its Done: it shows doneTitleRes and runs onDone.
    override fun getNextButtonTextId(): Int = doneTitleRes

    override fun onNextClicked() = onDone()

    override fun onDone() {
        // getInstance is asserted non-null, so a null instance throws NullPointerException.
        // Pairing stops before the data is reset, and the activity, if still attached, is finished
        // last.
        BleManager.getInstance()!!.stopBlePairing()
        BleManager.getInstance()!!.resetData()
        activity?.finish()
    }

    /**
     * Open so subclasses can show another message; it relies on binding already being set.
     */
    open fun showSuccessMessage() {
        (binding?.desc as TextView?)?.text = requireActivity().getString(R.string.msg_successful_wifi_setup)
        (binding?.title as View?)?.visibility = View.GONE
        (binding?.icon as View?)?.visibility = View.GONE
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewGroup = inflater
            .inflate(R.layout.fragment_wifi_success, container, false)
        // Tracks which required view was not found, for the error message below
        var missingId = R.id.connectionFailureInstructions
        // Views are looked up in a fixed order, and missingId moves forward before each lookup so
        // the thrown message names the first absent view. For example, with only iv_success
        // missing, the message names iv_success.
        val failureInstructions =
            ViewBindings.findChildViewById(viewGroup, R.id.connectionFailureInstructions) as TCTextView?
        if (failureInstructions != null) {
            missingId = R.id.iv_success
            val successIcon = ViewBindings.findChildViewById(viewGroup, R.id.iv_success) as ImageView?
            if (successIcon != null) {
                missingId = R.id.tvConnectionMessage
                val connectionMessage =
                    ViewBindings.findChildViewById(viewGroup, R.id.tvConnectionMessage) as TCTextView?
                if (connectionMessage != null) {
                    missingId = R.id.tvHeader
                    val header = ViewBindings.findChildViewById(viewGroup, R.id.tvHeader) as TextView?
                    if (header != null) {
                        binding = ServiceFactory(
                            viewGroup as ConstraintLayout,
                            failureInstructions,
                            successIcon,
                            connectionMessage,
                            header
                        )

                        // The title and message are set only after binding exists, because
                        // showSuccessMessage reaches the views through it.
                        activity?.title = getString(R.string.setup)
                        showSuccessMessage()
                        return binding?.root as View?
                    }
                }
            }
        }
        // Reached only when a lookup fails; resolving the id gives a readable resource name for
        // the exception.
        val resourceName = viewGroup.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
