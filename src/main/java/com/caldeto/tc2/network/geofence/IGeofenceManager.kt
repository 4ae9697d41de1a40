/*
 * Declares one Retrofit PUT that saves geofence settings for a location, sending the settings
 * object as the request body.
 */
package com.caldeto.tc2.network.geofence

import app.common.ApiResponse
import app.data.request.GeoFenceSettings
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface IGeofenceManager {

    @PUT("api/v1/locations/{locationId}/devices/geofence")
    fun saveGeofenceSettings(
        @Path("locationId") locationId: Long,
        @Body geofenceSettings: GeoFenceSettings
    ): Call<ApiResponse>

}
