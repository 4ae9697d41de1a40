/*
 * A fixed post-enrollment step with a close button; setupType 14 disables back and sends both
 * primary and next clicks to the help screen.
 */
package app.unicorn.setup

import com.northstar.connect.R

class PairBluetoothFragment : PostEnrollmentSetupFragment(
    imageResId = R.drawable.ic_vx5_factory_press,
    titleResId = R.string.initiate_bluetooth_pairing,
    subTitleResId = R.string.msg_press_and_hold_10_sec,
    buttonTextResId = R.string.close,
    descriptionResId = R.string.empty,
    setupType = 14
)
