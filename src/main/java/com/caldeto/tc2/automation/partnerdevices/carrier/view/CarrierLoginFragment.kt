/*
 * Runs the Carrier OAuth sign-in inside a WebView during partner-device enrollment. Each resume
 * clears cache and cookies and loads a URL found in CommonCache deviceLabels under the location
 * id. The web client intercepts navigation, and a redirect with a "code" query parameter triggers
 * an access-token request. A token result code of 0 leads to a Wi-Fi thermostat location request.
 * The locations are turned into location and device models and stored in the enrollment data
 * state, followed by a device screen, a location screen or an alert. The inner client also serves
 * as the callback for both API calls.
 */
package com.caldeto.tc2.automation.partnerdevices.carrier.view

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.DialogInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.FragmentActivity

import app.session.CommonCache
import app.video.callback.ResultCallback
import app.api.CarrierWiFiLocationResponse
import app.api.ResponseWithCode
import com.caldeto.tc2.automation.common.data.model.DeviceLocationInfo
import com.caldeto.tc2.automation.common.data.model.Devices
import com.caldeto.tc2.automation.common.data.model.PartnerDevicesEnrollmentDataState
import com.caldeto.tc2.automation.common.data.model.request.GenerateThermostatAccessTokenRequest
import com.caldeto.tc2.automation.common.view.PartnerDevicesEnrollmentActivity
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.utils.FileLogger
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.network.automation.AutomationApi
import com.northstar.connect.R
import app.api.error.ApiFailedException
import logging.Logger
import base.BaseFragment2
import app.view.BaseView
import app.requests.DefaultRequest
import session.SessionManager

class CarrierLoginFragment : BaseFragment2() {
    /**
     * Set in onCreateView. loadLoginPage uses !! on it, which holds because onResume runs after
     * the view is created.
     */
    var webView: WebView? = null
    /**
     * Allows onReceivedError to reload only once per fragment instance. Only the retry sets it,
     * and nothing clears it.
     */
    private var hasRetried = false
    /**
     * Holds the latest OAuth code taken from a redirect URL.
     */
    private var accessCode: String = ""

    /**
     * Used by every error dialog. Confirming reloads the login page so sign-in starts again;
     * cancelling only closes the dialog.
     */
    private val okCancelListener: ConfirmationDialogFragment.OkCancelListener =
        object : ConfirmationDialogFragment.OkCancelListener {
            override fun onConfirmed(dialog: DialogInterface) {
                val defaultCode = defaultCode
                loadLoginPage()
                dialog.dismiss()
            }

            override fun onCancelled(dialog: DialogInterface) {
                dialog.dismiss()
            }

            // Parceling this listener writes nothing and only logs a trace.
            override fun writeToParcel(dest: Parcel, flags: Int) {
                Logger.trace(logTag, "writeToParcel")
            }

            override fun describeContents(): Int = 0
        }

    /**
     * Runs on every resume, so returning to this fragment restarts sign-in with cleared cookies.
     */
    override fun onResume() {
        super.onResume()
        // The login page loads only after the base onResume has run.
        loadLoginPage()
    }

    override fun isActive(): Boolean {
        return false
    }

    /**
     * The hosting activity must be a PartnerDevicesEnrollmentActivity, or the cast throws. Nothing
     * loads when deviceLabels is null. Each call installs a new client, whose constructor shows
     * the progress dialog.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadLoginPage() {
        val activity = getActivity() as PartnerDevicesEnrollmentActivity
        activity.setToolbarTitle(getResources().getString(R.string.carrier))
        WebView.setWebContentsDebuggingEnabled(false)
        // The false argument clears only the in-memory cache and leaves disk files.
        webView?.clearCache(false)
        CookieManager.getInstance().removeAllCookies(null)
        val sessionId = SessionManager.getLocationId()
        val enrollThermostatUrl =
            CommonCache.getInstance().deviceLabels
        if (enrollThermostatUrl != null) {
            Logger.debug(logTag, "URL: -$enrollThermostatUrl")
            webView!!.loadUrl(enrollThermostatUrl[sessionId])
            webView!!.settings.javaScriptEnabled = true
            webView!!.webViewClient = TCCallbackWebViewClient()
        }
    }

    override fun getPresenter(): BaseView? {
        return null
    }

    override fun getFragmentActivity(): FragmentActivity {
        return requireActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(
            R.layout.fragment_login_partner,
            container,
            false
        )
        webView = view.findViewById(R.id.login_webview)
        return view
    }

    override fun getHeaderType(): Int {
        return 8
    }

    override fun onStarting(subscriptionKey: Int) {
        Logger.debug(logTag, "onStarting subscriptionKey:$subscriptionKey")
    }

    /**
     * Handles WebView navigation and also serves as the ResultCallback for both AutomationApi
     * calls. Creating it shows the progress dialog, and onPageFinished dismisses it once a page
     * loads while the fragment is visible.
     */
    private inner class TCCallbackWebViewClient : WebViewClient(), ResultCallback {
        init {
            showProgressDialog()
        }

        /**
         * Both overloads return true, so the WebView never follows a link by itself.
         * handleRedirectUri loads the URL or starts the token request. While the fragment is
         * hidden, the navigation is dropped.
         */
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            if (isVisible()) {
                val url = request.url
                handleRedirectUri(view, url)
            }
            return true
        }

        @Suppress("OverridingDeprecatedMember")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (isVisible()) {
                val decodedUrl = Uri.parse(url)
                handleRedirectUri(view, decodedUrl)
            }
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (isVisible()) {
                FileLogger.log("CARRIER - OAuth Webview Loaded");
                dismissProgressDialog()
            }
        }

        /**
         * Failures of subresources are only logged. Only a main-frame failure gets the single
         * reload.
         */
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            Logger.debug(logTag, "webview loading onReceivedError:$error")
            // Retry the failed request once
            if (!hasRetried && request.isForMainFrame) {
                webView?.loadUrl(request.url.toString())
                hasRetried = true
            }
        }

        // A redirect carrying a "code" query parameter completes the login; any other URL is loaded as is
        private fun handleRedirectUri(
            view: WebView,
            decodedUrl: Uri
        ) {
            // For a redirect to ...?code=abc&state=x, accessCode becomes "abc", a token request
            // starts and no page is loaded. A URL without a "code" parameter is loaded into the
            // view unchanged.
            var isLoginSuccessful = false
            val parameterNames = decodedUrl.queryParameterNames
            if (parameterNames != null) {
                for (parameterName in parameterNames) {
                    if (parameterName == "code") {
                        accessCode = decodedUrl.getQueryParameter(parameterName).toString()

                        isLoginSuccessful = true
                        FileLogger.log("CARRIER - Authentication successful");
                        Logger.debug(
                            logTag,
                            "Access code for carrier received"
                        )
                        // The progress dialog stays up while the token request runs. onSuccess or
                        // an error handler dismisses it.
                        showProgressDialog()
                        AutomationApi.generateThermostatAccessToken(
                            GenerateThermostatAccessTokenRequest(accessCode),
                            this
                        )
                    }
                }
            }
            if (!isLoginSuccessful) {
                FileLogger.log("CARRIER - Authentication Failed");
                FileLogger.log("AUGUST_LOCK - Others Redirect Url:- " + decodedUrl);
                view.loadUrl(decodedUrl.toString())
            }
        }

        /**
         * Dispatches on the response's API key: 1044 is the token response and 1045 the location
         * list, and any other key is only logged. Responses that arrive while the fragment is not
         * visible are ignored.
         */
        override fun onSuccess(responseModel: BaseResponseModel?) {
            if (isVisible()) {
                dismissProgressDialog()
                Logger.debug(logTag, "onDataReceived $responseModel")
                if (responseModel?.getApiKey() == 1044) {
                    val responseWithCode = responseModel as ResponseWithCode
                    Logger.debug(
                        logTag,
                        "GenerateThermostatAccessToken resutlCode : ${responseWithCode.code}"
                    )
                    // The ready flag is set for the location whatever the result code. Only code 0
                    // goes on to the location request.
                    CommonCache.getInstance().setReadyFlag(SessionManager.getLocationId(), true)
                    if (responseWithCode.code == 0) {
                        // Passing this again sends the location response back into onSuccess under
                        // key 1045.
                        AutomationApi.getWiFiThermostatLocations(
                            DefaultRequest(),
                            this
                        )
                    }
                } else if (responseModel?.getApiKey() == 1045) {
                    val carrierWiFiLocationResponse = responseModel as CarrierWiFiLocationResponse
                    Logger.debug(
                        logTag,
                        "onDataReceived ${carrierWiFiLocationResponse.wiFiLocations}"
                    )
                    // Each Carrier Wi-Fi location becomes a DeviceLocationInfo whose devices wrap
                    // its CarrierInfo entries after their base id and name are synced. For
                    // example, TCC location id 7 becomes location id "7".
                    var locations = ArrayList<DeviceLocationInfo>()
                    val wiFiLocations =
                        carrierWiFiLocationResponse.wiFiLocations
                    // wiFiLocations must be non-null or the !! throws. Its size picks the next
                    // step.
                    val carrierLocationsCount = wiFiLocations!!.size
                    for (loc in wiFiLocations) {
                        val location = DeviceLocationInfo()
                        val deviceList = ArrayList<Devices>()
                        for (info in loc.devices) {
                            val devices = Devices()
                            info.syncDeviceIdAndName()
                            devices.setDeviceInfo(info)
                            deviceList.add(devices)
                        }
                        location.setDevices(deviceList)
                        location.setLocationID(loc.tCCLocationID.toString())
                        location.setLocationName(loc.locationName)
                        locations.add(location)
                    }
                    Logger.debug(logTag, "Locations size ${locations.size}")
                    var navigateTo = "CARRIER_DEVICES"
                    // The response code of the location response is stored as the total-added
                    // count.
                    PartnerDevicesEnrollmentDataState.getInstance()
                        .setTotalDeviceAdded(carrierWiFiLocationResponse.responseCode)
                    // With one location, it is preselected and stored along with the list, and the
                    // flow goes to CARRIER_DEVICES. With several, only the list is stored and the
                    // flow goes to CARRIER_LOCATIONS.
                    if (carrierLocationsCount == 1) {
                        PartnerDevicesEnrollmentDataState.getInstance()
                            .setLocation(locations[0])
                        PartnerDevicesEnrollmentDataState.getInstance()
                            .setSelectedLocationId(locations[0].getLocationID())
                        PartnerDevicesEnrollmentDataState.getInstance()
                            .setPartnerDeviceLocationInfoList(locations)
                    } else if (carrierLocationsCount > 1) {
                        navigateTo = "CARRIER_LOCATIONS"
                        PartnerDevicesEnrollmentDataState.getInstance()
                            .setPartnerDeviceLocationInfoList(locations)
                    } else {
                        // With no locations, a non-cancelable alert appears whose OK finishes the
                        // activity. The early return skips navigation.
                        val fragment = ConfirmationDialogFragment()
                        fragment.setContent(
                            getString(R.string.alert),
                            getString(R.string.msg_no_carrier_thermostat),
                            null,
                            getString(
                                R.string.ok
                            ),
                            object : ConfirmationDialogFragment.OkCancelListener {
                                override fun onConfirmed(dialog: DialogInterface) {
                                    dialog.dismiss()
                                    getActivity()?.finish()
                                }

                                override fun onCancelled(dialog: DialogInterface) {
                                    dialog.dismiss()
                                }

                                override fun writeToParcel(dest: Parcel, flags: Int) {
                                }

                                override fun describeContents(): Int = 0
                            })
                        fragment.setCancelable(false)
                        getActivity()?.getSupportFragmentManager()?.let { fragment.show(it, "CarrierLoginFragment") }
                        return
                    }
                    moveToState(navigateTo)
                } else {
                    Logger.debug(logTag, "received response for unnhandled api key")
                }
            }
        }

        /**
         * The exception message, when present, is shown in an error dialog. Without a message,
         * only the progress dialog is dismissed.
         */
        override fun onExceptionReceived(apiKey: Int, exception: Exception?) {
            if (isVisible()) {
                dismissProgressDialog()
                Logger.debug(
                    logTag,
                    "onExceptionReceived apiKey : $apiKey ${exception?.message}"
                )
                exception?.message?.let {
                    val title = getString(R.string.ok)
                    showErrorDialog(this@CarrierLoginFragment, it, title)
                }
            }
        }

        /**
         * The failure's resultData, when present, becomes the dialog message. The progress dialog
         * is dismissed either way.
         */
        override fun onApiFailure(apiKey: Int, error: ApiFailedException?) {
            if (isVisible()) {
                Logger.debug(
                    logTag,
                    "onApiFailure apiKey : $apiKey ${error?.resultData}"
                )
                dismissProgressDialog()
                error?.resultData?.let {
                    val title = getString(R.string.ok)
                    showErrorDialog(this@CarrierLoginFragment, it, title)
                }
            }
        }
    }

    companion object {
        const val defaultCode = 0

        /**
         * Uses the same argument layout as the no-location alert: error title, message, null, then
         * the given text, which both callers set to the OK string. It is wired to
         * okCancelListener, so confirming reloads the login page. The dialog is non-cancelable and
         * shown on the parent fragment manager.
         */
        private fun showErrorDialog(
            carrierLoginFragment: CarrierLoginFragment,
            errorMessage: String,
            title: String
        ) {
            val fragment = ConfirmationDialogFragment()
            fragment.setContent(
                carrierLoginFragment.getString(R.string.error), errorMessage,
                null,
                title,
                carrierLoginFragment.okCancelListener
            )
            fragment.setCancelable(false)
            fragment.show(carrierLoginFragment.parentFragmentManager, "fail_add_remove_dialog_id")
        }
    }
}
