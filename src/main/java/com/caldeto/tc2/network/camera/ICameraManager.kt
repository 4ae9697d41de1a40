/*
 * Declares Retrofit endpoints for camera devices, partner cameras, clips, snapshots, events,
 * snooze notifications, firmware, tokens and FTUE screens. Each relative path resolves against the
 * base URL of the Retrofit instance that builds this interface. Methods returning Call are run by
 * the caller with execute or enqueue, while suspend methods run when awaited inside a coroutine.
 * Several methods share one route and differ only by body or return type, so the chosen method
 * fixes the request shape, not the route.
 */
package com.caldeto.tc2.network.camera

import app.network.ExcludeHeader

import app.common.ApiResponse

import api.request.ClipsDeleteRequest
import api.request.DeviceCreateRequest
import api.request.DeviceUpdateRequest
import api.request.EntityModuleRequest
import api.request.EntityRequest
import api.request.EntityTypeRequest
import api.request.GenericOperationRequest
import api.request.KibanaLogRequest
import api.request.MediaFeedbackRequest
import api.request.PnsToneRequest
import api.request.UnicornClipCalendarRequest
import api.request.UnicornGetAllEventsRequest

import app.model2.CalendarClipCount
import app.model2.CameraDevice
import app.model2.ClipAndSnapshotUrlResponse
import app.model2.DataResponse
import app.model2.DeviceDataRequest
import app.model2.DeviceInfo2
import app.model2.EntityEvent
import app.model2.GetAllEventsRestResponse
import app.model2.NameValuePair
import app.model2.ServiceLevel
import app.model2.TransactionRequest
import app.model2.TransactionStatus
import app.model2.UnicornFiltersRestResponse
import app.model2.UnicornFirmwareUpdateDetailsResponse
import app.model2.UnicornGetQosDetails
import app.model2.UnicornTransactionResponse

import app.partner.PartnerCameraInfo

import app.response.ActivationStatusResponse
import app.response.CameraDetails
import app.response.PartnerCameraSettingsResponse
import app.response.SecuritySystemEnvelope
import app.response.SignalStrengthResponse

import app.tms.TmsTokenRequestSpec

import app.auth2.GetTmsTokenRestResponse

import app.gen5.invite.InviteTokenBody

import settings.NotificationRequest

import com.caldeto.tc2.video.garmetra.enrollment.data.model.response.GetNotificationListResponse

import app.gen5.model.PelvovikAccountInfo
import app.gen5.model.WifiListResponse

import lannovex.Gen5MigrationRequestBody
import lannovex.PelvoVikAccountInfoRequest
import lannovex.PelvovikGen5FetchDeviceListRequestBody
import lannovex.PelvovikGen5ProvisioningTokenResponse
import lannovex.PelvovikGen5TokenRequestBody

import com.caldeto.tc2.core.data.model.response.camera.EnrollPartnerCameraRestResponse
import com.caldeto.tc2.home.data.model.response.GetFTUEResponse
import com.caldeto.tc2.ellefen.data.model.response.PelvovikGen5DeviceItem

import java.util.ArrayList
import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Holds no state; each member only describes a request, which the proxy Retrofit creates for this
 * interface builds and sends.
 */
interface ICameraManager {
    /**
     * Only this method carries ExcludeHeader; the CorrelationId header is sent only when
     * correlationId is non-null, because Retrofit skips null header values.
     */
    @ExcludeHeader(excludeHeader = true)
    @PUT("api/v1/devices/{deviceId}/control")
    fun controlUnicornCamera(
        @Path("deviceId") deviceId: String,
        @Body body: GenericOperationRequest,
        @Header("CorrelationId") correlationId: String?
    ): Call<UnicornTransactionResponse>

    /**
     * partitionId is a non-null Int, so the query is always appended, e.g.
     * ...enrollcamera?partitionId=2; bodyParams is nullable in the signature, but Retrofit rejects
     * a null body when the request is built.
     */
    @POST("api/v2/locations/{locationId}/partnerdetails/{partnerId}/enrollcamera")
    fun enrollPartnerCamera(
        @Path("locationId") locationId: Long,
        @Path("partnerId") partnerId: Int,
        @Query("partitionId") partitionId: Int,
        @Body bodyParams: PartnerCameraInfo?
    ): Call<EnrollPartnerCameraRestResponse>

    /**
     * Shares the videoConfig search path with getWirelessStatus and differs only by the trailing
     * camInfo segment, which returns CameraDetails instead of signal strength.
     */
    @GET("api/v1/videoConfig/mac/{MAC}/search/{searchType}/camInfo")
    fun getCameraInformation(
        @Path("MAC") MAC: String, @Path("searchType") searchType: Int
    ): Call<CameraDetails>

    /**
     * The SearchType placeholder is filled from the argument named deviceType, since Retrofit
     * binds by the annotation's name, not the Kotlin parameter name.
     */
    @GET("api/v1/videoConfig/mac/{MAC}/search/{SearchType}")
    fun getWirelessStatus(
        @Path("MAC") MAC: String, @Path("SearchType") deviceType: Int
    ): Call<SignalStrengthResponse>

    /**
     * newState is written into the path as a decimal integer, e.g. mac AA11 and newState 1 give
     * api/v1/videoConfig/AA11/WLLEDControl/newstate/1.
     */
    @POST("api/v1/videoConfig/{MAC}/WLLEDControl/newstate/{newState}")
    fun WLLED_Control(
        @Path("MAC") mac: String, @Path("newState") newState: Int
    ): Call<ApiResponse?>

    /**
     * Arguments come in a different order than the URL segments; each is placed by its Path name,
     * so reordering the signature does not change the route.
     */
    @GET("api/v1/locations/{locationId}/partner/{partnerId}/{partnerCameraSerialNumber}/CameraSettings")
    fun getPartnerCameraSettings(
        @Path("partnerId") partnerId: Int, @Path("locationId") locationId: Long,
        @Path("partnerCameraSerialNumber") partnerCameraSerialNumber: String?
    ): Call<PartnerCameraSettingsResponse?>

    /**
     * A null serial number fails when the request is built, as Retrofit requires non-null path
     * values.
     */
    @DELETE("api/v1/locations/{locationId}/partnerID/{partnerId}/serialnum/{partnerCameraSerialNumber}/removecamera")
    fun removePartnerCamera(
        @Path("partnerId") partnerId: Int, @Path("locationId") locationId: Long,
        @Path("partnerCameraSerialNumber") partnerCameraSerialNumber: String?
    ): Call<ApiResponse?>

    /**
     * The map is serialized by the configured converter as the whole request body, so its keys
     * become the body's field names.
     */
    @PUT("api/v1/locations/{locationId}/VAVCameraSettings")
    fun saveCameraSettings(
        @Path("locationId") locationId: Long?, @Body cameraZones: HashMap<String?, Any?>?
    ): Call<ApiResponse?>

    @GET("api/v1/locations/{locationId}/serialnumber/{partnerCameraSerialNumber}/cameraActivationStatus")
    fun getCameraActivationStatus(
        @Path("locationId") locationId: Long?, @Path("partnerCameraSerialNumber") cameraMAC: String?
    ): Call<ActivationStatusResponse?>

    @GET("api/v1/locations/{locationId}/features")
    fun getLocationFeatures(@Path("locationId") locationId: Long): Call<SecuritySystemEnvelope?>

    @POST("api/v1/locations/{locationId}/token")
    fun getTmsTokenForLocation(
        @Path("locationId") locationId: String?, @Body tmsTokenRequestSpec: TmsTokenRequestSpec?
    ): Call<GetTmsTokenRestResponse?>

    /**
     * Returning Response keeps a non-2xx status as a value the caller checks, instead of an
     * exception.
     */
    @POST("api/v1/logs")
    suspend fun logRequest(@Body body: ArrayList<KibanaLogRequest>): Response<ResponseBody>

    /**
     * Returning the model directly makes a non-2xx status throw an HttpException from the suspend
     * call.
     */
    @GET("api/v1/devices/{deviceId}/firmware")
    suspend fun getFirmwareUpdateDetails(@Path("deviceId") deviceId: Long): UnicornFirmwareUpdateDetailsResponse

    @POST("api/v1/devices/{deviceId}/firmware")
    suspend fun postFirmwareUpdateDetails1(@Path("deviceId") deviceId: Long): UnicornTransactionResponse

    /**
     * Suspend counterpart of createDevice below; both post the same DeviceCreateRequest to one
     * route.
     */
    @POST("api/v1/devices")
    suspend fun registerDevice(@Body requestBody: DeviceCreateRequest): TransactionRequest
    @POST("api/v1/devices")
    fun createDevice(@Body devicesRequest: DeviceCreateRequest): Call<TransactionRequest>

    @GET("api/v1/transactions/{transactionId}")
    fun getTransactions(@Path("transactionId") transactionId: String): Call<TransactionStatus?>

    @GET("api/v1/devices/{deviceId}/configurations")
    fun getDeviceConfiguration(@Path("deviceId") deviceId: Long): Call<CameraDevice?>

    @GET("api/v1/devices/{deviceId}/qosdetails")
    fun getQosDetails(@Path("deviceId") deviceId: Long): Call<UnicornGetQosDetails?>

    @PUT("api/v1/devices/{deviceId}")
    fun updateDevice(
        @Body updateDeviceRequest: DeviceUpdateRequest, @Path("deviceId") deviceId: String?
    ): Call<DeviceDataRequest>

    @PUT("api/v1/devices/tone")
    fun updateAppChimeAlert(@Body appChimeAlertRequest: PnsToneRequest): Call<ResponseBody>

    /**
     * Reads the FTUE list with a POST carrying the EntityRequest, while putFtueScreenList writes
     * entries back with PUT on the same path.
     */
    @POST("api/v1/ftue")
    fun getFtueScreenList(@Body requestBody: EntityRequest): Call<ArrayList<GetFTUEResponse>?>

    @PUT("api/v1/ftue")
    fun putFtueScreenList(@Body requestBody: List<EntityModuleRequest>?): Call<ResponseBody?>?

    @PUT("api/v1/locations/{locationID}/LocationFlags")
    fun updateCameraPartitionFtueFlag(
        @Path("locationID") locationId: String,
        @Query("cameraPartitionFTUE") state: Boolean?
    ): Call<ApiResponse?>

    /**
     * A null clipType drops the clipType query entirely; deviceId is an Int here, while most
     * device routes take Long or String.
     */
    @POST("api/v1/device/{deviceId}/imvDevice/{deviceSerialNumber}/triggerVoD")
    fun triggerMotionViewerVoD(
        @Path("deviceId") deviceId: Int,
        @Path("deviceSerialNumber") deviceSerialNumber: String?,
        @Query("clipType") clipType: String?,
        @Body userPinInfo: HashMap<String?, Any?>?
    ): Call<ApiResponse?>

    /**
     * The fixed entityModule=device query stays in the path string and is sent as given, so
     * callers supply only the two path values.
     */
    @GET("api/v1/snooze/notifications/entityModule/{entityModuleId}/entity/{entityId}?entityModule=device")
    fun getSnoozeNotificationDevices(
        @Path("entityModuleId") entityModuleId: Int, @Path("entityId") entityId: Long
    ): Call<ArrayList<EntityEvent>>

    @POST("api/v1/snooze/notifications")
    fun updateSnoozeNotificationDevices(@Body body: ArrayList<EntityRequest>): Call<ArrayList<EntityEvent>>

    /** The same update with the snooze screen's entries, which carry the snooze type and duration. */
    @POST("api/v1/snooze/notifications")
    fun updateSnoozeNotificationTypes(@Body body: ArrayList<EntityTypeRequest>): Call<ArrayList<EntityEvent>>

    /**
     * Retrofit's plain DELETE annotation cannot carry a body, so the generic HTTP annotation with
     * hasBody set sends the list.
     */
    @HTTP(method = "DELETE", path = "api/v1/snooze/notifications", hasBody = true)
    fun deleteSnoozeNotification(@Body body: ArrayList<EntityRequest>): Call<ResponseBody>

    @POST("api/v1/events")
    fun getUnicornAllEvents(@Body body: UnicornGetAllEventsRequest?): Call<GetAllEventsRestResponse?>

    @HTTP(method = "DELETE", path = "api/v1/clips", hasBody = true)
    fun deleteUnicornClips(@Body body: ArrayList<ClipsDeleteRequest>): Call<ArrayList<DataResponse>>

    /**
     * The url argument, when absolute, replaces the base URL, and Streaming leaves the body
     * unbuffered, so the caller must read and close the ResponseBody.
     */
    @Streaming
    @GET
    fun getDownloadUnicornClip(@Url url: String?): Call<ResponseBody>

    /**
     * Reads the name-value list that putPrivacyAcceptance writes to the same path.
     */
    @GET("api/v1/users/accept")
    fun getPrivacyAcceptanceResponse(): Call<ArrayList<NameValuePair?>?>

    @PUT("api/v1/users/accept")
    fun putPrivacyAcceptance(@Body body: ArrayList<NameValuePair?>?): Call<ApiResponse?>

    @POST("api/v1/events/eventtypes/count")
    fun getUnicornClipsCalendar(@Body body: UnicornClipCalendarRequest?): Call<ArrayList<CalendarClipCount?>?>

    @GET("api/v1/events/filters")
    fun getUnicornFilters(): Call<UnicornFiltersRestResponse?>

    @POST("api/v1/servicelevel/informations")
    fun getServiceLevelInfoRequest(@Body body: ArrayList<EntityRequest>): Call<ArrayList<ServiceLevel>>

    @POST("api/v1/devices/{deviceId}/feedback")
    fun postActivityFeedback(
        @Path("deviceId") deviceId: String?, @Body body: MediaFeedbackRequest?
    ): Call<ApiResponse?>

    @DELETE("api/v1/devices/{deviceId}/feedback")
    fun deleteFeedbackData(@Path("deviceId") deviceId: String?): Call<ResponseBody?>

    @DELETE("api/v1/devices/{deviceId}")
    fun deleteDevice(@Path("deviceId") deviceId: String?): Call<ApiResponse?>
    /**
     * Shares the snapshots path with getLatestSnapshotInfoRequest but adds id and emeaflag
     * queries, e.g. ?id=abc&emeaflag=false.
     */
    @GET("api/v1/devices/{deviceId}/snapshots")
    suspend fun getUnicornSnapshot(
        @Path("deviceId") deviceId: Long,
        @Query("id") mediaId: String,
        @Query("emeaflag") isEmeaflag: Boolean
    ): Response<ClipAndSnapshotUrlResponse>

    /**
     * Same query shape and response type as getUnicornSnapshot, on the clips path.
     */
    @GET("api/v1/devices/{deviceId}/clips")
    suspend fun getGen5ClipUrl(
        @Path("deviceId") deviceId: Long,
        @Query("id") mediaId: String,
        @Query("emeaflag") isEmeaflag: Boolean
    ): Response<ClipAndSnapshotUrlResponse>

    @GET("api/v1/devices/{deviceId}/snapshots")
    fun getLatestSnapshotInfoRequest(
            @Path("deviceId") deviceId: Long
    ): Call<ClipAndSnapshotUrlResponse>

    /**
     * This path and ap/scan lack the api/v1 prefix, so they resolve to a different route under the
     * Retrofit instance's base URL.
     */
    @POST("ap/provision")
    suspend fun postGen5InviteToken(@Body requestBody: InviteTokenBody): Response<ResponseBody>

    @GET("ap/scan")
    suspend fun fetchGen5WifiList(): WifiListResponse

    @POST("api/v1/devices/partners/information")
    suspend fun getPelvoVikAccountInfo(@Body requestBody: PelvoVikAccountInfoRequest): Response<PelvovikAccountInfo>
    @GET("api/v1/notificationLists")
    fun getNotificationList(): Call<GetNotificationListResponse>

    @POST("api/v1/partners/devices")
    suspend fun fetchPelvovikGen5DeviceList(@Body reqBody: PelvovikGen5FetchDeviceListRequestBody): Response<ArrayList<PelvovikGen5DeviceItem>>

    /**
     * Same route and return type as fetchPelvovikGen5DeviceList; only the body type differs, so
     * the body decides what the server receives.
     */
    @POST("api/v1/partners/devices")
    suspend fun gen5MigrationEnd(@Body requestBody: Gen5MigrationRequestBody): Response<ArrayList<PelvovikGen5DeviceItem>>

    @POST("api/v1/devices/migration")
    suspend fun gen5Migration(@Body requestBody: Gen5MigrationRequestBody): Response<ResponseBody>

    /**
     * Same token route as getTmsTokenForLocation, as a suspend call with Gen5 body and response
     * types.
     */
    @POST("api/v1/locations/{locationId}/token")
    suspend fun syncGen5Token(
        @Path("locationId") locationId: String?,
        @Body reqBody: PelvovikGen5TokenRequestBody
    ): Response<PelvovikGen5ProvisioningTokenResponse>

    /**
     * Uses the singular location segment, unlike the locations routes elsewhere in this interface.
     */
    @POST("api/v1/location/{locationID}/Notification")
    fun postNotification(
            @Path("locationID") locationId: Long?,
            @Body notificationList: NotificationRequest
    ): Call<ApiResponse>

    /**
     * sync is a non-null Boolean, so every call sends sync=true or sync=false.
     */
    @GET("api/v1/devices/{deviceId}/status")
    fun getDeviceStatus(
        @Path("deviceId") deviceId: Int, @Query("sync") sync: Boolean
    ): Call<DeviceInfo2>

}
