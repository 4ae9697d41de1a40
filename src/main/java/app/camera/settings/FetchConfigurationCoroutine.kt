/*
 * Confirms a video orientation change by fetching the device configuration and checking that its
 * rotate value equals the view model's savedRotated. It then writes that value into the cached
 * configuration and requests a snapshot from the camera. The outcome is reported on the
 * VideoOrientationViewModel's result. Failure sets an Error right away, while a successful
 * snapshot clears result after a delay through the view model's handler.
 */
package app.camera.settings

import com.caldeto.tc2.core.data.model.Result
import logging.Logger2
import app.camera2.CamerasManager
import device.config.ValueConfig
import api.request.DeviceConfigurationRequest
import api.request.GenericOperationRequest

internal class FetchConfigurationCoroutine(private val viewModel: VideoOrientationViewModel) {
  fun invokeSuspend() {
    // The request is keyed by the cached configuration's device id. With no cached
    // configuration nothing is fetched and result is left as it was.
    val deviceIdRequest = CamerasManager.getUnicornConfiguration()?.deviceId?.let {
      DeviceConfigurationRequest(it)
    }
    if (deviceIdRequest != null) {
      val orientationViewModel = viewModel
      val result = CamerasManager.fetchDeviceConfig(deviceIdRequest)
      if (result is Result.Success) {
        val updatedUnicornConfig = result.data
        // A missing configuration, missing video section or different rotate value all count as
        // not updated.
        if (updatedUnicornConfig != null && updatedUnicornConfig.video != null && updatedUnicornConfig.video?.rotate == orientationViewModel.savedRotated) {
          Logger2.d(
            VideoOrientationViewModel.TAG,
            "Video Orientation details updated, now call snapshot api"
          )
          val unicornConfigurationForSnapshot = CamerasManager.getUnicornConfiguration()
          // If the cached configuration is gone by now, the method returns without changing
          // result.
          if (unicornConfigurationForSnapshot != null) {
            // model2 is the cached configuration object itself, so setting rotate updates the
            // cache in place.
            val model2 = unicornConfigurationForSnapshot

            // At this point we know updatedUnicornConfig.video?.rotate == orientationViewModel.savedRotated
            model2.video?.rotate = orientationViewModel.savedRotated

            // The snapshot request uses the same device id.
            val deviceId = model2.deviceId
            Logger2.d(
              VideoOrientationViewModel.TAG,
              "requestSnapshot for deviceId = $deviceId"
            )

            if (CamerasManager.requestSnapshot(
                GenericOperationRequest(
                  1058,
                  ValueConfig("snapshot"),
                  "home.do.clipcapture",
                  deviceId.toString()
                )
              ) is Result.Success
            ) {
              Logger2.d(
                VideoOrientationViewModel.TAG,
                "requestSnapshot api success"
              )
              // result is reset to null 30000 ms (30 seconds) after the snapshot request succeeds.
              orientationViewModel.handler.postDelayed({
                orientationViewModel.result.value = null
              }, 30000)
            } else {
              Logger2.d(VideoOrientationViewModel.TAG, "requestSnapshot api failed")
              orientationViewModel.result.value = Result.Error(Exception())
            }
          }
          return
        } else {
          Logger2.d(VideoOrientationViewModel.TAG, "Video Orientation did not update")
          orientationViewModel.result.value = Result.Error(Exception())
          return
        }
      }

      // Reached only when the fetch did not return Success.
      orientationViewModel.result.value = Result.Error(Exception())
      return
    } else {
      Logger2.d(VideoOrientationViewModel.TAG, "device id is null")
    }
  }
}
