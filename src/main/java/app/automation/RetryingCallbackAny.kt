package app.automation

import app.api.error.ApiFailedException
import app.common.ApiResponse
import app.network.ResultCallback
import app.network.RetryingCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A [RetryingCallback] over any reply type, for callbacks that take the reply as [Any] and cast
 * it themselves (devices fetched by id, event pages). The retrying (network failures and listed
 * result codes) is done by a [RetryingCallback] held inside, which reports back here; this class
 * implements ResultCallback<Any?> itself, so that the subclasses' onSuccess(Any?) is the JVM
 * onSuccess(Object) of the interface rather than a clash with the typed callback's bridge.
 */
abstract class RetryingCallbackAny(maxRetries: Int, retryResultCodes: IntArray) :
    Callback<Any?>, ResultCallback<Any?> {

    private val retrying = object : RetryingCallback<ApiResponse>(maxRetries, *retryResultCodes) {
        override fun onSuccess(response: ApiResponse?) {
            this@RetryingCallbackAny.onSuccess(response)
        }

        override fun onFailure2(title: String?) {
            this@RetryingCallbackAny.onFailure2(title)
        }

        override fun onError(apiFailedException: ApiFailedException) {
            this@RetryingCallbackAny.onError(apiFailedException)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        retrying.onResponse(call as Call<ApiResponse>, response as Response<ApiResponse>)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        retrying.onFailure(call as Call<ApiResponse>, t)
    }
}
