/*
 * Sends the zone request to the camera and, on success, stores the edited zones back into the
 * shared configuration after offsetting them. Success and error each log a
 * MOTION_AREA_DETECTION_SETTINGS event keyed by the device id text, or by an empty string without
 * a configuration. Any other result is only logged locally. Whatever the outcome, the fragment's
 * progress dialog is dismissed and its activity finished.
 */
package app.unicorn.settings

import androidx.biometric.SoapValues
import api.request.GenericOperationRequest
import app.camera2.CamerasManager
import logging.Logger
import app.logging.KibanaLogManager
import app.model2.DetectionZone
import com.caldeto.tc2.core.data.model.Result
import kotlin.jvm.internal.Ref
import unicorn.util.UnicornUtils

suspend fun saveMotionAreas(
    viewModel: GenericOperationRequest,
    areaListRef: Ref.ObjectRef<ArrayList<DetectionZone>>,
    fragment: UnicornMotionAdjustAreasFragment,
) {

    val result = CamerasManager.controlCamera(
        viewModel
    )
    when (result) {
        is Result.Success -> {
            CamerasManager.unicornConfiguration?.let {
                // Zones are replaced only after the camera accepts the request, so a failed save
                // leaves the stored zones as they were.
                it.zones = UnicornUtils.offsetZones(areaListRef.element)
            }

            KibanaLogManager.logSuccessWithDefaults(
                "MOTION_AREA_DETECTION_SETTINGS",
                CamerasManager.unicornConfiguration?.let {
                    SoapValues.textOf(it.deviceId)
                } ?: ""
            )
        }
        is Result.Error -> {
            // An error result is always reported as FAILED_NETWORK_ERROR, whatever its cause.
            KibanaLogManager.logEventWithDefaults(
                "MOTION_AREA_DETECTION_SETTINGS",
                CamerasManager.unicornConfiguration?.let {
                    SoapValues.textOf(it.deviceId)
                } ?: "", "FAILED_NETWORK_ERROR"
            )
        }
        else -> Logger.log(
            UnicornMotionAdjustAreasFragment.TAG,
            "Unecpected Result received"
        )
    }

    // Runs after every branch, so the screen closes even when the save failed.
    fragment.dismissProgressDialog()
    fragment.activity?.finish()
}
