/*
 * Runs one blocking request from a ResponseCallback on the IO dispatcher, retries it after
 * timeouts and pending results, and reports the outcome through the same callback. execute
 * launches a coroutine in a scope from ServerEnvironment. executeRequest resets the retry count
 * and turns every exception into lastException, performNetworkAction retries by calling itself,
 * and deliverResult picks onSuccess, onApiFailed or onError from lastException and the response.
 * retriesDone and lastException belong to the instance, so every execute on the same instance
 * reads and writes them. The companion and the three nested objects all return the same isTestMode
 * check.
 */
package app.network

import app.analytics.AppHelper
import app.api.error.ApiFailedException
import app.api.error.ResultCodeException
import app.api.error.ResultNotReceivedException
import com.caldeto.tc2.core.data.model.BaseResponseModel
import config.ServerEnvironment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import java.io.IOException
import java.net.SocketTimeoutException

class NetworkCoroutine(
    private val maxRetries: Int,
    private val callback: ResponseCallback
) {

    private val scope = ServerEnvironment.createScope()
    private val exceptionHandler = CoroutineErrorHandler()

    private var retriesDone = 0

    private var lastException: Exception? = null

    fun execute(isSequential: Boolean) {
        // exceptionHandler takes what escapes this coroutine, such as an exception thrown by a
        // callback method inside deliverResult, and only logs it.
        scope.launch(exceptionHandler) {
            lastException = null
            val responseDeferred: BaseResponseModel?
            if (!isSequential) {
                val execRes = async(Dispatchers.IO) {
                    executeRequest()
                }
                responseDeferred = execRes.await()
            } else {
                responseDeferred = withContext(Dispatchers.IO) {
                    executeRequest()
                }
            }
            deliverResult(responseDeferred)
        }
    }

    private fun executeRequest(): BaseResponseModel? {
        // Reset for each request, so each execute gets the full retry budget.
        retriesDone = 0
        return try {
            performNetworkAction()
        } catch (e: IOException) {
            Logger2.error(TAG, "IOException", e)
            lastException = e
            null
        } catch (e: ApiFailedException) {
            Logger2.error(TAG, "APIFailedException", e)
            var ex: Exception = e
            // A result code of -102 becomes a ResultCodeException, so deliverResult sends it to
            // onError instead of onApiFailed.
            if (e.resultCode == -102) {
                Logger2.warn(TAG, " Forming soapSessionInvalidException")
                ex = ResultCodeException(e.resultCode)
            }
            lastException = ex
            null
        } catch (e: ResultCodeException) {
            Logger2.error(TAG, "SoapSessionInvalidException", e)
            lastException = e
            null
        } catch (e: Exception) {
            Logger2.error(TAG, "Exception", e)
            lastException = e
            null
        }
    }

    /**
     * With maxRetries 2, timeouts are retried at retriesDone 0 and 1, and the timeout at 2 is
     * recorded, giving three tries. ResultNotReceivedException checks with a strict greater-than,
     * so it gives four tries. Both share retriesDone. Other exceptions propagate to
     * executeRequest, and each retry adds one stack frame.
     */
    private fun performNetworkAction(): BaseResponseModel? {
        Logger2.info(TAG, "performNetworkAction")
        try {
            return callback.performRequest()
        } catch (e: SocketTimeoutException) {
            Logger2.error(TAG, "SocketTimeoutException mRetriesDone: $retriesDone", e)
            if (retriesDone >= maxRetries) {
                lastException = e
                return null
            }
            retriesDone++
        } catch (e: ResultNotReceivedException) {
            Logger2.error(TAG, "ResultPendingException mRetriesDone : $retriesDone", e)
            // Blocks the IO thread for the delay, including before the final check that gives up.
            Thread.sleep(e.retryDelayMillis.toLong())
            if (retriesDone > maxRetries) {
                lastException = if (e.resultCode == -102) {
                    Logger2.warn(TAG, " Forming soapSessionInvalidException")
                    ResultCodeException(e.resultCode)
                } else {
                    ApiFailedException(e.resultCode, e.errorMessage)
                }
                return null
            }
            retriesDone++
        }
        return performNetworkAction()
    }

    // Every error is passed to the callback, under every app model.
    private fun deliverResult(response: BaseResponseModel?) {
        val e = lastException
        // Success needs both a non-null response and no recorded error; lastException was cleared
        // at the start of the execute coroutine.
        if (e == null && response != null) {
            callback.onSuccess(response)
            return
        }
        if (e != null) {
            // Only ApiFailedException goes to onApiFailed; every other recorded exception goes to
            // onError.
            when (e) {
                is IOException -> {
                    Logger2.info(TAG, "IOException occured: $e")
                    callback.onError(e)
                }
                is ResultCodeException -> {
                    Logger2.warn(TAG, " Sending exception to On error Call back;")
                    callback.onError(e)
                    Logger2.info(TAG, "SoapSessionInvalidException occured: $e")
                }
                is ApiFailedException -> {
                    callback.onApiFailed(e)
                    Logger2.info(TAG, "APIFailedException occured: $e")
                }
                else -> {
                    Logger2.info(TAG, "Exception occured: $e")
                    callback.onError(e)
                }
            }
        } else {
            // A null response with no recorded error is reported as well.
            callback.onError(NullPointerException("Fetched response is null"))
        }
    }

    /**
     * performRequest runs on Dispatchers.IO, once plus once per retry. For each execute that
     * reaches deliverResult, exactly one of onSuccess, onApiFailed and onError follows.
     */
    interface ResponseCallback {
        fun onSuccess(response: BaseResponseModel)
        fun onApiFailed(error: ApiFailedException)
        @Throws(Exception::class)
        fun performRequest(): BaseResponseModel?
        fun onError(error: Exception)
    }

    companion object TestModeCheck {
        /**
         * Log tag for every Logger2 call in NetworkCoroutine.
         */
        private const val TAG = "c"

        /**
         * Whether the device is connected to a network; ConnectivityUtils.setConnectivity keeps
         * it current.
         */
        @JvmField
        var testMode = false

        /** Always true once this class is loaded; read by tasks before their connectivity check. */
        @JvmField
        val enabled = true

        /** Same as [enabled]. */
        @JvmField
        val initialized = true

        /**
         * Whether a request may go out: the device is connected, or the app runs in test-drive
         * mode (2002), whose replies are local. Tasks throw NoInternetException when false.
         */
        @JvmStatic
        fun isTestMode(): Boolean = AppHelper.appModel == 2002 || testMode

        /**
         * Another name for isTestMode, with the same result.
         */
        @JvmStatic
        fun isInternetAvailable(): Boolean = isTestMode()
    }

    /** The connectivity check of [TestModeCheck.isTestMode] under the names its callers use. */
    object Connectivity {
        @JvmStatic
        fun isAvailable(): Boolean = isTestMode()

        @JvmStatic
        fun isConnected(): Boolean = isTestMode()

        @JvmStatic
        fun isTestMode(): Boolean = TestModeCheck.isTestMode()
    }

    /** Same check as [Connectivity]. */
    object NetworkState {
        @JvmStatic
        fun isAvailable(): Boolean = TestModeCheck.isTestMode()
    }

    /** Same check as [Connectivity]. */
    object NetworkStatus {
        @JvmStatic
        fun isNetworkAvailable(): Boolean = TestModeCheck.isTestMode()
    }
}
