/*
 * Declares the Retrofit calls for the v2 multi-factor flow: listing emails, requesting a one-time
 * code for one of them, validating that code and reading the settings.
 */
package com.caldeto.tc2.network.mfa

import app.mfa2.AttemptsResponse
import app.mfa2.EmailListResponse
import app.mfa2.EmailSettingsResponse
import app.mfa2.EmptyResponseModel
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface IMfaRestManager {

    @GET("api/v2/emaillist")
    fun getEmailList() : Call<EmailListResponse>

    /**
     * Sent as a form-encoded body; a null emailId leaves the field out.
     */
    @FormUrlEncoded
    @POST("api/v2/generateotp")
    fun generateOtp(@Field("UserEmailId") emailId: Int?) : Call<EmptyResponseModel>

    /**
     * The code is sent as a string field, so any leading zeros are kept.
     */
    @FormUrlEncoded
    @POST("api/v2/validateotp")
    fun validateOtp(@Field("OTP") otp: String): Call<AttemptsResponse>

    @GET("api/v2/mfasettings")
    fun getMFASettings(): Call<EmailSettingsResponse>

}
