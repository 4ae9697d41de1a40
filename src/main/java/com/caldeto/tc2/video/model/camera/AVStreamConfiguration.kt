/*
 * Carries the settings of one audio-video stream and moves them through a Parcel. writeToParcel
 * and the Parcel constructor handle the fields in one fixed order, so a field added to one must go
 * at the same place in the other. Enums travel as ordinals through writeValue, which keeps null,
 * while the nullable booleans travel as 1 or 0. The builder fills only the audio and video parts
 * and leaves the rest null or false.
 */
package com.caldeto.tc2.video.model.camera

import android.os.Parcel
import android.os.Parcelable

import camera.model.FieldOfView
import camera.model.NightVisionMode
import camera.model.StreamResolution

/**
 * Represents audio-video stream configuration.
 *
 * @property framesPerSec how many frames will be send in each interval.
 * @property resolution stream resolution.
 * @property endpointURI endpoint where stream will be send in range.
 * @property incomingAudio represents incoming audio.
 * @property outgoingAudio represents outgoing audio.
 */
data class AVStreamConfiguration(
        val framesPerSec: Int,
        var resolution: StreamResolution?,
        var endpointURI: String? = null,
        val bitRate: Int,
        val incomingAudio: StreamAudio?,
        var outgoingAudio: StreamAudio?,
        val video: StreamVideo?,
        var fov: FieldOfView?,
        var rotate: Boolean?,
        val audioAlert: AudioAlert?,
        val nightVision: NightVisionMode?,
        var geometryDetails: GeometryDetails? = null,
        var cropDetails: CropDetails? = null,
        var vop: Boolean? = null
): Parcelable {

    /**
     * Read-only view of endpointURI that follows it whenever endpointURI is reassigned.
     */
    val streamUrl: String?
        get() = endpointURI

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AVStreamConfiguration> {
            override fun createFromParcel(parcel: Parcel): AVStreamConfiguration {
                return AVStreamConfiguration(parcel)
            }

            override fun newArray(size: Int): Array<AVStreamConfiguration?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each ordinal is looked up in the enum's values(), so a resolution written as 2 comes back as
     * values()[2] and a written null stays null. This holds only while the enum order is the same
     * on the writing and reading side.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readValue(Int::class.java.classLoader)?.let { StreamResolution.values()[it as Int] },
            parcel.readString(),
            parcel.readInt(),
            parcel.readParcelable<StreamAudio>(StreamAudio::class.java.classLoader),
            parcel.readParcelable<StreamAudio>(StreamAudio::class.java.classLoader),
            parcel.readParcelable<StreamVideo>(StreamVideo::class.java.classLoader),
            parcel.readValue(Int::class.java.classLoader)?.let { FieldOfView.values()[it as Int] },
            parcel.readInt() == 1,
            parcel.readParcelable<AudioAlert>(AudioAlert::class.java.classLoader),
            parcel.readValue(Int::class.java.classLoader)?.let { NightVisionMode.values()[it as Int] },
            parcel.readParcelable<GeometryDetails>(GeometryDetails::class.java.classLoader),
            parcel.readParcelable<CropDetails>(CropDetails::class.java.classLoader),
            parcel.readInt() == 1) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(framesPerSec)
        parcel.writeValue(resolution?.ordinal)
        parcel.writeString(endpointURI)
        parcel.writeInt(bitRate)
        parcel.writeParcelable(incomingAudio, 0)
        parcel.writeParcelable(outgoingAudio, 0)
        parcel.writeParcelable(video, 0)
        parcel.writeValue(fov?.ordinal)

        // Both null and false become 0, so rotate comes back as false and never as null; vop below
        // is handled the same way.
        parcel.writeInt(if (rotate == true) 1 else 0)

        parcel.writeParcelable(audioAlert, 0)
        parcel.writeValue(nightVision?.ordinal)
        parcel.writeParcelable(geometryDetails, 0)
        parcel.writeParcelable(cropDetails, 0)
        parcel.writeInt(if (vop == true) 1 else 0)
    }

    /**
     * framesPerSec and bitRate are vals fixed at -1, so only the two audio streams and the video
     * can be set. Every other field is built as null, or as false for rotate and vop.
     */
    @PublishedApi
    internal class AVStreamConfigurationBuilder {
        val framesPerSec: Int = -1
        val bitRate: Int = -1
        @JvmField
        var incomingAudio: StreamAudio? = null
        @JvmField
        var outgoingAudio: StreamAudio? = null
        @JvmField
        var video: StreamVideo? = null
        fun build(): AVStreamConfiguration {
            return AVStreamConfiguration(
                    framesPerSec,
                    null,
                    null,
                    bitRate,
                    incomingAudio,
                    outgoingAudio,
                    video,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    false)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /** The field of view under the name the camera manager uses (fov). */
    var fieldOfView: FieldOfView?
        get() = fov
        set(value) {
            fov = value
        }

    /** Whether the stream carries audio, from the device configuration; null until known. */
    var audioEnabled: Boolean? = null
}
