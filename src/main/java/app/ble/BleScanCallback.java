/*
 * Abstract scan-callback base that adds nothing to Android's ScanCallback.
 */
package app.ble;

import android.bluetooth.le.ScanCallback;

public abstract class BleScanCallback extends ScanCallback {
}
