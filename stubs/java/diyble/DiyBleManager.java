// Stand-in for the partner camera's BLE set-up manager (the camera device over Bluetooth LE, which
// cannot be had here). It keeps the listener it is given and answers every device operation with a
// failure, as the real manager does when no camera is in reach; stopping and releasing do nothing.
package diyble;

import com.caldeto.tc2.ble.BleDevice;
import com.caldeto.tc2.network.diy.model.wifi.Network;

import app.ble.callback.BleEventListener;

public final class DiyBleManager {

    /** Error code given to listeners: no camera device is reachable. */
    public static final int ERROR_NO_DEVICE = -1;

    public static final Companion Companion = new Companion();

    private static DiyBleManager instance;

    private BleEventListener eventListener;

    public static final class Companion {
        public DiyBleManager getInstance() {
            return DiyBleManager.getInstance();
        }
    }

    public static synchronized DiyBleManager getInstance() {
        if (instance == null) {
            instance = new DiyBleManager();
        }
        return instance;
    }

    public void setEventListener(BleEventListener listener) {
        eventListener = listener;
    }

    private void fail(BleEventListener listener) {
        BleEventListener target = listener != null ? listener : eventListener;
        if (target != null) {
            target.onFailure(ERROR_NO_DEVICE);
        }
    }

    public void startScan(BleEventListener listener) {
        fail(listener);
    }

    public void stopScan() {
    }

    public void connect(BleDevice device, BleEventListener listener) {
        fail(listener);
    }

    public void cancel() {
    }

    public void disconnect() {
    }

    public void authenticate() {
        fail(null);
    }

    public void readDevice(BleEventListener listener) {
        fail(listener);
    }

    public void readSoftware(BleEventListener listener) {
        fail(listener);
    }

    public void requestWifiList(BleEventListener listener) {
        fail(listener);
    }

    public void readWifiList(BleEventListener listener) {
        fail(listener);
    }

    public void readWifiStatus(BleEventListener listener) {
        fail(listener);
    }

    public void connectToWifi(Network network, BleEventListener listener) {
        fail(listener);
    }

    public void readCloudStatus(BleEventListener listener) {
        fail(listener);
    }

    public void stop() {
    }

    public void release() {
        eventListener = null;
    }
}
