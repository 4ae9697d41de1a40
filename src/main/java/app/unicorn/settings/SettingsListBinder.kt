/*
 * Builds a SettingsAdapter from the fragment's context, its view model and the given items, then
 * attaches it to the fragment's list.
 */
package app.unicorn.settings

import androidx.recyclerview.widget.RecyclerView
import app.steps.SettingsAdapter
import com.caldeto.tc2.core.settings.SettingsItem
import com.caldeto.tc2.video.unicorn.view.UnicornSettingsCommonFragment

class SettingsListBinder(val fragment: UnicornSettingsCommonFragment) : (ArrayList<SettingsItem>) -> Unit {
    override fun invoke(settingItemList: ArrayList<SettingsItem>) {
        // fragmentContext must be non-null when this runs or it throws; a null recyclerView only
        // skips the attach.
        val settingsAdapter = SettingsAdapter(fragment.fragmentContext!!, fragment.viewModel, settingItemList, fragment)
        val recyclerView: RecyclerView? = fragment.recyclerView
        recyclerView?.adapter = settingsAdapter
    }
}
