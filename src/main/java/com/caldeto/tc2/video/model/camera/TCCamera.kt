/*
 * Wraps a possibly null Camera behind ICamera and derives each property from the camera's nested
 * parts on every read. When a part is missing, a property falls back to a default: CameraType.tc,
 * -1 or "". Parceling writes and reads only the wrapped camera.
 */
package com.caldeto.tc2.video.model.camera

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import camera.model.CameraType
import camera.model.FirmwareUpgradeState
import app.glide2.ImageUtils

class TCCamera(override val camera: Camera?) : Parcelable, ICamera {

    override val streamState: CameraType
        get() = (camera?.partner ?: CameraType.tc)

    override val thumbnail: Bitmap?
        get() = ImageUtils.bytesToBitmap(camera?.cameraThumbnail?.image)

    override val signalStrength: Int
        get() = camera?.configuration?.wifi?.signalStrength ?: -1

    override fun setUpgrading(z: Boolean) {
        // false marks the firmware state as UpgradeFailed, so clearing the flag records a failure,
        // not an idle state.
        camera?.device?.configuration?.firmware?.state =
            if (z) FirmwareUpgradeState.Upgrading else FirmwareUpgradeState.UpgradeFailed

    }

    override val deviceType: Int
        get() = camera?.device?.tcid ?: -1


    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the camera is written, and writeParcelable records a null camera so that it reads
        // back as null.
        out.writeParcelable(this.camera, flags)
    }

    constructor() : this(null)

    override val deviceName: String
        get() = camera?.device?.name ?: ""




    companion object {

        @JvmField
        val CREATOR = ParcelCreator()

    }

    class ParcelCreator : Parcelable.Creator<TCCamera> {
        override fun newArray(size: Int): Array<TCCamera?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): TCCamera {
            // Rebuilds the wrapper from the parceled camera, loaded with Camera's class loader,
            // and gives the same null-camera wrapper as the no-argument constructor when the
            // camera was null.
            return TCCamera(parcel.readParcelable(Camera::class.java.classLoader))
        }
    }
}
