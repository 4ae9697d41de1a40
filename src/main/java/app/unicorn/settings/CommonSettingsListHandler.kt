/*
 * Puts a new SettingsAdapter over each emitted settings list on the fragment's list view. Nothing
 * happens when the app context or the list view is null.
 */
package app.unicorn.settings

import app.steps.SettingsAdapter
import com.caldeto.tc2.core.settings.SettingsItem

class CommonSettingsListHandler(val fragment: UnicornSettingsListFragment) : Function1<ArrayList<SettingsItem>,Unit> {
    override fun invoke(list:ArrayList<SettingsItem>) {
        fragment.appContext?.let { context ->
            fragment.settingsList?.let {
                it.adapter = SettingsAdapter(context, fragment.viewModel, list, fragment)

            }
        }
    }
}
