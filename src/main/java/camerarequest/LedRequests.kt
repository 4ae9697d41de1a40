@file:JvmName("LedRequests")

package camerarequest

import app.partner.MacRequest
import app.partner.PresetRequest

/**
 * Asks a legacy IP camera for its LED state (api key 67, sent by the camera's id).
 */
fun LedStatusRequest(deviceId: Int): MacRequest = MacRequest(deviceId.toString())

/**
 * Sets a legacy IP camera's LED (api key 66): state 1 on, 0 off, for the camera's id.
 */
fun LedToggleRequest(state: Int, deviceId: Int): PresetRequest = PresetRequest(state, deviceId.toString())
