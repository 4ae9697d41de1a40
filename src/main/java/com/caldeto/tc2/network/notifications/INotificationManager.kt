/*
 * Declares Retrofit calls that pause notifications by mode and delay, pause or resume all
 * notifications, and set a user's push subscription status.
 */
package com.caldeto.tc2.network.notifications

import app.common.ApiResponse
import app.dealer.model.NotificationPausedInfo
import app.dealer.model.NotificationStatusResponse
import retrofit2.Call
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT

interface INotificationManager {

    @PUT("api/v1/NotificationPause/mode/{mode}/delay/{delay}")
    fun pauseNotification(@Path("mode") mode: Int, @Path("delay") delay: Int): Call<NotificationPausedInfo>

    /**
     * The Boolean appears in the path as the text true or false.
     */
    @PUT("api/v1/pauseAllnotification/pause/{Pause}/mode/{Mode}")
    fun pauseAllNotifications(@Path("Pause") pause: Boolean, @Path("Mode") mode: Int): Call<NotificationStatusResponse>

    /**
     * The status is an integer in the path, and the call posts no body.
     */
    @POST("api/v1/user/{userId}/pushNotificationStatus/{pushNotificationStatus}/update")
    fun updatePushSubscription(
        @Path("userId") userId: Long,
        @Path("pushNotificationStatus") pushNotificationStatus: Int
    ): Call<ApiResponse>

}
