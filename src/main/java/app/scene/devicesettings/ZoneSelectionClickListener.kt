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
        adapter.listener.onChildSelected(groupPosition, childPosition)
    }
}
