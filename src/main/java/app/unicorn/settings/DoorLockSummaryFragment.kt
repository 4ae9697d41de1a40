/*
 * Shows the door lock settings step of camera enrollment as a list and moves the flow to other
 * steps by name. onAttach stores the context, and onCreateView uses it to build a LockViewModel
 * from a formatted "select a lock" message and the camera found by getCameraId. The view model's
 * settingsItems feed the list adapter, and its result stream drives a progress dialog, the step
 * after a save, or an error dialog. The skip button and a successful save both lead to
 * MOTION_ZONE. Subclasses can override the open methods to change the camera id and what happens
 * after a save.
 */
package app.unicorn.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import settings.AppSettings
import app.camera.device.CameraDevice
import app.camera2.CamerasManager
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.caldeto.tc2.video.garmetra.enrollment.view.CameraEnrollmentActivity
import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment
import com.northstar.connect.R
import logging.Logger2
import app.steps.SettingsAdapter
import app.steps.StepNavigationListener
import app.camera.settings.LockViewModel
import app.camera.settings.LockViewModelFactory

open class DoorLockSummaryFragment : UnicornBaseEnrollmentFragment(), StepNavigationListener {
    
    private val logTag = DoorLockSummaryFragment::class.java.simpleName
    private var settingsList: TCRecyclerView? = null
    private var appContext: Context? = null
    private var skipButton: Button? = null
    private var selectLockMessage: String = ""
    /**
     * Read once when the fragment is constructed, so a camera id set in AppSettings later is not
     * seen here unless getCameraId is overridden.
     */
    private val cameraId = AppSettings.getInstance().cameraId
    
    /**
     * Stays null when onCreateView returns early, and every use is a safe call, so
     * refreshViewModel and the save flow then do nothing.
     */
    private var viewModel: LockViewModel? = null
    

    override fun onContinueClick() {
        // With partition sync active the base class picks the next step; otherwise the flow jumps
        // straight to the camera preview success step.
        if(AppUtils.isPartitionSyncActive()){
            super.onContinueClick()
        }else navigateTo("SETUP_SUCCESS_CAMERA_PREVIEW")
    }
    
    /**
     * Runs when the result observer gets Result.Success; it closes the dialog that Result.Loading
     * opened before it navigates.
     */
    open fun onSaveSuccess() {
        Logger2.log(logTag, "handleSaveSuccess")
        dismissProgressDialog()
        navigateTo("MOTION_ZONE")
    }

    /**
     * Handler for the skip button: it goes to the same step as a successful save but does not
     * save.
     */
    open fun goToMotionZone() {
        navigateTo("MOTION_ZONE")
    }

    final override fun onComplete() {
        Logger2.log("UnicornSettingsItemCallback", "getFirmwareUpdateClick")
    }
    
    
    override fun refreshViewModel() {
        // Copies the current name and camera id from AppSettings into the shared configuration,
        // then resets the view model; each step is skipped if its target is null.
        CamerasManager.unicornConfiguration?.name = AppSettings.getInstance().cameraName
        CamerasManager.unicornConfiguration?.deviceId = AppSettings.getInstance().cameraId
        viewModel?.reset()
    }
    
    
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // This stored context gates the view model setup in onCreateView and is the context passed
        // to each SettingsAdapter.
        appContext = context
    }
    
    
    open fun getCameraId(): Long{
        return cameraId
    }
    
    
    
    /**
     * Upload progress is ignored on this step.
     */
    final override fun onProgress(percentComplete: Int, uploadedBytes: Int) {
   
    }
    

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_unicorn_summary, container, false)
        skipButton = view.findViewById(R.id.settings_summary_button_skip)
        skipButton?.visibility = View.VISIBLE
        settingsList = view.findViewById(R.id.settings_summary_list)
        // Tells the list that item changes do not alter its own size.
        settingsList?.setHasFixedSize(true)
        settingsList?.let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
        }
        skipButton?.setOnClickListener { goToMotionZone() }
        (activity as? CameraEnrollmentActivity)?.setToolbarTitle(getString(R.string.door_lock))
        val hostContext = appContext
        // The hosting activity must be a lifecycle owner; the observers use this fragment's view lifecycle
        val lifecycleOwner = hostContext as? LifecycleOwner
        // If the host is not a LifecycleOwner, the bare layout is returned with no view model and
        // no observers, so the list stays empty.
        if (hostContext == null || lifecycleOwner == null) {
            Logger2.log(logTag, "registerViewModelObserver lifecycle owner or context or viewmodel is null")
            return view
        }
        // The camera name fills the placeholder in the string resource, and a null name becomes an
        // empty string.
        selectLockMessage = String.format(
            getString(R.string.msg_select_a_lock_unicorn),
            AppSettings.getInstance().cameraName ?: ""
        )
        
        val camera = CamerasManager.getCameraByDeviceId(getCameraId())
        // The cast gives null if no camera has this id or the camera is not a CameraDevice, and
        // the factory then receives null.
        val lockCamera: CameraDevice? = camera as? CameraDevice
        val factory = LockViewModelFactory(selectLockMessage, lockCamera)
        // The view model is scoped to this fragment's store. The factory runs only when the store
        // has no instance yet, so a recreated view reuses the view model with its original message
        // and camera.
        viewModel = ViewModelProvider(viewModelStore, factory)[LockViewModel::class.java]
        if (viewModel == null) {
            Logger2.log(logTag, "ViewModel is null")
            return view
        }

        // Each emission builds a new adapter and replaces the old one, and this fragment is passed
        // as its StepNavigationListener.
        viewModel?.settingsItems?.observe(viewLifecycleOwner) { settingItemList ->
            if (appContext != null) {
                val lockAdapter = SettingsAdapter(appContext!!, viewModel, settingItemList, this)
                settingsList?.adapter = lockAdapter
            }
        }

        // These observers are tied to the view's lifecycle, so they stop when the view is
        // destroyed. Loading shows progress and Success hands off to onSaveSuccess. Error shows
        // the SAVING_ERROR_DIALOG alert, and any other result only closes the dialog.
        viewModel?.result?.observe(viewLifecycleOwner) { result ->
            if (appContext != null) {
                if (result is Result.Loading) {
                    showProgressDialog()
                } else if (result is Result.Success) {
                    onSaveSuccess()
                } else if (result is Result.Error) {
                    Logger2.log(logTag, "handleSaveFailure")
                    dismissProgressDialog()
                    showAlertDialog(
                        "SAVING_ERROR_DIALOG", getString(R.string.error),
                        getString(R.string.msg_unable_to_save_camera_settings),
                        getString(R.string.ok), null, true
                    )
                } else {
                    dismissProgressDialog()
                }
            }
        }
        return view
    }

    
    companion object {
        const val DEFAULT_CODE = 0
    }
} //end class
