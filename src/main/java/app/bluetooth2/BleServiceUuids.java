/*
 * Exposes one service UUID, wrapped as a ParcelUuid, in a one-element array.
 */
package app.bluetooth2;

import android.os.ParcelUuid;

import java.util.UUID;

public final class BleServiceUuids {
    public static final ParcelUuid[] SERVICE_UUIDS = {new ParcelUuid(UUID.fromString("0000c300-0000-1000-8000-00805f9b34fb"))};
}
