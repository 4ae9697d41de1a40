/*
 * Pairs a BLE operation mode with a connection state as a value object; equality and hashing use
 * both fields.
 */
package app.symeza;

import ble.pairing.BleConnectionState;
import ble.pairing.BleOperationMode;

public final class BleConnectionStatus {
  public final BleOperationMode mode;
  public final BleConnectionState status;

  public BleConnectionStatus(BleOperationMode mode, BleConnectionState status) {
    this.mode = mode;
    this.status = status;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BleConnectionStatus)) return false;
    BleConnectionStatus other = (BleConnectionStatus) o;
    // Fields are compared with ==, not equals(), so two statuses are equal only when they hold the
    // same instances or both nulls.
    if (!(mode == other.mode)) return false;
    if (!(status == other.status)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // A null field counts as 0; e.g. both null gives 31 * 0 + 0 = 0.
    int result = mode != null ? mode.hashCode() : 0;
    result = 31 * result + (status != null ? status.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "BLEConnectionStatus(mode=" + mode + ", status=" + status + ")";
  }
}
