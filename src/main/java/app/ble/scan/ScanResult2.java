/*
 * Mutable holder pairing a device list with a start index, a count and raw payload bytes.
 */
package app.ble.scan;

import com.caldeto.tc2.ble.BleDevice;

import java.util.List;

public final class ScanResult2 {
    public int startIndex;
    public int count;
    public List<? extends BleDevice> devices;
    public byte[] payload;
}
