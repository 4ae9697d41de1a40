package com.caldeto.tc2.network.gcm

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.dispatch2.CallbackDispatcher
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import logging.Logger2

class TCGcmRegistrationWorker(
    context: Context,
    workerParameters: WorkerParameters
) :
    Worker(context, workerParameters) {

    /**
     * Success is always returned, even after a caught exception, so WorkManager never retries; the
     * token listeners run after doWork returns.
     */
    override fun doWork(): Result {
        Logger2.debug(
            "TCGcmRegistrationWorker",
            "onHandleWork"
        )
        // Only exceptions thrown synchronously land here; task failures reach the failure
        // listener.
        try {
            val instance: FirebaseMessaging = FirebaseMessaging.getInstance()
            val initialToken: Task<String> = instance.token
            initialToken.addOnSuccessListener(CallbackDispatcher(9, this))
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
        return Result.success()
    }

    object WorkRequestFactory {
        /**
         * The work stays queued until a network connection is available.
         */
        @JvmStatic
        fun buildWorkRequest(): OneTimeWorkRequest {
            return OneTimeWorkRequestBuilder<TCGcmRegistrationWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()
        }
    }
}
