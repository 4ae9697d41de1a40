package app.logging

import android.support.v4.media.SoapParameters
import logging.Logger2
import androidx.appcompat.widget.LogMessages
import api.request.KibanaLogRequest
import app.network.ApiServiceFactory
import app.cache.error.CacheClearedException
import app.analytics.AppHelper
import com.caldeto.tc2.network.camera.ICameraManager
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object KibanaLogManager {

    /**
     * One handler is shared by every launch. Upload failures are only logged at debug level and
     * never reach the caller.
     */
    val HANDLER=KibanaExceptionHandler()

    /**
     * Registered under the CoroutineExceptionHandler key, so launch uses it for uncaught
     * exceptions.
     */
    class KibanaExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler{
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger2.logDebug("KibanaLogManager","exception occured $context with message == ${exception.message}")
        }

        // Callers reach the log calls through HANDLER as well; these pass on to KibanaLogManager.
        fun logSuccess(requestType: String?, entityId: String) =
            KibanaLogManager.logSuccessWithDefaults(requestType, entityId)

        fun logEvent(requestType: String?, entityId: String, result: String?) =
            KibanaLogManager.logEventWithDefaults(requestType, entityId, result)

        fun logSuccessWithDefaults(requestType: String?, entityId: String) =
            KibanaLogManager.logSuccessWithDefaults(requestType, entityId)

        fun logEventWithDefaults(requestType: String?, entityId: String, result: String?) =
            KibanaLogManager.logEventWithDefaults(requestType, entityId, result)
    }

    private fun logKibanaEvent(
        requestType: String?,
        result: String?,
        entityId: String,
        description: String,
        correlationId: String,
        sourceFlag: Int
    ) {
        // The local log line is written before the appModel check, so it appears even when the
        // upload is skipped.
        LogMessages.appendAndLog(
            SoapParameters.builderOf("tagKibanaEvent - eventTypeId : ", requestType, " - result :  ", result, " - entityModuleId: "),
            sourceFlag,
            "KibanaLogManager"
        )

        // When appModel is 2002, nothing is sent.
        if (AppHelper.appModel == 2002)
            return

        // The catch covers only service creation and launching. Exceptions inside the coroutine go
        // to HANDLER instead.
        try {
            val p = ApiServiceFactory.createService(ICameraManager::class.java)
            // A fresh scope per event makes the send fire-and-forget, not tied to any lifecycle or
            // cancellation.
            CoroutineScope(Dispatchers.IO + HANDLER).launch {
                val request = ArrayList<KibanaLogRequest>()
                // Each call sends a one-element list.
                request.add(KibanaLogRequest(description, entityId, entityModuleId = sourceFlag, eventTypeId = requestType ?: "", result = result ?: "", correlationId = correlationId))
                p.logRequest(request)
            }
        }
        catch (ex:CacheClearedException){
            Logger2.logError("KibanaLogManager","caught cache clear exception")
        }

    }

    /**
     * Logs an event to Kibana.
     *
     * @param requestType   event type id
     * @param entityId      entity id
     * @param result        result of the event
     * @param description   description
     * @param correlationId identifier to correlate the event with a transaction
     * @param sourceFlag    entity module id
     */
    fun logEvent(
        requestType: String?,
        entityId: String,
        result: String?,
        description: String,
        correlationId: String,
        sourceFlag: Int
    ){
        // Result and entityId swap positions here, because logKibanaEvent takes result first.
        logKibanaEvent(requestType, result, entityId, description, correlationId, sourceFlag)
    }

    /**
     * Description is always empty. sourceFlag defaults to 3 and correlationId to empty.
     */
    fun logEventWithDefaults(
        requestType: String?,
        entityId: String,
        result: String?,
        correlationId: String="",
        sourceFlag: Int=3

    ){
        logEvent(
            requestType,
            entityId,
            result,
            "",correlationId,sourceFlag

        )
    }

    /** logSuccessWithDefaults under the argument names the doorbell settings use. */
    fun logSuccessWithDefaults(event: String?, property: String) =
        logSuccessWithDefaults(requestType = event, entityId = property, sourceFlag = 3)

    /** logEventWithDefaults under the argument names the doorbell settings use. */
    fun logEventWithDefaults(event: String?, property: String, status: String?) =
        logEventWithDefaults(requestType = event, entityId = property, result = status, correlationId = "")

    fun logSuccessWithDefaults(
        requestType: String?,
        entityId: String,
        sourceFlag: Int=3,
        description: String="",
        correlationId: String=""

    ){
        // logSuccess takes sourceFlag first, unlike the other entry points.
        logSuccess(sourceFlag ,requestType, entityId, description, correlationId)
    }


    /**
     * Logs a successful event to Kibana.
     *
     * @param sourceFlag    entity module id
     * @param requestType   event type id
     * @param entityId      entity id
     * @param description   description
     * @param correlationId identifier to correlate the event with a transaction
     */
    fun logSuccess(
        sourceFlag: Int,
        requestType: String?,
        entityId: String,
        description: String,
        correlationId: String
    ) {
        // Result is fixed to "SUCCESS".
        logKibanaEvent(requestType, "SUCCESS", entityId, description, correlationId, sourceFlag)
    }

    // The forms Java callers use: the arguments they give, then placeholders and the mask of
    // the arguments left at their defaults. Each logs with the defaults.

    @JvmStatic
    fun logSuccessWithDefaults(requestType: String?, entityId: String, sourceFlag: Int, defaults: Int) =
        logSuccessWithDefaults(requestType, entityId)

    @JvmStatic
    fun logEventWithDefaults(
        requestType: String?, entityId: String, result: String?, correlationId: String?, sourceFlag: Int, defaults: Int
    ) = logEventWithDefaults(requestType, entityId, result)

    /** A setting was saved (the success log of the settings coroutines). */
    @JvmStatic
    fun logEvent(requestType: String?, entityId: String, sourceFlag: Int, defaults: Int) =
        logSuccessWithDefaults(requestType, entityId)

    /** A setting failed to save with result (the failure log of the settings coroutines). */
    @JvmStatic
    fun logError(
        requestType: String?, entityId: String, result: String?, correlationId: String?, sourceFlag: Int, defaults: Int
    ) = logEventWithDefaults(requestType, entityId, result)

    /** A camera setting was saved: logged as a success of requestType for entityId. */
    fun uploadSettings(requestType: String?, entityId: String) {
        logSuccessWithDefaults(requestType, entityId)
    }

    /** Saving a camera setting failed with result (such as FAILED_NETWORK_ERROR). */
    fun uploadSettingsError(requestType: String?, entityId: String, result: String?) {
        logEventWithDefaults(requestType, entityId, result)
    }

    /** A request failed with result (such as FAILED_NETWORK_ERROR). */
    fun logFailure(requestType: String?, entityId: String, result: String?) {
        logEventWithDefaults(requestType, entityId, result)
    }

    /** A request succeeded (logSuccessWithDefaults), as the camera setup screen logs it. */
    fun logSuccess(requestType: String?, entityId: String) {
        logSuccessWithDefaults(requestType, entityId)
    }
}
