/*
 * Declares Retrofit GET endpoints for a location's dealer messages, for marking one of those
 * messages as read, and for the basic interface schema at a given screen resolution. Each method
 * only builds a Call; nothing is sent until the caller executes or enqueues it.
 */
package com.caldeto.tc2.network.dealer

import app.alarm.client.model.response.DealerMessageReadStateResponse
import app.alarm.client.network.api.dealer.response.DealerMessagesResponse
import app.alarm.client.network.api.dealer.response.InterfaceSchemaResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface IDealerRestManager {
    @GET("api/v1/content/locations/{locationId}/dealerMessages")
    fun getDealerMessages(@Path("locationId") locationId: Long): Call<DealerMessagesResponse?>

    @GET("api/v1/content/locations/{locationId}/updateDealerMessageReadState/msg/{messageId}")
    fun updateDealerMessages(
        @Path("locationId") locationId: Long,
        @Path("messageId") messageId: Long
    ): Call<DealerMessageReadStateResponse?>

    @GET("api/v1/locations/{LocationId}/interfaceSchema/resolution/{ScreenResolutionId}/basic")
    fun getInterfaceSchema(
        @Path("LocationId") locationId: Long,
        @Path("ScreenResolutionId") screenResolutionId: Int): Call<InterfaceSchemaResponse?>
}
