/*
 * Holds extra thermostat values that Gson reads from a nested JSON object: temperatures, humidity,
 * setpoint limits, deadbands, schedule values and a hold time. It can travel in a Parcel, be
 * copied for editing, and be compared by value. writeToParcel and the Parcel constructor use the
 * same order for all fourteen fields. equals and hashCode cover all fourteen fields, so equal
 * objects hash alike.
 */
package com.caldeto.tc2.core.data.model.response.automation;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class LyricThermostatdata implements Parcelable
{
	/**
	 * Gson fills these private fields straight from the named JSON keys. No setter is involved.
	 */
	@SerializedName("OutdoorTemperature")
	private int mOutdoorTemperature;

	@SerializedName("MinHeatSetPoint")
	private int mMinHeatSetPoint;

	@SerializedName("TempHoldTime")
	private String mTempHoldTime;

	@SerializedName("ThermostatScheduleType")
	private int mThermostatScheduleType;

	@SerializedName("MaxHeatSetPoint")
	private int mMaxHeatSetPoint;

	/**
	 * Both deadband values are kept as Strings and not as numbers, exactly as Gson receives them.
	 */
	@SerializedName("DeadbandforC")
	private String mDeadbandforC;

	@SerializedName("IndoorHumidity")
	private int mIndoorHumidity;

	@SerializedName("MaxCoolSetPoint")
	private int mMaxCoolSetPoint;

	@SerializedName("MinCoolSetPoint")
	private int mMinCoolSetPoint;

	@SerializedName("OutdoorHumidity")
	private int mOutdoorHumidity;

	@SerializedName("DeadbandforF")
	private String mDeadbandforF;

	@SerializedName("ThermostatScheduleStatus")
	private int mScheduleStatus;

	@SerializedName("LyricScheduleHeatSetPoint")
	private int mScheduleHeatSetPoint;

	@SerializedName("LyricScheduleCoolSetPoint")
	private int mScheduleCoolSetPoint;

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Android rebuilds instances through the Parcel constructor, and sizes arrays with newArray.
	 */
	public static final Creator<LyricThermostatdata> CREATOR = new Creator<LyricThermostatdata>()
	{
		@Override
		public LyricThermostatdata createFromParcel(Parcel in)
		{
			return new LyricThermostatdata(in);
		}

		@Override
		public LyricThermostatdata[] newArray(int size)
		{
			return new LyricThermostatdata[size];
		}
	};

	public LyricThermostatdata()
	{
	}

	/**
	 * Reads the fourteen values in the order writeToParcel writes them, ints and Strings mixed.
	 * Reordering either method alone would put values into the wrong fields.
	 */
	public LyricThermostatdata(Parcel in)
	{
		mOutdoorTemperature = in.readInt();
		mMinHeatSetPoint = in.readInt();
		mTempHoldTime = in.readString();
		mThermostatScheduleType = in.readInt();
		mMaxHeatSetPoint = in.readInt();
		mDeadbandforC = in.readString();
		mIndoorHumidity = in.readInt();
		mMaxCoolSetPoint = in.readInt();
		mMinCoolSetPoint = in.readInt();
		mOutdoorHumidity = in.readInt();
		mDeadbandforF = in.readString();
		mScheduleStatus = in.readInt();
		mScheduleHeatSetPoint = in.readInt();
		mScheduleCoolSetPoint = in.readInt();
	}

	/**
	 * Copies every field one by one. Each field is either a primitive or an immutable String, so
	 * the result shares no changeable state with this object.
	 */
	public LyricThermostatdata copy()
	{
		LyricThermostatdata lyricThermostatdata = new LyricThermostatdata();
		lyricThermostatdata.mOutdoorTemperature = mOutdoorTemperature;
		lyricThermostatdata.mMinHeatSetPoint = mMinHeatSetPoint;
		lyricThermostatdata.mTempHoldTime = mTempHoldTime;
		lyricThermostatdata.mThermostatScheduleType = mThermostatScheduleType;
		lyricThermostatdata.mMaxHeatSetPoint = mMaxHeatSetPoint;
		lyricThermostatdata.mDeadbandforC = mDeadbandforC;
		lyricThermostatdata.mIndoorHumidity = mIndoorHumidity;
		lyricThermostatdata.mMaxCoolSetPoint = mMaxCoolSetPoint;
		lyricThermostatdata.mMinCoolSetPoint = mMinCoolSetPoint;
		lyricThermostatdata.mOutdoorHumidity = mOutdoorHumidity;
		lyricThermostatdata.mDeadbandforF = mDeadbandforF;
		lyricThermostatdata.mScheduleStatus = mScheduleStatus;
		lyricThermostatdata.mScheduleHeatSetPoint = mScheduleHeatSetPoint;
		lyricThermostatdata.mScheduleCoolSetPoint = mScheduleCoolSetPoint;
		return lyricThermostatdata;
	}

	/**
	 * Uses instanceof, so an instance of a subclass can compare equal to this class.
	 * Objects.equals lets two null Strings match.
	 */
	@Override
	public boolean equals(Object o)
	{
		if(this == o)
			return true;
		if(!(o instanceof LyricThermostatdata))
			return false;
		LyricThermostatdata that = (LyricThermostatdata) o;
		return mOutdoorTemperature == that.mOutdoorTemperature &&
				mMinHeatSetPoint == that.mMinHeatSetPoint &&
				mThermostatScheduleType == that.mThermostatScheduleType &&
				mMaxHeatSetPoint == that.mMaxHeatSetPoint &&
				mIndoorHumidity == that.mIndoorHumidity &&
				mMaxCoolSetPoint == that.mMaxCoolSetPoint &&
				mMinCoolSetPoint == that.mMinCoolSetPoint &&
				mOutdoorHumidity == that.mOutdoorHumidity &&
				mScheduleStatus == that.mScheduleStatus &&
				mScheduleHeatSetPoint == that.mScheduleHeatSetPoint &&
				mScheduleCoolSetPoint == that.mScheduleCoolSetPoint &&
				Objects.equals(mTempHoldTime, that.mTempHoldTime) &&
				Objects.equals(mDeadbandforC, that.mDeadbandforC) &&
				Objects.equals(mDeadbandforF, that.mDeadbandforF);
	}

	public String getDeadbandforF()
	{
		return this.mDeadbandforF;
	}

	public int getMaxCoolSetPoint()
	{
		return this.mMaxCoolSetPoint;
	}

	public int getMaxHeatSetPoint()
	{
		return this.mMaxHeatSetPoint;
	}

	public int getMinCoolSetPoint()
	{
		return this.mMinCoolSetPoint;
	}

	public int getMinHeatSetPoint()
	{
		return this.mMinHeatSetPoint;
	}

	public int getScheduleStatus()
	{
		return mScheduleStatus;
	}

	public String getTempHoldTime()
	{
		return this.mTempHoldTime;
	}

	public int getThermostatScheduleType()
	{
		return mThermostatScheduleType;
	}

	/**
	 * These two getters return the schedule heat and cool setpoints. Those values can be set only
	 * through JSON or a Parcel, because no setter exists for them.
	 */
	public int getmScheduleCoolSetPoint()
	{
		return mScheduleCoolSetPoint;
	}

	public int getmScheduleHeatSetPoint()
	{
		return mScheduleHeatSetPoint;
	}

	/**
	 * Hashes the same fourteen fields that equals compares, which keeps the two methods
	 * consistent.
	 */
	@Override
	public int hashCode()
	{
		return Objects.hash(mOutdoorTemperature, mMinHeatSetPoint, mTempHoldTime, mThermostatScheduleType, mMaxHeatSetPoint, mDeadbandforC, mIndoorHumidity, mMaxCoolSetPoint, mMinCoolSetPoint, mOutdoorHumidity, mDeadbandforF, mScheduleStatus, mScheduleHeatSetPoint, mScheduleCoolSetPoint);
	}

	/**
	 * Setters change only this instance. A copy made earlier through copy() keeps its old values.
	 */
	public void setDeadbandforC(String deadbandforC)
	{
		this.mDeadbandforC = deadbandforC;
	}

	public void setDeadbandforF(String deadbandforF)
	{
		this.mDeadbandforF = deadbandforF;
	}

	public void setIndoorHumidity(int indoorHumidity)
	{
		this.mIndoorHumidity = indoorHumidity;
	}

	public void setMaxCoolSetPoint(int maxCoolSetPoint)
	{
		this.mMaxCoolSetPoint = maxCoolSetPoint;
	}

	public void setMaxHeatSetPoint(int maxHeatSetPoint)
	{
		this.mMaxHeatSetPoint = maxHeatSetPoint;
	}

	public void setMinCoolSetPoint(int minCoolSetPoint)
	{
		this.mMinCoolSetPoint = minCoolSetPoint;
	}

	public void setMinHeatSetPoint(int minHeatSetPoint)
	{
		this.mMinHeatSetPoint = minHeatSetPoint;
	}

	public void setOutdoorHumidity(int outdoorHumidity)
	{
		this.mOutdoorHumidity = outdoorHumidity;
	}

	public void setOutdoorTemperature(int outdoorTemperature)
	{
		this.mOutdoorTemperature = outdoorTemperature;
	}

	public void setScheduleStatus(int scheduleStatus)
	{
		mScheduleStatus = scheduleStatus;
	}

	public void setTempHoldTime(String tempHoldTime)
	{
		this.mTempHoldTime = tempHoldTime;
	}

	public void setThermostatScheduleType(int thermostatScheduleType)
	{
		mThermostatScheduleType = thermostatScheduleType;
	}

	/**
	 * Lists the first eleven fields and omits schedule status and the two schedule setpoints, so
	 * two objects that differ only in those print the same text.
	 */
	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("ClassPojo [mOutdoorTemperature = ");
		builder.append(this.mOutdoorTemperature);
		builder.append(", mMinHeatSetPoint = ");
		builder.append(this.mMinHeatSetPoint);
		builder.append(", mTempHoldTime = ");
		builder.append(this.mTempHoldTime);
		builder.append(", mThermostatScheduleType = ");
		builder.append(this.mThermostatScheduleType);
		builder.append(", mMaxHeatSetPoint = ");
		builder.append(this.mMaxHeatSetPoint);
		builder.append(", mDeadbandforC = ");
		builder.append(this.mDeadbandforC);
		builder.append(", mIndoorHumidity = ");
		builder.append(mIndoorHumidity);
		builder.append(", mMaxCoolSetPoint = ");
		builder.append(mMaxCoolSetPoint);
		builder.append(", mMinCoolSetPoint = ");
		builder.append(mMinCoolSetPoint);
		builder.append(", mOutdoorHumidity = ");
		builder.append(this.mOutdoorHumidity);
		builder.append(", mDeadbandforF = ");
		builder.append(this.mDeadbandforF);
		builder.append("]");
		return builder.toString();
	}


	/**
	 * Writes all fourteen fields in the order the Parcel constructor reads them, with no leading
	 * superclass data.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(mOutdoorTemperature);
		dest.writeInt(mMinHeatSetPoint);
		dest.writeString(mTempHoldTime);
		dest.writeInt(mThermostatScheduleType);
		dest.writeInt(mMaxHeatSetPoint);
		dest.writeString(mDeadbandforC);
		dest.writeInt(mIndoorHumidity);
		dest.writeInt(mMaxCoolSetPoint);
		dest.writeInt(mMinCoolSetPoint);
		dest.writeInt(mOutdoorHumidity);
		dest.writeString(mDeadbandforF);
		dest.writeInt(mScheduleStatus);
		dest.writeInt(mScheduleHeatSetPoint);
		dest.writeInt(mScheduleCoolSetPoint);
	}
}
