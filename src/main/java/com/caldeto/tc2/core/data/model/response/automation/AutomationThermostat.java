/*
 * Holds one thermostat's state as read from JSON through Gson, on top of the shared fields of
 * AutomationDevice, and lets it be passed between Android components as a Parcelable. A thermostat
 * enters either from Gson, from a Parcel through CREATOR and the Parcel constructor, or from
 * copy(), which builds a deep copy for editing. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, superclass data first. equals compares most settings
 * and nested objects, and hashCode hashes only fields that equals also compares, so objects that
 * compare equal also hash the same.
 */
package com.caldeto.tc2.core.data.model.response.automation;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.caldeto.tc2.automation.common.data.model.AutomationDevice;

import java.util.Arrays;
import java.util.Objects;

public class AutomationThermostat extends AutomationDevice
{
	/**
	 * Android calls createFromParcel to rebuild an instance through the Parcel constructor, and
	 * newArray to size arrays of this type.
	 */
	public static final Parcelable.Creator<AutomationThermostat> CREATOR = new Parcelable.Creator<AutomationThermostat>()
	{
		@Override
		public AutomationThermostat createFromParcel(Parcel in)
		{
			return new AutomationThermostat(in);
		}

		@Override
		public AutomationThermostat[] newArray(int size)
		{
			return new AutomationThermostat[size];
		}
	};

	/**
	 * Gson fills each public field from the JSON key in its annotation. Keys mix case styles
	 * ("id", "ThermostatIndex", "heatSetPoint"), so a new field must copy the server's exact
	 * spelling.
	 */
	@SerializedName("id") public long mThermostatID;
	@SerializedName("ThermostatIndex") public int mThermostatIndex;
	@SerializedName("CurrentOpMode") public int mCurrentOpMode;
	@SerializedName("ThermostatMode") public int mThermostatMode;
	@SerializedName("ThermostatFanMode") public int mThermostatFanMode;
	@SerializedName("heatSetPoint") public int mHeatSetPoint;
	@SerializedName("coolSetPoint") public int mCoolSetPoint;
	@SerializedName("energySaveHeatSetPoint") public int mEnergySaveHeatSetPoint;
	@SerializedName("energySaveCoolSetPoint") public int mEnergySaveCoolSetPoint;
	@SerializedName("temperatureScale") public String mTemperatureScale;
	@SerializedName("currentTemperature") public int mCurrentTemperture;
	@SerializedName("battery") public int mBatteryState;
	/**
	 * These three arrays stay null when their key is missing from the JSON. copy, toString and the
	 * parcel code all allow for that.
	 */
	@SerializedName("fanModes") public ModeInfo[] mFanModeList;
	@SerializedName("thermostatModes") public ModeInfo[] mThermostatModeList;
	@SerializedName("thermostatSupportedOpModes") public ModeInfo[] mThermostatSupportedOpModeList;
	@SerializedName("LyricUserID") public int mLyricUserID;
	@SerializedName("PartnerReferenceData") public ThermostatPartnerRefData mPartnerReferenceData;
	@SerializedName("DeviceType") public int mDeviceType;
	@SerializedName("AutoChangeOverEnabled") public boolean mAutoChangeOverEnabled;
	/**
	 * Gson reads this object from either "SmartAway" or "SmartAwayValues", and writes it back
	 * under "SmartAway".
	 */
	@SerializedName(alternate = "SmartAwayValues", value = "SmartAway") public SmartAwayValues mSmartAway;
	@SerializedName("TCCthermostatdata") public TCCThermostatdata mTCCThermostatData;
	@SerializedName("Lyricthermostatdata") public LyricThermostatdata mLyricthermostatdata;
	@SerializedName("paneltype") public int mPaneltype;
    @SerializedName("ZoneName") public String mThermostatZoneName;

	public AutomationThermostat()
	{
	}

	/**
	 * copy() uses this to start a thermostat from the base-class copy before it fills in the
	 * thermostat fields.
	 */
	public AutomationThermostat(AutomationDevice automationDevice)
	{
		super(automationDevice);
	}

	/**
	 * Reads values in exactly the order writeToParcel writes them. The superclass constructor must
	 * read its part first, because the parcel holds that data ahead of these fields.
	 */
	public AutomationThermostat(Parcel in)
	{
		super(in);
		mCurrentOpMode = in.readInt();
		mThermostatMode = in.readInt();
		mThermostatFanMode = in.readInt();
		mHeatSetPoint = in.readInt();
		mCoolSetPoint = in.readInt();
		mEnergySaveHeatSetPoint = in.readInt();
		mEnergySaveCoolSetPoint = in.readInt();
		mTemperatureScale = in.readString();
		mCurrentTemperture = in.readInt();
		mBatteryState = in.readInt();
		mFanModeList = in.createTypedArray(ModeInfo.CREATOR);
		mThermostatModeList = in.createTypedArray(ModeInfo.CREATOR);
		mThermostatSupportedOpModeList = in.createTypedArray(ModeInfo.CREATOR);
		mLyricUserID = in.readInt();
		// The nested objects were written with writeParcelable, which records their class name.
		// Reading them back needs a class loader that can find that class.
		mPartnerReferenceData = in.readParcelable(ThermostatPartnerRefData.class.getClassLoader());
		mDeviceType = in.readInt();
		// The boolean travels as one byte: 1 for true, 0 for false.
		mAutoChangeOverEnabled = in.readByte() != 0;
		mSmartAway = in.readParcelable(SmartAwayValues.class.getClassLoader());
		mTCCThermostatData = in.readParcelable(TCCThermostatdata.class.getClassLoader());
		mLyricthermostatdata = in.readParcelable(LyricThermostatdata.class.getClassLoader());
        mThermostatZoneName = in.readString();
		// The ID, index and panel type come last in the parcel and not in declaration order. Both
		// methods must keep this same tail.
		mThermostatID = in.readLong();
		mThermostatIndex = in.readInt();
		mPaneltype = in.readInt();
    }

	/**
	 * Builds an independent copy. Nested objects and each array element are copied through their
	 * own copy() methods, so changing the copy leaves this instance untouched.
	 */
	@Override
	public AutomationThermostat copy()
	{
		AutomationThermostat thermostat = new AutomationThermostat(super.copy());
		thermostat.mThermostatID = this.mThermostatID;
		thermostat.mThermostatIndex = this.mThermostatIndex;
		thermostat.mCurrentOpMode = this.mCurrentOpMode;
		thermostat.mThermostatMode = this.mThermostatMode;
		thermostat.mThermostatFanMode = this.mThermostatFanMode;
		thermostat.mHeatSetPoint = this.mHeatSetPoint;
		thermostat.mCoolSetPoint = this.mCoolSetPoint;
		thermostat.mEnergySaveHeatSetPoint = this.mEnergySaveHeatSetPoint;
		thermostat.mEnergySaveCoolSetPoint = this.mEnergySaveCoolSetPoint;
		thermostat.mTemperatureScale = this.mTemperatureScale;
		thermostat.mCurrentTemperture = this.mCurrentTemperture;
		thermostat.mBatteryState = this.mBatteryState;
		thermostat.mLyricUserID = this.mLyricUserID;
		thermostat.mThermostatZoneName = this.mThermostatZoneName;
		thermostat.mPaneltype = this.mPaneltype;
		// Each nested object is copied only when present. Otherwise the new instance keeps its
		// default null.
		if(mPartnerReferenceData != null)
        {
            thermostat.mPartnerReferenceData = this.mPartnerReferenceData.copy();
        }
        thermostat.mDeviceType = this.mDeviceType;
		thermostat.mAutoChangeOverEnabled = this.mAutoChangeOverEnabled;
        if(mSmartAway != null)
        {
            thermostat.mSmartAway = this.mSmartAway.copy();
        }
        if(mTCCThermostatData != null)
        {
            thermostat.mTCCThermostatData = this.mTCCThermostatData.copy();
        }
        if(mLyricthermostatdata != null)
        {
            thermostat.mLyricthermostatdata = this.mLyricthermostatdata.copy();
        }
        // Gives each array a new array of the same length and fills it with copied elements, so
        // the copy shares neither the array nor its ModeInfo objects.
        if(mFanModeList != null)
		{
			thermostat.mFanModeList = new ModeInfo[mFanModeList.length];
			for(int i = 0 ; i < mFanModeList.length; i++)
			{
				thermostat.mFanModeList[i] = mFanModeList[i].copy();
			}
		}
		if(mThermostatModeList != null)
		{
			thermostat.mThermostatModeList = new ModeInfo[mThermostatModeList.length];
			for(int i = 0 ; i < mThermostatModeList.length ; i++)
			{
				thermostat.mThermostatModeList[i] = mThermostatModeList[i].copy();
			}
		}
		if(mThermostatSupportedOpModeList != null)
		{
			thermostat.mThermostatSupportedOpModeList = new ModeInfo[mThermostatSupportedOpModeList.length];
			for(int i = 0 ; i < mThermostatSupportedOpModeList.length ; i++)
			{
				thermostat.mThermostatSupportedOpModeList[i] = mThermostatSupportedOpModeList[i].copy();
			}
		}

		return thermostat;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Thermostat ID, index and panel type are not part of this comparison. Of the inherited state,
	 * only mUpdateStatus is compared.
	 */
	@Override
	public boolean equals(Object o)
	{
		if(o == null)
			return false;
		// Uses the exact runtime class rather than instanceof, so an instance of a subclass never
		// equals a plain AutomationThermostat.
		if(getClass() != o.getClass())
			return false;
		AutomationThermostat that = (AutomationThermostat) o;

		// Arrays.equals compares the mode lists element by element through ModeInfo.equals, and
		// treats two null arrays as equal.
		boolean isObjectChanged = mCurrentOpMode == that.mCurrentOpMode
				&& mThermostatMode == that.mThermostatMode
				&& mThermostatFanMode == that.mThermostatFanMode
				&& mHeatSetPoint == that.mHeatSetPoint
				&& mCoolSetPoint == that.mCoolSetPoint
				&& mEnergySaveHeatSetPoint == that.mEnergySaveHeatSetPoint
				&& mEnergySaveCoolSetPoint == that.mEnergySaveCoolSetPoint
				&& Objects.equals(mTemperatureScale, that.mTemperatureScale)
				&& mCurrentTemperture == that.mCurrentTemperture
				&& mBatteryState == that.mBatteryState
				&& Arrays.equals(mFanModeList, that.mFanModeList)
				&& Arrays.equals(mThermostatModeList, that.mThermostatModeList)
				&& Arrays.equals(mThermostatSupportedOpModeList, that.mThermostatSupportedOpModeList)
				&& mLyricUserID == that.mLyricUserID
				&& Objects.equals(mPartnerReferenceData, that.mPartnerReferenceData)
				&& mUpdateStatus == that.mUpdateStatus
				&& mDeviceType == that.mDeviceType
				&& mAutoChangeOverEnabled == that.mAutoChangeOverEnabled;

		if (!isObjectChanged) return false;

		// Two null SmartAway values count as equal and a single null counts as different.
		// Otherwise equals decides.
		if(mSmartAway != null || that.mSmartAway != null)
        {
            if(mSmartAway != null && that.mSmartAway != null)
            {
                if(!mSmartAway.equals(that.mSmartAway))
                {
                    return false;
                }
            }
            else
            {
                return false;
            }

        }

		// The last three fields are compared only after all the checks above have passed.
		return Objects.equals(mTCCThermostatData, that.mTCCThermostatData)
				&& Objects.equals(mLyricthermostatdata, that.mLyricthermostatdata)
                && Objects.equals(mThermostatZoneName, that.mThermostatZoneName);
	}

	/**
	 * Hashes only fields that equals also compares. Adding a field here that equals does not check
	 * would break the equals/hashCode contract.
	 */
	@Override
	public int hashCode()
	{
		return Objects.hash(mCurrentOpMode, mThermostatMode, mThermostatFanMode, mHeatSetPoint, mCoolSetPoint,
				mTemperatureScale, mCurrentTemperture, mBatteryState, mDeviceType, mUpdateStatus);
	}

	/**
	 * Builds a single string with no separators, so values run straight into the next label, for
	 * example "mCurrentOpMode = 1mThermostatMode = 2".
	 */
	@Override
	public String toString()
	{
		String stringFanMode = "mFanModeList = " + (mFanModeList != null ? Arrays.toString(mFanModeList) : "null");
		String stringThermostatMode = "mThermostatModeList = " + (mThermostatModeList != null ? Arrays.toString(mThermostatModeList) : "null");
		String stringThermostatSupportedOpMode = "mThermostatSupportedOpModeList = " + (mThermostatSupportedOpModeList != null ? Arrays.toString(mThermostatSupportedOpModeList) : "null");

		return "mCurrentOpMode = " + mCurrentOpMode +
				"mThermostatMode = " + mThermostatMode +
				"mThermostatFanMode = " + mThermostatFanMode +
				"mHeatSetPoint = " + mHeatSetPoint +
				"mCoolSetPoint = " + mCoolSetPoint +
				"mBatteryState = " + mBatteryState +
				stringFanMode +
				stringThermostatMode +
				stringThermostatSupportedOpMode +
				"mPartnerReferenceData = " + mPartnerReferenceData +
				"mDeviceType = " + mDeviceType +
				"mUpdateStatus = " + mUpdateStatus +
				"mAutoChangeOverEnabled = " + mAutoChangeOverEnabled;
	}

	/**
	 * The order here must match the Parcel constructor field by field, and a new field must be
	 * added at the same position in both.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The superclass writes its data first so that super(in) can read it back before these
		// fields.
		super.writeToParcel(dest, flags);
		dest.writeInt(mCurrentOpMode);
		dest.writeInt(mThermostatMode);
		dest.writeInt(mThermostatFanMode);
		dest.writeInt(mHeatSetPoint);
		dest.writeInt(mCoolSetPoint);
		dest.writeInt(mEnergySaveHeatSetPoint);
		dest.writeInt(mEnergySaveCoolSetPoint);
		dest.writeString(mTemperatureScale);
		dest.writeInt(mCurrentTemperture);
		dest.writeInt(mBatteryState);
		// A null array is written as a marker that createTypedArray turns back into null.
		dest.writeTypedArray(mFanModeList, flags);
		dest.writeTypedArray(mThermostatModeList, flags);
		dest.writeTypedArray(mThermostatSupportedOpModeList, flags);
		dest.writeInt(mLyricUserID);
		dest.writeParcelable(mPartnerReferenceData, flags);
		dest.writeInt(mDeviceType);
		dest.writeByte(mAutoChangeOverEnabled ? (byte) 1 : (byte) 0);
		dest.writeParcelable(mSmartAway, flags);
		dest.writeParcelable(mTCCThermostatData, flags);
		dest.writeParcelable(mLyricthermostatdata, flags);
		dest.writeString(mThermostatZoneName);
		dest.writeLong(mThermostatID);
		dest.writeInt(mThermostatIndex);
		dest.writeInt(mPaneltype);
	}
}
