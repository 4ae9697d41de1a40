/*
 * Callback contract for BLE link events: characteristic changes, reads and writes,
 * connection-state changes, RSSI readings, scan results and discovered services, each passed with
 * the UUID or values involved. Both default methods only forward to abstract ones, so implementers
 * receive those events through onConnectionStateChanged and onServiceFound.
 */
package app.ble;

import android.bluetooth.BluetoothGattService;

import com.caldeto.tc2.ble.BleDevice;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public interface BleEventListener {
    void onCharacteristicChanged2(UUID uuid, byte[] value);

    void onCharacteristicRead(UUID uuid);

    /**
     * Implementers may throw NoSuchAlgorithmException from this write callback, so every caller
     * must catch or declare it.
     */
    void onCharacteristicWritten(UUID uuid, byte[] value) throws
            NoSuchAlgorithmException;

    void onConnectionStateChanged(ConnectionState connectionState);

    void onRssiRead(int rssi);

    void onScanResults(ArrayList<BleDevice> results);

    void onServiceFound(UUID uuid);

    void onServicesDiscovered(List<BluetoothGattService> services);

    /**
     * The controller's name for onConnectionStateChanged.
     */
    default void onConnectionState(ConnectionState connectionState) {
        onConnectionStateChanged(connectionState);
    }

    /**
     * The controller's name for a finished write, which implementers handle in onServiceFound.
     */
    default void onWriteComplete(UUID uuid) {
        onServiceFound(uuid);
    }
}
