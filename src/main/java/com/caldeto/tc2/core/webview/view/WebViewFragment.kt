/*
 * Hosts a WebView that loads a URL from the fragment arguments and connects the page to the app in
 * three ways: a JavaScript bridge lets page scripts call native code, a custom WebViewClient
 * intercepts navigation and load errors, and a WebChromeClient answers HTML file inputs with a
 * native image chooser. Argument flags read in onCreateView shape later behavior, such as extra
 * request headers, whether a cancel from the page finishes the activity, and whether redirects are
 * scanned for an authorization code. The file input path runs from onShowFileChooser through a
 * permission check (request code 111) to openImageChooser, the result launcher and
 * onActivityResult. filePathCallback and cameraImagePath carry state between those steps.
 * onDestroy records time-on-screen analytics and tears the WebView down.
 */
package com.caldeto.tc2.core.webview.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.SoapRequests
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.LogMessages
import androidx.biometric.SoapValues
import androidx.core.content.FileProvider
import androidx.activity.result.ActivityResultLauncher

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult

import com.caldeto.tc2.automation.common.data.model.request.GetWifiAuthTokenRequest
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.utils.PermissionUtils
import com.caldeto.tc2.core.utils.UIUtils
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.core.view.DashboardActivity
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.network.automation.AutomationApi
import com.caldeto.tc2.partition.tab.view.PartitionsHomeFragment
import com.caldeto.tc2.video.camera.view.CameraTabFragment

import com.northstar.connect.R

import session.SessionManager
import logging.Logger2
import app.analytics.AppHelper
import app.automation.AlteTecCallback
import app.automation.AutomationDeviceManager
import app.glide2.ImageUtils
import app.helpshift.CardIssuerPrefixes
import app.helpshift.ExternalActivityLauncher
import app.holder.ViewHolderSlot
import app.session.CommonCache
import app.view.BaseView

import java.io.File
import java.io.IOException

/**
 * The fragment is also the callback for its own activity result launcher, so onActivityResult
 * receives only image chooser results.
 */
class WebViewFragment : BaseFragment(), View.OnClickListener, ActivityResultCallback<Any?> {
    private var webUrl: String? = null
    /**
     * When true, isReady never steps back through the WebView history, which leaves back handling
     * to the caller.
     */
    private var doBackPress = false
    var fromPelvovikNotification = false
    /**
     * Set from the arguments. It decides whether the page's cancel call finishes the activity, and
     * it picks the Source header when the notification flag is off.
     */
    private var finishActivityOnCancel = false
    private lateinit var webView: WebView
    private var mWebPresenter: ViewHolderSlot? = null
    /**
     * The fragment's own copy of the attached context, set in onAttach and nulled in onDetach. The
     * bridge and chooser code dereference it with !!, so they rely on the fragment being attached.
     */
    private var context: Context? = null
    /**
     * When true, navigations in both shouldOverrideUrlLoading overloads are routed through
     * handleRedirectUrl.
     */
    private var partnerAuthentication = false
    /**
     * Compared in onDestroy against fragment class simple names, and in WebClient against
     * "ProblemSigningInActivity".
     */
    private var fragmentName: String? = null
    /**
     * The pending WebView file-input callback. onShowFileChooser sets it and a successful result
     * clears it, so at most one request is held at a time.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Holds "file:" plus the camera output file path. It is used when the camera result carries no
     * data URI.
     */
    var cameraImagePath: String? = null
    /**
     * Kept so that a repeated main-frame error does not stack another dialog while one is still
     * added.
     */
    var errorDialog: ConfirmationDialogFragment? = null
    private lateinit var imageChooserLauncher : ActivityResultLauncher<Intent>


    override fun getPresenter(): BaseView? {
        return mWebPresenter
    }

    override fun onClick(v: View) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this@WebViewFragment.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mWebPresenter = ViewHolderSlot(0)
        mWebPresenter?.setView(this)
        // Result launchers must be registered before the fragment is started, so registration
        // happens here rather than in openImageChooser. The unchecked cast is needed because the
        // fragment implements ActivityResultCallback<Any?>.
        @Suppress("UNCHECKED_CAST")
        imageChooserLauncher = registerForActivityResult(StartActivityForResult(), this as ActivityResultCallback<ActivityResult>)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Arguments are read again on every view creation, and missing boolean keys default to
        // false.
        webUrl = requireArguments().getString("URL", "")
        doBackPress = requireArguments().getBoolean("DoBackPress")
        fromPelvovikNotification = requireArguments().getBoolean("FromPelvovikNotificaiton", false)
        finishActivityOnCancel = requireArguments().getBoolean("should_finish_activity_on_cancel_callback", false)
        partnerAuthentication = requireArguments().getBoolean("partner_authentication", false)
        val frameView: View = inflater.inflate(R.layout.webview_common_fragment, container, false)
        fragmentName = requireArguments().getString("FRAGMENT NAME")
        return initView(frameView)
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun initView(frameView: View): View {
        Logger2.debug(TAG, "initView")
        webView = frameView.findViewById<View>(R.id.webview_layout) as WebView
        WebView.setWebContentsDebuggingEnabled(false)
        // JavaScript must be enabled for the bridge to be callable. The same bridge instance is
        // exposed under two global names, so page scripts can use either one.
        webView.settings.javaScriptEnabled = true
        val bridge = JavascriptBridge()
        webView.addJavascriptInterface(bridge, "helpshift")
        webView.addJavascriptInterface(bridge, "general")
        webView.settings.loadWithOverviewMode = true
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
        webView.isScrollbarFadingEnabled = false
        webView.settings.builtInZoomControls = true
        webView.settings.allowFileAccess = true
        webView.settings.setSupportZoom(true)

        // DOM storage is turned off only when the caller passes from_privacy_policy as true.
        webView.settings.domStorageEnabled = !requireArguments().getBoolean("from_privacy_policy")

        // Compatibility mode lets a secure page load some insecure subresources instead of
        // blocking all of them.
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        webView.webViewClient = WebClient()

        // The indicator shown here is dismissed by WebClient.onPageStarted or onReceivedError. It
        // therefore covers only the time until the first page begins loading.
        showLoading()
        // With a session, the analytics parameters are sent as extra HTTP request headers. The
        // notification flag wins over the cancel flag: if both are true, Source is "Video".
        if (CommonCache.getInstance().sessionId != null) {
            val map = AppHelper.localyticsParams()
            if (fromPelvovikNotification) map["Source"] = "Video"
            else if (finishActivityOnCancel) map["Source"] = "EnablePartition"
            webView.loadUrl(webUrl!!, map)
        } else webView.loadUrl(webUrl!!)
        SoapValues.appendAndLog(StringBuilder("mWebUrl: "), webUrl, TAG)
        webView.webChromeClient = FileChooserChromeClient()
       return frameView
    }

    /**
     * Acts as a back-press handler. It first logs how long the screen was shown, then returns true
     * only when it consumed the back press by moving the WebView one page back.
     */
    override fun isReady(): Boolean {
        // pageViewTime comes from the base class, and secondsSince turns it into the elapsed
        // seconds reported with each event.
        val secondsSince = AppUtils.secondsSince(pageViewTime)
        // Every fragment in the activity's manager is checked. A duration event is logged for each
        // matching tag present, not only for this fragment.
        for (fragment in requireActivity().supportFragmentManager.fragments) {
            val tag = fragment.tag
            when (tag) {
                "LOCATION_DETAILS_SETTINGS_FRAGMENT" -> AppHelper.tagEventSingle(
                    getContext(),
                    "Settings - My Locations - View",
                    "Duration",
                    secondsSince
                )
                "PROFILE_FRAGMENT" -> AppHelper.tagEventSingle(
                    getContext(),
                    "Settings - Profile - Module View",
                    "Duration",
                    secondsSince
                )
                "USER_MANAGEMENT_FRAGMENT" -> AppHelper.tagEventSingle(
                    getContext(),
                    "Settings - Users - View",
                    "Duration",
                    secondsSince
                )
                "NOTIFICATION SENSOR EVENTS WEBPAGE" -> AppHelper.tagWebPageDuration(
                    getContext(),
                    "NOTIFICATION SENSOR EVENTS WEBPAGE",
                    secondsSince
                )
                "NOTIFICATION SCHEDULES WEBPAGE" -> AppHelper.tagWebPageDuration(
                    getContext(),
                    "NOTIFICATION SCHEDULES WEBPAGE",
                    secondsSince
                )
                "NOTIFICATION GROUPS WEBPAGE" -> AppHelper.tagWebPageDuration(
                    getContext(),
                    "NOTIFICATION GROUPS WEBPAGE",
                    secondsSince
                )
                "NOTIFICATION LIST WEBPAGE" -> AppHelper.tagWebPageDuration(
                    getContext(),
                    "NOTIFICATION LIST WEBPAGE",
                    secondsSince
                )
            }
        }
        when {
            // doBackPress is checked before the history check, so even a page with history returns
            // false.
            doBackPress -> return false
            webView.canGoBack() -> {
                webView.goBack()
                return true
            }
        }
        // Returning false when there is no history tells the caller to perform its own back
        // handling.
        return false
    }

    override fun onDestroy() {
        super.onDestroy()

        Logger2.info(TAG, "Fragment Destoryed...")

        // Log: Time Spent on Partitions / Legacy Camera
        if (fragmentName != null) {
            val secondsSince = AppUtils.secondsSince(pageViewTime)
            when (fragmentName) {
                CameraTabFragment::class.java.simpleName -> AppHelper.tagEventSingle(
                    getContext(),
                    "Settings - Legacy Camera - View",
                    "Duration",
                    secondsSince
                )
                PartitionsHomeFragment::class.java.simpleName -> {
                    AppHelper.tagEventSingle(
                        getContext(),
                        "Settings - Partitions - View",
                        "Duration",
                        secondsSince
                    )
                }
            }
        }
        // The view may never have been created, so the lateinit property is checked before
        // teardown.
        if (::webView.isInitialized) {
            webView.run {
                clearHistory()
                onPause()
                // WebStorage is app-wide, so this clears JavaScript storage for every origin used
                // by any WebView in the process, not only this page.
                WebStorage.getInstance().deleteAllData()
                removeAllViews()
                destroyDrawingCache()
                // destroy runs last because the WebView must not be used after it.
                destroy()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the reference so the fragment no longer holds the activity context after
        // detaching.
        context = null
    }

    /**
     * Receives the image chooser result. Only an OK result is delivered to the page; any other
     * outcome is only logged.
     */
    override fun onActivityResult(it : Any?) {
        it as ActivityResult
        Logger2.debug(TAG, "on activity result launcher call back")
       val resp =  when {
            Activity.RESULT_OK == it.resultCode -> {

                // With no pending file input there is nothing to deliver.
                if (null == filePathCallback) return
                var results: Array<Uri>? = null
                // A gallery pick returns its content URI in the data string. A camera capture
                // written to EXTRA_OUTPUT usually returns no data, so the path saved in
                // openImageChooser is used instead, e.g. "file:/.../x.jpg" parses to a file URI.
                if (it.data?.dataString != null) {
                    results = arrayOf(Uri.parse(it.data!!.dataString))
                } else {
                    results = arrayOf(Uri.parse(cameraImagePath))
                }
                if (filePathCallback != null) {
                    filePathCallback!!.onReceiveValue(results)
                    // Clearing the callback lets the next onShowFileChooser begin without
                    // answering a finished request.
                    filePathCallback = null
                }
                return
            }
            // Separates a result with no intent from one with data but a non-OK code, for the log
            // message.
            it.data == null -> "data is null"
            else -> "resultCode is not ok"
        }
        Logger2.debug(TAG, resp)
    }



    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        SoapRequests.logNumber("Inside PermisisonResult ", requestCode, TAG)

        // 111 is the request code sent from FileChooserChromeClient.
        when (requestCode) {
            // storage permission request sent from the file chooser
            111 -> if (!PermissionUtils.allGranted(grantResults)) {
                // On denial a toast is shown and nothing opens; filePathCallback stays pending
                // until the next chooser request replaces it.
                UIUtils.showToast(
                    0, requireActivity(), context!!.getString(R.string.msg_you_cant_change)
                )
            }else{
                openImageChooser()
            }
        }
    }

    /**
     * Builds a system chooser that offers picking an existing image and, when possible, taking a
     * new photo. The result returns through imageChooserLauncher to onActivityResult.
     */
    private fun openImageChooser() {
        var takePictureIntent: Intent? =
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The camera file is prepared only when some activity can handle image capture.
        if (takePictureIntent!!.resolveActivity(requireActivity().packageManager) != null) {

            var photoFile: File? = null
            try {
                photoFile = ImageUtils.createImageFile(context!!)
            } catch (ex: IOException) {
                // Error occurred while creating the File
                Logger2.exception(TAG, "Image file creation failed", ex)
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The "file:" prefix makes the saved string parse as a file URI later in
                // onActivityResult.
                cameraImagePath = "file:" + photoFile!!.absolutePath
                takePictureIntent!!.putExtra("PhotoPath", cameraImagePath)

                // The camera app receives a content URI from the FileProvider rather than the raw
                // path. The authority string must match the provider declared for the app in the
                // manifest.
                val fileProvider: Uri =
                    FileProvider.getUriForFile(context!!, "com.northstar.connect.provider",
                        photoFile!!)
                takePictureIntent!!.putExtra(MediaStore.EXTRA_OUTPUT, fileProvider)
            } else {
                // Without an output file, the camera entry is left out of the chooser.
                takePictureIntent = null
            }
        }
        val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
        contentSelectionIntent.type = "image/*"
        // EXTRA_INITIAL_INTENTS lists extra entries shown beside the content picker; an empty
        // array offers only the picker.
        val intentArray: Array<Intent?> = if (takePictureIntent != null) arrayOf(takePictureIntent) else arrayOfNulls(0)
        val chooserIntent = Intent(Intent.ACTION_CHOOSER)
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
        chooserIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.image_chooser))
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)

        imageChooserLauncher.launch(chooserIntent)
    }

    /**
     * Handles HTML file inputs by keeping the WebView callback and opening the native chooser once
     * image read permission is available.
     */
    private inner class FileChooserChromeClient : WebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // A still-pending callback is answered with null, cancelling the earlier request
            // before it is replaced.
            if (null != this@WebViewFragment.filePathCallback) {
                this@WebViewFragment.filePathCallback!!.onReceiveValue(null)
            }
            this@WebViewFragment.filePathCallback = filePathCallback
            // From Android 13 (TIRAMISU), reading images uses READ_MEDIA_IMAGES instead of the
            // broad storage permission, so the requested permission depends on the API level.
            val permissions : Array<String> = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            }else{
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            val isPermissionGranted = PermissionUtils.arePermissionsGranted(
                      context,
                      permissions
              )
           Logger2.info(TAG, "Is Permission Granted $isPermissionGranted")
            // Without permission, the chooser is opened later from onRequestPermissionsResult
            // under code 111.
            if(!isPermissionGranted){
                PermissionUtils.requestPermissionsFromFragment(
                    this@WebViewFragment, permissions,
                    111
                )
            } else{
              openImageChooser()
            }
            // Returning true tells the WebView that the app will deliver the result through the
            // callback.
            return true
        }


    }

    inner class JavascriptBridge {
        @JavascriptInterface
        fun launchHelpShift(id: String?) {
            LogMessages.logValue("publish id :: ", id, TAG)
            // Stores 2 under the id in CardIssuerPrefixes.prefixMap, then launches the external
            // activity with that same id.
            CardIssuerPrefixes.prefixMap[id] = 2
            ExternalActivityLauncher.startExternalActivity(requireActivity(), id)
        }

        @JavascriptInterface
        fun promptUserCodeFlag(newVal: Boolean) {
            Logger2.debug(TAG, "PromptUserCodeFlag new Value :: $newVal")
            val locations = SessionManager.getLocations()
            if (locations != null) {
                for (i in 0 until locations.size()) {
                    val eachLocation = locations.valueAt(i)
                    if (eachLocation != null) {
                        val pelvovikDevice =
                            eachLocation.getDeviceFromDeviceClass(1)
                        if (pelvovikDevice != null) {
                            pelvovikDevice.deviceFlags.setPromptForUserCode(newVal)
                        }
                    }
                }
            }
        }

        @JavascriptInterface
        fun onOkClicked() {
            Logger2.debug(TAG, "onOkClicked callback..")
            // Reports success to whoever started the activity, then closes it.
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }

        @JavascriptInterface
        fun onCancelClick() {
            Logger2.debug(TAG, "onCancelClick callback..")
            // Without the flag, a cancel from the page is ignored.
            if (finishActivityOnCancel) {
                requireActivity().finish()
            }
        }

        @JavascriptInterface
        fun onGoToEventsClicked() {
            Logger2.debug(TAG, "onGoToEventsClicked callback..")
            // CLEAR_TOP with SINGLE_TOP reuses an existing DashboardActivity in the task. It
            // removes the activities above it and hands it this intent instead of creating a new
            // instance.
            val intent = Intent(context, DashboardActivity::class.java)
            intent.putExtra("command", 3)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            context!!.startActivity(intent)
        }

        @JavascriptInterface
        fun onGoToSecurityClicked() {
            Logger2.debug(TAG, "onGoToSecurityClicked callback..")
            // Same navigation as onGoToEventsClicked, but it carries the goto_security extra
            // instead of a command.
            val intent = Intent(context, DashboardActivity::class.java)
            intent.putExtra("goto_security", true)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            context!!.startActivity(intent)
        }


    }

    /**
     * Takes over navigation. Both overloads always return true, so the WebView never follows a
     * link by itself.
     */
    private inner class WebClient : WebViewClient() {
        //Api.version >= 24
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Unlike the legacy overload, this one also routes redirects when fragmentName is
            // "ProblemSigningInActivity".
            if (partnerAuthentication || fragmentName == "ProblemSigningInActivity") {
                handleRedirectUrl(this@WebViewFragment, view, request.url)
                return true
            }
            // Any other navigation is consumed without loading anything.
            return true
        }

        //api.version < 24
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            if (partnerAuthentication) {
                handleRedirectUrl(this@WebViewFragment, view, Uri.parse(url))
            }
            return true
        }

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Progress is hidden as soon as loading begins, not when it finishes.
            dismissProgressDialog()
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            Logger2.error(TAG, "Error loading the web view")
            dismissProgressDialog()
            // Errors for subresources are only logged. A dialog appears only when the main
            // document fails, and only while the fragment is visible.
            if (request.isForMainFrame) {
                if (getIsVisible()) {
                    val desc = getString(R.string.msg_unable_to_load_page)
                    // A new dialog is created only when none exists or the last one is no longer
                    // added, so repeated errors show at most one at a time.
                    if (errorDialog == null || !errorDialog!!.isAdded) {
                        // show dialog
                        if (getIsVisible()) {
                            errorDialog = ConfirmationDialogFragment()
                            errorDialog!!.setContent(
                                null, desc, null, getString(
                                    android.R.string.ok
                                ), WebViewOkListener()
                            )
                            errorDialog!!.show(
                                requireActivity().supportFragmentManager,
                                "error"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The listener the dialog requires. It takes no action on either button, and its Parcelable
     * methods write nothing.
     */
    private class WebViewOkListener : ConfirmationDialogFragment.OkCancelListener {
        override fun onConfirmed(dialogInterface: android.content.DialogInterface) {}

        override fun onCancelled(dialogInterface: android.content.DialogInterface) {}

        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {}

        override fun describeContents(): Int = 0
    }

    companion object {
        private const val TAG = "a"
        const val ZERO = 0
        /** The default web view mode (the weather forecast list reads it). */
        const val MODE = 0

        /**
         * Scans the redirect for a query parameter named code, ignoring case. For example,
         * "...?state=x&Code=abc" yields "abc", which is sent in a token request and returned to
         * the caller as the "code" extra before the activity finishes. Without such a parameter
         * the URL is simply loaded in the view.
         */
        private fun handleRedirectUrl(fragment: WebViewFragment, view: WebView, uri: Uri) {
            for (queryParamName in uri.queryParameterNames) {
                if (queryParamName != null && queryParamName.equals("code", true)) {
                    val code = uri.getQueryParameter(queryParamName)
                    Logger2.debug(TAG, "August authentication access code received")
                    Logger2.debug(
                        AutomationDeviceManager.TAG, "handle August Lock Token Update"
                    )
                    val callback = AlteTecCallback()
                    // The token request and the result intent carry the same code value.
                    AutomationApi.getWifiAuthToken(GetWifiAuthTokenRequest(code), callback)
                    val returnIntent = Intent()
                    returnIntent.putExtra("code", code)
                    fragment.requireActivity().setResult(Activity.RESULT_OK, returnIntent)
                    fragment.requireActivity().finish()
                    // Only the first matching parameter is used; the return skips the fallback
                    // load.
                    return
                }
            }
            view.loadUrl(uri.toString())
        }
    }
}
