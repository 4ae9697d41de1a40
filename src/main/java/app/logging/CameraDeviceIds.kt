package app.logging

import app.camera.device.CameraDevice

/**
 * The device id the settings view model factories take, read through the id getter that
 * CameraDevice exposes under the name getSignalStrength2 (UnicornCamera returns its tcid there).
 */
val CameraDevice.signalStrength: Long
    get() = getSignalStrength2().toLong()
