/*
 * Declares the Retrofit calls for camera and video features: camera movement and presets, event
 * and live-stream URLs, video PIR configuration, camera settings and status, firmware updates,
 * event metadata and clip deletion. Each method returns an unstarted Call, and the paths combine
 * location, device and event IDs with camera MAC strings. When a nullable path parameter is passed
 * as null, Retrofit throws an IllegalArgumentException as the request is built. A null query
 * value, by contrast, is simply left out of the URL.
 */
package com.caldeto.tc2.network.ipvideo

import api.request.EventDeleteRequest
import app.model2.DataResponse
import app.partner.PanTiltRequest
import app.response.AccountCamerasResponse
import app.response.CameraStatusResponse
import app.response.VideoPirConfigurationUpdate
import app.response.GarmeTraLiveStreamResponse
import app.common.ApiResponse
import event.EventClassListResponse
import com.caldeto.tc2.core.data.model.response.video.GetPartnerVideoURLResult
import com.caldeto.tc2.core.data.model.response.video.VideoEventUrlRestResponse
import com.caldeto.tc2.core.data.model.response.video.VideoUrlRestResponse
import com.caldeto.tc2.video.camera.data.model.response.AIOSettingsData
import com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface IVideoRestManager {

    @POST("api/v1/videoConfig/moveCamera")
    fun moveCamera(@Body cameraInfo: PanTiltRequest) : Call<ApiResponse>

    /**
     * The device event ID selects which doorbell event's video URL is returned.
     */
    @GET("api/v1/locations/{locationId}/doorbell/videoUrl/{deviceEventId}")
    fun getPartnerCameraVideoUrl(
        @Path("locationId") locationId: Long?, @Path(
            "deviceEventId"
        ) deviceEventId: Long
    ): Call<GetPartnerVideoURLResult>

    /**
     * A null filterClass drops the query parameter entirely rather than sending an empty value.
     */
    @GET("api/v1/locations/{locationId}/events/{eventId}/url/video")
    fun getVideoEventURL(
        @Path("locationId") locationId: Long?, @Path(
            "eventId"
        ) eventId: Long, @Query("filterClass") filterClass: String?
    ): Call<VideoEventUrlRestResponse>

    @GET("api/v1/videopir/eventRecord/event/{eventRecordId}/additional/{additionalInfo}")
    fun getVideoPirEventRecord(
        @Path("eventRecordId") eventRecordId: Long?, @Path(
            "additionalInfo"
        ) deviceadditionalInfoEventId: String?
    ): Call<VideoUrlRestResponse>

    /**
     * The partner serial number travels as a query parameter, while the location, partner and
     * device IDs fill the path.
     */
    @GET("api/v1/locations/{locationId}/partner/{partnerId}/device/{deviceId}/CameraLiveStream")
    fun getPartnerCameraLiveStream(
        @Path("locationId") locationId: Long?, @Path(
            "partnerId"
        ) partnerId: Int?, @Path("deviceId") deviceId: Long?, @Query(
            "partnerCameraSerialNumber"
        ) partnerSerialNumber: String?
    ): Call<GarmeTraLiveStreamResponse>

    /**
     * Posts no body: the preset slot number goes in the path, so the target preset is selected
     * purely by the URL.
     */
    @POST("api/v1/videoConfig/{MAC}/Preset/{PresetSlot}")
    fun goToPresent(
        @Path("MAC") mac: String?, @Path(
            "PresetSlot"
        ) presetSlot: Int
    ): Call<ApiResponse>

    /**
     * URL: api/v1/videopir/updateConfig
     * Method: POST
     * JSON Body:
     * VideoPirConfigurationUpdate
     */
    @POST("api/v1/videopir/updateConfig")
    fun updateVideoPIRConfiguration(@Body videoPIRConfigurationResult: VideoPirConfigurationUpdate): Call<ApiResponse>

    /**
     * URL: api/v1/videopir/videoDeviceList/locations/{locationId}/additional/{additionalInfo}
     * Method: GET
     */
    @GET("api/v1/videopir/videoDeviceList/locations/{locationId}/additional/{additionalInfo}")
    fun getVideoPIRLocationDeviceList(
        @Path(
            "locationId"
        ) locationId: Long?, @Path("additionalInfo") additionalInfo: String?
    ): Call<Any>

    /**
     * URL: api/v1/videopir/getConfig/device/{deviceId}/additional/{additionalInfo}
     * Method: GET
     */

    @GET("api/v1/videopir/getConfig/device/{deviceId}/additional/{additionalInfo}")
    fun getVideoPIRConfiguration(
        @Path("deviceId") deviceId: Long?, @Path("additionalInfo") additionalInfo: String?
    ): Call<AIOSettingsData>

    /**
     * The location ID here is non-null, so callers must resolve a missing location before making
     * this call.
     */
    @GET("api/v1/locations/{locationId}/GetLocationAllCameraListEx")
    fun getAllCameraLocationList(@Path("locationId") locationId: Long): Call<AccountCamerasResponse>

    /**
     * Save Partner specific Camera Settings
     * URL: api/v1/locations/{locationId}/partner/{partnerId}/{partnerCameraSerialNumber}/CameraSettings
     * Method: PUT
     * Body: PartnerCameraSetting
     */
    @PUT("api/v1/locations/{locationId}/partner/{partnerId}/{partnerCameraSerialNumber}/CameraSettings")
    fun savePartnerCameraSettings(
        @Path(
            "locationId"
        ) locationId: Long,
        @Path("partnerId")
        partnerId: Long,
        @Path("partnerCameraSerialNumber") partnerCameraSerialNumber: String,
        @Body partnerCameraSettingRestResponse: PartnerCameraSetting
    ): Call<ApiResponse>

    @GET("api/v1/locations/{locationId}/cameraStatus")
    fun getCameraStatus(@Path("locationId") locationId: Long?): Call<CameraStatusResponse>

    /**
     * The firmware version is an integer written into the path, and nothing is sent in the body.
     */
    @POST("api/v1/videoConfig/{MAC}/firmware/firmwareVersion/{firmwareVersionNumber}")
    fun updateFirmware(
        @Path("MAC") mac: String?,
        @Path("firmwareVersionNumber") firmwareVersionNumber: Int
    ): Call<ApiResponse>

    /**
     * A null additionalInput leaves the query parameter out.
     */
    @GET("api/v1/eventMetaDataV2/locations/{locationId}")
    fun getEventMetaData(
        @Path("locationId") locationId: Long?,
        @Query("additionalInput") additionalInput: String?
    ): Call<EventClassListResponse>

    /**
     * URL: api/v1/videoConfig/{MAC}/StorePreset/{presetSlot}
     * Method: POST
     */
    @POST("api/v1/videoConfig/{MAC}/StorePreset/{presetSlot}")
    fun storePreset(
        @Path("MAC") mac: String,
        @Path("presetSlot") presetSlot: Int
    ): Call<ApiResponse>

    /**
     * Both the MAC and the device ID are non-null path values, and the trigger is posted without a
     * body.
     */
    @POST("api/v1/videoConfig/{MAC}/device/{deviceId}/trigger")
    fun postTriggerVideo(@Path("MAC") mac: String, @Path("deviceId") deviceId: Long): Call<ApiResponse>


    /**
     * Retrofit's plain DELETE annotation cannot carry a body, so the generic HTTP annotation is
     * used with hasBody set, which allows the EventDeleteRequest to be sent.
     */
    @HTTP(
        method = "DELETE",
        path = "api/v1/devices/{deviceId}/clips",
        hasBody = true
    )
    /**
     * emeaFlag is written into the query string as the text true or false.
     */
    fun deleteEvent(
        @retrofit2.http.Path("deviceId") deviceId: Long,
        @retrofit2.http.Body body: EventDeleteRequest,
        @retrofit2.http.Query("emeaFlag") emeaFlag: Boolean
    ): retrofit2.Call<DataResponse>
}
