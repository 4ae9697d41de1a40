/*
 * Sets a new SettingsAdapter on the fragment's recycler view for each emitted settings list. It is
 * skipped when the fragment has no app context or no recycler view.
 */
package app.unicorn.settings

import app.steps.SettingsAdapter
import com.caldeto.tc2.core.settings.SettingsItem
import com.caldeto.tc2.video.unicorn.view.UnicornSummaryFragment2

class SummarySettingsListHandler(val fragment: UnicornSummaryFragment2) : Function1<ArrayList<SettingsItem>,Unit> {
    override fun invoke(list: ArrayList<SettingsItem>) {
        fragment.appContext?.let { context ->
            fragment.recyclerView?.adapter = SettingsAdapter(context, fragment.viewModel, list, fragment)
        }
    }


}
