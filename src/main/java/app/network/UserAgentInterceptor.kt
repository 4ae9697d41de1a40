/*
 * OkHttp interceptor that sets a User-Agent built from the app name, package, SDK level and
 * device, and adds the cached authorization value when one is present. When AppHelper.appModel is
 * 2002, it returns TestDriveInterceptor's response for the chain and skips all header work.
 */
package app.network

import android.os.Build
import app.analytics.AppHelper
import app.session.CommonCache
import com.caldeto.tc2.core.utils.ApplicationHolder
import com.caldeto.tc2.core.utils.TestDriveInterceptor
import com.northstar.connect.R
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {

    private var userAgent: String = ApplicationHolder.instance.getApplication().getString(R.string.app_name) +
            "/6.47.3.508.pr. (" + ApplicationHolder.instance.getApplication().getPackageName()  +
            "; build:64703 Android SDK " + Build.VERSION.SDK_INT + ") okhttp/3.12.1 " + Build.MANUFACTURER + " " + Build.MODEL

    override fun intercept(chain: Interceptor.Chain): Response {
        if (AppHelper.appModel == 2002) {
            return TestDriveInterceptor.buildMockResponse(chain)
        }
        // OkHttp rejects header values with characters outside printable ASCII, such as U+2122.
        // The stripped string is stored back, so the replace runs at most once per instance.
        if (userAgent.contains("\u2122")) {
            userAgent = userAgent.replace("\u2122", "")
        }

        val sessid: String? = CommonCache.getInstance().auth

        // addHeader appends to any authorization header already on the request, while header
        // replaces any existing User-Agent.
        val request = if (sessid != null) {
            chain.request().newBuilder().addHeader("authorization", sessid)
                .header("User-Agent", userAgent).build()
        } else {
            chain.request().newBuilder().header("User-Agent", userAgent).build()
        }
        return chain.proceed(request)
    }
}
