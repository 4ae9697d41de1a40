package app.video.camera

import com.caldeto.tc2.video.model.camera.GarmeTraCamera

/** Rules about what a camera may show. */
object CameraUtils {
    /**
     * A camera's snapshot is not shown while its privacy mode is on or its firmware is being
     * upgraded (the camera sends no picture then); with no camera there is nothing to show.
     */
    @JvmStatic
    fun isSnapshotDisabled(camera: GarmeTraCamera?): Boolean {
        if (camera == null) return true
        return camera.camera?.configuration?.privacyEnabled == true || camera.isUpgrading
    }
}
