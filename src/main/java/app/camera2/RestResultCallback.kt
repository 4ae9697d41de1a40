package app.camera2

import app.api.error.ApiFailedException
import logging.Logger2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A Retrofit callback for the camera REST calls that take a request's retry count: a failed call
 * (no response) is sent again up to that many times before onApiFailure is reported. A response
 * with a success code goes to onSuccess with its body (which may be null); any other code goes to
 * onFailed with the response message.
 */
abstract class RestResultCallback(private var retriesLeft: Int) : Callback<Any?> {

    abstract fun onSuccess(responseData: Any?)

    abstract fun onFailed(responseData: String?)

    abstract fun onApiFailure(exception: ApiFailedException)

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful) {
            onSuccess(response.body())
        } else {
            onFailed(response.message())
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        if (retriesLeft > 0 && !call.isCanceled) {
            retriesLeft--
            Logger2.debug("RestResultCallback", "retrying ${call.request().url}: ${t.message}")
            call.clone().enqueue(this)
            return
        }
        onApiFailure(ApiFailedException(t.javaClass.simpleName, t.message))
    }
}

/** Queues a call of any body type with a RestResultCallback, which takes the body as Any?. */
@Suppress("UNCHECKED_CAST")
fun <T> Call<T>.enqueue(callback: RestResultCallback) {
    (this as Call<Any?>).enqueue(callback)
}
