/*
 * Follows the result of a start camera control request on the firmware update screen and logs
 * every state. Loading shows the progress bar. Only a success that carries a
 * UnicornTransactionResponse tells the listener "started"; other success data and errors are only
 * logged. Nothing runs without a fragment context.
 */
package app.unicorn.settings

import android.view.View
import logging.Logger2
import app.model2.UnicornTransactionResponse
import com.caldeto.tc2.core.data.model.Result

class StartCameraControlResultHandler(val fragment: FirmwareUpdateFragment) : Function1<Any?,Unit> {
    override fun invoke(result: Any?) {
        fragment.context?.let { it ->
            Logger2.logA(fragment.logTag, "status:$result")
            if (result is Result.Loading) {
                fragment.progressBar?.visibility = View.VISIBLE
            } else if (result is Result.Success<*>) {
                val data = (result as Result.Success<*>?)!!.data
                Logger2.logA(fragment.logTag, "data:$data")
                if (data is UnicornTransactionResponse) {
                    Logger2.logA(fragment.logTag, "UnicornCameraControlResponse:" + data.data)
                    fragment.listener?.onDeviceName("started")
                } else {
                    Logger2.logA(fragment.logTag, "Error:$data")
                }
            } else if (result is Result.Error) {
                Logger2.logA(fragment.logTag, "Result.Error}")
            }
        }
        }
}
