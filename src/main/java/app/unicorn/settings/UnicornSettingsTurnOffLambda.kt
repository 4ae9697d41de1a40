/*
 * On the turn-off action, reloads the fragment's settings and creates and enables a view model
 * through ViewModelFactory. When the fragment's view model is a MicrophoneViewModel, it reports
 * the microphone toggled to the off string.
 */
package app.unicorn.settings

import androidx.lifecycle.ViewModelStoreOwner
import app.camera.settings.MicrophoneViewModel
import app.logging.ViewModelFactory
import com.caldeto.tc2.video.unicorn.view.UnicornSettingsCommonFragment
import com.northstar.connect.R

class UnicornSettingsTurnOffLambda(val fragment: UnicornSettingsCommonFragment) : Function0<Unit> {
    override fun invoke() {
        fun unicornViewModels() {
            fragment.viewModel?.loadSettings()
            // The cast throws if fragmentContext is null or is not a ViewModelStoreOwner.
            val viewModel1 = ViewModelFactory.createViewModel(1006, fragment.fragmentContext as ViewModelStoreOwner, fragment.cameraInfo)
            viewModel1?.isEnabled = true
            val viewModel2 = fragment.viewModel as? MicrophoneViewModel
            viewModel2?.onMicrophoneToggled(R.string.off)
        }
        unicornViewModels()
    }
}
