/*
 * Wraps an optional Camera together with an image event and a snapshot flag. It answers the
 * ICamera queries by reading through the camera, with a fallback whenever a link in the chain is
 * null. Parceling writes the camera, the image event and the flag as an int, and AIOCameraCreator
 * reads them back in that same order.
 */
package com.caldeto.tc2.video.model.camera

import android.os.Parcel
import android.os.Parcelable

import app.glide2.ImageUtils
import camera.model.CameraType
import camera.model.FirmwareUpgradeState
import com.caldeto.tc2.video.camera.data.model.response.ImageEvent

/**
 * Represents AIO camera.
 */
data class AIOCamera(
        override val camera: Camera? = null,
        var imageEvent: ImageEvent? = null,
        var isTakeSnapshotEnabled: Boolean = false
): Parcelable, ICamera {

    /**
     * With no camera, streamState is tc, deviceType and signalStrength are -1 and deviceName is
     * empty.
     */
    override val streamState: CameraType get() = camera?.partner ?: CameraType.tc
    override val thumbnail get() = ImageUtils.bytesToBitmap(camera?.cameraThumbnail?.image)
    override val deviceType get() = camera?.device?.tcid ?: -1
    override val signalStrength: Int get() = camera?.configuration?.wifi?.signalStrength ?: -1
    override val deviceName get() = camera?.device?.name ?: ""
    /**
     * True sets Upgrading and false sets UpgradeFailed; if any link in the chain is null, nothing
     * changes.
     */
    override fun setUpgrading(upgrading: Boolean) { camera?.device?.configuration?.firmware?.state = if(upgrading) FirmwareUpgradeState.Upgrading else FirmwareUpgradeState.UpgradeFailed }

    companion object {
        @JvmField
        val CREATOR = AIOCameraCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(camera, flags)
        parcel.writeParcelable(imageEvent, flags)
        parcel.writeInt(if (isTakeSnapshotEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class AIOCameraCreator: Parcelable.Creator<AIOCamera> {
        override fun newArray(size: Int): Array<AIOCamera?> = arrayOfNulls(size)

        /**
         * Reads must follow the write order in writeToParcel; 1 becomes true and any other int
         * false.
         */
        override fun createFromParcel(parcel: Parcel): AIOCamera {
            return AIOCamera(
                    camera = parcel.readParcelable(Camera::class.java.classLoader),
                    imageEvent = parcel.readParcelable(ImageEvent::class.java.classLoader),
                    isTakeSnapshotEnabled = parcel.readInt() == 1
            )
        }
    }

    @PublishedApi
    internal class AIOCameraBuilder

}
