/*
 * Callback taking no arguments. It starts two IO call jobs on EventsBroadcaster for the fragment,
 * one for the change-request success event and one for the failure event, then resets the view
 * model if it is a FieldOfViewViewModel.
 */
package app.unicorn.settings

import com.caldeto.tc2.core.utils.DispatcherType
import com.caldeto.tc2.core.utils.EventsBroadcaster
import com.caldeto.tc2.video.unicorn.view.UnicornSettingsCommonFragment
import app.camera.settings.FieldOfViewViewModel

internal class ChangeRequestCallback(private val fragment: UnicornSettingsCommonFragment) :
		() -> Unit {
	override fun invoke() {
		EventsBroadcaster.startCallJob(
				"CHANGEREQUESTSUCCESS",
				DispatcherType.IO,
				fragment
		)
		EventsBroadcaster.startCallJob(
				"CHANGEREQUESTFAILURE",
				DispatcherType.IO,
				fragment
		)
		if (fragment.viewModel is FieldOfViewViewModel) {
			(fragment.viewModel as FieldOfViewViewModel).reset()
		}
	}

}
