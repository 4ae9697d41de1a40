/*
 * Base fragment for the camera enrollment steps. It reuses one ConfirmationDialogFragment for all
 * of its error, status and exit prompts. Each prompt pairs fixed string resources with an
 * OkCancelListener that dismisses the dialog and then runs a caller callback or falls back to a
 * return navigation. The return helpers detach the BleNetworkLogic listener and stop BLE pairing
 * before they navigate. The registration outcome reaches the calling activity as RESULT_OK with a
 * boolean "enrollement_sucess" extra, after which the activity finishes.
 */
package com.caldeto.tc2.video.unicorn.view

import logging.Logger
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import ui.view.ViewCreatedCallback
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.caldeto.tc2.video.garmetra.enrollment.view.CameraEnrollmentActivity
import com.northstar.connect.R
import enrolment.SetupStatus
import app.symeza.BleNetworkLogic
import base.BaseFragment2

/**
 * Open so that each enrollment step can extend it. Subclasses inherit the shared dialog field and
 * may override TAG, displayExitConfirmationDialog, handleRegistrationStatus and setupClickActions.
 */
open class UnicornBaseEnrollmentFragment : BaseFragment2() {

    /**
     * Taken from the runtime class, so each subclass logs under its own simple name unless it
     * overrides this value.
     */
    open val TAG: String? = this::class.java.simpleName

    /**
     * Created on the first showConfirmationDialog call and then reused, so at most one instance is
     * shown at a time; dismissDialogs and later show calls act on this same object.
     */
    var confirmationDialog: ConfirmationDialogFragment? = null

    /** The fragment's log tag (logTag), as the enrollment dialogs log under it. */
    val baseLogTag: String
        get() = logTag


    /**
     * Both BleNetworkLogic steps are null-safe on getInstance(), so when no instance exists the
     * navigation still happens. The listener is cleared before pairing is stopped.
     */
    fun returnToCameraTypeList() {
        BleNetworkLogic.getInstance()?.listener = null
        BleNetworkLogic.getInstance()?.stopBlePairing()
        navigateTo("CAMERA_TYPE_LIST")
    }

    /**
     * Same BLE teardown as returnToCameraTypeList, but it goes to the camera-name screen; the
     * camera-not-found and BLE-error dialogs use it as their fallback.
     */
    fun returnToCameraNameScreen() {
        BleNetworkLogic.getInstance()?.listener = null
        BleNetworkLogic.getInstance()?.stopBlePairing()
        navigateTo("SELECT_UNICORN_CAMERA_NAME_SCREEN")
    }

    /**
     * Same BLE teardown, then it goes to the change-network settings screen.
     */
    fun returnToNetworkSettings() {
        BleNetworkLogic.getInstance()?.listener = null
        BleNetworkLogic.getInstance()?.stopBlePairing()
        navigateTo("SETTINGS_CHANGE_NETWORK")
    }

    /**
     * Tapping Close runs okCallback when one is given. Because invoke() returns a non-null Unit,
     * the elvis fallback returnToCameraNameScreen runs only when okCallback is null.
     */
    fun showBleConnectionErrorDialog(okCallback: (() -> Unit)?) {
        Logger.log(TAG, "showBleConnectionErrorDialog")

        // getString needs an attached fragment, so without a context the method logs and returns
        // without showing anything.
        context ?: run {
            Logger.log(TAG, "showBleConnectionFailedDialog context is null, return")
            return
        }

        val listener = object : ConfirmationDialogFragment.OkCancelListener {

            override fun onConfirmed(di: DialogInterface?) {
                di?.dismiss()
                okCallback?.invoke() ?: returnToCameraNameScreen()
            }

            override fun onCancelled(di: DialogInterface?) {}

            // Required by the Parcelable side of OkCancelListener. writeToParcel writes nothing,
            // so the captured callbacks are not stored in any parcel.
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {}
        }

        // Passes null as the cancel label and leaves isCancellable at its default of false.
        showConfirmationDialog(
            listener,
            getString(R.string.conn_to_camera_failed),
            getString(R.string.msg_make_sure_your),
            null,
            getString(R.string.close)
        )
    }

    /**
     * Close always abandons BLE pairing and returns to the camera type list; there is no caller
     * callback.
     */
    fun showBleDisconnectedDialog() {
        context ?: run {
            Logger.log(TAG, "showBleDisconnectedDialog context is null, return")
            return
        }

        val listener = object : ConfirmationDialogFragment.OkCancelListener {

            override fun onConfirmed(di: DialogInterface?) {
                di?.dismiss()
                returnToCameraTypeList()
            }

            override fun onCancelled(di: DialogInterface?) {}

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {}
        }

        Logger.log(TAG, "showBleDisconnectedDialog")
        // false is passed explicitly here, which matches the default.
        showConfirmationDialog(
            listener,
            getString(R.string.bluetooth),
            getString(R.string.bluetooth_conn_error),
            null,
            getString(R.string.ok),
            false
        )

    }

    /**
     * Same shape as showBleDisconnectedDialog, but with a generic failure title and message.
     */
    fun showGenericErrorDialog() {
        context ?: run {
            Logger.log(TAG, "showGenericErrorDialog context is null, return")
            return
        }

        val listener = object : ConfirmationDialogFragment.OkCancelListener {

            override fun onConfirmed(di: DialogInterface?) {
                di?.dismiss()
                returnToCameraTypeList()
            }

            override fun onCancelled(di: DialogInterface?) {}

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {}
        }

        showConfirmationDialog(
            listener,
            getString(R.string.something_went_wrong),
            getString(R.string.msg_could_not_connect_to),
            null,
            getString(R.string.close)
        )
    }

    /**
     * Two-button prompt: the OK slot is labelled "try again" and runs okCallback, and the cancel
     * slot is labelled "exit install" and runs cancelCallback. Both callbacks are required.
     */
    fun showPartialRegistrationErrorDialog(
        okCallback: () -> Unit,
        cancelCallback: () -> Unit
    ) {
        context ?: run {
            Logger.log(TAG, "showPartialRegistrationErrorDialog context is null, return")
            return
        }

        // Called before the prompt is built so that the progress indicator is not left running
        // behind it.
        dismissProgressDialog()

        val listener = object : ConfirmationDialogFragment.OkCancelListener {

            override fun onConfirmed(di: DialogInterface?) {
                Logger.log(TAG, finishDiyLogMessage)
                di?.dismiss()
                okCallback.invoke()
            }

            override fun onCancelled(di: DialogInterface?) {
                di?.dismiss()
                cancelCallback.invoke()
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {}
        }

        showConfirmationDialog(
            listener,
            getString(R.string.registration_error),
            getString(R.string.msg_device_registration_interrupted),
            getString(R.string.exit_install),
            getString(R.string.try_again)
        )

    }

    /**
     * Single-button prompt whose only button is labelled "exit install"; okCallback decides what
     * exiting means.
     */
    fun showRegistrationFailureDialog(okCallback: () -> Unit) {
        context ?: run {
            Logger.log(TAG, "showRegistrationFailureDialog context is null, return")
            return
        }

        dismissProgressDialog()

        val listener = object : ConfirmationDialogFragment.OkCancelListener {

            override fun onConfirmed(di: DialogInterface?) {
                di?.dismiss()
                Logger.log(TAG, finishDiyLogMessage)
                okCallback.invoke()
            }

            override fun onCancelled(di: DialogInterface?) {}

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {}
        }

        showConfirmationDialog(
            listener,
            getString(R.string.registration_failure),
            getString(R.string.msg_device_could_not_be_registered),
            null,
            getString(R.string.exit_install)
        )
    }

    /**
     * Cancel is labelled Close and OK is labelled Retry. A null cancelCallback makes Close fall
     * back to returnToCameraNameScreen.
     */
    fun showCameraNotFoundErrorDialog(
        onOkCLick: () -> Unit,
        cancelCallback: (() -> Unit)?
    ) {
        Logger.log(TAG, "showCameraNotFoundErrorDialog")
        context ?: run {
            Logger.log(TAG, "showCameraNotFoundErrorDialog context is null, return")
            return
        }

        val listener = object : ConfirmationDialogFragment.OkCancelListener {

            // These overrides take a non-null DialogInterface, so dismiss is called directly
            // rather than through a null-safe call.
            override fun onConfirmed(dialog: DialogInterface) {
                dialog.dismiss()
                onOkCLick.invoke()
            }

            override fun onCancelled(dialog: DialogInterface) {
                dialog.dismiss()
                cancelCallback?.invoke() ?: returnToCameraNameScreen()
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {}
        }

        showConfirmationDialog(
            listener,
            getString(R.string.camera_not_found),
            getString(R.string.msg_make_sure_your),
            getString(R.string.close),
            getString(R.string.retry)
        )

    }

    /**
     * With no context this returns silently, without the log line the other prompts write. The
     * button logic lives in BluetoothTurnedOffListener.
     */
    fun showBluetoothTurnedOffDialog(okCallback: (() -> Unit)?, cancelCallback: (() -> Unit)?) {
        Logger.log(TAG, "showBluetoothTurnedOffDialog")
        context ?: return
        showConfirmationDialog(
            BluetoothTurnedOffListener(this, okCallback, cancelCallback),
            getString(R.string.bluetooth_off),
            getString(R.string.msg_your_bluetooth_connectivity_is_turned),
            getString(R.string.cancel),
            getString(R.string.turn_on)
        )
    }

    /**
     * OK is labelled Close and leads back to the camera type list through
     * LocationAccessNeededListener.
     */
    fun showLocationAccessNeededDialog() {
        Logger.log(TAG, "showLocationAccessNeededDialog")
        context ?: return
        showConfirmationDialog(
            LocationAccessNeededListener(this),
            getString(R.string.turn_on_location),
            getString(R.string.msg_turn_on_location_services_to),
            null,
            getString(R.string.close)
        )
    }

    /** Help on plugging the camera in: the connect-power screen of the flow. */
    fun showHelpOnPluggingScreen() {
        navigateTo("CONNECT_POWER")
    }

    /**
     * Only the shared instance is dismissed; the field keeps the reference so that it can be shown
     * again.
     */
    fun dismissDialogs() {
        Logger.log(TAG, "dismissDialogs")
        confirmationDialog?.dismiss()
    }

    /**
     * Synchronized on the fragment so that two callers cannot both see a null field and create two
     * dialogs. Example: the first call creates the instance; a second call dismisses it, replaces
     * its content and listener, then shows it again.
     */
    @Synchronized
    fun showConfirmationDialog(
        listener: ConfirmationDialogFragment.OkCancelListener,
        title: String?,
        description: String?,
        cancelButton: String?,
        okButton: String?,
        isCancellable: Boolean = false
    ) {
        Logger.log(TAG, "showConfirmationDialog")
        if (confirmationDialog == null) {
            confirmationDialog = ConfirmationDialogFragment()
        } else {
            dismissDialogs()
        }

        confirmationDialog?.apply {
            setContent(title, description, cancelButton, okButton, listener)
            isCancelable = isCancellable
            // The qualified this is needed because inside apply, a bare activity would resolve to
            // the dialog fragment's own activity. When the host activity is gone, the dialog is
            // configured but never shown.
            this@UnicornBaseEnrollmentFragment.activity?.supportFragmentManager?.let { show(it, "confirmation_dialog") }
        }
    }

    /**
     * Writes true into the activity's launching intent and returns that intent as the result, so
     * callers tell success from the failure path by the extra, since both send RESULT_OK. Every
     * step is skipped if the fragment is detached.
     */
    fun finishWithEnrollmentSuccess() {
        val intent = activity?.intent
        intent?.putExtra("enrollement_sucess", true)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    /**
     * Lambda-based overload. It is not synchronized, and it shows the same shared instance under a
     * different fragment tag from the listener-based overload.
     */
    fun showConfirmationDialog(title: String?, message: String?, okButtonText: String?, cancelButtonText: String?, onSureClicked: (() -> Unit)?, onCancelClicked: (() -> Unit)?) {
        // This local shadows the TAG property and is only used as the fragment-manager tag, not
        // for logging.
        val TAG = "CONFIRMATION_DIALOG_TAG"

        // Create the confirmation dialog if needed, otherwise dismiss the one shown
        if (confirmationDialog == null) {
            confirmationDialog = ConfirmationDialogFragment()
        } else {
            confirmationDialog?.dismiss()
        }

        // Set the dialog content and handle button clicks
        confirmationDialog?.setContent(
            title,
            message,
            cancelButtonText,
            okButtonText,
            object : ConfirmationDialogFragment.OkCancelListener {
                override fun onConfirmed(dialog: DialogInterface?) {
                    // Unlike the other listeners in this class, the callback runs before the
                    // dialog is dismissed.
                    onSureClicked?.invoke()
                    dialog?.dismiss()
                }

                override fun onCancelled(dialog: DialogInterface?) {
                    onCancelClicked?.invoke()
                    dialog?.dismiss()
                }

                override fun describeContents(): Int = 0

                override fun writeToParcel(dest: Parcel, flags: Int) {}
            }
        )

        // Show the dialog using FragmentManager
        val fragmentManager: FragmentManager? = activity?.supportFragmentManager
        fragmentManager?.let { manager ->
            confirmationDialog?.show(manager, TAG)
        }
    }


    /**
     * Returns null, so this base class gives the fragment no view; a subclass that needs a layout
     * must return its own view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Instance is created and not kept
        ViewCreatedCallback(1)
        return null
    }

    /**
     * Requires the host to be a CameraEnrollmentActivity, and on confirm also a DIYBaseActivity;
     * the casts throw otherwise. Example: when flowInitialized is true, the caller's titleResId
     * and msgResId are ignored and the personalization-exit strings are shown.
     */
    open fun displayExitConfirmationDialog(
        titleResId: Int,
        msgResId: Int
    ) {
        val isInPersonalization = (activity as CameraEnrollmentActivity).flowInitialized
        val title = if (isInPersonalization) R.string.exit_personalization else titleResId
        val msg = if (isInPersonalization) R.string.msg_exit_personalization else msgResId
        val listener = object : ConfirmationDialogFragment.OkCancelListener {
            override fun describeContents() = 0

            override fun onCancelled(dialog: DialogInterface) {
                dialog.dismiss()
            }

            override fun onConfirmed(dialog: DialogInterface) {
                dialog.dismiss()
                // RESULT_OK is set before finishFlow so that it is the result the caller receives.
                activity?.setResult(Activity.RESULT_OK)
                (activity as DIYBaseActivity).finishFlow()
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {}
        }

        // The cancel slot is labelled Cancel and only dismisses; the OK slot is labelled Exit and
        // ends the flow.
        showConfirmationDialog(listener, getString(title), getString(msg), getString(R.string.cancel), resources?.getString(R.string.exit))
    }

    /**
     * Maps a SetupStatus to dialog strings. Failure and any unlisted status share the same title,
     * message and Close button; only an unlisted status is logged. AlreadyRegisteredFailure uses
     * an OK button instead.
     */
    open fun handleRegistrationStatus(withStatus: SetupStatus) {
        when (withStatus) {
            SetupStatus.Failure -> {
                showRegistrationStatusDialog(
                    R.string.registration_failure,
                    R.string.msg_the_registration_has,
                    R.string.close
                )
            }

            SetupStatus.TimeOut -> {
                showRegistrationStatusDialog(
                    R.string.registration_timeout,
                    R.string.msg_the_request_to,
                    R.string.close
                )
            }

            SetupStatus.AlreadyRegisteredFailure -> {
                showRegistrationStatusDialog(
                    R.string.registration_failure,
                    R.string.msg_the_camera_already_registered,
                    R.string.ok
                )
            }

            else -> {
                Logger.log(TAG, "Unhandled Registration Status $withStatus")
                showRegistrationStatusDialog(
                    R.string.registration_failure,
                    R.string.msg_the_registration_has,
                    R.string.close
                )
            }
        }
    }

    /**
     * Every status dialog ends the same way: its button finishes the activity with RESULT_OK and
     * the extra set to false.
     */
    fun showRegistrationStatusDialog(
        titleResId: Int,
        msgResId: Int,
        okButtonResId: Int
    ) {
        context ?: run {
            Logger.log(TAG, "showRegistrationFailureDialog context is null, return")
            return
        }

        val listener = object : ConfirmationDialogFragment.OkCancelListener {

            override fun onConfirmed(di: DialogInterface?) {
                Logger.log(TAG, finishDiyLogMessage)
                di?.dismiss()
                val intent = activity?.intent
                intent?.putExtra("enrollement_sucess", false)
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }

            override fun onCancelled(di: DialogInterface?) {}

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {}
        }

        showConfirmationDialog(
            listener,
            getString(titleResId),
            getString(msgResId),
            null,
            getString(okButtonResId)
        )
    }
    /**
     * Dismiss-then-callback listener; cancel does nothing.
     */
    class WifiConnectionTimeoutListener(
        private val okCallback: () -> Unit
    ) : ConfirmationDialogFragment.OkCancelListener {

        override fun onConfirmed(di: DialogInterface?) {
            di?.dismiss()
            okCallback.invoke()
        }

        override fun onCancelled(di: DialogInterface?) {}
        override fun writeToParcel(dest: Parcel, flags: Int) {}
        override fun describeContents(): Int = 0


    }

    /**
     * Listener for the no Wi-Fi networks found dialog: OK runs the callback,
     * cancel dismisses the progress dialog of the fragment.
     */
    class NoWifiNetworksFoundListener(
        private val fragment: UnicornBaseEnrollmentFragment,
        private val okCallback: () -> Unit
    ) : ConfirmationDialogFragment.OkCancelListener {

        /**
         * Dismissal comes first so that okCallback can open another dialog.
         */
        override fun onConfirmed(di: DialogInterface?) {
            di?.dismiss()
            okCallback.invoke()
        }

        override fun onCancelled(di: DialogInterface?) {
            di?.dismiss()
            fragment.dismissProgressDialog()
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {}
    }

    class BluetoothPermissionNeededListener : ConfirmationDialogFragment.OkCancelListener {

        override fun onConfirmed(dialog: DialogInterface) {
            dialog.dismiss()
            Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
            throw NullPointerException()
        }

        override fun onCancelled(dialog: DialogInterface) {
            throw NullPointerException()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {}

        override fun describeContents() = 0
    }

    /**
     * okCallback may be null, in which case OK only dismisses the dialog.
     */
    class InvalidSsidOrPasswordListener(
        private val okCallback: (() -> Unit)?
    ) : ConfirmationDialogFragment.OkCancelListener {

        override fun onConfirmed(di: DialogInterface?) {
            di?.dismiss()
            okCallback?.invoke()
        }

        override fun onCancelled(di: DialogInterface?) {}

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {}
    }

    /**
     * Holds the fragment so that a null cancelCallback can fall back to returnToCameraTypeList. A
     * null okCallback leaves OK as a plain dismiss.
     */
    class BluetoothTurnedOffListener(
        private val fragment: UnicornBaseEnrollmentFragment,
        private val okCallback: (() -> Unit)?,
        private val cancelCallback: (() -> Unit)?
    ) : ConfirmationDialogFragment.OkCancelListener {

        override fun onConfirmed(dialog: DialogInterface) {
            dialog.dismiss()
            okCallback?.invoke()
        }

        override fun onCancelled(dialog: DialogInterface) {
            dialog.dismiss()
            // The elvis fallback runs only when cancelCallback is null, because invoke() returns a
            // non-null Unit.
            cancelCallback?.invoke() ?: fragment.returnToCameraTypeList()
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {}
    }

    /**
     * OK abandons pairing and returns to the camera type list. Cancel is empty, and
     * showLocationAccessNeededDialog passes no cancel label.
     */
    class LocationAccessNeededListener(
        private val fragment: UnicornBaseEnrollmentFragment
    ) : ConfirmationDialogFragment.OkCancelListener {
        override fun describeContents(): Int {
            return 0
        }

        override fun onConfirmed(dialog: DialogInterface) {
            dialog.dismiss()
            fragment.returnToCameraTypeList()
        }

        override fun onCancelled(dialog: DialogInterface) {
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {}
    }

    /**
     * Although it is declared after the listeners, this property is set during construction, so it
     * is ready before any dialog callback can read it.
     */
    val finishDiyLogMessage = "showRegistrationFailureDialog Close click - finishDiy"

    companion object {
        /** Shows a confirmation dialog on the fragment (its shared dialog instance). */
        @JvmStatic
        fun showDialog(
            fragment: UnicornBaseEnrollmentFragment,
            title: String?,
            message: String?,
            cancelButton: String?,
            okButton: String?,
            listener: ConfirmationDialogFragment.OkCancelListener
        ) = fragment.showConfirmationDialog(listener, title, message, cancelButton, okButton)
    }

    /** Moves the enrollment flow on to the named screen. */
    fun forwardToWorkflowFragment(screenName: String) {
        navigateTo(screenName)
    }

    /** Keeps this step's state before the flow opens another screen. */
    fun launchFragment() {
        saveState()
    }

    /** Wires the step's extra click actions; steps with such actions override it. */
    open fun setupClickActions() {}

    /**
     * Thin wrapper over the inherited showProgressDialog.
     */
    fun showLoadingDialog() {
        showProgressDialog()
    }

    /**
     * Thin wrapper over the inherited hideLoading.
     */
    fun hideLoadingDialog() {
        hideLoading()
    }
}
