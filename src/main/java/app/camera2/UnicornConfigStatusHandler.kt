/*
 * Maps a configuration fetch status to a true or false ProvisionStatusCallback call, logging each
 * status with its config id.
 */
package app.camera2

import logging.Logger2
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.ellefen.view.ProvisionStatusCallback

class UnicornConfigStatusHandler(
    private val configId: Int,
    private val callback: ProvisionStatusCallback
) : (Any?) -> Unit {
    override fun invoke(resp: Any?) {
        // Throws unless resp is a non-null Result, and smart-casts it for the when.
        resp as Result<*>
        Logger2.debug(CamerasManager.TAG, "[Configuration] observableUnicornDeviceConfigFetchStatus: $resp for $configId")
        when (resp) {
            is Result.Success<*> -> {
                callback(true)
            }
            is Result.Error -> {
                callback(false)
            }
            else -> {
                // A status that is neither success nor error is only logged, and the callback is
                // not called.
                Logger2.debug(CamerasManager.TAG, "[Configuration] observableUnicornDeviceConfigFetchStatus: $resp for $configId")
            }
        }
    }
}
