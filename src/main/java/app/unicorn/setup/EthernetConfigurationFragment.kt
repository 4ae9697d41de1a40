/*
 * While the Bluetooth helper reports no connection, this screen does not let the user edit
 * Ethernet settings. Instead, touching a credential field or picking a network mode sets the
 * network change type to 1022 and navigates to SETTINGS_CHANGE_NETWORK. setupNetworkModeSpinner
 * runs the base setup first and then registers the fragment itself as touch listener on the five
 * inputs. onTouch and onNetworkModeSelected each check the connection again when the event
 * arrives. Back always goes to ETHERNET_INFO_SCREEN.
 */
package app.unicorn.setup

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.caldeto.tc2.video.unicorn.view.uiflow.UnicornVX3EthernetConfigurationSetupFragment
import logging.Logger2
import settings.AppSettings

class EthernetConfigurationFragment : UnicornVX3EthernetConfigurationSetupFragment(),
    View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun setupNetworkModeSpinner() {
        super.setupNetworkModeSpinner()
        with(binding) {
            // Listeners are attached only if the view model exists and Bluetooth is disconnected
            // at the moment the spinner is set up; otherwise the fields keep only the base
            // behaviour.
            if (viewModel != null && !viewModel!!.bleHelper.isConnected()) {
                confirmPasswordInput.setOnTouchListener(this@EthernetConfigurationFragment)
                emailInput.setOnTouchListener(this@EthernetConfigurationFragment)
                usernameInput.setOnTouchListener(this@EthernetConfigurationFragment)
                ssidInput.setOnTouchListener(this@EthernetConfigurationFragment)
                passwordInput.setOnTouchListener(this@EthernetConfigurationFragment)
            }
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Only ACTION_DOWN events navigate. Returning false never consumes the touch, so the
        // field still handles it.
        if (event != null && event.action == MotionEvent.ACTION_DOWN){
            val view = v
            if (view is EditText && !viewModel.bleHelper.isConnected()) {
                AppSettings.getInstance().networkChangeType = 1022
                navigateTo("SETTINGS_CHANGE_NETWORK")
            }
        }

        return false

    }

    override fun handleBack() {
        navigateTo("ETHERNET_INFO_SCREEN")

    }

    override fun onNetworkModeSelected(position: Long) {
        Logger2.log("UnicornVX3EthernetConfigurationSetupFragment", "onSpinnerItemSelection: ")
        // When connected, the base class applies the chosen mode; otherwise the choice is not
        // applied and the user is sent to the same screen as a field touch.
        if (viewModel.bleHelper.isConnected()) {
            super.onNetworkModeSelected(position)
            return
        }
        AppSettings.getInstance().networkChangeType = 1022
        navigateTo("SETTINGS_CHANGE_NETWORK")
    }
}
