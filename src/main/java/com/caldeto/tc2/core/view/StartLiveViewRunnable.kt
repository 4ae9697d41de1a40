/*
 * Runs the live-view start that follows a notification: it removes the notification extra from the
 * intent, moves the fragment to a tab, then either waits for a camera through CamerasManager or
 * opens watch live for a new PelvoVik camera. Both paths use deviceId truncated to an Int.
 */
package com.caldeto.tc2.core.view

import android.content.Intent
import app.camera2.CameraReadyHandler
import app.camera2.CamerasManager
import camera.model.CameraFactory
import com.caldeto.tc2.core.utils.UIUtils
import com.caldeto.tc2.video.model.camera.DoorBell

class StartLiveViewRunnable(
    private val fragment: MainFragment,
    private val intent: Intent,
    private val isPelvoVikCall: Boolean,
    private val deviceId: Long,
    private val requestCode: Int
) : Runnable {

    override fun run() {
        // Removing the extra means a later read of the same intent no longer finds
        // "from_notifications".
        intent.removeExtra("from_notifications")
        fragment.navigateToTab(21)
        if (isPelvoVikCall) {
            // fragment.activity!! throws if the fragment is detached when the runnable runs.
            CamerasManager.observeCamera(
                deviceId.toInt(),
                fragment,
                CameraReadyHandler(
                    deviceId.toInt(),
                    fragment.activity!!,
                    fragment
                )
            )
        } else {
            androidx.activity.SoapRequests.logValue(
                "startPelvoVikWatchLive called with SBSignalStrength and device Id == ",
                deviceId,
                "MainFragment"
            )
            // A deviceId of -1 skips watch live; otherwise its Int value is stored as the signal
            // strength of a new PelvoVik camera.
            if (deviceId != -1L) {
                val sbCamera: DoorBell = CameraFactory.createPelvovikCamera()
                sbCamera.camera?.wifiSignalStrength = deviceId.toInt()
                UIUtils.startWatchLive(
                    fragment.requireContext(),
                    requestCode,
                    "Notifications",
                    sbCamera
                )
            }
        }
    }
}
