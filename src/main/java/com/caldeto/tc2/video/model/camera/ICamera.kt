package com.caldeto.tc2.video.model.camera

import android.graphics.Bitmap
import android.os.Parcelable
import camera.model.CameraType

/**
 * Every implementation is Parcelable, so each must also supply its own CREATOR field.
 */
interface ICamera : Parcelable {
    val camera: Camera?

    /**
     * The same camera data under the name the camera manager uses.
     */
    val cameraInfo: Camera?
        get() = camera
    val deviceType: Int
    val deviceName: String
    val streamState: CameraType
    /** The camera family (the same as streamState). */
    val cameraType: CameraType
        get() = streamState
    val signalStrength: Int
    val thumbnail: Bitmap?
    fun setUpgrading(isUpgrading: Boolean)
}
