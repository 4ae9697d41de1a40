/*
 * Callable refresh action that reloads the fragment's view model settings and, when that view
 * model is an IndoorChimeViewModel, selects the "on" value and rebuilds its list.
 */
package app.unicorn.settings

import app.camera.settings.IndoorChimeViewModel
import com.caldeto.tc2.video.unicorn.view.UnicornSettingsCommonFragment
import com.northstar.connect.R

class UnicornSettingsRefreshAction (private val fragment: UnicornSettingsCommonFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.viewModel?.loadSettings()
        (fragment.viewModel as? IndoorChimeViewModel)?.apply {
            setSelectedValue(R.string.on)
            buildList()
        }
    }
}
