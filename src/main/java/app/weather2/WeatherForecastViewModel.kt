/*
 * ViewModel that, on creation, exposes repository LiveData for the current weather and the weather
 * state, then marks the state as loading. It then starts an asynchronous forecast request for the
 * selected location. The response is handled by ForecastCallback, which receives the retry count
 * from the request model.
 */
package app.weather2

import app.events.enqueue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.cache.error.CacheClearedException
import logging.Logger2
import app.network.ApiServiceFactory
import app.request2.DynamicRequest
import session.SessionManager
import app.weather.viewmodel.ForecastCallback
import app.weather.viewmodel.WeatherRepository
import com.caldeto.tc2.core.data.model.BaseRequestModel
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.utils.LocaleUtils
import com.caldeto.tc2.home.card.weather.data.IWeatherManager

class WeatherForecastViewModel : ViewModel() {

    // Expose LiveData for current weather and weather state
    val weatherData: MutableLiveData<Result<*>> = WeatherRepository.fetchCurrentWeatherDetails()
    val weatherState: MutableLiveData<Result<*>> = WeatherRepository.weatherDetails

    init {
        // Loading is posted before the request starts, so observers of the shared weatherDetails
        // see it before any result.
        weatherState.postValue(com.caldeto.tc2.core.data.model.Result.Loading)
        Logger2.debug(WeatherRepository.TAG, "fetchForcastWeatherDetails")


        // The DynamicRequest is used only for its retry count, which is handed to
        // ForecastCallback.
        val baseRequestModel: BaseRequestModel = DynamicRequest(35)

       var weatherApi: IWeatherManager? = null;


        try{
            // If the factory throws CacheClearedException, the error is logged, weatherApi stays
            // null and no request is made. Any other exception propagates out of the constructor.
            weatherApi = ApiServiceFactory.createService(IWeatherManager::class.java)

        }catch (e : CacheClearedException){
            Logger2.error(WeatherRepository.TAG,"CacheClearedException")

        }


        if (weatherApi != null) {
            Logger2.debug(
                WeatherRepository.TAG,
                "forecast weather response message" + SessionManager.getSelectedLocationId()
            )

            // The selected location id is sent as an Int together with the culture from
            // LocaleUtils, and the call is queued rather than run synchronously.
            weatherApi.getForecastWeatherURLResult(
                SessionManager.getSelectedLocationId().toInt(),
                LocaleUtils.getDefaultCulture()
            ).enqueue(
                ForecastCallback(
                    baseRequestModel.getmNumberOfRetries(),
                    intArrayOf()
                )
            )

        }
    }
}
