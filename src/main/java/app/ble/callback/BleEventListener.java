/*
 * Receives either a scan failure code or a ScanResult2 from scanning.
 */
package app.ble.callback;

import app.ble.scan.ScanResult2;

public interface BleEventListener {
    void onFailure(int errorCode);

    void onResult(ScanResult2 scanResult2);
}
