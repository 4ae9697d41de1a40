/*
 * Builds a SettingsAdapter from a generated settings list and installs it on the partitions
 * fragment's summary list.
 */
package app.unicorn.settings

import app.steps.SettingsAdapter
import com.caldeto.tc2.core.settings.SettingsItem

/**
 * Callback for settings item list generation.
 * @param fragment Reference to the PartitionsFragment.
 */
class SettingsListCallback(val fragment: PartitionsFragment) :
    Function1<ArrayList<*>, Unit> {
    override fun invoke(settingItemList: ArrayList<*>) {
        // When the fragment is detached and its context is null, the list is dropped.
        if (fragment.context != null) {
            val context                 = fragment.context!!
            val viewModel               = fragment.viewModel
            // Because of erasure this cast is not checked, so a wrong element type fails only when
            // an element is read as a SettingsItem.
            @Suppress("UNCHECKED_CAST") val listAdapter = SettingsAdapter(context, viewModel, settingItemList as ArrayList<SettingsItem>, fragment)
            fragment.summaryList?.adapter = listAdapter
        }
    }
}
