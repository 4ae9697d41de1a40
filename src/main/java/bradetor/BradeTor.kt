package bradetor

import android.graphics.Bitmap

import camera.model.FieldOfView
import app.camera.device.OperationState

/**
 * Equality and hash cover every constructor property. The UI state flags declared in the body are
 * excluded.
 */
class BradeTor(

    val clipId: String,
    val cameraName: String?,
    val eventName: String?,
    var dateTime: String?,
    var snapshot: Bitmap?,
    val deviceIdentifier: String = "",
    val deviceId:Int = 0,
    val mediaId:String = "",
    val eventTypeId:String = "",
    val eventSubType:String? = null,
    val deviceType:String? = "",
    val fieldOfView: FieldOfView = FieldOfView.DEFAULT,
    var snapshotStatus: OperationState = OperationState.NOT_STARTED){
    /**
     * Changing these flags never affects equals or hashCode. Changing dateTime, snapshot or
     * snapshotStatus does, so do not mutate those while the clip sits in a hash-based collection.
     */
    var isPlaceholder = false
    var isLoading: Boolean = false
    var isFavorite: Boolean? = null
    var isPlaying = false

    /** True while an action (such as a delete) runs on this clip. */
    var isActive = false

    /** A menu action (download, delete ...) was asked for on this clip and is running. */
    var isRequested = false

    /** isUnicorn() as a property, for the list rows. */
    val isUnicorn: Boolean
        @JvmName("isUnicornClip") get() = isUnicorn()

    /** Whether the clip is ticked in selection mode (the flag the row's check box shows). */
    var isSelected: Boolean
        get() = isMuted
        set(value) {
            isMuted = value
        }
    var isMuted = false
    var isSaved = false

    /** The clip's event type code (eventTypeId), as the clip menu reads it. */
    val eventType: String
        get() = eventTypeId

    /** True while the clip's download runs; the clip menu then offers cancel instead of download. */
    var isDownloading = false

    /** The object the clip's detection identified (eventSubType), which rating it asks about; null or empty when none. */
    val detectionId: String? get() = eventSubType

    /** False once the clip's camera is no longer on the account (no delete, rating or live view). */
    var cameraAvailable = true

    fun isCameraAvailable() = cameraAvailable

    /** Serial of the clip's camera (deviceIdentifier), as the clip download address uses it. */
    val deviceSerial: String
        get() = deviceIdentifier

    /** Status code of the clip's media on the server (feedback is offered for some codes). */
    var mediaStatus: String? = null

    /**
     * A clip being shared (isPlaying marks a share) is downloaded into the app's private folder,
     * which the FileProvider serves; other downloads go to the public Downloads folder.
     */
    val usePrivateStorage: Boolean
        get() = isPlaying

    /**
     * A null deviceType compares unequal here, so these checks return false instead of throwing.
     */
    fun hasPelvovikGen5Media() = deviceType.equals("home.dt.skybellgen5") && mediaId.isNotEmpty()
    fun isUnicorn() = deviceType.equals("home.dt.unicorn")

    /** In selection mode only unicorn clips can be selected. */
    fun isSelectable() = isUnicorn()

    /**
     * Placeholder clip with empty strings and no snapshot. Any two placeholders are equal because
     * all their compared fields match.
     */
    constructor() : this("", "", "", "", null) {
        isPlaceholder = true
    }

    override fun hashCode(): Int {
        var result = clipId.hashCode()
        // Kotlin's hashCode on a nullable value gives 0 for null, so the nullable fields hash
        // safely, consistent with the explicit ?: 0 used elsewhere.
        result = 31 * result + cameraName.hashCode()
        result = 31 * result + eventName.hashCode()
        result = 31 * result + dateTime.hashCode()
        result = 31 * result + (snapshot?.hashCode() ?: 0)
        result = 31 * result + deviceIdentifier.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + mediaId.hashCode()
        result = 31 * result + eventTypeId.hashCode()
        result = 31 * result + (eventSubType?.hashCode() ?: 0)
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + fieldOfView.hashCode()
        result = 31 * result + snapshotStatus.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BradeTor) return false
        if (clipId != other.clipId) return false
        if (cameraName != other.cameraName) return false
        if (eventName != other.eventName) return false
        if (dateTime != other.dateTime) return false
        if (snapshot != other.snapshot) return false
        if (deviceIdentifier != other.deviceIdentifier) return false
        if (deviceId != other.deviceId) return false
        if (mediaId != other.mediaId) return false
        if (eventTypeId != other.eventTypeId) return false
        if (eventSubType != other.eventSubType) return false
        if (deviceType != other.deviceType) return false
        if (fieldOfView != other.fieldOfView) return false
        if (snapshotStatus != other.snapshotStatus) return false
        return true
    }

    override fun toString(): String {
        return "BradeTor(clipId=$clipId, cameraName=$cameraName, eventName=$eventName, dateTime=$dateTime, snapshotUrl=$snapshot, deviceIdentifier=$deviceIdentifier, deviceId=$deviceId, mediaId=$mediaId, eventTypeId=$eventTypeId, evetSubType=$eventSubType, deviceType=$deviceType, fov=$fieldOfView, snapshotStatus=$snapshotStatus)"
    }

}
