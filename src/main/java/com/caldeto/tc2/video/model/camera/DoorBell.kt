/*
 * Wraps an optional Camera together with partition, last-seen, slot, avatar and migration data,
 * and exposes the ICamera view of it. Each derived property falls back to a default (-1, an empty
 * string or CameraType.tc) when the camera or a nested part is missing. DoorBellBuilder fills the
 * fields from its own mutable properties and passes null for the raw device name and the audio
 * configuration. writeToParcel and CREATOR must keep the same nine-field order, because Parcel
 * reads are positional.
 */
package com.caldeto.tc2.video.model.camera

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import app.glide2.ImageUtils
import camera.model.CameraType
import camera.model.CameraConnectionStatus
import com.caldeto.tc2.ellefen.data.model.Avatar
import com.caldeto.tc2.ellefen.modal.PelvovikMigrationState
import java.util.Locale

open class DoorBell(
    override val camera: Camera?,
    private val rawDeviceName: String?,
    @JvmField
    var partitionID: String,
    @JvmField
    var lastSeen: Long?,
    @JvmField
    val audioConfig: AudioConfig?,
    @JvmField
    var slot: Int,
    @JvmField
    val avatar: Avatar?,
    @JvmField
    var migrationState: PelvovikMigrationState,
    @JvmField
    var timestamp: Long
) : Parcelable, ICamera {
    /**
     * Property alias over the partitionID field, so writes through either name change the same
     * value.
     */
    var partitionId: String
        get() = partitionID
        set(value) {
            partitionID = value
        }

    fun isMotionDetected(): Boolean {
            val isOffline = camera?.device?.configuration?.status == CameraConnectionStatus.Offline
            return isOffline
        }

    val avatarUrl: String
        get() {
        return avatar?.createdAt ?: ""
    }

    /**
     * Converts the bitmap with ImageUtils and stores the bytes on the wrapped camera's thumbnail.
     * Nothing is stored when the camera or its thumbnail object is null, and the thumbnail getter
     * decodes these same bytes.
     */
    fun setThumbnail(bitmap: Bitmap?) {
        camera?.cameraThumbnail?.image = ImageUtils.bitmapToBytes(bitmap)
    }

    final override val streamState: CameraType
        get() = camera?.partner ?: CameraType.tc

    final override val thumbnail: Bitmap?
        get() {
            val thumbnailBytes: ByteArray? = camera?.cameraThumbnail?.image
            return ImageUtils.bytesToBitmap(thumbnailBytes)
        }

    final override val signalStrength: Int
            get() = camera?.configuration?.wifi?.signalStrength ?: -1

    final override fun setUpgrading(b: Boolean){
        // no-op
    }

    final override val deviceType: Int
        get() = camera?.device?.tcid ?: -1

    final override fun describeContents(): Int {
        return 0
    }

    final override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(camera, 0)
        dest.writeString(rawDeviceName)
        // partitionID is written with writeValue, so the creator reads it back with readValue and
        // casts the result to String.
        dest.writeValue(partitionID)
        dest.writeValue(lastSeen)
        dest.writeParcelable(audioConfig, 0)
        dest.writeInt(slot)
        dest.writeParcelable(avatar, 0)
        // The creator substitutes NotInitiated if this Parcelable reads back as null.
        dest.writeParcelable(migrationState, 0)
        dest.writeLong(timestamp)
    }

    final override val deviceName: String
        get() = camera?.device?.name ?: ""

    open class DoorBellBuilder {
        @JvmField
        var camera: Camera? = null
        @JvmField
        var partitionId = "-1"
        @JvmField
        var lastSeen: Long? = null
        @JvmField
        var slot = 0
        @JvmField
        var avatar: Avatar? = null
        @JvmField
        var migrationState = PelvovikMigrationState.NotInitiated
        @JvmField
        var timestamp: Long = 0

        open fun build(): DoorBell {
            return DoorBell(
                camera,
                null,
                partitionId,
                lastSeen,
                null,
                slot,
                avatar,
                migrationState,
                timestamp
            )
        }

        /**
         * Matches the code case-insensitively against the Initiated and Failed state strings, with
         * both sides lowered using Locale.ROOT so the result does not depend on the device locale.
         * A null code or any other string falls back to NotInitiated.
         */
        fun setMigrationState(resultCode: String?) {
            val resultState = resultCode?.lowercase(Locale.ROOT)

            migrationState = when(resultState){
                PelvovikMigrationState.Initiated.state.lowercase(Locale.ROOT)-> {
                    PelvovikMigrationState.Initiated
                }
                PelvovikMigrationState.Failed.state.lowercase(Locale.ROOT)-> {
                    PelvovikMigrationState.Failed
                }
                else -> {
                    PelvovikMigrationState.NotInitiated
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DoorBell> = object : Parcelable.Creator<DoorBell> {
            override fun createFromParcel(source: Parcel): DoorBell = DoorBell(
                source.readParcelable(Camera::class.java.classLoader),
                source.readString(),
                source.readValue(Int::class.java.classLoader) as String,
                source.readValue(Long::class.java.classLoader) as Long?,
                source.readParcelable(AudioConfig::class.java.classLoader),
                source.readInt(),
                source.readParcelable(Avatar::class.java.classLoader),
                source.readParcelable<PelvovikMigrationState>(PelvovikMigrationState::class.java.classLoader)
                    ?: PelvovikMigrationState.NotInitiated,
                source.readLong(),
            )

            override fun newArray(size: Int): Array<DoorBell?> = arrayOfNulls(size)
        }
    }
}
