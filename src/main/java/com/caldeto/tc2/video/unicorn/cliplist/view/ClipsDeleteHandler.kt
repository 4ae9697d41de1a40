/*
 * Handles the result of a clip delete request for UnicornVideoClipsFragment, reading and changing
 * the fragment's clip list, selection map, adapter and player. On success it first returns failed
 * ids to the selection. If the playing clip is being deleted, it then picks a surviving clip to
 * play next. After that it removes deleted rows by position, restores playback, shows a toast and
 * leaves selection mode. On failure it only shows an error dialog.
 */
package com.caldeto.tc2.video.unicorn.cliplist.view

import android.widget.Toast
import com.northstar.connect.R
import logging.Logger2

/**
 * This class is use to handle the delete clips callback.
 * */
class ClipsDeleteHandler(private val fragment: UnicornVideoClipsFragment) :
    Function2<Boolean, List<String>, Unit> {

    /**
     * The progress dialog is dismissed in both cases, and isSuccess false changes nothing but
     * shows the error dialog.
     */
    override fun invoke(isSuccess: Boolean, failedMediaIds: List<String>) {
        fragment.dismissProgressDialog()
        if (isSuccess) {
            //adjusting selected clip list again
            val selectedClips = fragment.mediaIdsIndexHashmap
            // Each failed id goes back into selectedClipList, with bradeTor set to unmuted and
            // saved and its row redrawn, and then leaves the map. From here on the map holds only
            // clips that were deleted.
            for (mediaId: String in failedMediaIds) {
                selectedClips[mediaId]?.run {
                    fragment.selectedClipList.add(this)
                    bradeTor.apply {
                        isMuted = false
                        isSaved = true
                    }
                    fragment.clipListAdapter?.notifyItemChanged(position)
                    selectedClips.remove(mediaId)
                }
            }

            //check if currently playing clip is in deleted list
            val selectedClipsId = ArrayList(selectedClips.keys)
            var nextMediaId: String? = null
            var currentlyDeleting = false
            val clipsList = fragment.clipList
            fragment.currentClip?.mediaId?.let {
                currentlyDeleting = selectedClips[it] != null
            }
            Logger2.log(fragment.TAG, "currently playing clip media id: ${fragment.currentClip?.mediaId}")
            if (currentlyDeleting) {
                //select next media id
                var index = fragment.clipPosition
                // Looks forward from clipPosition for the first clip not being deleted, and if
                // there is none, looks backward. Example: with five clips, clipPosition 3 and
                // positions 3 and 4 deleted, the forward search reaches 5 and finds nothing, while
                // the backward search starts at min(3, 4) = 3, skips it and picks index 2.
                while ((index < clipsList.size) && selectedClipsId.contains(clipsList[index].mediaId)) {
                    index++
                }
                if (index < clipsList.size) {
                    Logger2.log(fragment.TAG, "nextMedia Id found at index of: $index")
                    // nextMediaId holds the chosen clip's clipId, not its media id.
                    nextMediaId = clipsList[index].clipId
                } else {
                    index = minOf(fragment.clipPosition, clipsList.size - 1)
                    while ((index >= 0) && selectedClipsId.contains(clipsList[index].mediaId)) {
                        index--
                    }
                    if (index >= 0) {
                        Logger2.log(fragment.TAG, "nextMedia Id found at index of: $index")
                        nextMediaId = clipsList[index].clipId
                    }
                }
            }

            //remove deleted video clips, highest position first
            val indexes = selectedClips.values.map { it.position }.sortedWith(reverseOrder())
            Logger2.log(fragment.TAG, "all index positions: $indexes")
            // Positions are removed highest first so each removal leaves the lower positions
            // valid. For positions 1 and 4, removing 1 first would shift the clip at 4 to 3.
            // Positions of -1 or past the list end are skipped.
            indexes.forEach {
                if (it == -1) return@forEach
                if (clipsList.size > it) {
                    Logger2.log(fragment.TAG, "removing clips at position: $it")
                    clipsList.removeAt(it)
                    fragment.clipListAdapter?.notifyItemRemoved(it)
                }
            }
            Logger2.log(fragment.TAG, "[ClipsDelete] currently deleting clips mediaId: $currentlyDeleting")
            if (clipsList.size == 0) {
                //delete all clips successfully
                fragment.updateClipList(ArrayList())
            } else if (nextMediaId != null) {
                //video which is playing is deleted
                Logger2.log(fragment.TAG, "[ClipsDelete] clips deleted which is playing")
                // Positions shifted during removal, so the chosen clip is found again by clipId,
                // and if it is absent, playback stops.
                val index = clipsList.indexOfFirst { it.clipId == nextMediaId }
                if (index != -1) {
                    fragment.binding.clipList.scrollToPosition(index)
                    fragment.clipPosition = index
                    fragment.currentClip = clipsList[index]
                    fragment.playClip(index, clipsList[index], null)
                } else {
                    fragment.exoPlayer?.stop()
                }
            } else {
                //video which is not playing is deleted
                Logger2.log(fragment.TAG, "[ClipsDelete] clips deleted which is not playing")
                val current = fragment.currentClip
                // The playing clip survives here, but removals above it may have moved it, so
                // clipPosition is refreshed.
                val currentIndex = clipsList.indexOfFirst { it.clipId == current?.clipId }
                if (current != null && currentIndex != -1) {
                    fragment.clipPosition = currentIndex
                }
            }
            fragment.context?.let {
                val message = if (failedMediaIds.isNotEmpty()) {
                    it.getString(R.string.msg_clips_failed_to_delete)
                } else {
                    // After the first loop, the map size equals the number of clips deleted.
                    String.format(
                        it.getString(R.string.msg_clips_successfully_delete),
                        selectedClips.size
                    )
                }
                Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
            }
            fragment.binding.cbEnableMultiSelection.isChecked = false
            fragment.clearSelection()
            fragment.updateDeleteContainerVisibility()
        } else {
            //displaying error in deleting clips
            fragment.showConfirmationDialog(
                fragment.TAG,
                fragment.attachedContext?.getString(R.string.delete_error),
                fragment.attachedContext?.getString(R.string.msg_delete_error),
                null,
                fragment.attachedContext?.getString(R.string.ok),
                false
            )
        }
    }

}
