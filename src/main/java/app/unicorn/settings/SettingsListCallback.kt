package app.unicorn.settings

import app.steps.SettingsAdapter

/**
 * Callback for settings item list generation.
 * @param fragment Reference to the PartitionsFragment.
 */
class SettingsListCallback(val fragment: PartitionsFragment) :
    Function1<ArrayList<*>, Unit> {
    override fun invoke(settingItemList: ArrayList<*>) {
        // A detached fragment has no context, so the list is dropped instead of building an
        // adapter.
        if (fragment.context != null) {
            val context                 = fragment.context!!
            val viewModel               = fragment.viewModel
            val listAdapter             = SettingsAdapter(context, viewModel, settingItemList, fragment)
            // If summaryList is null the new adapter is discarded.
            fragment.summaryList?.adapter = listAdapter
        }
    }
}
