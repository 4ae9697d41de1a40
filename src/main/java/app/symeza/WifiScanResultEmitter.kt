package app.symeza

import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.wifisetup.model.RawWiFiNetwork
import logging.Logger2
import app.logging.KibanaLogManager
import settings.AppSettings

/**
 * Emits Wi-Fi scan results into the camera enrolment repository's result flow.
 */
class WifiScanResultEmitter(
    private val wifiNetworks: List<RawWiFiNetwork>,
    private val repository: CameraEnrolmentRepository,
) {

    /**
     * Wraps the scanned networks in a [BleAvailableWifiList], emits it to
     * downstream collectors as a successful result and logs the scan event.
     */
    suspend fun emitResult() {
        val tag = CameraEnrolmentRepository.DEFAULT_CODE

        Logger2.d("d", "rawWifiNetworkList: $wifiNetworks")

        val availableWifiList = BleAvailableWifiList(wifiNetworks)
        // emit may suspend, so the scan event is logged only after the result has been handed to
        // the flow.
        repository.resultFlow.emit(Result.Success(availableWifiList))

        KibanaLogManager.logSuccessWithDefaults(
            "BT_COMMUNICATION_WiFi_SCAN",
            AppSettings.getInstance()?.deviceSerial.orEmpty()
        )
    }
}
