package com.caldeto.tc2.video.unicorn.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.camera.device.CameraDevice
import app.camera.settings.DetectionAreaSettingsViewModel
import app.camera.settings.SettingsBaseViewModel
import app.camera2.CamerasManager
import app.config.AppConfigurationUtil
import camera.model.CameraFactory
import app.logging.ViewModelFactory
import app.steps.SettingsAdapter
import app.steps.StepNavigationListener
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.northstar.connect.R

/**
 * Detection area step of the outdoor camera setup: the detection zone settings of the camera
 * being set up (settings type 1006, DetectionAreaSettingsViewModel) as a list. Next saves them; a
 * completed save moves on to the microphone settings, a failed one stays here with an error
 * dialog.
 */
class DetectionAreaSettingsFragment : UnicornBaseEnrollmentFragment(), StepNavigationListener {

    private var viewModel: SettingsBaseViewModel? = null
    private var summaryList: TCRecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_unicorn_summary, container, false)
        summaryList = view.findViewById(R.id.settings_summary_list)
        summaryList?.let { it.layoutManager = LinearLayoutManager(it.context) }

        val owner = activity ?: return view
        // The camera just registered may not be in the camera list yet: then, as the set-up's own
        // View camera settings does, a fresh camera stands for it; its zones are the fetched configuration's.
        viewModel = ViewModelFactory.createViewModel(1006, owner,
            CamerasManager.getCameraByDeviceId(AppConfigurationUtil.getInstance().deviceId) as? CameraDevice
                ?: CameraFactory.createUnicornCamera())
        // The camera's first zone (the one its enable row keeps on) is the one edited here.
        (viewModel as? DetectionAreaSettingsViewModel)?.apply {
            selectedIndex = 0
            deviceConfigZone = CamerasManager.getUnicornConfiguration()?.zones?.getOrNull(0)
        }
        viewModel?.settingsItems?.observe(viewLifecycleOwner, Observer { items ->
            val context = context ?: return@Observer
            summaryList?.adapter = SettingsAdapter(context, viewModel, items, this)
        })
        viewModel?.result?.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Result.Loading -> startProgress()
                is Result.Success<*> -> {
                    stopProgress()
                    navigateToScreen(" MICRO_PHONE_SETTINGS")
                }
                is Result.Error -> {
                    stopProgress()
                    showMessageDialog("SAVING_ERROR_DIALOG",
                        getString(R.string.error),
                        getString(R.string.msg_unable_to_save_camera_settings),
                        getString(R.string.ok), null, true)
                }
                else -> stopProgress()
            }
        })
        viewModel?.loadSettings()
        return view
    }

    /** Next: the zone settings are saved; the result moves the flow on. */
    override fun onPrimaryAction() {
        viewModel?.saveSettings()
    }

    override fun onSecondaryAction() {
        viewModel?.reset()
    }

    override fun onProgress(progressState: Int, stepNumber: Int) {
    }

    override fun onComplete() {
    }
}
