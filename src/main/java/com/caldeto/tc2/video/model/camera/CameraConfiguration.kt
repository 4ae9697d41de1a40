/*
 * Holds a camera's feature flags and settings (streaming, privacy, motion, clips, night mode, LED,
 * Wi-Fi, volumes, zones, partition, lock and snooze) and carries them between components as a
 * Parcelable. writeToParcel and CREATOR walk the twenty-five constructor fields in one fixed
 * order, with booleans as 1/0 ints and nullable enums as boxed ordinals. Several properties expose
 * the same flags under other names: vavSupported and isVavSupported over VAVSupported, privacyMode
 * over privacyEnabled, and isNotificationDisabled over snoozeEnabled. Builder yields a
 * configuration with every feature off and -1 for unset numbers. cameraMode and hasDetectors are
 * declared outside the constructor, so parcelling, copy and equals ignore them.
 */
package com.caldeto.tc2.video.model.camera

import android.os.Parcel
import android.os.Parcelable
import camera.model.AccountSetupMode
import camera.model.ToggleMode
import com.caldeto.tc2.video.model.device.WiFi
import java.util.ArrayList

/**
 * Model class for camera specific settings
 */
data class CameraConfiguration(val streamingSupported: Boolean,
                               val PTTSupported: Boolean,
                               var VAVSupported: Boolean,
                               var privacySupported: Boolean,
                               var privacyEnabled: Boolean,
                               val cameraThumbnail: Thumbnail?,
                               val motionZone: MotionZone?,
                               val motionSensitivity: Int,
                               val clip: ClipConfiguration?,
                               val nightMode: ToggleMode?,
                               val ledState: LED?,
                               var isRebootRequired: Boolean,
                               val enrolmentType: AccountSetupMode?,
                               var wifi: WiFi?,
                               var isChimeEnabled: Boolean,
                               var volumes: Volumes?,
                               val registrationDate: String?,
                               val isAudioRecordingEnabled: Boolean,
                               var zones: ArrayList<UnicornCameraZone>?,
                               var privacyOnDisarmEnabled: Boolean,
                               var partitionId: Int,
                               var lockId: Long,
                               var vopStatus: String?,
                               var snoozeEnabled: Boolean,
                               var snoozeDuration: Int) : Parcelable {

    /** wifi under the name the enrolled camera screen uses. */
    val wiFi
        get() = wifi

    // Read-only view of VAVSupported.
    val isVavSupported: Boolean
        get() = VAVSupported

    // Read-write alias of VAVSupported. Java sees its setter as setVavSupportedFlag, and a write
    // here also changes what VAVSupported and isVavSupported return.
    var vavSupported: Boolean
        get() = VAVSupported
        @JvmName("setVavSupportedFlag")
        set(value) {
            VAVSupported = value
        }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CameraConfiguration> {
            // Each read must match the type and position of the corresponding write in
            // writeToParcel. Reading an int where a parcelable was written shifts every later
            // field. Boolean slots count as true only when the int is exactly 1.
            override fun createFromParcel(parcel: Parcel): CameraConfiguration {
                return CameraConfiguration(
                        parcel.readInt() == 1,
                        parcel.readInt() == 1,
                        parcel.readInt() == 1,
                        parcel.readInt() == 1,
                        parcel.readInt() == 1,
                        parcel.readParcelable(Thumbnail::class.java.classLoader),
                        parcel.readParcelable(MotionZone::class.java.classLoader),
                        parcel.readInt(),
                        parcel.readParcelable(ClipConfiguration::class.java.classLoader),
                        (parcel.readValue(Int::class.java.classLoader) as Int?)?.let {
                            // Turns the ordinal back into an enum. Null stays null, and an ordinal
                            // beyond ToggleMode's current values throws.
                            ToggleMode.values()[it]
                        },
                        parcel.readParcelable(LED::class.java.classLoader),
                        parcel.readInt() == 1,
                        (parcel.readValue(Int::class.java.classLoader) as Int?)?.let {
                            // Same ordinal decoding as nightMode, here against AccountSetupMode's
                            // declaration order.
                            AccountSetupMode.values()[it]
                        },
                        parcel.readParcelable(WiFi::class.java.classLoader),
                        parcel.readInt() == 1,
                        parcel.readParcelable(Volumes::class.java.classLoader),
                        parcel.readString(),
                        parcel.readInt() == 1,
                        parcel.readArrayList(UnicornCameraZone::class.java.classLoader)
                                as? ArrayList<UnicornCameraZone>,
                        parcel.readInt() == 1,
                        parcel.readInt(),
                        parcel.readLong(),
                        parcel.readString(),
                        parcel.readInt() == 1,
                        parcel.readInt()
                )
            }

            // Java's Parcelable machinery uses this to allocate typed arrays, with every slot
            // starting as null.
            override fun newArray(size: Int): Array<CameraConfiguration?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Only the thumbnail, wifi, zones, snooze state, lockId and vopStatus can be set. Every other
    // constructor argument is fixed inside build.
    class Builder {
        var cameraThumbnail: Thumbnail? = null
        /**
         * This is a val, so partitionId is always -1 for configurations made by the Builder.
         */
        val partitionId: Int = -1
        @JvmField
        var wifi: WiFi? = null
        var zones: ArrayList<UnicornCameraZone>? = null
        var snoozeEnabled: Boolean = false
        /**
         * -1 marks that no snooze duration has been given, the same convention lockId uses.
         */
        var snoozeDuration: Int = -1
        var lockId: Long = -1
        /**
         * vopStatus starts as "UnLinked" unless the caller replaces it, and it may be set to null.
         */
        var vopStatus: String? = "UnLinked"
        val vopPartition: Int = -1

        /**
         * With nothing set, build gives every boolean false, null for motion zone, clip, night
         * mode, LED, enrolment type, volumes and registration date, -1 for partitionId, lockId and
         * snoozeDuration, and "UnLinked" for vopStatus.
         */
        fun build() = CameraConfiguration(
                streamingSupported = false,
                PTTSupported = false,
                VAVSupported = false,
                privacySupported = false,
                privacyEnabled = false,
                cameraThumbnail = cameraThumbnail,
                motionZone = null,
                motionSensitivity = partitionId,
                clip = null,
                nightMode = null,
                ledState = null,
                isRebootRequired = false,
                enrolmentType = null,
                wifi = wifi,
                isChimeEnabled = false,
                volumes = null,
                registrationDate = null,
                isAudioRecordingEnabled = false,
                zones = zones,
                privacyOnDisarmEnabled = false,
                partitionId = partitionId,
                lockId = lockId,
                vopStatus = vopStatus,
                snoozeEnabled = snoozeEnabled,
                snoozeDuration = snoozeDuration)
    }

    // No file descriptors are written, so the content flag is 0.
    override fun describeContents() = 0

    // Booleans become 1 or 0 ints, nested objects are written with flag 0, and strings may be
    // null. The order below is the contract createFromParcel follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (streamingSupported) 1 else 0)
        parcel.writeInt(if (PTTSupported) 1 else 0)
        parcel.writeInt(if (VAVSupported) 1 else 0)
        parcel.writeInt(if (privacySupported) 1 else 0)
        parcel.writeInt(if (privacyEnabled) 1 else 0)
        parcel.writeParcelable(cameraThumbnail, 0)
        parcel.writeParcelable(motionZone, 0)
        parcel.writeInt(motionSensitivity)
        parcel.writeParcelable(clip, 0)
        // Writes the ordinal, or null when nightMode is unset, so readValue can tell the two
        // apart.
        parcel.writeValue(nightMode?.ordinal)
        parcel.writeParcelable(ledState, 0)
        parcel.writeInt(if (isRebootRequired) 1 else 0)
        parcel.writeValue(enrolmentType?.ordinal)
        parcel.writeParcelable(wifi, 0)
        parcel.writeInt(if (isChimeEnabled) 1 else 0)
        parcel.writeParcelable(volumes, 0)
        parcel.writeString(registrationDate)
        parcel.writeInt(if (isAudioRecordingEnabled) 1 else 0)
        // writeList accepts a null list, which readArrayList returns as null. On reading, the as?
        // cast also yields null if something other than an ArrayList comes back.
        parcel.writeList(zones)
        parcel.writeInt(if (privacyOnDisarmEnabled) 1 else 0)
        parcel.writeInt(partitionId)
        parcel.writeLong(lockId)
        parcel.writeString(vopStatus)
        parcel.writeInt(if (snoozeEnabled) 1 else 0)
        parcel.writeInt(snoozeDuration)
    }

    /** The privacy mode under the name the camera manager uses: the privacyEnabled flag. */
    var privacyMode: Boolean
        get() = privacyEnabled
        set(value) {
            // Writes straight through, so privacyMode and privacyEnabled never disagree, and the
            // value is parcelled as privacyEnabled.
            privacyEnabled = value
        }

    /** True while the camera's notifications are snoozed (from the snooze list): the snoozeEnabled flag. */
    var isNotificationDisabled: Boolean
        get() = snoozeEnabled
        set(value) {
            // Writes straight through to snoozeEnabled, which writeToParcel saves. snoozeDuration
            // is left unchanged.
            snoozeEnabled = value
        }

    /** The camera mode reported with the snooze state; -1 when unknown. */
    var cameraMode: Int = -1

    /** True when the device configuration lists event detectors. */
    var hasDetectors: Boolean = false
}
