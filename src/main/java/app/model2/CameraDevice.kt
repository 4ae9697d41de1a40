/*
 * Gson-mapped camera record that extends CameraDeviceConfig with the camera's settings, status and
 * identity as read from JSON. Fields tagged @SerializedName are filled from matching keys and stay
 * null (or 0L for deviceId) when a key is missing. Fields marked @Transient are skipped by Gson
 * and are set by app code after parsing. deviceName has no field of its own and reads and writes
 * name, so a rename through it shows up in later serialization.
 */
package app.model2

import android.graphics.Bitmap
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The constructor is protected, so code outside subclasses gets instances from reflection-based
 * parsing rather than direct calls; it passes 0 to CameraDeviceConfig.
 */
class CameraDevice protected constructor(): CameraDeviceConfig(0) {
    @SerializedName("details")
    val details: VopSettings? = null

    @SerializedName("firmwareStatus")
    val firmwareStatus: String? = null

    @SerializedName("objectclassification")
    val objectClassification: ObjectClassification2? = null

    @SerializedName("threshold")
    val threshold: MotionThreshold? = null

    @SerializedName("updatedDate")
    val updatedDate: String? = null

    @SerializedName("lastCheckIn")
    val lastCheckIn: String? = null

    @SerializedName("identifier")
    val identifier: String? = null

    @SerializedName("lastDisconnected")
    val lastDisconnected: String? = null

    @SerializedName("partnerSerialNumber")
    val partnerSerialNumber: String? = null

    @SerializedName("partnerDeviceId")
    val partnerDeviceId: String? = null

    @SerializedName("diagnosticInfo")
    val diagnosticInfo: DiagnosticInfo? = null

    @JvmField
    @Transient
    var lastUpdateTime: Long = 0L

    @JvmField
    @Transient
    var statusCode: Int = 0


    @JvmField
    @Transient
    var statusText: String? = null

    /** The camera's firmware version as the summary screen last read it (not parsed). */
    @JvmField
    @Transient
    var firmwareVersion: String? = null


    @JvmField
    @Transient
    var lastEventTime: Long = 0L


    @JvmField
    @Transient
    var thumbnail: Bitmap? = null


    @JvmField
    @Transient
    var extraInfo: String? = null

    /**
     * Nullable Boolean: null when the reply omitted the key or sent null, unlike an explicit
     * false.
     */
    @SerializedName("online")
    var online: Boolean? = null

    @SerializedName("chime")
    val chime: ChimeSettings? = null

    @SerializedName("name")
    var name: String? = null

    /** The camera's name (name), as the enrollment summary sets it. */
    var deviceName: String?
        get() = name
        set(value) {
            // Writing here changes name itself, so the new value is serialized under the name key.
            name = value
        }

    @SerializedName("modelNumber")
    val modelNumber: String? = null

    @SerializedName("version")
    val version: UnicornVersionInfo? = null

    /**
     * A var holding a mutable list, so callers may edit the zones in place or replace the whole
     * list.
     */
    @SerializedName("zones")
    var zones: ArrayList<DetectionZone>? = null

    /**
     * Each array element is a separate string-to-string map, taken as-is from the JSON.
     */
    @SerializedName("capabilities")
    val capabilities: Array<HashMap<String, String>>? = null

    @SerializedName("video")
    val video: VideoSettings? = null

    @SerializedName("audioAlert")
    val audioAlert: SmokeSettings? = null

    @SerializedName("nightVision")
    val nightVision: ValueHolder? = null

    @SerializedName("privacy")
    val privacy: EnabledFlag? = null

    @SerializedName("volumes")
    val volumes: AudioSettings? = null

    @SerializedName("pnsTone")
    var pnsTone: ToneSetting? = null

    @SerializedName("lights")
    var lights: LedSettings? = null

    @SerializedName("audioRecording")
    val audioRecording: EnabledSetting? = null

    @SerializedName("registrationDate")
    val registrationDate: String? = null

    @SerializedName("mediaId")
    val mediaId: String? = null

    @SerializedName("dataSyncInfo")
    val dataSyncInfo: StateInfo? = null

    @SerializedName("packageDetectionFeature")
    val packageDetectionFeature: String? = null

    /** The device id the configuration was requested for (set by the camera manager). */
    @SerializedName("deviceId")
    var deviceId: Long = 0L

    /** The camera's MAC address. */
    @SerializedName("macId")
    var macId: String? = null

    /** The partition the camera is assigned to; null when none is. */
    @SerializedName("partitionId")
    var partitionId: Int? = null

    /** The camera's panel link (VOP) state: "Linked", "UnLinked", "Linking" ... */
    @SerializedName("vopState")
    var vopState: String? = null
}
