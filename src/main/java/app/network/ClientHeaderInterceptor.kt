/*
 * Adds per-request identification to outgoing OkHttp calls. When a user ID is cached, it appends a
 * clientId, a salted hash of that ID, and the fresh salt as query parameters. It also adds a
 * random CorrelationId header unless the Retrofit service method carries ExcludeHeader with
 * excludeHeader set. Requests without cached user info go out unchanged.
 */
package app.network

import logging.Logger2
import app.analytics.AppHelper
import app.session.CommonCache
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.utils.TestDriveInterceptor
import java.util.UUID
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.Invocation

class ClientHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        // For this appModel value the response comes from TestDriveInterceptor.buildMockResponse,
        // and chain.proceed is not called here.
        if (AppHelper.appModel == 2002) {
            return TestDriveInterceptor.buildMockResponse(chain)
        }

        var request: Request = chain.request()
        // appending client id, salt and correlation id
        if (CommonCache.getInstance() != null && CommonCache.getInstance().userInfo != null) {
            val userInfo = CommonCache.getInstance().userInfo
            if (userInfo?.userID != null) {
                val salt: String = AppUtils.generateRandomAlphanumeric()

                var clientId = AppUtils.hashWithSalt(userInfo.userID.toString(), salt)
                // The hash is added as an already encoded parameter, so a literal plus would be
                // read as a space in the query. It is therefore escaped by hand.
                clientId = clientId.replace("+", "%2B")

                val url: HttpUrl = request.url.newBuilder()
                    .addEncodedQueryParameter("clientId", clientId)
                    .addQueryParameter("salt", salt)
                    .build()

                val invocation: Invocation? = request.tag(Invocation::class.java)
                // The annotation is read from the Retrofit method stored as the request's
                // Invocation tag. Without a tag or annotation, the header is added.
                val exclusionRequired: Boolean =
                    (invocation?.method()?.getAnnotation(ExcludeHeader::class.java)?.excludeHeader)
                        ?: false
                Logger2.info("i", "[UnicornRetrofit] can exclude headers: $exclusionRequired")

                // Exclusion drops only the CorrelationId header. The clientId and salt parameters
                // are still put on the URL.
                val tempRequest = if (exclusionRequired) request.newBuilder() else
                    request.newBuilder().addHeader("CorrelationId", UUID.randomUUID().toString())
                request =
                    tempRequest
                        .url(url)
                        .build()
            }
        }

        return chain.proceed(request)
    }
}
