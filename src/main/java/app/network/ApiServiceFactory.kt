/*
 * Builds and caches the Retrofit instances that the app's API services come from, one per backend:
 * the primary and secondary URLs, the login URL, a third URL, the camera access point and a
 * gateway read from preferences. Four OkHttp clients are built once, when the object loads. They
 * share one dispatcher and one logging interceptor, and differ in their interceptors and timeouts.
 * initRetrofit rereads the URLs from ServerEnvironment and rebuilds the Retrofits under the class
 * lock. The create and get methods call it lazily while their instance is still null, and throw
 * CacheClearedException when it fails.
 */
package app.network

import app.cache.error.CacheClearedException
import com.caldeto.tc2.core.utils.ApplicationHolder
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.utils.PreferenceUtils
import config.ServerEnvironment
import converter.ConverterFactories
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

object ApiServiceFactory {

    /**
     * Read from ServerEnvironment when the object loads, and again on each initRetrofit; a null in
     * either one makes initRetrofit return false.
     */
    private var baseUrl: String? = null
    private var secondaryBaseUrl: String? = null

    private var mainBuilder: Retrofit.Builder? = null
    private var secondaryBuilder: Retrofit.Builder? = null
    private var mainRetrofit: Retrofit? = null
    /**
     * Null until initRetrofit succeeds, and set back to null at the start of every initRetrofit
     * call.
     */
    @JvmField
    var secondaryRetrofit: Retrofit? = null

    private var loginBuilder: Retrofit.Builder? = null
    private var loginRetrofit: Retrofit? = null

    private var thirdBuilder: Retrofit.Builder? = null
    private var thirdRetrofit: Retrofit? = null

    private var fourthBuilder: Retrofit.Builder? = null
    private var fourthRetrofit: Retrofit? = null

    init {
        baseUrl = ServerEnvironment.PRIMARY_URL
        secondaryBaseUrl = ServerEnvironment.SECONDARY_URL
    }

    private val standardClient: OkHttpClient
    private val authClient: OkHttpClient
    private val slowClient: OkHttpClient
    private val loggingClient: OkHttpClient
    val debugClient: OkHttpClient

    init {
        // One Dispatcher is shared by all four clients, so together they run at most five enqueued
        // (asynchronous) calls at once; further calls wait in its queue.
        val dispatcher = Dispatcher().apply {
            maxRequests = 5
        }

        val userAgentInterceptor = UserAgentInterceptor()
        val clientHeaderInterceptor = ClientHeaderInterceptor()
        // This single logging instance is shared by every client, so changing its level through
        // setLevel changes logging for all of them.
        val logInterceptor = AuthLoggingInterceptor().apply {
            httpLogInterceptor.level = HttpLoggingInterceptor.Level.BODY
        }
        val authenticator = TokenAuthenticator()
        // Interceptors run in the order they are added, so the logger sees the request before
        // UserAgentInterceptor adds User-Agent and authorization. OkHttp asks the authenticator
        // for a new request when a reply is 401.
        var clientBuilder = OkHttpClient.Builder()
            .connectTimeout(45, TimeUnit.SECONDS)
            .readTimeout(45, TimeUnit.SECONDS)
            .dispatcher(dispatcher)
            .addInterceptor(logInterceptor)
            .addInterceptor(userAgentInterceptor)
            .authenticator(authenticator)
        standardClient = clientBuilder.build()

        // Same as standardClient except that ClientHeaderInterceptor runs first, so its changes
        // reach the logger and UserAgentInterceptor. It backs only the login Retrofit.
        clientBuilder = OkHttpClient.Builder()
            .connectTimeout(45, TimeUnit.SECONDS)
            .readTimeout(45, TimeUnit.SECONDS)
            .dispatcher(dispatcher)
            .addInterceptor(clientHeaderInterceptor)
            .addInterceptor(logInterceptor)
            .addInterceptor(userAgentInterceptor)
            .authenticator(authenticator)
        authClient = clientBuilder.build()

        // Logging only: no User-Agent or authorization header and no authenticator. debugClient is
        // this same instance, so the third and camera Retrofits share it.
        clientBuilder = OkHttpClient.Builder()
            .connectTimeout(45, TimeUnit.SECONDS)
            .readTimeout(45, TimeUnit.SECONDS)
            .dispatcher(dispatcher)
            .addInterceptor(logInterceptor)
        loggingClient = clientBuilder.build()
        debugClient = loggingClient

        // Same chain as standardClient but with 75-second timeouts; it backs slowRetrofit for
        // createNewService.
        clientBuilder = OkHttpClient.Builder()
            .connectTimeout(75, TimeUnit.SECONDS)
            .readTimeout(75, TimeUnit.SECONDS)
            .dispatcher(dispatcher)
            .addInterceptor(logInterceptor)
            .addInterceptor(userAgentInterceptor)
            .authenticator(authenticator)
        slowClient = clientBuilder.build()
    }

    /**
     * Holds the class lock for the whole rebuild, the same lock that initialized and the gateway
     * and camera getters take. The lock is reentrant, so calling this from inside initialized
     * works.
     */
    @JvmStatic
    fun initRetrofit(): Boolean {
        synchronized(ApiServiceFactory::class.java) {

            baseUrl = ServerEnvironment.PRIMARY_URL

            secondaryBaseUrl = ServerEnvironment.SECONDARY_URL

            secondaryRetrofit = null
            mainRetrofit = null

            mainBuilder = null
            secondaryBuilder = null

            // On this false path only the main and secondary Retrofits and builders have been
            // cleared, so the slow, login, third and fourth instances from an earlier success stay
            // in use.
            if (baseUrl == null || secondaryBaseUrl == null) {
                AppUtils.logoutIfCacheCleared(ApplicationHolder.instance.getContext())
                return false
            }

            mainBuilder = Retrofit.Builder()
                .client(standardClient)
                .addConverterFactory(ConverterFactories.defaultFactory())
                .baseUrl(baseUrl!!)


            // Built at once over slowClient rather than kept as a builder.
            slowRetrofit = Retrofit.Builder()
                .client(slowClient)
                .addConverterFactory(ConverterFactories.defaultFactory())
                .baseUrl(baseUrl!!).build()

            secondaryBuilder = Retrofit.Builder()
                .client(standardClient)
                .addConverterFactory(ConverterFactories.defaultFactory())
                .baseUrl(secondaryBaseUrl!!)

            // The login, third and camera URLs come from sources other than the two checked above,
            // and each rebuild rereads them too.
            loginBuilder = Retrofit.Builder()
                .client(authClient)
                .addConverterFactory(ConverterFactories.defaultFactory())
                .baseUrl(ServerEnvironment.loginUrl())

            thirdBuilder = Retrofit.Builder()
                .client(loggingClient)
                .addConverterFactory(ConverterFactories.defaultFactory())
                .baseUrl(ServerEnvironment.THIRD_URL)

            // This replaces any camera Retrofit made earlier by pelvovikRetrofit, so a changed
            // camera_access_point_url preference takes effect after the next initRetrofit.
            fourthBuilder = Retrofit.Builder()
                .client(debugClient)
                .addConverterFactory(ConverterFactories.defaultFactory())
                .baseUrl(cameraAccessPointUrl())

            secondaryRetrofit = secondaryBuilder!!.build()

            mainRetrofit = mainBuilder!!.build()

            loginRetrofit = loginBuilder!!.build()

            thirdRetrofit = thirdBuilder!!.build()

            fourthRetrofit = fourthBuilder!!.build()
        }
        return true
    }

    @JvmStatic
    @Throws(CacheClearedException::class)
    fun <S> createService(serviceClass: Class<S>): S {
        // initialized runs initRetrofit only while mainRetrofit is null, so later calls reuse it
        // without rereading the URLs.
        return initialized { mainRetrofit }.create(serviceClass)
    }

    /**
     * The Retrofit that [pick] reads, first initialised under the class lock when it is null, so
     * a concurrent initRetrofit cannot null it between the check and the read.
     */
    @Throws(CacheClearedException::class)
    private inline fun initialized(pick: () -> Retrofit?): Retrofit =
        synchronized(ApiServiceFactory::class.java) {
            // Example: mainRetrofit is null and PRIMARY_URL is null, so initRetrofit returns false
            // and CacheClearedException is thrown; otherwise pick() is read again after the
            // rebuild.
            if (pick() == null && !initRetrofit()) {
                throw CacheClearedException()
            }
            pick()!!
        }

    @JvmStatic
    @Throws(CacheClearedException::class)
    fun <S> createLoginService(serviceClass: Class<S>): S {
        // Same lazy pattern as createService: initRetrofit runs only while loginRetrofit is null,
        // and a false result becomes CacheClearedException.
        if (loginRetrofit == null) {
            if (!initRetrofit()) {
                throw CacheClearedException()
            }
        }
        return loginRetrofit?.create(serviceClass)!!
    }

    /**
     * All three are assigned only inside the class lock: slowRetrofit by initRetrofit, the other
     * two by the unicornRetrofit getter.
     */
    private var slowRetrofit: Retrofit? = null
    private var unicornBaseUrl: String? = null
    private var unicornRetrofitInstance: Retrofit? = null

    /** Retrofit on the primary URL; null until initRetrofit has run. */
    @JvmStatic
    val retrofit: Retrofit?
        get() = mainRetrofit

    /**
     * Drops initRetrofit's result, so a caller cannot tell a failed rebuild from a successful one.
     */
    @JvmStatic
    fun initialize() {
        initRetrofit()
    }

    /** Same as createService: a service on the primary URL. */
    @JvmStatic
    @Throws(CacheClearedException::class)
    fun <S> getService(serviceClass: Class<S>): S = createService(serviceClass)

    /** A service on the secondary (token) URL. */
    @JvmStatic
    @Throws(CacheClearedException::class)
    fun <S> getSecondaryService(serviceClass: Class<S>): S {
        return initialized { secondaryRetrofit }.create(serviceClass)
    }

    /** A service on the primary URL over the client with the longer (75 s) timeouts. */
    @JvmStatic
    @Throws(CacheClearedException::class)
    fun <S> createNewService(serviceClass: Class<S>): S {
        // A failing initRetrofit leaves slowRetrofit as it was, so it is null only before the
        // first successful rebuild.
        if (slowRetrofit == null) {
            if (!initRetrofit()) {
                throw CacheClearedException()
            }
        }
        return slowRetrofit!!.create(serviceClass)
    }

    /**
     * Retrofit on the camera gateway: the GatewayUrl of the interface schema (stored as the
     * "gateway_url" preference), or the primary URL until a schema has been read. Rebuilt when
     * the gateway changes.
     */
    @JvmStatic
    val unicornRetrofit: Retrofit
        get() {
            synchronized(ApiServiceFactory::class.java) {
                // Example: with no gateway_url preference stored, the gateway Retrofit points at
                // PRIMARY_URL; if both are null the getter throws CacheClearedException.
                val gatewayUrl = PreferenceUtils.getStringPref(ApplicationHolder.instance.getContext(), "gateway_url")
                    ?: ServerEnvironment.PRIMARY_URL ?: throw CacheClearedException()
                var instance = unicornRetrofitInstance
                // If the preference changes from URL A to URL B, the next read builds a new
                // Retrofit on B and records B in unicornBaseUrl; later reads with B reuse that
                // instance.
                if (instance == null || gatewayUrl != unicornBaseUrl) {
                    instance = Retrofit.Builder()
                        .client(standardClient)
                        .addConverterFactory(ConverterFactories.defaultFactory())
                        .baseUrl(gatewayUrl)
                        .build()
                    unicornRetrofitInstance = instance
                    unicornBaseUrl = gatewayUrl
                }
                return instance!!
            }
        }

    /**
     * Goes through the getter each time, so every call rechecks the preference and may rebuild.
     */
    @JvmStatic
    fun <S> getUnicornRestService(serviceClass: Class<S>): S = unicornRetrofit.create(serviceClass)

    /** Retrofit on the camera's own access point, used while a camera is being set up. */
    @JvmStatic
    val pelvovikRetrofit: Retrofit
        get() {
            synchronized(ApiServiceFactory::class.java) {
                // fourthRetrofit is normally set by initRetrofit; this builds it only when
                // initRetrofit has not yet run.
                var instance = fourthRetrofit
                if (instance == null) {
                    instance = Retrofit.Builder()
                        .client(debugClient)
                        .addConverterFactory(ConverterFactories.defaultFactory())
                        .baseUrl(cameraAccessPointUrl())
                        .build()
                    fourthRetrofit = instance
                }
                return instance!!
            }
        }

    /**
     * Address of a camera's setup access point. The "camera_access_point_url" preference
     * overrides the camera's usual address (for a stand-in camera on another host).
     */
    private fun cameraAccessPointUrl(): String =
        PreferenceUtils.getStringPref(ApplicationHolder.instance.getContext(), "camera_access_point_url")
            ?: "http://192.168.1.1:3030/"
}
