package com.caldeto.tc2.network.panel;

import app.common.ApiResponse;
import app.event.PanelStatusInfoResponse;
import app.locations.LocationListResponse;

import com.caldeto.tc2.core.data.model.ConnectionStatus;
import com.caldeto.tc2.core.data.model.request.location.SyncLocationInfoRequest;
import com.caldeto.tc2.core.data.model.response.location.AutomationSyncResponse;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import retrofit2.Call;

public interface IPanelRestManager {

    /**
     * <p>
     * PANELSTATUS
     * </p>
     *
     * @param nLocationId - Location Id
     * @return Call<PanelStatusInfoResponse>
     */
    @GET("api/v1/locations/{locationId}/devices/security/connectionState")
    Call<PanelStatusInfoResponse> getPanelStatusInfo(@Path("locationId")
                                                                 long nLocationId);

    /**
     * <p>
     * CONNECTIONSTATUS
     * </p>
     *
     * @param nLocationId - Location Id
     * @return Call<ConnectionStatus>
     */
    @GET("api/v1/locations/{locationId}/devices/{deviceId}")
    Call<ConnectionStatus> connectionStatus(@Path("locationId") long nLocationId,
                                            @Path("deviceId") long deviceId);

    /**
     * Synchronize location info for panel
     *
     * @param nLocationId           - Location Id
     * @param syncLocationInfoRequest
     * @return AutomationSyncResponse
     */
    @POST("api/v1/locations/{LocationID}/devices/security/synchronize")
    Call<AutomationSyncResponse> synchronizeSecurityPanel(@Path("LocationID") long nLocationId,
                                                          @Body SyncLocationInfoRequest syncLocationInfoRequest);

    /**
     * <p>
     * PANEICALARM
     * </p>
     * The panicAlarm method is used to perform panic alarm for a particular location.
     *
     * @param nLocationId - Location Id
     * @param nDevId - Device Id
     * @return Call<ApiResponse>
     */
    @POST("api/v1/locations/{locationId}/devices/{deviceid}/RemotePanicAlarm")
    Call<ApiResponse> panicAlarm(@Path("locationId") long nLocationId,
                                 @Path("deviceid") long nDevId);

    /**
     * <p>
     * ENABLEBLE
     * </p>
     * The enable ble method is used to enable the ble devices
     *
     * @param nLocationId - Location Id
     * @param nDevId - deviceId
     * @return Call<ApiResponse>
     */
    @PUT("api/v2/locations/{locationId}/devices/{deviceId}/blemode/enable")
    Call<ApiResponse> enableBle(@Path("locationId") long nLocationId,
                                @Path("deviceId") long nDevId);
    /**
     * @param additionalInput additionalInput
     * @param mastercode      mastercode
     * @return Call<ApiResponse>
     */
    @PUT("api/v1/account/savemastercode")
    Call<ApiResponse> saveMasterCode(@Query("AdditionalInput")
                                                String additionalInput,
                                              @Body HashMap<String, Object> mastercode);

    /**
     * clear bypass
     * @param nLocationID nLocationID
     * @param nDevID nDevID
     * @param cleareBypassRequest cleareBypassRequest
     * @return Call<ApiResponse>
     */
    @PUT("api/v2/locations/{locationId}/devices/{deviceId}/clearBypass")
    Call<ApiResponse> clearBypass(@Path("locationId") long nLocationID,
                                  @Path("deviceId") long nDevID,
                                  @Body HashMap<String, Object> cleareBypassRequest);

    /**
     * request for security panel new status
     * @param lastUpdatedTimestampTicks Last Updated Timestamp of the panelStatus
     * @param lastSequenceNumber Last Sequence Number of the panelStatus
     * @return LocationListResponse
     */
    @GET("api/v1/account/user/current/SecurityStatus")
    Call<LocationListResponse> getPanelSecurityStatus(@Query ("LastUpdatedTimestampTicks") long lastUpdatedTimestampTicks,
                                                      @Query ("LastSequenceNumber") int lastSequenceNumber);
}
