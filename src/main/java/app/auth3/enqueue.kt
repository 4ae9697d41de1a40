@file:JvmName("RetryingCallbackEnqueue")

package app.auth3

import app.network.RetryingCallback
import retrofit2.Call
import retrofit2.Callback

/**
 * Enqueues a Java callback that extends the raw RetryingCallback (Kotlin does not see such a class
 * as a Callback of the call's type); it handles the call's response like any other Callback.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Call<T>.enqueue(callback: RetryingCallback<*>) = enqueue(callback as Callback<T>)
