/*
 * The factory's get accepts only a service method returning Call<Result<T>>. It hands Retrofit an
 * adapter whose response type is T, so the converters parse the body as T, and it wraps every
 * created call in ResultCall. ResultCall forwards to the wrapped call and turns each outcome into
 * a successful Response that carries a Result.
 */
package app.messaging

import com.caldeto.tc2.core.data.model.Result
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets a service method return Call<Result<T>>: the call then never fails, its body is
 * Result.Success with the reply body (an HTTP 2xx), or Result.Error with the HTTP error or the
 * network failure. Methods returning any other type are left to the other adapters.
 */
class ResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null makes Retrofit ask the next factory; a Call with no type argument is
        // declined as well.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val callType = getParameterUpperBound(0, returnType)
        // For Call<Result<User>>, callType is Result<User> and bodyType is User.
        if (getRawType(callType) != Result::class.java || callType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, callType)
        return object : CallAdapter<Any, Call<Result<Any?>>> {
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any>): Call<Result<Any?>> = ResultCall(call)
        }
    }

    private class ResultCall(private val delegate: Call<Any>) : Call<Result<Any?>> {

        override fun enqueue(callback: Callback<Result<Any?>>) {
            delegate.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    // Even a non-2xx reply reaches the callback through onResponse, so the
                    // caller's onFailure is never invoked.
                    callback.onResponse(this@ResultCall, Response.success(toResult(response)))
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    // A network failure is delivered through onResponse too, as a successful
                    // Response wrapping Result.Error.
                    callback.onResponse(this@ResultCall, Response.success(Result.Error(asException(t))))
                }
            })
        }

        /**
         * Exceptions thrown by the wrapped execute, such as an IOException, become Result.Error; a
         * Throwable that is no Exception still propagates.
         */
        override fun execute(): Response<Result<Any?>> = try {
            Response.success(toResult(delegate.execute()))
        } catch (e: Exception) {
            Response.success(Result.Error(e))
        }

        /**
         * A 404 reply, for example, becomes an Error with the message "HTTP 404 " followed by the
         * reply's message.
         */
        private fun toResult(response: Response<Any>): Result<Any?> =
            if (response.isSuccessful) Result.Success(response.body())
            else Result.Error(Exception("HTTP ${response.code()} ${response.message()}"))

        /**
         * Result.Error is given an Exception here, so any other Throwable is wrapped.
         */
        private fun asException(t: Throwable): Exception = t as? Exception ?: Exception(t)

        /**
         * The clone is wrapped again so that it also yields Results.
         */
        override fun clone(): Call<Result<Any?>> = ResultCall(delegate.clone())
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
