/*
 * The fragment hosts a WebView that shows a per-location sign-in page and then makes two API calls
 * whose results pick the next screen. onCreateView wraps the layout's WebView in a WebViewHolder.
 * onResume clears the cache and cookies, loads the current location's URL from CommonCache and
 * attaches an AugustAuthWebViewClient that calls back into this fragment. When the client gets an
 * access code it requests a token with this fragment as listener. onCompleted then chains key 1030
 * to a lock-list request and routes key 1031 to a no-location flow, a single-location flow or
 * location selection, acting only while the fragment is visible.
 */
package altetec

import android.os.Bundle
import android.util.LongSparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.LinearLayout
import app.automation.AutomationApiDispatcher
import app.api2.SubscriptionManager
import base.BaseFragment2
import app.binding.WebViewHolder
import session.SessionManager
import logging.Logger2
import app.session.CommonCache
import util.ViewFinder
import com.caldeto.tc2.automation.common.data.model.DeviceLocationInfo
import com.caldeto.tc2.automation.common.data.model.PartnerDevicesEnrollmentDataState
import com.caldeto.tc2.automation.common.data.model.request.GetWifiLocksRequest
import com.caldeto.tc2.automation.common.data.model.response.GetWifiLocksResponse
import com.caldeto.tc2.automation.common.view.PartnerDevicesEnrollmentActivity
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.utils.FileLogger
import com.northstar.connect.R
import lock.LockFlow

internal class AlteTecFragment : BaseFragment2() {
    /**
     * Set by the web client after it reloads a failed main-frame request once, so that later load
     * errors do not retry again.
     */
    internal var tokenRedirected = false
    internal var webViewHolder: WebViewHolder? = null
    /**
     * Written by the web client when a redirect carries a "code" query parameter, then sent in the
     * token request.
     */
    internal var accessCode: String = ""

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view: View =
            inflater.inflate(R.layout.fragment_login_partner, container, false)
        // A layout without this WebView fails here with the resource name in the message, instead
        // of failing later on a null view.
        val wv = ViewFinder.findChildViewById(view, R.id.login_webview) as WebView?
        if (wv == null) {
            val resourceName = view.resources.getResourceName(R.id.login_webview)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The root is cast to LinearLayout, so a layout with any other root type throws
        // ClassCastException here.
        webViewHolder = WebViewHolder(
            3,
            view as LinearLayout,
            wv
        )
        return view
    }

    override fun onResume() {
        super.onResume()
        (getActivity() as PartnerDevicesEnrollmentActivity).setToolbarTitle(
            getResources().getString(R.string.august_smart_lock)
        )
        // Values are looked up by the current location ID and loaded as URLs; when the array is
        // null, nothing is loaded and no client is attached.
        val urls: LongSparseArray<String>? = CommonCache.getInstance().deviceSerials

        // Each resume starts the page with no cookies, and clearCache(false) empties only the
        // in-memory cache, not the disk files.
        WebView.setWebContentsDebuggingEnabled(false)
        (webViewHolder?.webView as WebView).clearCache(false)
        CookieManager.getInstance().removeAllCookies(null)

        // Building AugustAuthWebViewClient shows the progress indicator, which is hidden when a
        // page finishes loading or an API response arrives.
        urls?.run {
            Logger2.d("b", "URL: - $this")
            (webViewHolder?.webView as WebView).loadUrl(get(SessionManager.getCurrentLocationId()))
            (webViewHolder?.webView as WebView).settings?.javaScriptEnabled = true
            (webViewHolder?.webView as WebView).webViewClient = AugustAuthWebViewClient(this@AlteTecFragment, this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The holder is released with the view, so any code that reads webViewHolder after this
        // point sees null.
        webViewHolder = null
    }


    /**
     * Token failure (key 1030) is logged only while the fragment is visible, and the return value
     * always comes from the base class.
     */
    override fun onError(apiKey: Int, e: Exception): Boolean {
        Logger2.d("b", "onError: $apiKey")
        if (isVisible && apiKey == 1030) {
            FileLogger.log("AUGUST_LOCK - Token Access failed")
        }
        return super.onError(apiKey, e)
    }

    override fun onCompleted(responseModel: BaseResponseModel) {
        Logger2.d("b", "onCompleted response.getApiKey():" + responseModel.apiKey + " getIsVisible():" + isVisible)
        if (isVisible) {
            when(responseModel.apiKey) {
                1030 -> {
                    hideProgress()
                    Logger2.d("b", "GET_WIFI_AUTH_TOKEN ON Completed")
                    FileLogger.log("AUGUST_LOCK - Token Access successful")
                    // On token success the current location is flagged as updated and the lock
                    // list is requested with this fragment as listener, so its result comes back
                    // here under key 1031.
                    CommonCache.getInstance().setUpdatedFlag(
                        SessionManager.getCurrentLocationId(), true
                    )
                    SubscriptionManager.makeRequest(
                        GetWifiLocksRequest(null),
                        AutomationApiDispatcher.getInstance(), this
                    )
                }
                1031 -> {
                    Logger2.d("b", "AUGUST_LOCK_GET_LOCKS ON Completed")
                    hideProgress()
                    if (responseModel is GetWifiLocksResponse) {
                        val augustLocks: ArrayList<DeviceLocationInfo>? =
                            responseModel.wifiLockLocations
                        // A null list and an empty list both count as having no location.
                        val isNoLocation: Boolean = augustLocks == null || augustLocks.isEmpty()

                        if (isNoLocation) {
                            navigateToFlow(LockFlow.AUGUST_LOCK_DEVICES_NO_LOCATION_FLOW.value)
                        } else {
                            // The updated flag is cleared only once at least one location exists.
                            CommonCache.getInstance().setUpdatedFlag(
                                SessionManager.getCurrentLocationId(), false
                            )
                            PartnerDevicesEnrollmentDataState.getInstance().partnerDeviceLocationInfoList =
                                augustLocks
                            // The size decides the route. For example, one location stores that
                            // entry and its locationID and opens the devices flow directly, while
                            // three locations keep the list and show location selection.
                            if (augustLocks?.size?:-1 == 1) {
                                PartnerDevicesEnrollmentDataState.getInstance().location =
                                    augustLocks?.get(0)
                                PartnerDevicesEnrollmentDataState.getInstance().selectedLocationId =
                                    augustLocks?.get(0)?.locationID
                                navigateToFlow(LockFlow.AUGUST_LOCK_DEVICES_FLOW.value)
                            } else {
                                PartnerDevicesEnrollmentDataState.getInstance().partnerDeviceLocationInfoList =
                                    augustLocks
                                showLocationSelection()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getFlowType(): Int = 8
}
