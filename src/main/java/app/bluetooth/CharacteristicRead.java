/*
 * Read request for one GATT characteristic; it carries nothing beyond the characteristic itself.
 */
package app.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;

public final class CharacteristicRead extends CharacteristicOperation {
    public CharacteristicRead(BluetoothGattCharacteristic characteristic) {
        super();
        this.characteristic = characteristic;
    }
}
