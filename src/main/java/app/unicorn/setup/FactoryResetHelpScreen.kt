package app.unicorn.setup

import com.northstar.connect.R

/**
 * Reuses the PanelWifiPasswordFragment screen, changing only its image and message.
 */
class FactoryResetHelpScreen : PanelWifiPasswordFragment() {
     init {
         imageResId = R.drawable.ic_vx5_factory_press
         messageResId = R.string.msg_press_and_hold_15_sec
     }
}
