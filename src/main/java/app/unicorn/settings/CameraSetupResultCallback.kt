/*
 * Handles the result of an activity launched from camera setup: it logs the request code (-1 when
 * the returned intent has no such extra, or null with no intent) and the result code.
 */
package app.unicorn.settings

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.caldeto.tc2.video.unicorn.view.UnicornCameraSetup
import logging.Logger2

class CameraSetupResultCallback(val cameraSetup: UnicornCameraSetup) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        Logger2.debug(
            "UnicornCameraSetup",
            "onActivityResult location permission granted from settings: request code: " +
                    result.data?.getIntExtra("requestCode", -1) +
                    " and result code: " + result.resultCode
        )
        // The result code is not checked, so the camera setup's location handler, when one exists,
        // receives the same fixed value 1000 on every return.
        cameraSetup.locationHandler?.onSettingsResult(1000)
    }
}
