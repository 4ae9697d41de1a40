package app.alarm.client.video.unicorn.cliplist.data.item

/** One clip of the clip list: the camera, the event that made it, when, and its media address. */
data class ClipListItem(
    val cameraName: String,
    val eventName: String,
    val dateTime: String,
    val url: String
)
