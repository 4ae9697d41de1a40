/*
 * Retrofit service declaring a single GET call that fetches the services API version as an
 * ApiResponse.
 */
package com.caldeto.tc2.network.service

import app.common.ApiResponse

import retrofit2.http.GET
import retrofit2.Call

interface IServiceManager {

    /**
     * Get services API version
     */
    @GET("api/v1/services/version")
    fun getServiceVersion(): Call<ApiResponse>
}
