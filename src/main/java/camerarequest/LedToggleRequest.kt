package camerarequest

import app.partner.PresetRequest

/**
 * Sets a legacy IP camera's LED (api key 66): state 1 on, 0 off, for the camera's id.
 */
fun LedToggleRequest(state: Int, deviceId: Int): PresetRequest = PresetRequest(state, deviceId.toString())
