/*
 * Shows a Wi-Fi help screen as panel 8, whose Next opens the "PANEL_SETUP_WIFI" panel.
 * onCreateView inflates the layout, looks up three required text views by ID and wraps them with
 * the root in a NetworkClient held as the binding, passing 1 as its last argument. If any lookup
 * fails it throws a NullPointerException naming the resource of the ID last tried. Otherwise it
 * sets the activity title to the setup string and returns the binding's root.
 */
package app.wifi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.tracker.NetworkClient
import base.BaseFragment2
import com.northstar.connect.R

class WifiHelpFragment : BaseFragment2() {
  var binding: NetworkClient? = null

  override fun getPanelId() = 8

  override fun onNextClicked() {
    openPanel("PANEL_SETUP_WIFI")
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    val view: View = inflater.inflate(R.layout.fragment_hybrid_wifi_help, container, false)
    var id = R.id.tcInstructions
    val tcInstructions = ViewBindings.findChildViewById<TextView>(view, id)
    if (tcInstructions != null) {
      id = R.id.tvDescription
      val tvDescription = ViewBindings.findChildViewById<TextView>(view, id)
      if (tvDescription != null) {
        id = R.id.tvHeader
        val tvHeader = ViewBindings.findChildViewById<TextView>(view, id)
        if (tvHeader != null) {
          binding = NetworkClient(view as ConstraintLayout, tcInstructions, tvDescription, tvHeader, 1)
          activity?.title = getString(R.string.setup)
          // Both branches return the binding's rootView cast to ConstraintLayout, so the value of
          // variant does not change the result.
          return when (binding?.variant) {
            1 -> binding?.rootView as ConstraintLayout?
            else -> binding?.rootView as ConstraintLayout?
          }
        }
      }
    }
    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
  }
}
