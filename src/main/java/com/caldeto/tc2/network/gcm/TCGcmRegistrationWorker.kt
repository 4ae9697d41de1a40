/*
 * Fetches the Firebase messaging token in a WorkManager job and, when the token is non-empty,
 * sends it to the server through a push subscription request. doWork only starts the token fetch:
 * the listeners run later, after doWork has already returned success. The nested factory builds a
 * one-time request that runs this worker only while a network is connected.
 */
package com.caldeto.tc2.network.gcm

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import android.text.TextUtils
import app.network.NetworkCoroutine
import app.notification.GcmRegistrationCallback
import app.notifications.PushSubscriptionCall
import com.caldeto.tc2.core.utils.FileLogger
import requests.TextRequestModel
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import logging.Logger2

class TCGcmRegistrationWorker(
    context: Context,
    workerParameters: WorkerParameters
) :
    Worker(context, workerParameters) {

    override fun doWork(): Result {
        Logger2.debug(
            "TCGcmRegistrationWorker",
            "onHandleWork"
        )
        try {
            val instance: FirebaseMessaging = FirebaseMessaging.getInstance()
            // The token arrives asynchronously, so the surrounding try block catches only failures
            // thrown while starting the fetch, not failures inside the listeners.
            val initialToken: Task<String> = instance.token
            initialToken.addOnSuccessListener { refreshedToken: String? ->
                Logger2.log("TCGcmRegistrationWorker", "Refreshed token received")
                // isEmpty also returns true for null, so the non-null assertion in the else branch
                // cannot throw.
                if (TextUtils.isEmpty(refreshedToken)) {
                    FileLogger.log("GCM - Key Fetch Failure")
                } else {
                    FileLogger.log("GCM - Key Fetch Success")
                    Logger2.log("TCGcmRegistrationWorker", "sendRegistrationToServer")
                    val request = TextRequestModel(refreshedToken!!)
                    // The callback is handed the worker itself.
                    val action = GcmRegistrationCallback(this)
                    Logger2.trace("e", "Enter insertUserMobileDeviceToken")
                    // Both the retry count and whether execution is serial come from the request
                    // model.
                    NetworkCoroutine(request.getmNumberOfRetries(), PushSubscriptionCall(request, action, request))
                        .execute(request.isSerial)
                    Logger2.trace("e", "Exit insertUserMobileDeviceToken")
                }
            }
                .addOnFailureListener { e ->
                    Logger2.error("TCGcmRegistrationWorker", "Failed to get the messaging token", e)
                }

        } catch (e: Exception) {
            Logger2.error(
                "TCGcmRegistrationWorker",
                "Failed to complete token refresh",
                e
            )
        }
        // Success is reported regardless of how the token fetch or upload turns out, so
        // WorkManager does not retry this job.
        return Result.success()
    }

    object WorkRequestFactory {
        @JvmStatic
        fun buildWorkRequest(): OneTimeWorkRequest {
            // The connected-network constraint makes WorkManager hold the job until a network is
            // available.
            return OneTimeWorkRequest.Builder(TCGcmRegistrationWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()
        }
    }
}
