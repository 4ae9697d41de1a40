/*
 * Caches TMS tokens in two maps keyed by the URL or scope string, one for type 0 (the events
 * service) and one for type 1 (the camera login service). A new token is requested when the entry
 * is missing or near its expiry. On a miss, getToken starts an asynchronous request and returns
 * null, and the caller's callback goes to that request's TokenRequestCallback. isTokenValid reads
 * the same maps, so a caller must pass the type whose map holds the token.
 */
package com.caldeto.tc2.events.adapter

import app.events.enqueue
import app.auth.TmsToken
import com.caldeto.tc2.core.utils.DateTimeUtils
import com.caldeto.tc2.network.camera.ICameraManager
import com.caldeto.tc2.network.events.IEventsManager
import app.cache.error.CacheClearedException
import logging.Logger2
import app.network.ApiServiceFactory
import retrofit2.Call
import session.SessionManager
import app.tms.CustomInfo
import tms.TmsTokenRequest
import app.tms.TmsTokenRequestSpec
import app.auth2.GetTmsTokenRestResponse
import java.util.Calendar
import java.util.HashMap

object TmsTokenCache {

    @JvmField
    val TAG = javaClass.simpleName
    @JvmField
    val eventTokenCache = HashMap<String?, TmsToken>()
    @JvmField
    val cameraTokenCache = HashMap<String?, TmsToken>()

    /**
     * Returns without sending when the service can't be created because the cache was cleared, and
     * sends nothing for a type other than 0 or 1.
     */
    fun sendTokenRequest(url: String?, type: Int, tokenCallback: TokenCallback?) {
        // The request built from the URL supplies the system, type and scope for the body, and the
        // retry count for the callback.
        val tokenObtainedRequest = TmsTokenRequest(url)

        val customSystem = tokenObtainedRequest.system
        val customType = tokenObtainedRequest.type
        val customScope = tokenObtainedRequest.scope

        // Stays null for an unknown type, so the safe call below skips the enqueue and the
        // caller's callback is never called.
        var call: Call<GetTmsTokenRestResponse?>? = null

        when (type) {
            0 -> {
                val api = try {
                    ApiServiceFactory.createService(IEventsManager::class.java)
                } catch (e: CacheClearedException) {
                    Logger2.error(TAG, "exception occurred: $e")
                    return
                }
                // The events service takes the location id as an Int; the camera service below
                // takes it as a String.
                call = api.getTMSToken(
                    SessionManager.getLocationId().toInt(),
                    TmsTokenRequestSpec(
                        CustomInfo(customScope, customType),
                        customSystem
                    )
                )
            }

            1 -> {
                val api = try {
                    ApiServiceFactory.createLoginService(ICameraManager::class.java)
                } catch (e: CacheClearedException) {
                    Logger2.error(TAG, "exception occurred: $e")
                    return
                }
                call = api.getTmsTokenForLocation(
                    SessionManager.getLocationId().toString(),
                    TmsTokenRequestSpec(
                        CustomInfo(customScope, customType),
                        customSystem
                    )
                )
            }

            else -> {
                Logger2.debug(TAG, "Unexpected type received")
            }
        }

        call?.enqueue(
            TokenRequestCallback(
                tokenObtainedRequest,
                type, tokenCallback, url,
                tokenObtainedRequest.getmNumberOfRetries()
            )
        )
    }

    /**
     * Returns the cached token only when it exists and passes isTokenValid. Otherwise it starts a
     * request and returns null, so null means the callback now waits on that request. An unknown
     * type returns null and sends nothing.
     */
    fun getToken(videoUrl: String?, type: Int, callback: TokenCallback?): TmsToken? {
        return when (type) {
            0 -> {
                if (eventTokenCache[videoUrl] == null || !isTokenValid(type, videoUrl)) {
                    sendTokenRequest(videoUrl, type, callback)
                    return null
                }
                eventTokenCache[videoUrl]
            }

            1 -> {
                if (cameraTokenCache[videoUrl] == null || !isTokenValid(type, videoUrl)) {
                    Logger2.debug(TAG, "Fetching new token")
                    sendTokenRequest(videoUrl, type, callback)
                    return null
                }
                Logger2.debug(TAG, "Token from cache")
                cameraTokenCache[videoUrl]
            }

            else -> {
                Logger2.debug(TAG, "Unexpected type received")
                null
            }
        }
    }

    /**
     * Makes sure a valid token for the scope is cached: the callback hears of it at once when one
     * is cached, otherwise when the requested one arrives (getToken).
     */
    fun fetchToken(scope: String?, type: Int, callback: TokenCallback?) {
        // A null result has already passed the callback to a request, so it is called here only in
        // the cached case, and it receives the scope string, not the token.
        if (getToken(scope, type, callback) != null) {
            callback?.onTokenReceived(scope)
        }
    }

    /**
     * A token is valid only while its expiry, less 10000 ms (1 * 10 * 1000), is still ahead.
     * Example: it expires at 12:00:00 and the clock reads 11:59:55; 11:59:50 is not later than
     * 11:59:55, so the token counts as expired. Unknown types are never valid.
     */
    fun isTokenValid(type: Int, videoUrl: String?): Boolean {
        return when (type) {
            0 -> {
                val date = DateTimeUtils.parseIsoDateTime(eventTokenCache[videoUrl]?.expires)
                val currentTime = Calendar.getInstance().time
                date.time - 1 * 10 * 1000 > currentTime.time
            }

            1 -> {
                val date = DateTimeUtils.parseIsoDateTime(cameraTokenCache[videoUrl]?.expires)
                val currentTime = Calendar.getInstance().time
                date.time - 1 * 10 * 1000 > currentTime.time
            }

            else -> {
                false
            }
        }
    }

    /**
     * onTokenError does nothing by default, so a failure reaches the caller only if onTokenError
     * or onTokenFailed is overridden.
     */
    interface TokenCallback {
        fun onTokenReceived(token: String?)

        fun onTokenError(message: String?) {}

        /** The token request failed (TokenRequestCallback); by default the same as onTokenError. */
        fun onTokenFailed(message: String?) {
            onTokenError(message)
        }
    }
}
