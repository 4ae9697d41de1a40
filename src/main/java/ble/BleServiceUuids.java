package ble;

import android.os.ParcelUuid;

import java.util.UUID;

public final class BleServiceUuids {
    /**
     * Always 0, assigned once in the static initializer below.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        UUID serviceUuid = UUID.fromString("0000c300-0000-1000-8000-00805f9b34fb");
        // Parcel wrapper of the service UUID; the instance is not kept
        new ParcelUuid(serviceUuid);
    }
}
