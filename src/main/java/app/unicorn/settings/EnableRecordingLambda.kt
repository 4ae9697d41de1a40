/*
 * Acts only when the fragment's view model is a DoorbellButtonPressViewModel. It posts whether the
 * shared enabledState differs from on, sets enabled to on and refreshes the items.
 */
package app.unicorn.settings

import app.camera.settings.DoorbellButtonPressViewModel
import com.caldeto.tc2.video.unicorn.view.UnicornSettingsCommonFragment
import com.northstar.connect.R

class EnableRecordingLambda(
    val fragment: UnicornSettingsCommonFragment
) : () -> Unit {
    override fun invoke() {
        (fragment.viewModel as? DoorbellButtonPressViewModel)?.let {
            it.postSettingState(DoorbellButtonPressViewModel.enabledState != R.string.on)
            it.enabled = R.string.on
            it.updateItems()
        }
    }
}
