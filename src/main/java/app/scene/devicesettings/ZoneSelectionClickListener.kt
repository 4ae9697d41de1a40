package app.scene.devicesettings

import android.view.View

/**
 * Tap on a trigger state of the scene trigger list: selects that state of its device (the group)
 * and tells the adapter's listener.
 */
class ZoneSelectionClickListener(
    private val adapter: SceneTriggerAdapter,
    private val groupPosition: Int,
    private val childPosition: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Only the tapped group keeps a selection; the listener gets the chosen state and the group.
        val state = adapter.groups[groupPosition].states[childPosition].id
        adapter.groups.forEachIndexed { index, group ->
            group.isSelected = index == groupPosition
            group.selectedState = if (index == groupPosition) state else -1
        }
        adapter.notifyDataSetChanged()
        adapter.listener.onChildSelected(state, groupPosition)
    }
}
