/*
 * Routes a BaseRequestModel to a network call chosen by its integer api key, casting the model to
 * the concrete request type that branch expects, so a model whose key and class disagree fails
 * with a ClassCastException. Many branches build a Retrofit service through ApiServiceFactory and
 * enqueue the call with a callback that carries the request and its retry count. Keys 23 and 102
 * instead run a session-id login synchronously and report through a callback of their own. Several
 * branches share the single ResponseListener held in listener, which forwards every outcome to
 * SubscriptionManager.INSTANCE for subscribers. The companion object keeps one lazily created
 * dispatcher and offers helpers for user authority, associated partner devices and logout; the
 * first two bump callCount on the dispatcher passed in.
 */
package auth

import analytics.UpdateAppStoreCrashLogsEnabledStatusRequest
import analytics.UpdateDataConsentFlagsStatus
import analytics.UpdateLocalyticsEnabledStatusRequest
import analytics.UpdateSelfMonitoringStatus
import androidx.biometric.SoapValues
import auth.PublishCallback
import features.FeatureFlags
import app.auth3.AcceptRootUsageCallback
import app.auth3.ApiManager
import app.auth3.enqueue
import app.auth3.AuthManager
import auth.AuthTokenHelper
import app.auth3.GetAppKeysCallback
import app.auth3.ApiCallback
import app.auth3.LogoutCallback
import app.network.NetworkCoroutine
import app.auth3.SignEulaCallback as SignEulaResponseCallback
import app.auth3.TokenResponse
import app.cache.error.CacheClearedException
import app.video.callback.ResultCallback
import com.caldeto.tc2.core.data.model.BaseModel
import com.caldeto.tc2.core.data.model.BaseRequestModel
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.data.model.Location
import com.caldeto.tc2.core.data.model.request.login.LogoutRequest
import com.caldeto.tc2.core.data.model.request.main.AssociatedPartnerDevicesMultiRequest
import com.caldeto.tc2.core.data.model.request.user.UserAuthorityRequest
import com.caldeto.tc2.core.utils.LocaleUtils
import com.caldeto.tc2.home.data.model.response.ActionResponse
import com.caldeto.tc2.home.data.model.response.KeepAliveResponse
import com.caldeto.tc2.network.common.ICommonApiManager
import com.caldeto.tc2.network.datausage.IDataUsageApiService
import com.caldeto.tc2.network.login.ILoginRestManager
import config.ServerEnvironment
import app.api.model.SettingsApi
import app.api.error.ApiFailedException
import app.api2.SubscriptionManager
import app.model3.TextResponse
import location.RequestHandler
import logging.Logger2
import app.network.ApiServiceFactory
import app.auth3.UrlPingTask
import app.notifications.NotificationRequests
import org.json.JSONException
import app.securitycard.request.AssociatedPartnerDevicesCallback
import app.securitycard.request.ImageRequestHandler
import requests.IdRequestModel
import request.model.AcceptRootUsageRequest
import request.model.CredentialsRequestModel
import request.model.FlaggedRequestModel
import request.model.KeepAliveRequest
import request.model.RefreshTokenRequest
import request.model.TimeRangeRequestModel
import request.model.TimestampRangeRequestModel
import request.model.TokenRequestModel
import retrofit2.Call
import session.SessionManager
import app.session.CommonCache
import app.request.GetNotificationStatusRequest
import app.analytics.AppHelper
import java.io.IOException
import java.util.Locale

/**
 * Designed to handle all the server requests/commands and channels the request/command to appropriate network classes
 * for further processing.
 *
 */
class RequestDispatcher : RequestHandler() {
    @JvmField
    var callCount = 0

    /**
     * Listener
     */
    class ResponseListener : ResultCallback {

        /**
         * Success results are published without an api key, so subscribers must match on the
         * response model itself; the two failure paths below add the key.
         */
        override fun onSuccess(responseModel: BaseResponseModel?) {
            Logger2.info(RequestDispatcher::class.java.simpleName, "Entered :: onDataReceived ")
            SubscriptionManager.INSTANCE.publish(responseModel)
        }

        /**
         * Server-reported errors arrive as ApiFailedException and are published under the api key
         * the caller passes in, so a subscriber waiting on that key sees the failure of its
         * request.
         */
        override fun onApiError(apiKey: Int, e: ApiFailedException) {
            Logger2.info(RequestDispatcher::class.java.simpleName, "Entered  onApiFailure ")
            SubscriptionManager.INSTANCE.publish(apiKey, e)
        }

        /**
         * Any other exception takes this path; it is published the same way as an API error, keyed
         * by apiKey, and logged at error level rather than info.
         */
        override fun onFailure5(apiKey: Int, exception: Exception) {
            Logger2.error(RequestDispatcher::class.java.simpleName, "Entered  onExceptionReceived ")
            SubscriptionManager.INSTANCE.publish(apiKey, exception)
        }
    }

    /**
     * Handler for different Request input commands
     *
     * @param requestModel RequestModel
     */
    override fun handle(requestModel: BaseRequestModel) {
        Logger2.info(RequestDispatcher::class.java.simpleName, "apiKey : " + requestModel.getApiKey())
        // This when has no else branch, so a key not listed below is logged above and otherwise
        // ignored, with no callback or publish.
        when (requestModel.getApiKey()) {
            0 -> {
                Logger2.debug(RequestDispatcher::class.java.simpleName, "Enter offLineCheck")
                // Key 0 needs a TokenRequestModel; the same model is handed to UrlPingTask in two
                // argument positions, next to an OfflineCheckCallback built from it.
                val request = requestModel as TokenRequestModel
                val callback = OfflineCheckCallback(requestModel)
                val token = request.token
                Logger2.debug(AuthManager::class.java.simpleName, "Enter checkServerAvailability$token")
                // NetworkCoroutine receives the request's retry count and the ping task, and the
                // request's isSerial() flag is passed straight to execute.
                NetworkCoroutine(request.getmNumberOfRetries(), UrlPingTask(request, request, callback))
                        .execute(request.isSerial())
                Logger2.info(AuthManager::class.java.simpleName, "Exit $token")
            }
            1 -> {
                val credentials = requestModel as CredentialsRequestModel
                // retryEnabled picks between two login routes: when set, session details are
                // requested through ApiManager.service after ServiceUpdater.update(); when clear,
                // a direct password login is sent through Retrofit.
                if (credentials.retryEnabled) {
                    Logger2.info(RequestDispatcher::class.java.simpleName, "Enter loginAndGetSessionDetails")
                    ApiManager.ServiceUpdater.update()
                    val callback = LoginSessionCallback(this, requestModel)
                    // The safe call means that if ApiManager.service is still null after the
                    // update, no request is sent and LoginSessionCallback never fires.
                    ApiManager.service?.requestSessionDetails(callback, requestModel)
                    Logger2.info(RequestDispatcher::class.java.simpleName, "Exit loginAndGetSessionDetails")
                } else {
                    val callback = SessionDetailsCallback(this)
                    SoapValues.appendAndLog(StringBuilder("on loginUserOAuth clientID:"), ServerEnvironment.clientId,
                            AuthManager::class.java.simpleName)
                    // Retrofit is created on first use; the !! below relies on initialize() having
                    // set ApiServiceFactory.retrofit and throws NullPointerException otherwise.
                    if (ApiServiceFactory.retrofit == null) {
                        ApiServiceFactory.initialize()
                    }
                    val manager = ApiServiceFactory.retrofit!!.create(ILoginRestManager::class.java)
                    Logger2.debug(AuthManager::class.java.simpleName,
                            "on loginUserOAuth getUserLocale:" + LocaleUtils.getDefaultCulture())
                    val locale = LocaleUtils.getDefaultCulture()
                    val userName = credentials.userName
                    val password = credentials.password
                    val clientId = ServerEnvironment.clientId
                    // Arguments go in the order locale, user name, password, the literal
                    // "password", client id and "false"; ApiCallback wraps SessionDetailsCallback
                    // together with the credentials model.
                    manager.loginUser(locale, userName, password, "password", clientId, "false")
                            .enqueue(ApiCallback(callback, credentials))
                }
            }
            3 -> {
                Logger2.debug(RequestDispatcher::class.java.simpleName, "Enter getEula")
                // Key 3 delegates to AuthManager with the model cast to FlaggedRequestModel;
                // EulaCallback receives this dispatcher as well as the request.
                AuthManager.getEulaInfo(EulaCallback(this, requestModel), requestModel as FlaggedRequestModel)
            }
            4 -> {
                Logger2.debug(RequestDispatcher::class.java.simpleName, "Enter getEulaText")
                val request = requestModel as TimestampRangeRequestModel
                // Key 4 needs a TimestampRangeRequestModel, while EulaTextCallback is built from
                // the same model before the cast.
                AuthManager.getEulaText(EulaTextCallback(requestModel), request)
            }
            5 -> {
                Logger2.info(RequestDispatcher::class.java.simpleName, "Enter signEula")
                val callback = SignEulaCallback(requestModel)
                Logger2.info(AuthManager::class.java.simpleName, "Enter signEula")
                val request = requestModel as TimeRangeRequestModel
                try {
                    // If createService throws CacheClearedException, the catch below only logs, so
                    // SignEulaCallback is never notified and the caller gets no result.
                    val manager = ApiServiceFactory.createService(ILoginRestManager::class.java)
                    // fromTime, toTime and stepTime become the call arguments; the response
                    // callback gets the retry count, an empty int array, the SignEulaCallback and
                    // the typed request.
                    manager.signEULA(request.fromTime, request.toTime, request.stepTime)
                            .enqueue(SignEulaResponseCallback(request.getmNumberOfRetries(), IntArray(0), callback, request))
                    Logger2.info(AuthManager::class.java.simpleName, "Exit signEula")
                } catch (e: CacheClearedException) {
                    Logger2.error(AuthManager::class.java.simpleName, "CacheClearedException")
                }
                Logger2.info(RequestDispatcher::class.java.simpleName, "Exit signEula")
            }
            23 -> {
                // Key 23 keeps the session alive by logging in again with the cached session id;
                // every outcome is reported through this RequestCallback rather than the shared
                // listener.
                val keepAliveCallback = RequestCallback(requestModel)
                Logger2.debug(AuthManager::class.java.simpleName,
                        "keepAlive received 401 Thread name :" + Thread.currentThread().id)
                val keepAliveRequest: BaseModel = requestModel as KeepAliveRequest
                if (ApiServiceFactory.retrofit == null) {
                    ApiServiceFactory.initialize()
                }
                val manager = ApiServiceFactory.retrofit!!.create(ILoginRestManager::class.java)
                // Builds a language-country tag from the default locale, for example language "en"
                // and country "US" give "en-US".
                val locale = String.format(Locale.getDefault(), "%s-%s",
                        Locale.getDefault().language, Locale.getDefault().country)
                // The cached session id goes in the password position, with the literal
                // "SESSIONID" in the user name position.
                val sessionId = CommonCache.getInstance().sessionId
                val clientId = ServerEnvironment.clientId
                // Re-authenticates with the stored session id
                val call: Call<TokenResponse> = manager.loginUser(locale, "SESSIONID", sessionId, "password", clientId, "false")
                try {
                    // execute() runs the call synchronously, blocking the calling thread until the
                    // server answers or an IOException is thrown, which the outer catch reports as
                    // a failure.
                    val response = call.execute()
                    if (response != null) {
                        if (response.isSuccessful) {
                            Logger2.debug(AuthManager::class.java.simpleName, "keepAlive API Response success")
                            val tokenResponse = response.body()
                            val keepAliveResponse = KeepAliveResponse(1)
                            // Tokens are saved and the access token parsed only when a session id
                            // is still cached and the body is present; otherwise success is
                            // reported without touching the stored tokens.
                            if (CommonCache.getInstance().sessionId != null && tokenResponse != null) {
                                AuthManager.saveTokens(response)
                                try {
                                    AuthTokenHelper.parseUserInfo(tokenResponse?.accessToken)
                                } catch (e: JSONException) {
                                    Logger2.error(AuthManager::class.java.simpleName, e.toString())
                                    // A parse failure is reported instead of the success below.
                                    keepAliveCallback.onFailure5(keepAliveRequest.getApiKey(), e)
                                    return
                                }
                            }
                            keepAliveCallback.onSuccess(keepAliveResponse)
                        } else {
                            Logger2.debug(AuthManager::class.java.simpleName,
                                    "keepAlive API Response Failed. Response Code :" + response.code())
                            // Any failure code other than 400 counts as a token failure:
                            // handleTokenFailure() runs first, then the error body is turned into
                            // an ApiFailedException for the callback.
                            if (response.code() != 400) {
                                AuthManager.handleTokenFailure()
                                val errorModel = AppHelper.parseErrorModel(response)
                                // The error field becomes a numeric code when it parses as an
                                // integer, for example "401" gives 401; a non-numeric value such
                                // as "abc" makes parseInt throw, and the string constructor keeps
                                // the text instead.
                                val exception = try {
                                    ApiFailedException(Integer.parseInt(errorModel.error), errorModel.errorDescription)
                                } catch (e: NumberFormatException) {
                                    ApiFailedException(errorModel.error, errorModel.errorDescription)
                                }
                                keepAliveCallback.onApiError(keepAliveRequest.getApiKey(), exception)
                            } else {
                                Logger2.debug(AuthManager::class.java.simpleName,
                                        "keepAlive API Response Failed. Making makeOauthLogin() :")
                                // A 400 triggers a fresh login through AuthManager.reauthenticate,
                                // which is handed the callback; when skipOauthLogin is set nothing
                                // is called, so the callback receives no result for this request.
                                if (!CommonCache.getInstance().skipOauthLogin) {
                                    AuthManager.reauthenticate(keepAliveCallback)
                                }
                            }
                        }
                    } else {
                        Logger2.error(AuthManager::class.java.simpleName, "keepAlive API response should not be null")
                    }
                } catch (e: IOException) {
                    Logger2.error(AuthManager::class.java.simpleName, "Exception occured during keepAlive" + e.toString())
                    // I/O errors from execute() are reported as failures under the request's own
                    // api key.
                    keepAliveCallback.onFailure5(keepAliveRequest.getApiKey(), e)
                }
                Logger2.info(RequestDispatcher::class.java.simpleName, "Exit KeepAlive")
            }
            30 -> {
                Logger2.debug(RequestDispatcher::class.java.simpleName, "Enter getNotificationStatus")
                // Key 30 hands the shared listener to NotificationRequests, so its outcome is
                // published to SubscriptionManager like the settings keys below.
                NotificationRequests.getNotificationStatus(listener, requestModel as GetNotificationStatusRequest)
            }
            102 -> {
                // Key 102 does nothing when AppHelper.appModel equals 2002; otherwise it repeats
                // the session-id login of key 23, but reports through a PublishCallback and
                // answers success with an ActionResponse.
                if (AppHelper.appModel != 2002) {
                    val refreshCallback = PublishCallback()
                    Logger2.debug(AuthManager::class.java.simpleName,
                            "refreshAccessToken received 401 Thread name :" + Thread.currentThread().id)
                    val refreshRequest: BaseModel = requestModel as RefreshTokenRequest
                    if (ApiServiceFactory.retrofit == null) {
                        ApiServiceFactory.initialize()
                    }
                    val manager = ApiServiceFactory.retrofit!!.create(ILoginRestManager::class.java)
                    val locale = String.format(Locale.getDefault(), "%s-%s",
                            Locale.getDefault().language, Locale.getDefault().country)
                    val sessionId = CommonCache.getInstance().sessionId
                    val clientId = ServerEnvironment.clientId
                    // Re-authenticates with the stored session id
                    val call: Call<TokenResponse> = manager.loginUser(locale, "SESSIONID", sessionId, "password", clientId, "false")
                    try {
                        val response = call.execute()
                        if (response != null) {
                            if (response.isSuccessful) {
                                Logger2.debug(AuthManager::class.java.simpleName, "refreshAccessToken API Response success")
                                val tokenResponse = response.body()
                                val actionResponse = ActionResponse(3)
                                // Unlike key 23, only the cached session id is checked here, not
                                // the response body, before the tokens are saved and parsed.
                                if (CommonCache.getInstance().sessionId != null) {
                                    AuthManager.saveTokens(response)
                                    try {
                                        AuthTokenHelper.parseUserInfo(tokenResponse?.accessToken)
                                    } catch (e: JSONException) {
                                        Logger2.error(AuthManager::class.java.simpleName, e.toString())
                                        // As with keep-alive, a parse failure is reported
                                        // instead of the onSuccess below.
                                        refreshCallback.onFailure5(refreshRequest.getApiKey(), e)
                                        return
                                    }
                                }
                                refreshCallback.onSuccess(actionResponse)
                            } else {
                                Logger2.debug(AuthManager::class.java.simpleName,
                                        "refreshAccessToken API Response Failed. Response Code :" + response.code())
                                // Failure handling mirrors key 23: codes other than 400 invalidate
                                // the tokens and produce an ApiFailedException, while 400 falls
                                // back to reauthenticate unless skipOauthLogin is set.
                                if (response.code() != 400) {
                                    AuthManager.handleTokenFailure()
                                    val errorModel = AppHelper.parseErrorModel(response)
                                    val exception = try {
                                        ApiFailedException(Integer.parseInt(errorModel.error), errorModel.errorDescription)
                                    } catch (e: NumberFormatException) {
                                        ApiFailedException(errorModel.error, errorModel.errorDescription)
                                    }
                                    refreshCallback.onApiError(refreshRequest.getApiKey(), exception)
                                } else {
                                    Logger2.debug(AuthManager::class.java.simpleName,
                                            "refreshAccessToken API Response Failed. Making makeOauthLogin() :")
                                    if (!CommonCache.getInstance().skipOauthLogin) {
                                        AuthManager.reauthenticate(refreshCallback)
                                    }
                                }
                            }
                        } else {
                            Logger2.error(AuthManager::class.java.simpleName,
                                    "refreshAccessToken API response should not be null")
                        }
                    } catch (e: IOException) {
                        Logger2.error(AuthManager::class.java.simpleName,
                                "Exception occured during Refresh Token" + e.toString())
                        refreshCallback.onFailure5(refreshRequest.getApiKey(), e)
                    }
                }
            }
            1004 -> {
                // Key 1004 is forwarded to the companion logout, which requires the model to be a
                // LogoutRequest.
                logout(requestModel)
            }
            // Key 1012 updates the push notification subscription from an IdRequestModel and
            // reports through the shared listener.
            1012 -> NotificationRequests.updatePushNotificationSubscription(listener, requestModel as IdRequestModel)
            1013 -> {
                // Key 1013 uses a FeatureFlags instance as the app-key callback; the fixed
                // argument 28860 is sent unchanged on every call.
                val appKeysCallback = FeatureFlags()
                try {
                    val manager = ApiServiceFactory.createService(ILoginRestManager::class.java)
                    // The untyped model itself supplies the retry count and is passed to
                    // GetAppKeysCallback without a cast.
                    manager.getAllAppKeys(28860)
                            .enqueue(GetAppKeysCallback(requestModel.getmNumberOfRetries(), appKeysCallback, requestModel))
                } catch (e: CacheClearedException) {
                    Logger2.error(AuthManager::class.java.simpleName, "CacheClearedException")
                }
            }
            1023 -> {
                Logger2.debug(RequestDispatcher::class.java.simpleName, "Enter acceptRootedDeviceUsage")
                Logger2.info(AuthManager::class.java.simpleName, "Enter acceptRootUsage")
                // Key 1023 casts to AcceptRootUsageRequest; the call carries no arguments and its
                // result reaches the shared listener through AcceptRootUsageCallback.
                val request = requestModel as AcceptRootUsageRequest
                try {
                    val manager = ApiServiceFactory.createService(ILoginRestManager::class.java)
                    manager.acceptRootedDeviceUsage()
                            .enqueue(AcceptRootUsageCallback(request.getmNumberOfRetries(), IntArray(0), listener, request))
                    Logger2.info(AuthManager::class.java.simpleName, "Exit acceptRootUsage")
                } catch (e: CacheClearedException) {
                    // When the service cannot be created, only this log line runs and the listener
                    // publishes nothing.
                    Logger2.error(AuthManager::class.java.simpleName, "caught cache clear exception")
                }
            }
            1083 -> {
                Logger2.debug(SettingsApi.TAG, "Started updateSelfMonitoringStatus")
                val selfMonitoringRequest = requestModel as UpdateSelfMonitoringStatus
                val baseRequestProxy = ApiServiceFactory
                        .createService(IDataUsageApiService::class.java)
                // linkedMapOf holds the single entry "MonitoringDefaultValue" mapped to the
                // request's self-monitoring flag; this map is the body sent for the user id.
                val updateDataConsentFlagsStatusRequestMap =
                        linkedMapOf("MonitoringDefaultValue" to selfMonitoringRequest.selfMonitoringFlag)
                val request = baseRequestProxy.updateDataConsentFlagsStatus(selfMonitoringRequest.userId,
                        updateDataConsentFlagsStatusRequestMap)
                // SettingsApi enqueues the call and routes its result to the shared listener.
                SettingsApi.enqueueRequest(selfMonitoringRequest, listener, request)
            }
            1035 -> {
                Logger2.debug(SettingsApi.TAG, "Started updateLocalyticsEnabledStatus")
                // Key 1035 expects an UpdateLocalyticsEnabledStatusRequest and sends its consent
                // flag for its user id.
                val localyticsRequest = requestModel as UpdateLocalyticsEnabledStatusRequest
                val baseRequestProxy = ApiServiceFactory
                        .createService(IDataUsageApiService::class.java)
                // Unlike the self-monitoring branch, the body map is built by
                // SettingsApi.buildSettingsMap from the single consent flag.
                val updateDataConsentFlagsStatusRequestMap = SettingsApi.buildSettingsMap(localyticsRequest.userConsentFlag)
                val request = baseRequestProxy.updateLocalyticsEnabledStatus(localyticsRequest.userId,
                        updateDataConsentFlagsStatusRequestMap)
                SettingsApi.enqueueRequest(localyticsRequest, listener, request)
            }
            1036 -> {
                Logger2.debug(SettingsApi.TAG, "Started updateLocalyticsEnabledStatus")
                // Key 1036 follows the same steps as key 1035, with the crash-logs request type
                // and its own endpoint.
                val crashLogsRequest = requestModel as UpdateAppStoreCrashLogsEnabledStatusRequest
                val baseRequestProxy = ApiServiceFactory
                        .createService(IDataUsageApiService::class.java)
                val updateDataConsentFlagsStatusRequestMap = SettingsApi.buildSettingsMap(crashLogsRequest.userConsentFlag)
                val request = baseRequestProxy.updateAppStoreCrashLogsEnabledStatus(crashLogsRequest.userId,
                        updateDataConsentFlagsStatusRequestMap)
                SettingsApi.enqueueRequest(crashLogsRequest, listener, request)
            }
            1037 -> {
                Logger2.debug(SettingsApi.TAG, "Started update network call")
                val dataConsentRequest = requestModel as UpdateDataConsentFlagsStatus
                val baseRequestProxy = ApiServiceFactory
                        .createService(IDataUsageApiService::class.java)
                // Key 1037 passes the whole UpdateDataConsentFlagsStatus request to
                // buildSettingsMap, so the map comes from the request as a whole rather than one
                // flag; it uses the same updateDataConsentFlagsStatus endpoint as key 1083.
                val updateDataConsentFlagsStatusRequestMap = SettingsApi.buildSettingsMap(dataConsentRequest)
                val request = baseRequestProxy.updateDataConsentFlagsStatus(dataConsentRequest.userId,
                        updateDataConsentFlagsStatusRequestMap)
                SettingsApi.enqueueRequest(dataConsentRequest, listener, request)
            }
        }
    }

    companion object {
        @JvmField
        var instance: RequestDispatcher? = null
        @JvmStatic
        fun getInstance(): RequestDispatcher {
            // The first call creates and stores a dispatcher; later calls return that same object
            // until instance is reassigned, and setting it to null makes the next call create a
            // new one.
            if (instance == null) {
                instance = RequestDispatcher()
            }
            return instance as RequestDispatcher
        }

        @JvmStatic
        fun fetchUserAuthority(dispatcher: RequestDispatcher, flowListener: TextResponse) {
            Logger2.debug(RequestDispatcher::class.java.simpleName, "Enter getUserAuthority")
            // callCount is raised before the request is issued, even if ApiManager.service turns
            // out to be null and nothing is sent.
            dispatcher.callCount++
            ApiManager.ServiceUpdater.update()
            val request = UserAuthorityRequest()
            val callback = UserAuthorityCallback(dispatcher, flowListener)
            // Both the dispatcher and flowListener go to UserAuthorityCallback, so this result
            // does not pass through the shared listener.
            ApiManager.service?.requestUserAuthority(request, callback)
        }

        @JvmStatic
        fun fetchAssociatedPartnerDevices(dispatcher: RequestDispatcher, flowListener: TextResponse) {
            Logger2.debug(RequestDispatcher::class.java.simpleName, "Enter getAssociatedPartnerDetails")
            // callCount is raised even when no locations are cached and the method returns without
            // sending a request.
            dispatcher.callCount++
            val arrayList = ArrayList<Long>()
            val locations = SessionManager.getLocations()
            if (locations != null) {
                // Locations are read by index with size() and valueAt(i), collecting each
                // Location's locationID; three cached locations give a list of three ids in index
                // order.
                for (i in 0 until locations.size()) {
                    arrayList.add((locations.valueAt(i) as Location).locationID)
                }
                val request = AssociatedPartnerDevicesMultiRequest(arrayList)
                val callback = AssociatedPartnersCallback(dispatcher, flowListener)
                Logger2.debug(ImageRequestHandler::class.java.simpleName, "Enter getAssociatedMultiPartnerDevices")
                try {
                    val manager = ApiServiceFactory.createService(ICommonApiManager::class.java)
                    val requestMap = HashMap<String?, Any?>()
                    // The whole id list is sent under the single key "LocationID" in the request
                    // map.
                    requestMap["LocationID"] = request.locationList
                    manager.postAssociatedPartnersMultiLocation(requestMap)
                            .enqueue(AssociatedPartnerDevicesCallback(request.getmNumberOfRetries(), callback, request))
                    Logger2.info(ImageRequestHandler::class.java.simpleName, "Exit getAssociatedMultiPartnerDevices")
                } catch (e: CacheClearedException) {
                    Logger2.error(ImageRequestHandler::class.java.simpleName, "caught cache clear exception")
                }
            }
        }

        @JvmStatic
        fun logout(requestModel: BaseRequestModel) {
            Logger2.error(RequestDispatcher::class.java.simpleName, "Enter logout")
            // The logout listener publishes failures under requestModel's api key and ignores the
            // statusCode it receives, so subscribers match on the logout request's own key;
            // success is published as the bare response model.
            val logoutListener = object : ResultCallback {
                override fun onSuccess(baseResponseModel: BaseResponseModel?) {
                    Logger2.info(RequestDispatcher::class.java.simpleName, "Entered logout: onDataReceived ")
                    SubscriptionManager.INSTANCE.publish(baseResponseModel)
                }

                override fun onApiError(statusCode: Int, exception: ApiFailedException) {
                    Logger2.info(RequestDispatcher::class.java.simpleName, "logout: onApiFailure ")
                    SubscriptionManager.INSTANCE.publish(requestModel.getApiKey(), exception)
                }

                override fun onFailure5(statusCode: Int, t: Exception) {
                    Logger2.info(RequestDispatcher::class.java.simpleName, "Entered logout: onExceptionReceived ")
                    SubscriptionManager.INSTANCE.publish(requestModel.getApiKey(), t)
                }
            }
            Logger2.info(AuthManager::class.java.simpleName, "Enter logout")
            // The cast throws ClassCastException if a model other than LogoutRequest reaches this
            // method.
            val request = requestModel as LogoutRequest
            try {
                val manager = ApiServiceFactory.createService(ILoginRestManager::class.java)
                // LogoutCallback receives the retry count, an empty int array, the listener above
                // and the request.
                val logoutCallback = LogoutCallback(request.getmNumberOfRetries(), IntArray(0), logoutListener, request)
                manager.postLogout().enqueue(logoutCallback)
                Logger2.info(AuthManager::class.java.simpleName, "Exit logout")
            } catch (e: CacheClearedException) {
                // If the service cannot be created, only this log runs and the logout listener is
                // never called.
                Logger2.error(AuthManager::class.java.simpleName, "CacheClearedException")
            }
            Logger2.error(RequestDispatcher::class.java.simpleName, "Exit logout")
        }
    }

    /**
     * Created once per dispatcher at construction, this single ResponseListener is shared by keys
     * 30, 1012, 1023, 1035, 1036, 1037 and 1083, so all their outcomes reach SubscriptionManager
     * the same way.
     */
    val listener = ResponseListener()
}
