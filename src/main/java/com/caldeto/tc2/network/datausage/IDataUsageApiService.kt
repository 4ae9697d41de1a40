/*
 * Declares Retrofit calls that update per-user settings by posting to a single user endpoint, with
 * each setting carried in the query map the caller passes.
 */
package com.caldeto.tc2.network.datausage

import app.common.GetAllDevicesUsageResponse
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface IDataUsageApiService {

    /**
     * All three methods share this path and signature, so only the map's keys and values tell the
     * server which flag changes. A null map makes Retrofit throw when the request is built.
     */
    @POST("api/v1/account/users/{userId}")
    fun updateDataConsentFlagsStatus(
        @Path("userId") userId: Long,
        @QueryMap parameters: Map<String, Int>?
    ): Call<GetAllDevicesUsageResponse>

    @POST("api/v1/account/users/{userId}")
    fun updateAppStoreCrashLogsEnabledStatus(
        @Path("userId") userId: Long,
        @QueryMap parameters: Map<String, Int>?
    ): Call<GetAllDevicesUsageResponse>

    @POST("api/v1/account/users/{userId}")
    fun updateLocalyticsEnabledStatus(
        @Path("userId") userId: Long,
        @QueryMap parameters: Map<String, Int>?
    ): Call<GetAllDevicesUsageResponse>

}
