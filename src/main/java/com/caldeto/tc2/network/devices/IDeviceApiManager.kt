/*
 * Declares one Retrofit call that posts a device filter for a location and returns the raw
 * response body for the caller to parse.
 */
package com.caldeto.tc2.network.devices

import app.partner.PartnerDeviceFilter
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface IDeviceApiManager {

    @POST("api/v1/locations/{locationId}/devices")
    fun getLocationDevices(@Body body: PartnerDeviceFilter, @Path("locationId") locationId: Long): Call<ResponseBody>

}
