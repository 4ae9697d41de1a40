package com.caldeto.tc2.video.unicorn.cliplist.view

import bradetor.BradeTor
import app.model2.EventsPageResponse

/**
 * Applies a loaded page of clips to the fragment: paging state, placeholder removal and the clip list.
 */
class ClipsUpdateCoroutine(val fragment: UnicornVideoClipsFragment, val response: EventsPageResponse, val clips: MutableList<BradeTor>) {
    operator fun invoke() {
        fragment.isPlayerAttached = true
        fragment.canLoadMore = response.hasMorePage
        // The token is the id of the last event in this page. It is null when no more pages exist,
        // and also when a page with more pages is empty.
        fragment.continuationToken = if (fragment.canLoadMore) response.data.lastOrNull()?.id else null
        // Drop the trailing loading placeholder row
        val lastIdx = fragment.clipList.indexOfLast { it.isPlaceholder }
        // Only the last placeholder row is removed. The list loses it before the adapter is told,
        // at the same index.
        if (lastIdx != -1) {
            fragment.clipList.removeAt(lastIdx)
            fragment.clipListAdapter?.notifyItemRemoved(lastIdx)
        }
        fragment.endlessScrollListener?.loadRequested = false
        fragment.endlessScrollListener?.resetLoading()
        fragment.updateClipList(clips)
    }
}
