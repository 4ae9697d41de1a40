package com.caldeto.tc2.core.view

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.util.ArraySet
import android.view.TouchDelegate
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.network.TokenAuthenticator
import app.automation.AutomationApiDispatcher
import com.caldeto.tc2.automation.common.view.AutomationHomeFragment
import com.caldeto.tc2.core.data.model.BaseRequestModel
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.data.model.PollingDataHolder
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.utils.ArmingStatePoller
import com.caldeto.tc2.core.utils.EventsBroadcaster
import com.caldeto.tc2.core.utils.PollingHandler
import com.caldeto.tc2.core.utils.UIUtils
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.northstar.connect.R
import app.analytics.AppHelper
import app.api.error.ApiFailedException
import app.api.error.DataParseException
import app.api.error.ResultCodeException
import http.HttpStatusException
import logging.Logger
import app.view3.MvpView
import app.api2.SubscriptionCallback
import app.garage.request.PingRequest
import location.RequestHandler
import presenter.BasePresenter
import app.view.BaseView
import progress.ProgressDialogFragment
import app.session.CommonCache
import signalr.SignalRConnection
import app.api2.SubscriptionManager
import app.listeners2.ListenerRegistry
import app.partner.InitRequest
import callback2.ResponseCallback
import java.net.SocketTimeoutException

/**
 * Abstract implementation of MvpView that other Views in this application can extend from. This
 * prevents code duplication as we can reuse duplicated code that all Views require.
 */
abstract class BaseFragment : BaseFragmentFields(), MvpView, SubscriptionCallback, ResponseCallback,
    TokenAuthenticator.Listener, ViewMarker {
    @JvmField
    var progressDialog: ProgressDialogFragment? = null
    var lastOrientation = 0
    var isFirstResume = false
    var isCreatedPendingResume = false
    var stopTimeMillis: Long = 0
    @JvmField
    var pageViewTime: Long = 0
    /**
     * Keys of the SignalR subscriptions this view listens to.
     */
    var subscriptionKeys: ArraySet<Int>? = null
    /**
     * Indicates whether this Fragment is in stopped state
     */
    var isInBackground = false
    /**
     * Indicates whether this view is in foreground.
     */
    @JvmField
    var isInForeground = false
    /**
     * Flag which is set when onSaveInstanceState has been called.
     */
    var isInstanceStateSaved = false
    val errorDialogTag = "ErrorDialog"
    var isSecurityStatusDialogShown: Boolean = false
    var securityStatusDialog: ThreeButtonsDialogFragment? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)

        this.attachedContext = context

    }

    /**
     * {@inheritDoc}
     *
     * @param savedInstanceState - Action specific bundle data from the source fragment
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.debug(logTag, "onCreate before in BaseFragment")
        super.onCreate(savedInstanceState)

        // The authenticator holds a single static listener, so the most recently created fragment
        // replaces any earlier one.
        TokenAuthenticator.sessionCallback = this
        Logger.debug(logTag, "onCreate")
        isCreatedPendingResume = true
        // Only a fresh creation counts as a first resume. A restored fragment goes through the
        // orientation or background branches in onResume instead.
        if (savedInstanceState == null) {
            isFirstResume = true
        } else {
            // A stored value of zero counts as "not saved", so the field keeps its default. The
            // same applies to the orientation check below.
            if (savedInstanceState.getLong("PageViewTime") > 0) {
                pageViewTime = savedInstanceState.getLong("PageViewTime")
            }
            if (savedInstanceState.getInt("Orientation") > 0) {
                lastOrientation = savedInstanceState.getInt("Orientation")
            }
            isSecurityStatusDialogShown =
                savedInstanceState.getBoolean("refresh_status_dialog")
        }
        // The shared poller instance is read under a lock on its class. onDestroy cancels its
        // polling and drops the reference.
        val poller = synchronized(ArmingStatePoller::class.java) {
            ArmingStatePoller.instance
        }
        connectionHandler = poller
    }

    override fun onStart() {
        super.onStart()
        if (getPresenter() != null) {
            getPresenter()!!.onViewStarted()
        }
    }

    /**
     * {@inheritDoc}
     * Called when the Fragment is visible to the user and
     * direct user interaction resumes with the Fragment Content.
     */

    override fun onResume() {
        super.onResume()
        Logger.debug(logTag, "onResume")
        // subscribe to DataChange and Connection change events.
        Logger.debug(logTag, "handleSignalRSubscriptions")
        // Work on a local copy so the null and size checks stay valid for the whole block.
        val subscriptionKeys = this.subscriptionKeys
        if (subscriptionKeys != null && subscriptionKeys.size > 0) {
            // With SignalR available, the fragment registers its callbacks and stops the poller.
            // Otherwise it falls back to the delayed message 1001 and the pending polling
            // requests.
            if (ListenerRegistry.isEnabled()) {
                connectionHandler?.cancelPolling()
                Logger.debug(logTag, "hasSignalRAvailable")
                for (subscriptionKey in subscriptionKeys) {
                    val manager = ListenerRegistry.instance
                    Logger.debug(manager.TAG, "subscribe key ::$subscriptionKey $this")
                    val subscriptions = manager.listenersByKey
                    var callbacks = subscriptions.get(subscriptionKey)
                    // The first listener on a key starts a new set and notifies the connection of
                    // a new subscription.
                    if (callbacks == null) {
                        callbacks = HashSet()
                        SignalRConnection.instance.onNewSubscription()
                    }
                    if (callbacks.size > 0) {
                        // drop callbacks left behind by older instances of this view
                        val remaining = HashSet<ResponseCallback>()
                        for (callback in callbacks) {
                            // Other instances of the same fragment class are dropped from the set.
                            // They are matched by class and a differing hashCode, not by identity,
                            // so only this instance's own entry survives. Callbacks of other
                            // classes are kept.
                            if (callback.javaClass == javaClass && hashCode() != callback.hashCode()) {
                                Logger.debug(manager.TAG, "remove for old callback")
                                continue
                            }
                            remaining.add(callback)
                        }
                        callbacks = remaining
                    }
                    // The set is written back only when this fragment was newly added to it.
                    if (callbacks.add(this)) {
                        subscriptions.put(subscriptionKey, callbacks)
                    }
                }
            } else {
                val handler: Handler? = connectionHandler
                // The hasMessages check keeps repeated resumes or disconnects from queuing a
                // second 1001 message while one is still pending.
                if (handler != null && !handler.hasMessages(1001)) {
                    handler.sendEmptyMessageDelayed(1001, 10000L)
                }
                Logger.debug(logTag, "fallback for Signal R")
                val pending = pendingPollingRequests
                if (pending != null) {
                    for (request in pending) {
                        addPollingRequestWithDelay(request, pollingCallback, 5000L)
                    }
                }
            }
        }
        // in case app user has started another activity from this activity.
        isInstanceStateSaved = false
        isInForeground = true
        CommonCache.getInstance().isLoggedIn = true
        var isOrientationChanged = false
        // Compare before lastOrientation is overwritten; otherwise the change would never be seen.
        if (lastOrientation != resources.configuration.orientation) {
            isOrientationChanged = true
        }

        lastOrientation = resources.configuration.orientation

        if (isCreatedPendingResume) {
            Logger.debug(logTag, "onResumeAfterCreate")
            isCreatedPendingResume = false

        }
        Logger.debug(logTag, "Resumed fragmnet")
        // Only one hook runs per resume, with first resume taking priority over orientation
        // change, and orientation change over return from background.
        if (isFirstResume) {
            onFirstResume()
        } else {
            if (isOrientationChanged) {
                onOrientationChanged()
            } else if (isInBackground) {
                onResumeFromBackground()
            }
        }
        isInBackground = false
        // Time spent stopped is added to pageViewTime, the start time set in onFirstResume, so
        // "now minus pageViewTime" leaves out background time. Example: started at 1000, stopped
        // at 5000, resumed at 8000 gives pageViewTime 4000. At 9000 the visible time is 9000 -
        // 4000 = 5000.
        if (stopTimeMillis > 0) {
            val stopedTimeMillis: Long = (System.currentTimeMillis() - stopTimeMillis)
            stopTimeMillis = 0
            pageViewTime += stopedTimeMillis
        }
        isFirstResume = false
        // handle accidental dismiss showSecurityStatusRefreshing dialog.
        if (isSecurityStatusDialogShown == true) {
            showSecurityStatusRefreshDialog()
        }
        onFragmentResume()


    }

    /** Called at the end of every onResume: screens redo their own resume work here. */
    open fun onFragmentResume() {
    }

    /**
     * Called when the Fragment is resumed after having been stopped.
     */
    open fun onResumeFromBackground() {
        Logger.debug(logTag, "onResumeFromBackground")
    }

    /**
     * Called when the Fragment has been resumed after an orientation change.
     */
    open fun onOrientationChanged() {
        Logger.debug(logTag, "onOrientationChanged")
        onOrientationChanged2()
    }

    /** The orientation-change hook under the name most screens override. */
    open fun onOrientationChanged2() {
    }

    open fun isReady(): Boolean {
        return false
    }

    // SignalR events (ResponseCallback): connected, disconnected, initialised and a data event.
    override fun onUpdateRequired() = onConnected()

    override fun onLoadingStarted() = onDisconnected()

    override fun onLoadingFinished() = onSignalRInitialize()

    override fun onResponse2(response: BaseResponseModel) = onDataReceived(response)

    /**
     * A subscribed request failed: handled by onError.
     */
    override fun onError2(apiKey: Int, exception: Exception): Boolean = onError(apiKey, exception)

    /**
     * {@inheritDoc}
     */
    fun onConnected() {
        Logger.debug(logTag, "on connected")
        // Once SignalR is connected, the fallback polling is no longer needed.
        connectionHandler?.cancelPolling()
    }

    /**
     * {@inheritDoc}
     */
    override fun onSubscribed(subscriptionKey: Int) {
        onStarting(subscriptionKey)

    }

    /**
     * {@inheritDoc}
     *
     * @param errorResponse - detailed response holding failure reason.
     */
    override fun onApiFailed(
        subscriptionKey: Int,
        errorResponse: ApiFailedException
    ) {
        onCompletedWithError(subscriptionKey, errorResponse)
    }

    /** A request of this view was subscribed and is starting (see onSubscribed). */
    open fun onStarting(action: Int) {
    }

    /** A request of this view failed with the server's detail (see onApiFailed). */
    open fun onCompletedWithError(apiKey: Int, e: ApiFailedException?) {
        onFailure(apiKey, errors.ApiError(e?.errorCode ?: 0, e?.errorMessage))
    }

    /** The same failure as the server's error answer (status and message), for screens that take it. */
    open fun onFailure(apiKey: Int, error: errors.ApiError) {
    }

    /**
     * 1: the screen is back (onResume subscribes its SignalR keys again); 2: the screen is paused
     * and drops its SignalR subscriptions and polling.
     */
    fun updateSignalRSubscription(state: Int) {
        Logger.debug(logTag, "updateSignalRSubscription: $state")
        if (state == 2) {
            unsubscribeSignalR()
        }
    }

    /** Brings the activity's toolbar up to date with this screen. */
    open fun refreshTitle() {
        (activity as? BaseActivity)?.refreshToolbar()
    }

    /** The progress dialog with the loading text, without a target. */
    fun showProgressDialog() {
        showLoading()
    }

    open fun onEventReceived() {
        Logger.debug(logTag, "onEventReceived")
    }

    /**
     * {@inheritDoc}
     */
    open fun onDisconnected() {
        Logger.warn(logTag, "onDisconnected")
        val handler: Handler? = connectionHandler
        // Same fallback as the non-SignalR branch of onResume: a delayed 1001 message plus a 5000
        // ms delayed poll for each pending request.
        if (handler != null && !handler.hasMessages(1001)) {
            handler.sendEmptyMessageDelayed(1001, 10000L)
        }

        val pending = pendingPollingRequests
        if (pending != null) {
            for (request in pending) {
                addPollingRequestWithDelay(
                    request,
                    pollingCallback,
                    5000L
                )
            }
        }
    }

    open fun isPlaying(): Boolean {
        return isNotVisibleOrFinishing()
    }

    /**
     * {@inheritDoc}
     */
    fun onSignalRInitialize() {
        Logger.debug(logTag, "onSignalRInitialize in BaseFragment")
    }

    /**
     * Hook for screens that start their SignalR streams when created; the base screen starts none.
     */
    open fun initSignalR() {
        Logger.debug(logTag, "initSignalR in BaseFragment")
    }

    // These requests are used to fetch data when SignalR
    // data is not available.

    fun addPollingRequest(request: BaseRequestModel, pollingCallback: RequestHandler?) {
        addPollingRequestWithDelay(
            request,
            pollingCallback,
            5000L
        )
    }

    open fun showLoading() {
        showProgressWithoutTarget(getString(R.string.loading))
    }

    fun showProgressForTarget(message: String?) {
        Logger.debug(logTag, "showProgress with targetfragment and without tile")
        showProgressDialog(null, message, true)
    }

    /**
     * Shows the progress dialog.
     *
     * @param title     - null or the dialog title
     * @param message   - the message; nothing is shown when null
     * @param forTarget - whether this fragment is set as the dialog's target
     */
    fun showProgressDialog(title: String?, message: String?, forTarget: Boolean) {
        // Nothing is shown once the fragment is detached. A null message also shows nothing, and
        // the existing progressDialog reference is left unchanged.
        if (isAdded) {
            if (message == null) {
                Logger.debug(logTag, "progress already visible")
            } else {
                Logger.debug(logTag, "showing progress")
                // Each call replaces the stored reference, so dismissProgressDialog only reaches
                // the most recently shown dialog.
                progressDialog?.dismiss()
                progressDialog = ProgressDialogFragment()
                progressDialog!!.setContent(title, message)
                progressDialog!!.isCancelable = false
                progressDialog!!.show(requireActivity().supportFragmentManager, "PROGRESS_BAR")
                if (forTarget) {
                    progressDialog!!.setTarget(456, this)
                }
            }
        }
    }

    fun showProgressWithoutTarget(title: String?) {
        Logger.debug(logTag, "showProgress witout tile")
        Logger.debug(logTag, "showProgress with title")
        showProgressDialog(null, title, false)
    }

    fun dismissProgressDialog() {
        val progressDialog: DialogFragment? = this.progressDialog
        if (progressDialog != null) {
            progressDialog.dismiss()
        }
    }

    /**
     * {@inheritDoc}
     *
     * @return false for the automation home screen, true otherwise
     */
    open fun isActive(): Boolean {
        // The automation home screen reports itself as inactive; every other subclass is active.
        return this !is AutomationHomeFragment
    }

    /**
     * Called on the first resume after the Fragment has been created.
     */
    open fun onFirstResume() {
        Logger.debug(logTag, "onFirstResume")
        pageViewTime = System.currentTimeMillis()
    }

    /**
     * {@inheritDoc}
     */
    open fun onDataReceived(response: BaseResponseModel) {
        Logger.debug(logTag, "onDataReceived in BaseFragment")
    }

    /**
     * {@inheritDoc}
     *
     * @param type The type of Exception.
     * @param e    The exception.
     * @return true If the error was handled.
     */
    open fun onError(type: Int, e: Exception): Boolean {
        Logger.error(logTag, "In BaseFragment, onError :: ${e.message}")
        // When this exception is thrown, the user should be logged-out.
        if (e is ResultCodeException
            || (e.cause != null && e.cause is ResultCodeException)
        ) {
            Logger.warn(logTag, "Caught SoapSessionInvalidException in BaseFragment initiating logout")
            attachedContext?.let { UIUtils.appLogout(it, true, true) }
            return true
        } else if (getIsVisible()) {
            var statusCode: Int = -1
            if (e is HttpStatusException
                || (e.cause != null && e.cause is HttpStatusException)
            ) {
                // When only the cause is an HttpStatusException, the status code is taken from the
                // cause.
                val response = (if (e is HttpStatusException) e else e.cause) as HttpStatusException
                statusCode = response.statusCode
                Logger.debug(logTag, "HttpResponseException.getStatusCode :: $statusCode")
            }
            dismissProgressDialog()
            // Timeouts and status 405 or 503 share one error dialog across all fragments. The
            // static flag is set only if the dialog was actually shown, and onDialogCancel clears
            // it.
            if (e is SocketTimeoutException
                || (e.cause != null && e.cause is SocketTimeoutException)
                || statusCode == 405
                || statusCode == 503
            ) {
                if (!BaseFragment.isSocketErrorDialogShowing) {
                    synchronized(this) {
                        if (this@BaseFragment.showConfirmationDialog(
                                "SocketServerErrorDialog",
                                getString(R.string.info),
                                getString(R.string.msg_not_able_to),
                                null,
                                getString(R.string.ok),
                                false
                            )
                        ) {
                            BaseFragment.isSocketErrorDialogShowing = true
                        }
                    }
                }
                return true
            } else if (e is DataParseException
                || (e.cause != null && e.cause is DataParseException)
            ) {
                Toast.makeText(attachedContext, getString(R.string.web_service_error), Toast.LENGTH_SHORT)
                    .show()
                return true
            }
        }
        // Unhandled errors, and any error arriving while the fragment is not visible apart from
        // the logout case, return false so the caller can handle them.
        return false
    }

    /**
     * Called when the Fragment is stopped; removes its subscriptions and polling requests.
     */
    open fun onStopOnExit() {
        Logger.debug(logTag, "onStopOnExit")
        // Subscriptions and polling live only between onResume and onStop.
        unsubscribeSignalR()
    }

    fun unsubscribeSignalR() {
        if (ListenerRegistry.isEnabled()) {
            val subscriptionKeys = this.subscriptionKeys
            if (subscriptionKeys != null) {
                for (subscriptionKey in subscriptionKeys) {
                    val manager = ListenerRegistry.instance
                    Logger.debug(manager.TAG, "unSubscribe subscrriptionKey: $subscriptionKey")
                    val subscriptions = manager.listenersByKey
                    val callbacks = subscriptions.get(subscriptionKey)
                    if (callbacks != null) {
                        val remaining = HashSet<ResponseCallback>()
                        for (callback in callbacks) {
                            // Every callback of this fragment's class is removed, not only this
                            // instance. A key left with no callbacks is removed entirely.
                            if (callback.javaClass == javaClass) {
                                Logger.debug(
                                    manager.TAG,
                                    "remove callback incoming callback hashcode: " + hashCode() + " existing: "
                                            + callback.hashCode()
                                )
                                continue
                            }
                            remaining.add(callback)
                        }
                        if (remaining.size == 0) {
                            subscriptions.remove(subscriptionKey)
                            continue
                        }
                        subscriptions.put(subscriptionKey, remaining)
                    }
                }
            }
        }
        // Polling is cleared even when SignalR is unavailable.
        clearPollingRequests()
    }

    /**
     * {@inheritDoc}
     */


    override fun onSaveInstanceState(outState: Bundle) {
        // Any dialog shown after this point could not be committed safely. onResume resets the
        // flag.
        isInstanceStateSaved = true
        outState.putBoolean(
            "refresh_status_dialog",
            isSecurityStatusDialogShown
        )
        outState.putLong("PageViewTime", pageViewTime)
        outState.putInt("Orientation", lastOrientation)
        onSaveInstanceState2(outState)
    }

    /** Called from onSaveInstanceState: screens keep their own values here. */
    open fun onSaveInstanceState2(outState: Bundle) {
    }

    /** Called from onPause, after the base handling has started: screens stop their own work here. */
    open fun onPause2() {
    }

    override fun onPause() {
        super.onPause()
        onPause2()

        Logger.debug(logTag, "onPause " + isPermissionRequestPending)
        isInForeground = false
        // Paired with onResume, which sets it back to true.
        CommonCache.getInstance().isLoggedIn = false

    }

    override fun onStop() {
        super.onStop()
        Logger.debug(logTag, "onStop")
        isInBackground = true
        stopTimeMillis = System.currentTimeMillis()
        onStopOnExit()
        if (getPresenter() != null) {
            getPresenter()!!.onViewStopped()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        Logger.warn(logTag, "Request code is $requestCode")
        // The flag is cleared for any request code.
        isPermissionRequestPending = false
    }

    /**
     * {@inheritDoc}
     */
    override fun onDestroy() {
        super.onDestroy()

        Logger.debug(logTag, "onDestroy")
        // cancel any pending responses.
        connectionHandler?.cancelPolling()
        connectionHandler = null
        if (TokenAuthenticator.sessionCallback === this) {
            TokenAuthenticator.sessionCallback = null
        }
        // unregister receivers.
        EventsBroadcaster.cancelCallJobs(this)
    }

    fun getFragmentTag(): String = fragmentTag ?: javaClass.simpleName

    open fun getSimpleClassName(): String {
        return javaClass.simpleName
    }

    /**
     * [log] writes the state to the log. The parameter (with @JvmOverloads) keeps Kotlin subclasses
     * that extend a Java subclass from also seeing this getter as an `isVisible` property, which
     * made `isVisible` ambiguous there.
     */
    @JvmOverloads
    fun getIsVisible(log: Boolean = true): Boolean {
        if (log) Logger.warn(
            logTag, "isVisible(): $isVisible"
                    + " isActivityActive(): ${activity != null} mIsInForeground: $isInForeground"
        )
        // While isPermissionRequestPending is set, a paused fragment still counts as visible, so
        // dialogs and error handling keep working.
        return isVisible
                && activity != null
                && (isInForeground || isPermissionRequestPending)
    }

    fun isVisibleAndActive(): Boolean {
        Logger.debug(
            logTag, "isVisible(): $isVisible isActivityActive(): ${activity != null}"
        )
        return isVisible
                && activity != null
    }

    /**
     * @return true if the instance state has been saved or the activity is gone or finishing
     */
    fun isNotVisibleOrFinishing(): Boolean {
        // True when state is already saved, the activity is detached, or the activity is
        // finishing.
        return isInstanceStateSaved || !(activity != null && !activity!!.isFinishing)
    }

    /**
     * {@inheritDoc}
     *
     * @param response        - BaseResponseModel which has response.
     */
    override fun onCompleted(response: BaseResponseModel) {
        // Only this API key triggers the success dialog; other responses are ignored here.
        if (128 == response.apiKey) {
            Logger.debug(logTag, "showPanelSecurityStatusRefreshedSuccessfullyDialog")
            if (attachedContext != null) {
                val okCancelDialogFragment = ConfirmationDialogFragment()
                okCancelDialogFragment.setContent(
                    attachedContext!!.getString(R.string.title_refresh_status),
                    attachedContext!!.getString(R.string.msg_panel_status_successfully),
                    null,
                    attachedContext!!.getString(R.string.ok),
                    object : ConfirmationDialogFragment.OkCancelListener {
                        override fun writeToParcel(dest: Parcel, flags: Int) {


                        }

                        override fun describeContents(): Int {
                            return 0
                        }

                        override fun onConfirmed(dialog: DialogInterface) {
                        }

                        override fun onCancelled(dialog: DialogInterface) {

                        }
                    }
                )
                okCancelDialogFragment.isCancelable = true
                if (activity != null) {

                    okCancelDialogFragment.show(
                        activity!!.supportFragmentManager,
                        "show_panel_ refreshed_security_status_successfully"
                    )
                } else {
                    Logger.error(logTag, "getActivity is null")
                }
            }
        }

    }

    /**
     * OnCancel action from Dialog.
     *
     * @param dialog the dialog to dismiss.
     */
    open fun onDialogCancel(dialog: DialogInterface, dialogTag: String) {
        dialog.dismiss()
        if (dialogTag == "SocketServerErrorDialog") {
            BaseFragment.isSocketErrorDialogShowing = false
        }
    }

    /**
     * OnOk action from Dialog.
     *
     * @param dialog the dialog to dismiss.
     */
    open fun onDialogOk(dialog: DialogInterface, stringValue: String) {
        dialog.dismiss()
    }

    /**
     * Shows a confirmation dialog when this view is visible.
     *
     * @param backTag     unique Tag.
     * @param titleId     dialog title.
     * @param messageId   message text.
     * @param secondMsgId second message text.
     * @param ok          OK  button text.
     * @param cancelable  T/F.
     * @return true if the dialog was shown
     */
    fun showConfirmationDialog(
        backTag: String,
        titleId: String?,
        messageId: String?,
        secondMsgId: String?,
        ok: String?,
        cancelable: Boolean
    ): Boolean {
        var result = false
        if (getIsVisible()) {
            val dialog = ConfirmationDialogFragment()
            dialog.setContentWithTag(
                backTag,
                titleId,
                messageId,
                secondMsgId,
                ok,
                object : ConfirmationDialogFragment.OkCancelListener {
                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        Logger.warn(logTag, "writeToParcel")

                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    override fun onConfirmed(dialog: DialogInterface) {
                        onDialogOk(dialog, backTag)
                    }

                    override fun onCancelled(dialog: DialogInterface) {
                        onDialogCancel(dialog, backTag)
                    }
                }
            )
            dialog.isCancelable = cancelable
            dialog.show(requireActivity().supportFragmentManager, backTag)
            result = true
        }
        return result
    }

    open fun showErrorDialog(dialogTag: String, errorMessage: String?, cancelable: Boolean) {
        showConfirmationDialog(
            dialogTag,
            null,
            errorMessage,
            null,
            getString(R.string.ok),
            cancelable
        )
    }

    open fun showErrorMessage(message: String?, title: String?) {
        showConfirmationDialog(
            errorDialogTag,
            title,
            message,
            null,
            getString(R.string.ok),
            false
        )
    }


    fun showSecurityStatusRefreshDialog() {
        if (attachedContext == null) {
            return
        }
        Logger.debug(logTag, "showPanelSecurityStatusRefreshDialog")
        // Create and show the dialog.
        val manager = activity!!.supportFragmentManager
        val ft = manager.beginTransaction()
        val prev =
            manager.findFragmentByTag("show_panel_ refresh_security_status_dialog")
        // An older dialog found under the same tag is removed in its own transaction before the
        // shared instance is shown. The shared instance itself is left showing (this runs from
        // onResume, while the manager executes its transactions, so it can't be removed at once).
        if (prev != null && prev !== securityStatusDialog) {
            Logger.debug(logTag, "removing existing  dialog fragment and adding")
            ft.remove(prev)
            ft.commit()
        }
        // The dialog is built once and reused on later calls, with this fragment as its listener.
        if (securityStatusDialog == null) {
            val title = attachedContext!!.getString(R.string.title_refresh_status)
            val message = attachedContext!!.getString(R.string.msg_when_the_security)
            val positiveText = attachedContext!!.getString(R.string.refresh_button)
            val neutralText = attachedContext!!.getString(R.string.button_learn_more)
            val negativeText = attachedContext!!.getString(R.string.cancel)
            securityStatusDialog = ThreeButtonsDialogFragment()
            val fragmentArgs = Bundle()
            fragmentArgs.putString(
                "DIALOG_TITLE",
                title
            )
            fragmentArgs.putString(
                "DIALOG_MESSAGE",
                message
            )
            fragmentArgs.putString(
                "POSITIVE_BUTTON_TEXT",
                positiveText
            )
            fragmentArgs.putString(
                "NEUTRAL_BUTTON_TEXT",
                neutralText
            )
            fragmentArgs.putString(
                "NEGATIVE_BUTTON_TEXT",
                negativeText
            )
            securityStatusDialog!!.arguments = fragmentArgs
            securityStatusDialog!!.listener = this
        }
        // An already-added dialog is not shown twice.
        if (activity == null || securityStatusDialog!!.isAdded) {
            Logger.error(logTag, "getActivity is null")
            return

        }


        securityStatusDialog!!.show(
            activity!!.supportFragmentManager,
            "show_panel_ refresh_security_status_dialog"
        )
        // Recorded so onSaveInstanceState and onResume can restore the dialog.
        isSecurityStatusDialogShown = true

    }

    open fun onPermissionResult(requestCode: Int, permissions: Array<String>?, grantResults: IntArray?) {
        Logger.warn(logTag, "onPermissionResult")
    }

    open fun getPresenter(): BaseView? {
        return null
    }

    /** Prepares the screen in onCreate, before its presenter is made; nothing to do by default. */
    open fun setUp() {
    }

    /** Reads the screen's arguments at the start of onCreate; nothing to do by default. */
    open fun prepareArguments() {
    }

    fun getFragment(): Fragment {
        return this
    }

    /**
     * Keeps this fragment's instance across configuration changes; screens call it from
     * onCreate right after the base class.
     */
    @Suppress("DEPRECATION")
    /** Prepares the screen before its view is made (kept across configuration changes). */
    open fun setupFragment() = initBaseFragment()

    fun initBaseFragment() {
        retainInstance = true
    }

    /** The refresh button of a security card: asks whether to refresh the panel's status. */
    fun refreshSecurityCard() {
        showSecurityStatusRefreshDialog()
    }

    companion object {
        @JvmField
        var isPermissionRequestPending = false

        @JvmField
        var isSocketErrorDialogShowing = false

        /**
         * Helper method to set a visibility of a list of Views.
         *
         * @param visibility One of [View.VISIBLE], [View.INVISIBLE], or
         * [View.GONE].
         * @param views      List of views on which visibility has to be applied
         */
        @JvmStatic
        fun setVisibilityAll(visibility: Int, vararg views: View?) {
            for (v in views) {
                v?.visibility = visibility
            }
        }

        /** setVisibilityAll under the name some screens use. */
        @JvmStatic
        fun setViewsVisibility(visibility: Int, vararg views: View?) {
            setVisibilityAll(visibility, *views)
        }

        @JvmStatic
        fun setViewVisibility(view: View?, visibility: Int) {
            view?.visibility = visibility
        }

        /** Reads a help text aloud for the screen reader (a help icon's click). */
        @JvmStatic
        fun performAccessibilityAction(view: View?, textResId: Int) {
            view?.announceForAccessibility(view.context.getString(textResId))
        }

        @JvmStatic
        fun expandTouchArea(view: View?) {
            // A view without a parent has nowhere to install a TouchDelegate.
            if ((null == view) || (null == view.parent)) {
                return
            }
            val parent = view.parent as View
            // Posted so the hit rect is read after layout. It grows by 100 pixels on each side;
            // for example, a 40x40 view becomes 240x240. This replaces any TouchDelegate the
            // parent already had.
            parent.post {
                val rect = Rect()
                view.getHitRect(rect)
                rect.top -= 100
                // increase top hit area
                rect.left -= 100
                // increase left hit area
                rect.bottom += 100
                // increase bottom hit area
                rect.right += 100
                // increase right hit area
                parent.touchDelegate = TouchDelegate(rect, view)
            }
        }

        /**
         * Dismisses each of the given dialogs that is not null.
         */
        @JvmStatic
        fun hideDialogs(vararg dialogFragments: DialogFragment?) {
            for (dialogFragment in dialogFragments) {
                dialogFragment?.dismiss()
            }
        }
    }

    fun clearSinglePollingRequest(request: InitRequest) {
        Logger.debug(logTag, "Enter clearSinglePollingRequest")
        Logger.debug("y", "Enter clearSinglePollingRequest")
        val pollingRequests = pollingHandler.pollingRequests
        if (pollingRequests != null && pollingRequests.size > 0) {
            val iterator = pollingHandler.pollingRequests!!.iterator()
            var index = 0
            var found: PollingDataHolder? = null
            while (iterator.hasNext()) {
                val holder = iterator.next()
                // Only the first holder with a matching apiKey is removed. Its position in the set
                // is used as the message "what", matching how addInstantPollingRequest posts
                // messages.
                if (holder.request.apiKey == request.apiKey) {
                    found = holder
                    break
                }
                index++
            }
            if (found != null) {
                pollingHandler.removeMessages(index)
                SubscriptionManager.INSTANCE.cancel(request.apiKey)
                pollingHandler.pollingRequests!!.remove(found)
            }
        }
        Logger.debug("y", "Exit clearSinglePollingRequest")
        Logger.debug(logTag, "Exit clearSinglePollingRequest")
    }

    /**
     * Methods for polling implementaion
     */

    var pendingPollingRequests: ArrayList<BaseRequestModel>? = null

    @JvmField
    var pollingCallback: RequestHandler? = null
    @JvmField
    val pollingHandler = PollingHandler(this)

    fun clearPollingRequests() {
        Logger.debug(logTag, "clearPollingRequests: ")
        Logger.debug("y", "clearPollingRequests:")
        if (pollingHandler.pollingRequests != null) {
            // A null token removes every callback and message queued on the handler.
            pollingHandler.removeCallbacksAndMessages(null)
            for (holder in pollingHandler.pollingRequests!!) {
                val apiKey = holder.request.apiKey
                SubscriptionManager.INSTANCE.cancelForCallback(this, apiKey)
            }
            pollingHandler.pollingRequests!!.clear()
            // Set to null, not just emptied, so addInstantPollingRequest creates a fresh set.
            pollingHandler.pollingRequests = null
        }
    }

    fun addPollingRequestWithDelay(
        request: BaseRequestModel,
        localRequestCallbacks: RequestHandler?,
        delayMillis: Long
    ) {
        val isLegacyPanel = AppUtils.isLegacyPanel2002()
        // On a legacy panel only API keys 40 and 27 are polled; other requests are silently
        // dropped.
        if (!isLegacyPanel) {
            Logger.debug(
                logTag, "Enter addPollingRequest api: " + request.apiKey
            )
            pollingHandler.addPollingRequestWithDelay(
                request,
                localRequestCallbacks, delayMillis
            )
            Logger.debug(logTag, "Exit addPollingRequest")
        } else if (request.apiKey == 40 || request.apiKey == 27) {
            pollingHandler.addPollingRequestWithDelay(
                request,
                localRequestCallbacks, delayMillis
            )
        }
    }

    fun addInstantPollingRequest(request: PingRequest, callback: AutomationApiDispatcher) {
        // Panel type 2002 gets no instant polling.
        if (AppHelper.panelType == 2002) {
            return
        }

        Logger.debug(logTag, "Enter addPollingRequestInstant api: " + request.apiKey)
        Logger.debug("y", "Enter addPollingRequest api: " + request.apiKey)
        if (pollingHandler.pollingRequests == null) {
            pollingHandler.pollingRequests = ArraySet()
        }
        val holder = PollingDataHolder()
        // The handler has one instant callback slot; every call overwrites it.
        pollingHandler.instantPollingCallback = callback
        holder.setRequest(request)
        holder.setTimeout(10000L)
        // ArraySet rejects a duplicate holder, and then no message is sent. On success, the
        // message "what" is the new holder's index in the set.
        if (pollingHandler.pollingRequests!!.add(holder)) {
            Logger.warn("y", "Added message for instant polling")
            pollingHandler.sendEmptyMessage(pollingHandler.pollingRequests!!.indexOf(holder))
        }
        Logger.debug(logTag, "Exit addPollingRequest Instant")
    }

    // Network handler for polling purposes.
    var connectionHandler: ArmingStatePoller? = null

}
