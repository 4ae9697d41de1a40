/*
 * Holds one weather result as Gson fills it from the JSON keys Unit, Time, CurrentWeather and
 * ForecastWeatherList. Setters let code build or change a result, and a flag value travels with
 * it. Time has a setter but no getter here.
 */
package app.weather

import com.google.gson.annotations.SerializedName
import com.caldeto.tc2.home.data.model.response.CurrentWeatherResponse
import com.caldeto.tc2.home.data.model.response.DailyForecast

class WeatherResponse {

    @SerializedName("Unit")
    private var unit: Int = 0
    @SerializedName("Time")
    private var time: String? = null
    @SerializedName("CurrentWeather")
    private var currentWeather: CurrentWeatherResponse? = null
    @SerializedName("ForecastWeatherList")
    private var forecastWeatherList: ArrayList<DailyForecast>? = null

    fun getCurrentWeather(): CurrentWeatherResponse? {
        return currentWeather
    }

    fun getUnit(): Int {
        return unit
    }

    /** The current conditions (currentWeather), as the thermostat screen reads them. */
    fun getConditions(): CurrentWeatherResponse? = currentWeather

    /** Alternates between 0 and 1 with each weather result the thermostat screen shows. */
    private var flag = 0

    fun getFlag(): Int = flag

    /**
     * Stores any value without checking that it is 0 or 1.
     */
    fun setFlag(flag: Int) {
        this.flag = flag
    }

    fun getForecastWeatherList(): ArrayList<DailyForecast> {
        // Throws NullPointerException if the JSON lacked ForecastWeatherList or the setter was
        // given null. getCurrentWeather returns null in that case instead.
        return forecastWeatherList!!
    }

    fun setCurrentWeather(currentWeather: CurrentWeatherResponse?) {
        this.currentWeather = currentWeather
    }

    fun setTime(time: String?) {
        this.time = time
    }

    fun setUnit(unit: Int) {
        this.unit = unit
    }

    fun setForecastWeatherList(forecastWeatherList: ArrayList<DailyForecast>?) {
        this.forecastWeatherList = forecastWeatherList
    }
}
