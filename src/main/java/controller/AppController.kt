package controller

import app.camera2.CamerasManager
import logging.Logger2

/**
 * App-wide refresh after a change on the server side (such as a finished doorbell migration):
 * the camera list is fetched again, and every screen observing it redraws.
 */
object AppController {
    private const val TAG = "AppController"

    fun refresh() {
        Logger2.log(TAG, "refresh: fetching the camera list again")
        CamerasManager.fetchCameraList()
    }
}
