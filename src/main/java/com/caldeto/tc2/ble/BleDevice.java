/*
 * Holds one scanned Bluetooth LE device (the platform device handle, its name, address, alias,
 * signal strength and raw scan record) and can be written to and rebuilt from a Parcel. Two
 * instances are equal when their addresses match ignoring case, so collections that use equals
 * treat repeated scan results for one address as one device.
 */
package com.caldeto.tc2.ble;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

public class BleDevice implements Parcelable {

    public final BluetoothDevice device;
    /**
     * Unlike the identity fields this is not final, so it and rssi can be overwritten on an
     * existing instance while name, address and alias stay fixed.
     */
    public byte[] scanRecord;

    public int rssi;

    public final String name;
    public final String address;
    public final String alias;

    /** The advertised name (name), as the camera setup screen reads it; may be null. */
    public String getDeviceName() {
        return name;
    }

    public BleDevice(BluetoothDevice device, String name, String address, String alias, int rssi, byte[] scanRecord) {
        this.device = device;
        this.name = name;
        this.address = address;
        this.alias = alias;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        // Only the address decides equality; the device handle, name, alias, rssi and scan record
        // are ignored.
        if (object == null) {
            return false;
        } else if (object instanceof BleDevice) {
            final BleDevice other = (BleDevice) object;
            return other.address.equalsIgnoreCase(address);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return address.hashCode();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This order is the parcel layout: device, name, address, rssi, alias, scanRecord. CREATOR
        // reads it back in the same sequence, so reordering one side means changing the other.
        out.writeParcelable(device, flags);
        out.writeString(name);
        out.writeString(address);
        out.writeInt(rssi);
        out.writeString(alias);
        out.writeByteArray(scanRecord);
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel in) {
            BluetoothDevice device = in.readParcelable(BluetoothDevice.class.getClassLoader());
            String name = in.readString();
            String address = in.readString();
            int rssi = in.readInt();
            String alias = in.readString();
            // createByteArray returns null when a null array was written, so a null scanRecord
            // comes back as null.
            byte[] scanRecord = in.createByteArray();
            return new BleDevice(device, name, address, alias, rssi, scanRecord);
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };
}
