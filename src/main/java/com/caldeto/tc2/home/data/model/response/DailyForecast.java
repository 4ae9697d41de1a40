/*
 * Holds one day of a forecast that Gson reads from DayCode, HighTemperature, LowTemperature,
 * WeatherIcon, WeatherText and Date, with setters so entries can also be filled in code. Unlike
 * CurrentWeatherResponse, its string getters return null when a key was absent. It does not extend
 * the response base class and so has no response type code.
 */
package com.caldeto.tc2.home.data.model.response;

import com.google.gson.annotations.SerializedName;

public class DailyForecast {
    @SerializedName("DayCode")
    private String dayCode;

    @SerializedName("HighTemperature")
    private int highTemperature;

    @SerializedName("LowTemperature")
    private int lowTemperature;

    @SerializedName("WeatherIcon")
    private int weatherIcon;

    @SerializedName("WeatherText")
    private String weatherText;

    @SerializedName("Date")
    private String date;

    public final String getDayCode() {
        return dayCode;
    }

    /**
     * The integer fields stay 0 when their key is missing, so a missing value reads the same as a
     * real 0.
     */
    public final int getHighTemperature() {
        return highTemperature;
    }

    public final int getLowTemperature() {
        return lowTemperature;
    }

    public final int getWeatherIcon() {
        return weatherIcon;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setDayCode(String dayCode) {
        this.dayCode = dayCode;
    }

    public final void setHighTemperature(int highTemperature) {
        this.highTemperature = highTemperature;
    }


    public final void setLowTemperature(int lowTemperature) {
        this.lowTemperature = lowTemperature;
    }

    public final void setWeatherIcon(int weatherIcon) {
        this.weatherIcon = weatherIcon;
    }

    public final void logWeatherIcon() {
        // the formatted icon code is not used
        if (weatherIcon >= 9) {
            String.valueOf(weatherIcon);
        }
    }

    public final void setWeatherText(String weatherText) {
        this.weatherText = weatherText;
    }

    /**
     * May be null when WeatherText was absent, so callers check before use.
     */
    public final String getWeatherText() {
        return weatherText;
    }

    public final String getDate() {
        return date;
    }
}
