package app.config

/**
 * Posted (as a Success) by the detection area settings when the edited zone name is already used
 * by another zone of the camera: nothing was saved.
 */
class ZoneConfigResult
