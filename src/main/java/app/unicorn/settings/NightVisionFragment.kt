/*
 * Shows the night vision settings step of camera enrollment from a NightVisionViewModel. The view
 * model is built in onCreateView only when the context stored by onAttach is a LifecycleOwner. It
 * is built for the camera whose id AppSettings holds when the view is created. Pressing Next
 * starts a save; the result observer shows progress, moves to SETUP_SUCCESS on success or shows an
 * error dialog on failure. Continue navigates to NIGHT_VISION by name without saving.
 */
package app.unicorn.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import settings.AppSettings
import app.camera2.CamerasManager
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.caldeto.tc2.video.garmetra.enrollment.view.CameraEnrollmentActivity
import com.caldeto.tc2.video.model.camera.UnicornCamera
import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment
import com.northstar.connect.R
import logging.Logger2
import app.steps.SettingsAdapter
import app.steps.StepNavigationListener
import app.camera.settings.NightVisionViewModel
import app.camera.settings.NightVisionViewModelFactory

class NightVisionFragment : UnicornBaseEnrollmentFragment(), StepNavigationListener {
    
    private val logTag = NightVisionFragment::class.java.simpleName
    private var settingsList: TCRecyclerView? = null
    private var appContext: Context? = null
    
    private var viewModel : NightVisionViewModel?  = null
    

    override fun onContinueClick() {
        navigateTo("NIGHT_VISION")
    }

    /** Next saves the settings (the view model's save, which nothing else starts); the result moves the flow on. */
    override fun onNextClicked() {
        viewModel?.saveSettings()
    }

    override fun onComplete() {
        Logger2.log("UnicornSettingsItemCallback", "getFirmwareUpdateClick")
    }

    /**
     * Only resets the view model and, unlike the lock summary step, does not copy the camera name
     * or id into the shared configuration first.
     */
    override fun refreshViewModel() {
       viewModel?.reset()
    }

    /**
     * Upload progress is ignored on this step.
     */
    override fun onProgress(percentComplete: Int, uploadedBytes: Int) {
       
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This stored context gates the view model setup and is the context given to each
        // SettingsAdapter.
        appContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_unicorn_summary, container, false)
        settingsList = view.findViewById(R.id.settings_summary_list)
        settingsList?.setHasFixedSize(true)
        settingsList?.let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
        }
        (activity as? CameraEnrollmentActivity)?.setToolbarTitle(getString(R.string.night_vision))
        val hostContext = appContext
        // The hosting activity must be a lifecycle owner; the observers follow the fragment view
        val lifecycleOwner = hostContext as? LifecycleOwner
        if (hostContext == null || lifecycleOwner == null) {
            Logger2.log(logTag, "registerViewModelObserver lifecycle owner or context or viewmodel is null")
            // Returning here leaves viewModel null, so the list stays empty and Next does nothing.
            return view
        }
        // Yields null if no camera has this id or it is not a UnicornCamera, and the factory then
        // receives null.
        val unicornCamera: UnicornCamera? = CamerasManager.getCameraByDeviceId(AppSettings.getInstance().cameraId) as? UnicornCamera
        val factory = NightVisionViewModelFactory(unicornCamera)
        // The factory is used only when this fragment's store has no instance yet, so the camera
        // is fixed by the first view creation.
        viewModel = ViewModelProvider(viewModelStore, factory).get(NightVisionViewModel::class.java)
        if (viewModel == null) {
            Logger2.log(logTag, "ViewModel is null")
            return view
        }

        // Each emission replaces the adapter with a new one, and this fragment acts as its
        // navigation listener.
        viewModel?.settingsItems?.observe(viewLifecycleOwner) { settingItemList ->
            if(appContext != null) {
                val nightVisionAdapter = SettingsAdapter(appContext!!, viewModel, settingItemList, this)
                settingsList?.adapter = nightVisionAdapter
            }
        }
        // Loading shows progress, and Success closes the dialog and moves on. Error closes it and
        // shows the SAVING_ERROR_DIALOG alert, and any other result only closes the dialog.
        viewModel?.result?.observe(viewLifecycleOwner) { result ->
            if(appContext != null) {
                if (result is Result.Loading) {
                    showProgressDialog()
                } else if (result is Result.Success) {
                    Logger2.log(logTag, "handleSaveSuccess")
                    dismissProgressDialog()
                    navigateTo("SETUP_SUCCESS")
                } else if (result is Result.Error) {
                    Logger2.log(logTag, "handleSaveFailure")
                    dismissProgressDialog()
                    showAlertDialog(
                        "SAVING_ERROR_DIALOG", getString(R.string.error),
                        getString(R.string.msg_unable_to_save_camera_settings),
                        getString(R.string.ok), null, true
                    )
                }else{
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
