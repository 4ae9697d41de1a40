/*
 * RecyclerView adapter that shows one row per daily forecast in the weather response it is given.
 * onCreateViewHolder inflates the row layout and wraps it in ForecastViewHolder, which looks up
 * the four views once. onBindViewHolder then fills them with the day name, the high and low
 * temperatures formatted in the response's unit, and a weather icon. The response is read on every
 * call, so its forecast list must be non-null and keep its size between getItemCount and binding.
 */
package app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.media.SoapParameters;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.glide2.ImageUtils;
import logging.Logger;
import app.weather.WeatherResponse;
import app.weather.WeatherUrlResponse;
import app.weather.WeekDay;

import com.caldeto.tc2.core.utils.TemperatureUtils;
import com.caldeto.tc2.core.webview.view.WebViewFragment;
import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.home.data.model.response.DailyForecast;
import com.northstar.connect.R;

/**
 * Weather forecast list adapter
 */
public final class ForecastAdapter extends RecyclerView.Adapter {
    public final WeatherUrlResponse model;
    public final Context context;

    public ForecastAdapter(Context context, WeatherUrlResponse response) {
        model = response;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The row count follows the forecast list directly; an empty list shows no rows.
        return model.weather.getForecastWeatherList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ForecastViewHolder.
        ForecastViewHolder forecastViewHolder = (ForecastViewHolder) holder;
        // Value is read but not used.
        int webViewMode = WebViewFragment.MODE;
        Logger.debug("a", "FORECAST RESULT IS GETTING Called");
        DailyForecast forecast = model.weather.getForecastWeatherList().get(position);
        WeatherResponse weatherResponse = model.weather;
        String maxTemperature = TemperatureUtils.formatTemperature(weatherResponse.getUnit(), forecast.getHighTemperature());
        forecastViewHolder.maxTemperatureView.setText(maxTemperature);
        String minTemperature = TemperatureUtils.formatTemperature(weatherResponse.getUnit(), forecast.getLowTemperature());
        forecastViewHolder.minTemperatureView.setText(minTemperature);
        // Day codes are lowercased before lookup, so a code such as MON matches the same entry as
        // mon; the returned value is used as a string resource id.
        int dayResId = WeekDay.getTranslatedValue(forecast.getDayCode().toLowerCase());
        forecastViewHolder.dayView.setText(dayResId);
        // The icon drawable is resolved with the adapter's context from the forecast's icon value.
        Drawable d = ImageUtils.getWeatherDrawable(forecast.getWeatherIcon(), context);
        forecastViewHolder.iconView.setImageDrawable(d);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = SoapParameters.inflateItem(parent, R.layout.weather_card_item_row, parent, false);
        return new ForecastViewHolder(v);
    }

    /**
     * Forecast view holder
     */
    public final static class ForecastViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TCTextView maxTemperatureView;
        public final TCTextView minTemperatureView;
        public final TCTextView dayView;

        public ForecastViewHolder(View itemView) {
            super(itemView);
            maxTemperatureView = itemView.findViewById(R.id.weather_max_temperature);
            minTemperatureView = itemView.findViewById(R.id.weather_min_temperature);
            dayView = itemView.findViewById(R.id.day);
            iconView = itemView.findViewById(R.id.weather_icon);
        }


    }
}
