package app.alarm.client.video.unicorn.cliplist.adapter

import androidx.lifecycle.Observer
import app.alarm.client.video.unicorn.cliplist.data.item.ClipListItem
import com.caldeto.tc2.video.unicorn.cliplist.view.ClipListActivity

/**
 * Puts a new clip list into the activity's list (the object its adapter holds) and redraws the
 * rows.
 */
class ClipListObserver(private val activity: ClipListActivity) : Observer<List<ClipListItem>> {
    override fun onChanged(value: List<ClipListItem>) {
        if (value !== activity.clips) {
            activity.clips.clear()
            activity.clips.addAll(value)
        }
        activity.adapter.notifyDataSetChanged()
    }
}
