/*
 * Receives results for the weather forecast and switches the WeatherCardView layouts to match.
 * Success passes the data to updateForecast and then calls showErrorLayout. Loading calls
 * showProgressLayout. Anything else, including a null result, logs the failure to the file log,
 * hides the forecast section and calls showWeatherLayout.
 */
package weather

import android.view.View
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.utils.FileLogger
import com.caldeto.tc2.home.card.weather.view.WeatherCardView
import com.caldeto.tc2.home.card.weather.view.WeatherCardView.Companion.showErrorLayout
import com.caldeto.tc2.home.card.weather.view.WeatherCardView.Companion.showProgressLayout
import com.caldeto.tc2.home.card.weather.view.WeatherCardView.Companion.showWeatherLayout
import com.caldeto.tc2.home.card.weather.view.WeatherCardView.Companion.updateForecast
import logging.Logger2
import app.weather.WeatherUrlResponse

class ForecastWeatherCallback(@JvmField val view: WeatherCardView) :
    (Result<WeatherUrlResponse>?) -> Unit {

    override operator fun invoke(weatherUrlResponse: Result<WeatherUrlResponse>?) {
        if (weatherUrlResponse is Result.Success) {
            Logger2.debug(view.logTag, "ForecastWeather success")
            view.updateForecast((weatherUrlResponse as Result.Success<WeatherUrlResponse>).data)

            view.showErrorLayout()
        } else if (weatherUrlResponse is Result.Loading) {
            Logger2.debug(view.logTag, "ForecastWeather loading")
            view.showProgressLayout()
        } else {
            Logger2.debug(view.logTag, "ForecastWeather failed")
            FileLogger.log("Accuweather Failed")
            // Nothing in this callback makes the forecast section visible again, so a later
            // success leaves it hidden unless the view restores it elsewhere.
            view.binding.forecastLayout.setVisibility(View.GONE)
            view.showWeatherLayout()
        }
    }

}
