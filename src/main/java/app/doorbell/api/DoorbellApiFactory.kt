/*
 * Builds the client for the device service: a Retrofit instance on an OkHttp client that sends
 * every call through one shared logging interceptor and pins certificates for a single wildcard
 * host. Each createApiService call first resets the interceptor's level, then builds a new client
 * and Retrofit instance around the same interceptor object, so services made by earlier calls
 * share that interceptor and its level.
 */
package app.doorbell.api

import config.ServerEnvironment
import app.messaging.ResultCallAdapterFactory
import app.network.AuthLoggingInterceptor
import com.caldeto.tc2.network.ellefen.service.ElleFenDeviceService
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object DoorbellApiFactory {

    /**
     * A single instance is held by the object for the life of the process, so a level set on it
     * elsewhere is overwritten on the next createApiService call.
     */
    val loggingInterceptor: AuthLoggingInterceptor = AuthLoggingInterceptor()

    fun createApiService(): ElleFenDeviceService {

        loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE)

        val okHttpClient = OkHttpClient.Builder()
            .apply {
                addInterceptor(loggingInterceptor)
                // OkHttp accepts a connection to a host matching the pattern only if a certificate
                // in its chain hashes to one of these pins; the pins are alternatives, so one
                // match suffices, and hosts outside the pattern are not pinned.
                certificatePinner(
                    CertificatePinner.Builder()
                        .add("*.myskybell.com", "sha256/BIywyxeO0tFNPHp/cjwEwysngzSywJul6F3x7cSf6bU=")
                        .add("*.myskybell.com", "sha256/5kJvNEMw0KjrCAu7eXY5HZdvyCS13BbA0VJG1RSP91w=")
                        .add("*.myskybell.com", "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E=")
                        .add("*.myskybell.com", "sha256/mne/2iFpLNDPqgNiiSd0KRnZyJj8Juy5LYIlvLAvaCU=")
                        .add("*.myskybell.com", "sha256/JSMzqOOrtyOT1kmau6zKhgT676hGgczD5VMdRMyJZFA=")
                        .add("*.myskybell.com", "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=")
                        .add("*.myskybell.com", "sha256/KwccWaCgrnaw6tsrrSO61FgLacNgG2MMLq8GE6+oP5I=")
                        .build()
                )
            }.build()
        // Response bodies are parsed with Gson, and ResultCallAdapterFactory decides how service
        // methods wrap their calls.
        val retrofit = Retrofit.Builder()
            .baseUrl(ServerEnvironment.elleFenBaseUrl)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .client(okHttpClient)
            .build()
        return retrofit.create(ElleFenDeviceService::class.java)
    }
}
