/*
 * Base for GATT characteristic operations; each subclass sets the characteristic it targets.
 */
package app.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;

public abstract class CharacteristicOperation {

    public BluetoothGattCharacteristic characteristic;
}
