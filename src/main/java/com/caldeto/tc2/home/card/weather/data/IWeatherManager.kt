/*
 * Retrofit interface for two GET calls. Each fills the location id into the path and sends the
 * locale as the LanguageCode query parameter, returning a Call of WeatherDataHolder.
 */
package com.caldeto.tc2.home.card.weather.data

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import app.weather.viewmodel.WeatherDataHolder

import retrofit2.Call

interface IWeatherManager {

    @GET("api/v1/content/locations/{locationId}/currentWeatherWithURL")
    fun getCurrentWeatherWithURL(
        @Path("locationId") locationId: Int,
        @Query("LanguageCode")
        locale: String
    ): Call<WeatherDataHolder>

    @GET("api/v1/content/locations/{locationId}/forecastWeatherWithURL")
    fun getForecastWeatherURLResult(
        @Path("locationId") locationId: Int,
        @Query("LanguageCode")
        locale: String?
    ): Call<WeatherDataHolder>
}
