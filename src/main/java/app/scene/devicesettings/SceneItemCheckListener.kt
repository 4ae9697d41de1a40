package app.scene.devicesettings

import android.widget.CompoundButton
import com.caldeto.tc2.scenes.data.model.SceneModelConstants.DeviceType

/**
 * On/off switch of a device row in the scene settings: stores the chosen state in the row's item
 * (a lock row is inverted: checked is state 0) and redraws the row's status.
 */
class SceneItemCheckListener(
    private val adapter: SceneDeviceSettingsAdapter,
    private val holder: SceneDeviceSettingsAdapter.SwitchViewHolder
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val position = holder.adapterPosition
        if (position < 0 || position >= adapter.items.size) {
            return
        }
        val item = adapter.items[position]
        val isLock = item.type == DeviceType.Lock.value
        item.action = if (isChecked != isLock) 1 else 0
        holder.bind(item)
    }
}
