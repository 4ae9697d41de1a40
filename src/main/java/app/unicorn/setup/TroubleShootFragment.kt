package app.unicorn.setup

import android.os.Bundle
import com.northstar.connect.R

/*
Failure screen showing the guide for a factory reset. Both buttons navigate to the screen
passed in the NEXT_SCREEN_ID argument.
* */
class TroubleShootFragment : PostEnrollmentSetupFragment(
    screenDrawable = R.drawable.ic_factory_reset_outdoor,
    title = R.string.initiate_bluetooth_pairing,
    details = R.string.insert_the_release_tool,
    primaryBtnText = R.string.close,
    secondaryBtnText = R.string.empty,
    detailsTextSize = 14
) {
    /**
     * This is the default target, used when no NEXT_SCREEN_ID argument is given.
     */
    var nextScreenId = "OUTDOOR_TROUBLE_SHOOT"
    override fun onPrimaryClicked() {
        // Both buttons navigate to the same screen.
        navigateToScreen(nextScreenId)
    }

    override fun onNextClicked() {
        navigateToScreen(nextScreenId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, or a null NEXT_SCREEN_ID, the default target is kept.
        this.arguments?.apply {
            this.getString("NEXT_SCREEN_ID").let {
                nextScreenId = it?:"OUTDOOR_TROUBLE_SHOOT"
            }
        }
    }
}
