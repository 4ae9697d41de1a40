/*
 * Gives LightStatusFragment the indoor pulse icons and maps its callbacks to destinations.
 * Troubleshooting and Bluetooth pairing each open a named screen. The primary action finishes the
 * activity when isFromFlutter is true, and otherwise goes to HOME.
 */
package app.unicorn.setup

import com.caldeto.tc2.video.garmetra.enrollment.view.CameraEnrollmentActivity
import com.northstar.connect.R

class IndoorPulseFragment : LightStatusFragment() {

    override fun getBlueIconRes() = R.drawable.ic_blue_pulse_indoor

    override fun getWhiteIconRes() = R.drawable.ic_white_pulse_indoor

    override fun onPrimaryAction() {
        if ((activity as? CameraEnrollmentActivity)?.isFromFlutter == true) {
            activity?.finish()
        } else {
            navigateTo("HOME")
        }
    }

    override fun openOutdoorTroubleshoot() {
        navigateTo("OUTDOOR_TROUBLE_SHOOT");
    }

    override fun startBluetoothPairing() {
        navigateTo("PRE_INITIATE_BLUETOOTH_PAIRING")
    }
}
