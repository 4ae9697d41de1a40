package app.weather

import com.google.gson.annotations.SerializedName
import com.caldeto.tc2.home.data.model.response.CurrentWeatherResponse as CurrentWeather
import com.caldeto.tc2.home.data.model.response.DailyForecast as ForecastWeather

class WeatherResponse {

    @SerializedName("Unit")
    private var unit: Int = 0
    @SerializedName("Time")
    private var time: String? = null
    @SerializedName("CurrentWeather")
    private var currentWeather: CurrentWeather? = null
    @SerializedName("ForecastWeatherList")
    private var forecastWeatherList: ArrayList<ForecastWeather>? = null

    /**
     * Null when no current weather was set.
     */
    fun getCurrentWeather(): CurrentWeather? {
        return currentWeather
    }

    fun getUnit(): Int {
        return unit
    }

    /** The current conditions (currentWeather), as the thermostat screen reads them. */
    fun getConditions(): CurrentWeather? = currentWeather

    /** Alternates between 0 and 1 with each weather result the thermostat screen shows. */
    private var flag = 0

    fun getFlag(): Int = flag

    fun setFlag(flag: Int) {
        this.flag = flag
    }

    /**
     * Throws if the list was never set, so only call this after setForecastWeatherList with a
     * non-null list.
     */
    fun getForecastWeatherList(): ArrayList<ForecastWeather> {
        return forecastWeatherList!!
    }

    fun setCurrentWeather(currentWeather: CurrentWeather?) {
        this.currentWeather = currentWeather
    }

    /**
     * No getter exists for time in this class.
     */
    fun setTime(time: String?) {
        this.time = time
    }

    fun setUnit(unit: Int) {
        this.unit = unit
    }

    fun setForecastWeatherList(forecastWeatherList: ArrayList<ForecastWeather>?) {
        this.forecastWeatherList = forecastWeatherList
    }
}
