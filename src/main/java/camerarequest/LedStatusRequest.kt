package camerarequest

import app.partner.MacRequest

/**
 * Asks a legacy IP camera for its LED state (api key 67, sent by the camera's id).
 */
fun LedStatusRequest(deviceId: Int): MacRequest = MacRequest(deviceId.toString())
