/*
 * On a menu click, marks the clip at the captured position as loading, redraws its row and then
 * reports the changed clip to the adapter's listener.
 */
package app.clips.ui

import android.view.MenuItem
import com.caldeto.tc2.video.unicorn.cliplist.view.ClipListAdapter

class ClipMenuItemClickListener(val clipListView: ClipListAdapter, val position : Int) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // The flag is set before refreshItem and the listener call, so both already see the clip
        // as loading.
        clipListView.clips[position].isLoading = true
        clipListView.refreshItem(position)
        clipListView.listener.onClipChanged(position, clipListView.clips[position])
        return false
    }

}
