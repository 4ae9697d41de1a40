/*
 * Forwards every progress change of a settings seek bar to the view model, keyed by the item's
 * title resource. Changes not made by the user are forwarded too, and touch start and stop are
 * ignored.
 */
package app.steps

import android.widget.SeekBar
import app.camera.settings.SettingsBaseViewModel
import com.caldeto.tc2.core.settings.SeekbarSettingsItem

internal class SeekBarChangeListener(
    private val item: SeekbarSettingsItem,
    private val presenter: SettingsBaseViewModel?
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean
    ) {
        presenter?.updateSetting(item.titleRes, progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
