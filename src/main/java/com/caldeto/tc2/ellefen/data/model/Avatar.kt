/*
 * Holds an avatar's URL and creation timestamp. Gson fills these through the serialized names, or
 * they are rebuilt from a Parcel. The timestamp can be re-rendered as an ISO-style string in the
 * current location's time zone, with an extra hour when that location observes daylight saving
 * time.
 */
package com.caldeto.tc2.ellefen.data.model

import session.SessionManager
import logging.Logger2
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.caldeto.tc2.core.utils.DateTimeUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

class Avatar() : Parcelable {
    @SerializedName("URL")
    private var url: String? = ""
    @SerializedName("CreatedAt")
    var createdAt: String? = null

    /**
     * Reads fields in the same order that writeToParcel writes them: url first, then createdAt.
     */
    constructor(parcel: Parcel) : this() {
        url = parcel.readString()
        createdAt = parcel.readString()
    }

    constructor(url: String, createdAt: String) : this() {
        this.url = url
        this.createdAt = createdAt
    }


    /**
     * Returns the current DST-adjusted time when createdAt is null, and null when the text does
     * not parse. Otherwise it returns the parsed time, shifted for DST and formatted in the
     * location zone. For example, with UTC zones and DST on, 10:00:00 comes out as 11:00:00.000Z.
     */
    fun formatCreatedAt(): String? {
        createdAt?.let { createdAt ->
            val utcTimeZone = TimeZone.getTimeZone(createdAt)
            val locationTimeZone = DateTimeUtils.getTimeZone()
            var date = this@Avatar.createdAt

            //Get the date format with UTC timezone
            val utcDateFormat = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss",
                Locale.getDefault()
            )
            utcDateFormat.timeZone = utcTimeZone

            //Make the create time with DST
            val calendar: Calendar = GregorianCalendar(locationTimeZone)
            try {
                val avatarTime = utcDateFormat.parse(date)
                calendar.time = avatarTime

                //Adjust the created time when the location observes daylight saving time
                if (SessionManager.getCurrentLocation()?.isDaylightSavingTime == true)
                    calendar.add(Calendar.HOUR_OF_DAY, 1)

                //Format UTC and DST changes into SDF
                utcDateFormat.applyPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
                //Output in the location time zone
                utcDateFormat.timeZone = locationTimeZone
                date = utcDateFormat.format(calendar.time)
                return date
            } catch (e: ParseException) {
                // A parse failure is only logged; control falls through to the final return null.
                Logger2.log("g", e.message)
            }
        } ?: run {
            return DateTimeUtils.getCurrentTimeWithDst()
        }
        return null
    }

    fun getUrl() = url

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(createdAt)
    }

    /**
     * Rebuilds an avatar through the Parcel constructor; newArray returns an array of nulls for
     * the caller to fill.
     */
    class AvatarCreator : Parcelable.Creator<Avatar> {
        override fun createFromParcel(source: Parcel): Avatar? {
            return Avatar(
                source
            )
        }

        override fun newArray(size: Int): Array<Avatar?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how Android finds the creator for a
         * Parcelable class.
         */
        @JvmField
        val CREATOR: AvatarCreator =
            AvatarCreator()
    }
}
