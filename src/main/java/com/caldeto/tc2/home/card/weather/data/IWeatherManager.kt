package com.caldeto.tc2.home.card.weather.data

import ow.f_2
import ow.s_2
import ow.t_2

import app.weather.viewmodel.WeatherDataHolder

import retrofit2.Call

interface IWeatherManager {

    /**
     * Takes a non-null language code, while the forecast call below accepts null. Both return an
     * unexecuted Retrofit Call.
     */
    @f_2("api/v1/content/locations/{locationId}/currentWeatherWithURL")
    fun getCurrentWeatherWithURL(
        @s_2("locationId") locationId: Int,
        @t_2("LanguageCode")
        locale: String
    ): Call<WeatherDataHolder>

    @f_2("api/v1/content/locations/{locationId}/forecastWeatherWithURL")
    fun getForecastWeatherURLResult(
        @s_2("locationId") locationId: Int,
        @t_2("LanguageCode")
        locale: String?
    ): Call<WeatherDataHolder>
}
