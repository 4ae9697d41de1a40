/*
 * Receives results for current weather and switches the WeatherCardView layouts to match. Success
 * passes the data to updateCurrentWeather and then calls showErrorLayout. Loading calls
 * showProgressLayout. Anything else, including a null result, logs the failure to the file log and
 * calls showWeatherLayout.
 */
package weather

import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.utils.FileLogger
import com.caldeto.tc2.home.card.weather.view.WeatherCardView
import com.caldeto.tc2.home.card.weather.view.WeatherCardView.Companion.showErrorLayout
import com.caldeto.tc2.home.card.weather.view.WeatherCardView.Companion.showProgressLayout
import com.caldeto.tc2.home.card.weather.view.WeatherCardView.Companion.showWeatherLayout
import com.caldeto.tc2.home.card.weather.view.WeatherCardView.Companion.updateCurrentWeather
import logging.Logger2
import app.weather.WeatherUrlResponse

class CurrentWeatherCallback(@JvmField val view: WeatherCardView) :
    (Result<WeatherUrlResponse>?) -> Unit {

    override operator fun invoke(weatherUrlResponse: Result<WeatherUrlResponse>?) {
        // Only the subtype is checked, so the data of a Success is passed on without any check of
        // its content.
        if (weatherUrlResponse is Result.Success) {
            Logger2.debug(view.logTag, "CurrentWeather success")
            view.updateCurrentWeather((weatherUrlResponse as Result.Success<WeatherUrlResponse>).data)
            view.showErrorLayout()
        } else if (weatherUrlResponse is Result.Loading) {
            Logger2.debug(view.logTag, "CurrentWeather loading")
            view.showProgressLayout()
        } else {
            Logger2.debug(view.logTag, "CurrentWeather failed")
            FileLogger.log("Accuweather Failed")
            view.showWeatherLayout()
        }
    }

}
