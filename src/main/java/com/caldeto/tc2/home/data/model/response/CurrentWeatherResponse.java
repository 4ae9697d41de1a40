/*
 * Holds the current weather that Gson reads from the keys Temperature, WeatherIcon, WeatherText,
 * Humidity and ApparentTemperature, and builds an SVG icon address from the icon code. The string
 * getters return an empty string instead of null. iconUrl stays null until buildIconUrl or setUrl
 * runs, so one of them must be called after the icon code is set. The setSample methods and their
 * sample* aliases put in fixed example values.
 */
package com.caldeto.tc2.home.data.model.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

import com.google.gson.annotations.SerializedName;

public class CurrentWeatherResponse extends BaseResponseModel {
    @SerializedName("Temperature")
    private float temperature;

    @SerializedName("WeatherIcon")
    private int weatherIcon;

    @SerializedName("WeatherText")
    private String weatherText;

    @SerializedName("Humidity")
    private String humidity;

    @SerializedName("ApparentTemperature")
    private int apparentTemperature;

    public String iconUrl;

    public CurrentWeatherResponse() {
        super(34);
    }

    /**
     * Gives "" when Humidity was absent from the JSON or null in it.
     */
    public final String getHumidity() {
        return (humidity == null) ? "" : humidity;
    }

    public final float getTemperature() {
        return temperature;
    }

    public final int getWeatherIcon() {
        return weatherIcon;
    }

    public final String getWeatherText() {
        return (weatherText == null) ? "" : weatherText;
    }

    /**
     * Each sample setter writes one fixed value and leaves the other fields as they are.
     */
    public final void setSampleApparentTemperature() {
        this.apparentTemperature = 67;
    }

    public final void setSampleHumidity() {
        this.humidity = "80";
    }

    public final void setSampleTemperature() {
        this.temperature = 65;
    }

    public final void setSampleWeatherIcon() {
        this.weatherIcon = 33;
    }

    /**
     * Codes below 9 get a leading zero, so code 7 gives "07" and 33 stays "33". The base URL, the
     * code and ".svg" are then joined by concat, and the result is stored in iconUrl.
     */
    public final void buildIconUrl(String baseUrl) {
        String iconFormat = weatherIcon < 9 ? "0" + weatherIcon : String.valueOf(weatherIcon);
        this.iconUrl = android.support.v4.media.SoapParameters.concat(baseUrl, iconFormat, ".svg");
    }

    /** The address the icons are under; the icon URL is built from it. */
    public final void setUrl(String baseUrl) {
        buildIconUrl(baseUrl);
    }

    /** The weather icon code (getWeatherIcon). */
    public final int getIcon() {
        return getWeatherIcon();
    }

    public final void setSampleWeatherText() {
        this.weatherText = "Mostly clear";
    }



    /** The sample setters under the names the test drive uses. */
    public final void sampleTemperature() {
        setSampleTemperature();
    }

    public final void sampleApparentTemperature() {
        setSampleApparentTemperature();
    }

    public final void sampleHumidity() {
        setSampleHumidity();
    }

    public final void sampleWeatherText() {
        setSampleWeatherText();
    }

    public final void sampleWeatherIcon() {
        setSampleWeatherIcon();
    }
}
