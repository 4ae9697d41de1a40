package app.wifisetup

import app.ble2.BleUuids
import logging.Logger2

import java.util.UUID

/**
 * Sets the notification for the characteristic and reports the result to the listener.
 * For [BleUuids.UUID_B834_ALT] the M1 message is sent afterwards.
 */
suspend fun setNotifications(deviceAddress: Int, logic: BleManager, characteristic: UUID, enable: Boolean) {
    kotlinx.coroutines.delay(deviceAddress.toLong())
    // If bleClient is null this throws before the listener hears anything.
    val isSet = logic.bleClient.setNotification(characteristic, enable)

    if (!isSet) {
        Logger2.log("b", "[BLE] Error setting characteristic notification for $characteristic")
        logic.listener?.onPowerChanged(false)
    } else {
        Logger2.log("b", "[BLE] Notification set for $characteristic")
        logic.listener?.onPowerChanged(true)

        // This also runs when enable is false, as long as the call succeeded.
        if (characteristic == BleUuids.UUID_B834_ALT) {
            BleManager.sendM1MessageForVersion2(logic, deviceAddress)
        }
    }
}
