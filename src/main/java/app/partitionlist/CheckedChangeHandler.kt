/*
 * Routes a checked-state change either to a partition list or to a settings list, chosen by type.
 * Type 0 treats holder and settingsItem as a PartitionsAdapter and one of its view holders; any
 * other value treats them as a SettingsAdapter and a SettingsItem.
 */
package app.partitionlist

import android.widget.CompoundButton
import app.steps.SettingsAdapter
import com.caldeto.tc2.core.settings.SettingsItem
import com.caldeto.tc2.genericlist.TCItemTouchAdapter
import com.caldeto.tc2.partition.home.view.PartitionGlobalStatusFragment
import com.northstar.connect.R

class CheckedChangeHandler(
    private val holder: TCItemTouchAdapter,
    private val settingsItem: Any,
    private val type: Int
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Called when the checked state of a compound button has changed.
     *
     * @param buttonView The compound button view whose state has changed.
     * @param isChecked  The new checked state of buttonView.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (type) {
            0 -> {
                val mHolder = holder as PartitionsAdapter
                val mPartition =
                    settingsItem as PartitionsAdapter.PartitionViewHolder
                // A change made neither by pressing this box nor during select-all, such as a
                // programmatic setChecked, is ignored.
                if (mPartition.selectCheckBox.isPressed || mHolder.isSelectingAll) {
                    val position = mPartition.position
                    (mHolder.listener as PartitionGlobalStatusFragment).setPartitionChecked(position, isChecked)
                }
            }
            else -> {
                val adapter = holder as SettingsAdapter
                val settingsItem1 =
                    settingsItem as SettingsItem
                // The setting is keyed by its title resource and given the on or off string
                // resource; nothing is sent when controller is null.
                adapter.controller?.updateSetting(
                    settingsItem1.titleRes,
                    if (isChecked) R.string.on else R.string.off
                )
            }
        }
    }
}
