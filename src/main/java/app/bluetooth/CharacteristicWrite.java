/*
 * Write request pairing a GATT characteristic with its bytes; the given array is kept by
 * reference, not copied.
 */
package app.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;

public final class CharacteristicWrite extends CharacteristicOperation {

    public final byte[] value;

    public CharacteristicWrite(BluetoothGattCharacteristic characteristic, byte[] value) {
        super();
        this.characteristic = characteristic;
        this.value = value;
    }
}
