/*
 * Microphone settings step of camera enrolment, driven by a MicrophoneViewModel scoped to the
 * activity. onCreateView binds the list to the view model's settingsItems and reacts to its result
 * LiveData. onNextClicked starts a save and onSecondaryAction resets, and the save's outcome
 * decides what happens next. A success carrying an AudioAlertResult asks the user to confirm
 * turning the microphone off. Any other success moves on through handleSaveSuccess, and an error
 * shows a dialog and stays on the screen. Setup relies on onAttach having stored the context
 * first.
 */
package app.unicorn.setup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.camera.settings.MicrophoneViewModel
import app.camera.settings.MicrophoneViewModelFactory
import app.logging.ViewModelFactory
import app.steps.SettingsAdapter
import app.steps.StepNavigationListener
import logging.Logger2
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.caldeto.tc2.video.garmetra.enrollment.view.CameraEnrollmentActivity
import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment
import com.northstar.connect.R
import device.config.AudioAlertResult

open class MicrophoneSettingsFragment : UnicornBaseEnrollmentFragment(), StepNavigationListener {

    private val logTag: String = MicrophoneSettingsFragment::class.java.simpleName
    private var viewModel: MicrophoneViewModel? = null
    private var summaryList: TCRecyclerView? = null
    /**
     * Set in onAttach. onCreateView checks it before observing, and both observers check it before
     * touching the screen.
     */
    private var appContext: Context? = null

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_unicorn_summary, container, false)
        summaryList = view.findViewById(R.id.settings_summary_list)

        summaryList?.setHasFixedSize(true)
        summaryList?.let { it.layoutManager = LinearLayoutManager(it.context) }

        // The toolbar title is set only when the host is a CameraEnrollmentActivity; any other
        // host leaves the title unchanged.
        val activity: DIYBaseActivity? = if (activity is CameraEnrollmentActivity) {
            activity as CameraEnrollmentActivity
        } else {
            null
        }
        activity?.setToolbarTitle(getString(R.string.microphone))

        // The stored context must be a LifecycleOwner. Otherwise the view is returned with no view
        // model and no observers, and Next and reset then do nothing because viewModel stays null.
        val lifecycleOwner = appContext as? LifecycleOwner
        if (appContext == null || lifecycleOwner == null) {
            Logger2.log(logTag, "registerViewModelObserver lifecycle owner or context or viewmodel is null")
            return view
        }

        // Scoped to the activity, so this is the same MicrophoneViewModel instance other fragments
        // of that activity get, and it outlives this fragment's view.
        viewModel = ViewModelProvider(requireActivity(), MicrophoneViewModelFactory()).get(MicrophoneViewModel::class.java)
        if (viewModel == null) {
            Logger2.log(logTag, "ViewModel is null")
            return view
        }

        // Each emission builds a fresh SettingsAdapter over the new items and replaces the
        // previous one, with this fragment as its navigation listener.
        viewModel?.settingsItems?.observe(viewLifecycleOwner, Observer { value ->
            if (appContext != null) {
                val settingsAdapter = SettingsAdapter(appContext!!, viewModel, value, this)

                summaryList?.adapter = settingsAdapter
            }
        })

        viewModel?.result?.observe(viewLifecycleOwner, Observer { result ->
            if (appContext != null) {
                when (result) {
                    is Result.Loading -> startProgress()
                    is Result.Success<*> -> {
                        // Example: if a save's result data is an AudioAlertResult, the warning
                        // dialog opens instead of navigating. Only on Disable are the settings
                        // reloaded, the shared view model enabled and the microphone toggled off.
                        // Cancel passes no callback.
                        if (result.data is AudioAlertResult) {
                            if (appContext == null) {
                                Logger2.log(logTag, "showDialogWarningMicrophoneOff context is null, return")
                            } else {
                                showConfirmationDialogWithCallbacks(getString(R.string.warning),
                                    getString(R.string.msg_disabling_the_microphone_will),
                                    getString(R.string.disable),
                                    getString(R.string.cancel), {
                                        viewModel?.loadSettings()
                                        // The cast is unchecked, so the stored context must also
                                        // be a ViewModelStoreOwner when Disable is pressed.
                                        val sharedViewModel = ViewModelFactory.createViewModel(
                                            1006,
                                            appContext as ViewModelStoreOwner,
                                            null
                                        )
                                        sharedViewModel?.isEnabled = true
                                        viewModel?.onMicrophoneToggled(R.string.off)
                                    }, null)
                            }
                        } else {
                            // Any other success payload counts as a finished save.
                            handleSaveSuccess()
                        }
                    }
                    is Result.Error -> {
                        Logger2.log(logTag, "handleSaveFailure")
                        stopProgress()
                        showMessageDialog("SAVING_ERROR_DIALOG",
                            getString(R.string.error),
                            getString(R.string.msg_unable_to_save_camera_settings),
                            getString(R.string.ok), null, true)
                    }
                    else -> stopProgress()
                }
            }
        })

        return view
    }

    /**
     * Goes back to SOUND_STREAMING_RECORDING without saving.
     */
    override fun onPrimaryAction() {
        navigateToScreen("SOUND_STREAMING_RECORDING")
    }

    /** Next saves the settings (the view model's save, which nothing else starts); the result moves the flow on. */
    override fun onNextClicked() {
        viewModel?.saveSettings()
    }

    final override fun onSecondaryAction() {
        // Does not navigate; the reset is left to the view model.
        viewModel?.reset()
    }

    /**
     * Progress updates are ignored on this screen.
     */
    final override fun onProgress(current: Int, total: Int) {
    }

    /**
     * Only logs; no other action is taken here.
     */
    final override fun onComplete() {
        Logger2.log("UnicornSettingsItemCallback", "getFirmwareUpdateClick")
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        appContext = context
    }

    /**
     * Callback for successfully completed save request.
     * Re-Direct the user to next page
     */
    open fun handleSaveSuccess() {
        Logger2.log(logTag, "handleSaveSuccess")
        stopProgress()
        // Stops the progress started on Loading before leaving. Being open, subclasses can
        // override this to choose another destination.
        navigateToScreen("PRIVACY_MODE")
    }
}
