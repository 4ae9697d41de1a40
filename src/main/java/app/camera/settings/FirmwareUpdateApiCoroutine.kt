/*
 * Marks results as loading, awaits the firmware update details from CamerasManager, then publishes
 * them wrapped in Result.Success and logs them.
 */
package app.camera.settings

import com.caldeto.tc2.core.data.model.Result
import logging.Logger2
import app.camera2.CamerasManager

internal suspend fun FirmwareUpdateViewModel.makeFirmwareUpdateApicall() {
        results.value = Result.Loading
        val response =
            CamerasManager.postFirmwareUpdateDetails()
        results.value = Result.Success(response)
        Logger2.log(tag, "result:$response")
    }
