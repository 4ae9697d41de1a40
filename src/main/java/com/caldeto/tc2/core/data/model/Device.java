/*
 * Holds one device as Gson reads it from JSON: id, name, class id, serial number, flags and a
 * partition authority list. The flags exist in two forms, the raw JSON string and a DeviceFlags
 * object. getDeviceFlags builds the object from the string on its first call and caches it in the
 * object field.
 */
package com.caldeto.tc2.core.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Device {

	@SerializedName("DeviceID")
	private long deviceID;

	@SerializedName("DeviceName")
	private String deviceName;

	@SerializedName("DeviceClassID")
	private int deviceClassID;

	@SerializedName("DeviceSerialNumber")
	private String deviceSerialNumber;
	
	/**
	 * Holds the raw "DeviceFlags" value. deviceFlags below is read from it when first asked for.
	 */
	@SerializedName("DeviceFlags")
	private String deviceFlagsString;
	
	/**
	 * No SerializedName, so Gson maps it only from a JSON key named deviceFlags by its field name.
	 * Otherwise it stays null until getDeviceFlags or setDeviceFlags sets it.
	 */
	private DeviceFlags deviceFlags;

    /**
     * Also lacks SerializedName, so it maps to the JSON key PartitionAuthorityList by field name,
     * or is set through the setter.
     */
    private ArrayList<PartitionAuthority> PartitionAuthorityList;
    
	/**
	 * Sets the flags object directly and leaves deviceFlagsString and PartitionAuthorityList null.
	 */
	public Device(long deviceID, String deviceName, int deviceClassID,
	              String deviceSerialNumber, DeviceFlags deviceFlags) {
		this.deviceID = deviceID;
		this.deviceName = deviceName;
		this.deviceClassID = deviceClassID;
		this.deviceSerialNumber = deviceSerialNumber;
		this.deviceFlags = deviceFlags;
	}

	public int getDeviceClassID() {
		return deviceClassID;
	}

	public DeviceFlags getDeviceFlags() {
		// An object already cached or set through setDeviceFlags is returned as is, without
		// looking at the string. With both null the result is null.
		if (deviceFlags == null && deviceFlagsString != null) deviceFlags = DeviceFlags.parse(deviceFlagsString);
		return deviceFlags;
	}

	public String getDeviceFlagsString(){
		return deviceFlagsString;
	}

	public long getDeviceID() {
		return deviceID;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public String getDeviceSerialNumber() {
		return deviceSerialNumber;
	}

	public ArrayList<PartitionAuthority> getPartitionAuthorityList() {
		return PartitionAuthorityList;
	}

	public void setDeviceClassID(int deviceClassID) {
		this.deviceClassID = deviceClassID;
	}

	public void setDeviceFlags(DeviceFlags deviceFlags) {
		this.deviceFlags = deviceFlags;
	}

	public void setDeviceID(long deviceID) {
		this.deviceID = deviceID;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public void setDeviceSerialNumber(String deviceSerialNumber) {
		this.deviceSerialNumber = deviceSerialNumber;
	}

	public void setPartitionAuthorityList(
			ArrayList<PartitionAuthority> partitionAuthorityList) {
		PartitionAuthorityList = partitionAuthorityList;
	}

	@Override
	public String toString() {
		return "Device{" +
				"deviceID=" + deviceID +
				", deviceName='" + deviceName + '\'' +
				", deviceClassID=" + deviceClassID +
				", deviceSerialNumber='" + deviceSerialNumber + '\'' +
				", deviceFlags=" + deviceFlags +
				", deviceFlagsString='" + deviceFlagsString + '\'' +
				", PartitionAuthorityList=" + PartitionAuthorityList +
				'}';
	}
	
	/**
	 * Device type constants: 1 for a lock, 2 for a security device.
	 */
	public final class DeviceType {
		public static final int DEVICE_TYPE_LOCK			= 1;

		public static final int DEVICE_TYPE_SECURITY		= 2;
	}
}
