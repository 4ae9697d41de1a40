package com.caldeto.tc2.video.legacy.watchlive.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.os.Parcel
import android.view.View
import app.api2.SubscriptionManager
import app.camera.callbacks.CameraRequestHandler
import app.partner.SlotRequest
import com.caldeto.tc2.core.utils.ImageDownloadCoroutine
import com.caldeto.tc2.core.utils.UIUtils
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.northstar.connect.R
import logging.Logger2

// Listeners of the legacy IP camera live view (WatchLiveFragment): its dialogs' buttons, the
// screenshot download and the recorded clip player.

/**
 * "Video clip requested" dialog: "Go to activity" closes the live view with RESULT_OK and the
 * go-to-events flag, so the caller opens the event list; "OK" only closes the dialog.
 */
class GoToEventsListener(private val fragment: WatchLiveFragment) : ConfirmationDialogFragment.OkCancelListener {

    override fun onConfirmed(dialogInterface: DialogInterface) {
        val activity = fragment.activity
        if (activity != null) {
            val intent = Intent()
            intent.putExtra("garmetra_go_to_events", true)
            intent.putExtra("requestCode", activity.intent.getIntExtra("requestCode", -1))
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
        dialogInterface.dismiss()
    }

    override fun onCancelled(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        Logger2.debug(fragment.logTag, "writeToParcel")
    }
}

/**
 * "Set preset" dialog: OK stores the current view of the camera in the chosen preset slot (api
 * key 68); the reply or failure comes back to the fragment. Cancel only closes the dialog.
 */
class SavePresetListener(private val fragment: WatchLiveFragment) : ConfirmationDialogFragment.OkCancelListener {

    override fun onConfirmed(dialogInterface: DialogInterface) {
        val camera = fragment.camera ?: return
        fragment.showProgressWithoutTarget(fragment.getString(R.string.applying_changes))
        SubscriptionManager.INSTANCE.makeRequest(
            SlotRequest(fragment.presetSlot, camera.device.deviceId.toString()),
            CameraRequestHandler.getInstance(),
            fragment.getSettings()
        )
    }

    override fun onCancelled(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        Logger2.debug(fragment.logTag, "writeToParcel")
    }
}

/**
 * Streaming error dialog (no negative button): OK closes the live view.
 */
class ErrorDialogListener(private val fragment: WatchLiveFragment) : ConfirmationDialogFragment.OkCancelListener {

    override fun onConfirmed(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
        fragment.activity?.finish()
    }

    override fun onCancelled(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        Logger2.debug(fragment.logTag, "writeToParcel")
    }
}

/**
 * Permission dialog: "Go to settings" opens the app's system settings; "No" closes the dialog
 * and, unless the dialog (titled titleRes) was the storage one, the live view.
 */
class StoragePermissionListener(private val fragment: WatchLiveFragment, private val titleRes: Int) : ConfirmationDialogFragment.OkCancelListener {

    override fun onConfirmed(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
        fragment.context?.let { UIUtils.openAppSettings(it) }
    }

    override fun onCancelled(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
        if (!fragment.getString(titleRes).equals(fragment.getString(R.string.storage_permission), ignoreCase = true)) {
            fragment.activity?.finish()
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        Logger2.debug(fragment.logTag, "writeToParcel")
    }
}

/**
 * Receives the camera's current image for a screenshot: it is saved with the flash effect, and
 * the screenshot button comes back in place of its spinner, also when the download failed.
 */
class SnapshotListener(private val fragment: WatchLiveFragment) : ImageDownloadCoroutine.ImageLoaderCallback {

    override fun onImageLoaded(bitmap: Bitmap, callbackId: Int) {
        if (fragment.context != null) {
            fragment.permissionHelper.captureWithFlash(bitmap, fragment.flashView)
        }
        restoreButton()
    }

    override fun onImageFailed(callbackId: Int) {
        Logger2.debug(fragment.logTag, "screenshot download failed")
        restoreButton()
    }

    private fun restoreButton() {
        BaseFragment.setViewVisibility(fragment.snapshotProgress, View.GONE)
        BaseFragment.setViewVisibility(fragment.screenshotButton, View.VISIBLE)
    }
}

/**
 * A recorded clip is ready to play: the live view's controls come back and its loading layout
 * hides (as when the stream is ready).
 */
class ClipPreparedListener(private val fragment: WatchLiveFragment) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mediaPlayer: MediaPlayer) {
        fragment.onBack()
    }
}
