/*
 * Switch variant of an automation device. Gson fills the annotated fields from capitalised JSON
 * keys, while dimmerSeekLevel, isVeldetroGCOnline, canControl and relaySubType carry no
 * SerializedName. The copy constructor and the Parcel pair each handle all fourteen of the
 * switch's own fields. equals and hashCode use a narrower set, so two switches that differ only in
 * id, name or index compare equal.
 */
package com.caldeto.tc2.core.data.model.response.automation;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.caldeto.tc2.automation.common.data.model.AutomationDevice;

import partners.DeviceType;

@SuppressWarnings("unused")
public class AutomationSwitch extends AutomationDevice {

    @SerializedName("SwitchID")
    public long mSwitchID;

    @SerializedName("SwitchType")
    public int mSwitchType;

    @SerializedName("SwitchState")
    public int mSwitchState;

    @SerializedName("SwitchLevel")
    public int mSwitchLevel;

    @SerializedName("SwitchIconID")
    public int mSwitchIconID;

    @SerializedName("SwitchName")
    public String mSwitchName;

    @SerializedName("SwitchIndex")
    public int mSwitchIndex;

    /**
     * Starts at 1. A payload without EndUserControl leaves that value in place when the object is
     * built through the no-argument constructor.
     */
    @SerializedName("EndUserControl")
    public int mEndUserControl = 1;

    @SerializedName("EndUserVisibility")
    public int mEndUserVisibility = 1;

    @SerializedName("FaultStatusId")
    public int mFaultStatusId;

    public int dimmerSeekLevel;
    public boolean isVeldetroGCOnline;
    /**
     * Also starts at 1. It has no JSON name but is carried through both copying and parcelling.
     */
    public int canControl = 1;
    /**
     * Parcelled with writeSerializable, so a null subtype round-trips as null.
     */
    public DeviceType.RelaySubType relaySubType;

    /**
     * Field initialisers run in every constructor, so mEndUserControl, mEndUserVisibility and
     * canControl start at 1 here.
     */
    public AutomationSwitch() {
        super();
    }

    /**
     * Must read in the same order writeToParcel writes: superclass state, the four switch ints,
     * seek level, canControl, relay subtype, then id, name, index, end-user control and
     * visibility, fault status and online flag.
     */
    public AutomationSwitch(Parcel in) {
        super(in);
        mSwitchType = in.readInt();
        mSwitchState = in.readInt();
        mSwitchLevel = in.readInt();
        mSwitchIconID = in.readInt();
        dimmerSeekLevel = in.readInt();
        canControl = in.readInt();
        // The cast matches the writeSerializable call in writeToParcel, which writes this value in
        // the same seventh position.
        relaySubType = (DeviceType.RelaySubType) in.readSerializable();
        mSwitchID = in.readLong();
        mSwitchName = in.readString();
        mSwitchIndex = in.readInt();
        mEndUserControl = in.readInt();
        mEndUserVisibility = in.readInt();
        mFaultStatusId = in.readInt();
        // The boolean travels as an int: any non-zero value reads back as true, matching the 1 or
        // 0 that writeToParcel writes.
        isVeldetroGCOnline = in.readInt() != 0;
    }

    @Override
    public AutomationSwitch copy() {
        // Returns a field-by-field copy typed as AutomationSwitch, so callers need no cast.
        return new AutomationSwitch(this);
    }

    public AutomationSwitch(AutomationSwitch copy) {
        super(copy);
        mSwitchID = copy.mSwitchID;
        mSwitchType = copy.mSwitchType;
        mSwitchState = copy.mSwitchState;
        mSwitchLevel = copy.mSwitchLevel;
        mSwitchIconID = copy.mSwitchIconID;
        mSwitchName = copy.mSwitchName;
        mSwitchIndex = copy.mSwitchIndex;
        dimmerSeekLevel = copy.dimmerSeekLevel;
        canControl = copy.canControl;
        // The relay subtype reference is shared with the source, not cloned.
        relaySubType = copy.relaySubType;
        mEndUserControl = copy.mEndUserControl;
        mEndUserVisibility = copy.mEndUserVisibility;
        mFaultStatusId = copy.mFaultStatusId;
        isVeldetroGCOnline = copy.isVeldetroGCOnline;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Compares exact classes, so an instance of a subclass is never equal to an
        // AutomationSwitch.
        if (o == null || getClass() != o.getClass())
            return false;

        AutomationSwitch that = (AutomationSwitch) o;

        // Only type, state, level, icon id and the inherited mUpdateStatus take part. Id, name,
        // index, visibility, fault status and the untagged fields are ignored.
        return mSwitchType == that.mSwitchType
                && mSwitchState == that.mSwitchState
                && mSwitchLevel == that.mSwitchLevel
                && mSwitchIconID == that.mSwitchIconID
                && this.mUpdateStatus == that.mUpdateStatus;

    }


    @Override
    public int hashCode() {
        // Starting from a String literal makes each + append text rather than add numbers, so icon
        // 3, level 50, state 1 and type 2 give "35012". All four fields are also compared by
        // equals, so equal switches hash alike.
        return ("" + mSwitchIconID + mSwitchLevel + mSwitchState + mSwitchType).hashCode();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Superclass state goes first, then the fields in the exact order the Parcel constructor
        // reads them. Reordering only one side shifts and misreads every later value.
        super.writeToParcel(dest, flags);
        dest.writeInt(mSwitchType);
        dest.writeInt(mSwitchState);
        dest.writeInt(mSwitchLevel);
        dest.writeInt(mSwitchIconID);
        dest.writeInt(dimmerSeekLevel);
        dest.writeInt(canControl);
        dest.writeSerializable(relaySubType);
        dest.writeLong(mSwitchID);
        dest.writeString(mSwitchName);
        dest.writeInt(mSwitchIndex);
        dest.writeInt(mEndUserControl);
        dest.writeInt(mEndUserVisibility);
        dest.writeInt(mFaultStatusId);
        dest.writeInt(isVeldetroGCOnline ? 1 : 0);
    }

    /**
     * Static CREATOR that Android uses to rebuild AutomationSwitch objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<AutomationSwitch> CREATOR = new Parcelable.Creator<AutomationSwitch>() {
        @Override
        public AutomationSwitch createFromParcel(Parcel in) {
            return new AutomationSwitch(in);
        }

        @Override
        public AutomationSwitch[] newArray(int size) {
            return new AutomationSwitch[size];
        }
    };
}
