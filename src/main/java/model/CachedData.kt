package model

/**
 * One entry of the app's disk cache (see app.glide2.DiskCache): a Base64 encoded image and the
 * UTC time of the event it shows. Stored as JSON; camera snapshots and clip thumbnails use it.
 */
open class CachedData(
    @JvmField val base64Image: String?,
    @JvmField val timestamp: String?
) {
    /** The Base64 image data (the name clip thumbnails read it by). */
    val data: String?
        get() = base64Image
}
