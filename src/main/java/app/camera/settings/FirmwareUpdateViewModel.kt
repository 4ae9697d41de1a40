package app.camera.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model2.UnicornTransactionResponse
import com.caldeto.tc2.core.data.model.Result
import com.northstar.connect.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The firmware update screen's model: starts the update of the requested camera
 * (CamerasManager.requestedUnicornCameraId) and publishes the server's answer.
 */
class FirmwareUpdateViewModel : SettingsBaseViewModel() {
    val tag: String = FirmwareUpdateViewModel::class.java.simpleName

    /** Loading, then the transaction of the update request. */
    val results = MutableLiveData<Result<UnicornTransactionResponse>>()

    val updateResult: LiveData<Result<UnicornTransactionResponse>>
        get() = results

    /** Sends the update request; the results are set on the main thread. */
    suspend fun checkFirmwareUpdateStatus() {
        withContext(Dispatchers.Main) {
            makeFirmwareUpdateApicall()
        }
    }

    override fun getTitleRes(): Int = R.string.updating_firmware

    override fun loadSettings() {}

    override fun updateSetting(position: Int, tag: Int) {}

    override fun getItemType(position: Int): Int = 0
}
