/*
 * Shows the firmware update screen inside the settings activity, starts the firmware status check
 * and reports success to the host. onAttach requires the host to implement UnicornCallbacks.
 * onCreateView sets up the toolbar, gets a FirmwareUpdateViewModel scoped to the activity and
 * launches its status check. It then observes camera data, to hide the progress bar, and the
 * update result, to call onFirmwareUpdated.
 */
package app.unicorn.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import base.AppBaseFragment
import app.camera2.CamerasManager
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.video.unicorn.view.UnicornSettingsActivity
import com.northstar.connect.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.unicorn.presenter.UnicornCallbacks
import app.camera.settings.FirmwareUpdateViewModel
import app.camera.settings.SettingsBaseViewModel

class FirmwareUpdateFragment  : AppBaseFragment() {

    val logTag = FirmwareUpdateFragment::class.java.simpleName
    var progressBar: ProgressBar? = null

    private var viewModel: SettingsBaseViewModel? = null

    var listener: UnicornCallbacks? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to an activity that does not implement UnicornCallbacks throws
        // IllegalStateException here, so the fragment can only be hosted by such an activity.
        listener = if (context is UnicornCallbacks) {
            context
        } else {
            throw IllegalStateException("Activity must implement fragment's callbacks.")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_updating_firmware, container, false)
        (activity as? UnicornSettingsActivity)?.supportActionBar?.title = getString(R.string.setup)
        (activity as? UnicornSettingsActivity)?.let {
            it.showExitOption = true
            // The exit flag is set first so that the rebuilt options menu reflects it.
            it.invalidateOptionsMenu()
        }
        progressBar = view?.findViewById(R.id.progress_bar)
        val textViewDescription = view?.findViewById<TCTextView>(R.id.description)
        val textViewTitle = view?.findViewById<TCTextView>(R.id.title)
        // Scoped to the activity, so fragments of the same activity share this instance and it
        // outlives this fragment's view. The cast below matches the class it was requested as.
        viewModel = ViewModelProvider(requireActivity()).get(FirmwareUpdateViewModel::class.java)
        val firmwareUpdateViewModel = viewModel as FirmwareUpdateViewModel
        // The status check runs on the IO dispatcher, off the main thread; its outcome reaches
        // this screen only through updateResult.
        CoroutineScope(Dispatchers.IO).launch {
            firmwareUpdateViewModel.checkFirmwareUpdateStatus()
        }

        // Any emission hides the bar whatever its content, and nothing here shows the bar again.
        CamerasManager.cameraLiveData.observe(viewLifecycleOwner) {
            progressBar?.visibility = View.GONE
        }
        (viewModel as? FirmwareUpdateViewModel)?.updateResult?.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                listener?.onFirmwareUpdated()
            }
        }
        return view
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
