/*
 * QR code generation screen with a fixed drawable and message; pressing next navigates to the
 * SETTINGS_CHANGE_NETWORK screen.
 */
package app.unicorn.settings

import com.caldeto.tc2.video.unicorn.view.UnicornQRCodeGenerationFragment
import com.northstar.connect.R

public class NetworkChangeQrFragment() :
    UnicornQRCodeGenerationFragment(R.drawable.ic_outdoor_scan, R.string.msg_the_camera_will_make) {
    override fun onNextPressed() {
        navigateToScreen("SETTINGS_CHANGE_NETWORK")
    }
}
