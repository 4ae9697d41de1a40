package app.unicorn.setup

import com.northstar.connect.R

/**
 * Reuses the FactoryResetScreen screen, changing only its image and message.
 */
class FactoryResetHelpScreen : FactoryResetScreen() {
     init {
         imageResId = R.drawable.ic_vx5_factory_press
         messageResId = R.string.msg_press_and_hold_15_sec
     }
}
