/*
 * Wraps an HttpLoggingInterceptor so that calls to the secondary or login URL are sent unlogged,
 * leaving only a one-line note. Every other call goes through HttpLoggingInterceptor at its set
 * level, which logs it and proceeds.
 */
package app.network

import config.ServerEnvironment
import logging.Logger2
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class AuthLoggingInterceptor : Interceptor {
    private val TAG = AuthLoggingInterceptor::class.simpleName
    val httpLogInterceptor = HttpLoggingInterceptor()

    /** How much of the requests that are not auth requests is logged. */
    fun setLevel(level: HttpLoggingInterceptor.Level) {
        httpLogInterceptor.level = level
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toUrl().toString()
        val secondaryBaseUrl = ServerEnvironment.SECONDARY_URL
        val loginUrl: String? = ServerEnvironment.loginUrl()
        // The secondary URL matches anywhere in the request URL, the login URL only as a prefix; a
        // null or empty login URL matches nothing.
        val isSecondaryRequest = secondaryBaseUrl != null && url.contains(secondaryBaseUrl)
        val isLoginRequest = !loginUrl.isNullOrEmpty() && url.startsWith(loginUrl)
        return if (isSecondaryRequest || isLoginRequest) {
            Logger2.info(TAG, "Auth request sent, request body not logged.")
            chain.proceed(request)
        } else {
            httpLogInterceptor.intercept(chain)
        }
    }
}
