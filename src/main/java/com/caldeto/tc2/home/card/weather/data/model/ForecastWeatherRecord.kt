/*
 * Holds one forecast day that Gson fills from JSON keys and that can be passed as a Parcelable.
 * The Parcel constructor, called through CREATOR, restores what writeToParcel stored.
 */
package com.caldeto.tc2.home.card.weather.data.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

class ForecastWeatherRecord() : Parcelable {
    @SerializedName("Day")
    private var day: Int = 0

    @SerializedName("DayCode")
    private var dayCode: String? = null

    @SerializedName("Date")
    private var date: String? = null

    @SerializedName("WeatherText")
    private var weatherText: String? = null

    @SerializedName("WeatherIcon")
    private var weatherIcon: Int = 0

    @SerializedName("HighTemperature")
    private var highTemperature: Int = 0

    @SerializedName("LowTemperature")
    private var lowTemperature: Int = 0

    /**
     * Field order here must match writeToParcel exactly: day, dayCode, date, weatherText,
     * weatherIcon, highTemperature, lowTemperature. Parcel keeps no names, so a mismatch reads
     * values into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        day = parcel.readInt()
        dayCode = parcel.readString()
        date = parcel.readString()
        weatherText = parcel.readString()
        weatherIcon = parcel.readInt()
        highTemperature = parcel.readInt()
        lowTemperature = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(day)
        dest.writeString(dayCode)
        dest.writeString(date)
        dest.writeString(weatherText)
        dest.writeInt(weatherIcon)
        dest.writeInt(highTemperature)
        dest.writeInt(lowTemperature)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ForecastWeatherRecord> {
            override fun createFromParcel(parcel: Parcel): ForecastWeatherRecord {
                return ForecastWeatherRecord(parcel)
            }

            // Returns a sized array of nulls that Parcel fills when it unpacks an array or list of
            // records.
            override fun newArray(size: Int): Array<ForecastWeatherRecord?> {
                return arrayOfNulls(size)
            }
        }
    }
}
