/*
 * Lock variant of an automation device that Gson can read from capitalised or camelCase keys, and
 * that can be copied, compared and passed through an Android Parcel. The copy constructor, the
 * Parcel constructor and writeToParcel each handle the same seven lock fields on top of the
 * superclass state. equals adds three inherited status fields and ignores case for authCode.
 * hashCode draws only on fields that equals also compares.
 */
package com.caldeto.tc2.core.data.model.response.automation;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.caldeto.tc2.automation.common.data.model.AutomationDevice;

@SuppressWarnings("unused")
public class AutomationLock extends AutomationDevice {

	/**
	 * Has no SerializedName, unlike the other lock fields, and is written last in the parcel.
	 */
	public String authCode;

	/**
	 * Gson writes the value name and also accepts the alternate on input, so both LockID and
	 * lockID fill this field.
	 */
	@SerializedName(value = "LockID", alternate = "lockID")
	public long mLockId;

	@SerializedName(value = "LockName", alternate = "lockName")
	public String mLockName;

	@SerializedName(value = "LockIndex", alternate = "lockIndex")
	public int mLockIndex;

	@SerializedName(value = "LockState", alternate = "lockState")
	public int mLockState;

	@SerializedName(value = "BatteryState", alternate = "batteryState")
	public int mBatteryState;

	@SerializedName(value = "DeviceTypeID", alternate = "deviceTypeID")
	public long mDeviceTypeID;

	/**
	 * Reads the superclass state first, then these seven fields, in exactly the order writeToParcel
	 * writes them. Changing either side alone breaks unparcelling.
	 */
	public AutomationLock(Parcel in) {
		super(in);
		mLockId = in.readLong();
		mLockName = in.readString();
		mLockIndex = in.readInt();
		mLockState = in.readInt();
		mBatteryState = in.readInt();
		mDeviceTypeID = in.readLong();
		authCode = in.readString();
	}

	/**
	 * Copies field by field after the superclass copy. The two String fields share references,
	 * which is enough because Strings are immutable.
	 */
	public AutomationLock(AutomationLock copy) {
		super(copy);
		mLockId = copy.mLockId;
		mLockName = copy.mLockName;
		mLockIndex = copy.mLockIndex;
		mLockState = copy.mLockState;
		mBatteryState = copy.mBatteryState;
		mDeviceTypeID = copy.mDeviceTypeID;
		authCode = copy.authCode;
	}

	@Override
	public AutomationLock copy() {
		// The covariant return type gives callers an AutomationLock without a cast.
		return new AutomationLock(this);
	}

	/**
	 * Leaves every lock field at its Java default. Gson can use this constructor and then set the
	 * annotated fields.
	 */
	public AutomationLock() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		// Compares exact classes rather than using instanceof, so an instance of a subclass never
		// equals an AutomationLock.
		if (o == null || getClass() != o.getClass())
			return false;

		AutomationLock that = (AutomationLock) o;

		// Lock id, name and the four numeric lock fields must match exactly. authCode matches
		// ignoring case. mUpdateStatus, mAutomationDeviceStatusID and mUpdateUi are inherited.
		return (mLockId == that.mLockId)
				&& (this.mLockName == null ? that.mLockName == null : this.mLockName.equals(that.mLockName))
				&& mLockIndex == that.mLockIndex
				&& mLockState == that.mLockState
				&& mBatteryState == that.mBatteryState
				&& mDeviceTypeID == that.mDeviceTypeID
				&& (this.authCode == null ? that.authCode == null : this.authCode.equalsIgnoreCase(that.authCode))
				&& this.mUpdateStatus == that.mUpdateStatus
				&& that.mAutomationDeviceStatusID == this.mAutomationDeviceStatusID
				&& this.mUpdateUi == that.mUpdateUi;

	}

	@Override
	public int hashCode() {
		// Concatenates into one string: authCode "A", type 5, battery 1 and state 2 give "a512", as
		// authCode is case-folded to match equals. A null authCode gives "null512".
		return (foldCase(authCode) + mDeviceTypeID + mBatteryState + mLockState).hashCode();
	}

	/**
	 * Upper-cases and then lower-cases each char, the same per-character test equalsIgnoreCase
	 * applies, so any two strings equal ignoring case fold to the same text. For example, 'B'
	 * becomes 'B' and then 'b'. Null passes through as null.
	 */
	private static String foldCase(String s) {
		if (s == null)
			return null;
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++)
			chars[i] = Character.toLowerCase(Character.toUpperCase(chars[i]));
		return new String(chars);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// Superclass state goes first, because the Parcel constructor reads it back through
		// super(in) before the lock fields.
		super.writeToParcel(dest, flags);
		dest.writeLong(mLockId);
		dest.writeString(mLockName);
		dest.writeInt(mLockIndex);
		dest.writeInt(mLockState);
		dest.writeInt(mBatteryState);
		dest.writeLong(mDeviceTypeID);
		dest.writeString(authCode);
	}

	/**
	 * Static CREATOR that Android uses to rebuild AutomationLock objects and arrays from a Parcel.
	 */
	public static final Parcelable.Creator<AutomationLock> CREATOR = new Parcelable.Creator<AutomationLock>() {
		@Override
		public AutomationLock createFromParcel(Parcel in) {
			return new AutomationLock(in);
		}

		@Override
		public AutomationLock[] newArray(int size) {
			return new AutomationLock[size];
		}
	};

}
