package camerarequest

import app.partner.PresetRequest

/**
 * Sets a legacy IP camera's LED (api key 66): state 1 on, 0 off, for the camera (by its MAC).
 */
fun LedToggleRequest(state: Int, mac: String?): PresetRequest = PresetRequest(state, mac)
