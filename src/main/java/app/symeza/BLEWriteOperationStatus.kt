/*
 * Pairs a BLE operation mode with a boolean status for it.
 */
package app.symeza

import ble.pairing.BleOperationMode

data class BLEWriteOperationStatus(val operation: BleOperationMode, val status: Boolean)
