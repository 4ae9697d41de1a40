/*
 * Asks the fragment's view model, if there is one, to reload its settings, then reports progress
 * 1011 with -1 to the fragment.
 */
package app.unicorn.settings

import com.caldeto.tc2.video.unicorn.view.UnicornSettingsCommonFragment

class CancelEnrollmentLambda(
    val fragment: UnicornSettingsCommonFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel?.loadSettings()
        fragment.onProgress(1011, -1)
    }
}
