package app.alarm.client.video.unicorn.cliplist.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.alarm.client.video.unicorn.cliplist.data.item.ClipListItem

/** Holds the clips the clip list shows. */
class ClipListViewModel : ViewModel() {
    val liveClipList = MutableLiveData<List<ClipListItem>>()
}
