/*
 * Forwards the request ids of exited geofences to a callback URL, and keeps them in process memory
 * while its gate check fails. doWork reads the ids from the "geofence_ids" input. When
 * NetworkCoroutine.TestModeCheck.isTestMode() returns true, it sends them through sendGeofences
 * and then sends every array held in the companion's pendingGeofences. When the check returns
 * false, it stores the array keyed by location id and returns retry up to maxRetryCount times,
 * then tells the user about each pending location and empties the store. sendGeofences builds an
 * UpdateListRequest from stored preferences and passes it to SubscriptionManager, with this worker
 * as a callback that ignores the outcome.
 */
package com.caldeto.tc2.geofence.data

import android.content.Context
import android.content.Intent
import android.util.LongSparseArray
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.api.error.ApiFailedException
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.utils.KeystoreCrypto
import com.caldeto.tc2.core.utils.PreferenceUtils
import com.caldeto.tc2.core.utils.UIUtils
import com.northstar.connect.R
import app.geofence.GeofenceDataManager
import app.geofence.RegistrationManager
import logging.Logger
import app.network.NetworkCoroutine
import app.notification.NotificationHelper
import app.data.request.UpdateListRequest
import app.api2.SubscriptionCallback
import app.api2.SubscriptionManager
import java.security.SecureRandom
import java.util.Locale

/**
 * WorkManager calls doWork on a background thread, and the Result it returns is the only signal
 * WorkManager gets; that Result never depends on whether the request made in sendGeofences
 * succeeds.
 */
class GeofenceWorkManager(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams),
    SubscriptionCallback {

    private val TAG = GeofenceWorkManager::class.java.simpleName

    companion object {
        /**
         * Lives in the companion, so it outlasts single runs within one process. The key is the id
         * resolved from the first name with a nonzero id, and the value is the whole input array.
         * A later put for the same id replaces the earlier array.
         */
        var pendingGeofences: LongSparseArray<Array<String>>? = null

        /**
         * Counts consecutive runs that failed the check, shared by all runs in the process; it is
         * reset to 0 after a successful flush or once retries run out.
         */
        var retryCount: Int = 0

    }

    /**
     * retryCount is incremented before it is compared with this value, so failing runs 1 and 2
     * return retry and failing run 3 notifies and resets.
     */
    private val maxRetryCount = 2
    /**
     * Exclusive upper bound for the random notification id, so ids fall between 0 and 9999.
     */
    private val randomBound = 10000


    override fun doWork(): Result {
        val geofenceTypeIds = inputData.getStringArray("geofence_ids")

        // Missing or empty input, such as the empty Data the receiver enqueues for events that are
        // not exits, ends the run as a success with nothing sent.
        if (geofenceTypeIds.isNullOrEmpty()) {
            return Result.success()
        }
        // Only a true result takes the sending path; the else branch logs the network as not
        // connected.
        if (NetworkCoroutine.TestModeCheck.isTestMode()
        ) {

            Logger.debug(TAG, "Updating Geofence data")
            // The current input is sent first, then every array stored by earlier failed runs.
            sendGeofences(geofenceTypeIds)

            Logger.debug(TAG, "Storing geofence data")
            Logger.debug(TAG, "sendStoredIntents")

            if (pendingGeofences != null && pendingGeofences!!.size() != 0) {
                pendingGeofences?.let {
                    for (index in 0 until it.size()) {
                        val geofenceId = it.keyAt(index)
                        val geofenceIdentifiersArray = it.valueAt(index)
                        sendGeofences(geofenceIdentifiersArray)
                    }
                }
                // The sparse array is emptied only after the loop, so the indices stay valid while
                // it is iterated; the object itself is kept for later runs.
                pendingGeofences?.clear()
                // Resetting here gives the next failing spell its full set of retries.
                retryCount = 0
            }
            return Result.success()
        } else {

            Logger.debug(TAG, "Network not connected")

            retryCount++
            Logger.debug(TAG, "retry count value == $retryCount")

            val shouldRetry: Boolean = retryCount < maxRetryCount
            Logger.debug(TAG, "mRetryCount < mTotalRetryCount == $shouldRetry")

            // Example: the first failing run makes retryCount 1 and the second makes it 2, so both
            // pass this check and return retry; a third makes it 3 and falls through to the
            // notification branch.
            if (retryCount <= maxRetryCount) {
                if (pendingGeofences == null) {
                    pendingGeofences = LongSparseArray()
                }

                var message = "internet is NOT available"
                Logger.debug(TAG, message)
                if (!geofenceTypeIds.isNullOrEmpty()) {
                    for (geofenceType in geofenceTypeIds) {
                        // Only the first name that resolves to a nonzero id becomes the key, and
                        // the whole input array is stored under it; if no name resolves, nothing
                        // is stored, but the run still returns retry.
                        val geofenceId = RegistrationManager.getIdForName(geofenceType)

                        if (geofenceId != 0L) {
                            pendingGeofences?.put(
                                geofenceId, geofenceTypeIds
                            )
                            break
                        }
                    }
                } else {
                    message = "either list IS NULL or size is ZERO"
                    Logger.debug(TAG, message)
                }
                Logger.debug(TAG, message)
                // WorkManager reschedules the same request with the same input, after the backoff
                // set by the receiver.
                return Result.retry()
            } else {
                // Retries exhausted: tell the user once per location of each pending entry
                pendingGeofences?.let {
                    // Only skips an id equal to the one just handled, so repeats are caught only
                    // when adjacent. It is reset per entry.
                    var pendingGeofenceId: Long = 0
                    for (index in 0 until it.size()) {
                        val geofenceId = it.keyAt(index)
                        val geofenceIdentifiersArray = it.valueAt(index)
                        for (index in geofenceIdentifiersArray.indices) {
                            val geofenceType = geofenceIdentifiersArray[index]
                            // When consecutive names in one array map to the same location id,
                            // only one message is produced for them.
                            if (pendingGeofenceId != RegistrationManager.getIdForName(
                                    geofenceType
                                )
                            ) {
                                Logger.debug(
                                    TAG,
                                    "location Id " + RegistrationManager.getIdForName(geofenceType)
                                )
                                pendingGeofenceId = RegistrationManager.getIdForName(geofenceType)
                                Logger.debug(
                                    TAG,
                                    "UIUtils.isAppInForeground(applicationContext) == ${UIUtils.isAppInForeground(applicationContext)}"
                                )

                                // In the background a system notification is posted. In the
                                // foreground the message goes to the open screen's push receiver (a toast).
                                if (!UIUtils.isAppInForeground(applicationContext)) {
                                    // The notification id comes from formatting a random number
                                    // below randomBound as four digits and parsing it back, so 42
                                    // becomes "0042" and then 42; the location id is passed as a
                                    // string.
                                    NotificationHelper.getInstance().sendNotification(
                                        null, applicationContext.getString(
                                            R.string.msg_you_have_exited_your
                                        ), RegistrationManager.getIdForName(
                                            geofenceType
                                        ).toString(), String.format(
                                            Locale.US,
                                            "%04d",
                                            SecureRandom().nextInt(randomBound)
                                        ).toLong(), 0,
                                        10000,
                                        -111,
                                        "default", 19150, "", applicationContext, true, ""
                                    )

                                } else {
                                    // setPackage limits the broadcast to this app's own registered
                                    // receivers.
                                    val pushIntent = Intent()
                                    pushIntent.putExtra(
                                        "com.caldeto.tc2.INTENT_PUSH_NOTIFICATION_MESSAGE",
                                        applicationContext.getString(
                                            R.string.msg_you_have_exited_your
                                        )
                                    )
                                    pushIntent.action =
                                        "custom.action.PUSHNOTIFICATION_RECEIVED"
                                    pushIntent.setPackage(applicationContext.packageName)
                                    applicationContext.sendBroadcast(pushIntent)
                                }

                            }
                        }
                        pendingGeofenceId = 0

                    }
                    // Emptying the store keeps a later exhausted cycle from repeating these
                    // messages.
                    pendingGeofences!!.clear()
                }
                retryCount = 0

                return Result.success()
            }

        }
    }

    private fun sendGeofences(geofenceIdentifiersArray: Array<String>?) {
        val keystoreCrypto = KeystoreCrypto(applicationContext)
        val url =
            PreferenceUtils.getStringPref(applicationContext, "geofence_callback_url")
        val accessToken =
            PreferenceUtils.getSecureString(
                applicationContext,
                "save_access_token"
            )

        // Logs only whether the token is present, never its value.
        Logger.info(
            TAG,
            "Access Token ${if (accessToken.isNullOrEmpty()) "missing" else "present"}" + "Callback URL is $url"
        )
        // Returns without sending when the callback URL or the access token is null, or the token
        // is empty.
        if (accessToken == null || url == null || accessToken.isEmpty()) return

        val locations = ArrayList<String>()

        geofenceIdentifiersArray?.let {
            for (identifier in it) {
                locations.add(identifier)
                Logger.debug(TAG, "transition = GEOFENCE_TRANSITION_EXIT")
                Logger.info(TAG, "Geofence ID $identifier")
                Logger.debug(TAG, "------------------------")
                Logger.debug(TAG, "EXIT")
            }
        }

        // A null or empty identifier array leaves locations empty, so no request is made.
        if (locations.isEmpty()) return
        val updateListRequest = UpdateListRequest(
            accessToken, url, locations
        )
        // This worker is passed as the callback, but its callback methods take no action, so the
        // response does not change what doWork returns.
        SubscriptionManager.makeRequest(
            updateListRequest,
            GeofenceDataManager.getInstance(),
            this
        )
    }

    /**
     * Every callback here is empty; onError2 returns false.
     */
    override fun onApiFailed(id: Int, e: ApiFailedException) {

    }

    override fun onSubscribed(id: Int) {

    }

    override fun onCompleted(response: BaseResponseModel) {

    }

    override fun onError2(id: Int, e: Exception): Boolean {
        return false
    }

}
