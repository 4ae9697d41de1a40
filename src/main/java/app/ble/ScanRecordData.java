/*
 * Holds the pieces of a scan record (UUID list, raw bytes, per-service data) and splits a byte
 * range into fixed-size UUIDs appended to a caller's list.
 */
package app.ble;

import android.os.ParcelUuid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ScanRecordData {
    public final List<ParcelUuid> uuids;
    public final byte[] bytes;
    public final Map<ParcelUuid, byte[]> serviceData;
    /** The names BleController reads: the same lists as uuids and bytes. */
    public final List<ParcelUuid> serviceUuids;
    public final byte[] manufacturerData;
    public static final int DEFAULT_FLAGS = 0;

    public ScanRecordData(ArrayList uuids, byte[] bytes, HashMap serviceData) {
        this.uuids = uuids;
        this.bytes = bytes;
        this.serviceData = serviceData;
        this.serviceUuids = this.uuids;
        this.manufacturerData = bytes;
    }

    public static void parseServiceUuids(byte[] data, int offset, int remaining, int uuidLength, ArrayList uuids) {
        parseUuids(data, offset, remaining, uuidLength, uuids);
    }

    /**
     * Copies uuidLength bytes at a time from offset, converts each chunk and advances until
     * remaining is no longer positive; for example remaining 4 with uuidLength 2 appends two
     * UUIDs. uuidLength must be 2, 4 or 16, because toParcelUuid rejects any other length.
     */
    public static void parseUuids(byte[] data, int offset, int remaining, int uuidLength, ArrayList uuids) {
        while (remaining > 0) {
            byte[] uuidBytes = new byte[uuidLength];
            System.arraycopy(data, offset, uuidBytes, 0, uuidLength);
            uuids.add(UuidUtils.toParcelUuid(uuidBytes));
            remaining -= uuidLength;
            offset += uuidLength;
        }
    }
}
