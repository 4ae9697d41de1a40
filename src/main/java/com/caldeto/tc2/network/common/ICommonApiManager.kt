/*
 * Declares Retrofit endpoints for partners associated with one or several locations and for user
 * feedback, each returned as a Call the caller executes or enqueues.
 */
package com.caldeto.tc2.network.common

import app.common.ApiResponse

import com.caldeto.tc2.core.data.model.response.main.PartnerListMultiLocationResult
import com.caldeto.tc2.core.data.model.response.main.PartnerListResult

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ICommonApiManager {
    @GET("api/v1/locations/{locationId}/doorbell/associatedPartners")
    fun getAssociatedPartnersEx(@Path("locationId") locationId: Long): Call<PartnerListResult>

    /**
     * Despite its name, locationId is a map sent whole as the request body, so its keys form the
     * request fields.
     */
    @POST("api/v1/locations/partner/associated")
    fun postAssociatedPartnersMultiLocation(@Body locationId: HashMap<String?, Any?>?): Call<PartnerListMultiLocationResult?>

    @POST("api/v1/account/submitFeedbackWithRating/userFeedback")
    fun submitUserFeedback(@Body data: Map<String?, Any?>?): Call<ApiResponse?>
}
