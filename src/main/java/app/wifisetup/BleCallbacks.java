/*
 * Listener for a BLE Wi-Fi setup flow, with separate methods for scan start, power changes, found
 * devices, connection state, listed Wi-Fi networks, discovered services and characteristic
 * updates.
 */
package app.wifisetup;


import com.caldeto.tc2.ble.BleDevice;
import com.caldeto.tc2.wifisetup.model.RawWiFiNetwork;

import ble.pairing.BleConnectionState;
import ble.pairing.BleErrorCode;
import ble.pairing.BleOperationMode;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public interface BleCallbacks {

    void onScanStarted();

    void onStatusChanged(BleErrorCode errorCode);

    void onPowerChanged(boolean status);

    void onBleDevicesFound(List<BleDevice> scannedDevices);

    void onConnectionStateChanged(BleOperationMode mode, BleConnectionState status);

    void onDevicesListed(ArrayList<RawWiFiNetwork> selectedDevices);

    void onServiceDiscovered(UUID serviceUuid, BleOperationMode mode);

    void onCharacteristicChanged(int successOpCountLeft, UUID uuid, byte[] byteArray);

    /** A BLE operation failed (onStatusChanged), as the outdoor Wi-Fi screen reports it. */
    default void onBleError(BleErrorCode errorCode) {
        // An implementer that overrides only onStatusChanged also receives onBleError calls;
        // overriding onBleError instead stops them reaching onStatusChanged.
        onStatusChanged(errorCode);
    }
}
