package app.scene.devicesettings

import android.view.MenuItem
import android.widget.PopupMenu
import com.caldeto.tc2.scenes.data.model.SceneDeviceSelectionItem

/** The thermostat mode chosen in the scene settings menu: the menu item id is the mode. */
class SceneItemMenuListener(
    private val item: SceneDeviceSelectionItem,
    private val adapter: SceneDeviceSettingsAdapter,
    private val holder: SceneDeviceSettingsAdapter.ThermostatViewHolder
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        item.mode = menuItem.itemId
        adapter.notifyItemChanged(holder.adapterPosition)
        return true
    }
}

/** The fan mode chosen in the scene settings menu: the menu item id is the fan mode. */
class SceneItemMenuListenerAlt(
    private val item: SceneDeviceSelectionItem,
    private val adapter: SceneDeviceSettingsAdapter,
    private val holder: SceneDeviceSettingsAdapter.ThermostatViewHolder
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        item.fanMode = menuItem.itemId
        adapter.notifyItemChanged(holder.adapterPosition)
        return true
    }
}
