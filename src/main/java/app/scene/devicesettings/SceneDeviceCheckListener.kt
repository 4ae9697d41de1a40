package app.scene.devicesettings

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.caldeto.tc2.video.unicorn.cliplist.view.ClipListAdapter

/**
 * A check box listener of list rows, chosen by kind. Kind 1 is the selection box of a clip row
 * (owner is the ClipListAdapter, holder the row): it marks the clip as ticked or not and tells the
 * adapter's listener that the clip's selection changed. Other kinds do nothing.
 */
class SceneDeviceCheckListener(
    private val kind: Int,
    private val owner: Any,
    private val holder: RecyclerView.ViewHolder
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            1 -> {
                val adapter = owner as ClipListAdapter
                val position = holder.adapterPosition
                if (position < 0 || position >= adapter.clips.size) return
                val clip = adapter.clips[position]
                // Binding a row sets the box to the clip's state; that is no change.
                if (clip.isSelected == isChecked) return
                clip.isSelected = isChecked
                adapter.listener.onClipInserted(position, clip)
            }
        }
    }
}
