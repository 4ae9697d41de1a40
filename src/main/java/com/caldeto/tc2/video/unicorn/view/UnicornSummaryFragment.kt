/*
 * Shows a camera's settings as a list, opens the screen for a tapped row through the host
 * activity, and runs the camera delete flow. onAttach must run first, because it stores the
 * context and host callbacks that onCreateView and onClick read. onCreateView restores the camera
 * and list position from the arguments, builds the adapter, starts a settings fetch, and then
 * creates the presenter. A confirmed delete shows progress and asks the presenter to unregister
 * the camera. Any API failure leads to a dialog whose retry repeats the request. Success returns
 * the list position and a deleted flag to the caller and finishes the activity.
 */
package com.caldeto.tc2.video.unicorn.view

import android.app.Activity
import app.settings.ui.SettingsAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.camera.device.CameraDevice
import app.camera2.CamerasManager
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.settings.SettingsItem
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.northstar.connect.R
import app.unicorn.presenter.UnicornCallbacks
import app.unicorn.presenter.UnicornSummaryView
import app.api.error.ApiFailedException
import app.model2.DeviceDeletedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import app.symeza.UnicornSettingsPresenter
import app.unicorn.settings.CameraSettingsFetchResultHandler
import app.unicorn.settings.SummaryNotifyUpdateCoroutine
import unicorn.util.UnicornUtils

class UnicornSummaryFragment : BaseFragment(), UnicornSummaryView, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Set in onAttach. While it is null, no adapter is created, and the delete labels and dialog
     * texts read from it come out null or empty.
     */
    private var attachedContext: Context? = null

    /** The context the fragment was attached to (its activity), as the settings helpers read it. */
    val fragmentContext: Context?
        get() = attachedContext
    /**
     * After attach this is never null, because onAttach throws IllegalStateException when the
     * context does not implement UnicornCallbacks.
     */
    private var listener: UnicornCallbacks? = null
    /**
     * Created in onCreateView with this fragment as its view. Unregister and event calls are
     * skipped while it is still null.
     */
    private var presenter: UnicornSettingsPresenter? = null
    private var settingsList: TCRecyclerView? = null
    var adapter: SettingsAdapter? = null
    /**
     * The same list reference is handed to the adapter in onCreateView. onClick indexes it by
     * adapter position, so it must keep the adapter's row order.
     */
    var settingsItems: ArrayList<SettingsItem>? = null
    /**
     * Cleared by the failed-fetch dialog's cancel action just before that action starts another
     * fetch.
     */
    var needsFetch: Boolean = false
    /** Set to leave the delete rows out of the summary list (they show by default). */
    var hideDeleteOptions: Boolean = false
    /**
     * -1 means no position was given. On a successful delete it is sent back to the caller
     * unchanged.
     */
    private var listPosition: Int = -1
    /**
     * The value restored in onCreate is replaced in onCreateView by the one read from the
     * arguments.
     */
    var unicornCamera: CameraDevice? = null
    var isFromEnrollment: Boolean = false

    /** Whether the camera was online when the settings screen opened. */
    var isCameraOnline: Boolean = false
    /**
     * Passed to restoreCameraFromBundle on both restores. Nothing in this class changes it.
     */
    private var cameraKey: Boolean = false

    /**
     * Reads state only when the system recreates the fragment. onCreateView reads the same keys
     * from the arguments afterwards and overwrites both values.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (bundle != null) {
            listPosition = bundle.getInt("key_unicorn_list_position", -1)
            unicornCamera = UnicornUtils.CameraHelper.restoreCameraFromBundle(bundle, cameraKey)
        }
    }

    override fun getSummaryFragment() = this
    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val inflate = inflater.inflate(R.layout.fragment_unicorn_summary, viewGroup, false)
        settingsList = inflate.findViewById(R.id.settings_summary_list)
        settingsList?.setHasFixedSize(true)
        settingsList?.setLayoutManager(LinearLayoutManager(settingsList?.context, RecyclerView.VERTICAL, false))
        // With no arguments the position falls back to -1.
        listPosition = arguments?.getInt("key_unicorn_list_position", -1) ?: -1
        unicornCamera = UnicornUtils.CameraHelper.restoreCameraFromBundle(arguments, cameraKey)
        // A missing activity, intent or extra all count as not coming from enrollment.
        isFromEnrollment = activity?.intent?.getBooleanExtra("IS_FROM_ENROLLMENT", false) ?: false
        // This fragment is passed twice, once for each of the check-change and click listener
        // types it implements.
        adapter = attachedContext?.let { SettingsAdapter(it, settingsItems, this, this) }
        settingsList?.setAdapter(adapter)
        fetchCameraSettings()
        // Only a connected camera subscribes to configuration status. The observer is added only
        // when the attached context is itself a LifecycleOwner; otherwise a debug line is logged
        // and nothing is observed. It is bound to viewLifecycleOwner, so LiveData drops it when
        // the view is destroyed.
        if (unicornCamera?.isConnected() == true) {
            val context = attachedContext
            val lifecycleOwner = if (context is LifecycleOwner) context else null
            if (lifecycleOwner == null) {
                Logger.debug(UnicornSettingsCommonFragment.TAG,
                        "registerViewModelObserver lifecycle owner or context is null")
            } else {
                CamerasManager.configurationStatusLiveData.observe(viewLifecycleOwner,
                        Observer(CameraSettingsFetchResultHandler(this)))
            }
        }
        // The fetch was launched with Dispatchers.Main.immediate from the main thread, so it has
        // already run up to its first suspension before this line, while presenter is still null.
        presenter = UnicornSettingsPresenter()
        presenter?.attachView(this)
        return inflate
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
        listener = context as? UnicornCallbacks ?:
                throw IllegalStateException("Activity must implement fragment's callbacks.")
    }

    @SuppressLint("NotifyDataSetChanged")
    fun fetchCameraSettings() {
        // Immediate dispatch runs the refresh synchronously when the caller is already on the main
        // thread, and queues it on the main thread otherwise.
        lifecycleScope.launch(Dispatchers.Main.immediate,
                block = { SummaryNotifyUpdateCoroutine(this@UnicornSummaryFragment).notifyUpdateSettingList() })
    }

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {}

    /**
     * A tap is resolved in two stages: first the view's tag is matched against the delete labels,
     * then the row at the view's adapter position is looked up in settingsItems.
     */
    override fun onClick(view: View) {
        val tag = view.tag
        // The comparison ignores case. A null tag compares as an empty string, and a missing
        // context never matches.
        var isDelete = (attachedContext?.getString(R.string.delete_doorbell)).equals(tag?.toString() ?: "", true)
        if (!isDelete) {
            // The camera label counts as delete only while the camera is live or has audio
            // enabled. The pelvovik label counts only while it is online. Otherwise the tap falls
            // through to the list lookup.
            isDelete = (attachedContext?.getString(R.string.delete_camera)).equals(
                    tag?.toString() ?: "", true) && (unicornCamera?.isLive() ?: false || unicornCamera?.isAudioEnabled() ?: false)
            if (!isDelete) {
                isDelete = (attachedContext?.getString(R.string.delete_pelvovik)).equals(
                        tag?.toString() ?: "", true) && (unicornCamera?.isOnline() ?: false)
            }
        }
        if (isDelete) {
            showDeleteConfirmation()
            return
        }

        // Stays -1 when the list is missing or no adapter position is known. getOrNull then yields
        // null and the tap is ignored, as is a tap on a disabled row.
        var adapterPosition = -1
        if (settingsList != null) {
            adapterPosition = settingsList!!.getChildAdapterPosition(view)
        }
        val settingsItem = settingsItems?.getOrNull(adapterPosition)
        if (settingsItem != null && settingsItem.enabled) {
            // The row's value is a string resource id, matched against label ids below.
            val i = settingsItem.value
            // screen id the host activity opens for the tapped settings entry
            val screenId = when (i) {
                R.string.detection -> 999
                R.string.sound_and_lights -> 1000
                R.string.video -> 1001
                R.string.text_alert -> 1002
                R.string.general -> 1003
                R.string.troubleshooting -> 1027
                R.string.partitions -> 1017
                R.string.locks -> 1018
                R.string.device_name -> 1016
                R.string.device_information -> 1020
                R.string.chimes -> 10001
                R.string.speaker_volume -> 10002
                R.string.image_quality -> 10003
                R.string.led -> 10000
                R.string.led_color -> 10004
                R.string.motion_detection -> 10005
                R.string.video_quality -> 1012
                // For example, a row whose value is R.string.video calls applyMode(1001). A row
                // with a delete label opens the confirmation without the live or online checks
                // that the tag path applies. Any unlisted value, including delete_pelvovik, does
                // nothing.
                R.string.delete_doorbell, R.string.delete_camera -> {
                    showDeleteConfirmation()
                    return
                }
                else -> return
            }
            listener?.applyMode(screenId)
        }
    }

    /**
     * Online camera gets pelvovik wording. Otherwise an HD-enabled camera gets doorbell wording,
     * and any other camera gets camera wording. Without a context, title and message are empty.
     */
    private fun showDeleteConfirmation() {
        val dialogFragment = ConfirmationDialogFragment()
        val string: String
        val string2: String
        if (unicornCamera?.isOnline() == true) {
            string = attachedContext?.getString(R.string.delete_pelvovik) ?: ""
            string2 = attachedContext?.getString(R.string.msg_are_you_sure_you) ?: ""
        } else {
            if (unicornCamera?.isHdEnabled() == true) {
                string = attachedContext?.getString(R.string.delete_doorbell) ?: ""
                string2 = attachedContext?.getString(R.string.msg_unicorn_delete_confirm) ?: ""
            } else {
                string = attachedContext?.getString(R.string.delete_camera) ?: ""
                string2 = attachedContext?.getString(R.string.msg_unicorn_VX3_delete_confirm) ?: ""
            }
        }
        dialogFragment.setContent(string,
                string2,
                attachedContext?.getString(R.string.no),
                attachedContext?.getString(R.string.yes),
                object : ConfirmationDialogFragment.OkCancelListener {
                    // Writing this listener to a parcel only logs, so no fields are saved.
                    override fun describeContents(): Int {return 0}
                    override fun onCancelled(dialog: DialogInterface) {
                        dialogFragment.dismiss()
                    }
                    // A missing camera sends -1 as the device id.
                    override fun onConfirmed(dialog: DialogInterface) {
                        showProgressWithoutTarget(getString(R.string.unregistering_your_camera))
                        presenter?.unregisterCamera(unicornCamera?.getDeviceId() ?: -1L)
                    }
                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        Logger.verbose("UnicornSummaryFragment", "writeToParcel")
                    }
                })

        // No dialog is shown while the fragment has no activity.
        activity?.run {
            supportFragmentManager?.let {
                dialogFragment.show(it, "unicorn_delete_camera_tag")
            }
        }
    }

    override fun showDeleteFailedAlert() {
        // UI work is posted to Dispatchers.Main whatever thread calls this. The scope is the
        // fragment's lifecycleScope, so it is cancelled when the fragment is destroyed. The "retry"
        // button is the cancel action, handled in onDialogCancel.
        lifecycleScope.launch(Dispatchers.Main) {
            hideProgress()
            showConfirmationDialog("unicorn_delete_camera_error_tag",
                    getString(R.string.delete_camera_failure),
                    getString(R.string.msg_we_failed_to),
                    getString(R.string.ok),
                    getString(R.string.retry),
                    false)
        }
    }

    override fun handleDeleteDeviceSuccess() {
        // A new Main scope is used here rather than lifecycleScope, so this block is not cancelled
        // with the fragment. The activity's own launching intent is reused as the result data.
        // Only a UnicornSettingsActivity host receives the result and is finished.
        CoroutineScope(Dispatchers.Main).launch {
            hideProgress()
            val intent = activity?.intent
            // Returns RESULT_OK with the original list position and a deleted flag.
            intent?.putExtra("key_unicorn_list_position", listPosition)
            intent?.putExtra("key_unicorn_camera_deleted", true)
            (activity as? UnicornSettingsActivity)?.setResult(Activity.RESULT_OK, intent)
            (activity as? UnicornSettingsActivity)?.finish()
        }
    }

    override fun getPresenter() = presenter

    /** The presenter saw the camera unregistered after the delete: the delete succeeded. */
    override fun refresh() = handleDeleteDeviceSuccess()

    fun hideProgress() = dismissProgressDialog()
    /**
     * Any failed API call, whatever its id, ends in the delete-failed dialog.
     */
    override fun onApiFailed(failureId: Int, error: ApiFailedException) {
        Logger.debug("UnicornSummaryFragment", "onCompletedWithError with subscriptionKey == $failureId")
        showDeleteFailedAlert()
    }

    /**
     * Only a response whose apiKey is 1057 and that is a DeviceDeletedEvent is acted on. Its
     * device id goes to the presenter on the IO dispatcher, in a scope that is not tied to the
     * fragment.
     */
    override fun onCompleted(response: BaseResponseModel) {
        val i = response?.apiKey
        Logger.debug("UnicornSummaryFragment", "response.getApiKey():$i getIsVisible():${getIsVisible()}")
        if (response?.apiKey != null && response.apiKey == 1057) {
            val deviceDeletedEvent = if (response is DeviceDeletedEvent) response else null
            if (deviceDeletedEvent != null) {
                val k = deviceDeletedEvent.deviceId
                CoroutineScope(Dispatchers.IO).launch {
                    presenter?.processEvent(k)
                }
            }
        }
    }

    /**
     * Cancels from dialogs with other tags are ignored. Retry repeats the unregister exactly as a
     * confirmed delete does.
     */
    override fun onDialogCancel(di: DialogInterface, tag: String) {
        if (tag != null && "unicorn_delete_camera_error_tag" == tag) {
            showProgressWithoutTarget(getString(R.string.unregistering_your_camera))
            presenter?.run {
                unregisterCamera(unicornCamera?.getDeviceId() ?: -1L)
            }
        }
    }

    companion object {
        const val ZERO = 0
    }
}
