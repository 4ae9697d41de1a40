/*
 * Receives geofence broadcasts and turns exit events into a one-time GeofenceWorkManager job that
 * carries the request ids of the triggering geofences. An error with code 1000 empties
 * RegistrationManager's cached and registered geofences. A job is enqueued on every call. Its
 * input is empty when the action does not match, the event has an error, or the transition is not
 * an exit, and the worker treats empty input as an immediate success.
 */
package com.caldeto.tc2.geofence.data.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.caldeto.tc2.core.utils.ApplicationHolder
import com.caldeto.tc2.core.utils.ConnectivityUtils
import com.caldeto.tc2.geofence.data.GeofenceWorkManager
import com.google.android.gms.location.GeofencingEvent
import app.geofence.RegistrationManager
import logging.Logger
import java.util.Collections
import java.util.concurrent.TimeUnit

class GeofenceBroadcastReceiver : BroadcastReceiver() {
    companion object {
        const val initialValue = 0

    }

    override fun onReceive(context: Context, intent: Intent) {
        Logger.debug("GeofenceBroadcastReceiver", "Receiver called")

        var workerThreadManager: OneTimeWorkRequest? = null
        val workerThreadManagerBuilder: Data.Builder?

        val workManager = WorkManager.getInstance(context.applicationContext)
        workerThreadManagerBuilder = Data.Builder()

        // The action is matched ignoring case.
        if ("android.location.GEOFENCE_RECEIVED".equals(
                intent.action,
                true
            )
        ) {
            ConnectivityUtils.setConnectivity(ApplicationHolder.instance.getApplication())

            val geofencingEvent = GeofencingEvent.fromIntent(intent)!!

            if (geofencingEvent.hasError()) {
                // 1000 is GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE; the three stores are emptied
                // so they no longer list geofences the system has dropped.
                if (geofencingEvent.errorCode == 1000) {
                    Logger.debug(GeofenceWorkManager::class.java.simpleName + "", "Geofence Not Available received, clearing out geofences from database")
                    val registrationManager = RegistrationManager.instance
                    RegistrationManager.geofenceCache.clear()
                    registrationManager.registeredIds.clear()
                    registrationManager.registeredNames.clear()
                }
                Logger.error(GeofenceWorkManager::class.java.simpleName, "Event has error")
            } else if (2 == geofencingEvent.geofenceTransition) {
                val triggeringGeofence = geofencingEvent.triggeringGeofences!!
                // Copies each triggering geofence's request id in order; for example, two exited
                // fences give a two-element array.
                val data = Array(triggeringGeofence.size) {
                    triggeringGeofence[it].requestId
                }

                workerThreadManagerBuilder.putStringArray("geofence_ids", data)
            }
        }

        val data = workerThreadManagerBuilder!!.build()
        // Linear backoff adds 30 seconds per attempt, so the worker's two retries come about 30
        // and then 60 seconds after the failing runs.
        val workRequestBuilder = OneTimeWorkRequest.Builder(
            GeofenceWorkManager::class.java
        )
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                30L,
                TimeUnit.SECONDS
            )
        workerThreadManager = workRequestBuilder.setInputData(data).build()
        // Each broadcast enqueues its own request; nothing here replaces or merges requests
        // enqueued earlier.
        workManager.enqueue(Collections.singletonList(workerThreadManager)
        )
    }
}
