/*
 * Posts Loading, then fetches firmware update details and posts them as a Success on the owning
 * CameraInfoViewModel's result, logging the status in between.
 */
package app.camera.settings

import logging.Logger2
import app.camera2.CamerasManager
import com.caldeto.tc2.core.data.model.Result

internal class FirmwareUpdateFetcher(private val owner: CameraInfoViewModel) {
    suspend fun fetch() {
        owner.result.postValue(Result.Loading)
        val status = CamerasManager.getFirmwareUpdateDetails()
        Logger2.debug(CameraInfoViewModel.Companion.TAG, "Firmware update availability:${status}")
        owner.result.postValue(Result.Success(status))
    }
}
