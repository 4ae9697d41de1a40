/*
 * Creates a LockViewModel for the camera found by converting cameraId to Long.
 */
package app.camera.settings

import app.camera2.CamerasManager

class SummaryTitledItem(mSummaryTitle: String, cameraId: Int) : LockViewModel(
    mSummaryTitle,
    CamerasManager.getUnicornCameraByDeviceId(cameraId.toLong()),
)
