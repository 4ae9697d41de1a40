/*
 * Fetches the weather forecast for the session's location through the SOAP client and passes the
 * outcome to a result callback. As a NetworkCoroutine.ResponseCallback it supplies performRequest,
 * which makes the call and either returns a WeatherUrlResponse or throws, plus three methods that
 * forward success, an API failure or another error to the stored callback. The response and the
 * error reports all use the API key of the model passed at construction; the request field is not
 * read.
 */
package app.task.forecast;

import app.analytics.AppHelper;
import app.api.error.ApiFailedException;
import app.api.error.DataParseException;
import app.api.error.NoInternetException;
import app.home.callbacks.PublishCallback;
import logging.Logger2;
import app.network.NetworkCoroutine;
import app.request2.DynamicRequest;
import app.session.CommonCache;
import session.SessionManager;
import app.video.callback.ResultCallback;
import app.weather.WeatherResponse;
import app.weather.WeatherUrlResponse;
import app.weather.viewmodel.WeatherDataHolder;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.home.data.model.response.DailyForecast;
import com.obrinia.wcf.ForecastWeatherRecord;
import com.obrinia.wcf.ForecastWeatherURLResult;

import java.util.ArrayList;

public final class ForecastCallable implements NetworkCoroutine.ResponseCallback {

    public final DynamicRequest request;
    public final ResultCallback callback;
    public final BaseRequestModel model;

    /**
     * The callback arrives as a PublishCallback and is stored as a ResultCallback, and model
     * supplies the API key for the built response and for both error paths.
     */
    public ForecastCallable(DynamicRequest request,
                            PublishCallback callback,
                            BaseRequestModel model) {
        this.request = request;
        this.callback = callback;
        this.model = model;
    }

    @Override
    public final BaseResponseModel performRequest() throws Exception {
        // When TestModeCheck.isTestMode() returns false, no SOAP call is made and a
        // NoInternetException is thrown at once.
        if (!NetworkCoroutine.TestModeCheck.isTestMode()) {
            throw new NoInternetException();
        } else {

            // The session id comes from the shared CommonCache and the location id from
            // SessionManager, and both are read each time this method runs.
            ForecastWeatherURLResult soapResponse =
                    AppHelper.soapClient.GetForecastWeatherWithURL(
                            CommonCache.getInstance().sessionId,
                            SessionManager.getLocationId()
                    );

            String TAG = "a";
            Logger2.debug(TAG, "Enter parseForecastWeatherDetails");
            // The unit and the converted forecasts go back in the weather the forecast list shows;
            // an empty forecast list gives an empty list.
            WeatherResponse weather = new WeatherResponse();
            weather.setForecastWeatherList(new ArrayList<DailyForecast>());
            if (soapResponse != null) {
                Logger2.debug(TAG, "soapResponse != null");
                // Result code 0 means success; any other code takes the else branch and becomes an
                // ApiFailedException carrying that code and the result data.
                if (soapResponse.ResultCode.intValue() == 0) {
                    // fails when the unit is missing
                    weather.setUnit(soapResponse.WeatherData.Unit.intValue());
                    if (!soapResponse.WeatherData.ForecastWeatherList.isEmpty()) {
                        ArrayList newList = new ArrayList();
                        // Each record is copied field by field into a new DailyForecast in the
                        // same order, so three records yield three forecasts in that order.
                        for (ForecastWeatherRecord forecastWeatherRecord : soapResponse.WeatherData.ForecastWeatherList) {
                            DailyForecast forecast = new DailyForecast();
                            forecast.setDayCode(forecastWeatherRecord.DayCode);
                            forecast.setWeatherIcon(forecastWeatherRecord.WeatherIcon);
                            forecast.setHighTemperature(forecastWeatherRecord.HighTemperature);
                            forecast.setLowTemperature(forecastWeatherRecord.LowTemperature);
                            forecast.logWeatherIcon();
                            newList.add(forecast);
                        }
                        weather.setForecastWeatherList(newList);
                    }
                    // The holder pairs the parsed weather with the reply's BaseURL, which is
                    // stored in its title field.
                    WeatherDataHolder holder = new WeatherDataHolder();
                    holder.setWeatherData(weather);
                    holder.title = soapResponse.BaseURL;
                    // Under the request's key, as the reply it answers.
                    BaseResponseModel submitResponse = new WeatherUrlResponse(holder);
                    submitResponse.setApiKey(model.getApiKey());
                    Logger2.debug(TAG, "Exit parseForecastWeatherDetails");
                    return submitResponse;
                } else {
                    // The result code is logged at warn level before the throw, so code 5 logs
                    // "result.ResultCode::+5".
                    String msg = "result.ResultCode::+" + soapResponse.ResultCode;
                    Logger2.warn(TAG, msg);
                    throw new ApiFailedException(soapResponse.ResultCode, soapResponse.ResultData);
                }
            } else {
                Logger2.debug(TAG, "Exit parseForecastWeatherDetails DataParseException");
                // A null reply is reported as a DataParseException rather than as an API failure
                // with a code.
                throw new DataParseException();
            }
        }
    }

    @Override
    public final void onApiFailed(ApiFailedException exception) {
        String msg = "onPostAPIFailure: " + exception;
        Logger2.warn(ForecastLogTag.logTag, msg);
        int apiKey = model.getApiKey();
        callback.onApiError(apiKey, exception);
    }

    @Override
    public final void onSuccess(BaseResponseModel response) {
        callback.onSuccess(response);
    }

    @Override
    public final void onError(Exception exception) {
        int apiKey = model.getApiKey();
        callback.onFailure5(apiKey, exception);
    }
}
