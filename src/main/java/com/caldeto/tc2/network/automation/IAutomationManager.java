/*
 * Declares the Retrofit endpoints for automation devices: locks, switches, thermostats, relays,
 * Wi-Fi and partner thermostats, garage doors, gateway commands and device status. Each method
 * only builds a Call; nothing is sent until the caller executes or enqueues it, usually with one
 * of the RetryingCallback subclasses shown here. Each {name} placeholder in a relative path is
 * filled from the matching @Path argument. @Query values are appended to the URL, and @Body
 * objects are serialized by the Retrofit instance's converter.
 */
package com.caldeto.tc2.network.automation;

import com.caldeto.tc2.automation.common.data.model.request.ControlDeviceLockRequest;
import com.caldeto.tc2.automation.common.data.model.request.ControlDeviceRequest;
import com.caldeto.tc2.automation.common.data.model.request.ControlDeviceThermostatRequest;
import com.caldeto.tc2.automation.common.data.model.request.TCCStatRequest;
import com.caldeto.tc2.automation.common.data.model.response.AutomationDeviceDetailsRestResponse;
import com.caldeto.tc2.automation.common.data.model.response.DeviceTypeIdInfo;
import com.caldeto.tc2.automation.common.data.model.response.GetWiFiThermostatLocationsResponse;
import com.caldeto.tc2.automation.common.data.model.response.GetWiFiThermostatLocationsRestResponse;
import com.caldeto.tc2.automation.common.data.model.response.LyricThermostatDeviceInfo;
import com.caldeto.tc2.automation.common.data.model.response.WiFiDeviceInfo;
import com.caldeto.tc2.automation.common.data.model.response.WiFiLockLocationsResults;
import com.caldeto.tc2.automation.common.data.model.response.WifiLocks;
import com.caldeto.tc2.automation.partnerdevices.carrier.data.CarrierInfo;
import com.caldeto.tc2.automation.partnerdevices.veldetro.data.model.VeldetroGarageDoorInfo;
import com.caldeto.tc2.core.data.model.request.main.GetDeviceStatusResult;
import com.caldeto.tc2.core.data.model.response.automation.AutomationLock;
import com.caldeto.tc2.core.data.model.response.automation.AutomationSwitch;
import com.caldeto.tc2.core.data.model.response.automation.AutomationThermostat;
import com.caldeto.tc2.core.data.model.response.automation.ControlSwitchResponse;
import com.caldeto.tc2.core.data.model.response.automation.RelayDevice;

import app.api.ControlCarrierThermostatResponse;
import app.common.ApiResponse;
import app.garage.VeldetroGarageDoors;
import app.garage.request.AccessCodeRequest;
import app.lyric.LyricPartnerRequest;
import app.requests.ControlCarrierThermostatRequestBody;
import app.status.SystemStatus;
import gateway.model.CommandRequest;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IAutomationManager {

    /**
     * When additionalInput is null, Retrofit leaves the AdditionalInput query parameter out of the
     * URL entirely.
     */
    @GET("api/v1/locations/{locationId}/devices/{deviceId}/automation/locks/{lockId}")
    Call<AutomationLock> getLockDetails(@Path("locationId") long locationId, @Path("deviceId") long deviceId, @Path("lockId") long lockId,
                                        @Query("AdditionalInput") String additionalInput);

    @GET("api/v1/locations/{locationId}/devices/{deviceId}/automation/thermostats/{thermostatId}")
    Call<AutomationThermostat> getThermostatDetails(@Path("locationId") long locationId, @Path("deviceId") long deviceId, @Path("thermostatId") long thermostatId,
                                                    @Query("AdditionalInput") String additionalInput);

    @GET("api/v1/locations/{locationId}/devices/{deviceId}/automation/switches/{switchId}")
    Call<AutomationSwitch> getSwitchDetails(@Path("locationId") long locationId, @Path("deviceId") long deviceId, @Path("switchId") long switchId,
                                            @Query("AdditionalInput") String additionalInput);

    /**
     * Fetches every automation item under one device in one call. The returned type matches
     * AutomationApi.automationDeviceDetails, which the callbacks read.
     */
    @GET("api/v1/locations/{locationId}/devices/{deviceId}/automation")
    Call<AutomationDeviceDetailsRestResponse> getAllDeviceDetails(@Path("locationId") long locationId, @Path("deviceId") long deviceId,
                                                                  @Query("AdditionalInput") String additionalInput);

    /**
     * Uses PUT with a numeric typeId segment, unlike the POST control endpoints below, which pick
     * the target through a string segment.
     */
    @PUT("api/v1/locations/{locationId}/devices/{deviceId}/automation/control/thermostats/types/{typeId}")
    Call<ControlCarrierThermostatResponse> controlCarrierThermostat(@Path("locationId") long locationId, @Path("deviceId") long deviceId,
                                                                    @Path("typeId") int typeId, @Body ControlCarrierThermostatRequestBody requestInfo);

    /**
     * controlLock, controlSwitch and controlThermostat share one URL template; deviceTypeString
     * chooses the target, and only the body and response types differ. Lock and switch take
     * locationId as a String, while thermostat takes a long.
     */
    @POST("api/v1/locations/{locationId}/devices/{deviceId}/automation/{deviceTypeString}")
    Call<ControlSwitchResponse> controlLock(@Path("locationId") String locationId, @Path("deviceId") long deviceId,
                                            @Path("deviceTypeString") String deviceTypeString, @Body ControlDeviceLockRequest requestInfo);

    @POST("api/v1/locations/{locationId}/devices/{deviceId}/automation/{deviceTypeString}")
    Call<ControlSwitchResponse> controlSwitch(@Path("locationId") String locationId, @Path("deviceId") long deviceId,
                                              @Path("deviceTypeString") String deviceTypeString, @Body ControlDeviceRequest requestInfo);

    /**
     * The response body must be a list; each element becomes a RelayDevice.
     */
    @GET("api/v1/locations/{locationId}/devices/automation")
    Call<ArrayList<RelayDevice>> getRelayDeviceList(@Path("locationId") long locationId);

    /**
     * Returns the raw ApiResponse instead of a typed model; ControlThermostatCallback turns it
     * into a ControlThermostatApiResponse.
     */
    @POST("api/v1/locations/{locationId}/devices/{deviceId}/automation/{deviceTypeString}")
    Call<ApiResponse> controlThermostat(@Path("locationId") long locationId, @Path("deviceId") long deviceId,
                                        @Path("deviceTypeString") String deviceTypeString, @Body ControlDeviceThermostatRequest requestInfo);

    /**
     * Both partner location lookups return GetWiFiThermostatLocationsRestResponse, the type that
     * LyricLocationsCallback and TccLocationsCallback unpack into location and device lists.
     */
    @POST("api/v1/wifi/api/partners/login")
    Call<GetWiFiThermostatLocationsRestResponse> getLyricLocation(@Body LyricPartnerRequest requestInfo);

    @POST("api/v1/wifi/partners/accessInfo")
    Call<GetWiFiThermostatLocationsRestResponse> getTCCLocation(@Body TCCStatRequest requestInfo);

    /**
     * Returns GetWiFiThermostatLocationsResponse, not the Rest variant used by the two POST
     * lookups above, so it needs its own handling.
     */
    @GET("api/v1/wifi/location/{locationId}")
    Call<GetWiFiThermostatLocationsResponse> getWiFiThermostatLocationsRequest(@Path("locationId") long locationId, @Query("TCCUsername") String tccUserName,
                                                                               @Query("TCCPassword") String tccPassword, @Query("PartnerID") String partnerId);

    @POST("api/v1/wifi/saveWifiLock/location/{locationId}/wifiLocation/{wifiLocklocationId}")
    Call<ApiResponse> SaveWiFiLockDevice(@Path("locationId") long locationId, @Path("wifiLocklocationId") String wifiLocklocationId, @Body ArrayList<WifiLocks> wifiLocks);

    @GET("api/v1/wifi/wifiLock/location/{locationId}")
    Call<WiFiLockLocationsResults> GetWiFiLockLocations(@Path("locationId") long locationId);

    /**
     * Same URL as addRemoveCarrierThermostat. Here the TCC location id is a long and the body is a
     * list of WiFiDeviceInfo; the Carrier variant takes a String id and CarrierInfo items.
     */
    @POST("api/v1/wifi/AddRemoveWiFiThermostats/location/{locationId}/TCCLocationId/{TCClocationId}/PartnerID/{PartnerID}")
    Call<ApiResponse> addRemoveTCCThermostat(@Path("locationId") long locationId, @Path("TCClocationId") long TCClocationId,
                                             @Path("PartnerID") String PartnerID, @Body ArrayList<WiFiDeviceInfo> requestInfo);

    @POST("api/v1/wifi/AddRemoveWiFiThermostats/location/{locationId}/TCCLocationId/{TCClocationId}/PartnerID/{PartnerID}")
    Call<ApiResponse> addRemoveCarrierThermostat(@Path("locationId") long locationId, @Path("TCClocationId") String TCClocationId,
                                                 @Path("PartnerID") String PartnerID, @Body ArrayList<CarrierInfo> requestInfo);

    @POST("api/v1/wifi/lyricThermostat/location/{locationId}/lyricLcations/{lyriclocationId}")
    Call<ApiResponse> addRemoveLyricThermostat(@Path("locationId") long locationId, @Path("lyriclocationId") long lyriclocationId, @Body LyricThermostatDeviceInfo requestInfo);

    @GET("api/v1/wifi/location/{locationId}/authCode/{authCode}")
    Call<ApiResponse> getGenerateThermostatAccessToken(@Path("locationId") long locationId, @Path("authCode") String authCode);

    @GET("api/v1/locations/{locationId}/garageDoors")
    Call<VeldetroGarageDoors> getVeldetroGarageDoors(@Path("locationId") long locationId);

    @POST("api/v1/locations/{locationId}/garageDoors")
    Call<ApiResponse> addRemoveVeldetroGarageDoors(@Path("locationId") long locationId, @Body ArrayList<VeldetroGarageDoorInfo> garageDoorList);

    /**
     * Takes all its inputs as path segments and sends no body.
     */
    @PUT("api/v1/locations/{locationId}/devices/{deviceId}/automation/updateSwitch/{switchId}/switchIcon/{switchIconId}")
    Call<ApiResponse> updateSwitchIcon(@Path("locationId") long locationId, @Path("deviceId") long deviceId, @Path("switchId") long switchId,
                                       @Path("switchIconId") long switchIconId);

    /**
     * Sends a list of device type and id entries so that several device statuses come back in one
     * request.
     */
    @POST("api/v1/locations/{locationId}/deviceStatus")
    Call<GetDeviceStatusResult> getDeviceStatus(@Path("locationId") long locationId, @Body ArrayList<DeviceTypeIdInfo> deviceStatusList);

    /**
     * Addressed by automation device and garage id only, outside the locations/{locationId}
     * hierarchy used by most endpoints here.
     */
    @GET("api/v1/devices/{automationDeviceId}/garage/{garageId}")
    Call<SystemStatus> getGenieOrOverheadGarageDoors(@Path("automationDeviceId") long automationDeviceId, @Path("garageId") long garageId);

    @POST("api/v1/locations/{locationId}/VeldetroAccessToken")
    Call<ApiResponse> veldetroAccessToken(@Path("locationId") long locationId, @Body AccessCodeRequest accessCodeRequest);

    @PUT("api/v1/devices/{automationDeviceId}/control")
    Call<ApiResponse> controlAGatewayDevice(@Path("automationDeviceId") long automationDeviceId, @Body CommandRequest CommandRequest);

    /**
     * The status goes in the path as an int. ThermostatScheduleStatusCallback treats an
     * ApiResponse as success only when its result code is 0.
     */
    @PUT("api/v1/locations/{locationId}/devices/{deviceId}/automation/schedule/{thermostatId}/status/{status}")
    Call<ApiResponse> updateThermostatScheduleStatus(@Path("locationId") long locationId, @Path("deviceId") long deviceId, @Path("thermostatId") long thermostatId, @Path("status") int status);
}
