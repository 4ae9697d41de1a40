/*
 * Builds a response model from a WeatherDataHolder, copying its weather data and its title, stored
 * as url, once at construction.
 */
package app.weather

import app.weather.viewmodel.WeatherDataHolder
import com.caldeto.tc2.core.data.model.BaseResponseModel

class WeatherUrlResponse(currentWeatherURLResult: WeatherDataHolder) :
    BaseResponseModel(34) {
    @JvmField
    val weather: WeatherResponse
    @JvmField
    var url = ""

    init {
        weather = currentWeatherURLResult.getWeatherData()
        url = currentWeatherURLResult.title
    }
}
