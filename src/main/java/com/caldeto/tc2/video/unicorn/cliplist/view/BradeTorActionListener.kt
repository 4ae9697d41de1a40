/*
 * Routes clip-list adapter events to UnicornVideoClipsFragment and delegates playback, download,
 * deletion and dialog work to fragment methods. It also reads and writes the fragment's shared
 * selection state: selectedClips, selectedPosition, selectedClip and lastPosition. Deleting a
 * single clip first goes through a confirmation dialog handled by DeleteClipConfirmListener.
 * Settings fetches report back through CameraSettingsCallback.
 */
package com.caldeto.tc2.video.unicorn.cliplist.view

import android.view.View
import androidx.lifecycle.lifecycleScope
import logging.Logger2
import request.ClipRequest
import app.api2.SubscriptionManager
import app.camera.callbacks.CameraRequestHandler
import app.camera2.CamerasManager
import app.clips.ui.ClipClickCoroutine
import app.session.CommonCache
import app.unicorn.settings.PrivacyPolicyFragment
import bradetor.BradeTor
import com.caldeto.tc2.video.model.camera.UnicornCamera
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.northstar.connect.R
import kotlinx.coroutines.launch

class BradeTorActionListener(val fragment: UnicornVideoClipsFragment) : ClipListAdapter.ClipActionListener {
    override fun onClipClick(bradeTor: BradeTor) {
        // Without an activity there is no fragment manager, so the tap is ignored.
        fragment.activity?.supportFragmentManager?.let { manager ->
            val showDialogCallback = ShowClipDialogLambda(fragment, manager, bradeTor)
            // When CommonCache reports the app is not in the foreground, the share dialog is
            // deferred to the policy fragment's close callback. A ClipRequest is sent at the same
            // time.
            if (!CommonCache.getInstance().isInForeground) {
                PrivacyPolicyFragment().apply {
                    onCloseCallback = showDialogCallback
                    show(manager, fragment.dialogTag)
                    SubscriptionManager.INSTANCE.makeRequest(ClipRequest(), CameraRequestHandler.getInstance(), fragment)
                }
            } else {
                fragment.showClipShareDialog(manager, bradeTor)
            }
        }
    }

    override fun onClipInserted(position: Int, bradeTor: BradeTor) {
        Logger2.debug(fragment.TAG, "[ClipsDelete] selected")
        // Positions of -1, or at or beyond clipList.size, are only logged; with 5 clips, position
        // 5 is rejected. updateSelectionState runs either way.
        if (position != -1 && position < fragment.clipList.size) {
            // isMuted acts as the selected flag here. True stores the clip under its mediaId,
            // replacing any entry with the same mediaId; false removes it.
            if (bradeTor.isMuted) fragment.selectedClips[bradeTor.mediaId] = UnicornVideoClipsFragment.ClipsSelection(position, bradeTor) else fragment.selectedClips.remove(bradeTor.mediaId)
        } else Logger2.debug(fragment.TAG, "Position out of bounds: $position and isSelected: $bradeTor")
        fragment.updateSelectionState()
    }

    override fun onClipChanged(position: Int, bradeTor: BradeTor) {
        fragment.startClipPlayback(position, bradeTor)
    }

    override fun onClipRemoved(position: Int, bradeTor: BradeTor) {
        fragment.startClipPlayback(position, bradeTor)
    }

    override fun onClipLongClick(position: Int, bradeTor: BradeTor): Boolean {
        // Returning false leaves the long press unconsumed and changes no state.
        if (fragment.binding.feedbackView.visibility == View.VISIBLE) return false
        // The selection fields are written before either path below is started.
        fragment.lastPosition = -1
        fragment.selectedPosition = position
        fragment.selectedClip = bradeTor
        // Clips passing isUnicorn or hasPelvovikGen5Media go through ClipClickCoroutine. All others
        // are downloaded or played directly.
        if (bradeTor.isUnicorn() || bradeTor.hasPelvovikGen5Media()) fragment.lifecycleScope.launch { ClipClickCoroutine(fragment, position).invoke() } else fragment.handleDownloadOrPlay(position, null, false)
        fragment.bottomSheetBehavior?.D(BottomSheetBehavior.STATE_COLLAPSED)
        return true
    }

    override fun onDownloadClick(bradeTor: BradeTor) {
        val id = bradeTor.id
        val downloadCalls = CamerasManager.downloadCalls
        // Cancels and drops the call keyed by this clip's id; with no entry, both steps do
        // nothing.
        downloadCalls[id]?.cancel()
        downloadCalls.remove(id)
    }

    override fun onClipMoved(position: Int) {
        // With no attached context no dialog appears; deletion happens only on confirm.
        fragment.attachedContext?.let {
            fragment.showConfirmationDialog(DeleteClipConfirmListener(fragment, position),
                it.getString(R.string.per_delete_clip),
                it.getString(R.string.msg_per_delete_clip),
                it.getString(R.string.cancel),
                it.getString(R.string.delete),
            )
        }
    }

    override fun onMoreSettingsClick(bradeTor: BradeTor) {
        val deviceId = bradeTor.deviceId
        // Only a UnicornCamera starts the loading indicator and config fetch. A null result or any
        // other camera type is just logged.
        when (val cameraItem = CamerasManager.getCameraByDeviceId(deviceId)) {
            is UnicornCamera -> {
                fragment.showLoading3()
                CamerasManager.fetchUnicornDeviceConfiguration(false, cameraItem, CameraSettingsCallback(fragment))
            }
            else -> Logger2.debug(fragment.TAG, "Unicorn camera is null")
        }
    }


}
