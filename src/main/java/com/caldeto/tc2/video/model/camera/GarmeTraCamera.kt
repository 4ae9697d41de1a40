/*
 * Pairs an optional Camera with an access token and two flags, and exposes the ICamera properties
 * from the camera's nested device and configuration data. It tracks firmware upgrade status by
 * reading and writing the camera's firmware state directly. equals, hashCode, toString and
 * parcelling all cover the same four fields.
 */
package com.caldeto.tc2.video.model.camera

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import app.glide2.ImageUtils
import camera.model.CameraType
import camera.model.FirmwareUpgradeState

class GarmeTraCamera(
    override val camera: Camera?,
    @JvmField
    var accessToken: String?,
    @JvmField
    var receivedResponse: Boolean,
    @JvmField
    var privacyToggled: Boolean
) : Parcelable, ICamera {
    override val streamState: CameraType
        get() = camera?.partner ?: CameraType.tc

    override val thumbnail: Bitmap?
        get() {
            val thumbnailBytes: ByteArray? = camera?.cameraThumbnail?.image
            return ImageUtils.bytesToBitmap(thumbnailBytes)
        }

    override val signalStrength: Int
            get() = camera?.configuration?.wifi?.signalStrength ?: -1

    /**
     * True only when the nested firmware state is Upgrading. Any null link on the path yields
     * false.
     */
    val isUpgrading: Boolean
        get() {
            val upgradeState = camera?.device?.configuration?.firmware?.state
            return upgradeState == FirmwareUpgradeState.Upgrading
        }

    /**
     * Writes straight into the camera's firmware state, so isUpgrading reflects the change at
     * once. Passing false records UpgradeFailed rather than clearing the state, and the write is
     * skipped when any nested part is null.
     */
    override fun setUpgrading(upgrading: Boolean) {
        camera?.device?.configuration?.firmware?.state = if(upgrading) FirmwareUpgradeState.Upgrading else FirmwareUpgradeState.UpgradeFailed
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GarmeTraCamera) return false

        if (camera != other.camera) return false
        if (accessToken != other.accessToken) return false
        if (receivedResponse != other.receivedResponse) return false
        if (privacyToggled != other.privacyToggled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = camera?.hashCode() ?: 0
        result = 31 * result + (accessToken?.hashCode() ?: 0)
        result = 31 * result + (if (receivedResponse) 1 else 0)
        result = 31 * result + (if (privacyToggled) 1 else 0)
        return result
    }

    override val deviceType: Int
        get() = camera?.device?.tcid ?: -1

    override fun toString(): String =
        "GarmeTraCamera(camera=$camera, accessToken=$accessToken, " +
            "receivedResponse=$receivedResponse, privacyToggled=$privacyToggled)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(camera, 0)
        dest.writeString(accessToken)
        // Booleans are written as the ints 1 or 0, and the creator treats only 1 as true. The four
        // writes must keep the creator's read order.
        dest.writeInt(if (receivedResponse) 1 else 0)
        dest.writeInt(if (privacyToggled) 1 else 0)
    }

    override val deviceName: String
        get() = camera?.device?.name ?: ""

    /**
     * Only the camera can be set here. build() leaves accessToken null and both flags false.
     */
    class GarmeTraCameraBuilder {
        @JvmField
        var camera: Camera? = null

        fun build(): GarmeTraCamera {
            return GarmeTraCamera(camera, null, false, false)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GarmeTraCamera> = object : Parcelable.Creator<GarmeTraCamera> {
            override fun createFromParcel(source: Parcel): GarmeTraCamera = GarmeTraCamera(
                source.readParcelable(Camera::class.java.classLoader),
                source.readString(),
                1 == source.readInt(),
                1 == source.readInt()
            )

            override fun newArray(size: Int): Array<GarmeTraCamera?> = arrayOfNulls(size)
        }
    }
}
