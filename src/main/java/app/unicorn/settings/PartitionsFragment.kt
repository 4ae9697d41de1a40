/*
 * Enrollment step that lists partition settings from a PartitionViewModel and saves them when Next
 * is pressed. onCreateView builds a vertical list and resets the pending status on
 * CamerasManager's shared unicornConfiguration. It then creates the view model for the camera that
 * matches cameraId and connects its settings items to SettingsListCallback and its save results to
 * SaveResultObserver. A successful save comes back through handleSaveSuccess, which picks the next
 * step. WifiConnectFragment also calls the companion's resetPendingState.
 */
package app.unicorn.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.automation.AutomationDeviceManager
import app.steps.StepNavigationListener
import app.camera2.CamerasManager
import com.caldeto.tc2.automation.common.view.ObserverDispatcher
import com.caldeto.tc2.automation.common.view.ObserverForwarder
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.caldeto.tc2.video.garmetra.enrollment.view.CameraEnrollmentActivity
import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment
import com.northstar.connect.R
import app.camera.device.CameraDevice
import settings.AppSettings
import logging.Logger2
import app.camera.settings.PartitionViewModel
import app.camera.settings.PartitionViewModelFactory

open class PartitionsFragment :
    UnicornBaseEnrollmentFragment(), StepNavigationListener {
    val logTag: String = PartitionsFragment::class.java.simpleName
    /**
     * Set in onAttach. onCreateView uses it to create the view model, and SaveResultObserver
     * ignores results while it is null.
     */
    var attachedContext: Context? = null
    var summaryList: TCRecyclerView? = null
    internal var viewModel: PartitionViewModel? = null
    /**
     * Read from the app configuration when the instance is created; it is open, so a subclass can
     * point the lookup at another device.
     */
    open val cameraId: Long = app.config.AppConfigurationUtil.getInstance().deviceId
    /**
     * Built in onCreateView from the camera name and passed to the view model factory.
     */
    var partitionMessage: String = ""


    companion object
    {
        // The statusCode value that resetPendingState treats as unset.
        internal const val CODE_NONE = 0

        // Replaces unset (zero) status and event time of the configuration with -1
        @JvmStatic
        fun resetPendingState() {
            // Nothing happens when no configuration is loaded; otherwise a statusCode of 0 becomes
            // -1, and a nonzero code stays as it is.
            CamerasManager.unicornConfiguration?.apply {
                if (this.statusCode == CODE_NONE) {
                    this.statusCode = -1
                }
                if (this.lastEventTime == 0L) {
                    this.lastEventTime = -1L
                }
            }
        }
    }


    override fun isSkippable(): Boolean
    {
        return false
    }

    override fun proceedToNextStep()
    {
        // Camera types 5 and 7 go straight to the preview; others need the wired chime enabled
        val step: String
        if (AppSettings.getInstance().cameraType != 5 && AppSettings.getInstance().cameraType != 7)
        {
            // A missing configuration or chime counts as off, so the flow goes to
            // ENABLE_WIRED_CHIME.
            val isChimeOn = CamerasManager.unicornConfiguration?.chime?.enabled == true

            if (isChimeOn)
            {
                // With the chime on, the base class picks the next step, and the return prevents a
                // second navigation.
                super.proceedToNextStep()
                return
            }
            step = "ENABLE_WIRED_CHIME"
        }
        else
        {
            step = "SETUP_SUCCESS_CAMERA_PREVIEW"
        }
        navigateToStep(step)
    }

    override fun refreshCameraSettings()
    {
        // Both writes are skipped when no configuration is loaded; after them, pending status is
        // reset and the view model is reset.
        CamerasManager.unicornConfiguration?.name = AppSettings.getInstance().cameraName
        CamerasManager.unicornConfiguration?.apply {
            deviceId = app.config.AppConfigurationUtil.getInstance().deviceId
        }
        resetPendingState()
        viewModel?.reset()
    }

    /**
     * Progress is ignored, and final keeps subclasses from changing that; onComplete below only
     * logs.
     */
    final override fun onProgress(progress: Int, maxValue: Int)
    {

    }

    final override fun onComplete()
    {
        Logger2.log("UnicornSettingsItemCallback", "getFirmwareUpdateClick")
    }

    final override fun onAttach(context: Context)
    {
        super.onAttach(context)
        attachedContext = context
    }

    /** Next saves the partition (the view model's save, which nothing else starts); the result moves the flow on. */
    override fun onNextClicked() {
        viewModel?.saveSettings()
    }

    open fun handleSaveSuccess()
    {
        Logger2.log(logTag, "handleSaveSuccess")
        dismissProgressDialog()
        // If AutomationDeviceManager knows any lock, the flow goes to LOCK_SETTINGS; otherwise it
        // goes to MOTION_ZONE.
        navigateToStep( if(AutomationDeviceManager.lockInfos.isNotEmpty()) "LOCK_SETTINGS" else "MOTION_ZONE" )
    }

    final override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View
    {
        val rootView = inflater.inflate(R.layout.fragment_unicorn_summary, container, false)
        summaryList = rootView.findViewById(R.id.settings_summary_list)
        summaryList?.apply {
            // setHasFixedSize tells RecyclerView that adapter changes do not change the list's own
            // size.
            this.setHasFixedSize(true)
            androidx.biometric.SoapValues.setLinearLayout(androidx.recyclerview.widget.RecyclerView.VERTICAL, this)
        }
        // The title includes the panel only when video can be used on the panel.
        val title = getString(if (AppUtils.canUseVideoOnPanel()) R.string.partitions_and_panel else R.string.partitions)
        (activity as? CameraEnrollmentActivity)?.setToolbarTitle(title)
        // Resets unset status each time the view is built, not only in refreshCameraSettings.
        resetPendingState()

        val viewContext = attachedContext
        // The attached context must itself be a LifecycleOwner; otherwise no view model is
        // created, nothing is observed and the list stays empty.
        val lifecycleOwner = viewContext as? LifecycleOwner
        if (viewContext != null && lifecycleOwner != null)
        {
            // A null camera name is formatted as an empty string.
            partitionMessage = String.format(getString(R.string.msg_select_a_partition), AppSettings.getInstance().cameraName ?: "")
            // Null when no device matches cameraId or the match is not a CameraDevice; the factory
            // receives it either way.
            val camera = CamerasManager.getCameraByDeviceId(cameraId) as? CameraDevice
            Logger2.log(logTag, "[Partitions] unicornCamera instance: " + camera?.quality)

            // Scoped to this fragment's viewModelStore, so a recreated view gets the same model
            // back, and the factory arguments only count when the model is first created.
            viewModel = ViewModelProvider(viewModelStore,
                PartitionViewModelFactory(
                    partitionMessage,
                    camera
                )
            ).get(PartitionViewModel::class.java)
            val model = viewModel
            if (model != null)
            {
                // Bound to viewLifecycleOwner, so the observers are removed when the view is
                // destroyed and are not stacked when the view is recreated.
                model.settingsItems?.observe(viewLifecycleOwner,
                    ObserverDispatcher(9, SettingsListCallback(this)))
                viewModel?.result?.observe(viewLifecycleOwner,
                    ObserverForwarder(6, SaveResultObserver(this)))
            }
            else
            {
                Logger2.log(logTag, "ViewModel is null")
            }
        }
        else
        {
            Logger2.log(
                logTag, "registerViewModelObserver lifecycle owner or context or viewmodel is null"
            )
        }
        return rootView
    }
}
