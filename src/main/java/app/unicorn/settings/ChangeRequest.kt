package app.unicorn.settings

/** A change of the enrolled camera's image: its id and orientation (1 = turned half a turn, 0 = upright). */
data class ChangeRequest(val cameraId: String?, val imageOrientation: Int)
