/*
 * Retrofit interface for a location's security-panel partitions. It covers arming and disarming
 * selected partitions, reading the last command state, polling status and full status, refreshing
 * the panel, checking onboarding authority and answering an alarm. The paths have no leading
 * slash, so Retrofit appends them to the base URL's path instead of replacing it. IDs are Strings
 * in most calls but longs in customArm and onboardAuthority.
 */
package com.caldeto.tc2.network.partition;

import app.common.ApiResponse;
import app.common.PanelStatusResponse2;
import app.request2.AlarmCancelVerifyBody;
import app.request2.ArmBody;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IPartitionsManager {

    /**
     * The Retrofit converter serializes the arming data as the request body. Location and device
     * are numeric here, unlike the String IDs of the v2 arm and disarm calls.
     */
    @POST("api/locations/{locationId}/SecuritySystem/{deviceId}/CustomArm")
    Call<ApiResponse> customArm(@Path("locationId") long locationId,
                                @Path("deviceId") long deviceId,
                                @Body ArmBody armingData);

    @FormUrlEncoded
    @PUT("api/v2/locations/{locationId}/devices/{deviceId}/partitions/disArm")
    Call<ApiResponse> disArmPartitions(@Path("locationId") String locationId,
                                       @Path("deviceId") String deviceId,
                                       @Field("armType") int armingType,
                                       @Field("userCode") int userCode,
                                       @Field("partitions") ArrayList<Integer> facList);

    /**
     * The final path segment is the fixed -1, so for a given location and device this call always
     * requests the same URL.
     */
    @GET("api/v2/locations/{locationId}/devices/{deviceId}/partitions/lastCommandState/-1")
    Call<ApiResponse> checkLastCommandState(@Path("locationId") String locationId,
                                            @Path("deviceId") String deviceId);

    /**
     * This takes the same form fields as disArmPartitions but uses the arm path. armType and
     * userCode are sent as decimal text.
     */
    @FormUrlEncoded
    @PUT("api/v2/locations/{locationId}/devices/{deviceId}/partitions/arm")
    Call<ApiResponse> armPartitions(@Path("locationId") String locationId,
                                    @Path("deviceId") String deviceId,
                                    @Field("armType") int armingType,
                                    @Field("userCode") int userCode,
                                    @Field("partitions") ArrayList<Integer> facList);

    /**
     * The sequence number and timestamp ticks go out as query parameters. lastSequenceNumber is an
     * int here but a long in getFullStatus.
     */
    @GET("api/v1/locations/{locationId}/partitions/status")
    Call<PanelStatusResponse2> getStatus(@Path("locationId") String locationId,
                                         @Query("LastSequenceNumber") int lastSequenceNumber,
                                         @Query("LastUpdatedTimestampTicks") long lastUpdatedTimestampTick);

    /**
     * With encoded = true, Retrofit inserts partitionIds as given, without percent-encoding it, so
     * the caller must pass text that is already URL-safe. A null value drops the parameter.
     */
    @GET("api/v1/locations/{locationId}/partitions/fullStatus")
    Call<PanelStatusResponse2> getFullStatus(@Path("locationId") String locationId,
                                             @Query("LastSequenceNumber") long lastSequenceNumber,
                                             @Query("LastUpdatedTimestampTicks") long lastUpdatedTimestampTick,
                                             @Query(value = "PartitionIds", encoded = true) String partitionIds);

    @PUT("api/v1/locations/{locationId}/devices/security/refresh")
    Call<ApiResponse> refreshSecurityPanelStatus(@Path("locationId") String locationId);

    @GET("api/v1/account/users/{userId}/locations/{locationId}/devices/{deviceId}/onBoard/authority")
    Call<ApiResponse> onboardAuthority(@Path("userId") long userId,
                                       @Path("locationId") long locationId,
                                       @Path("deviceId") long deviceId);

    @POST("api/v1/locations/{locationId}/devices/{deviceid}/AlarmResponse")
    Call<ApiResponse> verifyAlarm(@Path("locationId") String locationId,
                                  @Path("deviceid") String deviceid,
                                  @Body AlarmCancelVerifyBody body);
}
