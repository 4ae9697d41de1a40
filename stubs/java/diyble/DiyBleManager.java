// Stand-in for the partner camera SDK's BLE set-up manager (the SDK cannot be had here). It does its
// work with the app's own DIY pairing protocol, ble.pairing.BlePairingController (the camera's
// advertising service, its key exchange and PIN, firmware, QR code verdict and Wi-Fi reads), and
// hands that controller's events to the set-up step's listener as ScanResult2: 1033 the cameras
// found, 1034 a connection status (in startIndex), 1035 the camera's services found, and the
// controller's read actions (10 the camera's PIN, 11 its firmware, 12 the QR code verdict, 13 the
// phone's PIN read back, 14-16 networks and statuses) as count with their bytes as payload; its
// errors go to onFailure. The SDK's own token exchange after the PIN (authenticate) hands the app
// the paired camera (EdimaxCameraInfo) and reports to the app's handler.
package diyble;

import android.os.Handler;
import android.os.Looper;

import com.caldeto.tc2.ble.BleDevice;
import com.caldeto.tc2.network.diy.model.wifi.Network;

import java.util.List;

import app.ble.callback.BleEventListener;
import app.ble.callback.BleListener;
import app.ble.scan.ScanResult2;
import app.ble2.BleUuids;
import app.bluetooth2.BleServiceUuids;
import ble.pairing.BlePairingController;

public final class DiyBleManager {

    /** Error code given to listeners: the SDK's step is not in the app's protocol. */
    public static final int ERROR_NO_DEVICE = -1;

    public static final Companion Companion = new Companion();

    private static DiyBleManager instance;

    private BleEventListener eventListener;
    /** The camera connected to (its Bluetooth address), or null. */
    private String address;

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

    private static BlePairingController controller() {
        return BlePairingController.INSTANCE;
    }

    private static void report(BleEventListener listener, int count, int status, List<BleDevice> devices, byte[] payload) {
        ScanResult2 result = new ScanResult2();
        result.count = count;
        result.startIndex = status;
        result.devices = devices;
        result.payload = payload;
        listener.onResult(result);
    }

    /** The controller's events go to this listener from now on. */
    private void attach(BleEventListener listener) {
        eventListener = listener;
        controller().pairingView = new BleListener() {
            @Override
            public void onDataReceived(byte[] data, int code) {
                report(listener, code, 0, null, data);
            }

            @Override
            public void onDevicesFound(List<BleDevice> list) {
                report(listener, 1033, 0, list, null);
            }

            @Override
            public void onDisconnected() {
                // The controller's name for its services found.
                report(listener, 1035, 0, null, null);
            }

            @Override
            public void onError(int errorCode) {
                listener.onFailure(errorCode);
            }

            @Override
            public void onStatusChanged(int status) {
                report(listener, 1034, status, null, null);
            }
        };
    }

    /**
     * The QR code step's listener: the SDK then asks the camera for its verdict on the code (0xB813),
     * after the camera had time to read it.
     */
    public void setEventListener(BleEventListener listener) {
        attach(listener);
        new Handler(Looper.getMainLooper()).postDelayed(() -> controller().readCharacteristic(BleUuids.UUID_B813), 2000);
    }

    private void fail(BleEventListener listener) {
        BleEventListener target = listener != null ? listener : eventListener;
        if (target != null) {
            target.onFailure(ERROR_NO_DEVICE);
        }
    }

    /** Scans for the cameras advertising the set-up service; they are reported after the scan time. */
    public void startScan(BleEventListener listener) {
        attach(listener);
        controller().bleManager.setServiceUuids(BleServiceUuids.SERVICE_UUIDS);
        controller().startScan();
    }

    public void stopScan() {
        controller().bleManager.stopDiscovery();
    }

    /** Connects to the camera; a connection not made within 10 s is reported as a timeout. */
    public void connect(BleDevice device, BleEventListener listener) {
        attach(listener);
        BlePairingController controller = controller();
        controller.bleManager.reconnectTrials = 0;
        controller.bleManager.isPairingRequested = true;
        controller.bleManager.setDeviceAddress(device.address);
        address = device.address;
        controller.bleManager.connect();
        controller.state = 1;
        controller.mBleTimeoutHandler.postDelayed(controller.timeoutTask, 10000L);
    }

    public void cancel() {
        controller().reset();
    }

    public void disconnect() {
        controller().reset();
    }

    /**
     * The SDK's token exchange for the camera just paired: the camera (the set-up's device id, the name
     * the user gave, its model) with the access token it is enrolled with (its Bluetooth MAC), as
     * EdimaxCameraInfo; then success (2) on the app's handler, or failure (3) when no camera is paired.
     */
    public void authenticate(Handler result) {
        settings.AppSettings setup = settings.AppSettings.getInstance();
        cameradata.EdimaxCameraInfo camera = cameradata.EdimaxCameraInfo.getInstance();
        camera.deviceId = setup.deviceId;
        camera.deviceName = setup.cameraName;
        camera.modelCode = setup.modelCode;
        camera.accessToken = address;
        result.sendEmptyMessage(address != null ? 2 : 3);
    }

    /** The key exchange with the camera, which ends with its PIN (10). */
    public void readDevice(BleEventListener listener) {
        attach(listener);
        controller().readCharacteristic(BleUuids.UUID_B804);
    }

    /** The camera's firmware version (11). */
    public void readSoftware(BleEventListener listener) {
        attach(listener);
        controller().readCharacteristic(BleUuids.UUID_B801);
    }

    public void requestWifiList(BleEventListener listener) {
        attach(listener);
        controller().scanWifiNetworks(settings.AppSettings.getInstance().aesKey);
    }

    public void readWifiList(BleEventListener listener) {
        attach(listener);
        controller().readCharacteristic(BleUuids.UUID_B821);
    }

    public void readWifiStatus(BleEventListener listener) {
        attach(listener);
        controller().readCharacteristic(BleUuids.UUID_B811);
    }

    public void connectToWifi(Network network, BleEventListener listener) {
        fail(listener);
    }

    public void readCloudStatus(BleEventListener listener) {
        attach(listener);
        controller().readCharacteristic(BleUuids.UUID_B812);
    }

    public void stop() {
        controller().reset();
    }

    public void release() {
        eventListener = null;
        controller().pairingView = null;
    }
}
