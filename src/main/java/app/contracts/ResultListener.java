/*
 * Callback that receives a device type and whether the operation succeeded.
 */
package app.contracts;

import app.home.callbacks.DeviceType;

public interface ResultListener {
    void onResult(DeviceType type, boolean isSuccess);
}
