package app.symeza

import app.ble2.BleUuids
import com.caldeto.tc2.core.data.model.Result
import app.common.ZoneStatusUtils
import ble.pairing.BleCrypto
import java.util.UUID
import logging.Logger2
import enrolment.EthernetSecurityInfo
import enrolment.EthernetConnectionInfo
import enrolment.WifiConnectionInfo
import settings.AppSettings

/**
 * Decrypts an incoming BLE characteristic-read payload and routes the plain-text
 * result to the appropriate shared-flow result type based on [characteristicUuid].
 */
class BleReadEventHandler(
    private val payload: ByteArray,
    private val characteristicUuid: UUID,
    private val repository: CameraEnrolmentRepository,
) {

    /**
     * Decrypts [payload], deserialises it into the matching model class, and
     * emits it on the shared flow. Unknown characteristic UUIDs are silently
     * ignored (no emission).
     */
    suspend fun handleReadEvent() {
        // The payload is always decrypted with the stored AES key and read as UTF-8, even when its
        // UUID is not one handled below.
        val decrypted = BleCrypto.decryptAes128bitFor(AppSettings.getInstance().aesKey, payload)
        val value = String(decrypted, Charsets.UTF_8)

        val tag = CameraEnrolmentRepository.DEFAULT_CODE
        Logger2.d("d", "parsed to String: $value")

        // Each characteristic UUID maps to exactly one model class. A payload that fails to parse
        // yields null and emits nothing.
        when (characteristicUuid) {
            BleUuids.UUID_B803 -> {
                val wifiRes = ZoneStatusUtils.createForClass(WifiConnectionInfo::class.java, value)
                Logger2.d("d", "wifiRes: $wifiRes")
                wifiRes?.let { repository.resultFlow.emit(Result.Success(it)) }
            }
            BleUuids.UUID_B802 -> {
                val ethRes = ZoneStatusUtils.createForClass(EthernetConnectionInfo::class.java, value)
                Logger2.d("d", "ethRes: $ethRes")
                ethRes?.let { repository.resultFlow.emit(Result.Success(it)) }
            }
            BleUuids.UUID_B806 -> {
                val ethRes = ZoneStatusUtils.createForClass(EthernetSecurityInfo::class.java, value)
                Logger2.d("d", "ethRes: $ethRes")
                ethRes?.let { repository.resultFlow.emit(Result.Success(it)) }
            }
            else -> {}
        }
    }
}
