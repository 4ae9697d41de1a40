/*
 * Asks the location features endpoint, for the session's location, which streaming protocols the
 * security system has, and reports whether WEBRTC is among them. Every outcome reaches the
 * callback on ViewFinder.scope(): a failed service creation or an IOException yields false.
 */
package app.camera2

import session.SessionManager
import logging.Logger2
import util.ViewFinder
import app.cache.error.CacheClearedException
import app.network.ApiServiceFactory
import app.response.SecuritySystemEnvelope
import com.caldeto.tc2.network.camera.ICameraManager
import kotlinx.coroutines.launch
import json.JsonSerializer
import java.io.IOException

/** Reports through the callback whether this panel supports WEBRTC. */
suspend fun isPanelSupportedWebRTC(callback: (Boolean) -> Unit) {
    // Both are assigned inside the try blocks below; each catch returns, so they are definitely
    // set afterward.
    val cameraManager: ICameraManager
    val locationFeatures: SecuritySystemEnvelope?

    Logger2.debug(CamerasManager.TAG, "[CoroutineScope] fetching location features")

    try {
        cameraManager = ApiServiceFactory.createLoginService(ICameraManager::class.java)
    } catch (e: CacheClearedException) {
        Logger2.warn(CamerasManager.TAG, "fetching location features caught cache clear exception")
        ViewFinder.scope().launch { callback(false) }
        return
    }

    try {
        // execute() runs the request synchronously on the current thread; a null body leads to
        // false below.
        locationFeatures = cameraManager.getLocationFeatures(SessionManager.getLocationId()).execute().body()
    } catch (e: IOException) {
        Logger2.warn(CamerasManager.TAG, "fetching location features failed: ${e.message}")
        ViewFinder.scope().launch { callback(false) }
        return
    }

    Logger2.debug(CamerasManager.TAG, "location features response: ${JsonSerializer().toJson(locationFeatures)}")

    val result = locationFeatures?.securitySystem?.streamingProtocols?.any { it == "WEBRTC" } ?: false

    ViewFinder.scope().launch { callback(result) }
}
