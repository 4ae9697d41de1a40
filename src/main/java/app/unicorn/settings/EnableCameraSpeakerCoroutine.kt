/*
 * Sends a camera speaker operation and acts on its result: success schedules a configuration
 * refetch, and any other result hides the speaker controls and offers a retry dialog.
 */
package app.unicorn.settings

import android.view.View
import app.camera2.CamerasManager
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.video.unicorn.view.UnicornWatchLiveStreamFragment
import com.northstar.connect.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import api.request.GenericOperationRequest

suspend fun EnableCameraSpeakerCoroutine(mSpeakerRequest: GenericOperationRequest?, fragment: UnicornWatchLiveStreamFragment) {
    when (CamerasManager.performCameraOperation(mSpeakerRequest)) {
        is Result.Success -> {
            // Mode 1 selects the refetch branch of DeviceConfigFetchRunnable, which runs on the
            // fragment's main handler 20000 ms (20 s) later.
            fragment.mainHandler.postDelayed(DeviceConfigFetchRunnable(fragment, 1), 20000)
        }

        else -> {
            // Runs on MainScope, so the view changes happen on the main thread wherever the
            // suspend call resumed.
            MainScope().launch {
                fragment.speakerSidebarButton?.setVisibility(View.GONE)
                fragment.micProgressBarSidebar?.setVisibility(View.GONE)
                fragment.showStreamDialog(R.string.unexpected_error, R.string.msg_delete_error, R.string.retry) {
                    fragment.sendSpeakerVolumeRequest()
                }
            }
        }
    }
}
