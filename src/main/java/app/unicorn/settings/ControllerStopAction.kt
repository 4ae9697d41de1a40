/*
 * Invoked as a no-argument callback, asks the fragment's view model, if there is one, to reload
 * its settings.
 */
package app.unicorn.settings

import com.caldeto.tc2.video.unicorn.view.UnicornSettingsCommonFragment

internal class ControllerStopAction(private val fragment: UnicornSettingsCommonFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.viewModel?.loadSettings()
    }
}
