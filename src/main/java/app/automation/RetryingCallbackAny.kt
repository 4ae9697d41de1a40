package app.automation

import app.common.ApiResponse
import app.network.RetryingCallback

/**
 * A [RetryingCallback] over any reply type, for callbacks that take the reply as [Any] and cast
 * it themselves (devices fetched by id, event pages).
 */
abstract class RetryingCallbackAny(maxRetries: Int, retryResultCodes: IntArray) :
    RetryingCallback<ApiResponse>(maxRetries, *retryResultCodes) {

    abstract fun onSuccess(data: Any?)

    final override fun onSuccess(response: ApiResponse?) {
        onSuccess(response as Any?)
    }
}
