/*
 * Shows a single-column summary list under a detection-areas toolbar title and moves the user
 * between the setting steps of the enrollment flow. onAttach keeps the context, onCreate looks up
 * the current camera by the stored id, and onCreateView builds the list, buttons and title.
 * onCreateView also connects the view model's status to a list handler, and onResume reloads that
 * view model. onProgress puts a common settings fragment into the activity's content frame and
 * adds it to the back stack. Skip and refresh pop that stack, and next and skip go to named
 * screens.
 */
package com.caldeto.tc2.video.unicorn.view

import adapters.SwitchObserver
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.biometric.SoapValues
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.media3.ui.ScreenClickListener
import app.unicorn.presenter.UnicornCallbacks
import app.camera2.CamerasManager
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.caldeto.tc2.video.garmetra.enrollment.view.CameraEnrollmentActivity
import com.caldeto.tc2.video.model.camera.UnicornCamera
import com.northstar.connect.R
import app.camera.device.CameraDevice
import logging.Logger2
import app.steps.StepNavigationListener
import settings.AppSettings
import app.unicorn.settings.SummarySettingsListHandler
import app.task.SwitchRunnable
import app.camera.settings.DetectionAreasViewModel
import app.camera.settings.DetectionAreasViewModelFactory

class UnicornSummaryFragment2 :
    UnicornBaseEnrollmentFragment(),
    StepNavigationListener,
    UnicornCallbacks,
    UnicornVideoFragment {

    companion object {
        const val DEFAULT_INT = 0
    }

    override val TAG: String? = UnicornSummaryFragment2::class.java.simpleName
    /**
     * Assigned in onAttach. Its type decides whether onCreateView creates a view model at all,
     * because only a LifecycleOwner context gets one.
     */
    private var context: Context? = null
    /** The context from onAttach (null while detached), for the settings list handler. */
    val appContext: Context?
        get() = context
    var recyclerView: TCRecyclerView? = null
    private var skipButton: Button? = null
    /**
     * Found in the activity's layout, not in this fragment's root view. Changing its visibility
     * here therefore changes a button the activity shares with other steps.
     */
    private var nextButton: Button? = null
    /**
     * Stays null when the manager returns no camera or one that is not a UnicornCamera, because of
     * the as? cast. It is then passed to the settings fragment as null.
     */
    private var camera: UnicornCamera? = null
    /**
     * Comes from this fragment's own viewModelStore. A recreated view gets the same instance again
     * instead of a new one.
     */
    var viewModel: DetectionAreasViewModel? = null

    /**
     * Ignores the name and only writes a fixed debug line.
     */
    override fun onDeviceName(name: String) {
        Logger2.debug("IUnicornSettingsCallback", "onFirmwareUpdateStatus")
    }

    override fun onResume() {
        super.onResume()
        // onProgress hides the shared next button when a settings page replaces this one. Coming
        // back through the back stack resumes this fragment, so the button is shown again here.
        nextButton?.visibility = View.VISIBLE

        // Reloads on every resume so the status observed in onCreateView is refreshed after
        // returning from a settings page. Nothing happens when no view model was created.
        viewModel?.reload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val topDelayLayout = 10
        // view.post runs the runnable in a later main-thread message, after the view built in
        // onCreateView has been attached.
        view.post(
            SwitchRunnable(
                topDelayLayout,
                this,
                view
            )
        )
    }

    override fun onParams(params: HashMap<String, Any>) {
    }

    /**
     * Going back takes priority over navigating. After one onProgress the back stack count is 1,
     * so skip pops that settings page. With an empty stack it opens MOTION_ZONE instead.
     */
    override fun onSkipClicked() {
        activity?.run {
            val count = supportFragmentManager.backStackEntryCount
            if (count > 0) {
                supportFragmentManager.popBackStackImmediate()
            } else {
                navigateToScreen("MOTION_ZONE")
            }
        }
    }

    override fun onNextClicked() {
        navigateToScreen("SOUND_STREAMING_RECORDING")
    }

    /**
     * Each call hides next, marks the activity's intent as not coming from settings and stacks a
     * new settings page. The back stack entry is named after current, so current 3 gives an entry
     * named "3".
     */
    override fun onProgress(current: Int, previousSize: Int) {
        nextButton?.visibility = View.GONE

        activity?.run {
            // Writes into the activity's own intent, so any later code that reads this extra from
            // the same activity sees false.
            intent.putExtra("key_is_from_settings", false)

            val fragment =
                UnicornSettingsCommonFragment.newInstance(camera, current, previousSize).apply {
                    // The new page reports back through this fragment's callbacks.
                    listener = this@UnicornSummaryFragment2
                }

            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.frame_layout_content,
                    fragment,
                    UnicornSettingsCommonFragment.TAG
                )
                .addToBackStack(current.toString())
                .commit()
        }
    }

    override fun showItem(item: CameraDevice?) {
    }

    override fun onComplete() {
        Logger2.debug("UnicornSettingsItemCallback", "getFirmwareUpdateClick")
    }

    override fun onRefresh() {
        Logger2.debug(TAG, "navigate back being called")
        // Pops immediately, which returns to whatever was below the current settings page. It does
        // nothing without an activity.
        activity?.supportFragmentManager?.popBackStackImmediate()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        camera = CamerasManager.getCamera(
            AppSettings.getInstance().cameraId
        ) as? UnicornCamera
    }

    override fun setMode(unicornSettingsViewPager: Int, screen: Int?) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView: View =
            inflater.inflate(R.layout.fragment_unicorn_summary, container, false)


        // Repeats the lookup only if onCreate found no usable camera, for example when the stored
        // id did not resolve then.
        if (camera == null) {
            camera = CamerasManager.getCamera(
                AppSettings.getInstance().cameraId
            ) as? UnicornCamera
        }
        skipButton =
            rootView.findViewById<View>(R.id.settings_summary_button_skip) as Button?
        with(skipButton) {
            this?.visibility = View.VISIBLE
            // The skip button is relabelled to adjust areas, but its click goes to
            // ScreenClickListener, not onSkipClicked.
            this?.text = getString(R.string.adjust_areas)
        }
        val parent = activity
        parent?.run {
            // Null when there is no activity or its layout has no button with this id, and every
            // later use is a safe call.
            nextButton = findViewById<View>(R.id.horizontal_button_next) as Button?
        }
        recyclerView = rootView.findViewById<View>(R.id.settings_summary_list) as TCRecyclerView?
        val spanCount = 1
        recyclerView?.run {
            setHasFixedSize(true)
            SoapValues.setLinearLayout(spanCount, this)
        }
        skipButton?.setOnClickListener(ScreenClickListener(24, this))
        (activity as? CameraEnrollmentActivity)?.setToolbarTitle(getString(R.string.detection_areas))

        // A null stored device name is written as an empty string. Nothing is written when the
        // configuration is null.
        CamerasManager.unicornConfiguration?.deviceName = AppSettings.getInstance().deviceName ?: ""

        (context as? LifecycleOwner)?.also { lifecycleOwner ->
            viewModel = ViewModelProvider(viewModelStore, DetectionAreasViewModelFactory()).get(
                DetectionAreasViewModel::class.java)

            // The status observer follows this fragment's view. If the context from onAttach is
            // not a LifecycleOwner, nothing is observed and only a debug line is logged.
            viewModel?.also { unicornViewModel ->
                unicornViewModel.status?.let {
                    val summarySettingsListHandler = SummarySettingsListHandler(this)
                    // Observing with viewLifecycleOwner ends the observation when the view is
                    // destroyed. A recreated view then registers one new observer rather than
                    // adding to an old one.
                    it.observe(viewLifecycleOwner, SwitchObserver(4, summarySettingsListHandler))
                }

            } ?: run {
                Logger2.debug(
                    TAG,
                    "ViewModel is null"
                )
            }

        } ?: run {
            Logger2.debug(
                TAG,
                "registerViewModelObserver lifecycle owner or context or viewmodel is null"
            )
        }

        return rootView
    }

}
