/*
 * Adapts the shared camera setup screen to the settings network change. Back navigation returns to
 * the change-network settings screen. Scanning is limited to the BleUuids service UUIDs. A
 * non-empty scan result goes straight to selectMatchingCamera instead of the base handling.
 */
package app.unicorn.settings

import app.ble2.BleUuids
import app.symeza.BleNetworkLogic
import logging.Logger2
import com.caldeto.tc2.ble.BleDevice
import com.caldeto.tc2.video.unicorn.view.UnicornCameraSetup

class ChangeNetworkCameraSetup : UnicornCameraSetup() {



    override fun onBackButtonClicked() {
        navigateToScreen("SETTINGS_CHANGE_NETWORK")
    }

    override fun navigateBackNoCamera() {
        // Both calls are skipped when no BleNetworkLogic instance exists, and the listener is
        // cleared before pairing stops.
        BleNetworkLogic.holder.getInstance()?.listener = null
        BleNetworkLogic.holder.getInstance()?.stopBlePairing()
        onBackButtonClicked()
    }

    override fun setBleServiceUuids() {
        // Unlike the back path, this requires both the pairing instance and its scanner, and
        // throws if either is null.
        val blePairing = BleNetworkLogic.holder.getInstance()!!
        val serviceUuids = BleUuids.serviceUuids
        blePairing.bleScanner!!.serviceUuids = serviceUuids
    }

    override fun onBleDevicesFound(deviceLists: List<BleDevice>) {
        Logger2.log("i1", "onBleDeviceDisCovered list: " + deviceLists.size)
        if (deviceLists.isEmpty()) {
            // Only an empty list reaches the base class handling.
            super.onBleDevicesFound(deviceLists)
        } else {

            selectMatchingCamera(deviceLists)
        }
    }
}
