/*
 * Routes a click on one clip's menu item to the adapter's listener. The action code fixed at
 * construction picks either the delete callback or the general clip-menu callback.
 */
package app.clips.ui

import logging.Logger2
import android.view.MenuItem
import com.caldeto.tc2.video.unicorn.cliplist.view.ClipListAdapter

class ClipMenuClickListener(val clipListView : ClipListAdapter, val position : Int, val action : Int) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Action 0 deletes and returns false, which leaves the click unconsumed. Any other code
        // passes the clip itself and returns true. position must still index clips when the click
        // arrives.
        return when (action) {
            0 -> {
                Logger2.info(clipListView.TAG, "delete_clip clicked")
                clipListView.listener.onDeleteClicked(position)
                false
            }
            else -> {
                clipListView.listener.onClipMenuClicked(clipListView.clips[position])
                true
            }
        }
    }
}
