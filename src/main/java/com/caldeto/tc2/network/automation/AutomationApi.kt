/*
 * Sends the app's automation requests (switch, lock and thermostat control, device detail and
 * status lookups, adding or removing TCC, Lyric and carrier thermostats, garage doors and Wi-Fi
 * locks) through IAutomationManager services from ApiServiceFactory, plus one call through
 * AppHelper.soapClient. Most public methods follow the same path: cast the BaseRequestModel to its
 * concrete type, create the service, build the body and enqueue the call with a callback that gets
 * the request's retry count and the caller's ResultCallback. If service creation throws
 * CacheClearedException the method logs and returns, and the caller's callback is not invoked.
 * getAllDeviceDetails and getAutomationLiveDevices clear the object's static fields and then raise
 * pendingRequestCount. getCachedAutomationDevices reads those fields, so what it reports depends
 * on what has been stored since the last reset.
 */
package com.caldeto.tc2.network.automation

import app.analytics.AppHelper
import app.automation.AddNewDeviceCallback
import app.cache.error.CacheClearedException
import app.video.callback.ResultCallback
import app.requests.CarrierInfoRequest
import app.requests.DefaultRequest
import app.common.ApiResponse
import app.api.error.ApiFailedException
import app.api.error.DataParseException
import app.api.error.NoInternetException
import app.garage.request.AccessCodeRequest
import app.garage.request.GarageDoorListRequest
import app.garage.request.PingRequest
import logging.Logger2
import app.lyric.LyricDevicesRequest
import app.lyric.LyricPartnerRequest
import app.network.ApiServiceFactory
import app.network.NetworkCoroutine
import app.network.RetryingCallback
import session.SessionManager
import app.model.DeviceListRequest
import app.model.LoginRequest
import app.api.CarrierWiFiLocationResponse
import app.api.ResponseWithCode
import com.caldeto.tc2.automation.common.data.model.request.AutomationDeviceLiveRequest
import com.caldeto.tc2.automation.common.data.model.request.AutomationDeviceRequest
import com.caldeto.tc2.automation.common.data.model.request.AutomationNewDeviceRequest
import com.caldeto.tc2.automation.common.data.model.request.ControlAutomationLockRequest
import com.caldeto.tc2.automation.common.data.model.request.ControlAutomationSwitchRequest
import com.caldeto.tc2.automation.common.data.model.request.ControlThermostatExRequest
import com.caldeto.tc2.automation.common.data.model.request.ControlThermostatRequest
import com.caldeto.tc2.automation.common.data.model.request.GenerateThermostatAccessTokenRequest
import com.caldeto.tc2.automation.common.data.model.request.GetAutomationDeviceRequest
import com.caldeto.tc2.automation.common.data.model.request.GetRelayDeviceListRequest
import com.caldeto.tc2.automation.common.data.model.request.GetWifiAuthTokenRequest
import com.caldeto.tc2.automation.common.data.model.request.GetWifiLocksRequest
import com.caldeto.tc2.automation.common.data.model.request.SaveWifiLocksRequest
import com.caldeto.tc2.automation.common.data.model.request.TCCStatCustomInfo
import com.caldeto.tc2.automation.common.data.model.request.TCCStatRequest
import com.caldeto.tc2.automation.common.data.model.request.ThermostatScheduleStatusRequest
import com.caldeto.tc2.automation.common.data.model.response.AutomationDeviceDetailsRestResponse
import com.caldeto.tc2.automation.common.data.model.response.GetWiFiThermostatLocationsResponse
import com.caldeto.tc2.automation.common.data.model.response.GetWifiAuthTokenResponse
import com.caldeto.tc2.automation.common.data.model.response.LockConfiguration
import com.caldeto.tc2.automation.common.data.model.response.LyricThermostatDeviceInfo
import com.caldeto.tc2.automation.common.data.model.response.WiFiDeviceInfo
import com.caldeto.tc2.automation.common.data.model.response.WiFiThermostatConfigInfo
import com.caldeto.tc2.automation.common.data.model.response.WifiLocks
import com.caldeto.tc2.core.data.model.BaseRequestModel
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.data.model.request.main.GetDeviceStatusRequest
import com.caldeto.tc2.core.data.model.response.automation.RelayDevice
import com.obrinia.wcf.WiFiAuthTokenResponse
import java.util.ArrayList

object AutomationApi : AppHelper() {

    // for shared data between network calls
    @JvmField
    var automationDeviceDetails: AutomationDeviceDetailsRestResponse? = null
    /**
     * Relay device list for the combined fetch. getCachedAutomationDevices treats null and an
     * empty list the same way.
     */
    @JvmField
    var relayDevices: ArrayList<RelayDevice>? = null
    /**
     * resetState sets this to 0, and each of getAllDeviceDetails and getAutomationLiveDevices adds
     * 2: one for the relay list and one for the details call. No method in this object reads or
     * decrements it.
     */
    @JvmField
    var pendingRequestCount = 0
    /**
     * API-level failure recorded for a combined fetch. When it is set, getCachedAutomationDevices
     * reports it through onApiError and ignores lastException.
     */
    @JvmField
    var lastError: ApiFailedException? = null
    /**
     * Non-API failure. getCachedAutomationDevices uses it only when lastError is null, and creates
     * a new DataParseException when this is null too.
     */
    @JvmField
    var lastException: Exception? = null

    /**
     * Sends a switch command for request.locationId and request.deviceId, with the fixed segment
     * "switches" and the request's deviceDetails as body. The cast throws when the model is null
     * or of another type, before any service is created. ControlAutomationSwitchCallback gets the
     * same object twice, once typed and once as the base model, together with an empty IntArray
     * and the UI callback.
     */
    @JvmStatic
    fun controlSwitch(mUiResponseCallback: ResultCallback, automationDeviceRequest: BaseRequestModel?) {
        Logger2.logInfo("d", "Enter controlSwitchDeviceDetails")
        val request = automationDeviceRequest as ControlAutomationSwitchRequest

        val api: IAutomationManager = try {
            ApiServiceFactory.createService(IAutomationManager::class.java)
        } catch (e: CacheClearedException) {
            Logger2.logError("d", "CacheClearedException")
            return
        }

        Logger2.logDebug("d", "loc id = " + request.locationId + ", device id = " + request.deviceId)
        api.controlSwitch(
            request.locationId,
            request.deviceId,
            "switches", request.deviceDetails
        ).enqueue(
            ControlAutomationSwitchCallback(
                request.getmNumberOfRetries(),
                IntArray(0), mUiResponseCallback, request, automationDeviceRequest
            )
        )
    }

    /**
     * Same flow as controlSwitch, but for ControlAutomationLockRequest and the "locks" segment.
     * ControlAutomationLockCallback takes the UI callback as its last argument, while the switch
     * callback takes it third, so the order must match each constructor.
     */
    @JvmStatic
    fun controlLock(mUiResponseCallback: ResultCallback, automationDeviceRequest: BaseRequestModel?) {
        Logger2.logInfo("d", "Enter controlSwitchDeviceDetails")
        val request = automationDeviceRequest as ControlAutomationLockRequest

        val api: IAutomationManager = try {
            ApiServiceFactory.createService(IAutomationManager::class.java)
        } catch (e: CacheClearedException) {
            Logger2.logError("d", "CacheClearedException")
            return
        }

        Logger2.logDebug("d", "loc id = " + request.locationId + ", device id = " + request.deviceId)
        api.controlLock(
            request.locationId,
            request.deviceId,
            "locks", request.deviceDetails
        ).enqueue(
            ControlAutomationLockCallback(
                request.getmNumberOfRetries(),
                IntArray(0), request, automationDeviceRequest, mUiResponseCallback
            )
        )
    }

    /**
     * Controls a thermostat using a callback defined right here instead of a named callback class.
     * The request comes first and the ResultCallback second, the reverse of controlThermostat. The
     * reply is mapped by AutomationResponseMapper.toControlThermostatExResponse.
     */
    @JvmStatic
    fun controlThermostatEx(
        automationDeviceRequest: ControlThermostatExRequest,
        resultCallback: ResultCallback
    ) {
        Logger2.logInfo("d", "Enter thermostat")

        val api: IAutomationManager = try {
            ApiServiceFactory.createService(IAutomationManager::class.java)
        } catch (e: CacheClearedException) {
            Logger2.logError("d", "CacheClearedException")
            return
        }

        // Three outcomes reach resultCallback, each tagged with the request's api key: onFailure2
        // wraps the message in a plain Exception for onFailure5, onSuccess maps the ApiResponse,
        // and onError forwards the ApiFailedException to onApiError.
        val mUiResponseCallback = object : RetryingCallback<ApiResponse>(automationDeviceRequest.getmNumberOfRetries()) {
            override fun onFailure2(message: String?) {
                android.support.v4.media.SoapParameters.logError("control thermostat api exception ", message, "d")
                resultCallback.onFailure5(
                    automationDeviceRequest.getApiKey(),
                    Exception(message)
                )
            }

            override fun onSuccess(response: ApiResponse?) {
                val automationMultipleActionResult = response as ApiResponse?
                Logger2.logInfo("d", "control thermostat api success response")
                // Errors from the mapper are caught, so a reply that cannot be mapped reaches
                // onFailure5 instead of escaping from the callback.
                try {
                    resultCallback.onSuccess(
                        AutomationResponseMapper.toControlThermostatExResponse(
                            automationMultipleActionResult, automationDeviceRequest
                        )
                    )
                } catch (e: Exception) {
                    resultCallback.onFailure5(automationDeviceRequest.getApiKey(), e)
                }
            }

            override fun onError(exception: ApiFailedException) {
                Logger2.logInfo("d", "control thermostat api failure")
                resultCallback.onApiError(
                    automationDeviceRequest.getApiKey(),
                    exception
                )
            }
        }
        // createThermostatRequest runs while the call's arguments are built. An exception there is
        // thrown to this method's caller instead of reaching resultCallback, and no request is
        // sent.
        api.controlThermostat(
            automationDeviceRequest.locationId, automationDeviceRequest.getDeviceID(),
            "thermostats",
            AutomationResponseMapper.createThermostatRequest(automationDeviceRequest.getThermostatData())
        ).enqueue(mUiResponseCallback)
    }

    /**
     * Sends the same thermostat body as controlThermostatEx, but the reply goes to
     * ControlThermostatCallback, built from the retry count, an empty IntArray, the typed request
     * and the UI callback.
     */
    @JvmStatic
    fun controlThermostat(mUiResponseCallback: ResultCallback, automationDeviceRequest: BaseRequestModel?) {
        Logger2.logInfo("d", "Enter control thermostat")
        val request = automationDeviceRequest as ControlThermostatRequest

        val api: IAutomationManager = try {
            ApiServiceFactory.createService(IAutomationManager::class.java)
        } catch (e: CacheClearedException) {
            Logger2.logError("d", "CacheClearedException")
            return
        }

        val callback = ControlThermostatCallback(request.getmNumberOfRetries(), IntArray(0), request, mUiResponseCallback)
        val thermostatRequest = AutomationResponseMapper.createThermostatRequest(
            request.getThermostatData()
        )
        api.controlThermostat(
            request.locationId, request.getDeviceID(), "thermostats",
            thermostatRequest
        ).enqueue(callback)
    }

    /**
     * Sends locationId and authCode to getGenerateThermostatAccessToken and reports a
     * ResponseWithCode. Result code 0 in a parsed reply, and result code 1 in an API error, both
     * reach onSuccess. For example, an ApiFailedException with resultCode 1 gives
     * onSuccess(ResponseWithCode(1)), while resultCode 3 gives onApiError with that exception.
     */
    @JvmStatic
    fun generateThermostatAccessToken(automationDeviceRequest: GenerateThermostatAccessTokenRequest, mUiResponseCallback: ResultCallback) {
        val api: IAutomationManager = try {
            ApiServiceFactory.createService(IAutomationManager::class.java)
        } catch (e: CacheClearedException) {
            Logger2.logError("d", "CacheClearedException")
            return
        }

        val callback = object : RetryingCallback<ApiResponse>(automationDeviceRequest.getmNumberOfRetries()) {
            override fun onSuccess(response: ApiResponse?) {
                val updateSchedule = response as ApiResponse?
                Logger2.logInfo("d", "update schedule api success response")
                // A null body, or a parsed reply with a non-zero code such as 2, is reported as
                // DataParseException, not as an API error carrying that code.
                if (updateSchedule != null && updateSchedule.getResultCode() == 0) {
                    mUiResponseCallback.onSuccess(
                        ResponseWithCode(updateSchedule.getResultCode())
                    )
                } else {
                    mUiResponseCallback.onFailure5(
                        automationDeviceRequest.getApiKey(),
                        DataParseException()
                    )
                }
            }

            override fun onFailure2(message: String?) {
                android.support.v4.media.SoapParameters.logError("update schedule api exception ", message, "d")
                mUiResponseCallback.onFailure5(
                    automationDeviceRequest.getApiKey(),
                    Exception(message)
                )
            }

            override fun onError(exception: ApiFailedException) {
                Logger2.logInfo("d", "update schedule api failure")
                if (exception.resultCode == 1) {
                    // a result code of 1 is passed on as a successful response
                    val apiResponse = ApiResponse().also {
                        it.setResultCode(exception.resultCode)
                        it.setResultData(exception.resultData)
                    }
                    // Only the result code is passed on. The resultData copied into apiResponse
                    // does not reach the UI callback.
                    mUiResponseCallback.onSuccess(
                        ResponseWithCode(apiResponse.getResultCode())
                    )
                } else {
                    mUiResponseCallback.onApiError(
                        automationDeviceRequest.getApiKey(), exception
                    )
                }
            }
        }
        Logger2.logInfo("d", "GenerateThermostatAccessToken")
        api.getGenerateThermostatAccessToken(
            automationDeviceRequest.locationId,
            automationDeviceRequest.authCode
        ).enqueue(callback)
    }

    /**
     * The parameter named resultCallback is the status callback, and requestModel
     * is the request. The cast below depends on that order.
     */
    @JvmStatic
    fun updateThermostatScheduleStatus(resultCallback: ResultCallback, requestModel: BaseRequestModel?) {
        Logger2.logInfo("d", "Enter thermostat schedule status update")
        // The cast throws when requestModel is null or of another type, so no service is created
        // for a bad model.
        val request = requestModel as ThermostatScheduleStatusRequest

        val api: IAutomationManager = try {
            ApiServiceFactory.createService(IAutomationManager::class.java)
        } catch (e: CacheClearedException) {
            Logger2.logError("d", "CacheClearedException")
            return
        }

        val callback = ThermostatScheduleStatusCallback(
            requestModel.getmNumberOfRetries(), IntArray(0),
            resultCallback, request
        )
        Logger2.logInfo(
            "d", "Thermostat device id:" + request.getThermostatID()
                .toString() + " scheduleStatus:" + request.getThermostatScheduleStatus()
        )
        // Location ID, device ID, thermostat ID and the new schedule status are sent as separate
        // arguments. ThermostatScheduleStatusCallback handles the reply.
        api.updateThermostatScheduleStatus(
            request.getLocationID(), request.getDeviceID(), request.getThermostatID(),
            request.getThermostatScheduleStatus()
        ).enqueue(callback)
    }

    /**
     * Starts two requests at once: the relay device list, handled by PendingCountCallback, and the
     * full device details for the request's location and device, handled by
     * GetAllDeviceDetailsCallback. resetState runs first, so values from an earlier fetch are
     * cleared before either new request is sent.
     */
    @JvmStatic
    fun getAllDeviceDetails(
        resultCallback: ResultCallback,
        requestModel: BaseRequestModel?
    ) {
        Logger2.logInfo("d", "Enter getAllDeviceDetails")
        resetState()

        val relayRequest = GetRelayDeviceListRequest()
        // The !! throws on a null model before any request is sent. The api key is read from the
        // base model, before the later cast to AutomationDeviceRequest.
        val apiKey = requestModel!!.getApiKey()
        @Suppress("UNCHECKED_CAST")
        val relayCall = AutomationCallFactory.getRelayDeviceList(relayRequest) as retrofit2.Call<Any?>?
        // one pending count for the relay list, one for the device details
        pendingRequestCount++

        relayCall?.enqueue(
            PendingCountCallback(
                relayRequest.getmNumberOfRetries(),
                resultCallback,
                apiKey
            )
        )
        // Both increments happen before the service is created. After the early return on
        // CacheClearedException the count is therefore 2, and the relay request has already been
        // sent.
        pendingRequestCount++

        val request = requestModel as AutomationDeviceRequest

        val api: IAutomationManager = try {
            ApiServiceFactory.createService(IAutomationManager::class.java)
        } catch (e: CacheClearedException) {
            Logger2.logError("d", "CacheClearedException")
            return
        }

        val callback = GetAllDeviceDetailsCallback(
            request.getmNumberOfRetries(),
            IntArray(0), resultCallback, request
        )
        Logger2.logDebug(
            "d", "getAllDeviceDetails loc id = " + request.locationId +
                    ", device id = " + request.getmDeviceId()
        )
        // Location, device ID and additional input are passed through unchanged.
        api.getAllDeviceDetails(request.locationId,
            request.getmDeviceId(),
            request.getmAdditionalInput()
        ).enqueue(callback)
    }

    /**
     * Reports the data stored by the last combined fetch without any network call. Data counts as
     * missing only when automationDeviceDetails is null and relayDevices is null or empty. In that
     * case lastError goes to onApiError; otherwise lastException, or a new DataParseException,
     * goes to onFailure5. Example: details null, relays an empty list, both errors null gives
     * onFailure5(apikey, DataParseException()). If either part is present, both values, nulls
     * included, go to buildDeviceResponse.
     */
    @JvmStatic
    fun getCachedAutomationDevices(uiResponseCallback: ResultCallback, apikey: Int) {
        if (automationDeviceDetails == null && (relayDevices == null || relayDevices?.isEmpty() == true)) {
            lastError?.let {
                uiResponseCallback.onApiError(apikey, it)
            } ?: uiResponseCallback.onFailure5(apikey, lastException ?: DataParseException())
            return
        }
        uiResponseCallback.onSuccess(
            AutomationResponseMapper.buildDeviceResponse(
                automationDeviceDetails,
                relayDevices
            )
        )
    }

    /**
     * Asks for the status of the devices listed by getArrayOfDeviceTypeAndID at the request's
     * location. The list is sent as given. GetDeviceStatusCallback gets the retry count, the UI
     * callback and the untyped model.
     */
    @JvmStatic
    fun getDeviceStatus(mUiResponseCallback: ResultCallback, automationDeviceRequest: BaseRequestModel?) {
        Logger2.logDebug("d", "on getDeviceStatus")
        val request = automationDeviceRequest as GetDeviceStatusRequest

        val api: IAutomationManager = try {
            ApiServiceFactory.createService(IAutomationManager::class.java)
        } catch (e: CacheClearedException) {
            Logger2.logError("d", "CacheClearedException")
            return
        }

        Logger2.logDebug(
            "d", "request response message" + request.locationId.toString() + "," +
                    request.sessionId + " , " +
                    request.getArrayOfDeviceTypeAndID().toTypedArray().contentToString()
        )
        api.getDeviceStatus(request.locationId, request.getArrayOfDeviceTypeAndID())
            .enqueue(
                GetDeviceStatusCallback(
                    request.getmNumberOfRetries(),
                    mUiResponseCallback, automationDeviceRequest
                )
            )
    }

    /**
     * Converts each TCC device into a WiFiDeviceInfo with a nested WiFiThermostatConfigInfo. The
     * whole list is sent in one addRemoveTCCThermostat call together with the request's timestamp,
     * its requestId and the fixed value "1". The !! on deviceListRequest throws on null while the
     * callback is built, before anything is sent.
     */
    @JvmStatic
    fun addRemoveTccThermostat(
        deviceListRequest: DeviceListRequest?,
        mUiResponseCallback: ResultCallback
    ) {
        Logger2.logInfo("d", "Enter addRemoveTCCThermostat")

        val api: IAutomationManager = try {
            ApiServiceFactory.createService(IAutomationManager::class.java)
        } catch (e: CacheClearedException) {
            Logger2.logError("d", "CacheClearedException")
            return
        }

        val callback = AddRemoveTccThermostatCallback(
            deviceListRequest!!.getmNumberOfRetries(), IntArray(0),
            mUiResponseCallback, deviceListRequest
        )
        val timestamp = deviceListRequest.timestamp
        val requestId = deviceListRequest.requestId
        val wiFiDevices = ArrayList<WiFiDeviceInfo>()
        // tccDevices is iterated directly, while the Lyric list below goes through orEmpty. An
        // empty list still sends a request with no devices.
        for (tccDevice in deviceListRequest.tccDevices) {
            val wiFiDeviceInfo = WiFiDeviceInfo()
            // The device's own ID becomes TCCDeviceID as a Long. The configuration's device ID
            // becomes ThermostatID as an Int two lines below.
            wiFiDeviceInfo.TCCDeviceID = tccDevice.getDeviceID().toLong()
            wiFiDeviceInfo.DeviceName = tccDevice.getDeviceName()
            val configInfo = WiFiThermostatConfigInfo()
            configInfo.ThermostatConfigState = tccDevice.getDeviceConfiguration().getConfigState()
            configInfo.ThermostatID = tccDevice.getDeviceConfiguration().getDeviceID().toInt()
            wiFiDeviceInfo.ThermostatConfiguration = configInfo
            wiFiDevices.add(wiFiDeviceInfo)
        }
        api.addRemoveTCCThermostat(timestamp.toLong(), requestId.toLong(), "1", wiFiDevices).enqueue(callback)
    }

    /**
     * Builds one LyricThermostatDeviceInfo holding the converted device list plus the Lyric
     * username and password. It is sent with the request's timestamp, and appId converted to Long.
     * The !! throws on a null request while the callback is built.
     */
    @JvmStatic
    fun addRemoveLyricThermostat(
        deviceListRequest: LyricDevicesRequest?,
        mUiResponseCallback: ResultCallback
    ) {
        Logger2.logInfo("d", "Enter addRemoveLyricThermostat")

        val api: IAutomationManager = try {
            ApiServiceFactory.createService(IAutomationManager::class.java)
        } catch (e: CacheClearedException) {
            Logger2.logError("d", "CacheClearedException")
            return
        }

        val callback = AddRemoveLyricThermostatCallback(
            deviceListRequest!!.getmNumberOfRetries(), IntArray(0),
            mUiResponseCallback, deviceListRequest
        )
        val username = deviceListRequest.lyricUsername
        val password = deviceListRequest.lyricPassword
        val appId = deviceListRequest.appId
        // Only the username and appId are logged. The password is written as asterisks.
        Logger2.logDebug(
            "d",
            "GetLyricLocation Username:$username Password:**** LyricLocationID(): $appId"
        )

        val lyricThermostatDeviceInfo = LyricThermostatDeviceInfo()
        val wiFiDevices = ArrayList<WiFiDeviceInfo>()
        // orEmpty turns a null device list into an empty one. Each entry copies the name, ID,
        // class, type and the provisioned, upgrading and alive flags, then nests the configuration
        // state and thermostat ID the same way as the TCC path.
        for (lyricDevice in deviceListRequest.devices.orEmpty()) {
            val wiFiDeviceInfo = WiFiDeviceInfo()
            wiFiDeviceInfo.DeviceName = lyricDevice.getDeviceName()
            wiFiDeviceInfo.DeviceClass = lyricDevice.deviceClass
            wiFiDeviceInfo.LyricDeviceID = lyricDevice.getDeviceID()
            wiFiDeviceInfo.LyricDevicetype = lyricDevice.lyricDeviceType
            wiFiDeviceInfo.isProvisioned = lyricDevice.isProvisioned
            wiFiDeviceInfo.isUpgrading = lyricDevice.isUpgrading
            wiFiDeviceInfo.IsAlive = lyricDevice.isAlive
            val configInfo = WiFiThermostatConfigInfo()
            configInfo.ThermostatConfigState = lyricDevice.getDeviceConfiguration().getConfigState()
            configInfo.ThermostatID = lyricDevice.getDeviceConfiguration().getDeviceID().toInt()
            wiFiDeviceInfo.ThermostatConfiguration = configInfo
            wiFiDevices.add(wiFiDeviceInfo)
        }
        lyricThermostatDeviceInfo.info = wiFiDevices
        lyricThermostatDeviceInfo.userName = username
        lyricThermostatDeviceInfo.password = password
        api.addRemoveLyricThermostat(deviceListRequest.timestamp.toLong(), appId.toLong(), lyricThermostatDeviceInfo)
            .enqueue(callback)
    }

    /**
     * Sends the request's carrierInfos for the current session location, which is taken from
     * SessionManager and not from the request. The location ID is passed both as a number and as
     * its string form, followed by the fixed value "13".
     */
    @JvmStatic
    fun addRemoveCarrierThermostat(mUiResponseCallback: ResultCallback, automationDeviceRequest: BaseRequestModel?) {
        Logger2.logInfo("d", "Enter addRemoveCarrierThermostat")
        // Casting to a nullable type lets null through at this point, but a model of another type
        // still throws.
        val carrierInfoRequest = automationDeviceRequest as CarrierInfoRequest?

        val api: IAutomationManager = try {
            ApiServiceFactory.createService(IAutomationManager::class.java)
        } catch (e: CacheClearedException) {
            Logger2.logError("d", "CacheClearedException")
            return
        }

        // This bare !! throws on a null model, after the service has been created. It also lets
        // the compiler treat carrierInfoRequest as non-null for the rest of the method.
        carrierInfoRequest!!
        Logger2.logDebug("d", "loc id = " + SessionManager.getCurrentLocationId())
        // AutomationActionCallback gets the same object twice, once as the base model and once
        // typed.
        api.addRemoveCarrierThermostat(
            SessionManager.getCurrentLocationId(),
            SessionManager.getCurrentLocationId().toString(), "13",
            carrierInfoRequest.carrierInfos
        ).enqueue(
            AutomationActionCallback(
                carrierInfoRequest.getmNumberOfRetries(),
                IntArray(0), mUiResponseCallback, automationDeviceRequest, carrierInfoRequest
            )
        )
    }

    /**
     * Fetches Wi-Fi thermostat locations for the current session location. On success it reports a
     * CarrierWiFiLocationResponse whose responseCode holds the number of devices with
     * configuration state 1.
     */
    @JvmStatic
    fun getWiFiThermostatLocations(automationDeviceRequest: DefaultRequest, uiResponseCallback: ResultCallback) {

        val api: IAutomationManager = try {
            ApiServiceFactory.createService(IAutomationManager::class.java)
        } catch (e: CacheClearedException) {
            Logger2.logError("d", "CacheClearedException")
            return
        }

        val mUiResponseCallback =
            object : RetryingCallback<GetWiFiThermostatLocationsResponse>(
                automationDeviceRequest.getmNumberOfRetries()
            ) {
                override fun onSuccess(response: GetWiFiThermostatLocationsResponse?) {
                    val wiFiThermostatLocationsResponse = response
                    Logger2.logInfo("d", "get wifi thermostat locations api success response")
                    // Result code 0 builds the response. A null body gives DataParseException. Any
                    // other code becomes an ApiFailedException that carries the reply's code and
                    // data.
                    if (wiFiThermostatLocationsResponse != null && wiFiThermostatLocationsResponse.getResultCode() == 0) {
                        val locationResponse = CarrierWiFiLocationResponse(wiFiThermostatLocationsResponse.wiFiLocations.toMutableList())
                        // counts the carrier thermostats in configured state
                        var configuredCount = 0
                        for (location in locationResponse.wiFiLocations) {
                            for (carrierInfo in location.devices) {
                                // A device whose getDeviceConfiguration is null is not counted.
                                // Example: one location with states 1 and 0 plus another with
                                // state 1 gives configuredCount 2.
                                if (carrierInfo.getDeviceConfiguration()?.getConfigState() == 1) {
                                    configuredCount++
                                }
                            }
                        }
                        locationResponse.responseCode = configuredCount
                        uiResponseCallback.onSuccess(locationResponse)
                    } else if (wiFiThermostatLocationsResponse == null) {
                        uiResponseCallback.onFailure5(
                            automationDeviceRequest.getApiKey(),
                            DataParseException()
                        )
                    } else {
                        uiResponseCallback.onApiError(
                            automationDeviceRequest.getApiKey(),
                            ApiFailedException(
                                wiFiThermostatLocationsResponse.getResultCode(),
                                wiFiThermostatLocationsResponse.getResultData()
                            )
                        )
                    }
                }

                override fun onFailure2(message: String?) {
                    android.support.v4.media.SoapParameters.logError("get wifi thermostat locations api exception ", message, "d")
                    uiResponseCallback.onFailure5(
                        automationDeviceRequest.getApiKey(),
                        Exception(message)
                    )
                }

                override fun onError(exception: ApiFailedException) {
                    Logger2.logInfo("d", "get wifi thermostat locations api failure")
                    uiResponseCallback.onApiError(
                        automationDeviceRequest.getApiKey(),
                        exception
                    )
                }
            }
        Logger2.logInfo("d", "get wifi thermostat locations")
        val serviceLocation = SessionManager.getCurrentLocation()
        val locationID = serviceLocation?.getLocationID()
        // If there is no current location, the !! throws before any request is sent;
        // getVeldetroGarageDoors returns quietly in the same case. The two empty strings and "13"
        // are sent as fixed values.
        api.getWiFiThermostatLocationsRequest(locationID!!, "", "", "13").enqueue(
            mUiResponseCallback
        )
    }

    /**
     * Sends the whole LyricPartnerRequest as the body. The !! throws on a null request while the
     * callback is built.
     */
    @JvmStatic
    fun getLyricLocation(automationDeviceRequest: LyricPartnerRequest?, mUiResponseCallback: ResultCallback) {
        Logger2.logDebug("d", "Enter GetLyricLocation")

        val api: IAutomationManager = try {
            ApiServiceFactory.createService(IAutomationManager::class.java)
        } catch (e: CacheClearedException) {
            Logger2.logError("d", "CacheClearedException")
            return
        }

        val callback = LyricLocationsCallback(
            automationDeviceRequest!!.getmNumberOfRetries(),
            IntArray(0), mUiResponseCallback, automationDeviceRequest
        )
        // Only the username is appended. The masked text is a fixed string, and the request's
        // password is not read here at all.
        androidx.biometric.SoapValues.appendAndLog(
            StringBuilder("GetLyricLocation Username:").append(automationDeviceRequest.lyricUsername)
                .append(" Password:"),
            "****", "d"
        )
        api.getLyricLocation(automationDeviceRequest).enqueue(callback)
    }

    /**
     * Looks up TCC locations. The TCCStatRequest is built from the login request's timestamp, two
     * fixed strings, and a TCCStatCustomInfo holding the username, the password and false.
     */
    @JvmStatic
    fun getTccLocation(automationDeviceRequest: LoginRequest?, responseCallback: ResultCallback) {
        Logger2.logInfo("d", "Enter GetTCCLocation")

        val api: IAutomationManager = try {
            ApiServiceFactory.createService(IAutomationManager::class.java)
        } catch (e: CacheClearedException) {
            Logger2.logError("d", "CacheClearedException")
            return
        }

        val callback = TccLocationsCallback(
            automationDeviceRequest!!.getmNumberOfRetries(),
            IntArray(0), responseCallback, automationDeviceRequest
        )
        val username = automationDeviceRequest.username
        val password = automationDeviceRequest.password
        // The password is read only to build the body. The log line shows asterisks in its place.
        Logger2.logDebug("d", "GetTCCLocations Username:$username Password:****")
        api.getTCCLocation(
            TCCStatRequest(
                automationDeviceRequest.timestamp, "AcmeHome", "1",
                TCCStatCustomInfo(username, password, false)
            )
        ).enqueue(callback)
    }

    /**
     * Lists garage doors for the current session location. With no current location the method
     * returns before sending anything, and mUiResponseCallback is never called. Of the
     * PingRequest, only its retry count is read here; the object itself goes to
     * AutomationDeviceParsedCallback.
     */
    @JvmStatic
    fun getVeldetroGarageDoors(pingAccessTokenRequest: PingRequest, mUiResponseCallback: ResultCallback) {
        val api: IAutomationManager = try {
            ApiServiceFactory.createService(IAutomationManager::class.java)
        } catch (e: CacheClearedException) {
            Logger2.logError("d", "CacheClearedException")
            return
        }
        Logger2.logDebug("d", "inside get getVeldetroGarageDoors")
        val serviceLocation = SessionManager.getCurrentLocation() ?: return
        api.getVeldetroGarageDoors(
            serviceLocation.getLocationID()
        ).enqueue(
            AutomationDeviceParsedCallback(
                pingAccessTokenRequest.getmNumberOfRetries(),
                IntArray(0), mUiResponseCallback, pingAccessTokenRequest
            )
        )
    }

    /**
     * Sends the request's door list with its timestamp. No location is read from the session.
     * AutomationDeviceVerifyCallback handles the reply.
     */
    @JvmStatic
    fun addRemoveVeldetroGarageDoors(request: GarageDoorListRequest, mUiResponseCallback: ResultCallback) {
        val api: IAutomationManager = try {
            ApiServiceFactory.createService(IAutomationManager::class.java)
        } catch (e: CacheClearedException) {
            Logger2.logError("d", "CacheClearedException")
            return
        }
        Logger2.logDebug("d", "inside add addRemoveVeldetroGarageDoors")
        api.addRemoveVeldetroGarageDoors(request.timestamp, request.doors)
            .enqueue(
                AutomationDeviceVerifyCallback(
                    request.getmNumberOfRetries(),
                    IntArray(0), mUiResponseCallback, request
                )
            )
    }

    /**
     * Posts the whole AccessCodeRequest as the body, with its createdAt value as the first
     * argument. AutomationParsedCallback handles the reply.
     */
    @JvmStatic
    fun getVeldetroAccessCode(accessCodeRequest: AccessCodeRequest, mUiResponseCallback: ResultCallback) {
        val api: IAutomationManager = try {
            ApiServiceFactory.createService(IAutomationManager::class.java)
        } catch (e: CacheClearedException) {
            Logger2.logError("d", "CacheClearedException")
            return
        }
        Logger2.logDebug("d", "inside getVeldetroAccessCodeRequest")
        api.veldetroAccessToken(accessCodeRequest.createdAt, accessCodeRequest).enqueue(
            AutomationParsedCallback(
                accessCodeRequest.getmNumberOfRetries(),
                IntArray(0), mUiResponseCallback, accessCodeRequest
            )
        )
    }


    /**
     * The parameter named requestModel holds the request and is cast to
     * GetAutomationDeviceRequest below.
     */
    @JvmStatic
    fun getSwitchDeviceDetails(resultCallback: ResultCallback, requestModel: BaseRequestModel?) {
        Logger2.logInfo("d", "Enter getSwitchDeviceDetails")
        val request = requestModel as GetAutomationDeviceRequest

        val api: IAutomationManager = try {
            ApiServiceFactory.createService(IAutomationManager::class.java)
        } catch (e: CacheClearedException) {
            Logger2.logError("d", "CacheClearedException")
            return
        }
        // Identifies one switch by location, device and automationDeviceId, and passes
        // additionalInput through unchanged.
        api.getSwitchDetails(
            request.locationId, request.deviceId,
            request.automationDeviceId, request.additionalInput
        ).enqueue(
            GetAutomationSwitchCallback(
                request.getmNumberOfRetries(), IntArray(0),
                resultCallback, request
            )
        )
    }

    /**
     * Mirrors getAllDeviceDetails step for step, including the reset, the relay-list request and
     * the two count increments. It casts to AutomationDeviceLiveRequest and sends the details
     * reply to GetAutomationLiveDevicesCallback. Both methods reset the same shared fields, so
     * starting one while the other is in flight clears what the first has stored.
     */
    @JvmStatic
    fun getAutomationLiveDevices(resultCallback: ResultCallback, requestModel: BaseRequestModel?) {
        Logger2.logInfo("d", "Enter get Automation Live Devices")
        resetState()

        val relayRequest = GetRelayDeviceListRequest()
        val apiKey = requestModel!!.getApiKey()
        @Suppress("UNCHECKED_CAST")
        val relayCall = AutomationCallFactory.getRelayDeviceList(relayRequest) as retrofit2.Call<Any?>?
        // one pending count for the relay list, one for the device details
        pendingRequestCount++

        relayCall?.enqueue(
            PendingCountCallback(
                relayRequest.getmNumberOfRetries(),
                resultCallback,
                apiKey
            )
        )
        pendingRequestCount++

        val request = requestModel as AutomationDeviceLiveRequest

        val api: IAutomationManager = try {
            ApiServiceFactory.createService(IAutomationManager::class.java)
        } catch (e: CacheClearedException) {
            Logger2.logError("d", "CacheClearedException")
            return
        }

        val callback = GetAutomationLiveDevicesCallback(
            request.getmNumberOfRetries(),
            IntArray(0), resultCallback, request
        )
        Logger2.logDebug(
            "d", "get Automation Live Devices loc id = " + request.locationId +
                    ", device id = " + request.getmDeviceId()
        )
        // Uses the same getAllDeviceDetails endpoint as the full fetch. Only the callback differs.
        api.getAllDeviceDetails(request.locationId,
            request.getmDeviceId(),
            request.getmAdditionalInput()
        ).enqueue(callback)
    }

    /**
     * Same shape as getSwitchDeviceDetails, but automationDeviceId identifies the thermostat and
     * the reply goes to GetAutomationThermostatCallback.
     */
    @JvmStatic
    fun getThermostatDeviceDetails(resultCallback: ResultCallback, requestModel: BaseRequestModel?) {
        Logger2.logInfo("d", "Enter getThermostatDeviceDetails")
        val request = requestModel as GetAutomationDeviceRequest

        val api: IAutomationManager = try {
            ApiServiceFactory.createService(IAutomationManager::class.java)
        } catch (e: CacheClearedException) {
            Logger2.logError("d", "CacheClearedException")
            return
        }

        Logger2.logDebug(
            "d", "loc id = " + request.locationId +
                    ", device id = " + request.deviceId +
                    ", thermostat id = " + request.automationDeviceId
        )
        api.getThermostatDetails(
            request.locationId,
            request.deviceId,
            request.automationDeviceId,
            request.additionalInput
        ).enqueue(
            GetAutomationThermostatCallback(
                request.getmNumberOfRetries(),
                IntArray(0),
                resultCallback,
                request
            )
        )
    }

    /**
     * Returns every shared field to its empty value: the count to 0 and all four references to
     * null. Right after this, getCachedAutomationDevices reports onFailure5 with a new
     * DataParseException, until data or an error is stored again.
     */
    @JvmStatic
    fun resetState() {
        pendingRequestCount = 0
        lastError = null
        lastException = null
        automationDeviceDetails = null
        relayDevices = null
    }

    /**
     * Updates the icon of the selected switch.
     */
    @JvmStatic
    fun addNewDevice(uiResponseCallback: AddNewDeviceCallback, automationDeviceRequest: BaseRequestModel?) {
        Logger2.logInfo("d", "Enter addNewDevice")
        val request = automationDeviceRequest as AutomationNewDeviceRequest

        val api: IAutomationManager = try {
            ApiServiceFactory.createService(IAutomationManager::class.java)
        } catch (e: CacheClearedException) {
            Logger2.logError("d", "CacheClearedException")
            return
        }

        // The class name is fully qualified to pick this package's AddNewDeviceCallback, because
        // the imported app.automation.AddNewDeviceCallback is the type of the uiResponseCallback
        // parameter.
        val callback = com.caldeto.tc2.network.automation.AddNewDeviceCallback(
            request.getmNumberOfRetries(),
            IntArray(0), request, uiResponseCallback
        )
        Logger2.logDebug("d", "addNewDevice loc id = " + request.locationId + ", device id = " + request.deviceId)
        // The request's switch ID and icon ID are sent for its location and device.
        api.updateSwitchIcon(
            request.locationId,
            request.deviceId,
            request.getSwitchId(), request.getSwitchIconId()
        ).enqueue(callback)
    }

    /**
     * Unlike the others, this method uses NetworkCoroutine and AppHelper.soapClient instead of an
     * IAutomationManager service. It is built with the request's retry count, and execute receives
     * request.isSerial().
     */
    @JvmStatic
    fun getWifiAuthToken(request: GetWifiAuthTokenRequest, resultCallback: ResultCallback) {
        Logger2.logDebug("d", "on getWifiAuthToken")

        NetworkCoroutine(request.getmNumberOfRetries(), object : NetworkCoroutine.ResponseCallback {

            override fun performRequest(): BaseResponseModel {
                // Connectivity is checked before the client call, so an offline device fails with
                // NoInternetException and no request is sent.
                if (!NetworkCoroutine.Connectivity.isConnected()) {
                    throw NoInternetException()
                }

                val response: WiFiAuthTokenResponse? = AppHelper.soapClient.GenerateAccessToken(
                    request.sessionId, request.locationId, request.accessCode
                )
                // A null reply throws DataParseException. A non-zero ResultCode throws
                // ApiFailedException carrying the code and data; for example, code 4 gives
                // ApiFailedException(4, data). With code 0 a new GetWifiAuthTokenResponse is
                // returned.
                if (response == null) {
                    throw DataParseException()
                }
                Logger2.logDebug("b", "on parseAccessToken")
                if (response.ResultCode.toInt() != 0) {
                    Logger2.logDebug("b", "result.ResultCode::+" + response.ResultCode)
                    throw ApiFailedException(response.ResultCode, response.ResultData)
                }
                return GetWifiAuthTokenResponse()
            }

            // The overrides forward outcomes to resultCallback: API failures to onApiError, the
            // success model to onSuccess and other exceptions to onFailure5. Both failure paths
            // use the request's api key.
            override fun onApiFailed(exception: ApiFailedException) {
                resultCallback.onApiError(request.getApiKey(), exception)
            }

            override fun onSuccess(model: BaseResponseModel) {
                resultCallback.onSuccess(model)
            }

            override fun onError(e: Exception) {
                resultCallback.onFailure5(request.getApiKey(), e)
            }

        }).execute(request.isSerial())
    }

    /**
     * Fetches Wi-Fi lock locations for request.locationId, where the !! throws if it is null.
     * GetWifiLockCallback gets the retry count, the UI callback and the untyped model.
     */
    @JvmStatic
    fun getWifiLocks(uiResponseCallback: ResultCallback, automationDeviceRequest: BaseRequestModel?) {
        Logger2.logDebug("d", "on getWifiLocks")

        val request = automationDeviceRequest as GetWifiLocksRequest

        val api: IAutomationManager = try {
            ApiServiceFactory.createService(IAutomationManager::class.java)
        } catch (e: CacheClearedException) {
            Logger2.logError("d", "CacheClearedException")
            return
        }

        api.GetWiFiLockLocations(
            request.locationId!!
        ).enqueue(
            GetWifiLockCallback(
                request.getmNumberOfRetries(), uiResponseCallback, automationDeviceRequest
            )
        )
    }

    /**
     * Converts every entry of lockList into a WifiLocks with ID, name, lock status and a nested
     * LockConfiguration. The full list is sent for locationId and lockLocationId in one call, and
     * an empty list is still sent.
     */
    @JvmStatic
    fun saveWifiLocks(uiResponseCallback: ResultCallback, automationDeviceRequest: BaseRequestModel?) {
        Logger2.logDebug("d", "on saveWifiLocks")

        val request = automationDeviceRequest as SaveWifiLocksRequest

        val api: IAutomationManager = try {
            ApiServiceFactory.createService(IAutomationManager::class.java)
        } catch (e: CacheClearedException) {
            Logger2.logError("d", "CacheClearedException")
            return
        }

        val lockList = request.lockList
        val wifiLocks = ArrayList<WifiLocks>()
        for (lockInfo in lockList) {
            val wifiLock = WifiLocks()
            Logger2.logDebug("b", "lockid" + lockInfo.getDeviceID())
            wifiLock.lockId = lockInfo.getDeviceID()
            wifiLock.lockName = lockInfo.getDeviceName()
            wifiLock.lockStatus = lockInfo.getLockStatus()
            val lockConfiguration = LockConfiguration()
            // LockID comes from the configuration's device ID converted to Long, not from the
            // outer lock ID set above.
            lockConfiguration.LockID = lockInfo.getDeviceConfiguration().getDeviceID().toLong()
            lockConfiguration.LockConfigState = lockInfo.getDeviceConfiguration().getConfigState()
            wifiLock.lockConfiguration = lockConfiguration
            wifiLocks.add(wifiLock)
        }
        Logger2.logDebug(
            "d",
            "saveWifiLock response :" + request.locationId + " , " + request.lockLocationId + " , " + wifiLocks
        )
        // SaveWifiLockCallback gets the untyped model rather than the cast request.
        api.SaveWiFiLockDevice(
            request.locationId,
            request.lockLocationId,
            wifiLocks
        ).enqueue(
            SaveWifiLockCallback(
                request.getmNumberOfRetries(), uiResponseCallback, automationDeviceRequest
            )
        )
    }
}
