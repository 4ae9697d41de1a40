package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.caldeto.tc2.customviews.TCTextView

/** The views of the weather card layout (fragment_weather_card) that WeatherCardView updates. */
class WeatherCardBinding(
    @JvmField val root: LinearLayout,
    @JvmField val cardLoadingProgress: LinearLayout,
    @JvmField val errorLayout: RelativeLayout,
    @JvmField val forecastWeatherTemperatureLayout: RelativeLayout,
    @JvmField val panelWeatherLayout: RelativeLayout,
    @JvmField val temperatureLayout: LinearLayout,
    @JvmField val titleDivider: View,
    @JvmField val titleDividerError: View,
    @JvmField val weatherAccuweather: ImageView,
    @JvmField val weatherForecastView: RecyclerView,
    @JvmField val weatherHumidity: TCTextView,
    @JvmField val weatherIcon: ImageView,
    @JvmField val weatherInfo: TCTextView,
    @JvmField val weatherStatusLocation: TCTextView,
    @JvmField val weatherTemperture: TCTextView
) {
    /** The forecast section of the card (the list of forecast days). */
    val forecastLayout: View
        get() = weatherForecastView
}
