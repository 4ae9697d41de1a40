/*
 * Holds one camera's device, partner type, model, thumbnail, settings and stream configuration. It
 * carries these between Android components as a Parcelable and builds the snapshot request URL.
 * writeToParcel and CREATOR must handle the seven constructor fields in the same order. Properties
 * declared in the class body are not written to the parcel, so after a round trip they return to
 * their defaults. Builder supplies defaults and always leaves model null. Reading firmwareState
 * throws when the device configuration or its firmware is null.
 */
package com.caldeto.tc2.video.model.camera

import android.os.Parcel
import android.os.Parcelable
import config.ServerEnvironment
import app.session.CommonCache
import camera.model.CameraType
import com.caldeto.tc2.video.model.device.Device
import com.caldeto.tc2.video.model.device.Firmware
import java.security.SecureRandom
import java.util.Random

/**
* Model class for camera
*/
data class Camera(@JvmField var device: Device,
                  @JvmField
                  var partner: CameraType?,
                  @JvmField
                  var model: CameraModel?,
                  var cameraThumbnail: Thumbnail?,
                  var configuration: CameraConfiguration?,
                  val avStreamConfiguration: AVStreamConfiguration?,
                  var shouldExecuteDownloadImageTask: Boolean) : Parcelable {

    /**
     * The firmware of the camera device (its version and update state).
     */
    val firmwareState: Firmware
        get() = device.configuration!!.firmware!!
    /**
     * These body properties, like vopStatus and isSnapshotReady further down, are not parcelled
     * and are not part of the data class's equals, hashCode or copy. A copied or unparcelled
     * Camera therefore starts with an empty string and false.
     */
    var registrationDate: String = ""
    var isEnabled: Boolean = false
    @JvmField
    var vopStatus: String = ""

    /**
     * CREATOR rebuilds a Camera by reading fields in the order writeToParcel wrote them.
     */
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Camera> {
            override fun createFromParcel(parcel: Parcel): Camera {
                // A null device in the parcel is replaced by a default-built Device, so the
                // non-null device field always gets a value.
                val device = parcel.readParcelable<Device>(Device::class.java.classLoader)
                        ?: Device.DeviceBuilder().build()
                // The partner is stored as its enum ordinal or as null. Decoding indexes
                // CameraType.values(), so the enum order must match the writer's, and an ordinal
                // past the end throws.
                val partner = (parcel.readValue(Int::class.java.classLoader) as Int?)?.let {
                    CameraType.values()[it]
                }
                val model = parcel.readParcelable<CameraModel>(CameraModel::class.java.classLoader)
                val thumbnail =
                        parcel.readParcelable<Thumbnail>(Thumbnail::class.java.classLoader)
                val configuration =
                        parcel.readParcelable<CameraConfiguration>(CameraConfiguration::class.java.classLoader)
                val snapshotConfiguration =
                        parcel.readParcelable<AVStreamConfiguration>(AVStreamConfiguration::class.java.classLoader)
                // Only 1 maps to true, matching the 1/0 written by writeToParcel.
                val shouldExecuteDownloadImageTask = (parcel.readInt() == 1)
                return Camera(device,
                        partner,
                        model,
                        thumbnail,
                        configuration,
                        snapshotConfiguration,
                        shouldExecuteDownloadImageTask)
            }

            override fun newArray(size: Int): Array<Camera?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Get current Signal strength of device
     */
    var wifiSignalStrength: Int
        get() {
        // Stays 0 when configuration or its wifi is null.
        var wifiStrength = 0
        configuration?.wifi?.let {
            wifiStrength = it.signalStrength
        }
        return wifiStrength
    }
        set(signalStrength) {
        // The value is written into the WiFi object that configuration holds, so anything else
        // holding that object sees it too. With no configuration or no wifi, the write is dropped.
        val tempWifi = configuration?.wifi
        tempWifi?.signalStrength = signalStrength
    }

    /** configuration under the name the enrolled camera screen reads. */
    val cameraConfiguration: CameraConfiguration?
        get() = configuration

    /** The Wi-Fi signal strength as a camera detail reply carries it (same as wifiSignalStrength). */
    val signalStrength: Int
        get() = wifiSignalStrength

    /**
     * Get snapshotUrl  for camera
     */
    val snapshotUrl: String
        get() {
        val vopAddress = ServerEnvironment.host
        val cameraMacId = device.mac
        // Random value for the snapshot request
        val random: Random = SecureRandom()
        // A new random int, which may be negative, is drawn on every read, so two reads give
        // different URLs, for example one containing "&Random=-42&quality=0".
        val num: Int = random.nextInt()
        // The session id from CommonCache becomes the GUID parameter.
        val sessionId: String = CommonCache.getInstance().sessionId
        // The URL is assembled from https, the host, port 443 and the snapshot path, followed by
        // the MAC, the fixed size and quality values, the random number and the session id.
        val snapshotUrl: String = android.support.v4.media.SoapParameters.builderOf("https://",
                vopAddress,
                ":443/img/snapshot.cgi?MAC=",
                cameraMacId,
                "&size=0&Random=")
                .append(num)
                .append("&quality=0&GUID=")
                .append(sessionId)
                .toString()
        return snapshotUrl
    }



    /**
     * No file descriptors are written, so the content flag is 0.
     */
    override fun describeContents() = 0

    /**
     * Writes the constructor fields in the exact order createFromParcel reads them, so adding a
     * field means changing both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(device, 0)
        // writeValue keeps null distinct from a real ordinal, and readValue restores it as an
        // Int?.
        parcel.writeValue(partner?.ordinal)
        parcel.writeParcelable(model, 0)
        parcel.writeParcelable(cameraThumbnail, 0)
        parcel.writeParcelable(configuration, 0)
        parcel.writeParcelable(avStreamConfiguration, 0)
        parcel.writeInt(if (shouldExecuteDownloadImageTask) 1 else 0)
    }

    class Builder {
        @JvmField
        var device: Device = Device.DeviceBuilder().build()
        @JvmField
        var partner: CameraType? = null
        @JvmField
        var cameraThumbnail: Thumbnail? = null
        @JvmField
        var configuration: CameraConfiguration? = null
        @JvmField
        var avStreamConfiguration: AVStreamConfiguration? = null
        /**
         * This is a val, so every Builder-made camera has shouldExecuteDownloadImageTask set to
         * true, and build always passes null for model.
         */
        val shouldExecuteDownloadImageTask: Boolean = true

        fun build() = Camera(device,
                partner,
                null,
                cameraThumbnail,
                configuration,
                avStreamConfiguration,
                shouldExecuteDownloadImageTask)
    }

    /** Set when the server reports a new snapshot of this camera (SNAPSHOTREADY). */
    var isSnapshotReady: Boolean = false
}
