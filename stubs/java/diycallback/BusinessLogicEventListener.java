// Stand-in for the partner camera BLE set-up SDK's event listener: it receives the results
// (a count) and error codes of the set-up steps, like a BleEventListener.
package diycallback;

import app.ble.callback.BleEventListener;

public interface BusinessLogicEventListener extends BleEventListener {
}
