/*
 * Callbacks for a BLE link: received bytes with a code, found devices, disconnection, errors,
 * status changes.
 */
package app.ble.callback;

import com.caldeto.tc2.ble.BleDevice;

import java.util.List;

public interface BleListener {
    void onDataReceived(byte[] data, int code);

    void onDevicesFound(List<BleDevice> list);

    void onDisconnected();

    void onError(int errorCode);

    void onStatusChanged(int status);
}
