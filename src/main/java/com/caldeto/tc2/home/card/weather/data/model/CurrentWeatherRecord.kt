/*
 * Holds one current-weather reading that Gson fills from JSON keys and that can travel between
 * Android components as a Parcelable. The Parcel constructor and CREATOR rebuild it from what
 * writeToParcel wrote.
 */
package com.caldeto.tc2.home.card.weather.data.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

open class CurrentWeatherRecord() : Parcelable {
    @SerializedName("WeatherIcon")
    private var weatherIcon: Int = 0

    @SerializedName("Temperature")
    private var temperature: Int = 0

    @SerializedName("ApparentTemperature")
    private var apparentTemperature: Int = 0

    @SerializedName("Humidity")
    private var humidity: String? = null

    @SerializedName("WeatherText")
    private var weatherText: String? = null

    /**
     * Reads in exactly the order writeToParcel writes, with temperature first and weatherIcon last
     * rather than declaration order; changing one side alone shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        temperature = parcel.readInt()
        apparentTemperature = parcel.readInt()
        humidity = parcel.readString()
        weatherText = parcel.readString()
        weatherIcon = parcel.readInt()
    }

    /**
     * Final, so subclasses of this open class cannot add fields to the parcel, and CREATOR always
     * rebuilds a plain CurrentWeatherRecord.
     */
    final override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(temperature)
        dest.writeInt(apparentTemperature)
        dest.writeString(humidity)
        dest.writeString(weatherText)
        dest.writeInt(weatherIcon)
    }

    final override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CurrentWeatherRecord> {
            override fun createFromParcel(parcel: Parcel): CurrentWeatherRecord {
                return CurrentWeatherRecord(parcel)
            }

            override fun newArray(size: Int): Array<CurrentWeatherRecord?> {
                return arrayOfNulls(size)
            }
        }
    }
}
