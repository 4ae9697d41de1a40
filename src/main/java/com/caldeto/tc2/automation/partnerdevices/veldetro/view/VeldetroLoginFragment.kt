/*
 * Shows the partner's OAuth login page in a WebView and turns its redirect into a chain of API
 * calls. On resume, it looks up the login URL in a cached sparse array keyed by the session
 * endpoint and loads it. The inner web client intercepts every navigation; when a redirect carries
 * a "code" query parameter, it sends an AccessCodeRequest through SubscriptionManager. Completion
 * of key 103 then sends a PingRequest. Completion of key 104 sorts the returned locations and then
 * does one of three things: goes to the device screen, shows a location picker, or reports no
 * location. Errors end in a dialog whose confirm action reloads the login page. presenter and
 * webView are set in onCreateView, and every later callback dereferences them with !!.
 */
package com.caldeto.tc2.automation.partnerdevices.veldetro.view

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.util.LongSparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import app.analytics.AppHelper
import base.BaseFragment2
import app.session.CommonCache
import com.caldeto.tc2.automation.common.data.model.DeviceLocationInfo
import com.caldeto.tc2.automation.common.data.model.PartnerDevicesEnrollmentDataState
import com.caldeto.tc2.automation.common.view.PartnerDevicesEnrollmentActivity
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.utils.FileLogger
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.northstar.connect.R
import app.api.error.ApiFailedException
import logging.Logger2
import app.view.BaseView
import app.api2.SubscriptionManager
import app.veldetro.FlowPresenter
import app.garage.request.AccessCodeRequest
import app.garage.request.PingRequest
import model.devices.DeviceLocationsResponse
import session.SessionManager
import app.automation.AutomationApiDispatcher
import app.sort.VeldetroLoginView

class VeldetroLoginFragment : BaseFragment2(), VeldetroLoginView {
    var webView: WebView? = null
    private var presenter: FlowPresenter? = null
    /**
     * Set after the first main-frame load error triggers a retry. The shown code never resets it,
     * so each fragment instance retries at most once.
     */
    var fallbackLoaded: Boolean = false
    /**
     * Filled from the key 104 response and sorted by location name before use.
     */
    var locationList: ArrayList<DeviceLocationInfo>? = null

    override fun getFragmentActivity(): FragmentActivity {
        // Throws if the fragment is not attached to an activity.
        return activity!!
    }

    override fun getPresenter(): BaseView {
        // Throws if called before onCreateView has created the presenter.
        return presenter!!
    }

    /**
     * One listener is shared by every error dialog. Confirming reloads the login page so the user
     * can try again; cancelling only closes the dialog.
     */
    val okCancelListener: ConfirmationDialogFragment.OkCancelListener =
        object : ConfirmationDialogFragment.OkCancelListener {
            override fun onConfirmed(dialog: DialogInterface) {
                loadLoginPage()
                dialog.dismiss()
            }

            override fun onCancelled(dialog: DialogInterface) {
                dialog.dismiss()
            }

            override fun describeContents(): Int {
                return DEFAULT_CODE
            }

            // Nothing is stored, so parcelling this listener carries no state.
            override fun writeToParcel(
                dest: Parcel,
                flags: Int
            ) {
                Logger2.info(TAG, "writeToParcel")
            }
        }

    override fun getLoginFragment(): VeldetroLoginFragment
        = this

    override fun onStarting(subscriptionKey: Int) {
        Logger2.debug(TAG, "onStarting subscriptionKey:$subscriptionKey")
        // Callbacks that arrive while the fragment is hidden are ignored, so no progress indicator
        // is shown on a screen the user can't see.
        if (!getIsVisible()) {
            return
        }
        when (subscriptionKey) {
            103, 104 -> {
                showProgress(getString(R.string.connecting))
            }

            else -> {
                // The spread operator passes the array as the format's varargs.
                val str: String = String.format(
                    "UNHANDLED_WHEN_CASE key = %d",
                    *arrayOf<Any>(subscriptionKey)
                )
                Logger2.debug(TAG, str)
            }
        }
    }

    override fun onCompleted(response: BaseResponseModel) {
        Logger2.debug(TAG, "response.getApiKey():" + response.apiKey + " getIsVisible():" + getIsVisible())

        if (!getIsVisible()) {
            return
        }
        // The branch is chosen by the API key of the response, using the same keys as onStarting.
        when (response.apiKey) {
            103 -> {
                hideProgress()
                Logger2.debug(TAG, "VELDETRO_ACCESS_CODE ON Completed")
                // Once the access code is accepted, a PingRequest follows. Its listener is the
                // loginFragment reported by the presenter's view, not this directly.
                val pingRequest: PingRequest = PingRequest()
                val flowPresenter = presenter!!
                val loginView = flowPresenter.view!!
                Logger2.debug("b", "accessCodeRequest : " + loginView.loginFragment)
                SubscriptionManager.makeRequest(
                    pingRequest,
                    AutomationApiDispatcher.getInstance(),
                    flowPresenter.view?.loginFragment
                )
            }

            104 -> {
                Logger2.debug(TAG, "VELDETRO_GET_GARAGE_DOOR ON Completed")
                hideProgress()
                // Assumes a key 104 response is a DeviceLocationsResponse; any other type throws
                // ClassCastException.
                locationList = (response as DeviceLocationsResponse).deviceLocations
                // String.compareTo is case-sensitive, so "Garage" sorts before "attic" because
                // uppercase letters come before lowercase ones.
                locationList?.sortWith { deviceLocationInfo, deviceLocationInfo1 ->
                    deviceLocationInfo.locationName.compareTo(deviceLocationInfo1.locationName)
                }
                // A null list counts as size 0, which leads to the no-location screen.
                val locationSize: Int = if (locationList != null) {
                    locationList!!.size
                } else {
                    0
                }
                if (locationSize > 0) {
                    PartnerDevicesEnrollmentDataState.getInstance()
                        .setPartnerDeviceLocationInfoList(locationList)
                    // With exactly one location, it is selected automatically and the picker is
                    // skipped.
                    if (locationList!!.size == 1) {
                        PartnerDevicesEnrollmentDataState.getInstance()
                            .setLocation(locationList!![0])
                        PartnerDevicesEnrollmentDataState.getInstance()
                            .setSelectedLocationId(locationList!![0].getLocationID())
                        navigateTo("VELDETRO_DEVICES")
                    } else {
                        PartnerDevicesEnrollmentDataState.getInstance()
                            .setPartnerDeviceLocationInfoList(locationList)
                        showLocationSelection()
                    }
                } else {
                    // Reached when the list is null or empty.
                    navigateTo("VELDETRO_NO_LOCATION")
                }
            }

            else -> {
                val str: String = String.format(
                    "UNHANDLED_WHEN_CASE key = %d",
                    *arrayOf<Any>(response.apiKey)
                )
                Logger2.debug(TAG, str)
            }
        }
    }

    override fun isActive(): Boolean {
        return false
    }

    /**
     * Shows the server message only when it is non-empty and the result code is not the special
     * value for that key (-100 for 103, -999 for 104). Otherwise it shows a generic message. For
     * example, key 104 with code -999 gets the generic text even if a message is present. The
     * exception must not be null.
     */
    override fun onCompletedWithError(
        subscriptionKey: Int,
        exception: ApiFailedException?
    ) {
        if (getIsVisible()) {
            hideProgress()
            val resultCode: Int = exception!!.resultCode
            val message: String? = exception.resultData
            var isResultCodeValid = false
            when (subscriptionKey) {
                103 -> {
                    Logger2.debug(TAG, "VELDETRO_ACCESS_CODE ON CompletedWithError")
                    if ((resultCode != -100) && (TextUtils.isEmpty(message) == false)) {
                        isResultCodeValid = true
                    }
                }

                104 -> {
                    Logger2.debug(TAG, "VELDETRO_GET_GARAGE_DOOR ON CompletedWithError")
                    if ((resultCode != -999) && (TextUtils.isEmpty(message) == false)) {
                        isResultCodeValid = true
                    }
                }

                else -> return
            }

            if (isResultCodeValid) {
                showErrorDialog(message!!,
                                getString(R.string.cancel))
            } else {
                showErrorDialog(
                    getString(R.string.msg_unable_to_connect),
                    getString(R.string.okay_caps)
                )
            }
        }
    }

    override fun onError2(
        subscriptionKey: Int,
        e: Exception
    ): Boolean {
        // Only chooses a log line; the result comes from the base class.
        val logLine =  when (subscriptionKey) {
            103 -> "VELDETRO_ACCESS_CODE ON error Completed"
            104 -> "VELDETRO_GET_GARAGE_DOOR ON CompletedWithError"
            else -> String.format(
                "UNHANDLED_WHEN_CASE key = %d",
                *arrayOf<Any>(subscriptionKey)
            )
        }

        Logger2.debug(TAG, logLine)
        return super.onError2(subscriptionKey, e as Exception)
    }

    override fun getScreenType(): Int {
        return 8
    }

    /**
     * Needs webView, which is set in onCreateView.
     */
    override fun onBackPressed() {
        // Navigate back inside the login page before leaving the screen
        if (webView!!.canGoBack()) {
            webView!!.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen starts the login page again.
        loadLoginPage()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun loadLoginPage() {
        // The toolbar title is set only when the fragment is hosted by
        // PartnerDevicesEnrollmentActivity.
        if (activity is PartnerDevicesEnrollmentActivity) {
            (activity as PartnerDevicesEnrollmentActivity).setToolbarTitle(
                resources.getString(R.string.veldetro)
            )
        }
        // This static setting applies to every WebView in the process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false)
        val LOCAL_VELDETRO_ENDPOINT =
            SessionManager.getEndpoint()
        val mapDeviceOAuthUrl: LongSparseArray<*>? =
            CommonCache.getInstance().deviceNames
        // If the cache has no map, nothing is loaded and no web client is installed.
        if (mapDeviceOAuthUrl != null) {
            Logger2.debug(TAG, "URL: -$mapDeviceOAuthUrl")
            webView?.loadUrl(
                mapDeviceOAuthUrl.get(
                    LOCAL_VELDETRO_ENDPOINT
                ) as String?)
            val webSettings: WebSettings? = webView?.getSettings()
            webSettings?.setJavaScriptEnabled(true)
            // Creating the client shows the default progress indicator; onPageFinished hides it.
            webView?.setWebViewClient(LoginWebViewClient())
        }
    }

    /**
     * The dialog can't be dismissed by tapping outside it, so the user must press a button, and
     * that leads to okCancelListener. Throws if the fragment is not attached to an activity.
     */
    fun showErrorDialog(message: String, buttonText: String) {
        val dialogFragment = ConfirmationDialogFragment()
        dialogFragment.setData(getString(R.string.error), message, null, buttonText, okCancelListener)
        dialogFragment.setCancelable(false)
        val fragmentManager = activity?.supportFragmentManager
        dialogFragment.show(fragmentManager!!, "fail_add_remove_dialog_id")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_login_partner, container, false)
        // Must run before any callback, because the members above dereference webView and
        // presenter with !!.
        webView = view.findViewById(R.id.login_webview)
        presenter = FlowPresenter()
        presenter!!.attachView(this)

        return view
    }

    inner class LoginWebViewClient : WebViewClient() {
        /**
         * Scans the redirect's query parameter names. For a query with code=abc and state=1, it
         * sends an AccessCodeRequest carrying "abc" and the page is not loaded. A URL with no
         * "code" parameter is loaded explicitly in the same WebView. Parameter names come back as
         * a set, so "code" matches at most once, and getQueryParameter returns its first value.
         */
        fun handleRedirect(
            view: WebView,
            url: Uri
        ) {
            var handled = false
            val params: MutableSet<String> =
                url.getQueryParameterNames()
            for (param in params) {
                if (param == "code") {
                    FileLogger.log("VELDETRO_GARAGEDOOR - Authentication Success")
                    val accessCode: String? = url.getQueryParameter(param)
                    val pingRequest: AccessCodeRequest =
                        AccessCodeRequest()
                    pingRequest.setAccessCode(accessCode)
                    Logger2.debug(TAG, " Access Code received")
                    val flowPresenter = presenter!!
                    val loginView = flowPresenter.view!!
                    Logger2.debug("b", "accessCodeRequest : " + loginView.loginFragment)
                    SubscriptionManager.makeRequest(
                        pingRequest,
                        AutomationApiDispatcher.getInstance(),
                        flowPresenter.view!!.loginFragment
                    )
                    handled = true
                }
            }
            if (!handled) {
                FileLogger.log("VELDETRO_GARAGEDOOR - Others Redirect Url:- $url")
                view.loadUrl(url.toString())
            }
        }

        /**
         * Runs when loadLoginPage installs the client, so progress appears as the login page
         * starts loading.
         */
        init {
            FileLogger.log("VELDETRO_GARAGEDOOR - Authentication Invoked")
            showDefaultProgress()
        }

        /**
         * Returns true, so the WebView never navigates by itself. handleRedirect either uses the
         * code or calls loadUrl explicitly.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            val redirectUrl: Uri = request.getUrl()
            handleRedirect(view, redirectUrl)
            return true
        }

        /**
         * The String overload serves platforms that call the older callback; it behaves the same
         * as the request overload.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView,
            urlString: String
        ): Boolean {
            val redirectUrl: Uri = Uri.parse(urlString)
            handleRedirect(view, redirectUrl)
            return true
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            Logger2.debug(
                TAG,
                "webview loading onReceivedError:$error"
            )
            // Only main-frame failures are retried, once per fragment, and through the fragment's
            // webView field. Failures of sub-resources are only logged.
            if (!fallbackLoaded && request.isForMainFrame) {
                webView!!.loadUrl(request.getUrl().toString())
                fallbackLoaded = true
            }
        }

        override fun onPageFinished(
            view: WebView,
            url: String
        ) {
            super.onPageFinished(view, url)
            // Analytics tagging and hiding progress happen only while the fragment is visible.
            if (this@VeldetroLoginFragment.getIsVisible()) {
                AppHelper.tagScreen(
                    context,
                    "Veldetro Setup - Authentication for oAuth page"
                )
                hideProgress()
            }
        }
    }

    companion object {
        private const val TAG = "VeldetroLoginFragment"
        /**
         * Value returned by the listener's describeContents.
         */
        private const val DEFAULT_CODE = 0
    }
}
