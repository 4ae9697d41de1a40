package app.alarm.client.ui.listener

import app.alarm.client.video.unicorn.cliplist.data.item.ClipListItem

/** Told when a clip of the clip list is chosen. */
interface ClipListListener {
    fun onClipSelected(position: Int, clip: ClipListItem)
}
