package app.weather.viewmodel;

import com.google.gson.annotations.SerializedName;

import app.common.ApiResponse;
import app.weather.WeatherResponse;

/**
 * Reply of the current and forecast weather requests: the weather data and the base URL of the
 * weather images.
 */
public class WeatherDataHolder extends ApiResponse {

    @SerializedName("WeatherData")
    private WeatherResponse weatherData;

    /** The base URL of the weather images. */
    @SerializedName("BaseURL")
    public String title;

    public WeatherResponse getWeatherData() {
        return weatherData;
    }

    public void setWeatherData(WeatherResponse weatherData) {
        this.weatherData = weatherData;
    }

    public String getWeather() {
        return title;
    }

    public void setWeather(String weather) {
        this.title = weather;
    }
}
