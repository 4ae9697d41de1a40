/*
 * Checks a camera through CamerasManager and reacts on the fragment. On success it schedules the
 * microphone to be turned off. On any other result it clears the progress indicators, refreshes
 * the volume icons and offers a retry dialog.
 */
package app.unicorn.settings

import android.view.View
import api.request.GenericOperationRequest
import app.camera2.CamerasManager
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.video.unicorn.view.UnicornWatchLiveStreamFragment
import com.northstar.connect.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class EnableMicrophoneCoroutine(val camera: GenericOperationRequest,
                                val fragment: UnicornWatchLiveStreamFragment) {

    fun run() {
        when {
            CamerasManager.checkCamera(camera) is Result.Success -> {
                // postDelayed takes milliseconds, so disableMicrophone runs 20 seconds after a
                // successful check.
                fragment.mainHandler.postDelayed({ fragment.disableMicrophone() }, 20000L)
            }
            else -> {
                // MainScope dispatches on the main thread, so these view changes happen there even
                // if run() is called from another thread.
                MainScope().launch {
                    fragment.progressBar?.visibility = View.GONE
                    fragment.progressBarSidebar?.visibility = View.GONE
                    fragment.updateVolumeIcons()
                    fragment.showStreamDialog(R.string.unexpected_error,
                        R.string.msg_delete_error,
                        R.string.retry,
                        {
                            // Retry resends the mic volume request instead of rerunning this
                            // camera check.
                            fragment.sendMicVolumeRequest()
                        }
                    )
                }
            }
        }
    }

}
