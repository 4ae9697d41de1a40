/*
 * A Retrofit callback that resends a call after network failures, or after replies whose result
 * code is in a given list, up to maxRetries times. Otherwise it turns the reply into onSuccess,
 * onError or a failure message. Each retry enqueues a clone of the call with this same callback,
 * so retryCount builds up across all attempts of one request and is never reset. Network retries
 * and result-code retries share that count.
 */
package app.network

import app.api.error.ApiFailedException
import app.common.ApiResponse
import logging.Logger2
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException

abstract class RetryingCallback<T : ApiResponse>(
    val maxRetries: Int,
    vararg retryResultCodes: Int
) : Callback<T>, ResultCallback<T> {

    private var retryCount = 0
    private val retryCodes: IntArray = retryResultCodes
    private val className = RetryingCallback::class.java.simpleName

    final override fun onFailure(call: Call<T>, t: Throwable) {
        if (t is SocketTimeoutException || t is IOException) {
            retryOrFail(call, t)
            return
        }
        onFailure2(t.message)
    }

    fun retryOrFail(call: Call<T>, t: Throwable) {
        // With maxRetries 2, the first two failures enqueue clones and the third reports through
        // onFailure2. A Retrofit Call runs only once, hence the clone.
        if (retryCount < maxRetries) {
            Logger2.debug(className, "error == ${t.message} and retrying api with count $retryCount")
            call.clone().enqueue(this)
            retryCount++
            return
        }
        onFailure2(t.message)
    }

    final override fun onResponse(call: Call<T>, response: Response<T>) {
        val shouldRetry: Boolean
        when {
            isResultOk(response) -> onSuccess(response.body())
            // Retrofit gives non-2xx replies no body, so with the default isResultOk this branch
            // means a successful reply whose resultCode is not 0 or is null.
            response.body() != null -> {
                val responseCode = response.body()!!.resultCode
                shouldRetry = retryCount < maxRetries && responseCode != null && retryCodes.contains(responseCode)
                if (shouldRetry) {
                    call.clone().enqueue(this)
                    retryCount++
                } else {
                    onError(ApiFailedException(response.body()?.resultCode, response.body()?.resultData))
                }
            }
            response.errorBody() != null -> {
                try {
                    val jObjError = JSONObject(response.errorBody()!!.string())
                    if (!jObjError.has("errorCode") || !jObjError.has("message")) {
                        reportUnknownError()
                    } else {
                        // A JSON null errorCode reads back as the string null, so status is used
                        // instead: errorCode null, status 401 and message m give
                        // ApiFailedException(401, m). A non-numeric code, a missing status or a
                        // non-JSON body falls to reportUnknownError.
                        val errorCode =
                            if (jObjError.getString("errorCode") == "null") jObjError.getString("status").toInt() else jObjError.getString(
                                "errorCode"
                            ).toInt()
                        val errorMsg = jObjError.getString("message")
                        onError(ApiFailedException(errorCode, errorMsg))
                    }
                } catch (e: Exception) {
                    reportUnknownError()
                }
            }
            else -> reportUnknownError()
        }
    }

    /**
     * A failure without a server reply, under the name some callbacks implement (the thermostat
     * and location callbacks); the others override onFailure2 itself.
     */
    open fun onException(message: String?) {
    }

    override fun onFailure2(title: String?) {
        onException(title)
    }

    fun reportUnknownError() {
        onError(ApiFailedException(-999, "Unknown error"))
    }

    /**
     * Open so that a subclass can redefine success; by default it means an HTTP success with a
     * body whose resultCode is 0.
     */
    open fun isResultOk(response: Response<T>?): Boolean =
        response != null && response.isSuccessful && response.body() != null && response.body()?.resultCode == 0
}
