/*
 * Shows a weather card. On construction it inflates the card layout, builds a binding from the
 * looked-up views, sets up a five-column forecast grid and fills in the session's city. When
 * attached to a window it takes its Context as the lifecycle owner. It then registers observers on
 * its own view model's current-weather data and, behind a feature flag, its forecast state,
 * handing each to a callback built around this view. The companion's extension functions switch
 * the loading, panel and error layouts and write responses into the bound views; they rely on
 * initView having set the binding and weatherContext.
 */
package com.caldeto.tc2.home.card.weather.view

import session.SessionManager

import logging.Logger2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.databinding.WeatherCardBinding
import app.glide2.ImageUtils
import app.weather.WeatherUrlResponse
import app.weather2.WeatherForecastViewModel
import app.widget.ForecastAdapter

import com.caldeto.tc2.automation.common.view.ObserverDispatcher
import com.caldeto.tc2.automation.common.view.ObserverForwarder
import com.caldeto.tc2.core.utils.TemperatureUtils
import com.caldeto.tc2.core.utils.UIUtils
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.events.adapter.EventsClickListener
import com.northstar.connect.R

import weather.CurrentWeatherCallback
import weather.ForecastWeatherCallback

import features.FeatureFlags

class WeatherCardView : RelativeLayout {
    val logTag = "WeatherCardView"
    private var _binding: WeatherCardBinding? = null
    /**
     * Made straight through NewInstanceFactory rather than fetched from a ViewModelStore, so each
     * card gets a fresh instance that lives only as long as this view object.
     */
    private val viewModel: WeatherForecastViewModel = ViewModelProvider.NewInstanceFactory().create(
        WeatherForecastViewModel::class.java
    )
    /**
     * Throws if read before initView sets _binding; every constructor calls initView, so it is set
     * once construction finishes.
     */
    val binding get() = _binding!!

    private lateinit var weatherContext: Context
    /**
     * Captured on each attach from the Context and used for every observer registration and
     * removal.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrib: AttributeSet) : super(context, attrib) {
        initView(context)
    }

    constructor(context: Context, attrib: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrib,
        defStyleAttr
    ) {
        initView(context)
    }

    fun initView(context: Context) {
        weatherContext = context
        // Inflating with this as parent but not attached gives the root layout params from this
        // view; addView then attaches it once.
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_weather_card, this, false)
        addView(view)

        // Reports the first view the inflated layout lacks
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )

        // Every lookup below is required: a layout lacking any of these ids makes construction
        // throw NullPointerException carrying the resource name.
        val cardLoadingProgress: LinearLayout = view.findViewById(R.id.card_loading_progress)
            ?: missingView(R.id.card_loading_progress)
        val currentWeatherTemperatureLayout: RelativeLayout = view.findViewById(R.id.current_weather_temperature_layout)
            ?: missingView(R.id.current_weather_temperature_layout)
        val errorImage: ImageView = view.findViewById(R.id.error_image)
            ?: missingView(R.id.error_image)
        val errorLayout: RelativeLayout = view.findViewById(R.id.error_layout)
            ?: missingView(R.id.error_layout)
        val errorText: TCTextView = view.findViewById(R.id.errorText)
            ?: missingView(R.id.errorText)
        val forecastWeatherTemperatureLayout: RelativeLayout = view.findViewById(R.id.forecast_weather_temperature_layout)
            ?: missingView(R.id.forecast_weather_temperature_layout)
        val handlerImg: ImageView = view.findViewById(R.id.handlerImg)
            ?: missingView(R.id.handlerImg)
        val panelWeatherLayout: RelativeLayout = view.findViewById(R.id.panel_weather_layout)
            ?: missingView(R.id.panel_weather_layout)
        val temperatureLayout: LinearLayout = view.findViewById(R.id.temperature_layout)
            ?: missingView(R.id.temperature_layout)
        val titleDivider: View = view.findViewById(R.id.title_divider)
            ?: missingView(R.id.title_divider)
        val titleDividerError: View = view.findViewById(R.id.title_divider_error)
            ?: missingView(R.id.title_divider_error)
        val weatherAccuweather: ImageView = view.findViewById(R.id.weather_accuweather)
            ?: missingView(R.id.weather_accuweather)
        val weatherForecastView: RecyclerView = view.findViewById(R.id.weather_forecast_view)
            ?: missingView(R.id.weather_forecast_view)
        val weatherHumidity: TCTextView = view.findViewById(R.id.weather_humidity)
            ?: missingView(R.id.weather_humidity)
        val weatherIcon: ImageView = view.findViewById(R.id.weather_icon)
            ?: missingView(R.id.weather_icon)
        val weatherInfo: TCTextView = view.findViewById(R.id.weather_info)
            ?: missingView(R.id.weather_info)
        val weatherStatus: TCTextView = view.findViewById(R.id.weather_status)
            ?: missingView(R.id.weather_status)
        val weatherStatusLocation: TCTextView = view.findViewById(R.id.weather_status_location)
            ?: missingView(R.id.weather_status_location)
        val weatherTemperture: TCTextView = view.findViewById(R.id.weather_temperture)
            ?: missingView(R.id.weather_temperture)
        val weatherTitle: TCTextView = view.findViewById(R.id.weather_title)
            ?: missingView(R.id.weather_title)
        val weatherTitleError: TCTextView = view.findViewById(R.id.weather_title_error)
            ?: missingView(R.id.weather_title_error)
        // The root is cast to LinearLayout, so the layout's root element must be one or
        // construction fails with ClassCastException; the argument order must match the binding's
        // constructor.
        _binding = WeatherCardBinding(
            view as LinearLayout,
            cardLoadingProgress,
            errorLayout,
            forecastWeatherTemperatureLayout,
            panelWeatherLayout,
            temperatureLayout,
            titleDivider,
            titleDividerError,
            weatherAccuweather,
            weatherForecastView,
            weatherHumidity,
            weatherIcon,
            weatherInfo,
            weatherStatusLocation,
            weatherTemperture
        )

        // Forecast items are laid out five per row, and fixed size lets adapter changes skip
        // re-measuring the list itself.
        binding.weatherForecastView.setHasFixedSize(true)
        binding.weatherForecastView.layoutManager = GridLayoutManager(context, 5)

        // Update location
        val activeLocation = SessionManager.getLocation()
        // Covers a null location as well as a null or empty city; either way the location text
        // keeps whatever the layout set.
        if (!activeLocation?.city.isNullOrEmpty()) {
            val locationString = context.getString(R.string.weather_location_gap)
            binding.weatherStatusLocation.text = String.format(locationString, activeLocation?.city)
        }

        // On Click Listener
        binding.weatherAccuweather.setOnClickListener(
            EventsClickListener(
                1,
                this@WeatherCardView,
                context
            )
        )
    }

    /**
     * Runs on every attach, so a card detached and attached again re-reads its owner and
     * re-registers its observers.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val owner: LifecycleOwner? = context as? LifecycleOwner
        // Only the view's own Context is checked, so it must itself implement LifecycleOwner;
        // otherwise attaching throws IllegalArgumentException.
        owner?.let { lifecycleOwner = it } ?: throw IllegalArgumentException("Lifecycle owner not found")

        initObservers()
    }

    private fun initObservers() {
        Logger2.log(logTag, "initObservers")
        Logger2.log(logTag, "observing CurrentWeather")
        // The view model belongs to this card alone, so earlier observers from a previous attach
        // are dropped before new ones are added.
        viewModel.weatherData.removeObservers(requireNotNull(lifecycleOwner))
        viewModel.weatherState.removeObservers(requireNotNull(lifecycleOwner))
        // Current weather is always observed; each change reaches a CurrentWeatherCallback built
        // around this card through the forwarder.
        viewModel.weatherData.observe(
            requireNotNull(lifecycleOwner),
            ObserverForwarder(2, CurrentWeatherCallback(this)) as androidx.lifecycle.Observer<Any?>
        )
        // The flag is read on each attach, so a change applies at the next attach. With it off,
        // the removal above still clears any forecast observer from before.
        if (FeatureFlags.isEnabled("weatherUpdate")) {
            Logger2.log(logTag, "observing ForecastWeather")
            viewModel.weatherState.observe(
                requireNotNull(lifecycleOwner),
                ObserverDispatcher(1, ForecastWeatherCallback(this)) as androidx.lifecycle.Observer<Any?>
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun WeatherCardView.showWeatherLayout() {
            binding.errorLayout.visibility = VISIBLE
            binding.cardLoadingProgress.visibility = INVISIBLE
            binding.panelWeatherLayout.visibility = INVISIBLE
        }

        @JvmStatic
        fun WeatherCardView.showErrorLayout() {
            Logger2.log(logTag, "showLayout")
            if (binding.cardLoadingProgress.visibility == VISIBLE) {
                binding.cardLoadingProgress.visibility = INVISIBLE
                binding.panelWeatherLayout.visibility = VISIBLE
                binding.errorLayout.visibility = GONE
            }
        }

        /**
         * The guard makes repeated calls while loading do nothing; the panel turns INVISIBLE and
         * keeps its space, while the error layout turns GONE.
         */
        @JvmStatic
        fun WeatherCardView.showProgressLayout() {
            Logger2.log(logTag, "showProgressLayout")
            if (binding.cardLoadingProgress.visibility != VISIBLE) {
                binding.cardLoadingProgress.visibility = VISIBLE
                binding.panelWeatherLayout.visibility = INVISIBLE
                binding.errorLayout.visibility = GONE
            }
        }

        /**
         * Writes the response's current reading into the temperature, description, humidity and
         * icon views. The displayed unit follows the session location, and the source unit follows
         * the response.
         */
        @JvmStatic
        fun WeatherCardView.updateCurrentWeather(
            weatherUrlResponse: WeatherUrlResponse
        ) {
            val isCelsius = weatherUrlResponse.weather?.getUnit() == 0
            // If the response's weather or its current reading is null, the !! throws
            // NullPointerException, so callers must pass a response holding both.
            weatherUrlResponse.weather?.getCurrentWeather()!!.let {
                val activeLocation = SessionManager.getLocation()
                // A null location, or a temperatureUnit other than 0, selects the Fahrenheit
                // branch; only 0 shows Celsius.
                val isFahrenheit = activeLocation?.temperatureUnit != 0

                binding.weatherTemperture.text = if (!isFahrenheit) {
                    val temp = if (isCelsius)
                        TemperatureUtils.toCelsiusRounded(it.temperature)
                    else it.temperature

                    "${temp.toInt()}${weatherContext.resources.getString(R.string.degree_celsius)}"
                } else {
                    // When the response unit is not 0, the value goes through 1.8·t+32 and is
                    // rounded, so 20 shows as 68; otherwise it is shown as received.
                    val temp = if (!isCelsius) Math.round((1.8 * it.temperature + 32).toFloat()) else it.temperature
                    "${temp.toInt()}${weatherContext.resources.getString(R.string.degree_fahrenheit)}"
                }

                binding.weatherInfo.text = it.weatherText
                val humidity =
                    String.format(weatherContext.getString(R.string.humidity_percent), it.humidity)
                // The range passed covers only the formatted string's last character, for example
                // 6 to 7 for a seven-character string.
                UIUtils.applyRelativeSize(humidity,
                    humidity.length - 1,
                    humidity.length,
                    binding.weatherHumidity
                )

                // The icon is chosen from the numeric weatherIcon code; iconUrl is only logged.
                binding.weatherIcon.setImageDrawable(ImageUtils.getWeatherDrawable(it.weatherIcon,
                    context))
                Logger2.log(logTag, "weathericonimage ${it.iconUrl}")
            }
        }

        /**
         * A null response changes nothing. Otherwise the forecast layout is shown, and on each
         * call a new ForecastAdapter built from the response replaces the list's adapter.
         */
        @JvmStatic
        fun WeatherCardView.updateForecast(weatherUrlResponse: WeatherUrlResponse?) {
            weatherUrlResponse?.let {
                binding.forecastWeatherTemperatureLayout.visibility = VISIBLE
                Logger2.log(logTag, "forecast response$it")
                ForecastAdapter(weatherContext, it).apply {
                    binding.weatherForecastView.adapter = this
                    notifyDataSetChanged()
                }
            }
        }
    }
}
