/*
 * Receives the outcome of the forecast request and publishes it on
 * WeatherRepository.weatherDetails as a Result. Failures and API errors post Result.Error, and API
 * errors are logged first. Success posts Result.Success wrapping the holder in a
 * WeatherUrlResponse.
 */
package app.weather.viewmodel;

import androidx.appcompat.widget.LogMessages;

import app.api.error.ApiFailedException;
import app.network.RetryingCallback;
import app.weather.WeatherUrlResponse;

import com.caldeto.tc2.core.data.model.Result;

public final class ForecastCallback extends RetryingCallback {
	public ForecastCallback(int id, int[] ids) {
		super(id, ids);
	}

	@Override
	public final void onFailure2(String str) {
		WeatherRepository.weatherDetails.postValue(new Result.Error(new Exception(str)));
	}

	@Override
	public final void onError(ApiFailedException apiFailedException) {
		String str = WeatherRepository.TAG;
		android.support.v4.media.SoapParameters.logException("onPostAPIFailure: ", apiFailedException, str);
		WeatherRepository.weatherDetails.postValue(new Result.Error(apiFailedException));
	}

	@Override
	public final void onSuccess(Object obj) {
		WeatherDataHolder weatherDataHolder = (WeatherDataHolder) obj;
		// Nothing is posted when the holder or its weather data is null, so observers keep the
		// previous value.
		if ((weatherDataHolder != null ? weatherDataHolder.getWeatherData() : null) != null) {
			String str = WeatherRepository.TAG;
			LogMessages.logValue("forecast onPostAPISuccess: ", weatherDataHolder.title, str);
			WeatherRepository.weatherDetails.postValue(new Result.Success(new WeatherUrlResponse(weatherDataHolder)));
		}
	}
}
