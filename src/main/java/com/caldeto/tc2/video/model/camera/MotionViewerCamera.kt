/*
 * Models one motion viewer camera as a nullable Camera plus status flags, snapshot details and
 * clip request state, parcelled field by field so it can cross an Android Parcel. Its ICamera
 * members read through the nested Camera, device and configuration objects using null-safe calls
 * throughout. Two fields sit outside the constructor. isActive is neither parcelled nor compared,
 * and fetchedSnapshotInfo is compared and hashed but not parcelled.
 */
package com.caldeto.tc2.video.model.camera

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import app.camera.device.OperationState
import app.glide2.ImageUtils
import camera.model.CameraType
import camera.model.FirmwareUpgradeState

/**
 * The constructor order is the parcel order, because createFromParcel passes values positionally.
 * Reordering or adding a parameter means updating writeToParcel and createFromParcel together.
 */
class MotionViewerCamera(
    override val camera: Camera?,
    var lowBattery: Boolean,
    var fault: Boolean,
    var alarm: Boolean,
    var bypass: Boolean,
    var trouble: Boolean,
    var tamper: Boolean,
    val snapShotUri: String?,
    var snapShotCreatedDate: String?,
    var receivedResponse: Boolean,
    var isGenerateClipRequested: Boolean,
    var isGenerateClipEnabled: Boolean,
    var mediaId: String?
): Parcelable, ICamera {

    class EmptyHolder

    /**
     * The setter's JVM name is set explicitly because a Kotlin property named isLowBattery gets a
     * setter named setLowBattery. That name would clash with the generated setter of the
     * lowBattery constructor property, and the same holds for the five is-properties below.
     */
    var isLowBattery: Boolean
        get() = lowBattery
        @JvmName("setIsLowBattery")
        set(value) {
            lowBattery = value
        }

    var isFault: Boolean
        get() = fault
        @JvmName("setIsFault")
        set(value) {
            fault = value
        }

    var isAlarm: Boolean
        get() = alarm
        @JvmName("setIsAlarm")
        set(value) {
            alarm = value
        }

    var isBypass: Boolean
        get() = bypass
        @JvmName("setIsBypass")
        set(value) {
            bypass = value
        }

    var isTrouble: Boolean
        get() = trouble
        @JvmName("setIsTrouble")
        set(value) {
            trouble = value
        }

    var isTamper: Boolean
        get() = tamper
        @JvmName("setIsTamper")
        set(value) {
            tamper = value
        }

    /**
     * No JvmName is needed here, since this setter becomes setClipGenerationEnabled while the
     * backing property's setter becomes setGenerateClipEnabled.
     */
    var clipGenerationEnabled: Boolean
        get() = isGenerateClipEnabled
        set(value) {
            isGenerateClipEnabled = value
        }

    /**
     * Set while this motion viewer's video is being requested or shown; not parcelled.
     */
    var isActive: Boolean = false

    /**
     * Starts as NOT_STARTED on every new instance, including ones rebuilt from a Parcel. A
     * parcelled copy of a camera whose state had moved on is therefore not equal to the original.
     */
    var fetchedSnapshotInfo = OperationState.NOT_STARTED

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MotionViewerCamera) return false

        if (camera != other.camera) return false
        if (lowBattery != other.lowBattery) return false
        if (fault != other.fault) return false
        if (alarm != other.alarm) return false
        if (bypass != other.bypass) return false
        if (trouble != other.trouble) return false
        if (tamper != other.tamper) return false
        if (snapShotUri != other.snapShotUri) return false
        if (snapShotCreatedDate != other.snapShotCreatedDate) return false
        if (receivedResponse != other.receivedResponse) return false
        if (isGenerateClipRequested != other.isGenerateClipRequested) return false
        if (isGenerateClipEnabled != other.isGenerateClipEnabled) return false
        if (mediaId != other.mediaId) return false
        if (fetchedSnapshotInfo != other.fetchedSnapshotInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = camera?.hashCode() ?: 0
        result = 31 * result + (if (lowBattery) 1 else 0)
        result = 31 * result + (if (fault) 1 else 0)
        result = 31 * result + (if (alarm) 1 else 0)
        result = 31 * result + (if (bypass) 1 else 0)
        result = 31 * result + (if (trouble) 1 else 0)
        result = 31 * result + (if (tamper) 1 else 0)
        result = 31 * result + (snapShotUri?.hashCode() ?: 0)
        result = 31 * result + (snapShotCreatedDate?.hashCode() ?: 0)
        result = 31 * result + (if (receivedResponse) 1 else 0)
        result = 31 * result + (if (isGenerateClipRequested) 1 else 0)
        result = 31 * result + (if (isGenerateClipEnabled) 1 else 0)
        result = 31 * result + (mediaId?.hashCode() ?: 0)
        // Includes fetchedSnapshotInfo to stay in line with equals, and isActive is left out of
        // both.
        result = 31 * result + fetchedSnapshotInfo.hashCode()

        return result
    }

    override fun toString(): String {
        return "MotionViewerCamera(camera=$camera, lowBattery=$lowBattery, fault=$fault, alarm=$alarm, " +
                "bypass=$bypass, trouble=$trouble, tamper=$tamper, snapShotURI=$snapShotUri, " +
                "snapShotCreatedDate=$snapShotCreatedDate, receivedResponse=$receivedResponse, " +
                "isGenerateClipRequested=$isGenerateClipRequested, isGenerateClipEnabled=$isGenerateClipEnabled, " +
                "mediaId=$mediaId, fetchedSnapshotInfo=$fetchedSnapshotInfo)"
    }

    override fun describeContents(): Int {
        return 0
    }

    // fetchedSnapshotInfo is not parcelled
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The camera is written through its own Parcelable code, and readParcelable reads a null
        // camera back as null.
        dest.writeParcelable(camera, 0)
        dest.writeInt(if (lowBattery) 1 else 0)
        dest.writeInt(if (fault) 1 else 0)
        dest.writeInt(if (alarm) 1 else 0)
        dest.writeInt(if (bypass) 1 else 0)
        dest.writeInt(if (trouble) 1 else 0)
        dest.writeInt(if (tamper) 1 else 0)
        dest.writeString(snapShotUri)
        dest.writeString(snapShotCreatedDate)
        dest.writeInt(if (receivedResponse) 1 else 0)
        dest.writeInt(if (isGenerateClipRequested) 1 else 0)
        dest.writeInt(if (isGenerateClipEnabled) 1 else 0)
        dest.writeString(mediaId)
    }

    companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MotionViewerCamera>
                = object: Parcelable.Creator<MotionViewerCamera> {

            override fun createFromParcel(source: Parcel): MotionViewerCamera {
                // Reads the values in exactly the order writeToParcel wrote them. The Camera class
                // loader is passed so the nested parcelable class can be resolved.
                return MotionViewerCamera(
                    source.readParcelable<Camera>(Camera::class.java.classLoader),
                    1 == source.readInt(),
                    1 == source.readInt(),
                    1 == source.readInt(),
                    1 == source.readInt(),
                    1 == source.readInt(),
                    1 == source.readInt(),
                    source.readString(),
                    source.readString(),
                    1 == source.readInt(),
                    1 == source.readInt(),
                    1 == source.readInt(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<MotionViewerCamera?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * Falls back to -1 when the camera or its device is null.
     */
    override val deviceType: Int
        get() { return this.camera?.device?.tcid ?: -1 }

    override val deviceName: String
        get() { return this.camera?.device?.name ?: "" }

    /**
     * With no camera, or no partner on it, the stream state is reported as CameraType.tc.
     */
    override val streamState: CameraType
        get() = this.camera?.partner ?: CameraType.tc

    override val thumbnail: Bitmap?
        get() {
            return ImageUtils.bytesToBitmap(this.camera?.cameraThumbnail?.image)
        }

    /**
     * Any null link from the camera down to wifi yields -1.
     */
    override val signalStrength: Int
        get() = this.camera?.configuration?.wifi?.signalStrength?: -1

    /**
     * Passing true sets Upgrading and passing false sets UpgradeFailed. If the camera, device,
     * configuration or firmware is null, the call changes nothing.
     */
    override fun setUpgrading(isUpgrading: Boolean) {
        this.camera?.device?.configuration?.firmware?.let {
            it.state = if (isUpgrading) FirmwareUpgradeState.Upgrading else FirmwareUpgradeState.UpgradeFailed
        }
    }
}
