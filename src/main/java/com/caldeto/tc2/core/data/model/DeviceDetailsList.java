/*
 * Gson target pairing one device id with its partition authority list. No setter or constructor
 * sets the fields, so values arrive through deserialization.
 */
package com.caldeto.tc2.core.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DeviceDetailsList {
	@SerializedName("DeviceID")
	private long deviceID;

	@SerializedName("PartitionAuthorityList")
	private ArrayList<PartitionAuthority> partitionAuthorityList;

	public long getDeviceID() {
		return deviceID;
	}

	public ArrayList<PartitionAuthority> getPartitionAuthorityList() {
		return partitionAuthorityList;
	}

}
