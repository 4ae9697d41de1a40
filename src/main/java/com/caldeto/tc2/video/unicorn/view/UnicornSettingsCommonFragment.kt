/*
 * Shows one camera settings page, chosen by an integer settings type read from the fragment
 * arguments. onAttach must come first: it keeps the activity as the context that onCreateView uses
 * as ViewModelStoreOwner and LifecycleOwner. onCreateView builds the page's view model through
 * ViewModelFactory and wires its settings list and result LiveData to helper observers. It also
 * sets up the save button and the action bar title. onResume and incoming event responses drive
 * reloads and request status on the orientation and field-of-view view models, while the dialog
 * helpers and nested listeners show confirmations and save errors.
 */
package com.caldeto.tc2.video.unicorn.view

import app.unicorn.settings.SettingsListBinder
import app.unicorn.settings.SettingsRefreshAction
import app.unicorn.settings.SettingsResultHandler
import app.unicorn.settings.ShowFirmwareUpdateAction
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.LogMessages
import androidx.biometric.SoapValues
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.media3.ui.ScreenClickListener
import app.unicorn.presenter.UnicornCallbacks
import app.camera2.CamerasManager
import com.caldeto.tc2.automation.common.view.ObserverDispatcher
import com.caldeto.tc2.automation.common.view.ObserverForwarder
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.caldeto.tc2.network.signalr.models.SignalREventResponse
import com.northstar.connect.R
import customdata.CustomInfo
import app.model2.DetectionZone
import app.model2.MotionThreshold
import app.model2.ObjectClassification2
import app.camera.device.CameraDevice
import app.logging.ViewModelFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import app.steps.StepNavigationListener
import api.request.GenericOperationRequest
import app.dispatch5.DispatchRunnable
import unicorn.util.UnicornUtils
import app.camera.settings.CameraInfoViewModel
import app.camera.settings.DetectionAreaSettingsViewModel
import app.camera.settings.DetectionAreasViewModel
import app.camera.settings.FetchFovConfigurationRoutine
import app.camera.settings.FieldOfViewViewModel
import app.camera.settings.FirmwareUpdateFetcher
import app.camera.settings.LockViewModel
import app.camera.settings.RequestQosCoroutine
import app.camera.settings.SettingsBaseViewModel
import app.camera.settings.VideoOrientationViewModel

class UnicornSettingsCommonFragment : BaseFragment(), StepNavigationListener {

    /**
     * Stays null until onAttach. onCreateView casts it to ViewModelStoreOwner, so that cast needs
     * the fragment to be attached.
     */
    var attachedContext: Context? = null

    /** The context the fragment was attached to (its activity), as the settings helpers read it. */
    val fragmentContext: Context?
        get() = attachedContext
    /**
     * Set only when the activity intent does not carry key_is_from_settings as false. When it
     * stays null, onProgress forwards nothing.
     */
    var listener: UnicornCallbacks? = null
    var recyclerView: TCRecyclerView? = null
    /**
     * This is the activity's lifecycle, used for the result observer, while the settings list is
     * observed with viewLifecycleOwner.
     */
    var lifecycleOwner: LifecycleOwner? = null
    var viewModel: SettingsBaseViewModel? = null
    var cameraInfo: CameraDevice? = null
    var saveButton: Button? = null
    var settingsType = 0
    /**
     * -1 means no zone is selected. It is used as the zone index for settings type 1023.
     */
    var selectionIndex = -1
    /**
     * One dialog instance is kept and reused by showConfirmationDialog.
     */
    var confirmationDialog: ConfirmationDialogFragment? = null

    object Factory {
        /**
         * When cameraInfo is null, no bundle is made and arguments stay null. The fragment then
         * reads type 0 and index -1 whatever was passed. For example, newInstance(null, 1004, 2)
         * gives settingsType 0.
         */
        fun newInstance(
            cameraInfo: CameraDevice?,
            type: Int,
            selectionIndex: Int?
        ): UnicornSettingsCommonFragment {
            return UnicornSettingsCommonFragment().apply {
                val bundle = cameraInfo?.let { UnicornUtils.createCameraBundle(it, null) }
                bundle?.putInt("key_unicorn_settings_type", type)
                // A null selectionIndex is stored as -1.
                bundle?.putInt("key_unicorn_setting_selection_index", selectionIndex ?: -1)
                arguments = bundle
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only types 1004, 1020 and 10000 reload on resume. Other types keep what onCreateView
        // loaded.
        when (settingsType) {
            1004 -> {
                (viewModel as? DetectionAreasViewModel)?.loadSettings()
            }
            1020 -> {
                (viewModel as? CameraInfoViewModel)?.apply {
                    val request = GenericOperationRequest(
                        -1, CustomInfo(0),
                        "home.do.qosrequest",
                        ""
                    )
                    // Loading is posted before the IO coroutine starts, so result observers see
                    // the loading state before the QoS response.
                    result.postValue(Result.Loading)
                    CoroutineScope(Dispatchers.IO).launch(block = RequestQosCoroutine(request, this, null) as suspend CoroutineScope.() -> Unit)
                }
            }
            10000 -> {
                viewModel?.loadSettings()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The settings list and the save button come from fragment_unicorn_summary. Everything
        // below runs inside apply on the inflated view.
        val view = LogMessages.inflateChecked(inflater, "inflater", R.layout.fragment_unicorn_summary, container, false, "view").apply {
            saveButton = findViewById(R.id.settings_summary_button_save)
            recyclerView = findViewById(R.id.settings_summary_list)
            recyclerView?.setHasFixedSize(true)
            recyclerView?.let { SoapValues.setLinearLayout(androidx.recyclerview.widget.RecyclerView.VERTICAL, it) }

            // These overwrite whatever onCreate restored from savedInstanceState. Missing
            // arguments give type 0 and index -1.
            cameraInfo = UnicornUtils.restoreCameraFromBundle(arguments, false)
            settingsType = arguments?.getInt("key_unicorn_settings_type", 0) ?: 0
            selectionIndex =
                arguments?.getInt("key_unicorn_setting_selection_index", -1) ?: -1

            viewModel = ViewModelFactory.createViewModel(
                settingsType,
                attachedContext as ViewModelStoreOwner,
                cameraInfo
            )

            // Settings are loaded here only when the view model reports itself enabled. Type 1023
            // loads again below after copying its zone.
            if (viewModel?.isEnabled == true) {
                viewModel?.loadSettings()
            }

            if (cameraInfo != null) {
                // Detection area settings need a camera and copy the chosen zone from the current
                // configuration into the view model. Only type 1004 renames the save button.
                if (settingsType == 1023) {
                    (viewModel as? DetectionAreaSettingsViewModel)?.apply {
                        selectedIndex = selectionIndex

                        // getOrNull yields null for -1 or an index past the end. In that case
                        // deviceConfigZone is not replaced and the title is taken from whatever
                        // zone it already held.
                        val zone = CamerasManager.getUnicornConfiguration()?.zones?.getOrNull(selectionIndex)
                        zone?.let { deviceZone ->
                            deviceConfigZone = DetectionZone(
                                deviceZone.name,
                                deviceZone.enabled,
                                deviceZone.xPosition,
                                deviceZone.yPosition,
                                deviceZone.width,
                                deviceZone.height,
                                deviceZone.widthScale,
                                deviceZone.heightScale,
                                ObjectClassification2(
                                    deviceZone.objectClassification.person,
                                    deviceZone.objectClassification.animal,
                                    deviceZone.objectClassification.vehicle,
                                    deviceZone.objectClassification.motion,
                                    deviceZone.objectClassification.packageDetected
                                ),
                                deviceZone.threshold?.let { MotionThreshold(it.motion) }
                            )
                        }
                        title = deviceConfigZone?.name
                        loadSettings()
                    }

                } else if (settingsType == 1004) {
                    // This text is also what enables the save button further down.
                    saveButton?.text = getString(R.string.adjust_areas)
                }
            }

            val owner = lifecycleOwner
            val currentViewModel = viewModel
            // The observers are registered only when onAttach found a LifecycleOwner, a view model
            // was built, and the fragment is attached. Otherwise the page gets no list or result
            // updates and only a log line is written.
            if (owner != null && currentViewModel != null && attachedContext != null) {
                currentViewModel.shouldNotify = true
                currentViewModel.settingsItems?.let { items ->
                    val binder = SettingsListBinder(this@UnicornSettingsCommonFragment)
                    // SettingsListBinder, behind ObserverDispatcher, receives each new list of
                    // settings items while the view lifecycle is active.
                    items.observe(viewLifecycleOwner, ObserverDispatcher(10, binder))
                }

                // Earlier result observers on the activity lifecycle are removed first, so that a
                // recreated view does not leave a second handler on the same LiveData.
                viewModel?.result?.removeObservers(lifecycleOwner!!)
                viewModel?.result?.let { result ->
                    val handler = SettingsResultHandler(this@UnicornSettingsCommonFragment)
                    result.observe(lifecycleOwner!!, ObserverForwarder(7, handler))
                }
            } else {
                Logger.log(
                    TAG,
                    "registerViewModelObserver lifecycle owner or context or viewmodel is null"
                )
            }

            // An explicit title takes precedence. A titleRes that is no resource id (most pages give
            // -1, the detection areas page its area count) means none, and the action bar title is
            // left as it was.
            if (viewModel?.title != null) {
                (activity as? UnicornSettingsActivity)?.supportActionBar?.setTitle(viewModel?.title)
            } else {
                viewModel?.titleRes?.takeIf { it > 0xFFFFFF }?.let { resId ->
                    (activity as? UnicornSettingsActivity)?.supportActionBar?.setTitle(getString(resId))
                }
            }

            // Visibility follows the view model. Enabling follows the button text, so the button
            // starts enabled only on type 1004 pages with a camera.
            saveButton?.visibility =
                if (viewModel?.isSaveButtonVisible() == true) View.VISIBLE else View.GONE
            saveButton?.isEnabled =
                saveButton?.text?.equals(getString(R.string.adjust_areas)) == true

            // Save clicks go through ScreenClickListener with this fragment.
            saveButton?.setOnClickListener(ScreenClickListener(25, this@UnicornSettingsCommonFragment))
        }
        return view

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The runnable is posted, so it runs after the view has been laid out, not during
        // onViewCreated.
        view.post(DispatchRunnable(9, this, view))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
        // A missing activity gives false. A missing extra gives true, so the callbacks are then
        // required.
        val fromSettings = activity?.intent?.getBooleanExtra("key_is_from_settings", true) == true
        if (fromSettings) {
            // An activity that lacks UnicornCallbacks makes attach fail with
            // IllegalStateException.
            listener = context as? UnicornCallbacks
                ?: throw IllegalStateException("Activity must implement fragment's callbacks.")
        }
        lifecycleOwner = attachedContext as? LifecycleOwner
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a saved state restores these. A fresh creation keeps the defaults until
        // onCreateView reads the arguments.
        savedInstanceState?.let { bundle ->
            cameraInfo = UnicornUtils.restoreCameraFromBundle(bundle, false)
            settingsType = bundle.getInt("key_unicorn_settings_type", 0)
        }
    }

    /** An error dialog with one button (okText), as BaseFragment.showConfirmationDialog shows it. */
    fun showAlertDialog(tag: String, title: String?, message: String?, okText: String?, cancelText: String?, cancelable: Boolean) {
        showConfirmationDialog(tag, title, message, cancelText, okText, cancelable)
    }

    /**
     * Any progress dialog is closed first, so the error is not hidden behind it. Field-of-view
     * pages get a different title, message and button text.
     */
    fun showSaveError() {
        dismissProgressDialog()
        if (viewModel is FieldOfViewViewModel) {
            showAlertDialog(
                "SAVING_ERROR_DIALOG",
                getString(R.string.setting_failure),
                getString(R.string.msg_an_unexpected_error),
                getString(R.string.close),
                null,
                true
            )
        } else {
            showAlertDialog(
                "SAVING_ERROR_DIALOG",
                getString(R.string.changes_not_saved),
                getString(R.string.msg_settings_failed),
                getString(R.string.ok),
                null,
                true
            )
        }
    }

    /**
     * okAction and cancelAction run before the dialog is dismissed. Either may be null, and then
     * the button only dismisses.
     */
    fun showConfirmationDialog(
        title: String,
        text: String,
        btnText: String,
        cancelText: String?,
        okAction: (() -> Unit)?,
        cancelAction: (() -> Unit)?
    ) {
        // An existing dialog is reused after dismissDialog(false, false); a new one is created only when none
        // exists.
        confirmationDialog?.dismissDialog(false, false)
            ?: run { confirmationDialog = ConfirmationDialogFragment() }

        confirmationDialog?.setContent(title,
            text,
            cancelText,
            btnText,
            object : ConfirmationDialogFragment.OkCancelListener {
                override fun onConfirmed(di: DialogInterface?) {
                    okAction?.invoke()
                    di?.dismiss()
                }

                override fun onCancelled(di: DialogInterface?) {
                    cancelAction?.invoke()
                    di?.dismiss()
                }

                // The Parcelable members write nothing, so the actions are not carried in a
                // parcel.
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {}
            })

        // The dialog is shown only while the fragment has an activity.
        activity?.supportFragmentManager?.let {
            confirmationDialog?.show(it, "CONFIRMATION_DIALOG_TAG")
        }
    }

    /**
     * Each readiness check reloads settings and still answers false.
     */
    override fun isReady(): Boolean {
        viewModel?.loadSettings()
        return false
    }

    override fun onProgress(progress: Int, duration: Int) {
        // Progress 1022 asks for confirmation before deleting feedback data, and
        // SettingsRefreshAction runs on confirm. Any other value goes to the activity's setMode.
        if (progress == 1022) {
            val title = getString(R.string.delete_feedback_data)
            val message = getString(R.string.msg_feedback_delete_confirm)
            val cancelText = getString(R.string.cancel)
            val deleteText = getString(R.string.delete)
            showConfirmationDialog(
                title, message, deleteText, cancelText, SettingsRefreshAction(true, this),
                null
            )
        } else
            listener?.setMode(progress, duration)
    }


    override fun onResponse2(body: BaseResponseModel) {
        super.onResponse2(body)
        Logger.log(TAG, "onDataReceived $body")

        // Only change-request results and snapshot notices are handled. Other object types are
        // only logged above.
        when (body?.objectType) {

            "CHANGEREQUESTSUCCESS", "CHANGEREQUESTFAILURE" -> {
                // Events for another device are ignored. Both the action and the type id are
                // compared ignoring case.
                if (body is SignalREventResponse && body.entityInfo?.entityId?.toLong() == cameraInfo?.deviceId) {
                    if ("home.do.video".equals(
                            body.action,
                            true
                        ) && "CHANGEREQUESTSUCCESS".equals(body.typeId, true)
                    ) {

                        Logger.log(TAG, "Fov sucess signal R received")
                        (viewModel as? VideoOrientationViewModel)?.onRequestStatusChanged(
                            true
                        )
                        (viewModel as? FieldOfViewViewModel)?.run {
                            Logger.log(FieldOfViewViewModel.TAG, "Fov success signal R received")
                            // Pending handler messages are cleared before the configuration is
                            // fetched on IO.
                            handler?.removeCallbacksAndMessages(null)

                            Logger.log(FieldOfViewViewModel.TAG, "Fetching device configurations")
                            CoroutineScope(Dispatchers.IO).launch(block = FetchFovConfigurationRoutine(this, null) as suspend CoroutineScope.() -> Unit)

                        }
                    } else if ("home.do.video".equals(
                            body.action,
                            true
                        ) && "CHANGEREQUESTFAILURE".equals(body.typeId, true)
                    ) {
                        Logger.log(TAG, "Fov failure signal R received")

                        (viewModel as? VideoOrientationViewModel)?.onRequestStatusChanged(
                            false
                        )
                        (viewModel as? FieldOfViewViewModel)?.run {
                            Logger.log(FieldOfViewViewModel.TAG, "Fov success signal R received")
                            // On failure, messages are cleared and the save error dialog is shown,
                            // with no configuration fetch.
                            handler?.removeCallbacksAndMessages(null)
                        }
                        showSaveError()

                    } else {
                        Logger.log(TAG, "fov signal R not received")
                    }

                }
            }

            "SNAPSHOTREADY" -> {
                if (body is SignalREventResponse &&
                    body.entityInfo?.entityId?.toLong() == cameraInfo?.deviceId
                ) {
                    SoapValues.appendAndLog(StringBuilder("Video orientation  signal R received: "), body.typeId, TAG)
                    (viewModel as? VideoOrientationViewModel)?.apply {
                        Logger.log(VideoOrientationViewModel.TAG, "snaps Shot Ready signal R received")
                        // Pending handler messages are cleared before a new snapshot is requested.
                        handler.removeCallbacksAndMessages(null)
                        requestSnapshot()
                    }
                }
            }


        }


    }

    override fun onComplete() {
        // Expects viewModel to be a CameraInfoViewModel. The cast and fetch run inside the IO
        // coroutine.
        CoroutineScope(Dispatchers.IO).launch(
            block = { FirmwareUpdateFetcher(viewModel as CameraInfoViewModel).fetch() }
        )
    }

    /**
     * Both buttons only dismiss the dialog.
     */
    class ShowDialogListener : ConfirmationDialogFragment.OkCancelListener {
        override fun onConfirmed(di: DialogInterface?) {
            di?.dismiss()
        }

        override fun onCancelled(di: DialogInterface?) {
            di?.dismiss()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            Logger.log(TAG, "Nothing to write to parcel")
        }

    }

    class FirmwareUpdateListener(val okAction: ShowFirmwareUpdateAction?) :
        ConfirmationDialogFragment.OkCancelListener {
        /**
         * Dismisses before running okAction, the reverse of the order in showConfirmationDialog's
         * listener.
         */
        override fun onConfirmed(di: DialogInterface?) {
            di?.dismiss()
            okAction?.invoke()
        }

        override fun onCancelled(di: DialogInterface?) {
            // cancelAction is a private null field, so cancelling only dismisses.
            cancelAction?.invoke()
            di?.dismiss()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
        }

        private val cancelAction: (() -> Unit)? = null
    }

    companion object {
        /**
         * The log tag is the class's simple name and may be null.
         */
        val TAG: String? = UnicornSettingsCommonFragment::class.simpleName

        /** Factory.newInstance, as the settings screens call it. */
        fun newInstance(cameraInfo: CameraDevice?, type: Int, selectionIndex: Int?) =
            Factory.newInstance(cameraInfo, type, selectionIndex)
    }

}

/** The explicit title of a settings page's view model (the edited zone's or lock page's name). */
private val SettingsBaseViewModel.title: String?
    get() = (this as? DetectionAreaSettingsViewModel)?.title
        ?: (this as? app.camera.settings.LockViewModel)?.title?.takeIf { it.isNotEmpty() }
