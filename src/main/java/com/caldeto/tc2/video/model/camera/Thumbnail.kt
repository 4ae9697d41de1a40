/*
 * Holds one camera thumbnail (optional id, image URL, raw image bytes and a timestamp) and passes
 * it between Android components as a Parcelable. The timestamp travels as epoch milliseconds.
 * equals, hashCode and toString treat the byte array by content rather than by reference.
 */
package com.caldeto.tc2.video.model.camera

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Thumbnail object to represent a camera thumbnail
 *
 */
class Thumbnail(val id: String?, var url: String?, var image: ByteArray?,
                                    var timeStamp: Date) : Parcelable {

    /**
     * This is a read-only alias of url, so writes still go through url itself.
     */
    val snapshotUrl: String?
        get() = url

    var imageBytes: ByteArray?
        get() = image
        set(value) {
            image = value
        }

    /**
     * Fields are written as id, url, image, then timestamp millis, and createFromParcel reads them
     * back in that order, so a change here must be mirrored there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(url)
        dest.writeByteArray(image)
        dest.writeLong(timeStamp.time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Thumbnail> {
            override fun createFromParcel(parcel: Parcel): Thumbnail {
                // createByteArray returns null when writeByteArray was given null, so a missing
                // image stays null after the round trip.
                return Thumbnail(parcel.readString(), parcel.readString(), parcel.createByteArray(), Date(parcel.readLong()))
            }

            override fun newArray(size: Int): Array<Thumbnail?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Builder to construct a Thumbnail object
     */
    class ThumbnailBuilder {
        var url: String? = null
        var image: ByteArray? = null
        /**
         * The timestamp is set once when the builder is created, not at build, so every Thumbnail
         * from one builder shares this same Date instance.
         */
        val timeStamp: Date = Date()

        /**
         * Build the Thumbnail object.
         * @return the created Thumbnail object.
         */
        fun build(): Thumbnail {
            return Thumbnail(null, url, image, timeStamp)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Thumbnail) return false

        if (id != other.id) return false
        if (url != other.url) return false
        // Arrays are compared by content, and hashCode uses contentHashCode, so equal thumbnails
        // also hash alike.
        if (!java.util.Arrays.equals(image, other.image)) return false
        if (timeStamp != other.timeStamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (image?.contentHashCode() ?: 0)
        result = 31 * result + timeStamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "Thumbnail(id=$id, url=$url, image=${image?.contentToString()}, timeStamp=$timeStamp)"
    }
}
