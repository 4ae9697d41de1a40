/*
 * Declares one Retrofit GET that reads a device's console display for a location. A null ID makes
 * Retrofit throw when the request is built.
 */
package com.caldeto.tc2.network.keypad

import app.console.ConsoleDisplayResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface IKeypadRestManager {
    @GET("api/v1/locations/{LocationId}/devices/{DeviceId}/readconsole")
    fun ReadConsoleDisplay(@Path("LocationId") locationId: Long?, @Path("DeviceId") deviceId: Long?): Call<ConsoleDisplayResponse>
}
