/*
 * Keeps app-wide camera state in one singleton and wraps the camera REST calls around it. The
 * camera list lives in cameraListLiveData. fetchCameraList sends a request through RequestManager,
 * and onCompleted gets the reply. Any read through getCameraListLiveData while the list is empty
 * starts such a fetch. SignalR events registered in init arrive in onResponse2, which copies the
 * list, edits the matching camera and posts the copy. Configuration requests follow the same
 * request path: Loading is posted first, then onCompleted or the error hooks post the outcome on
 * the two configuration LiveData. The remaining methods are blocking Retrofit calls returning
 * Result, suspend calls, or enqueued calls that answer through callbacks.
 */
package app.camera2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import api.request.GenericOperationRequest
import api.request.DeviceCreateRequest
import api.request.DeviceConfigurationRequest
import api.request.DeviceUpdateRequest
import api.request.EntityRequest
import api.request.ServiceLevelInfoRequest
import app.api.ApiConstants
import app.cache.CacheProvider
import app.camera.device.OperationState
import app.camera.device.OperationStateHolder
import app.camera.util.CameraConfigUtils
import app.devices.DeviceApiManager
import app.devices.LocationDevicesCallback
import app.devices.query.LocationDevicesQuery
import lannovex.Gen5MigrationRequestBody
import lannovex.PelvoVikAccountInfoRequest
import lannovex.PelvovikGen5FetchDeviceListCustomInfo
import lannovex.PelvovikGen5FetchDeviceListRequestBody
import lannovex.PelvovikGen5ProvisioningTokenResponse
import app.gen5.TokenRequestBody
import app.gen5.invite.InviteTokenBody
import app.gen5.model.PelvovikAccountInfo
import pelvovik.WifiListEntry
import app.gen5.model.WifiListResponse
import app.model2.CameraDevice
import app.model2.ClipAndSnapshotUrlResponse
import app.model2.DeviceStatus
import app.model2.DeviceStatusResponse
import app.model2.DeviceStatusType
import app.model2.EntityEvent
import app.model2.RegisterDeviceResponse
import app.model2.ServiceLevel
import app.model2.UnicornDeviceUpdateResponse
import app.model2.UnicornFirmwareUpdateDetailsResponse
import app.model2.UnicornGetQosDetails
import app.model2.UnicornTransactionResponse
import app.network.ApiServiceFactory
import app.network.ContextBypassException
import app.api.error.ApiFailedException
import app.api.error.DataParseException
import app.network.request.RequestListener
import app.network.request.RequestManager
import app.partner.BareRequest
import app.partner.LocationDevicesRequest
import app.response.CameraListResponse
import app.response.GetPartnerCameraStatusResponse
import session.SessionManager
import app.signalr.SignalRListener
import app.snapshot.SnapshotPayload
import model.CachedData
import app.util.DeviceUtils
import logging.Logger2
import camera.model.CameraType
import camera.model.FieldOfView
import camera.model.FirmwareUpgradeState
import camera.model.SpeakerVolume
import camera.model.MotionSensitivity
import com.caldeto.tc2.core.data.model.BaseRequestModel
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.data.model.Location
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.utils.BitmapCallback
import com.caldeto.tc2.core.utils.DateTimeUtils
import com.caldeto.tc2.core.utils.DispatcherType
import com.caldeto.tc2.core.utils.EventsBroadcaster
import com.caldeto.tc2.core.utils.ImageUtils
import com.caldeto.tc2.home.data.model.response.HomeCardDevice
import com.caldeto.tc2.network.camera.ICameraManager
import com.caldeto.tc2.network.devices.IDeviceApiManager
import com.caldeto.tc2.network.signalr.models.SignalRConnectivityResponse
import com.caldeto.tc2.network.signalr.models.SignalREventResponse
import com.caldeto.tc2.network.signalr.models.SignalRPrivacyResponse
import com.caldeto.tc2.network.signalr.models.SignalRSnoozeResponse
import com.caldeto.tc2.video.camera.data.model.response.CameraStatusInfo
import com.caldeto.tc2.video.model.camera.AVStreamConfiguration
import com.caldeto.tc2.video.model.camera.Camera
import com.caldeto.tc2.video.model.camera.CropDetails
import com.caldeto.tc2.video.model.camera.DoorBell
import com.caldeto.tc2.video.model.camera.GarmeTraCamera
import com.caldeto.tc2.video.model.camera.GeometryDetails
import com.caldeto.tc2.video.model.camera.ICamera
import com.caldeto.tc2.video.model.camera.PelvovikGen5Doorbell
import com.caldeto.tc2.video.model.camera.UnicornCamera
import com.caldeto.tc2.video.model.camera.Volumes
import com.caldeto.tc2.video.model.device.Capabilities
import com.caldeto.tc2.ellefen.data.model.response.PelvovikGen5DeviceItem
import com.caldeto.tc2.ellefen.modal.PelvovikMigrationState
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * A Kotlin object, so the fields below are one instance shared by every screen. The event jobs
 * started in init run on the IO dispatcher, while screens read the same fields from the main
 * thread.
 */
object CamerasManager : RequestListener, SignalRListener {
    @JvmField
    val TAG: String = CamerasManager::class.java.simpleName

    /** The manager itself, as some screens reach it. */
    val instance: CamerasManager
        get() = this

    /**
     * reset() leaves this flag alone, as it does the snooze list, the service levels and the
     * loaded configuration.
     */
    var isMasterModeEnabled: Boolean = false
    var isInitialized: Boolean = false

    /**
     * Replaced whole by setCameraIds and set to null by reset. Being a HashSet, duplicate device
     * ids from the home cards collapse to one entry.
     */
    var cameraIds: HashSet<Long>? = null
    @JvmField
    var serviceLevelInfoList: ArrayList<ServiceLevel>? = null
    /**
     * The last list from the snooze notification call, replaced whole on each success. It is null
     * until the first success and keeps its old value when a call fails.
     */
    var snoozeDevices: ArrayList<EntityEvent>? = null
    /**
     * Created empty by refreshCameraStates and set to null by reset. While it is null,
     * initPartnerCameraStatuses stores nothing into it.
     */
    var cameraStatusMap: HashMap<Long, CameraStatusInfo>? = null
    /**
     * Keyed by device id like cameraStatusMap, and created and cleared by the same two methods.
     */
    var invitationViewerCameraStatusMap: HashMap<Long, CameraStatusInfo>? = null

    /** The partner camera statuses (cameraStatusMap). */
    var partnerCameraStatuses: HashMap<Long, CameraStatusInfo>?
        get() = cameraStatusMap
        set(value) {
            // Both names use one backing field, so reset's null assignment through
            // partnerCameraStatuses also empties cameraStatusMap.
            cameraStatusMap = value
        }

    /** The statuses of cameras shared with this user as a viewer (invitationViewerCameraStatusMap). */
    var viewerCameraStatuses: HashMap<Long, CameraStatusInfo>?
        get() = invitationViewerCameraStatusMap
        set(value) {
            invitationViewerCameraStatusMap = value
        }

    /** Finds and downloads snapshots of cameras known by serial number (getSnapshotUrl). */
    val thumbnailDownloadRequest = ThumbnailDownloadRequest()

    /** Asks a camera to capture a new snapshot: a control operation (home.do.clipcapture). */
    @JvmStatic
    fun requestSnapshot(request: GenericOperationRequest): Result<UnicornTransactionResponse?> = controlCamera(request)

    /** The snapshot URL of one event of a camera (device id and media id). */
    suspend fun fetchUnicornSnapshot(deviceId: Long, mediaId: String): Result<ClipAndSnapshotUrlResponse?> =
        getUnicornSnapshot(deviceId, mediaId)

    /** Looks up the snapshot URL of an event (device and media id) and hands it to [callback]. */
    suspend fun loadSnapshotEventUrl(deviceId: Long, mediaId: String, callback: app.video.callback.ResultCallback) {
        // A Loading result matches the else branch, and then the callback is never called. A
        // success with a null body is reported under the same failure code as an error result,
        // with a DataParseException.
        when (val result = fetchUnicornSnapshot(deviceId, mediaId)) {
            is Result.Success -> {
                val data = result.data
                if (data != null) callback.onSuccess(data) else callback.onFailure5(1081, DataParseException())
            }
            is Result.Error -> callback.onFailure5(1081, result.exception)
            else -> Unit
        }
    }

    /**
     * The configuration of the camera last requested through requestUnicornDeviceConfiguration. It
     * is set to null when a request starts and to the reply in onConfigurationCompleted.
     * controlConfiguredUnicornCamera takes its device id from here.
     */
    @JvmField
    var unicornConfiguration: CameraDevice? = null

    fun getUnicornConfiguration(): CameraDevice? = unicornConfiguration
    /**
     * Stays at the last requested id, and is 0 before any request. getFirmwareUpdateDetails and
     * postFirmwareUpdateDetails send it, so they act on that camera.
     */
    var requestedUnicornCameraId: Long = 0

    /** The camera whose motion areas are being edited (the camera being set, its zones); null when none is. */
    val selectedCamera: SelectedCamera?
        get() = unicornConfiguration?.let { SelectedCamera(it.zones, null) }

    /**
     * Posted only by the OTA.NOTIFICATION branch of onResponse2, with the camera whose upgrade
     * state was just changed. The posted value is null when no listed camera has the event's id.
     */
    val cameraLiveData = MutableLiveData<ICamera>()

    // Reading the list triggers a fetch while no value has been loaded yet
    @JvmField
    val cameraListLiveData: MutableLiveData<List<ICamera>> = MutableLiveData()

    /**
     * The fetch is asynchronous, so value is still null when this returns. Every read made before
     * the reply lands starts another request. Two quick lookups through getCameraByDeviceId, for
     * example, send two camera list requests.
     */
    fun getCameraListLiveData(): MutableLiveData<List<ICamera>> {
        if (cameraListLiveData.value == null) {
            fetchCameraList()
        }
        return cameraListLiveData
    }

    /**
     * Holds Loading, then Success with the configuration or an Error, for the last requested
     * camera. It is written with postValue, so observers see it on the main thread and may see
     * only the newest of several quick posts.
     */
    @JvmField
    val configurationLiveData = MutableLiveData<Result<CameraDevice>>()
    /**
     * Follows configurationLiveData step by step, but carries Success(true) instead of the
     * configuration. It is a var, so assigning a new instance leaves existing observers attached
     * to the old one.
     */
    @JvmField
    var configurationStatusLiveData = MutableLiveData<Result<Boolean>>()
    /**
     * Status of opening a notification's camera: Loading while its configuration is fetched
     * (MainFragment.startUnicornWatchLiveStreamActivity).
     */
    @JvmField
    val cameraStatusLiveData = MutableLiveData<Result<*>>()

    /**
     * Keyed by configDeviceId. fetchUnicornDeviceConfiguration answers from it without a request
     * when an entry exists and forceRefresh is false.
     */
    val unicornCameraCache = HashMap<Long, UnicornCamera>()
    /**
     * Holds download calls by caller identifier only while they run, because both outcomes of
     * downloadUnicornClip remove the key. A second download under the same identifier replaces the
     * first in the map.
     */
    val activeDownloads = HashMap<String, Call<ResponseBody>>()

    /**
     * Runs once, on first access of the object. Each registration ties one SignalR object type to
     * this listener. The same five strings are the cases matched in onResponse2.
     */
    init {
        Logger2.info(TAG, "CamerasManager in init method")
        Logger2.debug(TAG, "subscribeForSignalR")
        EventsBroadcaster.startCallJob("SNAPSHOTREADY", DispatcherType.IO, this)
        EventsBroadcaster.startCallJob("HOME.DO.PRIVACY", DispatcherType.IO, this)
        EventsBroadcaster.startCallJob("SIMPLEOFFLINEONLINESTATUS", DispatcherType.IO, this)
        EventsBroadcaster.startCallJob("SNOOZEENTITY", DispatcherType.IO, this)
        EventsBroadcaster.startCallJob("OTA.NOTIFICATION", DispatcherType.IO, this)
    }

    @JvmStatic
    fun getSnapshotUrl(deviceId: Long, mediaId: String, callback: (Bitmap?) -> Unit) {
        // The snapshot URL lookup and the image download both block, so they run on IO. Error, a
        // missing URL and a failed download all call back with null on the main scope. A Loading
        // result only logs, and the callback is not called then.
        CoroutineScope(Dispatchers.IO).launch {
            when (val result = getUnicornSnapshot(deviceId, mediaId)) {
                is Result.Error -> MainScope().launch { callback(null) }
                is Result.Loading -> Logger2.debug(TAG, "[unicorn SnapshotUrl]: for $deviceId")
                is Result.Success -> {
                    val snapshotUrl = result.data?.url
                    if (snapshotUrl != null) {
                        val bitmap = try {
                            // use closes the stream even when decoding throws. decodeStream
                            // returns null for data it cannot decode, and that case then skips the
                            // cache like a failed download.
                            URL(snapshotUrl).openStream().use { BitmapFactory.decodeStream(it) }
                        } catch (e: IOException) {
                            Logger2.error(TAG, "[UnicornClipSnapshot] image fetch failed: ${e.message}")
                            null
                        }
                        if (bitmap != null) {
                            // The image is cached as base64 inside SnapshotPayload JSON with an
                            // empty timestamp. It is keyed by mediaId, while loadCachedSnapshot
                            // looks entries up by device id.
                            val bitmapString: String = ImageUtils.bitmapToBase64(bitmap)
                            val cacheResponse = SnapshotPayload(bitmapString, "")
                            val cache = CacheProvider().cache
                            if (cache != null) {
                                cache.put(mediaId, Gson().toJson(cacheResponse))
                            }
                        }
                        MainScope().launch { callback(bitmap) }
                    } else {
                        Logger2.debug(TAG, "[UnicornClipSnapshot] api  request failed")
                        MainScope().launch { callback(null) }
                    }
                }
            }
        }
    }

    @JvmStatic
    fun fetchSnoozeNotifications() {
        // Without a current location no call is made, and nothing below runs.
        val location: Location = SessionManager.getCurrentLocation() ?: run {
            Logger2.debug(TAG, "Location is null")
            return
        }
        // This request object is only used for its retry count in RestResultCallback. The call
        // itself is sent with 1 and the location id.
        val entityListRequest = EntityRequest(location.getLocationID(), 1)
        val call: Call<ArrayList<EntityEvent>> =
            ApiServiceFactory.getUnicornRestService(ICameraManager::class.java).getSnoozeNotificationDevices(
                    1, location.getLocationID()
                )
        val resultCallback: RestResultCallback =
            object : RestResultCallback(entityListRequest.getmNumberOfRetries()) {
                override fun onSuccess(responseData: Any?) {
                    snoozeDevices = responseData as ArrayList<EntityEvent>?
                    snoozeDevices?.let {
                        // The flag is cleared before the loop, so only this report's entries can
                        // raise it again. Only the last entry passes updateLiveData true, so the
                        // list is posted once per report: with 3 entries, index 2 posts. An empty
                        // report posts nothing and leaves the flag false.
                        isMasterModeEnabled = false
                        for ((index, snoozeModel) in it.withIndex()) {
                            updateCameraConfig(
                                snoozeModel.deviceId ?: -1L,
                                snoozeModel.masterMode ?: -1,
                                (snoozeModel.snoozeState?.lowercase() == "on"),
                                (index == (snoozeDevices?.size
                                    ?: 1) - 1), snoozeModel.cameraMode ?: -1
                            )
                        }
                    }
                    Logger2.debug(TAG, "Response is success $snoozeDevices ${snoozeDevices?.size}")
                }

                // Failures only log, and snoozeDevices keeps the previous report.
                override fun onFailed(responseData: String?) {
                    Logger2.debug(TAG, "Response is null $responseData")
                }

                override fun onApiFailure(exception: ApiFailedException) {
                    Logger2.debug(TAG, "Get Snooze Notification devices api exception")
                }
            }
        // Returns before the reply, so the cameras' notification flags change some time after this
        // method ends.
        call.enqueue(resultCallback)
    }

    /**
     * isMasterModeEnabled is only ever raised here; the snooze list and snooze events clear it
     * first, so it is true while any entry of the latest report has masterMode 1.
     */
    fun updateCameraConfig(cameraId: Long, masterMode: Int, disableNotifications: Boolean, updateLiveData : Boolean, cameraMode: Int) {
        if (!isMasterModeEnabled)
            isMasterModeEnabled = masterMode == 1

        // Reading cameraListLiveData while its value is null starts fetchCameraList. In that
        // case no camera is found and nothing is changed.
        val cameras = getCameraListLiveData().value ?: emptyList()
        val mutableCameras = cameras.toMutableList()

        // Cameras are matched by deviceType against the id. The -1 passed for an entry without
        // deviceId matches only a camera whose deviceType is -1.
        val cameraIndex = mutableCameras.indexOfFirst { camera -> camera.deviceType.toLong() == cameraId }
        // indexOfFirst gives -1 when nothing matches, and this check skips the edit in that case.
        if (cameraIndex >= 0 && cameraIndex < mutableCameras.size) {
            // The camera objects are shared with the list currently held by cameraListLiveData.
            // This edit is therefore visible to readers at once, but observers are notified only
            // when updateLiveData posts a new list.
            mutableCameras[cameraIndex].cameraInfo?.configuration?.isNotificationDisabled = disableNotifications
            mutableCameras[cameraIndex].cameraInfo?.configuration?.cameraMode = cameraMode
        }

        // This posts even when nothing matched. If the list was still null, an empty list is
        // posted, and from then on getCameraListLiveData no longer sees null and stops starting
        // fetches.
        if (updateLiveData)
            cameraListLiveData.postValue(mutableCameras.toList())
    }

    /**
     * Blocks the calling thread for the whole request. A non-2xx reply becomes Error with the HTTP
     * message, and an empty body becomes DataParseException. Any exception from building or
     * running the call is caught and returned as Error.
     */
    @JvmStatic
    fun getUnicornDeviceConfig(deviceConfigRequest: DeviceConfigurationRequest): Result<CameraDevice> {
        Logger2.info(TAG, "Enter getUnicornDeviceConfig")
        Logger2.info(TAG, "getUnicornDeviceConfig deviceId=" + deviceConfigRequest.deviceId)
        return try {
            val call: Call<CameraDevice?> = ApiServiceFactory.getUnicornRestService(ICameraManager::class.java).getDeviceConfiguration(deviceConfigRequest.deviceId)
            val response: Response<CameraDevice?> = call.execute()
            if (!response.isSuccessful) {
                Result.Error(Exception(response.message()))
            } else {
                val deviceConfig = response.body()
                if (deviceConfig != null) {
                    // The reply's deviceId is overwritten with the requested id, so a success
                    // always carries the id that was asked for.
                    deviceConfig.deviceId = deviceConfigRequest.deviceId
                    Result.Success(deviceConfig)
                } else {
                    Result.Error(DataParseException())
                }
            }
        } catch (e: Exception) {
            Logger2.error(TAG, "getUnicornDeviceConfig caught exception: ${e.message}")
            Result.Error(e)
        }
    }

    @JvmStatic
    fun hasAccountOnTest(): Boolean {
        // False while serviceLevelInfoList is null, which is the case before
        // getServiceLevelInfoRequest first stores a reply. serviceType is the extension at the end
        // of this file and reads serviceLevelId.
        return serviceLevelInfoList?.any {
            it.serviceType == DeviceStatusType.ACCOUNT_ON_TEST.id
        } ?: false
    }

    @JvmStatic
    fun hasDispatchEvents(): Boolean {
        return serviceLevelInfoList?.any {
            it.serviceType == DeviceStatusType.DISPATCH_EVENTS.id
        } ?: false
    }

    @JvmStatic
    /** Delivers a snapshot read from (or written to) the disk cache. */
    fun deliverSnapshot(h: model.CachedData, callback: BitmapCallback, isGen5: Boolean) =
        deliverSnapshot(SnapshotPayload(h.base64Image, h.timestamp), callback, isGen5)

    fun deliverSnapshot(
        h: SnapshotPayload,
        callback: BitmapCallback
        , isGen5: Boolean
    ) {
        // A null base64Image still reaches the callback, with a null bitmap. decodeByteArray also
        // gives null for bytes that are not an image.
        var bitmap: Bitmap? = null
        if (h.base64Image != null) {
            val photoBytes = Base64.decode(h.base64Image, Base64.DEFAULT)
            bitmap = BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.size)
        }

        val dateTime = h.timestamp
        // Gen5 timestamps must be UTC text in the form yyyy-MM-ddTHH:mm:ssZ, with a literal Z.
        // They are re-rendered in DateTimeUtils' date format, time format and time zone, joined by
        // a space.
        val timestamp = if (isGen5) {
            try {
                val simpleDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
                simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                val date = simpleDateFormat.parse(dateTime)
                val snapshotDateFormat = DateTimeUtils.getDateFormat() + " " + DateTimeUtils.getTimeFormat()
                val simpleDateFormat1: DateFormat = SimpleDateFormat(snapshotDateFormat, Locale.getDefault())
                simpleDateFormat1.timeZone = DateTimeUtils.getTimeZone()
                simpleDateFormat1.format(date)
            } catch (e: ParseException) {
                Logger2.error("g", "Exception while parsing date format ${e.message}")
                "null"
            }
        } else {
            // Timestamps of other cameras are converted by DateTimeUtils.convertDateTime, with UTC
            // as the source zone.
            DateTimeUtils.convertDateTime(TimeZone.getTimeZone("UTC"), dateTime)
        }

        Logger2.debug(TAG, "onUnicornSnapshotResponse: timestamp: $timestamp")

        // The callback always runs on the main scope, even when this method was called from an IO
        // coroutine such as loadCachedSnapshot's.
        MainScope().launch {
            callback.onSnapshotReceived(bitmap, timestamp)
        }
    }

    @JvmStatic
    fun controlConfiguredUnicornCamera(request: GenericOperationRequest): Result<UnicornTransactionResponse?> {
        // Long?.toString() of a missing configuration gives the text "null", so that id is sent.
        // With configuration deviceId 42, a request with "" goes out as "42". The request is then
        // no longer "", so controlCamera does not come back here a second time.
        request.deviceId = unicornConfiguration?.deviceId.toString()
        return controlCamera(request)
    }

    @JvmStatic
    fun controlCamera(request: BaseRequestModel): Result<UnicornTransactionResponse?> {
        // A settings request that names no camera ("") is for the camera whose configuration is loaded.
        if ((request as? GenericOperationRequest)?.deviceId == "") return controlConfiguredUnicornCamera(request)
        // The cast on the next line is unchecked. Every caller here passes a
        // GenericOperationRequest.
        Logger2.info(TAG, "Enter controlCamera")
        val controlRequest = request as GenericOperationRequest
        Logger2.debug(TAG, "controlCamera operation=${controlRequest.operationId}")
        // Outcomes: a 2xx with a body returns that body. A 204 returns an empty transaction
        // response, and any other 2xx without a body returns DataParseException. A non-2xx returns
        // the HTTP message. ContextBypassException becomes an empty Exception, and any other
        // exception is wrapped as thrown.
        return try {
            val apiService = ApiServiceFactory.getUnicornRestService(ICameraManager::class.java)
            // A fresh UUID for each call, so sending the same request twice makes two
            // transactions.
            val transactionId = UUID.randomUUID().toString()
            val response = apiService.controlUnicornCamera(controlRequest.deviceId, controlRequest, transactionId).execute()
            if (response.isSuccessful) {
                if (response.body() != null) {
                    Result.Success(response.body())
                } else if (response.code() == 204) {
                    // Retrofit gives a null body for 204, so without this branch a 204 would fall
                    // through to DataParseException.
                    Result.Success(UnicornTransactionResponse("", JsonObject()))
                } else {
                    Result.Error(DataParseException())
                }
            } else {
                Result.Error(Exception(response.message()))
            }
        } catch (e: ContextBypassException) {
            // Caught before the general handler. The Error holds a new empty Exception, not e, so
            // callers cannot see the cause.
            Logger2.error(TAG, "controlCamera caught cache clear exception")
            Result.Error(Exception())
        } catch (e: Exception) {
            Logger2.error(TAG, "controlCamera caught exception: ${e.message}")
            Result.Error(e)
        }
    }

    /**
     * The camera of the current list with this device id, as the settings screens use it.
     */
    @JvmStatic
    fun getUnicornCameraByDeviceId(deviceId: Long): app.camera.device.CameraDevice? =
        getCameraByDeviceId(deviceId) as? app.camera.device.CameraDevice

    @JvmStatic
    fun getUnicornCameraByDeviceId(deviceId: Int): app.camera.device.CameraDevice? =
        getUnicornCameraByDeviceId(deviceId.toLong())

    /**
     * Sends a camera request (operation, clip capture, privacy) and returns its result.
     */
    @JvmStatic
    fun executeRequest(request: BaseRequestModel): Result<UnicornTransactionResponse?> = controlCamera(request)

    /**
     * Fetches the snapshot of one clip or motion event of a camera; the bitmap (null on failure)
     * goes to the callback on the main thread.
     */
    @JvmStatic
    fun loadSnapshot(deviceId: Long, mediaId: String, callback: (Bitmap?) -> Unit) = getSnapshotUrl(deviceId, mediaId, callback)

    @JvmStatic
    fun loadSnapshot(deviceId: Int, mediaId: String, callback: (Bitmap?) -> Unit) = getSnapshotUrl(deviceId.toLong(), mediaId, callback)

    /**
     * Ends the notification snooze of a camera (the snooze entry is deleted on the server); the
     * listener gets the outcome.
     */
    @JvmStatic
    fun snoozeCamera(deviceId: Long, masterMode: Int, listener: CompletionListener) =
        deleteSnoozeNotification(deviceId, masterMode, listener)

    @JvmStatic
    fun fetchDeviceConfig(request: DeviceConfigurationRequest): Result<CameraDevice> = getUnicornDeviceConfig(request)

    /**
     * toInt keeps only the low 32 bits of the Long, so an id of 4294967297 is sent as 1.
     */
    @JvmStatic
    fun fetchDeviceStatus(deviceId: Long, isRefresh: Boolean): Result<DeviceStatus?> = getDeviceStatus(deviceId.toInt(), isRefresh)

    /**
     * Starts the configuration fetch of one Unicorn camera; the result arrives on
     * configurationLiveData.
     */
    @JvmStatic
    fun fetchUnicornConfiguration(deviceId: Long) = requestUnicornDeviceConfiguration(deviceId)

    @JvmStatic
    fun fetchUnicornConfiguration(deviceId: Int) = requestUnicornDeviceConfiguration(deviceId.toLong())

    /**
     * Delivers the camera's cached snapshot to the callback (the newest one is fetched when none
     * is cached); true when the request was started.
     */
    @JvmStatic
    /** Same as requestSnapshot (the detection areas screen asks for the camera image by this name). */
    fun requestImage(deviceId: Long, callback: BitmapCallback, isGen5: Boolean): Boolean =
        requestSnapshot(deviceId, callback, isGen5)

    /**
     * Returns true straight away, before anything is fetched. The image reaches callback only
     * through FetchImageCoroutine, which gets the launched coroutine's scope as its first
     * argument.
     */
    fun requestSnapshot(deviceId: Long, callback: BitmapCallback, isGen5: Boolean): Boolean {
        CoroutineScope(Dispatchers.IO).launch { FetchImageCoroutine(this, deviceId, callback, isGen5).run() }
        return true
    }

    @JvmStatic
    fun requestSnapshot(deviceId: Int, callback: BitmapCallback, isGen5: Boolean): Boolean =
        requestSnapshot(deviceId.toLong(), callback, isGen5)

    /**
     * Sends one camera operation and reports its result; the microphone and speaker switches of
     * the live view use it.
     */
    @JvmStatic
    fun checkCamera(request: GenericOperationRequest): Result<UnicornTransactionResponse?> = controlCamera(request)

    /**
     * A null request returns Error("no operation") without any network call.
     */
    @JvmStatic
    fun performCameraOperation(request: GenericOperationRequest?): Result<UnicornTransactionResponse?> =
        if (request == null) Result.Error(Exception("no operation")) else controlCamera(request)

    @JvmStatic
    fun setCameraIds(homeCardDevices: List<HomeCardDevice>) {
        // Only home cards with deviceType 7 or 9 are kept, and their deviceIds replace the whole
        // previous set. An input with none of these types gives an empty set, not null.
        val homeCardDevicesFilteredList = ArrayList<HomeCardDevice>()
        for (d in homeCardDevices) {
            if (d.deviceType == 7 || d.deviceType == 9)
                homeCardDevicesFilteredList.add(d)
        }

        val ids = ArrayList<Long>()
        for (filterDev in homeCardDevicesFilteredList)
            ids.add(filterDev.deviceId)

        cameraIds = HashSet(ids)
    }

    @JvmStatic
    fun updateSnoozeNotification(snoozeNotification: EntityRequest) {
        if (SessionManager.getCurrentLocation() == null) {
            Logger2.debug(TAG, "Location is null")
            return
        }
        val snoozeNotificationList = ArrayList<EntityRequest>()
        snoozeNotificationList.add(snoozeNotification)
        // The single request goes out as a one-element list. On success the whole snooze list is
        // fetched again, so camera flags change only after that second reply.
        val call: Call<ArrayList<EntityEvent>> = ApiServiceFactory.getUnicornRestService(ICameraManager::class.java).updateSnoozeNotificationDevices(snoozeNotificationList)
        val resultCallback: RestResultCallback = object : RestResultCallback(snoozeNotification.getmNumberOfRetries()) {
            override fun onSuccess(responseData: Any?) {
                fetchSnoozeNotifications()
            }

            override fun onFailed(responseData: String?) {
                Logger2.debug(TAG, "Response is null $responseData")
            }

            override fun onApiFailure(exception: ApiFailedException) {
                Logger2.debug(TAG, "Update Snooze Notification devices api exception")
            }
        }
        call.enqueue(resultCallback)
    }

    /**
     * Whether the camera event connection (SignalR) is up; the camera list then ends a camera's
     * snooze with an entity command (sendRequest) instead of the snooze delete call.
     */
    @JvmField
    var connected = false

    /** Sends an entity command (a snooze "on"/"off" of a camera or location) to the server. */
    @JvmStatic
    fun sendRequest(request: api.request.EntityTypeRequest) = updateSnoozeNotification(request)

    /** The snooze screen's update (snooze type and duration per entry); reloads the snooze list on success. */
    @JvmStatic
    fun updateSnoozeNotification(snoozeNotification: api.request.EntityTypeRequest) {
        if (SessionManager.getCurrentLocation() == null) {
            Logger2.debug(TAG, "Location is null")
            return
        }
        val snoozeNotificationList = ArrayList<api.request.EntityTypeRequest>()
        snoozeNotificationList.add(snoozeNotification)
        // Same flow as the EntityRequest overload above, but sent to updateSnoozeNotificationTypes
        // with EntityTypeRequest entries.
        val call: Call<ArrayList<EntityEvent>> = ApiServiceFactory.getUnicornRestService(ICameraManager::class.java).updateSnoozeNotificationTypes(snoozeNotificationList)
        val resultCallback: RestResultCallback = object : RestResultCallback(snoozeNotification.getmNumberOfRetries()) {
            override fun onSuccess(responseData: Any?) {
                fetchSnoozeNotifications()
            }

            override fun onFailed(responseData: String?) {
                Logger2.debug(TAG, "Response is null $responseData")
            }

            override fun onApiFailure(exception: ApiFailedException) {
                Logger2.debug(TAG, "Update Snooze Notification devices api exception")
            }
        }
        call.enqueue(resultCallback)
    }

    @JvmStatic
    /** Same as updateDevice (the camera settings screens call it by this name). */
    fun updateDevice2(request: DeviceUpdateRequest): Result<UnicornDeviceUpdateResponse> = updateDevice(request)

    /**
     * Blocking, with no try around execute, so network exceptions reach the caller. A 2xx with a
     * body returns Success(body). A 204 returns Success(UnicornDeviceUpdateResponse(0)). Anything
     * else, including a null call, returns Error with the HTTP message, or with a null message
     * when there is no response.
     */
    fun updateDevice(request: DeviceUpdateRequest): Result<UnicornDeviceUpdateResponse> {
        val call: Call<UnicornDeviceUpdateResponse>? =
            ApiServiceFactory.getUnicornRestService(ICameraManager::class.java).updateDevice(request, request.getDeviceId())
        val response: Response<UnicornDeviceUpdateResponse>? = call?.execute()
        return if (response != null && response.isSuccessful && response.body() != null) {
            Result.Success(response.body()!!)
        } else if (response != null && response.code() == 204) {
            Result.Success(UnicornDeviceUpdateResponse(0))
        } else {
            Result.Error(Exception(response?.message()))
        }
    }

    /**
     * fetchUnicornDeviceConfiguration reports every network outcome through here, so those
     * callbacks run on the main scope. Its cache hit calls the callback directly instead, on the
     * caller's thread.
     */
    private fun postCameraResult(
        success: Boolean,
        cameraSettings: OperationStateHolder,
        callback: DeviceConfigurationCallback
    ) {
        MainScope().launch {
            callback.onConfigurationFetched(success, cameraSettings)
        }
    }

    /**
     * The caller's tablet flag goes along with the request. A non-2xx reply, or a 2xx without a
     * body, becomes ApiFailedException with the status code and the error body text, or "" when
     * there is none.
     */
    private suspend fun getUnicornSnapshot(deviceId: Long, mediaId: String): Result<ClipAndSnapshotUrlResponse?> {
        return try {
            val isTablet = DeviceUtils.isTablet()
            val apiService = ApiServiceFactory.getUnicornRestService(ICameraManager::class.java)
            val response = apiService.getUnicornSnapshot(deviceId, mediaId, isTablet)
            if (response.isSuccessful && response.body() != null) {
                Result.Success(response.body())
            } else {
                Result.Error(
                    ApiFailedException(
                        response.code(),
                        response.errorBody()?.string() ?: ""
                    )
                )
            }
        } catch (e: Exception) {
            Logger2.error(TAG, "exception occurred: ${e.localizedMessage}")
            Result.Error(e)
        }
    }

    /**
     * Resumes the notifications of a whole entity (type 1: a location, as the camera tab's "resume
     * all"; 3: one camera): its snooze entry is deleted and [listener] hears the outcome.
     */
    @JvmStatic
    fun fetchDevices(entityId: Long, entityType: Int, listener: CompletionListener) =
        deleteSnoozeNotification(entityId, entityType, listener)

    @JvmStatic
    fun deleteSnoozeNotification(deviceId: Long, masterMode: Int, listener: CompletionListener) {
        // The second argument goes into EntityRequest as given. snoozeCamera fills it with a
        // master mode and fetchDevices with an entity type, both in the same slot. The listener
        // hears true on success and false from onFailed.
        val snoozeNotification = EntityRequest(deviceId, masterMode)
        val snoozeNotificationList = ArrayList<EntityRequest>()
        snoozeNotificationList.add(snoozeNotification)
        val call: Call<ResponseBody> = ApiServiceFactory.getUnicornRestService(ICameraManager::class.java).deleteSnoozeNotification(snoozeNotificationList)
        val resultCallback: RestResultCallback = object : RestResultCallback(snoozeNotification.getmNumberOfRetries()) {
            override fun onSuccess(responseData: Any?) {
                listener.onResult(true)
            }

            override fun onFailed(responseData: String?) {
                listener.onResult(false)
            }

            // On an API failure a log line is written and the listener hears false.
            override fun onApiFailure(exception: ApiFailedException) {
                Logger2.debug(TAG, "delete Snooze Notification devices exception: ${exception.message}")
                listener.onResult(false)
            }
        }
        call.enqueue(resultCallback)
    }

    /** downloadUnicornClip for Java callers whose callback takes and returns Object (events tab). */
    @JvmStatic
    fun downloadClip(url: String, path: String, identifier: String, callback: Function1<Any?, Any?>) =
        downloadUnicornClip(url, path, identifier) { callback.invoke(it) }

    @JvmStatic
    fun downloadUnicornClip(url: String, path: String, identifier: String, callback: (Boolean) -> Unit) {
        // This is the only failure thrown to the caller: ContextBypassException when there is no
        // Retrofit instance and initRetrofit fails. Every later outcome arrives through callback.
        if (ApiServiceFactory.unicornRetrofit == null && !ApiServiceFactory.initRetrofit()) {
            throw ContextBypassException()
        }
        val downloadCall: Call<ResponseBody> =
            ApiServiceFactory.unicornRetrofit.create(ICameraManager::class.java).getDownloadUnicornClip(url)
        // An empty identifier is not tracked, so that download never appears in activeDownloads.
        if (identifier.isNotEmpty()) {
            activeDownloads[identifier] = downloadCall
        }
        downloadCall.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                activeDownloads.remove(identifier)
                Logger2.error(TAG, "Downloaded failed, throwable: $t")
                callback(false)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                activeDownloads.remove(identifier)
                val isDownloaded = if (response.isSuccessful && response.body() != null) {
                    // The callback gets saveFile's answer, so a received body that could not be
                    // written still reports false.
                    val isSaved = saveFile(response.body(), path)
                    Logger2.info(TAG, "Downloaded the clip")
                    Logger2.error(TAG, "Downloaded and saved the clip: $isSaved")
                    isSaved
                } else {
                    Logger2.error(
                        TAG,
                        "Downloaded failed; response.isSuccessful: " + response.isSuccessful +
                            ", response.body: " + response.body().toString()
                    )
                    false
                }
                callback(isDownloaded)
            }
        })
    }

    // Writes the body to the path, adding "_<n>" before the extension while that file already exists
    private fun saveFile(body: ResponseBody?, path: String): Boolean {
        // Splits the path at its last dot. With no dot, both parts are the whole path, so a second
        // "clip" is saved as "clip_1.clip". With "/d/a.mp4" taken, the next names tried are
        // "/d/a_1.mp4", then "/d/a_2.mp4".
        val fileNameParts = listOf(path.substringBeforeLast(".", path), path.substringAfterLast(".", path))
        var filePath = path
        var file = File(filePath)
        var fileIndex = 1
        // Counts up from 1 until a free name is found, so an existing file is never overwritten.
        while (file.exists()) {
            filePath = fileNameParts[0] + "_" + fileIndex + "." + fileNameParts[1]
            file = File(filePath)
            fileIndex++
        }
        Logger2.debug(TAG, "File existance status \"$filePath\": ${File(filePath).exists()}")
        Logger2.debug(TAG, "saveFile $filePath")
        var isSaved = false
        if (body != null) {
            var inputStream: InputStream? = null
            try {
                val byteStream = body.byteStream()
                inputStream = byteStream
                // use closes the output stream. The finally closes the body's input stream even
                // when the copy throws.
                FileOutputStream(filePath).use { outputStream ->
                    val buffer = ByteArray(4096)
                    while (true) {
                        val read = byteStream.read(buffer)
                        if (read == -1) {
                            break
                        }
                        outputStream.write(buffer, 0, read)
                    }
                    outputStream.flush()
                }
                Logger2.debug(TAG, "saveFile saved successfully at $filePath")
                // Success means the file exists after the copy. Any exception skips this line, so
                // isSaved stays false.
                isSaved = File(filePath).exists()
            } catch (e: Exception) {
                Logger2.error(TAG, "saveFile error - ${e.localizedMessage}")
            } finally {
                inputStream?.close()
            }
        }
        return isSaved
    }

    @JvmStatic
    /** Same as fetchDeviceConfiguration(Long, ...), for an Int device id. */
    fun fetchDeviceConfiguration(deviceId: Int, callback: (CameraDevice?) -> Unit) =
        fetchDeviceConfiguration(deviceId.toLong(), callback)

    /**
     * The callback runs on the IO thread, not the main thread. A non-2xx reply leaves body() null,
     * and the callback gets null. An exception thrown by execute goes to the handler, which also
     * passes null.
     */
    fun fetchDeviceConfiguration(deviceId: Long, callback: (CameraDevice?) -> Unit) {
        val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
            callback(null)
            Logger2.error(TAG, "exception occured $coroutineContext with message == ${throwable.message}")
        }
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            Logger2.debug(TAG, "[CoroutineScope] fetching unicorn camera configuration")
            val apiService: ICameraManager = try {
                ApiServiceFactory.getUnicornRestService(ICameraManager::class.java)
            } catch (e: ContextBypassException) {
                Logger2.error(TAG, "fetchUnicornDeviceConfiguration caught cache clear exception")
                callback(null)
                return@launch
            }
            val deviceConfiguration = apiService.getDeviceConfiguration(deviceId).execute().body()
            Logger2.debug(TAG, "Device Configuration response: " + Gson().toJson(deviceConfiguration))
            callback(deviceConfiguration)
        }
    }

    @JvmStatic
    fun loadCachedSnapshot(deviceId: Long, callback: BitmapCallback, isGen5: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            // No cache, or no entry for the device id, ends the coroutine without calling the
            // callback. The key is the device id as text.
            val cachedSnapshot = CacheProvider().cache?.get(deviceId.toString()) ?: return@launch
            deliverSnapshot(Gson().fromJson(cachedSnapshot, SnapshotPayload::class.java), callback, isGen5)
        }
    }

    @JvmStatic
    fun fetchUnicornDeviceConfiguration(
        forceRefresh: Boolean,
        cameraSettings: OperationStateHolder,
        callback: DeviceConfigurationCallback
    ) {
        val deviceId = cameraSettings.configDeviceId
        val cachedCamera = unicornCameraCache[deviceId]
        // A cached camera answers at once, on the caller's thread, without a request. forceRefresh
        // true always goes to the network.
        if (cachedCamera != null && !forceRefresh) {
            Logger2.debug(TAG, "unicorn camera from hashmap: " + Gson().toJson(cachedCamera))
            callback.onConfigurationFetched(true, cachedCamera)
            return
        }
        val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
            postCameraResult(false, cameraSettings, callback)
            Logger2.error(TAG, "exception occured $coroutineContext with message == ${throwable.message}")
        }
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            Logger2.debug(TAG, "[CoroutineScope] fetching unicorn camera configuration")
            val apiService: ICameraManager = try {
                ApiServiceFactory.getUnicornRestService(ICameraManager::class.java)
            } catch (e: ContextBypassException) {
                Logger2.error(TAG, "fetchUnicornDeviceConfiguration caught cache clear exception")
                postCameraResult(false, cameraSettings, callback)
                return@launch
            }
            // execute blocks the IO thread. A non-2xx reply gives a null body and takes the
            // failure branch.
            val deviceConfiguration = apiService.getDeviceConfiguration(cameraSettings.configDeviceId).execute().body()
            Logger2.debug(TAG, "Device Configuration response: " + Gson().toJson(deviceConfiguration))
            if (deviceConfiguration != null) {
                // A UnicornCamera gets the reply copied field by field into its cameraInfo. A gen5
                // doorbell takes the whole configuration through updateConfiguration. Any other
                // holder type is reported as success with nothing changed.
                if (cameraSettings is UnicornCamera) {
                    cameraSettings.updateName(deviceConfiguration.name)
                    // Each !! and valueOf throws on a missing part or an unknown level. The throw
                    // ends the coroutine, and the exception handler reports failure. valueOf uses
                    // the uppercased text, so "medium" must match a constant named MEDIUM.
                    val cameraData: Camera = cameraSettings.cameraInfo!!
                    val streamConfiguration: AVStreamConfiguration = cameraData.avStreamConfiguration!!
                    streamConfiguration.fieldOfView = FieldOfView.fromValue(deviceConfiguration.avStreamConfig.fieldOfView)
                    cameraData.configuration!!.volumes = Volumes(
                        MotionSensitivity.valueOf(deviceConfiguration.volumes!!.micVolume.uppercase()),
                        SpeakerVolume.valueOf(deviceConfiguration.volumes!!.speakerVolume.uppercase())
                    )
                    streamConfiguration.audioEnabled = deviceConfiguration.avStreamConfig.audioEnabled
                    // Without videoSettings the previous resolution stays.
                    if (deviceConfiguration.videoSettings != null) {
                        streamConfiguration.resolution = deviceConfiguration.videoSettings.resolution
                    }
                    cameraData.device.configuration!!.firmware!!.upgradeState =
                        CameraConfigUtils.getFirmwareUpgradeState(deviceConfiguration.firmware)
                    // Geometry is replaced only when width and height are both present, and
                    // otherwise the previous geometry stays. The crop below follows the same rule
                    // with left and top.
                    if (deviceConfiguration.avStreamConfig != null &&
                        deviceConfiguration.avStreamConfig.geometry != null &&
                        deviceConfiguration.avStreamConfig.geometry.width != null &&
                        deviceConfiguration.avStreamConfig.geometry.height != null
                    ) {
                        streamConfiguration.geometryDetails = GeometryDetails(
                            deviceConfiguration.avStreamConfig.geometry.width,
                            deviceConfiguration.avStreamConfig.geometry.height
                        )
                    }
                    if (deviceConfiguration.avStreamConfig.crop != null &&
                        deviceConfiguration.avStreamConfig.crop.left != null &&
                        deviceConfiguration.avStreamConfig.crop.top != null
                    ) {
                        streamConfiguration.cropDetails = CropDetails(
                            deviceConfiguration.avStreamConfig.crop.left,
                            deviceConfiguration.avStreamConfig.crop.top
                        )
                    }
                    // hasDetectors is assigned only inside this check, where detectors is already
                    // non-null, so this code only ever sets it to true.
                    if (deviceConfiguration.eventDetection != null && deviceConfiguration.eventDetection.detectors != null) {
                        cameraData.configuration!!.hasDetectors = deviceConfiguration.eventDetection.detectors != null
                        cameraSettings.updateDetectors(deviceConfiguration.eventDetection.detectors)
                    }
                    // When getCapabilities returns null, the previous capabilities stay.
                    val capabilities = CameraConfigUtils.getCapabilities(deviceConfiguration.capabilities)
                    if (capabilities != null) {
                        cameraData.device.configuration!!.capabilities = Capabilities(capabilities)
                    }
                    cameraSettings.subscription = deviceConfiguration.subscription
                } else if (cameraSettings is PelvovikGen5Doorbell) {
                    cameraSettings.updateConfiguration(deviceConfiguration)
                }
                postCameraResult(true, cameraSettings, callback)
            } else {
                postCameraResult(false, cameraSettings, callback)
            }
        }
    }

    /** Same as unicornQosDetails (the camera info screen fetches the QoS details by this name). */
    @JvmStatic
    fun fetchQosDetails(deviceId: Long): Result<UnicornGetQosDetails?> = unicornQosDetails(deviceId)

    @JvmStatic
    fun unicornQosDetails(deviceId: Long): Result<UnicornGetQosDetails?> {
        Logger2.info(TAG, "Enter unicornQosDetails")
        return try {
            val response = ApiServiceFactory.getUnicornRestService(ICameraManager::class.java).getQosDetails(deviceId).execute()
            if (response.isSuccessful) {
                if (response.body() != null) {
                    Result.Success(response.body())
                } else if (response.code() == 204) {
                    Result.Success(UnicornGetQosDetails(0))
                } else {
                    Result.Error(DataParseException())
                }
            } else {
                Result.Error(Exception(response.message()))
            }
        } catch (e: ContextBypassException) {
            Logger2.error(TAG, "unicornQosDetails caught cache clear exception")
            Result.Error(Exception())
        } catch (e: Exception) {
            Logger2.error(TAG, "unicornQosDetails caught exception: ${e.message}")
            Result.Error(e)
        }
    }

    /**
     * Blocking, with no try, so network exceptions reach the caller. A 2xx with a body returns its
     * deviceStatus. Any other reply returns ApiFailedException with the code and message.
     */
    @JvmStatic
    fun getDeviceStatus(deviceId: Int, isRefresh: Boolean): Result<DeviceStatus?> {
        val call: Call<DeviceStatusResponse>? =
            ApiServiceFactory.getUnicornRestService(ICameraManager::class.java).getDeviceStatus(deviceId, isRefresh)
        if (call != null) {
            val response: Response<DeviceStatusResponse>? = call.execute()
            if (response != null) {
                return if (response.isSuccessful && response.body() != null) {
                    Result.Success(response.body()!!.deviceStatus)
                } else {
                    Result.Error(ApiFailedException(response.code(), response.message()))
                }
            }
        }
        // Reached only for a null call or response, with an empty Exception.
        return Result.Error(Exception())
    }

    /**
     * With no location it returns at once and never calls the listener. Otherwise the listener is
     * called from the IO coroutine, not the main thread.
     */
    @JvmStatic
    fun getServiceLevelInfoRequest(listener: CompletionListener?) {
        val location = SessionManager.getCurrentLocation()
        if (location == null) {
            Logger2.debug(TAG, "Location is null")
            return
        }
        // The location was read before the launch, so a later location change does not affect this
        // request.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val serviceLevelRequest = ServiceLevelInfoRequest(location.getLocationID(), 1)
                val requestList = ArrayList<ServiceLevelInfoRequest>()
                requestList.add(serviceLevelRequest)
                val response: Response<ArrayList<ServiceLevel>> =
                    ApiServiceFactory.getUnicornRestService(ICameraManager::class.java).getServiceLevelInfoRequest(requestList)
                        .execute()
                if (response.isSuccessful && response.body() != null) {
                    serviceLevelInfoList = response.body()
                }
            } catch (e: Exception) {
                Logger2.debug(TAG, "Service level Info response exception: ${e.message}")
            }
            // The listener always receives true, even after a failed response or an exception. In
            // those cases serviceLevelInfoList keeps its previous value.
            listener?.onResult(true)
        }
    }

    /** Same as getServiceLevelInfoRequest. */
    @JvmStatic
    fun fetchServiceLevelInfo(listener: CompletionListener?) = getServiceLevelInfoRequest(listener)

    override fun onRequestStarted(apiKey: Int) {}

    /**
     * Matches deviceType against cameraId, as the other lookups do. Each call adds one more
     * observer, which is tied to owner's lifecycle.
     */
    fun observeCamera(
        cameraId: Int,
        owner: LifecycleOwner,
        onCameraOfflineChanged: (isOffline: Boolean) -> Unit
    ) {
        // Starts as online, so the first list without the camera reports offline. Online is
        // reported again only when the camera reappears. A null list counts as the camera being
        // absent.
        var isCameraOnline = true
        cameraListLiveData.observe(owner, Observer { cameras ->
            val isCameraPresent = cameras?.any { it.deviceType == cameraId } == true
            if (isCameraPresent != isCameraOnline) {
                isCameraOnline = isCameraPresent
                onCameraOfflineChanged(!isCameraPresent)
            }
        })
    }

    interface CameraConfigCallback {
        fun onConfigure(success: Boolean, cameraDevice: app.camera.device.CameraDevice)
    }

    /**
     * Used by the snooze deletes and the service level fetch.
     */
    interface CompletionListener {
        fun onResult(isSuccess: Boolean)
    }

    /**
     * The holder passed to fetchUnicornDeviceConfiguration comes back as cameraSettings, updated
     * in place on success.
     */
    interface DeviceConfigurationCallback {
        fun onConfigurationFetched(isSuccess: Boolean, cameraSettings: OperationStateHolder)
    }

    /**
     * Sends the current location id as text. Exceptions and failed casts give null. An error reply
     * has a null body, so it gives null too.
     */
    suspend fun getPelvovikProvisioningToken(
        provisioningTokenRequest: TokenRequestBody
    ): PelvovikGen5ProvisioningTokenResponse? {
        return try {
            val apiService = ApiServiceFactory.getUnicornRestService(ICameraManager::class.java)
            apiService.syncGen5Token(
                SessionManager.getCurrentLocationId().toString(),
                provisioningTokenRequest
            ).body() as PelvovikGen5ProvisioningTokenResponse?
        } catch (e: Exception) {
            Logger2.error(TAG, "exception occurred: $e")
            return null
        }
    }

    /**
     * Null when the call throws or the reply has no deviceId.
     */
    suspend fun registerDevice(
        registerDeviceRequestBody: DeviceCreateRequest
    ): Int? {
        return try {
            val apiService = ApiServiceFactory.getUnicornRestService(ICameraManager::class.java)
            val response: RegisterDeviceResponse? = apiService.registerDevice(registerDeviceRequestBody)
            response?.deviceId
        } catch (e: Exception) {
            Logger2.error(TAG, "exception occurred: $e")
            return null
        }
    }

    suspend fun sendInviteToken(
        inviteTokenRequestBody: InviteTokenBody
    ): Boolean {
        return try {
            // Uses the separate pelvovikRetrofit instance and creates it on demand. A
            // ContextBypassException thrown here is caught below and turns into false. The method
            // returns true only for a 2xx reply.
            if (ApiServiceFactory.pelvovikRetrofit == null && !ApiServiceFactory.initRetrofit()) {
                throw ContextBypassException()
            }
            val apiService = ApiServiceFactory.pelvovikRetrofit.create(ICameraManager::class.java)
            apiService.postGen5InviteToken(inviteTokenRequestBody).isSuccessful
        } catch (e: Exception) {
            Logger2.error(TAG, "exception occurred: $e")
            false
        }
    }

    /**
     * Acts on requestedUnicornCameraId. When the call throws, the result is the same empty
     * transaction response that controlCamera returns for 204.
     */
    suspend fun postFirmwareUpdateDetails(
    ): UnicornTransactionResponse {
        return try {
            val apiService = ApiServiceFactory.getUnicornRestService(ICameraManager::class.java)
            apiService.postFirmwareUpdateDetails1(requestedUnicornCameraId)
        } catch (e: Exception) {
            Logger2.error(TAG, "exception occurred: ${e.localizedMessage}")
            UnicornTransactionResponse("", JsonObject())
        }
    }

    private fun onConfigurationCompleted(deviceConfiguration: CameraDevice?) {
        // unicornConfiguration is assigned first. normalizeEventSettings then updates that same object,
        // because deviceConfiguration and unicornConfiguration are one reference.
        unicornConfiguration = deviceConfiguration

        deviceConfiguration?.eventSettings = CameraConfigUtils.normalizeEventSettings(unicornConfiguration?.eventSettings)
        unicornConfiguration?.let {
            // getCamera reads cameraListLiveData. If no list is loaded yet, that read starts a
            // camera list fetch.
            val camera = getCameraByDeviceId(it.deviceId)
            (camera as? PelvovikGen5Doorbell)?.updateConfiguration(it)
            Logger2.debug(TAG, "[Configuration] updatConfigurations for ${it.deviceId}")
        }

        Logger2.debug(TAG, "[ConfigurationAPI] before posting response")
        val configuration = unicornConfiguration
        // A null reply, or one that the cast in onCompleted turned into null, posts
        // DataParseException errors on both LiveData. Observers then leave Loading either way.
        val result: Result<CameraDevice> = if (configuration != null) {
            configurationStatusLiveData.postValue(Result.Success(true))
            Logger2.debug(TAG, "[Configuration] Post response for ${unicornConfiguration?.deviceId}")
            Result.Success(configuration)
        } else {
            configurationStatusLiveData.postValue(Result.Error(DataParseException()))
            Logger2.debug(TAG, "[Configuration] Post error for ${unicornConfiguration?.deviceId}")
            Result.Error(DataParseException())
        }
        configurationLiveData.postValue(result)
    }

    /**
     * Returns true if a PelvoVik door bell whose migration has not been initiated is in the camera list
     */
    fun hasPelvovikNotInitiated() = getCameraListLiveData().value?.any {
        (it.streamState == CameraType.pelvoVik && (it as? DoorBell)?.migrationState == PelvovikMigrationState.NotInitiated)
    } ?: false

    /**
     * Returns the HTTP status code as received. It returns -1 only when the call throws.
     */
    suspend fun gen5Migration(gen5MigrationRequestBody: Gen5MigrationRequestBody): Int {
        return try {
            val apiService = ApiServiceFactory.getUnicornRestService(ICameraManager::class.java)
            apiService.gen5Migration(gen5MigrationRequestBody).code()
        } catch (e: Exception) {
            Logger2.error(TAG, "exception occurred: ${e.localizedMessage}")
            return -1
        }
    }

    /**
     * Returns true for a 200 with an empty list, or for one whose entries all have the device type
     * text in the condition, ignoring case. A 200 with a null body or any other entry type returns
     * false, and so does another status code or an exception.
     */
    suspend fun gen5MigrationEnd(gen5MigrationRequestBody: Gen5MigrationRequestBody): Boolean {
        return try {
            val apiService = ApiServiceFactory.getUnicornRestService(ICameraManager::class.java)
            apiService.gen5MigrationEnd(gen5MigrationRequestBody).run {
                when (code()) {
                    200 -> {
                        if(body().isNullOrEmpty().not() && body()?.all { "home.dt.skybellgen5".equals(it.deviceType, ignoreCase = true) } == true)
                            true
                        else if(body()?.isEmpty() == true) true
                        else false
                    }
                    else -> false
                }
            }
        } catch (e: Exception) {
            Logger2.error(TAG, "exception occurred: ${e.localizedMessage}")
            (false)
        }
    }

    /**
     * Only responseCode 1068 is handled, the key that onCompleted reads as a configuration reply.
     * Errors of other requests change nothing here. Posting on both LiveData lets a waiting screen
     * leave Loading.
     */
    private fun onCustomCameraError(responseCode: Int, e: Exception?) {
        if (responseCode == 1068) {
            configurationStatusLiveData.postValue(Result.Error(e ?: Exception()))
            Logger2.debug("CameraModel", "Post error: ")
            configurationLiveData.postValue(Result.Error(e ?: Exception()))
        }
    }

    /**
     * Same 1068 filter as onCustomCameraError. The status gets only the message, while the
     * configuration LiveData gets the whole ApiFailedException wrapped.
     */
    private fun onCustomCameraApiFailed(responseCode: Int, a: ApiFailedException?) {
        if (responseCode == 1068) {
            configurationStatusLiveData.postValue(Result.Error(Exception(a?.message)))
            Logger2.debug(
                TAG,
                "[Configuration] Post error"
            )
            configurationLiveData.postValue(Result.Error(Exception(a)))
        }
    }

    /**
     * Lowering connected here, and raising it in onSignalRConnected, keeps it matching the last
     * connection callback.
     */
    override fun onSignalRDisconnected() {
        Logger2.debug(TAG, "SignalR Disconnected")
        connected = false
    }

    override fun onSignalRInitializing() {
        Logger2.debug(TAG, "Initializeing SignalR")
    }

    override fun onSignalRConnected() {
        Logger2.debug(TAG, "SignalR Connected")
        connected = true
    }

    override fun onCompleted(model: BaseResponseModel?) {
        when (model?.apiKey) {
            // With a current location, the location's gen5 doorbells are requested, and
            // LocationDevicesListener receives the cameras from this reply. setCameraList is
            // called here only when there is no location.
            61 -> {
                // A reply of another type yields an empty list.
                val cameras: ArrayList<ICamera> = (model as? CameraListResponse)?.cameras ?: ArrayList()
                Logger2.debug(TAG, "getCameraListLiveData().value count: ${getCameraListLiveData().value?.size}")
                Logger2.debug(TAG, "getCameraListLiveData().value count: ${getCameraListLiveData().value?.size}")
                // The let block ends in Unit from enqueue or from the catch, never in null.
                // locationDevicesRequested is therefore null only when there is no location.
                val locationDevicesRequested = SessionManager.getCurrentLocation()?.let { location ->
                    val locationDevicesQuery = LocationDevicesQuery(location.getLocationID(), arrayListOf("home.dt.skybellgen5"))
                    val locationDevicesListener = LocationDevicesListener(cameras)
                    try {
                        val deviceApiManager = ApiServiceFactory.getUnicornRestService(IDeviceApiManager::class.java)
                        deviceApiManager.getLocationDevices(LocationDevicesRequest(), locationDevicesQuery.locationId)
                            .enqueue(LocationDevicesCallback(locationDevicesListener, locationDevicesQuery))
                    } catch (e: ContextBypassException) {
                        Logger2.error(DeviceApiManager.TAG, "caught cache clear exception")
                        locationDevicesListener.onRequestFailed(locationDevicesQuery.apiKey, e)
                    }
                }
                if (locationDevicesRequested == null) {
                    Logger2.debug(TAG, "location Id not found")
                    setCameraList(cameras)
                }
            }
            // This cast has no ?, so a reply of another type throws here. Partner statuses are
            // merged into the existing maps.
            72 -> {
                val camerasStatusResponse = model as GetPartnerCameraStatusResponse
                initPartnerCameraStatuses(camerasStatusResponse)
            }
            // The reply is cast with as?, so any other type reaches onConfigurationCompleted as
            // null.
            1068 -> {
                val deviceConfiguration = model as? CameraDevice
                Logger2.debug(
                    TAG,
                    "[Configuration] on Complete response for configuration: " + deviceConfiguration?.deviceId
                )
                onConfigurationCompleted(deviceConfiguration = model as? CameraDevice)
            }
        }
    }

    /**
     * Returns true for every response code, after onCustomCameraError has looked at it.
     */
    override fun onError2(responseCode: Int, e: Exception?): Boolean {
        onCustomCameraError(responseCode, e)
        return true
    }

    override fun onResponse2(model: BaseResponseModel?) {
        Logger2.debug(TAG, "OnSignalR response: $model")
        // Each branch below copies the current list, finds the camera by id and edits that shared
        // object. The list branches then post the copy, and OTA posts cameraLiveData. An event
        // whose camera is not listed is dropped.
        when (model?.objectType) {
            "SNAPSHOTREADY" -> {
                val signalRResponse = model as? SignalREventResponse ?: return
                val entityInfo = signalRResponse.entityInfo
                if (entityInfo == null) {
                    Logger2.debug(TAG, "Recieved Entity info as null")
                    return
                }
                // entityId 0 is treated as missing.
                if (entityInfo.entityId == 0) {
                    Logger2.debug(TAG, "entityId is null or 0 ")
                    return
                }
                val listCopy = ArrayList(getCameraListLiveData().value ?: emptyList())
                // getCameraByDeviceId returns null when no camera matches. indexOf(null) is then
                // -1, and the next line returns.
                val cameraIndex = listCopy.indexOf(getCameraByDeviceId((signalRResponse.entityInfo?.entityId ?: 0).toLong()))
                if (cameraIndex < 0 || cameraIndex >= listCopy.size) return

                val camera = listCopy[cameraIndex]
                Logger2.debug(TAG, "Camera details $camera")
                // Only UnicornCamera entries are changed. Other matching cameras are still posted,
                // unchanged.
                if (camera is UnicornCamera) {
                    camera.operationState = OperationState.NOT_STARTED
                    camera.cameraInfo?.isSnapshotReady = true
                }
                cameraListLiveData.postValue(ArrayList(listCopy))
            }
            "HOME.DO.PRIVACY" -> {
                val signalRResponse = model as? SignalRPrivacyResponse ?: return
                if (signalRResponse.deviceId == 0) {
                    Logger2.debug(TAG, "deviceId is null or 0")
                    return
                }
                val listCopy = ArrayList(getCameraListLiveData().value ?: emptyList())
                val cameraIndex = listCopy.indexOf(getCameraByDeviceId(signalRResponse.deviceId.toLong()))
                if (cameraIndex < 0 || cameraIndex >= listCopy.size) return

                // The mode is written into the camera object that the current list also holds,
                // before the copy is posted.
                listCopy[cameraIndex].cameraInfo?.configuration?.privacyMode = signalRResponse.privacyMode
                cameraListLiveData.postValue(ArrayList(listCopy))
            }

            "SIMPLEOFFLINEONLINESTATUS" -> {
                val signalRResponse = model as? SignalRConnectivityResponse ?: return
                if (signalRResponse.deviceId == 0) {
                    Logger2.debug(TAG, "deviceId is null or 0")
                    return
                }
                val listCopy = ArrayList(getCameraListLiveData().value ?: emptyList())
                val cameraIndex = listCopy.indexOf(getCameraByDeviceId(signalRResponse.deviceId.toLong()))
                if (cameraIndex < 0 || cameraIndex >= listCopy.size) return
                val camera = listCopy[cameraIndex]

                // The OperationStateHolder branch takes the camera's new connection and refreshes
                // the configuration in the background.
                // The copy is posted at once below, and posted again from the callback with the
                // refreshed entry. The callback writes into this captured copy at the saved index,
                // not into whatever list is current by then.
                if (camera is OperationStateHolder) {
                    camera.setNightVision(signalRResponse.isOnline)
                    // forceRefresh true bypasses unicornCameraCache, so every connectivity event
                    // sends a configuration request.
                    fetchUnicornDeviceConfiguration(true, camera, object : DeviceConfigurationCallback {
                        override fun onConfigurationFetched(isSuccess: Boolean, cameraSettings: OperationStateHolder) {
                            if (isSuccess && cameraSettings is ICamera) {
                                listCopy[cameraIndex] = cameraSettings
                                cameraListLiveData.postValue(ArrayList(listCopy))
                            }
                        }
                    })
                }
                cameraListLiveData.postValue(ArrayList(listCopy))
            }
            "SNOOZEENTITY" -> {
                // An event without masterMode or cameraMode is dropped before the flag is touched.
                val signalRResponse = model as? SignalRSnoozeResponse ?: return
                val masterMode = signalRResponse.masterMode ?: return
                val cameraMode = signalRResponse.cameraMode ?: return
                // Cleared first, so after the event the flag reflects this one event's masterMode
                // only, whatever earlier reports held. updateLiveData true makes every such event
                // post the list.
                isMasterModeEnabled = false
                updateCameraConfig(
                    signalRResponse.deviceId,
                    masterMode.toInt(),
                    signalRResponse.snoozeState?.lowercase() == "on",
                    true,
                    cameraMode.toInt()
                )
            }
            "OTA.NOTIFICATION" -> {
                val signalRResponse = model as? SignalREventResponse ?: return
                val listCopy = ArrayList(getCameraListLiveData().value ?: emptyList())
                val camera = getCameraByDeviceId(
                    signalRResponse.entityInfo?.entityId?.toLong() ?: 0L
                )
                for (index in listCopy.indices) {
                    if (signalRResponse.entityInfo?.entityId == listCopy[index].deviceType) {
                        break
                    }
                }
                // The comparisons ignore case. "started" sets Upgrading and "successful" sets
                // Upgradable. Anything else, including a missing status, sets UpgradeFailed,
                // because a null String?.equals returns false.
                val otaStatus = signalRResponse.payload?.status
                if (otaStatus.equals("started", ignoreCase = true)) {
                    if (camera is UnicornCamera) {
                        camera.cameraInfo?.device?.configuration?.firmware?.upgradeState =
                            FirmwareUpgradeState.Upgrading
                    }
                } else if (otaStatus.equals("successful", ignoreCase = true)) {
                    if (camera is UnicornCamera) {
                        camera.cameraInfo?.device?.configuration?.firmware?.upgradeState =
                            FirmwareUpgradeState.Upgradable
                    }
                } else {
                    if (camera is UnicornCamera) {
                        camera.cameraInfo?.device?.configuration?.firmware?.upgradeState =
                            FirmwareUpgradeState.UpgradeFailed
                    }
                }
                // Only cameraLiveData is posted. cameraListLiveData is not, although the camera
                // object it holds was just changed.
                cameraLiveData.postValue(camera)
                return
            }
        }
    }

    /**
     * Adds or overwrites entries by deviceId. Statuses missing from the reply stay in the maps,
     * and the ?.put calls store nothing while a map is null.
     */
    private fun initPartnerCameraStatuses(response: GetPartnerCameraStatusResponse) {
        if (!response.cameraStatusInfoArrayList.isNullOrEmpty()) {
            for (cameraStatusInfo in response.cameraStatusInfoArrayList) {
                cameraStatusMap?.put(cameraStatusInfo.deviceId.toLong(), cameraStatusInfo)
            }
        }
        if (!response.invitationViewerCameraArrayList.isNullOrEmpty()) {
            for (cameraStatusInfo in response.invitationViewerCameraArrayList) {
                invitationViewerCameraStatusMap?.put(cameraStatusInfo.deviceId.toLong(), cameraStatusInfo)
            }
        }
    }

    /**
     * Nothing prevents duplicate requests: each call sends one, and the reply reaches onCompleted
     * because this object is the listener.
     */
    fun fetchCameraList() {
        Logger2.debug(TAG, "fetchCameraList")
        RequestManager.INSTANCE.makeRequest(
            BareRequest(),
            ApiConstants.getRequestOptions(),
            this
        )
    }

    /**
     * Acts on requestedUnicornCameraId. When the call throws, the result is
     * UnicornFirmwareUpdateDetailsResponse(0).
     */
    suspend fun getFirmwareUpdateDetails(): UnicornFirmwareUpdateDetailsResponse {
        return try {
            val apiService = ApiServiceFactory.getUnicornRestService(ICameraManager::class.java)
            apiService.getFirmwareUpdateDetails(requestedUnicornCameraId)
        } catch (e: Exception) {
            Logger2.error(TAG, "exception occurred: $e")
            UnicornFirmwareUpdateDetailsResponse(0)
        }
    }

    suspend fun fetchPelvovikGen5DeviceList(
        type: String
    ): Result<ArrayList<PelvovikGen5DeviceItem>> {
        return try {
            val apiService = ApiServiceFactory.getUnicornRestService(ICameraManager::class.java)
            val locationId = SessionManager.getCurrentLocationId()
            val customInfo = PelvovikGen5FetchDeviceListCustomInfo(locationId, type)
            val body = PelvovikGen5FetchDeviceListRequestBody(customInfo = customInfo)
            val response = apiService.fetchPelvovikGen5DeviceList(body)
            // A 2xx without a body counts as an empty list, unlike getUnicornSnapshot and
            // getClipUrl, which treat it as an error.
            if (response.isSuccessful) {
                Result.Success(response.body() ?: ArrayList<PelvovikGen5DeviceItem>())
            } else {
                Result.Error(
                    ApiFailedException(
                        response.code(),
                        response.errorBody()?.string() ?: ""
                    )
                )
            }
        } catch (e: Exception) {
            Logger2.error(TAG, "exception occurred: $e")
            return Result.Error(e)
        }
    }

    /**
     * Hands back the raw Response, so callers can read the code themselves. It is null only when
     * the call throws.
     */
    suspend fun fetchPelvovikGen5DeviceListResponse(
        type: String
    ): Response<ArrayList<PelvovikGen5DeviceItem>>? {
        return try {
            val apiService = ApiServiceFactory.getUnicornRestService(ICameraManager::class.java)
            val locationId = SessionManager.getCurrentLocationId()
            val customInfo = PelvovikGen5FetchDeviceListCustomInfo(locationId, type)
            val body = PelvovikGen5FetchDeviceListRequestBody(customInfo = customInfo)
            apiService.fetchPelvovikGen5DeviceList(body)
        } catch (e: Exception) {
            Logger2.error(TAG, "exception occurred: $e")
            null
        }
    }

    /** fetchGen5WifiList under the name the doorbell Wi-Fi step uses. */
    suspend fun getWifiList(): ArrayList<WifiListEntry> = fetchGen5WifiList()

    /**
     * A failure and a reply without a list both return an empty list.
     */
    suspend fun fetchGen5WifiList(): ArrayList<WifiListEntry> {
        return try {
            if (ApiServiceFactory.pelvovikRetrofit == null && !ApiServiceFactory.initRetrofit()) {
                throw ContextBypassException()
            }
            val apiService = ApiServiceFactory.pelvovikRetrofit.create(ICameraManager::class.java)
            val response: WifiListResponse? = apiService.fetchGen5WifiList()
            response?.wifiList ?: ArrayList()
        } catch (e: Exception) {
            Logger2.error(TAG, "exception occurred: $e")
            ArrayList()
        }
    }

    /**
     * Sending runs through RequestManager with this object as listener, so the outcome arrives in
     * onCompleted or in the error hooks.
     */
    fun requestUnicornDeviceConfiguration(deviceId: Long) {
        Logger2.debug(
            TAG,
            "[Configuration] fetchUnicornDeviceConfiguration for deviceId: $deviceId"
        )
        // The old configuration is cleared and the new id recorded before the request.
        // controlConfiguredUnicornCamera and the firmware calls then use this camera even before
        // its reply arrives.
        unicornConfiguration = null
        requestedUnicornCameraId = deviceId
        val configurationStatus = Result.Loading
        configurationStatusLiveData.postValue(configurationStatus)
        Logger2.debug(
            TAG,
            "[Configuration] Post Loading: $deviceId"
        )
        configurationLiveData.postValue(configurationStatus)
        RequestManager.INSTANCE.makeRequest(
            DeviceConfigurationRequest(deviceId),
            ApiConstants.getRequestOptions(),
            this
        )
    }

    /**
     * Main.immediate runs the block at once when already on the main thread, and otherwise soon
     * after. New empty maps also let initPartnerCameraStatuses store entries again after reset.
     */
    fun refreshCameraStates() {
        CoroutineScope(Dispatchers.Main.immediate).launch {
            cameraStatusMap = HashMap()
            invitationViewerCameraStatusMap = HashMap()
        }
    }

    /**
     * Assigns value directly, so this must run on the main thread, because LiveData.setValue
     * throws on other threads. The list is stored as the same ArrayList object passed in.
     */
    fun setCameraList(value: ArrayList<ICamera>) {
        getCameraListLiveData().value = value
        val countString = "getCameraListLiveData().value count: ${getCameraListLiveData().value?.size}"
        Logger2.debug(TAG, countString)
        // Any xavi camera in the list reloads the snooze list, whose reply then updates the
        // cameras' notification flags and posts the list again.
        val hasXavi = value.any { it.streamState == CameraType.xavi }
        if (hasXavi) {
            fetchSnoozeNotifications()
        }
    }

    /**
     * Null when no camera matches, or when the match is not an OperationStateHolder.
     */
    fun getCameraSettings(cameraId: Long): OperationStateHolder? {
        val camera = getCameraByDeviceId(cameraId)
        return camera as? OperationStateHolder
    }

    fun getSupportedCameras(): ArrayList<ICamera>? {
        // This read also starts a list fetch when the list is not loaded.
        val cameras = getCameraListLiveData().value ?: return null
        val supportedCameras = ArrayList<ICamera>()
        for (cam in cameras) {
            // Only pelvoVik, garmeTra and xavi cameras are returned. A null list gives null, whereas
            // getPelvovikDoorBells gives an empty list.
            if (cam.streamState == CameraType.pelvoVik || cam.streamState == CameraType.garmeTra || cam.streamState == CameraType.xavi) {
                supportedCameras.add(cam)
            }
        }
        return supportedCameras
    }

    suspend fun getPelvoVikGen5AccountInfo(
        accountInfoRequest: PelvoVikAccountInfoRequest
    ): Result<PelvovikAccountInfo?> {
        return try {
            val apiService = ApiServiceFactory.getUnicornRestService(ICameraManager::class.java)
            val response = apiService.getPelvoVikAccountInfo(accountInfoRequest)
            if (response.isSuccessful && response.body() != null) {
                Result.Success(response.body())
            } else {
                Result.Error(
                    ApiFailedException(
                        response.code(),
                        response.errorBody()?.string() ?: ""
                    )
                )
            }
        } catch (e: Exception) {
            Logger2.error(TAG, "exception occurred: ${e.localizedMessage}")
            Result.Error(e)
        }
    }

    /** The gen5 account info (key and iv for the vendor login), as the migration screens ask for it. */
    suspend fun getPelvovikAccountInfo(accountInfoRequest: PelvoVikAccountInfoRequest): Result<PelvovikAccountInfo?> =
        getPelvoVikGen5AccountInfo(accountInfoRequest)

    /**
     * Asks the camera gateway for the location's security system features before a doorbell
     * migration: a successful reply means the panel may keep using video. Null when the call
     * could not be made.
     */
    fun getUniversalResponse(): retrofit2.Response<app.response.SecuritySystemEnvelope?>? = try {
        // Blocking. It uses the login service rather than the camera REST service, with
        // SessionManager's location id. Any exception gives null.
        ApiServiceFactory.createLoginService(ICameraManager::class.java)
            .getLocationFeatures(session.SessionManager.getLocationId()).execute()
    } catch (e: Exception) {
        Logger2.error(TAG, "location features check failed: ${e.message}")
        null
    }

    /** The location's older (pelvoVik) doorbells; same as getPelvovikDoorBells. */
    fun getDoorBells(): ArrayList<DoorBell> = getPelvovikDoorBells()

    fun getPelvovikDoorBells(): ArrayList<DoorBell> {
        // Returns an empty list, not null, while no list is loaded, and that read starts a fetch.
        val cameras = getCameraListLiveData().value ?: return ArrayList()
        val doorBells = ArrayList<DoorBell>()
        for (cam in cameras) {
            if (cam.streamState == CameraType.pelvoVik && cam is DoorBell) {
                doorBells.add(cam)
            }
        }
        return doorBells
    }

    fun getCameraByDeviceId(cameraId: Int): ICamera? = getCameraByDeviceId(cameraId.toLong())

    /**
     * Returns the first camera whose deviceType equals cameraId. Each camera is cast to the class
     * its streamState names before its id is compared. So every listed camera must be of that
     * class, even when a different id is sought.
     */
    fun getCameraByDeviceId(cameraId: Long): ICamera? {
        Logger2.debug(TAG, "getCamera by device id cameraListLiveData is  ${getCameraListLiveData().value != null}")
        val cameras = getCameraListLiveData().value
        if (cameras != null) {
            Logger2.debug(TAG, "getCamera by device id from getCameraListLiveData().value list count: ${cameras.size}")
            for (cam in cameras) {
                val isSameDevice = cam.deviceType.toLong() == cameraId
                val isUnicornDevice = cam is UnicornCamera
                Logger2.debug(
                    TAG,
                    "Camera with Device id: $isSameDevice and camera Type: ${cam.streamState.name} is this unicornConfiguration: $isUnicornDevice"
                )
                when (cam.streamState) {
                    CameraType.pelvoVik -> {
                        val c = cam as DoorBell
                        if (c.deviceType.toLong() == cameraId) {
                            return c
                        }
                    }
                    CameraType.garmeTra -> {
                        val c = cam as GarmeTraCamera
                        if (c.deviceType.toLong() == cameraId) {
                            return c
                        }
                    }
                    CameraType.xavi -> {
                        if (cam.deviceType.toLong() == cameraId && isUnicornDevice)
                            return cam

                        val c = cam as UnicornCamera
                        if (c.deviceType.toLong() == cameraId) {
                            return c
                        }
                    }
                    CameraType.pelvovik_gen5 -> {
                        val c: DoorBell = cam as PelvovikGen5Doorbell
                        if (c.deviceType.toLong() == cameraId) {
                            return c
                        }
                    }
                    else -> {
                        // Cameras of a type without a branch are never returned, even when their
                        // id matches.
                        Logger2.debug(TAG, "unhandled device type: ${cam.streamState}")
                    }
                }
            }
        }
        Logger2.debug(TAG, "Camera did not found and returning null")
        return null
    }

    /**
     * Same outcome mapping as getUnicornSnapshot, with the caller's tablet flag, against the gen5
     * clip URL call.
     */
    suspend fun getClipUrl(
        deviceId: Long,
        mediaId: String
    ): Result<ClipAndSnapshotUrlResponse?> {
        return try {
            val isTablet = DeviceUtils.isTablet()
            val apiService = ApiServiceFactory.getUnicornRestService(ICameraManager::class.java)
            val response = apiService.getGen5ClipUrl(deviceId, mediaId, isTablet)
            if (response.isSuccessful && response.body() != null) {
                Result.Success(response.body())
            } else {
                Result.Error(
                    ApiFailedException(
                        response.code(),
                        response.errorBody()?.string() ?: ""
                    )
                )
            }
        } catch (e: Exception) {
            Logger2.error(TAG, "exception occurred: ${e.localizedMessage}")
            Result.Error(e)
        }
    }

    /**
     * Only configuration failures under 1068 reach the LiveData, through onCustomCameraApiFailed.
     */
    override fun onApiFailed(responseCode: Int, a: ApiFailedException?) {
        onCustomCameraApiFailed(responseCode, a)
    }


    /**
     * Runs on IO, so the fields are cleared shortly after this returns, not at once. Snooze,
     * service level, configuration, flags and activeDownloads are kept.
     */
    fun reset() {
        CoroutineScope(Dispatchers.IO).launch {
            Logger2.log(TAG, "resetting all cache")
            // After this null lands, the next getCameraListLiveData read fetches the list again.
            cameraListLiveData.postValue(null)
            cameraIds = null
            viewerCameraStatuses = null
            partnerCameraStatuses = null
        }
    }

    /**
     * First the snapshot URL is looked up by serial, then it is downloaded. Each outcome reaches
     * callback on the main scope, with null for a missing URL or a failed download.
     */
    fun getSnapshotUrl(
        cameraSerial: String,
        callback: (btmp: Bitmap?) -> Unit
    ) {
        thumbnailDownloadRequest.fetchSnapshotUrl(cameraSerial) { snapshotUrl ->
            if (snapshotUrl == null) {
                MainScope().launch { callback(null) }
            } else {
                thumbnailDownloadRequest.downloadSnapshot(
                    snapshotUrl,
                    { bitmap -> MainScope().launch { callback(bitmap) } },
                    { MainScope().launch { callback(null) } }
                )
            }
        }
    }

    /**
     * A callback for a camera list delivery that reports whether a camera with the given
     * deviceType is listed. The retry flag is a shared BooleanRef, so the caller's flag is the one
     * that changes.
     */
    class DeviceCountCheck : Function1<List<ICamera>?, Unit> {

        private val deviceType: Int
        private val callback: Function1<Boolean, Unit>
        private val retry: Ref.BooleanRef

        constructor(deviceType: Int, callback: (Boolean) -> Unit, retry: Ref.BooleanRef) {
            this.deviceType = deviceType
            this.callback = callback
            this.retry = retry
        }

        /**
         * The cameras argument is not read; the current LiveData value is checked instead, and a
         * null list counts as not found. If the first call misses with retry set, the list is
         * fetched again, retry is cleared, and no callback is made. Another invoke must then
         * follow for an answer: a second miss reports false.
         */
        override fun invoke(cameras: List<ICamera>?) {
            Logger2.log(TAG, "final devices count: ${getCameraListLiveData().value?.size}")

            val cameraList = getCameraListLiveData().value
            var hasCallback = false
            if (cameraList?.any { camera -> camera.deviceType == this.deviceType } == true) {
                Logger2.log(TAG, "gen5 device found: true")
                hasCallback = true
                callback.invoke(true)
            }
            if (!hasCallback) {
                // fetch the list once more before reporting that no device was found
                if (retry.element) {
                    // retry is cleared after the fetch starts, so each shared flag allows only one
                    // extra fetch.
                    fetchCameraList()
                    retry.element = false
                } else {
                    Logger2.log(TAG, "gen5 device found: false")
                    callback.invoke(false)
                }
            }
        }
    }

    /**
     * A CameraConfigCallback that writes the configured device back into the caller's list at
     * index.
     */
    class CameraSettingsHolder(private val index: Int, private val deviceList: ArrayList<ICamera>) : CameraConfigCallback {

        override fun onConfigure(success: Boolean, cameraDevice: app.camera.device.CameraDevice) {
            // The entry is replaced whether success is true or not. The cast throws if the device
            // is not an ICamera.
            deviceList[index] = cameraDevice as ICamera
        }
    }

    /** getCameraByDeviceId, under the name the clip and settings screens call. */
    fun getCamera(deviceId: Int): ICamera? = getCameraByDeviceId(deviceId)

    fun getCamera(deviceId: Long): ICamera? = getCameraByDeviceId(deviceId)

    /** Downloads a clip to path (downloadUnicornClip); the callback gets whether it was saved. */
    fun downloadFile(url: String, path: String, identifier: String, callback: (Boolean) -> Unit) =
        downloadUnicornClip(url, path, identifier, callback)

    /**
     * Deletes the clips of each request (one request per device) on the IO dispatcher; the
     * callback gets, on the main thread, whether the call went through and the media ids the
     * server reported as not deleted.
     */
    fun deleteClips(
        clips: ArrayList<api.request.ClipsDeleteRequest>,
        callback: (isSuccess: Boolean, failedMediaIds: List<String>) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            DeleteClipsCoroutine(clips, callback).run()
        }
    }

    /**
     * Calls onBitmapReady on the main scope with a non-null image. deliverSnapshot instead calls
     * onSnapshotReceived, possibly with a null bitmap.
     */
    fun onUnicornSnapshotResponse(callback: BitmapCallback, image: Bitmap, timestamp: String)
    {
        MainScope().launch {
            callback.onBitmapReady(image, timestamp)
            Logger2.log(TAG, "onUnicornSnapshotResponse: inside coroutine")
        }
    }
}

// Readers of the camera API replies under the names the camera manager uses (top-level, so
// they live in this file, which every user of the manager compiles with).

/** The device id under which a camera's configuration is fetched and cached. */
val app.camera.device.CameraDevice.configDeviceId: Long
    get() = deviceTcid.toLong()

/** The registration status read from a device status reply. */
val app.model2.DeviceInfo2.deviceStatus: DeviceStatus
    get() = toRegistrationInfo()

/** The id of a service level of the location's subscription. */
val ServiceLevel.serviceType: Int?
    get() = serviceLevelId

/** The statuses of the location's partner cameras. */
val app.response.CameraStatusListResponse.cameraStatusInfoArrayList: ArrayList<com.caldeto.tc2.video.camera.data.model.response.CameraStatusInfo>?
    get() = cameraStatuses

/** The statuses of the cameras shared with this user by invitation. */
val app.response.CameraStatusListResponse.invitationViewerCameraArrayList: ArrayList<com.caldeto.tc2.video.camera.data.model.response.CameraStatusInfo>?
    get() = pendingStatuses

/*
 * The names the camera manager reads a device configuration's volume levels by. A missing level
 * reads as "", which names no MotionSensitivity / SpeakerVolume constant, so the configuration
 * update fails as it does for an unknown level.
 */

/** The microphone level ("low", "medium", "high" ...). */
val app.model2.AudioSettings.micVolume: String
    get() = microphone ?: ""

/** The speaker level. */
val app.model2.AudioSettings.speakerVolume: String
    get() = speaker ?: ""

/** The device type text of a gen5 device list entry (its deviceTypeId, e.g. home.dt.skybellgen5). */
val com.caldeto.tc2.ellefen.data.model.response.PelvovikGen5DeviceItem.deviceType: String?
    get() = deviceTypeId
