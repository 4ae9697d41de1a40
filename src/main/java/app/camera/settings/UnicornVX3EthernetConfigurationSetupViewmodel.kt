/*
 * Holds Ethernet details for a camera setup and relays BLE write results to a completion callback.
 * On creation it starts collecting CameraEnrolmentRepository's resultFlow on the main thread. Each
 * Success carrying a BLEWriteOperationStatus invokes bleCompletionHandler with its status, so the
 * handler must be assigned before the first such result arrives. onCleared cancels this
 * collection.
 */
package app.camera.settings

import androidx.lifecycle.ViewModel
import app.symeza.BLEWriteOperationStatus
import app.symeza.CameraEnrolmentRepository
import com.caldeto.tc2.core.data.model.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

open class UnicornVX3EthernetConfigurationSetupViewmodel(ethernetDetails: EthernetDetails) : ViewModel() {
    val ethernetDetails: EthernetDetails
    /**
     * Invoking this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var bleCompletionHandler: ((Boolean)->Unit)
    val bleHelper: CameraEnrolmentRepository = CameraEnrolmentRepository()
    val setupJob: Job?


    init {
        this.ethernetDetails = ethernetDetails
        setupJob = CoroutineScope(Dispatchers.Default).launch(Dispatchers.Main) {
            bleHelper.resultFlow.collect {
                when(it) {
                    is Result.Success<*> -> {
                        // The safe cast quietly skips Success values of any other type.
                        val bleStatus = it.data as? BLEWriteOperationStatus
                        bleStatus?.apply {
                            bleCompletionHandler.invoke(this.status)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onCleared() {
        // The scope is created standalone rather than tied to the ViewModel, so this cancel is
        // what stops the collect loop.
        setupJob?.cancel(CancellationException("ViewModel is getting cleared"))
    }

}
