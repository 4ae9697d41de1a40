/*
 * Supplies BaseEnrollmentStep with fixed image, title, message and button-text resources, and
 * answers both button clicks by calling navigateToScreen with a route name.
 */
package app.unicorn.setup

import com.northstar.connect.R

class BluetoothPairingScreen : BaseEnrollmentStep(
    image = R.drawable.ic_vx5_factory_press,
    title = R.string.initiate_bluetooth_pairing,
    message = R.string.msg_press_and_hold_10_sec,
    primaryButtonText = R.string.close,
    secondaryButtonText = R.string.empty,
    14
) {
    override fun onPrimaryButtonClick() {
        navigateToScreen("PAIR_BLUETOOTH")
    }
    override fun onSecondaryButtonClick() {
        navigateToScreen("PAIR_BLUETOOTH")
    }
}
