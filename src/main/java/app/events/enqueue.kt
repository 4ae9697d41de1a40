package app.events

import retrofit2.Call
import retrofit2.Callback

/**
 * Enqueues a call with one of the app's raw Java callbacks (classes that extend the generic
 * app.network.RetryingCallback without a type argument), or with a typed callback on a Call<*>.
 * Kotlin sees such a callback as Callback<ApiResponse> and the member enqueue rejects it; the call
 * itself does not care (generics are erased at run time), so this forwards it unchanged.
 */
@Suppress("UNCHECKED_CAST")
fun Call<*>.enqueue(callback: Callback<*>) {
    (this as Call<Any?>).enqueue(callback as Callback<Any?>)
}
