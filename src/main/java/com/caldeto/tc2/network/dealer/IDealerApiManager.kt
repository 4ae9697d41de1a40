/*
 * Declares Retrofit calls for a location's dealer messages and its interface schema. Each method
 * returns an unstarted Call that the caller executes or enqueues.
 */
package com.caldeto.tc2.network.dealer

import app.common.ApiResponse
import app.dealer.model.CompanyInfo
import app.dealer.model.DealerMessageList
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface IDealerApiManager {

    @GET("api/v1/content/locations/{locationId}/dealerMessages")
    fun getDealerMessages(@Path("locationId") locationId: Long): Call<DealerMessageList>

    /**
     * Both IDs are substituted into the path, so the schema returned depends on the
     * screen-resolution code the caller supplies.
     */
    @GET("api/v1/locations/{LocationId}/interfaceSchema/resolution/{ScreenResolutionId}/basic")
    fun getInterfaceSchema(
        @Path("LocationId") locationId: Long,
        @Path("ScreenResolutionId") screenResolutionId: Int
    ): Call<CompanyInfo?>

    /**
     * Marks one message read with a plain GET, with the message ID placed in the path after the
     * location ID.
     */
    @GET("api/v1/content/locations/{locationId}/updateDealerMessageReadState/msg/{messageId}")
    fun updateDealerMessages(
        @Path("locationId") locationId: Long,
        @Path("messageId") messageId: Long
    ): Call<ApiResponse>

}
