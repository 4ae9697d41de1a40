package camerarequest

import app.partner.MacRequest

/**
 * Asks a legacy IP camera for its LED state (api key 67, sent by the camera's MAC).
 */
fun LedStatusRequest(mac: String?): MacRequest = MacRequest(mac)
