package app.weather.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.Result;
import com.caldeto.tc2.core.utils.LocaleUtils;
import com.caldeto.tc2.home.card.weather.data.IWeatherManager;

import java.util.LinkedHashMap;

import app.cache.error.CacheClearedException;
import app.network.ApiServiceFactory;
import app.request2.DynamicRequest;
import logging.Logger2;
import session.SessionManager;

/**
 * The weather of the selected location: the current weather and the forecast as live data, and
 * the table of weather icon drawables by icon number.
 */
public final class WeatherRepository {
    public static final String TAG = "WeatherRepository";

    public static final MutableLiveData<Result<?>> currentWeather = new MutableLiveData<>();
    public static final MutableLiveData<Result<?>> weatherDetails = new MutableLiveData<>();

    /** Weather icon number to drawable, filled on first use. */
    public static final LinkedHashMap<Integer, Integer> cache = new LinkedHashMap<>();

    private WeatherRepository() {
    }

    /** Asks for the current weather; the reply goes to {@link #currentWeather}. */
    public static MutableLiveData<Result<?>> fetchCurrentWeatherDetails() {
        currentWeather.postValue(Result.Loading.INSTANCE);
        final BaseRequestModel request = new DynamicRequest(34);
        final IWeatherManager api;
        try {
            api = ApiServiceFactory.INSTANCE.createService(IWeatherManager.class);
        } catch (CacheClearedException e) {
            Logger2.error(TAG, "CacheClearedException");
            return currentWeather;
        }
        Logger2.debug(TAG, "current weather request " + SessionManager.getSelectedLocationId());
        api.getCurrentWeatherWithURL((int) SessionManager.getSelectedLocationId(), LocaleUtils.getDefaultCulture())
                .enqueue(new CurrentWeatherCallback(request.getmNumberOfRetries(), new int[0]));
        return currentWeather;
    }
}
