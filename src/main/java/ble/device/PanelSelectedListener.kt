package ble.device

import com.caldeto.tc2.ble.BleDevice

/**
 * Told which panel the user picked from the list of panels found over Bluetooth.
 */
interface PanelSelectedListener {
    fun onDeviceSelected(selectedBleDevice: BleDevice)
}
