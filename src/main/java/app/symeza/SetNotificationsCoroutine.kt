/*
 * Waits timeout milliseconds, then sets notification for one BLE characteristic to the data flag.
 * It records the outcome in connectionFlag and reports it to listener through onPowerChanged. When
 * the call succeeds for UUID_B834_ALT, it continues with sendM1Message using the same timeout.
 */
package app.symeza

import app.ble2.BleUuids
import app.logging.Logger2
import java.util.UUID

suspend fun BleNetworkLogic.setNotificationsCoroutine(timeout: Int, data: Boolean, uuid: UUID) {
    kotlinx.coroutines.delay(timeout.toLong())
    // bleManager must be non-null here, or this throws NullPointerException.
    if (!bleManager!!.setNotification(uuid, data)) {
        Logger2.log("g", "Error setting characteristic notification for $uuid")
        connectionFlag = false
        listener?.onPowerChanged(false)
    } else {
        Logger2.log("g", "Notification set for $uuid")
        connectionFlag = true
        listener?.onPowerChanged(true)
        if (uuid == BleUuids.UUID_B834_ALT) {
            sendM1Message(timeout)
        }
    }
}
