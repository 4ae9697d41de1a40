/*
 * Mutable holder for automation device data: account and device ids, serial number and text,
 * several capacities and a status limit, two flags, and a map of automation devices keyed by long
 * id. Every field starts at its Java default (0, false or null) and is filled through setters.
 * Getters return values exactly as stored, so the device map is shared with whoever set it, not
 * copied. The no-argument constructor fixes code 1002, and the other lets the same shape serve a
 * caller-chosen code.
 */
package com.caldeto.tc2.core.data.model.response.automation;

import android.util.LongSparseArray;

import com.caldeto.tc2.automation.common.data.model.AutomationDevice;
import com.caldeto.tc2.core.data.model.BaseResponseModel;

public class AutomationDeviceResponse extends BaseResponseModel {

	private long mAccountID;

    private int mAutomationStatusLimit;

    private boolean mCommunicationState;

    private int mDeviceCapacityPerScene;

	private long mDeviceID;

	/**
	 * Null until setDeviceList runs. LongSparseArray maps primitive long keys without boxing them.
	 */
	private LongSparseArray<AutomationDevice> mDeviceList;

	private long mDeviceSerialNumber;

	private String mDeviceSerialText;

    private int mLockCapacity;

    private int mSceneCapacity;

    private int mSwitchCapacity;

    private boolean mSyncDeviceFlag;

    private int mThermostatCapacity;

	/**
	 * Fixes code 1002, and each field keeps its default until its setter is called.
	 */
	public AutomationDeviceResponse() {
		super(1002);
	}

	public AutomationDeviceResponse(int requestType) {
		super(requestType);
	}

	public long getAccountID() {
		return mAccountID;
	}

	public int getAutomationStatusLimit() {
		return mAutomationStatusLimit;
	}

	public int getDeviceCapacityPerScene() {
		return mDeviceCapacityPerScene;
	}

	public long getDeviceID() {
		return mDeviceID;
	}

	/**
	 * Returns the stored map itself, which is null if no setter ran, so callers must check before
	 * iterating.
	 */
	public LongSparseArray<AutomationDevice> getDeviceList() {
		return mDeviceList;
	}

	public long getDeviceSerialNumber() {
		return mDeviceSerialNumber;
	}

	public String getDeviceSerialText() {
		return mDeviceSerialText;
	}

	public int getLockCapacity() {
		return mLockCapacity;
	}

	public int getSceneCapacity() {
		return mSceneCapacity;
	}

	public int getSwitchCapacity() {
		return mSwitchCapacity;
	}

	public int getThermostatCapacity() {
		return mThermostatCapacity;
	}

	/**
	 * The getter keeps the field's m prefix, while the matching setter is setCommunicationState,
	 * so name-based lookups must use the two different spellings.
	 */
	public boolean ismCommunicationState() {
		return mCommunicationState;
	}

	/**
	 * Same naming pattern as ismCommunicationState: the matching setter is setSyncDeviceFlag.
	 */
	public boolean ismSyncDeviceFlag() {
		return mSyncDeviceFlag;
	}

	public void setAccountID(long accountID) {
		this.mAccountID = accountID;
	}

	public void setAutomationStatusLimit(int automationStatusLimit) {
		this.mAutomationStatusLimit = automationStatusLimit;
	}

	public void setCommunicationState(boolean communicationState) {
		this.mCommunicationState = communicationState;
	}

	public void setDeviceCapacityPerScene(int deviceCapacityPerScene) {
		this.mDeviceCapacityPerScene = deviceCapacityPerScene;
	}

	public void setDeviceID(long deviceID) {
		this.mDeviceID = deviceID;
	}

	/**
	 * Stores the given reference, null included, without copying it.
	 */
	public void setDeviceList(LongSparseArray<AutomationDevice> deviceList) {
		this.mDeviceList = deviceList;
	}

	public void setDeviceSerialNumber(long deviceSerialNumber) {
		this.mDeviceSerialNumber = deviceSerialNumber;
	}

	public void setDeviceSerialText(String deviceSerialText) {
		this.mDeviceSerialText = deviceSerialText;
	}

	public void setLockCapacity(int lockCapacity) {
		this.mLockCapacity = lockCapacity;
	}

	public void setSceneCapacity(int sceneCapacity) {
		this.mSceneCapacity = sceneCapacity;
	}

	public void setSwitchCapacity(int switchCapacity) {
		this.mSwitchCapacity = switchCapacity;
	}

	public void setSyncDeviceFlag(boolean syncDeviceFlag) {
		this.mSyncDeviceFlag = syncDeviceFlag;
	}

	public void setThermostatCapacity(int thermostatCapacity) {
		this.mThermostatCapacity = thermostatCapacity;
	}
}
