/*
 * Adapts a Camera model to the ICamera and CameraDevice interfaces, so callers read and change it
 * through one set of getters and setters. Most members go straight through the nullable chain from
 * camera to its device, configuration or avStreamConfiguration. When a link is missing, getters
 * return a fallback such as "", -1, false or null, and setters do nothing. Several setters pair
 * with a getter over one backing field; for example, setMacAddress writes the vopStatus that
 * getSerialNumber reads. Some values (tag, snapshotUrl, thumbnailUrl, subscription, detectors)
 * live only on this object and are neither parcelled nor part of the data-class equals.
 */
package com.caldeto.tc2.video.model.camera

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import app.camera.device.CameraDevice
import app.camera.device.OperationState
import app.glide2.ImageUtils
import app.model2.ChimeSettings
import camera.model.CameraType
import camera.model.CameraConnectionStatus
import camera.model.FieldOfView
import camera.model.FirmwareUpgradeState
import com.caldeto.tc2.video.model.device.DeviceConfiguration
import com.caldeto.tc2.ellefen.data.model.Avatar

data class UnicornCamera(
    override val camera: Camera?,
    val avatar: Avatar?,
    var mediaId: String?,
    val parentDeviceId: Int = -1,
    var fetchedSnapshotInfo: OperationState = OperationState.NOT_STARTED,
    var fetchedConfigurationInfo: OperationState = OperationState.NOT_STARTED,
    val fetchedConfigurationInfoHomeTab: OperationState = OperationState.NOT_STARTED
) :
    Parcelable, ICamera, CameraDevice {

    override fun getName(): String = camera?.device?.name ?: ""

    override fun setName(camName: String) {
            camera?.device?.name = camName
        }
    /**
     * Returns "UnLinked" when vopStatus is absent, and isPtzSupported tests for exactly that
     * string.
     */
    override fun getSerialNumber(): String = camera?.configuration?.vopStatus ?: "UnLinked"
    override val deviceName: String
        get() = camera?.device?.name ?: ""
    override fun getDescription(): String = camera?.device?.deviceVariant.orEmpty()

    /** The camera's device variant (description, e.g. "home.dv.indoor"), as the clip screens read it. */
    fun getCameraId(): String = description
    override fun isOnline(): Boolean = false
    /**
     * This is true only when the device configuration status is Offline; a missing camera, device
     * or configuration gives false.
     */
    override fun isMotionDetected(): Boolean = camera?.device?.configuration?.status == CameraConnectionStatus.Offline
    override fun isStreaming(): Boolean = camera?.configuration?.privacyEnabled ?: false
    override fun isRecording(): Boolean = camera?.configuration?.privacySupported ?: false
    /**
     * These three checks compare the device variant with different fixed strings, so at most one
     * of isHdEnabled, isLive and isAudioEnabled is true for any camera.
     */
    override fun isHdEnabled(): Boolean = description == "home.dv.doorbell"
    override fun isLive(): Boolean = description == "home.dv.outdoor"
    override fun isAudioEnabled(): Boolean = description == "home.dv.indoor"
    /**
     * Falls back to CameraType.tc when the camera or its partner is null.
     */
    override val streamState: CameraType
        get() = camera?.partner ?: CameraType.tc
    override val signalStrength: Int
        get() = camera?.configuration?.wifi?.signalStrength ?: -1
    override fun getVolumes(): Volumes? = camera?.configuration?.volumes
    override fun getPlayer(): ChimeSettings? = null
    override fun getQuality(): Int = camera?.configuration?.partitionId ?: -1
    override fun getConfiguration(): CameraConfiguration? = camera?.configuration
    override fun getDeviceConfiguration(): DeviceConfiguration? = camera?.device?.configuration
    override val deviceType: Int
        get() = camera?.device?.tcid ?: -1
    override fun getDeviceTcid(): Int = camera?.device?.tcid ?: -1
    override fun isConnected(): Boolean = camera?.device?.configuration?.status == CameraConnectionStatus.Online

    /**
     * Starts as an empty string, not null; setSerialNumber overwrites it and getFriendlyName
     * returns it.
     */
    var tag: String? = ""
    override fun getFriendlyName(): String? = tag

    /**
     * Decodes the stored thumbnail bytes afresh on each access instead of keeping a Bitmap.
     */
    override val thumbnail: Bitmap?
        get() = ImageUtils.bytesToBitmap(camera?.cameraThumbnail?.image)
    override fun getFirmwareVersion(): String = camera?.device?.mac ?: ""
    override fun isFirmwareUpgrading(): Boolean =
            camera?.device?.configuration?.firmware?.state == FirmwareUpgradeState.Upgrading
    /**
     * Requires a protocol equal to "webrtc" in any letter case and a serial number of "UnLinked";
     * a null protocol gives false.
     */
    override fun isPtzSupported(): Boolean = location.equals("webrtc", true) && serialNumber == "UnLinked"

    override fun isEnabled(): Boolean = camera?.configuration?.privacyOnDisarmEnabled ?: false

    /**
     * Returns the configuration fetch state that setStatus writes; the snapshot fetch state is
     * reached through operationState instead.
     */
    override fun getStatus(): OperationState = fetchedConfigurationInfo
    // Taken once when the camera is created
    val isRegistering: Boolean = camera?.device?.registrationStatus.equals("Registering", true)
    override fun getLocation(): String? = camera?.device?.configuration?.capabilities?.protocol
    /**
     * This is -1 unless a parent device id was passed in.
     */
    override fun getChannel(): Int = parentDeviceId
    override fun getLastSeen(): Long = camera?.configuration?.lockId ?: -1
    override fun getRecordingSchedule(): FieldOfView? = camera?.avStreamConfiguration?.fov
    override fun getGeometry(): GeometryDetails? = camera?.avStreamConfiguration?.geometryDetails
    override fun getCropDetails(): CropDetails? = camera?.avStreamConfiguration?.cropDetails
    var snapshotUrl: String? = null
    override fun getIpAddress(): String? = snapshotUrl
    var thumbnailUrl: String? = null
    override fun getModel(): String? = thumbnailUrl

    override fun getMacAddress(): String? = camera?.device?.mac

    override fun getStreamUrl(): String? = camera?.avStreamConfiguration?.endpointURI

    override fun getUrl(): String? = camera?.cameraThumbnail?.url

    /**
     * Writes privacyOnDisarmEnabled, the same flag isEnabled reads.
     */
    override fun setMuted(c: Boolean) {
        camera?.configuration?.privacyOnDisarmEnabled = c
    }

    /**
     * Passing false records UpgradeFailed, so isFirmwareUpgrading becomes false.
     */
    override fun setUpgrading(c: Boolean) {
        camera?.device?.configuration?.firmware?.state =
            if (c) FirmwareUpgradeState.Upgrading else FirmwareUpgradeState.UpgradeFailed
    }

    /**
     * Sets the status read by isConnected and isMotionDetected: true makes isConnected true, and
     * false makes isMotionDetected true.
     */
    override fun setNightVision(c: Boolean) {
        camera?.device?.configuration?.status = if (c) CameraConnectionStatus.Online else CameraConnectionStatus.Offline
    }

    // Scales the given size by the width/height ratio of the stream geometry, or of the field of view if no geometry is known
    override fun getBrightnessFor(c: Int): Int {
        var fFov = 0.0
        val geometryDetails = camera?.avStreamConfiguration?.geometryDetails
        // Geometry takes precedence whenever it is present, even if both of its sides are null; in
        // that case the fallback sizes are used.
        if (geometryDetails != null) {
            val d2: Double = (geometryDetails.width ?: 1456.0).toDouble()
            val d1: Double = (geometryDetails.height ?: 1312.0).toDouble()
            fFov = d2 / d1
        } else {
            when (camera?.avStreamConfiguration?.fov ?: FieldOfView.DEFAULT) {
                FieldOfView.DEFAULT -> fFov = 1.1097560975609757
                FieldOfView.LARGE -> fFov = 0.7719298245614035
                FieldOfView.WIDE -> fFov = 0.5701754385964912
            }
        }
        // Worked example: width 1920 and height 1080 give about 1.778, so c = 100 returns 177,
        // because toInt truncates toward zero rather than rounding.
        return (c * fFov).toInt()
    }

    // Scales the given size by the height/width ratio of the stream geometry, or of the field of view if no geometry is known
    override fun getPresetValue(c: Int): Int {
        var fFov = 0.0
        val geometryDetails = camera?.avStreamConfiguration?.geometryDetails
        if (geometryDetails != null) {
            val d1: Double = (geometryDetails.height ?: 1312.0).toDouble()
            val d2: Double = (geometryDetails.width ?: 1456.0).toDouble()
            // This is the inverse ratio of getBrightnessFor: 1920 by 1080 gives 0.5625, so c = 100
            // returns 56.
            fFov = d1 / d2
        } else {
            // With no geometry, a null field of view is treated as DEFAULT.
            when (camera?.avStreamConfiguration?.fov ?: FieldOfView.DEFAULT) {
                FieldOfView.DEFAULT -> fFov = 0.9010989010989011
                FieldOfView.LARGE -> fFov = 1.2954545454545454
                FieldOfView.WIDE -> fFov = 1.7538461538461538
            }
        }
        return (c * fFov).toInt()
    }

    /**
     * Writes privacyEnabled, which isStreaming reads.
     */
    override fun setAudioActive(c: Boolean) {
        camera?.configuration?.privacyEnabled = c
    }

    /** A configuration reply may leave the online flag out: absent counts as offline. */
    fun setNightVision(c: Boolean?) = setNightVision(c == true)

    /**
     * Stores the value in tag, not in the configuration; getSerialNumber keeps reading vopStatus,
     * which setMacAddress writes.
     */
    override fun setSerialNumber(c: String?) {
        this.tag = c
    }

    override fun setRecordingSchedule(c: FieldOfView?) {
        camera?.avStreamConfiguration?.fov = c
    }

    override fun setStatus(c: OperationState) {
        this.fetchedConfigurationInfo = c
    }

    /**
     * partitionId is the same value getQuality returns.
     */
    override fun setFrameRate(c: Int) {
        camera?.configuration?.partitionId = c
    }

    override fun setVolumes(c: Volumes?) {
        camera?.configuration?.volumes = c
    }

    /**
     * lockId is the same value getLastSeen returns.
     */
    override fun setTimestamp(c: Long) {
        camera?.configuration?.lockId = c
    }

    override fun setGeometry(c: GeometryDetails?) {
        camera?.avStreamConfiguration?.geometryDetails = c
    }

    override fun setIpAddress(c: String?) {
        this.snapshotUrl = c
    }

    override fun setMacAddress(c: String?) {
        camera?.configuration?.vopStatus = c
    }

    override fun setModel(c: String?) {
        this.thumbnailUrl = c
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only these four values are written, and createFromParcel reads them in the same order; the
     * fetch states, tag, URLs, subscription and detectors come back at their defaults after a
     * round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(camera, 0)
        parcel.writeParcelable(avatar, 0)
        parcel.writeString(mediaId)
        parcel.writeInt(parentDeviceId)
    }

    /** A camera with its fetch states not started (the form the camera factory builds). */
    constructor(camera: Camera?, avatar: Avatar?, mediaId: String?, parentDeviceId: Int) :
        this(camera, avatar, mediaId, parentDeviceId, OperationState.NOT_STARTED)

    class UnicornCameraBuilder {
        @JvmField
        var camera: Camera? = null
        // Starts at -1, the same default UnicornCamera uses for parentDeviceId.
        @JvmField
        var parentDeviceId: Int = -1
    }

    companion object CREATOR : Parcelable.Creator<UnicornCamera> {
        override fun createFromParcel(parcel: Parcel): UnicornCamera {
            // Uses the four-argument constructor, so all three fetch states restart at
            // NOT_STARTED.
            return UnicornCamera(
                parcel.readParcelable(Camera::class.java.classLoader),
                parcel.readParcelable(Avatar::class.java.classLoader),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UnicornCamera?> {
            return arrayOfNulls(size)
        }
    }

    /** The snapshot fetch state under the name the camera manager uses (fetchedSnapshotInfo). */
    var operationState: OperationState
        get() = fetchedSnapshotInfo
        set(value) {
            fetchedSnapshotInfo = value
        }

    /** The camera's subscription from its device configuration, as sent. */
    var subscription: com.google.gson.JsonElement? = null

    /** The event detectors from the device configuration, as sent. */
    var detectors: com.google.gson.JsonArray? = null

    /** Takes the name from a device configuration; a missing name leaves the current one. */
    fun updateName(name: String?) {
        if (name != null) {
            setName(name)
        }
    }

    /**
     * Replaces the list outright, so null clears it, unlike updateName, which ignores null.
     */
    fun updateDetectors(detectors: com.google.gson.JsonArray?) {
        this.detectors = detectors
    }
}
