/*
 * Checks whether the device configuration fetched for the current camera now agrees with the
 * fragment's rotation state. It builds a DeviceConfigurationRequest from the device id, fetches
 * the config, and on success compares the video section's rotate with isRotated. A match fetches a
 * snapshot and shows the orientation controls. A failed fetch, a missing video section or a
 * mismatch shows a failure instead.
 */
package app.unicorn.settings

import api.request.DeviceConfigurationRequest
import app.camera2.CamerasManager
import logging.Logger
import com.caldeto.tc2.core.data.model.Result

suspend fun Vx3EnrollmentCameraPreviewFragment.fetchCameraConfiguration() {
    CamerasManager.unicornConfiguration?.let {
        DeviceConfigurationRequest(it.deviceId)
    }?.let { deviceId ->
        CamerasManager.fetchDeviceConfig(deviceId).run {
            if (this is Result.Success) {
                // A null video section reaches the run block as null and takes the failure branch.
                this.data?.video.run {
                    if (this != null && rotate == isRotated) {
                        Logger.log(
                            "n1",
                            "Video Orientation details updated, now call snapshot api"
                        )
                        fetchSnapshot()
                        updateOrientationVisibility(true)
                    } else {
                        Logger.log(
                            "n1",
                            "Video Orientation did not update"
                        )
                        showSettingFailure()
                    }
                }
            } else {
                showSettingFailure()
            }
        }
    } ?: Logger.log("n1", "device id is null")
}
