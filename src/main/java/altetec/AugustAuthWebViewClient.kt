/*
 * Handles navigation in the sign-in WebView by intercepting every link, sending any "code" query
 * parameter off for a token and loading all other URLs itself. AlteTecFragment.onResume creates it
 * with the fragment and the per-location URL map. Construction shows the fragment's progress
 * indicator, and onPageFinished hides it while the fragment is visible. Pages whose URL contains
 * "error" or "decline" reload the current location's start URL. One failed main-frame load is
 * retried, and the fragment's tokenRedirected flag blocks any further retries.
 */
package altetec

import android.net.Uri
import android.util.LongSparseArray
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.analytics.AppHelper
import app.api2.SubscriptionManager
import app.automation.AutomationApiDispatcher
import session.SessionManager
import logging.Logger2
import com.caldeto.tc2.automation.common.data.model.request.GetWifiAuthTokenRequest
import com.caldeto.tc2.core.utils.FileLogger

internal class AugustAuthWebViewClient : WebViewClient {
    private val fragment: AlteTecFragment
    private val urls: LongSparseArray<String>

    constructor(fragment: AlteTecFragment, urls: LongSparseArray<String>) {
        this.fragment = fragment
        this.urls = urls
        FileLogger.log("AUGUST_LOCK - Authentication Invoked")
        fragment.showProgress()
    }

    /**
     * Returning true takes over every navigation, and both overloads route to handleUrl, which
     * decides what to load.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        handleUrl(view, request?.url)
        return true
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        handleUrl(view, Uri.parse(url))
        return true
    }

    /**
     * For example, a redirect with ?code=abc&state=x stores "abc" as the access code and sends the
     * token request without loading the page, while a URL with no "code" parameter is loaded in
     * the same view.
     */
    private fun handleUrl(view: WebView?, uri: Uri?) {
        var isHandled = false
        var queryParams: MutableSet<String>? = null
        if (uri != null) {
            queryParams = uri.queryParameterNames
        }
        queryParams?.let { queryParamsList ->
            for (queryParam in queryParamsList) {
                if (queryParam == "code") {
                    fragment.accessCode = uri?.getQueryParameter(queryParam).toString()
                    //Fetch access code and send it to BCK to create token.
                    Logger2.d("b", "Access code for August lock received")
                    SubscriptionManager.makeRequest(
                        GetWifiAuthTokenRequest(fragment.accessCode),
                        AutomationApiDispatcher.getInstance(),
                        fragment
                    )
                    isHandled = true
                }
            }
        }
        if (!isHandled) {
            FileLogger.log("AUGUST_LOCK - Others Redirect Url:- $uri")
            if (uri != null && view != null) {
                view.loadUrl(uri.toString());
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (fragment.isVisible) {
            AppHelper.tagScreen(
                fragment.context,
                "August Lock Setup - Authentication for oAuth page"
            )
            fragment.hideProgress()
        }
        // This is a plain substring test on the whole URL, so a query such as ?error=access_denied
        // also matches.
        if (url!!.contains("error") || url.contains("decline")) {
            (fragment.webViewHolder?.webView as WebView).loadUrl(urls[SessionManager.getCurrentLocationId()])
            FileLogger.log("AUGUST_LOCK - Token Access failed")
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        super.onReceivedError(view, request, error)
        FileLogger.log("AUGUST_LOCK - Authentication Failed")
        // Only main-frame failures are retried, and only once while tokenRedirected stays false;
        // sub-resource errors are only logged.
        if (request?.isForMainFrame == true && !fragment.tokenRedirected) {
            (fragment.webViewHolder?.webView as WebView).loadUrl(request?.url.toString())
            fragment.tokenRedirected = true
        }
    }
}
