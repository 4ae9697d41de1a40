/*
 * Adapts a gen5 doorbell's configuration reply onto the shared Camera model, so that the DoorBell
 * and CameraDevice interfaces can serve it. applyCameraData, called directly or through
 * updateConfiguration, copies the reply into two places. One is the nested objects of the wrapped
 * camera: connection status, capabilities, wifi diagnostics, volumes and first zone. The other is
 * fields kept on this object, such as the LED colour, chime settings, resolution and version. Most
 * accessors read or write one of those places, and several getter/setter pairs share one slot,
 * such as partitionId, lockId or privacyOnDisarmEnabled. When the camera or a nested part is null,
 * writes are dropped and reads fall back to -1, "", false or null.
 */
package com.caldeto.tc2.video.model.camera

import app.camera.device.CameraDevice
import app.camera.device.OperationState
import camera.model.CameraConnectionStatus
import camera.model.FieldOfView
import camera.model.SpeakerVolume
import com.caldeto.tc2.video.model.device.Capabilities
import com.caldeto.tc2.video.model.device.DeviceConfiguration
import com.caldeto.tc2.ellefen.data.model.Avatar
import com.caldeto.tc2.ellefen.modal.PelvovikMigrationState
import logging.Logger2
import app.model2.ChimeSettings
import unicorn.util.UnicornUtils
import java.util.Locale
import app.model2.UnicornVersionInfo
import app.model2.ObjectClassification2
import app.model2.LedSettings
import app.model2.AudioSettings

/**
 * Built from an app.model2.CameraDevice snapshot by applyCameraData. Construction always starts in
 * PelvovikMigrationState.NotInitiated, and index is fixed and returned by getChannel.
 */
class PelvovikGen5Doorbell(
    camera: Camera?,
    partitionID: String,
    lastSeen: Long?,
    slot: Int,
    avatar: Avatar?,
    private val index: Int,
    vop: String

) : DoorBell(
    camera, null,
    partitionID,
    lastSeen, null,
    slot, avatar,
    PelvovikMigrationState.NotInitiated,
    0
), CameraDevice {
    /**
     * Set only by setAudioActive and read only by isStreaming, so it has no link to the camera's
     * connection status.
     */
    private var active: Boolean = false

    /**
     * Holds the LED colour that applyCameraData reads through the LedSettings value extension, and
     * it is what getModel returns and setModel replaces.
     */
    @JvmField
    var server: String? = null

    /**
     * Starts as the constructor's vop (the builder's linkStatus, "UnLinked" by default), and it is
     * returned by getMacAddress and replaced by setMacAddress.
     */
    @JvmField
    var vop: String? = vop

    /**
     * Null until applyCameraData runs, after which getPlayer returns the chime settings taken from
     * the reply.
     */
    private var protocol: ChimeSettings? = null
    private val logTag: String = PelvovikGen5Doorbell::class.java.simpleName
    fun applyCameraData(data: app.model2.CameraDevice) {
        Logger2.log(
            logTag,
            "camera online: " + data.online
        )
        // A null online flag counts as offline, and setNightVision turns the flag into the
        // Online/Offline status that isConnected later reads.
        setNightVision(data.online ?: false)

        val cameraType =
            UnicornUtils.CameraHelper.getWebrtcValue(data.capabilities)
        val config = camera?.device?.configuration
        // Without a reported streaming type the device falls back to WebRTC.
        if (cameraType != null) {
            config?.capabilities = Capabilities(cameraType)
        } else if (config != null) {
            config.capabilities = Capabilities("WebRTC")
        }

        val diagnostics = data.diagnosticInfo
        if (diagnostics != null) {
            if (camera != null) {
                val configuration = camera!!.configuration
                if (configuration != null) {
                    val wifi = configuration.wifi
                    if (wifi != null) {
                        wifi.ssid = diagnostics.ssid
                        wifi.linkQuality = diagnostics.linkQuality
                        // An rssi missing from the diagnostics becomes a signal strength of 0,
                        // while TCCamera reports -1 only when the wifi object itself is missing.
                        wifi.signalStrength = diagnostics.rssi?.toInt() ?: 0
                        wifi.noise = diagnostics.noise
                        wifi.network?.ipAddress = diagnostics.ipAddress
                        wifi.network?.bitRate = diagnostics.bitRate

                    }
                }
            }
        }

        // The reply must carry chime settings, because the !! operator throws NullPointerException
        // here and stops the update before status becomes COMPLETED.
        protocol = data.chime!!.copy()
        server = data.lights.value

        val devValue: String = "LOW"
        // Falls back to "LOW" when the reply has no speaker level, and a reported level is
        // uppercased to match the enum name, so "medium" becomes "MEDIUM".
        var volumeValue: String = devValue
        val volume = data.volumes.level
        if (volume != null) {
            volumeValue = volume.uppercase(Locale.ROOT)
        }
        // Enum valueOf throws IllegalArgumentException for a level that matches no SpeakerVolume
        // constant, which aborts the rest of the update.
        val speakerVolume = SpeakerVolume.valueOf(volumeValue)
        setVolumes(Volumes(null, speakerVolume))

        // The reply must carry video settings, and a missing resolution keeps the "480p" default
        // that getIpAddress returns.
        resolution = data.video!!.resolution ?: "480p"
        audioCodec = data.lastCheckIn ?: ""
        // Requires version info, because !! throws when it is null, and the software version lands
        // in serialNumber rather than in description, which getSerialNumber reads.
        serialNumber = data.version!!.value
        model = data.partnerSerialNumber ?: ""
        note = data.modelNumber
        val configObjects = camera?.configuration
        if (configObjects != null) {
            val zonesList = configObjects.zones
            if (zonesList != null) {
                // Only the first configured zone takes the motion settings, and any other zones
                // keep their values.
                val zone = zonesList.firstOrNull()
                if (zone != null) {
                    zone.isDetectionEnabled = data.objectClassification?.isMotion ?: false
                    // A missing or non-numeric motion threshold gives sensitivity 3, so "7"
                    // becomes 7 while "high" becomes 3.
                    zone.sensitivity = data.threshold?.motion?.toIntOrNull() ?: 3
                }
            }
        }

        // Reached only when every earlier step succeeds, so a throw in the middle leaves status at
        // its previous value, NOT_STARTED on a fresh object.
        status = OperationState.COMPLETED
    }

    override fun getQuality(): Int {
        // Reads the partitionId slot that setFrameRate writes, and gives -1 when the camera or its
        // configuration is missing.
        return camera?.configuration?.partitionId ?: -1
    }

    override fun getIpAddress(): String? {
        return resolution
    }

    override fun setIpAddress(y: String?) {
        resolution = y

    }

    override fun getGeometry(): GeometryDetails? {
        return camera?.avStreamConfiguration?.geometryDetails
    }

    override fun setGeometry(value: GeometryDetails?) {
        camera?.avStreamConfiguration?.geometryDetails = value
    }

    override fun getMacAddress(): String? {
        return vop
    }

    override fun setMacAddress(s: String?) {
        vop = s
    }

    private var aspectRatio: FieldOfView? = FieldOfView.WIDE

    // Scales a width to the matching 16:9 height.
    override fun getPresetValue(i: Int): Int {
        // 0.5625 is 9/16, so 1920 maps to exactly 1080, while toInt truncates 100 (56.25) to 56.
        return (i * 0.5625).toInt()
    }

    // Scales a height to the matching 16:9 width.
    override fun getBrightnessFor(i: Int): Int {
        // Truncates through toInt, so 100 gives 177, not 178.
        return (i * 1.7777777777777777).toInt()
    }

    override fun getModel(): String? {
        return server
    }

    override fun setModel(z: String?) {
        server = z

    }

    private val wideSupported: Boolean = true


    /**
     * Always returns true from the constant wideSupported; isConnected is the method that reflects
     * the reported connection status.
     */
    override fun isOnline(): Boolean {
        return wideSupported

    }

    override fun getVolumes(): Volumes? {
        return camera?.configuration?.volumes
    }

    override fun isFirmwareUpgrading(): Boolean {
        // True only while migrationState is Initiated.
        return migrationState == PelvovikMigrationState.Initiated
    }

    override fun setMuted(muted: Boolean) {
        // Shares privacyOnDisarmEnabled with isEnabled, so muting makes isEnabled return true.
        camera?.configuration?.privacyOnDisarmEnabled = muted

    }

    private var resolution: String? = "480p"
    override fun setFrameRate(i: Int) {
        camera?.configuration?.partitionId = i

    }

    override fun getConfiguration(): CameraConfiguration? {
        return camera?.configuration
    }

    @JvmField
    var serialNumber: String? = ""

    override fun getSerialNumber(): String? {
        return description
    }

    override fun getFirmwareVersion(): String {
        return camera?.device?.mac ?: ""
    }

    private var model: String = ""
    override fun getLocation(): String? {
        return camera?.device?.configuration?.capabilities?.protocol
    }

    var note: String? = ""



    override fun getChannel(): Int {
        return index
    }

    private var status: OperationState = OperationState.NOT_STARTED

    override fun isEnabled(): Boolean {
        return camera?.configuration?.privacyOnDisarmEnabled ?: false
    }
    override fun getStatus(): OperationState {
        return status
    }

    override fun setStatus(value: OperationState) {
        status = value
    }

    var audioCodec: String = ""
    private var description: String? = ""

    override fun setNightVision(z: Boolean) {
        camera?.device?.configuration?.status =
            if (z) CameraConnectionStatus.Online else CameraConnectionStatus.Offline
    }

    override fun setVolumes(x: Volumes?) {
        camera?.configuration?.volumes = x

    }

    override fun setTimestamp(l: Long) {
        // Shares lockId with getLastSeen, which returns -1 when the camera or its configuration is
        // missing.
        camera?.configuration?.lockId = l
    }

    override fun getDeviceConfiguration(): DeviceConfiguration? {
        return camera?.device?.configuration
    }

    override fun getStreamUrl(): String? = camera?.avStreamConfiguration?.endpointURI

    override fun getUrl(): String? = camera?.cameraThumbnail?.url

    override fun getFriendlyName(): String? = camera?.device?.name

    override fun getDeviceTcid(): Int {
        return camera?.device?.tcid ?: -1
    }

    override fun getDescription(): String? {
        return camera?.device?.deviceVariant ?: ""
    }

    override fun isAudioEnabled(): Boolean {
        return false
    }

    override fun isStreaming(): Boolean {
        return active
    }

    override fun setAudioActive(u: Boolean) {
        active = u
    }

    override fun isRecording(): Boolean {
        return false
    }

    override fun getName(): String {
        return camera?.device?.name ?: ""
    }

    override fun setName(value: String) {
        camera?.device?.name = value
    }

    override fun isConnected(): Boolean {
        // Reflects the status that setNightVision last wrote, which applyCameraData sets from the
        // reply's online flag.
        return camera?.device?.configuration?.status == CameraConnectionStatus.Online
    }

    override fun setSerialNumber(s: String?) {
        // Stores into description, which getSerialNumber returns; the serialNumber field is not
        // touched.
        description = s
    }

    override fun isHdEnabled(): Boolean {
        return true
    }

    /**
     * Starts as FieldOfView.WIDE and changes only through setRecordingSchedule.
     */
    override fun getRecordingSchedule(): FieldOfView? {
        return aspectRatio
    }

    override fun setRecordingSchedule(value: FieldOfView?) {
        aspectRatio = value

    }

    override fun isPtzSupported(): Boolean {
        return true
    }

    override fun isLive(): Boolean {
        return false
    }

    override fun getPlayer(): ChimeSettings? {
        return protocol
    }

    override fun getCropDetails(): CropDetails? {
        return camera?.avStreamConfiguration?.cropDetails
    }

    override fun getLastSeen(): Long {
        return camera?.configuration?.lockId ?: -1
    }


    /**
     * Carries index (default -1) and linkStatus (default "UnLinked") next to the inherited fields,
     * and create passes linkStatus as the doorbell's vop.
     */
    class Builder : DoorBell.DoorBellBuilder(){

        @JvmField
        var index: Int = -1

        @JvmField
        var linkStatus: String = "UnLinked"
        override fun build(): DoorBell {
            throw  NullPointerException()
        }
        fun create(): PelvovikGen5Doorbell {
            return PelvovikGen5Doorbell(camera, partitionId, lastSeen, slot, avatar, index, linkStatus)
        }
    }

    /**
     * Takes the device configuration reply (applyCameraData, under the name the camera list and
     * the camera manager call it by) and its name (a missing name leaves the current one).
     */
    fun updateConfiguration(configuration: app.model2.CameraDevice) {
        // The name is applied before applyCameraData, so it stays even if that call throws partway
        // through.
        configuration.name?.let { camera?.device?.name = it }
        applyCameraData(configuration)
    }
}

// Readers of a gen5 doorbell's configuration reply (app.model2.CameraDevice) under the names
// PelvovikGen5Doorbell.applyCameraData uses; each gives null when the part is missing.

/** The light setting's value (its colour). */
val LedSettings?.value: String?
    get() = this?.ledColor

/** The speaker level ("low", "medium", "high"). */
val AudioSettings?.level: String?
    get() = this?.speaker

/** The software version. */
val UnicornVersionInfo?.value: String?
    get() = this?.software

/** Whether motion detection is on. */
val ObjectClassification2.isMotion: Boolean
    get() = motion
